/*
 * Static helpers that join strings; the private constructor stops instances from being made.
 */
package unnamed;

/** Joins the parts of the messages and names the code builds. */
public final class MessageFormatter {
    private MessageFormatter() {
    }

    /** The message followed by the value it reports. */
    public static String concat(Object value, String message) {
        // The value comes after the message, the reverse of the parameter order: (5, "Count: ")
        // gives "Count: 5".
        return message + value;
    }

    /** A resource name of one text variant: ("notification_battery_title", 2) gives "notification_battery_title_type_2". */
    public static String format(int variant, String base, String separator) {
        return base + separator + variant;
    }
}
