package unnamed;

/** Joins the parts of the messages and names the code builds. */
public final class MessageFormatter {
    private MessageFormatter() {
    }

    /** The message followed by the value it reports. */
    public static String concat(Object value, String message) {
        return message + value;
    }
}
