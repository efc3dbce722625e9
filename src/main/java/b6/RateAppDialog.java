/*
 * Builds the rate prompt as an AlertDialog. It also holds the one helper that opens the game's
 * store page, which GooglePlayDialog calls as well. Later has no listener, so it only dismisses.
 */
package b6;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.dralavia.wordmixfrench.R;

/**
 * Asks the player to rate the game. Rate opens its Google Play page, Later closes.
 */
public class RateAppDialog extends DialogFragment {

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AlertDialog.Builder(getActivity())
                .setMessage(R.string.rate_message)
                .setPositiveButton(R.string.rate, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        openStorePage(getActivity());
                    }
                })
                .setNegativeButton(R.string.later, null)
                .create();
    }

    // Opens the game's page on Google Play.
    static void openStorePage(Context context) {
        // The id comes from the running package name rather than a fixed string, so the link
        // always matches the installed app. Callers pass their activity, so no new-task flag is
        // added.
        context.startActivity(new Intent(Intent.ACTION_VIEW,
                Uri.parse("https://play.google.com/store/apps/details?id=" + context.getPackageName())));
    }
}
