/*
 * fail always throws a RuntimeException carrying the message; the class is never instantiated.
 */
package unnamed;

/** Reports a layout root that lacks the tag the data-binding mapper checks. */
public final class ViewTagErrors {
    private ViewTagErrors() {
    }

    public static void fail(String message) {
        throw new RuntimeException(message);
    }
}
