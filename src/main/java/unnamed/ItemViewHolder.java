/*
 * Holds a RecyclerView row's context, its ItemRowBinding and its callbacks; the row's view is the
 * binding's root, and the ItemRowHandler argument is stored in an ItemRowListener field.
 */
package unnamed;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

public final class ItemViewHolder extends RecyclerView.ViewHolder {
    public static final int DEFAULT_FLAG = 0;
    public final Context context;
    public final ItemRowBinding binding;
    public final ItemRowListener callbacks;

    public ItemViewHolder(Context context, ItemRowBinding binding, ItemRowHandler callbacks) {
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
