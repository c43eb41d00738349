/*
 * Holds a RecyclerView row's context, its ContextItemBinding and its ContextItemListener; the
 * row's view is the binding's root.
 */
package unnamed;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

public final class ContextViewHolder extends RecyclerView.ViewHolder {
    public static final int DEFAULT_FLAG = 0;
    public final Context context;
    public final ContextItemBinding binding;
    public final ContextItemListener callbacks;

    public ContextViewHolder(Context context, ContextItemBinding binding, ContextItemListener callbacks) {
        super(binding.getRoot());
        // These getClass calls throw NullPointerException on a null argument before any field is
        // set.
        context.getClass();
        binding.getClass();
        callbacks.getClass();
        this.context = context;
        this.binding = binding;
        this.callbacks = callbacks;
    }

}
