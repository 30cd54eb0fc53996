/*
 * Feeds data messages straight into FirebaseMessagingService.onMessageReceived, as a push would
 * arrive, and checks the notification it posts and the activity its tap opens. deliver builds the
 * message bundle from key and value pairs and reads back the notification posted under the push id
 * as tag and id 92; tap fires the notification's PendingIntent and returns the next activity
 * recorded on the application shadow. The last test only looks at the unread ticket list in the
 * non-backup preferences, which each test empties first.
 */
package com.dordario.ev.notify;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.dordario.ev.services.FirebaseMessagingService;
import com.dordario.ev.util.preferences.AppPreferencesNonBackup;
import com.dordario.ev.view.support.SupportActivity;
import com.google.firebase.messaging.RemoteMessage;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** Push messages, delivered to the app's messaging service as the system would. */
@RunWith(RobolectricTestRunner.class)
public class PushMessageTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void noUnreadTickets() {
        // The unread ticket list lives in this store and outlives a test, so every test starts
        // with it empty.
        AppPreferencesNonBackup.instance.clear();
    }

    /** Delivers a data message; returns the notification it posts (push id p: tag p, id 92). */
    private Notification deliver(String pushId, String... data) {
        Bundle bundle = new Bundle();
        // Every message carries push_id, the tag deliver reads the notification back with, so
        // pushes with different ids are looked up separately.
        bundle.putString("push_id", pushId);
        // data alternates keys and values: "message", "First", "type", "1" puts message=First and
        // type=1; an odd count throws on the last key.
        for (int i = 0; i < data.length; i += 2) {
            bundle.putString(data[i], data[i + 1]);
        }
        // A fresh service per message, created but neither started nor bound; onMessageReceived is
        // then called on it directly.
        FirebaseMessagingService service = Robolectric.buildService(FirebaseMessagingService.class).create().get();
        service.onMessageReceived(new RemoteMessage(bundle));
        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        return shadowOf(notifications).getNotification(pushId, 92);
    }

    private Intent tap(Notification notification) throws Exception {
        // send runs the PendingIntent as a tap would; idling the looper lets the started activity
        // be recorded.
        notification.contentIntent.send();
        ShadowLooper.idleMainLooper();
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void aPushWithALinkOpensItWhenTapped() throws Exception {
        Notification shown = deliver("7", "title", "News", "message", "Two new books", "type", "1",
                "link", "https://example.org/news");
        // The message field becomes the notification's text.
        assertEquals("Two new books", shown.extras.getCharSequence(Notification.EXTRA_TEXT).toString());

        Intent opened = tap(shown);
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals(Uri.parse("https://example.org/news"), opened.getData());
    }

    @Test
    public void anOlderPushStillOpensItsOwnLink() throws Exception {
        // The second push, under another tag, arrives before the first is tapped; the tap must
        // still carry the first link.
        Notification first = deliver("10", "message", "First", "type", "1", "link", "https://example.org/first");
        deliver("11", "message", "Second", "type", "1", "link", "https://example.org/second");
        assertEquals(Uri.parse("https://example.org/first"), tap(first).getData());
    }

    @Test
    public void aPushNamingAnActivityOpensItWithItsExtras() throws Exception {
        // Here link holds an activity class name instead of a URL, and extras is a JSON object
        // whose string values come back as intent extras: {"ticket":"5"} gives the extra ticket =
        // "5".
        Intent opened = tap(deliver("8", "message", "We answered", "link", SupportActivity.class.getName(),
                "extras", "{\"ticket\":\"5\"}"));
        assertEquals(SupportActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("5", opened.getStringExtra("ticket"));
    }

    @Test
    public void aSupportPushMarksItsTicketUnread() {
        deliver("9", "message", "Your ticket has an answer", "tag", "Support", "extras", "{\"ticketId\":\"42\"}");
        // The ticketId string "42" in extras is expected as the integer 42 in the unread list.
        assertTrue(AppPreferencesNonBackup.instance.getUnreadTicketsIdsList().contains(42));
    }
}
