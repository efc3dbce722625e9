package com.dralavia.wordmixfrench;

import android.app.Activity;

/**
 * The game screen. This part of the program only starts it.
 */
public class WordMix extends Activity {
}
