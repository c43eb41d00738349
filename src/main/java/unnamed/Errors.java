/*
 * Gathers throw helpers for binding code; neither method ever returns.
 */
package unnamed;

/** Raises the errors of the generated binding and view code. */
public final class Errors {
    private Errors() {
    }

    public static void raise(String message) {
        // Always throws IllegalArgumentException with the given message.
        throw new IllegalArgumentException(message);
    }

    public static void fail(String message) {
        // Always throws IllegalStateException with the given message.
        throw new IllegalStateException(message);
    }
}
