/*
 * Robolectric tests of MenuActivity as the player sees it. Each test launches the menu through
 * launch, which also idles the main looper, then clicks views. It then checks the stored
 * preferences, the dialogs and toasts shown, and the intents the activity starts. State lives in
 * the SETTINGS and Scores preferences and in AppConfig's static flags, which @Before resets
 * because statics survive from one test to the next.
 */
package com.dralavia.wordmixfrench;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;

import java.util.Calendar;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MenuActivityTest {
    /**
     * Common prefix of the preference keys and intent extras that the menu uses; each test appends
     * the rest.
     */
    private static final String KEY = "com.dralavia.wordmixfrench.";
    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void resetConfig() {
        AppConfig.adsEnabled = true;
        AppConfig.buyDialogShown = false;
    }

    /**
     * Static so that the static launch helper and every test reach the same preferences.
     */
    static SharedPreferences prefs(String name) {
        return RuntimeEnvironment.getApplication().getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    // The menu as the launcher starts it, with the theme already chosen unless a test says otherwise.
    static MenuActivity launch(Intent intent) {
        MenuActivity activity = Robolectric.buildActivity(MenuActivity.class, intent).setup().get();
        // Idling runs the work the menu posts during setup, such as dialogs, before the test
        // looks.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private MenuActivity launch() {
        // Committed synchronously before the launch, so onCreate already reads it.
        prefs("SETTINGS").edit().putBoolean(KEY + "themeselected", true).commit();
        return launch(new Intent(context, MenuActivity.class));
    }

    private static int background(View view) {
        // Returns the drawable resource that a view's background was created from, which is what
        // the theme checks compare.
        return shadowOf(view.getBackground()).getCreatedFromResId();
    }

    /**
     * Presses one of an AlertDialog's buttons, chosen by a DialogInterface BUTTON_ constant, and
     * runs whatever the press posts.
     */
    private static void click(Dialog dialog, int button) {
        ((AlertDialog) dialog).getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void menuOpensInStoredThemeWithBannerUnlessAdsRemoved() {
        // With the theme chosen but not the new one, and ads not removed, the menu uses the old
        // theme and shows the banner.
        MenuActivity activity = launch();
        assertEquals(R.drawable.backgroundold, background(activity.findViewById(R.id.mainLayout)));
        assertEquals(R.drawable.old_buttons_play, background(activity.findViewById(R.id.playbutton)));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.menuActivityAdView).getVisibility());

        // Both keys live in SETTINGS, so the next launch picks up the new theme and the removed
        // ads together.
        prefs("SETTINGS").edit().putBoolean(KEY + "newthemeselected", true)
                .putBoolean(KEY + "doesadsremoved.NEED_TO_REMOVE_ADS", true).commit();
        activity = launch();
        assertEquals(R.drawable.new_main_menu_bg, background(activity.findViewById(R.id.mainLayout)));
        assertEquals(R.drawable.new_buttons_play, background(activity.findViewById(R.id.playbutton)));
        // INVISIBLE rather than GONE, so the banner keeps its space in the layout.
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.menuActivityAdView).getVisibility());
    }

    @Test
    public void firstLaunchAsksForTheThemeOnce() {
        // No themeselected key is stored, so this launch counts as the first.
        MenuActivity activity = launch(new Intent(context, MenuActivity.class));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());

        // Choosing the new theme stores it and redraws the menu at once, before OK is pressed.
        dialog.findViewById(R.id.new_image_theme_button).performClick();
        assertTrue(prefs("SETTINGS").getBoolean(KEY + "newthemeselected", false));
        assertEquals(R.drawable.new_main_menu_bg, background(activity.findViewById(R.id.mainLayout)));
        // OK closes the dialog and records that a theme was chosen.
        dialog.findViewById(R.id.theme_select_btnok).performClick();
        assertFalse(dialog.isShowing());
        assertTrue(prefs("SETTINGS").getBoolean(KEY + "themeselected", false));

        // Counting shown dialogs before and after a relaunch proves that no second theme dialog
        // appears.
        int shown = ShadowDialog.getShownDialogs().size();
        launch(new Intent(context, MenuActivity.class));
        assertEquals(shown, ShadowDialog.getShownDialogs().size());
    }

    @Test
    public void notificationLaunchPaysOneHintADay() {
        // Committed here because launch(Intent) does not set it.
        prefs("SETTINGS").edit().putBoolean(KEY + "themeselected", true).commit();
        Intent intent = new Intent(context, MenuActivity.class).putExtra(KEY + "isfromnotification", true);
        // Taken before the launch, so the stored reward time can be checked to be at or after it.
        long before = System.currentTimeMillis();
        launch(intent);
        assertEquals(1, prefs("Scores").getInt(b6.HintRewardGiver.HINTS_KEY, 0));
        assertEquals(1, ShadowToast.shownToastCount());
        // The reward time is kept in Scores, next to the hint count.
        assertTrue(prefs("Scores").getLong(KEY + "lastrewardtime", 0) >= before);

        // A second launch from a notification moments later pays nothing: the count stays at 1.
        launch(new Intent(context, MenuActivity.class).putExtra(KEY + "isfromnotification", true));
        assertEquals(1, prefs("Scores").getInt(b6.HintRewardGiver.HINTS_KEY, 0));
    }

    @Test
    public void playStartsTheGameWithTheStoredContinueFlag() {
        // The continue flag is stored in Scores and must reach the game as an extra under the same
        // key.
        prefs("Scores").edit().putBoolean(KEY + "is.continue_new", true).commit();
        MenuActivity activity = launch();
        activity.findViewById(R.id.playbutton).performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(WordMix.class.getName(), started.getComponent().getClassName());
        assertTrue(started.getBooleanExtra(KEY + "is.continue_new", false));
    }

    @Test
    public void settingsStartsTheGameForResultWithItsDialog() {
        MenuActivity activity = launch();
        activity.findViewById(R.id.gameSetttings).performClick();
        org.robolectric.shadows.ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        // Started for a result under SETTINGS_REQUESTCODE, so the menu is called back when the
        // game returns.
        assertEquals(AppConfig.SETTINGS_REQUESTCODE, started.requestCode);
        assertEquals(WordMix.class.getName(), started.intent.getComponent().getClassName());
        // This extra being true is what sets this start apart from the one the play button makes.
        assertTrue(started.intent.getBooleanExtra(KEY + "needToShowSettingsDialog", false));
    }

    @Test
    public void rateAndLeaderboardOpenTheStorePage() {
        MenuActivity activity = launch();
        // Rate and leaderboard each open their own dialog, and both positive buttons end in
        // RateAppDialog.openStorePage.
        for (int button : new int[] {R.id.RaitingButton, R.id.leaderboard}) {
            activity.findViewById(button).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            // The positive button is Rate in one dialog and Open Google Play in the other.
            click(ShadowDialog.getLatestDialog(), DialogInterface.BUTTON_POSITIVE);
            Intent started = shadowOf(activity).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, started.getAction());
            // Robolectric runs with the app's package name, which openStorePage puts after id=.
            assertEquals("https://play.google.com/store/apps/details?id=com.dralavia.wordmixfrench",
                    started.getDataString());
        }
    }

    @Test
    public void shopOpensClosesAndOpensAgain() {
        MenuActivity activity = launch();
        // Two rounds check that, after the shop is closed, the market button opens it again.
        for (int round = 0; round < 2; round++) {
            activity.findViewById(R.id.marketButton).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            Dialog shop = ((DialogFragment) activity.getFragmentManager().findFragmentByTag("watchVideoDialog")).getDialog();
            assertTrue(shop.isShowing());
            // All five packs must be visible every time the shop opens.
            for (int pack : new int[] {R.id.hint10_layout, R.id.hint25_layout, R.id.hint50_layout, R.id.hint100_layout, R.id.hint250_layout}) {
                assertEquals(View.VISIBLE, shop.findViewById(pack).getVisibility());
            }
            shop.findViewById(R.id.closeButton).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertFalse(shop.isShowing());
        }
    }

    @Test
    public void shareOffersTheStoreText() {
        MenuActivity activity = launch();
        activity.findViewById(R.id.share_button).performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the actual ACTION_SEND intent in EXTRA_INTENT.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        // The shared text is a store link whose id the test spells out in full.
        assertEquals("https://play.google.com/store/apps/details?id=com.dralavia.wordmix",
                send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void settingsIconResetsOnlyOnReset() {
        // Scores is seeded with a hint count and a continue flag, so both the kept and the wiped
        // case can be seen.
        prefs("Scores").edit().putInt(b6.HintRewardGiver.HINTS_KEY, 7).putBoolean(KEY + "is.continue_new", true).commit();
        MenuActivity activity = launch();
        activity.findViewById(R.id.settings).performClick();
        // The negative button cancels, and Scores keeps its 7 hints.
        click(ShadowDialog.getLatestDialog(), DialogInterface.BUTTON_NEGATIVE);
        assertEquals(7, prefs("Scores").getInt(b6.HintRewardGiver.HINTS_KEY, 0));

        activity.findViewById(R.id.settings).performClick();
        // The positive button wipes Scores entirely, as AppDataHelper.resetData does, while
        // SETTINGS keeps the chosen theme.
        click(ShadowDialog.getLatestDialog(), DialogInterface.BUTTON_POSITIVE);
        assertTrue(prefs("Scores").getAll().isEmpty());
        assertTrue(prefs("SETTINGS").getBoolean(KEY + "themeselected", false));
    }

    @Test
    public void startSchedulesTheRewardWhoseNotificationOpensTheMenu() {
        // Starting the menu must schedule exactly one alarm.
        launch();
        ShadowAlarmManager alarms = shadowOf((AlarmManager) context.getSystemService(Context.ALARM_SERVICE));
        List<ShadowAlarmManager.ScheduledAlarm> scheduled = alarms.getScheduledAlarms();
        assertEquals(1, scheduled.size());
        // The expected date is two calendar days from now at 19:00. Calendar.add rolls over month
        // and year ends, and only the day of the year and the hour are checked.
        Calendar expected = Calendar.getInstance();
        expected.add(Calendar.DAY_OF_MONTH, 2);
        Calendar at = Calendar.getInstance();
        at.setTimeInMillis(scheduled.get(0).getTriggerAtMs());
        assertEquals(expected.get(Calendar.DAY_OF_YEAR), at.get(Calendar.DAY_OF_YEAR));
        assertEquals(19, at.get(Calendar.HOUR_OF_DAY));
        assertEquals(RewardReceiver.class.getName(),
                shadowOf(scheduled.get(0).operation).getSavedIntent().getComponent().getClassName());

        // Firing the alarm sends its broadcast to RewardReceiver, whose onReceive posts the
        // notification.
        alarms.fireAlarm(scheduled.get(0));
        shadowOf(Looper.getMainLooper()).idle();
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Looked up under RewardReceiver.NOTIFICATION_ID, the id it notifies under.
        Notification notification = shadowOf(manager).getNotification(RewardReceiver.NOTIFICATION_ID);
        assertNotNull(notification);
        // The content intent is the one RewardReceiver built: MenuActivity with the
        // from-notification extra, which is the launch that notificationLaunchPaysOneHintADay
        // tests.
        Intent open = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(MenuActivity.class.getName(), open.getComponent().getClassName());
        assertTrue(open.getBooleanExtra(KEY + "isfromnotification", false));
    }
}
