/*
 * Applies one of six conversions picked by type. Types 0, 1 and 2 call a MaterialDynamicColors
 * method on a DynamicScheme, 3 passes a String to an mbridge helper, 4 lower-cases a String, and
 * any other type upper-cases it.
 */
package unnamed;

import com.google.android.material.color.utilities.DynamicScheme;
import com.google.android.material.color.utilities.MaterialDynamicColors;

import java.util.function.Function;

public final class ValueMapper2 implements Function {
    public final int type;

    public ValueMapper2(int type) {
        this.type = type;
    }

    @Override
    public final Object apply(Object value) {
        // A value of the wrong class makes the cast throw ClassCastException.
        switch (type) {
            case 3:
                return com.mbridge.msdk.config.dynamic.binddata.wrapper.a.b((String) value);
            case 4:
                // Uses the default locale, so results can differ by device locale, as in Turkish
                // casing of I.
                return ((String) value).toLowerCase();
            case 0:
                return MaterialDynamicColors.W1((DynamicScheme) value);
            case 1:
                return MaterialDynamicColors.P1((DynamicScheme) value);
            case 2:
                return MaterialDynamicColors.h1((DynamicScheme) value);
            default:
                return ((String) value).toUpperCase();
        }
    }
}
