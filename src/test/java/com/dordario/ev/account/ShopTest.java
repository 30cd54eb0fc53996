/*
 * Opens the billing screen the way MainActivity does for a locked book, by calling
 * openToBuyClicked and building the activity it started. StandInStore holds the purchases that the
 * billing client reports. The second test gives the store a full_version purchase and a logged-in
 * user. It then checks that a request to /api/cp was made, and that after the refusal the content
 * stays locked and the shop still reads as unpaid.
 */
package com.dordario.ev.account;

import static com.dordario.ev.account.StandInAccount.await;
import static com.dordario.ev.account.StandInAccount.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.StandInStore;
import com.dordario.ev.R;
import com.dordario.ev.util.preferences.AppSecurePreferences;
import com.dordario.ev.view.base.BaseActivity;
import com.dordario.ev.view.billing.BillingActivity;
import com.dordario.ev.view.main.MainActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import standin.server.AppServer;
import unnamed.InfoStore;
import unnamed.UserHashUtils;
import unnamed.UserProfile;

/** The shop, opened as a locked book opens it (openToBuyClicked): unpaid rows, and purchases. */
@RunWith(RobolectricTestRunner.class)
public class ShopTest {

    /**
     * StandInStore is static, so clearing it after each test keeps one test's purchase out of the
     * next.
     */
    @After
    public void emptyStore() {
        StandInStore.clear();
    }

    private static Activity openShop() {
        BaseActivity<?> main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.openToBuyClicked();
        // Building BillingActivity from the captured intent keeps whatever extras openToBuyClicked
        // put on it.
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(BillingActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(BillingActivity.class, intent).setup().get();
    }

    @Test
    public void shopShowsUnpaidRows() {
        Activity shop = openShop();
        assertEquals(shop.getString(R.string.billing_state_not_purchased),
                ((TextView) shop.findViewById(R.id.billing_title_text)).getText().toString());
        assertNotNull(shop.findViewById(R.id.row_billing_purchase_btn));
        // With nothing bought, isEnabled(shop, 0) stays false.
        assertFalse(InfoStore.INSTANCE.isEnabled(shop, 0));
    }

    @Test
    public void storePurchaseIsRefusedByTheServerCheck() throws Exception {
        AppServer server = StandInAccount.server();
        String id = "shop" + System.nanoTime();
        // The account id and token given to the server match the ones in the profile stored below.
        server.state().addAccount(id, id + "@example.com", "Cy").token = "t" + id;
        UserProfile user = new UserProfile();
        user.setId(id);
        user.setToken("t" + id);
        user.setDeviceId(UserHashUtils.hash(RuntimeEnvironment.getApplication()));
        AppSecurePreferences.INSTANCE.setUserInfo(user);
        // The purchase is placed in the store before the shop opens.
        StandInStore.putPurchase(new Purchase("{\"orderId\":\"GPA.1\",\"productId\":\"full_version\","
                + "\"purchaseToken\":\"tok1\",\"purchaseTime\":1}", "sig"));

        Activity shop = openShop();
        click(shop, R.id.row_billing_purchase_btn);
        String refused = shop.getString(R.string.billing_not_verified);
        // The refusal toast marks the end of the server check. After it, the request log must
        // contain /api/cp and nothing may be unlocked.
        await(() -> refused.equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(server.state().getRequestedPaths().contains("/api/cp"));
        assertFalse(InfoStore.INSTANCE.isEnabled(shop, 0));
        assertEquals(shop.getString(R.string.billing_state_not_purchased),
                ((TextView) shop.findViewById(R.id.billing_title_text)).getText().toString());
    }
}
