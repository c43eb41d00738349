/*
 * Holds direct references to the views of the fragment_file_manager_details layout, assigned once
 * in the constructor and never replaced. The fragment and its callbacks reach the buttons, search
 * view, list and loading indicator through these fields instead of looking views up. The section
 * and viewModel variables are stored through abstract setters, so a subclass supplies that
 * handling; inflate is the way to create an instance from the layout.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.utils.antivirustoolkit.R;

/**
 * The file list of one section as FileManagerDetailsFragment and its callbacks see it: the toolbar with
 * search, the selection toolbar, the sort and folder chips, the list and its loading indicator.
 */
public abstract class FileManagerDetailsBinding extends BaseDataBinding {
    public final LinearLayout toolbarLayout;
    public final ImageButton backButton;
    /** The title, bound to section. */
    public final TextView titleView;
    public final SearchView searchView;
    public final TextView closeButton;
    /**
     * Holds the cancel, select-all, copy, move, share and delete buttons shown during selection
     * mode.
     */
    public final LinearLayout selectionToolbar;
    public final TextView cancelButton;
    public final TextView selectAllButton;
    public final TextView copyButton;
    public final TextView moveButton;
    public final TextView shareButton;
    public final TextView deleteButton;
    public final FrameLayout sortButton;
    public final LinearLayout sortContainer;
    public final TextView sortText;
    public final TextView clearSortButton;
    public final FrameLayout filterButton;
    public final LinearLayout countBadge;
    public final TextView countText;
    public final RecyclerView recyclerView;
    public final ProgressBar loadingView;
    /**
     * Java default null until setSection stores a value.
     */
    protected FileSection section;
    /**
     * Java default null until setViewModel stores a value.
     */
    protected FileManagerViewModel viewModel;

    public FileManagerDetailsBinding(DataBindingComponent bindingComponent, View root, LinearLayout toolbarLayout,
            ImageButton backButton, TextView titleView, SearchView searchView,
            TextView closeButton, LinearLayout selectionToolbar, TextView cancelButton, TextView selectAllButton,
            TextView copyButton, TextView moveButton, TextView shareButton, TextView deleteButton,
            FrameLayout sortButton, LinearLayout sortContainer, TextView sortText, TextView clearSortButton,
            FrameLayout filterButton, LinearLayout countBadge, TextView countText, RecyclerView recyclerView,
            ProgressBar loadingView) {
        super(bindingComponent, root, 1);
        this.toolbarLayout = toolbarLayout;
        this.backButton = backButton;
        this.titleView = titleView;
        this.searchView = searchView;
        this.closeButton = closeButton;
        this.selectionToolbar = selectionToolbar;
        this.cancelButton = cancelButton;
        this.selectAllButton = selectAllButton;
        this.copyButton = copyButton;
        this.moveButton = moveButton;
        this.shareButton = shareButton;
        this.deleteButton = deleteButton;
        this.sortButton = sortButton;
        this.sortContainer = sortContainer;
        this.sortText = sortText;
        this.clearSortButton = clearSortButton;
        this.filterButton = filterButton;
        this.countBadge = countBadge;
        this.countText = countText;
        this.recyclerView = recyclerView;
        this.loadingView = loadingView;
    }

    /**
     * Must be called before the title can show a section.
     */
    public abstract void setSection(FileSection section);

    public abstract void setViewModel(FileManagerViewModel viewModel);

    /**
     * attachToRoot works as in LayoutInflater: true adds the inflated view to root at once.
     */
    public static FileManagerDetailsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_file_manager_details, root, attachToRoot);
    }
}
