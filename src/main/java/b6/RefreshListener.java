/*
 * Lets a purchase ask a screen to redraw its hint and coin counts.
 */
package b6;

/**
 * An activity that shows the hint or coin count implements this to be told when a purchase changed it.
 */
public interface RefreshListener {
    void refreshHintCount();

    void refreshCoinCount();
}
