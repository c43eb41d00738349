/*
 * Supplier that always returns the single object it was given, with value equality. Two instances
 * are equal when their objects are equal under ObjectsUtil.equal, and hashCode hashes that same
 * object.
 */
package unnamed;

import java.io.Serializable;
import java.util.Arrays;

public final class InstanceSupplier implements Supplier2, Serializable {
    public final Object instance;

    @Override
    public final Object get() {
        return this.instance;
    }

    @Override
    public final int hashCode() {
        // Arrays.hashCode of a one-element array gives 31 plus the element's hash, or 31 for a
        // null instance, so a null instance hashes without error.
        return Arrays.hashCode(new Object[]{this.instance});
    }

    @Override
    public final String toString() {
        return "Suppliers.ofInstance(" + String.valueOf(this.instance) + ")";
    }

    public InstanceSupplier(Object instance) {
        this.instance = instance;
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof InstanceSupplier)) {
            return false;
        }
        InstanceSupplier instanceSupplier = (InstanceSupplier) obj;
        return ObjectsUtil.equal(this.instance, instanceSupplier.instance);
    }
}
