/*
 * Supplies an object picked by the int type: type 0 builds a new zzae on every get call, and any
 * other type returns ValueFactory.of(null).
 */
package unnamed;

import com.google.android.recaptcha.internal.zzae;

import java.util.function.Supplier;

public final class ClientSupplier implements Supplier {
    public static final ClientSupplier DEFAULT = new ClientSupplier(0);
    public final int type;

    public ClientSupplier(int type) {
        this.type = type;
    }

    @Override // java.util.function.Supplier
    public final Object get() {
        switch (this.type) {
            case 0:
                return new zzae();
            default:
                return ValueFactory.of(null);
        }
    }
}
