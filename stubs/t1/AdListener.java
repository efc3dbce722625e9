// Stand-in for Google Mobile Ads' AdListener (release-build name t1), which is not served here.
package t1;

public abstract class AdListener {
    public void i() {
    }
}
