/*
 * Robolectric tests of the shop's buy buttons. Each test opens the menu, opens the shop through
 * its market button and taps a pack, and BillingClient.payNextFlow marks the next billing flow as
 * paid. Unpaid taps must change nothing. The 25-hint pack adds hints only. The 50, 100 and 250
 * packs add hints and also turn ads off, both in AppConfig and in SETTINGS.
 */
package app.purchase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;

import b6.HintRewardGiver;

import com.android.billingclient.api.BillingClient;
import com.dralavia.wordmixfrench.AppConfig;
import com.dralavia.wordmixfrench.MenuActivity;
import com.dralavia.wordmixfrench.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PurchaseTest {
    /**
     * The SETTINGS key that AppDataHelper.initialize reads on start.
     */
    private static final String ADS_REMOVED = "com.dralavia.wordmixfrench.doesadsremoved.NEED_TO_REMOVE_ADS";
    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void resetConfig() {
        // Statics keep their values between tests, so every test starts with ads on and the shop
        // marked closed.
        AppConfig.adsEnabled = true;
        AppConfig.buyDialogShown = false;
        // With the theme marked as chosen, the menu does not show its first-launch theme dialog.
        prefs("SETTINGS").edit().putBoolean("com.dralavia.wordmixfrench.themeselected", true).commit();
    }

    private SharedPreferences prefs(String name) {
        return context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    // The shop as the player opens it: the menu, then its market button.
    private Dialog openShop() {
        MenuActivity activity = Robolectric.buildActivity(MenuActivity.class, new Intent(context, MenuActivity.class)).setup().get();
        activity.findViewById(R.id.marketButton).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The shop is found by the fragment tag the menu shows it under.
        return ((BuyCoinsDialog) activity.getFragmentManager().findFragmentByTag("watchVideoDialog")).getDialog();
    }

    private void tap(Dialog shop, int id) {
        shop.findViewById(id).performClick();
        // Idling the main looper runs anything the click posted before the test checks its
        // results.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void unpaidFlowGivesNothing() {
        Dialog shop = openShop();
        tap(shop, R.id.hint10_layout);
        // Even the largest pack gives nothing while its flow is unpaid.
        tap(shop, R.id.button999);
        assertEquals(0, prefs("Scores").getInt(HintRewardGiver.HINTS_KEY, 0));
        assertNull(ShadowToast.getLatestToast());
    }

    @Test
    public void paidPackGivesItsHintsAndKeepsAds() {
        Dialog shop = openShop();
        // Must come before the tap, because it pays the flow that the tap starts.
        BillingClient.payNextFlow();
        tap(shop, R.id.hint25_layout);
        assertEquals(25, prefs("Scores").getInt(HintRewardGiver.HINTS_KEY, 0));
        assertEquals(1, ShadowToast.shownToastCount());
        // The 25-hint pack leaves ads on, both in memory and in SETTINGS.
        assertTrue(AppConfig.adsEnabled);
        assertFalse(prefs("SETTINGS").getBoolean(ADS_REMOVED, false));
    }

    @Test
    public void largerPacksAlsoRemoveAds() {
        int[] buttons = {R.id.button299, R.id.button499, R.id.button999};
        // hints[i] is the count that buttons[i] must give.
        int[] hints = {50, 100, 250};
        for (int i = 0; i < buttons.length; i++) {
            // Each round resets the ads flag and clears Scores, so no round's result is masked by
            // the one before.
            AppConfig.adsEnabled = true;
            prefs("SETTINGS").edit().remove(ADS_REMOVED).commit();
            // clear() wipes all of Scores, so each pack must give exactly its own count, not a
            // running total.
            prefs("Scores").edit().clear().commit();
            Dialog shop = openShop();
            BillingClient.payNextFlow();
            tap(shop, buttons[i]);
            assertEquals(hints[i], prefs("Scores").getInt(HintRewardGiver.HINTS_KEY, 0));
            assertFalse(AppConfig.adsEnabled);
            assertTrue(prefs("SETTINGS").getBoolean(ADS_REMOVED, false));
            // Closes this round's shop before the next round opens a new menu and shop.
            tap(shop, R.id.closeButton);
        }
    }
}
