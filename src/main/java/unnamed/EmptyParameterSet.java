/*
 * Represents a parameter set with no entries: it reports itself empty and valid, gives the shared
 * EmptyNameSet as its names, and equals any ParameterSet whose isEmpty() is true, not only this
 * singleton.
 */
package unnamed;

import java.util.Set;

import kotlin.jvm.functions.Function2;

public final class EmptyParameterSet implements ParameterSet {
    public static final EmptyParameterSet INSTANCE = new EmptyParameterSet();

    @Override
    public final boolean equals(Object obj) {
        return (obj instanceof ParameterSet) && ((ParameterSet) obj).isEmpty();
    }

    @Override
    public final void forEachEntry(Function2 block) {
        // Iteration goes through DefaultsHelper.forEach with this set.
        DefaultsHelper.forEach(this, block);
    }

    @Override
    public final Set getNames() {
        return EmptyNameSet.INSTANCE;
    }

    @Override
    public final boolean isEmpty() {
        return true;
    }

    @Override
    public final boolean isValid() {
        return true;
    }

    @Override
    public final String toString() {
        return "Parameters " + EmptyNameSet.INSTANCE;
    }
}
