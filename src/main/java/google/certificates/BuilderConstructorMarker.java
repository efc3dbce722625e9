package google.certificates;

// Marks ApiKey.Builder's constructor; only null is passed.
public final class BuilderConstructorMarker {
}
