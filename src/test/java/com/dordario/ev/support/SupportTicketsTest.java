package com.dordario.ev.support;

import static com.dordario.ev.support.StandInApp.click;
import static com.dordario.ev.support.StandInApp.openFromDrawer;
import static com.dordario.ev.support.StandInApp.openMain;
import static com.dordario.ev.support.StandInApp.shows;
import static com.dordario.ev.support.StandInApp.textOf;
import static com.dordario.ev.support.StandInApp.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.widget.TextView;

import com.dordario.ev.R;
import com.dordario.ev.view.help.FaqActivity;
import com.dordario.ev.view.support.SupportActivity;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import standin.server.AppServer;
import standin.server.ServerState;

/** Support tickets against the stand-in server (a tall screen, so the drawer shows all its entries). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1600dp")
public class SupportTicketsTest {
    /**
     * Set in startServer and stopped in stopServer, so a test never sees tickets or replies left
     * by another test.
     */
    private AppServer server;

    @Before
    public void startServer() throws Exception {
        // With false, the stored server list holds only the live address, so no request first
        // waits on an unreachable one; the call also clears the non-backup preferences and the
        // shared API client before each test.
        server = StandInApp.startServer(false);
    }

    @After
    public void stopServer() {
        // JUnit runs @After even when the test throws, so a failed test still stops its server
        // before the next one starts another.
        server.stop();
    }

    @Test
    public void ticketIsSentListedAndAnswered() throws Exception {
        Activity main = openMain();
        // openFromDrawer skips any other started activities until it reaches the one for
        // SupportActivity.
        SupportActivity support = openFromDrawer(main, R.string.support, SupportActivity.class);
        sendTicket(support, "Sound does not play", "No sound in unit 3 of book 1.");
        // Sending opens the new ticket's detail screen; its title showing the subject means the
        // server accepted the ticket.
        waitFor("the new ticket's screen", () -> "Sound does not play".equals(textOf(support, R.id.support_ticket_detail_title)));
        // get(0) is this test's ticket, because each test starts with a new server.
        ServerState.Ticket ticket = server.state().getTickets().get(0);
        assertEquals("Sound does not play", ticket.subject);

        server.state().replyToTicket(ticket.id, "Support", "Please download the sound pack again.");
        // The screen opened above doesn't see a reply made on the server, so Support is opened
        // again from the drawer to load the list afresh.
        SupportActivity again = openFromDrawer(main, R.string.support, SupportActivity.class);
        waitFor("the answered ticket listed as unread", () -> {
            TextView row = (TextView) StandInApp.findText(again.getWindow().getDecorView(), "Sound does not play");
            // Unread is read off the row's typeface: getTypeface() can be null, hence the null
            // check, and the row counts as unread only when its style has the BOLD bit.
            return row != null && row.getTypeface() != null && (row.getTypeface().getStyle() & Typeface.BOLD) != 0;
        });
        click(again, "Sound does not play");
        waitFor("the answer", () -> shows(again, "Please download the sound pack again."));

        ((TextView) again.findViewById(R.id.support_ticket_detail_message_input)).setText("Thank you, it plays now.");
        again.findViewById(R.id.support_ticket_detail_send_btn).performClick();
        // Three messages are the ticket's first message, the server's reply and this reply, so
        // index 2 holds the user's answer.
        waitFor("the reply at the server", () -> ticket.messages.size() == 3);
        assertEquals("Thank you, it plays now.", ticket.messages.get(2).text);
    }

    @Test
    public void shortSubjectAndEmptyMessageAreRefused() throws Exception {
        // Built directly instead of through the drawer, since only the new-ticket form is needed.
        SupportActivity support = Robolectric.buildActivity(SupportActivity.class).setup().get();
        sendTicket(support, "Bug", "The app closes when I open book 2.");
        // "Bug" is refused as too short; the refusal appears as the subject field's error, read
        // through error().
        assertEquals(support.getString(R.string.support_subject_too_short), error(support, R.id.support_fragment_new_ticket_subject_layout));

        // The form stays open after a refusal, so fill reuses it without pressing the add button
        // again.
        fill(support, "App closes", "");
        assertEquals(support.getString(R.string.field_required), error(support, R.id.support_fragment_new_ticket_message_layout));
        // Neither attempt reached the server.
        assertTrue(server.state().getTickets().isEmpty());
    }

    @Test
    public void secondTicketWithinHalfAnHourIsRefused() throws Exception {
        SupportActivity first = Robolectric.buildActivity(SupportActivity.class).setup().get();
        sendTicket(first, "First question", "How do I reset my progress?");
        // The first ticket must be accepted and shown before the second attempt, or there would be
        // nothing recent to refuse.
        waitFor("the first ticket", () -> "First question".equals(textOf(first, R.id.support_ticket_detail_title)));

        SupportActivity second = Robolectric.buildActivity(SupportActivity.class).setup().get();
        sendTicket(second, "Second question", "How do I change the language?");
        // The app refuses the second ticket with a toast, and the next line shows the server still
        // holds only the first.
        assertEquals(second.getString(R.string.support_wait_before_sending), ShadowToast.getTextOfLatestToast());
        assertEquals(1, server.state().getTickets().size());
    }

    @Test
    public void replyToClosedTicketIsMarkedNotAccepted() throws Exception {
        SupportActivity first = Robolectric.buildActivity(SupportActivity.class).setup().get();
        sendTicket(first, "Old question", "Where are my bookmarks?");
        waitFor("the ticket", () -> "Old question".equals(textOf(first, R.id.support_ticket_detail_title)));
        ServerState.Ticket ticket = server.state().getTickets().get(0);
        // The ticket is closed on the server after the app has shown it, so the next screen must
        // load its closed state.
        server.state().closeTicket(ticket.id);

        SupportActivity support = Robolectric.buildActivity(SupportActivity.class).setup().get();
        waitFor("the ticket in the list", () -> shows(support, "Old question"));
        click(support, "Old question");
        // Waiting for the closed-state label makes sure the detail view shows the closed ticket
        // before the reply is sent.
        waitFor("the ticket", () -> shows(support, support.getString(R.string.support_ticket_state_closed)));
        ((TextView) support.findViewById(R.id.support_ticket_detail_message_input)).setText("Found them, thanks anyway.");
        support.findViewById(R.id.support_ticket_detail_send_btn).performClick();
        waitFor("the refusal", () -> shows(support, support.getString(R.string.support_message_rejected)));
        // The toast carries the server's own text, while the screen shows the app's rejected
        // label; the ticket keeps only its first message.
        assertEquals("This ticket is closed.", ShadowToast.getTextOfLatestToast());
        assertEquals(1, ticket.messages.size());
    }

    @Test
    public void supportMessageButtonsRunTheServersActions() throws Exception {
        SupportActivity first = Robolectric.buildActivity(SupportActivity.class).setup().get();
        sendTicket(first, "Where is help", "Where can I read more about the app?");
        waitFor("the ticket", () -> "Where is help".equals(textOf(first, R.id.support_ticket_detail_title)));
        ServerState.Message answer = server.state().replyToTicket(server.state().getTickets().get(0).id, "Support", "See here:");
        // Each action string names a kind (openActivity, openActivityArgs, openLink, sendEmail)
        // followed by its target; the buttons are added to the reply after it is made, before any
        // screen loads it.
        answer.actions.add(button("FAQ", "openActivity:com.dordario.ev.view.help.FaqActivity"));
        answer.actions.add(button("FAQ with topic", "openActivityArgs://com.dordario.ev.view.help.FaqActivity?topic=sound%20packs"));
        answer.actions.add(button("Web page", "openLink:https://docs.example/app-help"));
        answer.actions.add(button("Write to us", "sendEmail://help@app.example?subject=Help"));

        SupportActivity support = Robolectric.buildActivity(SupportActivity.class).setup().get();
        waitFor("the ticket in the list", () -> shows(support, "Where is help"));
        click(support, "Where is help");
        waitFor("the answer's buttons", () -> shows(support, "Write to us"));
        // Each button must start an intent: the FAQ class, a topic extra with %20 decoded to a
        // space, the web link as data, and an ACTION_SENDTO mailto intent.
        assertEquals(FaqActivity.class.getName(), tap(support, "FAQ").getComponent().getClassName());
        assertEquals("sound packs", tap(support, "FAQ with topic").getStringExtra("topic"));
        assertEquals("https://docs.example/app-help", tap(support, "Web page").getDataString());
        Intent mail = tap(support, "Write to us");
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto:help@app.example?subject=Help", mail.getDataString());
    }

    /**
     * One action object with the three properties type, title and action, as a message's actions
     * list holds them.
     */
    private static JsonObject button(String title, String action) {
        JsonObject button = new JsonObject();
        button.addProperty("type", "button");
        button.addProperty("title", title);
        button.addProperty("action", action);
        return button;
    }

    /** Taps the button showing text; returns the screen it starts. */
    private static Intent tap(SupportActivity support, String text) {
        click(support, text);
        // The activity's shadow records each startActivity call; null means the tap started
        // nothing.
        Intent started = shadowOf(support).getNextStartedActivity();
        assertNotNull(text + " started nothing", started);
        return started;
    }

    /** Opens the new-ticket form with the add button and sends it. */
    private static void sendTicket(SupportActivity support, String subject, String message) {
        // The add button opens the new-ticket form; idling lets the form appear before its fields
        // are looked up.
        support.findViewById(R.id.support_fragment_tickets_list_fab).performClick();
        StandInApp.idle();
        fill(support, subject, message);
    }

    private static void fill(SupportActivity support, String subject, String message) {
        ((TextView) support.findViewById(R.id.support_fragment_new_ticket_subject)).setText(subject);
        ((TextView) support.findViewById(R.id.support_fragment_new_ticket_message)).setText(message);
        // Idling after the click runs the form's checks on the main thread, so field errors and
        // toasts can be read right away; server answers still need waitFor.
        support.findViewById(R.id.support_fragment_new_ticket_send_btn).performClick();
        StandInApp.idle();
    }

    private static String error(SupportActivity support, int layoutId) {
        // A TextInputLayout returns its error as a CharSequence; it is turned into a String, or
        // null when no error shows, so assertEquals can compare it.
        CharSequence error = ((TextInputLayout) support.findViewById(layoutId)).getError();
        return error != null ? error.toString() : null;
    }
}
