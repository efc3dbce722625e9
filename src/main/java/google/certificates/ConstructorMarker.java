package google.certificates;

// Marks ApiKey's constructor; only null is passed.
public final class ConstructorMarker {
}
