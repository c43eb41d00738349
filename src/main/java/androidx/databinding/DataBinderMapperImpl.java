/*
 * Lives in androidx.databinding so it can reach ViewDataBinding.mapBindings, which it passes
 * through unchanged, and so that the class name DataBindingUtil loads resolves to it.
 */
package androidx.databinding;

import android.util.SparseIntArray;
import android.view.View;

/**
 * The mapper DataBindingUtil loads by name: it hands every layout on to the app's own mapper, and
 * lends that mapper ViewDataBinding's view mapping, which only this package may call.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.utils.antivirustoolkit.DataBinderMapperImpl());
    }

    public static Object[] mapBindings(DataBindingComponent bindingComponent, View root, int numBindings,
            ViewDataBinding.IncludedLayouts includes, SparseIntArray viewsWithIds) {
        return ViewDataBinding.mapBindings(bindingComponent, root, numBindings, includes, viewsWithIds);
    }
}
