/*
 * Builds and runs the game's main menu screen. It inflates one layout, picks one of two drawable
 * themes from a stored flag, sizes the logo, play button, five menu buttons and banner from screen
 * measurements, and wires each button to start the game, open a dialog or share. onCreate does the
 * setup and also credits one hint when the activity is launched from the reward notification, at
 * most once per 24 hours. onResume re-applies the theme and toggles the settings icon and banner,
 * and onStart re-arms the alarm that later fires that notification. The theme flags live in the
 * "SETTINGS" preferences; reward timing and the continue flag live in "Scores".
 */
package com.dralavia.wordmixfrench;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ResolveInfo;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import b6.AppDataHelper;
import b6.GooglePlayDialog;
import b6.HintRewardGiver;
import b6.RateAppDialog;

import app.purchase.BuyCoinsDialog;

import com.google.ads.consent.ConsentInformation;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.firebase.analytics.FirebaseAnalytics;

import e6.DisplayUtils;

import java.util.Calendar;
import java.util.List;

public class MenuActivity extends Activity {


    private LinearLayout menuLayout;
    /**
     * Preferences file read by onCreate, onResume and the theme dialog; all three use the same
     * "newthemeselected" key in it to decide which drawables to show.
     */
    private static String prefsName = "SETTINGS";


    /**
     * Created on the first tap and then reused, so later calls show the same fragment instance.
     */
    private BuyCoinsDialog watchVideoDialog;
    private AdView bannerAdView;
    private ImageView logoImage;
    private Button playButton, gameSettings, reward, rate, leaderboardButton;
    private Activity activity;
    /**
     * Reassigned to the same "SETTINGS" file in onCreate, showThemeDialog and onResume; the theme
     * dialog's click listeners read and write through whatever this field holds when they run.
     */
    SharedPreferences preferences;
    private boolean isAdLoaded = false;
    private boolean showAds = true;
    private RelativeLayout mainLayout;
    private int prefsMode = Context.MODE_PRIVATE;
    private ImageView settingsIcon;
    private FirebaseAnalytics analytics;
    private int retryCount = 0;
    private boolean isRewardPending = false;
    private Button share_button;
    private boolean isDialogShowing = false;


    /**
     * Only requests the ad; onCreate calls this only when AppConfig.adsEnabled is true, and the
     * banner's height is set separately in applyLayoutSizes.
     */
    private void showBanner() {

        AdRequest adRequest = AppDataHelper.buildAdRequest(MenuActivity.this);
        bannerAdView.loadAd(adRequest);
        if (bannerAdView.isCollapsible()) {
            System.out.println("wmx_banner Banner is callapsable");
        }
    }

    /**
     * Must run after every view has been looked up and after DisplayUtils.init, because it casts
     * each view's existing layout params and changes them in place without calling
     * setLayoutParams, relying on the first layout pass that follows onCreate.
     */
    private void applyLayoutSizes() {

        RelativeLayout.LayoutParams logoImageLayoutParams = ((RelativeLayout.LayoutParams) logoImage.getLayoutParams());
        RelativeLayout.LayoutParams playButtonLayoutParams = ((RelativeLayout.LayoutParams) playButton.getLayoutParams());
        RelativeLayout.LayoutParams menuLayoutParams = ((RelativeLayout.LayoutParams) menuLayout.getLayoutParams());
        RelativeLayout.LayoutParams bannerLayoutParams = ((RelativeLayout.LayoutParams) bannerAdView.getLayoutParams());

        //allocating layout params for the menu buttons:
        LinearLayout.LayoutParams buttonReward = (LinearLayout.LayoutParams) reward.getLayoutParams();
        LinearLayout.LayoutParams buttonSettings = ((LinearLayout.LayoutParams) gameSettings.getLayoutParams());
        LinearLayout.LayoutParams buttonLeaderboard = ((LinearLayout.LayoutParams) leaderboardButton.getLayoutParams());
        LinearLayout.LayoutParams buttonRate = ((LinearLayout.LayoutParams) rate.getLayoutParams());
        LinearLayout.LayoutParams buttonShare = ((LinearLayout.LayoutParams) share_button.getLayoutParams());
        //screen relative size
        float screenRelativeSize = (float) DisplayUtils.screenWidth() / DisplayUtils.screenHeight();
        // Ratio is width divided by height: a 1080x1920 screen gives 0.5625, so the flag is true
        // and the smaller 45/35 sizes apply; 1920x1080 gives 1.78, so the flag is false and the
        // 60/50 sizes apply.
        boolean isScreenWide = (screenRelativeSize < 1.5f) ? true : false;
        System.out.println("screenRelativeSize = " + screenRelativeSize);

        System.out.println("isScreenWide = " + isScreenWide);

        //changing the size of logo and playbutton:
        int logoImageWidth = DisplayUtils.toPixels(60);
        int logoImageWidthWide = DisplayUtils.toPixels(45);
        int playButtonWidth = DisplayUtils.toPixels(50);
        int playButtonWidthWide = DisplayUtils.toPixels(35);
        playButtonLayoutParams.topMargin = DisplayUtils.toScaledPixels(12f);

        logoImageWidth = isScreenWide ? logoImageWidthWide : logoImageWidth;
        logoImageLayoutParams.width = logoImageWidth;
        // Keeps the logo's height at 1.09 times its width; a 450 px wide logo gets (int) 490.5 =
        // 490 px of height.
        logoImageLayoutParams.height = (int) (logoImageWidth * 1.09);



        playButtonWidth = isScreenWide ? playButtonWidthWide : playButtonWidth;
        // Keeps the play button at about 2.9:1; a width of 350 gives 350 / 2.9 = 120.68, which is
        // truncated to 120.
        int playButtonHeight = (int) (playButtonWidth / 2.9f);
        playButtonLayoutParams.width = playButtonWidth;
        playButtonLayoutParams.height = playButtonHeight;
        //changing the size of menu buttons layout:
        menuLayoutParams.bottomMargin = DisplayUtils.toScaledPixels(1.03f);
        menuLayoutParams.width = DisplayUtils.toPixels(100);
        menuLayoutParams.height = DisplayUtils.toScaledPixels(20);

        bannerLayoutParams.height = DisplayUtils.toScaledPixels(10f);

        // Splits the row among five square buttons: the outer margin is 1/45 of the total, each
        // button slot is a fifth of the total minus that margin, and a twelfth of the slot goes on
        // each side. With a total of 1000: margin 22, slot 178, buttonmargin 14, side 178 - 28 =
        // 150.
        int totalWidth = DisplayUtils.toPixels(100);
        int margin = (totalWidth / 45);
        menuLayoutParams.setMargins(margin, 0, margin, 0);
        int textsize = DisplayUtils.toPixels(isScreenWide ? 14 : 16);
        int buttonwidth = (DisplayUtils.toPixels(100) / 5) - margin;
        int buttonmargin = (buttonwidth / 12);
        buttonwidth = buttonwidth - (2 * buttonmargin);
        buttonReward.width = buttonwidth;
        buttonReward.height = buttonwidth;
        buttonSettings.width = buttonwidth;
        buttonSettings.height = buttonwidth;
        buttonLeaderboard.width = buttonwidth;
        buttonLeaderboard.height = buttonwidth;
        buttonRate.width = buttonwidth;
        buttonRate.height = buttonwidth;
        buttonShare.height = buttonwidth;
        buttonShare.width = buttonwidth;
        // Only horizontal margins are set here, so the top and bottom margins of every button
        // become 0.
        buttonShare.setMargins(buttonmargin, 0, buttonmargin, 0);
        buttonReward.setMargins(buttonmargin, 0, buttonmargin, 0);
        buttonRate.setMargins(buttonmargin, 0, buttonmargin, 0);
        buttonSettings.setMargins(buttonmargin, 0, buttonmargin, 0);
        buttonLeaderboard.setMargins(buttonmargin, 0, buttonmargin, 0);
    }


    /**
     * Arms one exact wake-up alarm for each broadcast receiver that matches the implicit intent.
     * Each copy is made explicit by setting its component, so the broadcast goes straight to that
     * receiver. If no receiver matches, or the alarm service is null, nothing is scheduled.
     */
    private static void scheduleRewardAlarms(Context context, Intent intent) {

        List<ResolveInfo> receiverIntents = context.getPackageManager().queryBroadcastReceivers(intent, 0);
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        if (alarmManager != null) {
            for (ResolveInfo cResolveInfo : receiverIntents) {
                Intent cIntent = new Intent(intent);
                cIntent.setComponent(new ComponentName(cResolveInfo.activityInfo.applicationInfo.packageName, cResolveInfo.activityInfo.name));

                // Targets two calendar days ahead at hour 19; minutes, seconds and milliseconds
                // stay those of now, so a call at 10:42:05 on a Monday yields Wednesday 19:42:05.
                // Because onStart calls this each time the menu becomes visible, the time keeps
                // moving forward.
                Calendar Cal = Calendar.getInstance();
                Cal.add(Calendar.DAY_OF_MONTH, 2);
                Cal.set(Calendar.HOUR_OF_DAY, 19);
                // Request code 100 with FLAG_UPDATE_CURRENT returns the existing PendingIntent for
                // the same explicit intent, so setExact replaces that receiver's earlier alarm
                // instead of adding another.
                PendingIntent pIntent = PendingIntent.getBroadcast(context, 100, cIntent, PendingIntent.FLAG_UPDATE_CURRENT);
                alarmManager.setExact(AlarmManager.RTC_WAKEUP, Cal.getTimeInMillis(), pIntent);

            }
        }


    }

    // -1 selects the old theme, any other value the new one
    private void applyTheme(int theme) {
        // Only swaps the background drawables of views looked up in onCreate, so it must not run
        // before those lookups; callers pass -2 for the new theme.
        if (theme == -1) {
            mainLayout.setBackgroundResource(R.drawable.backgroundold);
            logoImage.setBackgroundResource(R.drawable.old_topimg3);
            playButton.setBackgroundResource(R.drawable.old_buttons_play);
            share_button.setBackgroundResource(R.drawable.old_buttons_share);
            reward.setBackgroundResource(R.drawable.old_buttons_market);
            rate.setBackgroundResource(R.drawable.old_buttons_rate_menu);
            gameSettings.setBackgroundResource(R.drawable.old_buttons_menu_settings);
            leaderboardButton.setBackgroundResource(R.drawable.old_buttons_leaderboard_menu);
        } else {
            mainLayout.setBackgroundResource(R.drawable.new_main_menu_bg);
            logoImage.setBackgroundResource(R.drawable.new_main_menu_logo);
            playButton.setBackgroundResource(R.drawable.new_buttons_play);
            share_button.setBackgroundResource(R.drawable.new_buttons_share);
            reward.setBackgroundResource(R.drawable.new_buttons_market);
            rate.setBackgroundResource(R.drawable.new_buttons_rate_menu);
            gameSettings.setBackgroundResource(R.drawable.new_buttons_menu_settings);
            leaderboardButton.setBackgroundResource(R.drawable.new_buttons_leaderboard_menu);

        }
    }

    /**
     * Shows a theme picker sized from the screen. Tapping either preview applies that theme to the
     * menu at once and stores it, but only OK records that the player has chosen. That record
     * stops onCreate from opening the picker again.
     */
    private void showThemeDialog() {
        final Dialog dialog = new Dialog(this, android.R.style.Theme_Dialog);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(true);
        dialog.setContentView(R.layout.dialog_select_theme);
        // Touching outside does not close the dialog, but the back key still does because the
        // dialog is cancelable, and in that case the choice is not recorded as confirmed.
        dialog.setCanceledOnTouchOutside(false);
        // set the custom dialog components - text, image and button
        final ImageView old_image_theme_button = (ImageView) dialog.findViewById(R.id.old_image_theme_button);
        final ImageView new_image_theme_button = (ImageView) dialog.findViewById(R.id.new_image_theme_button);

        LinearLayout theme_images_layout = (LinearLayout) dialog.findViewById(R.id.theme_images_layout);
        LinearLayout buttons_layout = (LinearLayout) dialog.findViewById(R.id.buttons_layout);

        final TextView examined_word = (TextView) dialog.findViewById(R.id.examined_word);
        final TextView dialogText = (TextView) dialog.findViewById(R.id.dialog_text);
        LinearLayout dialog_image_layout = (LinearLayout) dialog.findViewById(R.id.dialog_image_layout);
        final Button ok = (Button) dialog.findViewById(R.id.theme_select_btnok);
        final LinearLayout dialog_body = (LinearLayout) dialog.findViewById(R.id.dialog_body);


        LinearLayout.LayoutParams examined_word_layout_params = (LinearLayout.LayoutParams) examined_word.getLayoutParams();
        LinearLayout.LayoutParams theme_images_layout_params = (LinearLayout.LayoutParams) theme_images_layout.getLayoutParams();
        LinearLayout.LayoutParams buttons_layout_params = (LinearLayout.LayoutParams) buttons_layout.getLayoutParams();
        LinearLayout.LayoutParams dialog_image_layout_params = (LinearLayout.LayoutParams) dialog_image_layout.getLayoutParams();

        LinearLayout.LayoutParams old_image_theme_button_params = (LinearLayout.LayoutParams) old_image_theme_button.getLayoutParams();
        LinearLayout.LayoutParams new_image_theme_button_params = (LinearLayout.LayoutParams) new_image_theme_button.getLayoutParams();
        LinearLayout.LayoutParams ok_params = (LinearLayout.LayoutParams) ok.getLayoutParams();
        //screen relative size
        float screenRelativeSize = (float) DisplayUtils.screenWidth() / DisplayUtils.screenHeight();
        boolean isScreenWide = (screenRelativeSize < 1.5f) ? true : false;

        LinearLayout dialogLayout = (LinearLayout) dialog.findViewById(R.id.dialoglayout);
        FrameLayout.LayoutParams dialogLayoutParams = (FrameLayout.LayoutParams) dialogLayout.getLayoutParams();

        // The four sections take 10, 20, 45 and 25 as their DisplayUtils.percentOf shares of this
        // height; these add up to 100.
        int height = DisplayUtils.toScaledPixels(50);
        int width = DisplayUtils.toPixels(isScreenWide ? 70 : 90);
        dialogLayoutParams.height = height;
        dialogLayoutParams.width = width;
        dialogLayout.setLayoutParams(dialogLayoutParams);
        examined_word_layout_params.height = DisplayUtils.percentOf(height, 10);
        dialog_image_layout_params.height = DisplayUtils.percentOf(height, 20);
        theme_images_layout_params.height = DisplayUtils.percentOf(height, 45);
        buttons_layout_params.height = DisplayUtils.percentOf(height, 25);

        WindowManager windowManager = (WindowManager) this.getSystemService(Context.WINDOW_SERVICE);
        int textSize = DisplayUtils.textSize(windowManager, 18);
        dialogText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize);

        int padding = DisplayUtils.toPixels(2);
        // The previews are square, with a side equal to the smaller of the image row height and
        // half the dialog width, minus padding on both sides. With width 900 and a row of 400, 400
        // > 450 is false, so the side is 400 - 2 * padding.
        if (theme_images_layout_params.height > width / 2) {
            old_image_theme_button_params.width = new_image_theme_button_params.width = width / 2 - (2 * padding);
            old_image_theme_button_params.height = new_image_theme_button_params.height = width / 2 - (2 * padding);
        } else {
            old_image_theme_button_params.width = new_image_theme_button_params.width = theme_images_layout_params.height - (2 * padding);
            old_image_theme_button_params.height = new_image_theme_button_params.height = theme_images_layout_params.height - (2 * padding);
        }
        old_image_theme_button_params.setMargins(padding, padding, padding, padding);
        new_image_theme_button_params.setMargins(padding, padding, padding, padding);
        // The inner assignment stores width / 2, computed in integer division, as the button row's
        // weight, and the same value divided by 3.7 becomes the OK height; width 740 gives weight
        // 370.0 and height 100.
        ok_params.height = (int) ((buttons_layout_params.weight = width / 2) / 3.7f);


        preferences = getSharedPreferences(prefsName, prefsMode);
        boolean themeselected = preferences.getBoolean("com.dralavia.wordmixfrench.newthemeselected", false);
        // The first highlight reflects the stored flag, which onCreate has just set at random
        // before opening this dialog.
        if (themeselected) {


            new_image_theme_button.setImageResource(R.drawable.new_theme_selected);
            old_image_theme_button.setImageResource(R.drawable.old_theme);

        } else {

            old_image_theme_button.setImageResource(R.drawable.old_theme_selected);
            new_image_theme_button.setImageResource(R.drawable.new_theme);
        }


        old_image_theme_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                applyTheme(-1);
                old_image_theme_button.setImageResource(R.drawable.old_theme_selected);

                new_image_theme_button.setImageResource(R.drawable.new_theme);
                // commit writes synchronously, so the chosen theme is saved before the dialog's
                // next action or the next onResume reads it.
                SharedPreferences.Editor edit = preferences.edit();
                edit.putBoolean("com.dralavia.wordmixfrench.newthemeselected", false);
                edit.commit();
                dialog_body.setBackgroundResource(R.drawable.old_dialog_back);
                examined_word.setBackgroundResource(R.drawable.old_dialog_top90);
                ok.setBackgroundResource(R.drawable.old_buttons_ok);
                dialogText.setTextColor(Color.WHITE);
            }
        });
        new_image_theme_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                applyTheme(-2);
                new_image_theme_button.setImageResource(R.drawable.new_theme_selected);
                old_image_theme_button.setImageResource(R.drawable.old_theme);
                SharedPreferences.Editor edit = preferences.edit();
                edit.putBoolean("com.dralavia.wordmixfrench.newthemeselected", true);
                edit.commit();
                dialog_body.setBackgroundResource(R.drawable.new_dialog_90);
                examined_word.setBackgroundResource(R.drawable.new_dialog_top);
                ok.setBackgroundResource(R.drawable.new_buttons_ok);
                dialogText.setTextColor(Color.BLACK);
            }
        });

        // OK sets the separate "themeselected" key, not "newthemeselected"; onCreate checks this
        // key to decide whether the picker is needed.
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Logs the "rate" count from the SETTINGS file, or 0 when it is absent; the value
                // is not used otherwise.
                Log.i("wmxGamesPlayed", preferences.getInt("rate", 0) + " ");
                SharedPreferences.Editor edit = preferences.edit();
                edit.putBoolean("com.dralavia.wordmixfrench.themeselected", true);


                edit.commit();
                dialog.dismiss();

            }
        });


        dialog.show();

    }


    /**
     * Shows a centred custom toast with the drawable whose id is pic and the given text; shortT
     * true uses LENGTH_SHORT, and false uses LENGTH_LONG.
     */
    public void showToast(int pic, String text, boolean shortT) {
        LayoutInflater inflater = getLayoutInflater();
        View view = inflater.inflate(R.layout.toast_layout,
                (ViewGroup) findViewById(R.id.toast_layout_root));

        TextView textv = (TextView) view.findViewById(R.id.text);
        ImageView image = (ImageView) view.findViewById(R.id.toast_img);
        image.setImageResource(pic);
        int normalTxtSize = (DisplayUtils.textSize(getWindowManager(), 18));
        textv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, normalTxtSize);
        textv.setText(text);
        Toast toast = new Toast(getApplicationContext());
        toast.setGravity(Gravity.CENTER, 0, 0);
        if (shortT) {
            toast.setDuration(Toast.LENGTH_SHORT);
        } else {
            toast.setDuration(Toast.LENGTH_LONG);
        }
        toast.setView(view);
        toast.show();
    }

    public void showWatchVideoDialog() {
        // Once the static AppConfig.buyDialogShown is true, taps do nothing. It is set only after
        // show returns and only when analytics is not null. If show throws IllegalStateException,
        // the exception is swallowed and the flag stays false, so a later tap tries again.
        if (!AppConfig.buyDialogShown) {
            if (watchVideoDialog == null) {
                watchVideoDialog = new BuyCoinsDialog();
            }
            try {
                watchVideoDialog.setCancelable(false);
                watchVideoDialog.show(getFragmentManager(), "watchVideoDialog");
                if (analytics != null) {
                    AppConfig.buyDialogShown = true;
                    analytics.logEvent("Show_BUY_MAIN", null);
                }
            } catch (IllegalStateException exception) {

            }
        }
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before any findViewById below.
        setContentView(R.layout.old_theme_menu_activity);

        // The completion listener is empty, so nothing here waits for initialization before the
        // banner request later in onCreate.
        MobileAds.initialize(MenuActivity.this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {

            }
        });
        // Initialised before any DisplayUtils measurement call in this class.
        DisplayUtils.init(getWindowManager());
        this.activity = this;
        this.preferences = getSharedPreferences(prefsName, prefsMode);
        // Obtain the FirebaseAnalytics instance.
        analytics = FirebaseAnalytics.getInstance(getApplicationContext());
        new AppDataHelper(this).initialize();
        mainLayout = (RelativeLayout) findViewById(R.id.mainLayout);
        bannerAdView = (AdView) findViewById(R.id.menuActivityAdView);
        logoImage = (ImageView) findViewById(R.id.logoImageView);
        playButton = (Button) findViewById(R.id.playbutton);
        reward = (Button) findViewById(R.id.marketButton);
        gameSettings = (Button) findViewById(R.id.gameSetttings);


        leaderboardButton = (Button) findViewById(R.id.leaderboard);
        rate = (Button) findViewById(R.id.RaitingButton);
        share_button = (Button) findViewById(R.id.share_button);
        menuLayout = (LinearLayout) findViewById(R.id.menuActivityLinearLayout);
        settingsIcon = (ImageView) findViewById(R.id.settings);
        preferences = getSharedPreferences(prefsName, prefsMode);
        // The stored flag chooses both the drawables and the analytics event; the default false
        // means the old theme on a first run.
        boolean themeselected = preferences.getBoolean("com.dralavia.wordmixfrench.newthemeselected", false);

        if (themeselected) {
            applyTheme(-2);
            if (analytics != null) {
                analytics.logEvent("NEW_THEME", null);
            }
        } else {
            if (analytics != null) {
                analytics.logEvent("OLD_THEME", null);
            }
            applyTheme(-1);
        }

        // Until the player confirms with OK, every launch stores a random theme and opens the
        // picker. Math.round(Math.random()) is 0 below 0.5 and 1 otherwise, so each theme is about
        // equally likely, and 1 stores the old one. onResume runs after onCreate and applies the
        // stored value, so the menu already shows it behind the picker.
        boolean playerUsedTheme = preferences.getBoolean("com.dralavia.wordmixfrench.themeselected", false);
        if (!playerUsedTheme) {
            SharedPreferences.Editor editor = preferences.edit();
            if (Math.round(Math.random()) == 1) {
                editor.putBoolean("com.dralavia.wordmixfrench.newthemeselected", false);
            } else {
                editor.putBoolean("com.dralavia.wordmixfrench.newthemeselected", true);
            }
            editor.commit();
            showThemeDialog();

        }


        Intent intent = getIntent();
        // True only when the launching intent carries this extra.
        boolean isFromAfter = intent.getBooleanExtra("com.dralavia.wordmixfrench.isfromnotification", false);
        if (isFromAfter) {
            SharedPreferences mPrefs = getSharedPreferences("Scores", MODE_PRIVATE);
            long lastRewardTime = mPrefs.getLong("com.dralavia.wordmixfrench.lastrewardtime", 0);
            long currentRewardTime = System.currentTimeMillis();
            long milliSecondDiff = currentRewardTime - lastRewardTime;
            // A day is 86,400,000 ms, and integer division truncates: 30 hours gives 1 and the
            // hint is credited, while 20 hours gives 0 and only the "Double Reward" log appears,
            // with seconds elapsed. The default of 0 for the last reward time means the first
            // notification launch always qualifies.
            long dayDiff = milliSecondDiff / ((1000 * 60 * 60 * 24));
            if (dayDiff >= 1) {
                showToast(R.drawable.lampsm, "You have got 1 free hint", false);
                // Removes the extra from this activity's intent, so later getIntent reads in this
                // instance see false; the next log line shows this.
                intent.removeExtra("com.dralavia.wordmixfrench.isfromnotification");
                Log.i("Notification : ", "isFromAfter = " + intent.getBooleanExtra("com.dralavia.wordmixfrench.isfromnotification", false));
                // Credits the hint, cancels the notification by its id, and then stores now as the
                // last reward time with apply, which writes asynchronously.
                new HintRewardGiver(this.getApplicationContext()).giveHints(1);
                NotificationManager mNotificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
                if (mNotificationManager != null) {
                    mNotificationManager.cancel(RewardReceiver.NOTIFICATION_ID);
                }
                SharedPreferences.Editor editor = mPrefs.edit();
                editor.putLong("com.dralavia.wordmixfrench.lastrewardtime", currentRewardTime);
                editor.apply();
            } else {
                Log.i("Notification : ", "Double Reward " + (milliSecondDiff / 1000));
            }

        }


        playButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                boolean is_continue_new;
                Intent intent;
                // Reads the continue flag from "Scores" on every tap, so a value stored since the
                // menu opened is used. Both branches open WordMix and pass the flag through as the
                // same extra.
                SharedPreferences mainActivityPreferences = MenuActivity.this.getSharedPreferences("Scores", Context.MODE_PRIVATE);
                is_continue_new = mainActivityPreferences.getBoolean("com.dralavia.wordmixfrench.is.continue_new", false);
                Log.i("ON_RESUME", is_continue_new + "");
                if (is_continue_new) {
                    intent = new Intent(MenuActivity.this, WordMix.class);
                    is_continue_new = true;
                } else {

                    intent = new Intent(MenuActivity.this, WordMix.class);
                }
                intent.putExtra("com.dralavia.wordmixfrench.is.continue_new", is_continue_new);


                MenuActivity.this.startActivity(intent);

            }
        });


        rate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                RateAppDialog raitingDialog = new RateAppDialog();
                // showing dialog
                raitingDialog.show(getFragmentManager(), "rateDialog");

            }
        });

        gameSettings.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Settings open inside WordMix, which the extra asks to show its settings dialog;
                // the activity is started for a result with AppConfig.SETTINGS_REQUESTCODE.
                Intent intent = new Intent(activity, WordMix.class);
                intent.putExtra("com.dralavia.wordmixfrench.needToShowSettingsDialog", true);
                activity.startActivityForResult(intent, AppConfig.SETTINGS_REQUESTCODE);
                Log.i("wmx_dialog_main", "showing");
            }
        });


        leaderboardButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                GooglePlayDialog raitingDialog = new GooglePlayDialog();
                // showing dialog
                raitingDialog.show(getFragmentManager(), "googleplay");

            }
        });

        reward.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showWatchVideoDialog();
            }
        });

        share_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                // Plain-text ACTION_SEND wrapped in a chooser; the analytics event is logged after
                // startActivity returns, using the instance set earlier in onCreate.
                Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);
                sendIntent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=com.dralavia.wordmix");
                sendIntent.setType("text/plain");
                MenuActivity.this.startActivity(Intent.createChooser(sendIntent, "Choose App to Share the game"));
                analytics.logEvent("SHARE_PRESSED", null);
            }
        });

        // The banner is requested only when ads are enabled; onResume also hides the view whenever
        // they are disabled.
        if (AppConfig.adsEnabled) {
            showBanner();
        } else {
            Log.i("wmx", "REMOVE ADS IS ACTIVE");

        }
        // Runs after all views are found and the banner is requested, using the DisplayUtils state
        // set up earlier in onCreate.
        applyLayoutSizes();

        bannerAdView.setAdListener(new AdListener() {

            @Override
            public void i() {
                super.i();
            }
        });

        settingsIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Builds a reset confirmation: the positive button calls AppDataHelper.resetData,
                // and the negative button only dismisses. onResume hides this icon unless the
                // consent location is in the EEA or unknown.
                AlertDialog.Builder builder = new AlertDialog.Builder(MenuActivity.this.activity);
                builder.setMessage(R.string.dialog_message)
                        .setTitle(R.string.dialog_title);
                builder.setPositiveButton(R.string.reset, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        AppDataHelper.resetData(MenuActivity.this);
                    }
                });
                builder.setNegativeButton(R.string.canceleng, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.dismiss();
                    }
                });

                AlertDialog dialog = builder.create();
                dialog.show();
            }
        });


    }


    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {

        super.onResume();
        // Re-reads the window state on every resume; applyLayoutSizes is not rerun here, so the
        // sizes set in onCreate stay.
        DisplayUtils.init(getWindowManager());
        Log.i("wmx_resume", "resume called");


        // When the consent location is known to be outside the EEA, GONE hides the icon and also
        // removes the space it took.
        if (!ConsentInformation.getInstance(getApplicationContext()).isRequestLocationInEeaOrUnknown()) {
            settingsIcon.setVisibility(View.GONE);
        }
        if (!AppConfig.adsEnabled) {
            bannerAdView.setVisibility(View.INVISIBLE);
        }
        // Re-applies the stored theme on every resume, so both a picker choice and the random
        // value stored in onCreate show up.
        preferences = getSharedPreferences(prefsName, prefsMode);
        boolean themeselected = preferences.getBoolean("com.dralavia.wordmixfrench.newthemeselected", false);
        if (themeselected) {
            applyTheme(-2);
        } else {
            applyTheme(-1);
        }

    }

    @Override
    protected void onStart() {
        super.onStart();
        // An implicit action with the default category; scheduleRewardAlarms resolves the matching
        // receivers and arms one alarm for each.
        Intent intent = new Intent("com.dralavia.wordmixfrench.notification");
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        MenuActivity.scheduleRewardAlarms(MenuActivity.this, intent);
    }


}
