/*
 * Shows a full-screen store dialog listing five hint packs, each as a row plus a price button. A
 * theme flag read from shared preferences picks the skin, and all sizes come from the screen
 * width. onCreateDialog inflates the layout, creates the PurchaseManager, makes the rows visible
 * and then calls applyLayout. applyLayout picks the drawables through setTheme, sizes every view
 * and wires each row and button to launchPurchaseFlow with its index. The id arrays and background
 * arrays are parallel: index i in each names the same pack, in the same order as the purchase
 * manager's product list.
 */
package app.purchase;

import android.app.Dialog;
import android.app.DialogFragment;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dralavia.wordmixfrench.AppConfig;
import com.dralavia.wordmixfrench.R;

import e6.DisplayUtils;

public class BuyCoinsDialog extends DialogFragment implements View.OnClickListener {

    /**
     * Set by setTheme and read by applyLayout; being static, the last theme applied is shared by
     * every instance of the dialog.
     */
    private static int dialogBackground;
    private static int closeButtonBackground;
    private static String PREFS_NAME = "SETTINGS";

    /**
     * Parallel arrays indexed by pack position 0 to 4; applyLayout walks all of them using the
     * length of hintLayoutIds, so any shorter array would throw ArrayIndexOutOfBoundsException.
     */
    private static final int[] hintLayoutIds = {
        R.id.hint10_layout,
        R.id.hint25_layout,
        R.id.hint50_layout,
        R.id.hint100_layout,
        R.id.hint250_layout
    };

    private static final int[] itemIds = {
        R.id.item1,
        R.id.item2,
        R.id.item3,
        R.id.item4,
        R.id.item5
    };

    private static final int[] buttonIds = {
        R.id.button099,
        R.id.button199,
        R.id.button299,
        R.id.button499,
        R.id.button999
    };



    /// theme backgrounds
    private static int [] oldCoinBackgrounds = {
       R.drawable.coins_099_old_button,
       R.drawable.coins_199_old_button,
       R.drawable.coins_299_old_button,
       R.drawable.coins_499_old_button,
       R.drawable.coins_999_old_button
    };


    private static int [] oldHintBackgrounds = {
            R.drawable.hints_10,
            R.drawable.hints_25,
            R.drawable.hints_50,
            R.drawable.hints_100,
            R.drawable.hints_250
    };





    /**
     * Start as zero-filled arrays of the right length; setTheme replaces both references with the
     * old or new drawable arrays before applyLayout reads them.
     */
    private static int[] buttonBackgrounds = new int[oldCoinBackgrounds.length];
    private static int[] hintBackgrounds = new int[oldHintBackgrounds.length];



    private static int [] newCoinBackgrounds ={
      R.drawable.new_coins_099,
      R.drawable.new_coins_199,
      R.drawable.new_coins_299,
      R.drawable.new_coins_499,
      R.drawable.new_coins_999
    };


    private static int [] newHintBackgrounds = {
            R.drawable.new_hints_10,
            R.drawable.new_hints_25,
            R.drawable.new_hints_50,
            R.drawable.new_hints_100,
            R.drawable.new_hints_250
    };



    /// FIELDS
    private Dialog dialog;
    private  PurchaseManager buyer;
    private boolean loaded = false;




    public View.OnClickListener clickListener;
    SharedPreferences preferences;
    private int prefsMode = Context.MODE_PRIVATE;


    /**
     * Must run after setContentView, since every findViewById here targets the inflated dialog
     * layout. On a 1080-pixel-wide screen the dialog is 918 wide and 1193 tall (918 × 1.3), and
     * the top bar height and close button width are both 119.
     */
    private void applyLayout() {
        // -1 selects the old skin and -2 the new one; setTheme only tests for -2, so any other
        // value gives the old skin.
        int theme = -1;
        preferences = getActivity().getSharedPreferences(PREFS_NAME, prefsMode);
        if (preferences.getBoolean("com.dralavia.wordmixfrench.newthemeselected",false)){
            theme = -2;
        }

        setTheme(theme);
        // Reloads the cached metrics so screenWidth reflects the current display before any size
        // is derived from it.
        DisplayUtils.loadMetrics(getActivity().getWindowManager());

        int dialogWidth = (int)(DisplayUtils.screenWidth() * 0.85F);
        int dialogHeight = (int)((float)dialogWidth * 1.3F);

        View mainLayout = this.dialog.findViewById(R.id.mainLayout);
        View topLayout = this.dialog.findViewById(R.id.topLayout);
        View closeButton = this.dialog.findViewById(R.id.closeButton);

        RelativeLayout.LayoutParams mainParams = (RelativeLayout.LayoutParams)mainLayout.getLayoutParams();
        RelativeLayout.LayoutParams topParams = (RelativeLayout.LayoutParams)topLayout.getLayoutParams();
        RelativeLayout.LayoutParams closeParams = (RelativeLayout.LayoutParams)closeButton.getLayoutParams();

        mainParams.width = dialogWidth;
        mainParams.height = dialogHeight;
        
        topParams.height = dialogHeight / 10;
        closeParams.width = dialogHeight / 10;

        // background
        this.dialog.findViewById(R.id.mainLayout).setBackgroundResource(dialogBackground);
        TextView marketText = (TextView)this.dialog.findViewById(R.id.marketTextView);
        RelativeLayout.LayoutParams marketParams = (RelativeLayout.LayoutParams)marketText.getLayoutParams();
        // Bottom margin scales with dialog height: 1193 / 19.5 gives 61.
        marketParams.bottomMargin = (int)((float)dialogHeight / 19.5F);
        marketText.setTextSize(DisplayUtils.scaledTextSize(getActivity().getWindowManager(), 30));

        // hint buttons -> layout sizes
        int itemWidth = (int)((float)dialogWidth / 1.25F);
        // Rows keep a 5.6:1 shape, so a 734-wide row is 131 tall. For a 1193-high dialog the
        // first-row margin is 205 and the gap between rows is 26.
        int itemHeight = (int)((float)itemWidth / 5.6F);
        int firstItemMargin = (int)((float)dialogHeight / 5.8F);
        int itemMargin = (int)((float)dialogHeight / 45.0F);

        for (int i = 0; i < hintLayoutIds.length; i++) {

            this.dialog.findViewById(hintLayoutIds[i]).getLayoutParams().width = itemWidth;
            this.dialog.findViewById(hintLayoutIds[i]).getLayoutParams().height = itemHeight;

            // set theme -> background
            this.dialog.findViewById(itemIds[i]).setBackgroundResource(hintBackgrounds[i]);
            this.dialog.findViewById(buttonIds[i]).setBackgroundResource(buttonBackgrounds[i]);

            // set theme -> margins
            ((RelativeLayout.LayoutParams)this.dialog.findViewById(hintLayoutIds[i]).getLayoutParams()).topMargin = itemMargin;

            // Copied into a local so each anonymous listener captures its own pack index, which
            // the changing loop variable could not provide.
            int position = i;
            // set theme -> handlers
            if (i == hintLayoutIds.length) {
                this.dialog.findViewById(hintLayoutIds[i]).setOnClickListener(this.clickListener);
                this.dialog.findViewById(buttonIds[i]).setOnClickListener(clickListener);
            } else {
                // buy the item at this position
                this.dialog.findViewById(hintLayoutIds[i]).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The index goes straight to PurchaseManager.PRODUCT_IDS, so the row order
                        // here decides which product is bought.
                        BuyCoinsDialog.this.buyer.launchPurchaseFlow(position);
                    }
                });

                this.dialog.findViewById(buttonIds[i]).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        BuyCoinsDialog.this.buyer.launchPurchaseFlow(position);
                    }
                });
            }
        }

        ((RelativeLayout.LayoutParams)this.dialog.findViewById(hintLayoutIds[0])
          .getLayoutParams()).topMargin = firstItemMargin;

        // close button
        this.dialog.findViewById(R.id.closeButton).setBackgroundResource(closeButtonBackground);
        ((Button)this.dialog.findViewById(R.id.closeButton)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismisses only while showing, so a repeated tap does nothing. It also clears the
                // app-wide buyDialogShown flag.
                if (BuyCoinsDialog.this.dialog.isShowing()) {
                    BuyCoinsDialog.this.dialog.dismiss();
                    AppConfig.buyDialogShown = false;
                    BuyCoinsDialog.this.onDismissed();
                }
            }
        });
    }


    private void onDismissed() {
    }


    /**
     * Forces all five rows visible; onCreateDialog calls it before applyLayout.
     */
    public void showHintButtons() {
        for (int layoutId : hintLayoutIds) {
            this.dialog.findViewById(layoutId).setVisibility(View.VISIBLE);
        }
    }


    @Override
    public void onClick(View view) {
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        this.dialog = new Dialog(this.getActivity(), android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
        this.dialog.setContentView(R.layout.buy_coins_dialog);
        // Creating a PurchaseManager ends any earlier billing connection, since its client is
        // static in that class.
        this.buyer = new PurchaseManager(this.getActivity());

        //show hint buttons
        this.showHintButtons();
        this.applyLayout();
        return this.dialog;
    }

    @Override
    public void onResume() {
        super.onResume();
        DisplayMetrics dm = new DisplayMetrics();
        this.getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        // Refreshes DisplayUtils metrics whenever the fragment resumes, so they match the current
        // display.
        DisplayUtils.loadMetrics(this.getActivity().getWindowManager());
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    /**
     * Swaps the static background references: -2 gives the new drawables, every other value the
     * old ones. It only affects views styled after it runs, because applyLayout reads these
     * fields.
     */
    public void setTheme(int i) {
        if (i == -2) {
            dialogBackground = R.drawable.new_dialog_body;
            buttonBackgrounds = newCoinBackgrounds;
            hintBackgrounds = newHintBackgrounds;
            closeButtonBackground = R.drawable.new_close_button;

        } else {
            buttonBackgrounds = oldCoinBackgrounds;
            hintBackgrounds = oldHintBackgrounds;
            dialogBackground = R.drawable.buy_coins_dialog_bg;
            closeButtonBackground = R.drawable.old_buttons_close;
        }
    }
}
