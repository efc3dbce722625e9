/*
 * Static flags shared across screens. They reset when the process restarts, which is why
 * AppDataHelper reloads adsEnabled.
 */
package com.dralavia.wordmixfrench;

public class AppConfig {
    // True until the player buys a pack that removes the ads.
    public static boolean adsEnabled = true;
    // True while the shop dialog is open.
    public static boolean buyDialogShown = false;
    public static final int SETTINGS_REQUESTCODE = 1001;
}
