/*
 * Caches the default display's metrics in one shared static object, which init or loadMetrics
 * fills, and turns percentages into pixels from it. textSize instead reads fresh metrics on each
 * call.
 */
package e6;

import android.util.DisplayMetrics;
import android.view.WindowManager;

/**
 * Screen sizes for the layout code, read from the default display. Percentages of the width are
 * toPixels, percentages of the height toScaledPixels.
 */
public final class DisplayUtils {
    /**
     * Holds zeros until init or loadMetrics runs, and changes only when they are called again.
     */
    private static final DisplayMetrics metrics = new DisplayMetrics();

    private DisplayUtils() {
    }

    public static void init(WindowManager windowManager) {
        loadMetrics(windowManager);
    }

    public static void loadMetrics(WindowManager windowManager) {
        windowManager.getDefaultDisplay().getMetrics(metrics);
    }

    public static int screenWidth() {
        return metrics.widthPixels;
    }

    public static int screenHeight() {
        return metrics.heightPixels;
    }

    // p percent of the screen width: toPixels(100) is the whole width
    public static int toPixels(int p) {
        return percentOf(screenWidth(), p);
    }

    // p percent of the screen height
    public static int toScaledPixels(float p) {
        // Float math before the cast truncates. On a height of 1920, toScaledPixels(12.5f) is 240.
        return (int) (screenHeight() * p / 100f);
    }

    /**
     * Integer math truncates: percentOf(1079, 33) is 35607 / 100 = 356.
     */
    public static int percentOf(int value, int p) {
        return value * p / 100;
    }

    // The size scaled by the screen's width in dp over 360 dp, so that text keeps its share of the width.
    public static int textSize(WindowManager windowManager, int size) {
        DisplayMetrics current = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(current);
        // size * widthPixels is int math, then divided by density and 360. At 1080 px and density
        // 3 (360 dp), size 20 stays 20. At 1440 px and density 3 (480 dp), 26.67 rounds to 27.
        return Math.round(size * current.widthPixels / current.density / 360f);
    }

    public static int scaledTextSize(WindowManager windowManager, int size) {
        return textSize(windowManager, size);
    }
}
