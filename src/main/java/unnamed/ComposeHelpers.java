/*
 * Static helpers that append values into strings, compute small integer and double formulas, copy
 * the start of a fixed 1 to 18 sequence, and look up app-widget ids for a provider class. They
 * keep no state. The methods that take a StringBuilder append into the caller's builder, so the
 * builder itself changes as well as the text returned. prependTo is the exception: it builds a new
 * builder and leaves the given one unchanged.
 */
package unnamed;

import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;

/**
 * Shared helper snippets for string building and arithmetic, and the widgets' app-widget ids.
 */
public abstract class ComposeHelpers {
    /**
     * Holds the values 1 to 18, so firstValues can copy at most 18 of them.
     */
    public static final int[] SEQUENCE = {1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15, 16, 17, 18};

    public static int addSubtractAdd(int first, int second, int third, int fourth) { return first + second - third + fourth; }
    /**
     * The multiplication runs before the integer division, which truncates. For example, 7, 3, 2,
     * 1 gives 21 / 2 = 10, plus 1 = 11. A zero third argument throws ArithmeticException.
     */
    public static int multiplyDivideAdd(int first, int second, int third, int fourth) { return first * second / third + fourth; }
    /**
     * Maps 1 to 0 and 5 to 4. A zero value throws NullPointerException instead of returning -1.
     */
    public static int toOrdinal(int value) { if (value != 0) return value - 1; throw null; }
    /**
     * firstValues(3) returns {1, 2, 3}. A count above 18 makes arraycopy throw
     * IndexOutOfBoundsException, and a negative count throws NegativeArraySizeException.
     */
    public static int[] firstValues(int count) { int[] values = new int[count]; System.arraycopy(SEQUENCE, 0, values, 0, count); return values; }
    /**
     * A zero value throws NullPointerException rather than being compared.
     */
    public static boolean valueEquals(int value, int other) { if (value != 0) return value == other; throw null; }
    public static double subtractScaleAdd(double value, double offset, double scale, double shift) { return (value - offset) * scale + shift; }
    public static int sum(int first, int second, int third, int fourth) { return first + second + third + fourth; }
    public static String appendInt(int value, String prefix) { return new StringBuilder(prefix).append(value).toString(); }
    public static String concat(String first, String second, String third) { return first + second + third; }
    public static String appendBoolean(String prefix, boolean value) { return new StringBuilder(prefix).append(value).toString(); }
    public static String appendFloatAndChar(StringBuilder builder, float value, char suffix) { builder.append(value); builder.append(suffix); return builder.toString(); }
    public static String appendIntAndChar(StringBuilder builder, int value, char suffix) { builder.append(value); builder.append(suffix); return builder.toString(); }
    public static String prependTo(StringBuilder builder, String prefix) { return new StringBuilder(prefix).append(builder).toString(); }
    public static String appendIntAndString(StringBuilder builder, String suffix, int value) { builder.append(value); builder.append(suffix); return builder.toString(); }
    public static String appendTwo(StringBuilder builder, String first, String second) { builder.append(first); builder.append(second); return builder.toString(); }
    public static String appendFour(StringBuilder builder, String first, String second, String third, String fourth) { builder.append(first); builder.append(second); builder.append(third); builder.append(fourth); return builder.toString(); }
    public static String appendBooleanAndChar(StringBuilder builder, boolean value, char suffix) { builder.append(value); builder.append(suffix); return builder.toString(); }
    public static void appendThree(StringBuilder builder, String first, String second, String third) { builder.append(first); builder.append(second); builder.append(third); }

    public static int[] getAppWidgetIds(Context context, Class providerClass, AppWidgetManager manager) {
        int[] ids = manager.getAppWidgetIds(new ComponentName(context, providerClass));
        // Throws NullPointerException if the manager returns null, so callers always get a
        // non-null array.
        ids.getClass();
        return ids;
    }

}
