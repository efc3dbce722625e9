// Stand-in for Google Play services' Task type, which is not served here: the type only.
package j4;

public abstract class Task {
}
