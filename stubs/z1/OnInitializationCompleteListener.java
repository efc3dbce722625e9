// Stand-in for Google Mobile Ads' OnInitializationCompleteListener (release-build name z1), not served here.
package z1;

public interface OnInitializationCompleteListener {
    void onInitializationComplete(InitializationStatus initializationStatus);
}
