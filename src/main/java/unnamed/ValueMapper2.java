package unnamed;

import com.google.android.material.color.utilities.DynamicScheme;
import com.google.android.material.color.utilities.MaterialDynamicColors;

import java.util.function.Function;

public final class ValueMapper2 implements Function {
    public final int type;

    public ValueMapper2(int i) {
        this.type = i;
    }

    @Override
    public final Object apply(Object obj) {
        switch (type) {
            case 3:
                return com.mbridge.msdk.config.dynamic.binddata.wrapper.a.b((String) obj);
            case 4:
                return ((String) obj).toLowerCase();
            case 0:
                return MaterialDynamicColors.W1((DynamicScheme) obj);
            case 1:
                return MaterialDynamicColors.P1((DynamicScheme) obj);
            case 2:
                return MaterialDynamicColors.h1((DynamicScheme) obj);
            default:
                return ((String) obj).toUpperCase();
        }
    }
}
