/*
 * Sets AppConfig.adsEnabled from the SETTINGS preferences and wipes the Scores preferences on
 * reset. Purchases and theme live in SETTINGS and progress lives in Scores, so a reset never
 * brings the ads back.
 */
package b6;

import android.content.Context;

import com.dralavia.wordmixfrench.AppConfig;

import com.google.android.gms.ads.AdRequest;

/**
 * Loads the stored state that AppConfig holds while the app runs, and resets the game's data.
 */
public class AppDataHelper {
    private final Context context;

    public AppDataHelper(Context context) {
        this.context = context;
    }

    // Ads that a purchase removed stay removed after a restart.
    public void initialize() {
        // A missing key reads as false, so ads stay on for a player who never bought their
        // removal.
        AppConfig.adsEnabled = !context.getSharedPreferences("SETTINGS", Context.MODE_PRIVATE)
                .getBoolean("com.dralavia.wordmixfrench.doesadsremoved.NEED_TO_REMOVE_ADS", false);
    }

    /**
     * Returns a new request on every call, with nothing added to it.
     */
    public static AdRequest buildAdRequest(Context context) {
        return new AdRequest();
    }

    // Clears hints, game progress and the last reward time, all in "Scores". SETTINGS (the theme and
    // removed ads) stays.
    public static void resetData(Context context) {
        context.getSharedPreferences("Scores", Context.MODE_PRIVATE).edit().clear().apply();
    }
}
