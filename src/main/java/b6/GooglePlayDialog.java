/*
 * Builds a two-button AlertDialog. The positive button reuses RateAppDialog.openStorePage, so both
 * dialogs lead to the same store page. The negative button has no listener, so it only dismisses.
 */
package b6;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.os.Bundle;

import com.dralavia.wordmixfrench.R;

/**
 * The leaderboard is kept by Google Play Games: this says so, and its button opens the game's Google Play
 * page. Cancel closes.
 */
public class GooglePlayDialog extends DialogFragment {

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AlertDialog.Builder(getActivity())
                .setMessage(R.string.leaderboard_message)
                .setPositiveButton(R.string.open_google_play, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        // The activity is looked up when the button is pressed, while the fragment
                        // is attached and its dialog is showing.
                        RateAppDialog.openStorePage(getActivity());
                    }
                })
                .setNegativeButton(R.string.canceleng, null)
                .create();
    }
}
