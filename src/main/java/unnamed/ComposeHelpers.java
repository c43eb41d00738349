package unnamed;

import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.SkippableUpdater;
import androidx.compose.runtime.Updater;
import androidx.compose.ui.graphics.vector.PathBuilder;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.platform.CompositionLocalsKt;
import androidx.compose.ui.platform.InspectorInfo;
import androidx.compose.ui.platform.ValueElementSequence;
import androidx.compose.ui.platform.ViewConfiguration;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.Dp;

import com.google.android.gms.measurement.internal.zzic;

import kotlin.jvm.functions.Function2;

/**
 * Shared helper snippets for Compose setup, string building and logging.
 */
public abstract class ComposeHelpers {
    /**
     * Values 1 to 18. firstValues(3) returns {1, 2, 3}. A count above 18 makes arraycopy throw,
     * and a negative count fails at allocation.
     */
    public static final int[] SEQUENCE = {1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15, 16, 17, 18};

    /**
     * Evaluated left to right as ((first + second) - third) + fourth.
     */
    public static int addSubtractAdd(int first, int second, int third, int fourth) { return first + second - third + fourth; }
    public static void logToZze(zzic scope, String message) { scope.zzaW().zze().zza(message); }
    /**
     * The product is truncated by integer division before the addition: (7, 3, 2, 1) gives 21 / 2
     * = 10, then 11. A zero third argument throws ArithmeticException.
     */
    public static int multiplyDivideAdd(int first, int second, int third, int fourth) { return first * second / third + fourth; }
    /**
     * Converts 1-based to 0-based (3 becomes 2). A value of 0 throws NullPointerException.
     */
    public static int toOrdinal(int value) { if (value != 0) return value - 1; throw null; }
    public static int[] firstValues(int count) { int[] values = new int[count]; System.arraycopy(SEQUENCE, 0, values, 0, count); return values; }
    /**
     * A value of 0 throws NullPointerException instead of comparing.
     */
    public static boolean valueEquals(int value, int other) { if (value != 0) return value == other; throw null; }
    /**
     * For example, (5, 1, 2, 3) gives (5 - 1) * 2 + 3 = 11.
     */
    public static double subtractScaleAdd(double value, double offset, double scale, double shift) { return (value - offset) * scale + shift; }
    public static int sum(int first, int second, int third, int fourth) { return first + second + third + fourth; }
    /**
     * Order matters: the configuration is set on composer, reusing is enabled on reusingComposer,
     * then updaterComposer is wrapped.
     */
    public static SkippableUpdater setViewConfiguration(ComposeUiNode.Companion companion, Composer composer, ViewConfiguration configuration, Composer reusingComposer, Composer updaterComposer) {
        Updater.set_impl(composer, configuration, companion.getSetViewConfiguration());
        reusingComposer.enableReusing();
        return SkippableUpdater.box_impl(SkippableUpdater.constructor_impl(updaterComposer));
    }
    public static PathBuilder pathFrom(float x, float y) { PathBuilder builder = new PathBuilder(); builder.moveTo(x, y); return builder; }
    public static PathBuilder pathWithLine(float x, float y, float dx, float dy) { PathBuilder builder = new PathBuilder(); builder.moveTo(x, y); builder.lineToRelative(dx, dy); return builder; }
    public static ValueElementSequence setDpProperty(float value, ValueElementSequence properties, String name, InspectorInfo info) { properties.set(name, Dp.box_impl(value)); return info.getProperties(); }
    /**
     * getClass() serves only as a null check, so a null info throws before setName.
     */
    public static ValueElementSequence nameInspector(InspectorInfo info, String name) { info.getClass(); info.setName(name); return info.getProperties(); }
    public static Object startGroupAndGetDensity(Composer composer, int key) { composer.startReplaceableGroup(key); return composer.consume(CompositionLocalsKt.getLocalDensity()); }
    public static String appendInt(int value, String prefix) { return new StringBuilder(prefix).append(value).toString(); }
    public static String concat(String first, String second, String third) { return first + second + third; }
    public static String appendBoolean(String prefix, boolean value) { return new StringBuilder(prefix).append(value).toString(); }
    /**
     * These helpers mutate the passed builder and return its whole content, not just the appended
     * part.
     */
    public static String appendFloatAndChar(StringBuilder builder, float value, char suffix) { builder.append(value); builder.append(suffix); return builder.toString(); }
    public static String appendIntAndChar(StringBuilder builder, int value, char suffix) { builder.append(value); builder.append(suffix); return builder.toString(); }
    /**
     * The passed builder is left unchanged, and the prefix goes before its content.
     */
    public static String prependTo(StringBuilder builder, String prefix) { return new StringBuilder(prefix).append(builder).toString(); }
    public static String appendIntAndString(StringBuilder builder, String suffix, int value) { builder.append(value); builder.append(suffix); return builder.toString(); }
    public static String appendTwo(StringBuilder builder, String first, String second) { builder.append(first); builder.append(second); return builder.toString(); }
    public static String appendFour(StringBuilder builder, String first, String second, String third, String fourth) { builder.append(first); builder.append(second); builder.append(third); builder.append(fourth); return builder.toString(); }
    public static String appendBooleanAndChar(StringBuilder builder, boolean value, char suffix) { builder.append(value); builder.append(suffix); return builder.toString(); }
    /**
     * The layout-direction setter is returned for the caller to apply, not applied here.
     */
    public static Function2 setMeasurePolicyAndDensity(ComposeUiNode.Companion companion, Composer composer, MeasurePolicy policy, Composer densityComposer, Density density) {
        Updater.set_impl(composer, policy, companion.getSetMeasurePolicy());
        Updater.set_impl(densityComposer, density, companion.getSetDensity());
        return companion.getSetLayoutDirection();
    }
    /**
     * The content is invoked before the group starts. The matching end must come later from the
     * caller.
     */
    public static void invokeAndStartGroup(int changed, Action content, SkippableUpdater updater, Composer composer, int key) { content.invoke(updater, composer, changed); composer.startReplaceableGroup(key); }

    /**
     * This closes three groups, then the node, then two more groups. The sequence must mirror the
     * starts exactly, or the composer's group structure becomes unbalanced.
     */
    public static void invokeAndEndGroups(Composer composer, int changed, Function2 content) { content.invoke(composer, changed); composer.endReplaceableGroup(); composer.endReplaceableGroup(); composer.endReplaceableGroup(); composer.endNode(); composer.endReplaceableGroup(); composer.endReplaceableGroup(); }

    public static void logToZzb(zzic scope, String message) { scope.zzaW().zzb().zza(message); }

    public static void logWithThrowable(String prefix, String tag, Throwable error) { com.mbridge.msdk.foundation.tools.q0.b(tag, new StringBuilder(prefix).append(error).toString()); }

    public static void appendThree(StringBuilder builder, String first, String second, String third) { builder.append(first); builder.append(second); builder.append(third); }

    public static int[] getAppWidgetIds(Context context, Class providerClass, AppWidgetManager manager) {
        int[] ids = manager.getAppWidgetIds(new ComponentName(context, providerClass));
        // Null check only, so a null result throws here instead of reaching callers.
        ids.getClass();
        return ids;
    }

}
