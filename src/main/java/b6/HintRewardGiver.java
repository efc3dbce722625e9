/*
 * Adds hints by reading the stored count and writing back the sum, under a key that the tests read
 * back.
 */
package b6;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Adds hints to the player's hint count, kept in the "Scores" preferences.
 */
public class HintRewardGiver {
    public static final String HINTS_KEY = "com.dralavia.wordmixfrench.hintcount";

    private final Context context;

    public HintRewardGiver(Context context) {
        this.context = context;
    }

    public void giveHints(int count) {
        SharedPreferences scores = context.getSharedPreferences("Scores", Context.MODE_PRIVATE);
        // A missing count starts at 0, so giveHints(25) on a fresh install stores 25. apply()
        // writes to disk asynchronously.
        scores.edit().putInt(HINTS_KEY, scores.getInt(HINTS_KEY, 0) + count).apply();
    }
}
