// Stand-in for Google Mobile Ads' InitializationStatus (release-build name z1), which is not served here.
package z1;

public final class InitializationStatus {
}
