// Stand-in for Google Mobile Ads' AdRequest (release-build name t1), which is not served here.
package t1;

public final class AdRequest {
}
