// Stand-in for Google Play services' Api type, which is not served here: the types only.
package z2;

public final class Api {
    private Api() {
    }

    public interface ApiOptions {
    }
}
