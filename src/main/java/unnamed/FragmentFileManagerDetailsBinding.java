/*
 * Binds the file list screen of one section. The public constructor looks up 22 views through
 * mapBindings, and the private one casts each array slot into the base class's fields. setSection
 * (id 7) and setViewModel (id 11) store their values; bind then writes the section title and
 * chooses which toolbar shows. The view model's isSelectionMode LiveData is registered in slot 0,
 * so the binding observes it.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.utils.antivirustoolkit.R;

/**
 * Binding of fragment_file_manager_details: the title follows section, and the selection toolbar
 * replaces the toolbar while viewModel.isSelectionMode is true.
 */
public class FragmentFileManagerDetailsBinding extends FileManagerDetailsBinding {
    public static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        viewsWithIds.put(R.id.toolbarLayout, 2);
        viewsWithIds.put(R.id.backButton, 3);
        viewsWithIds.put(R.id.searchView, 4);
        viewsWithIds.put(R.id.closeButton, 5);
        viewsWithIds.put(R.id.selectionToolbar, 6);
        viewsWithIds.put(R.id.cancelButton, 7);
        viewsWithIds.put(R.id.selectAllButton, 8);
        viewsWithIds.put(R.id.copyButton, 9);
        viewsWithIds.put(R.id.moveButton, 10);
        viewsWithIds.put(R.id.shareButton, 11);
        viewsWithIds.put(R.id.deleteButton, 12);
        viewsWithIds.put(R.id.sortButton, 13);
        viewsWithIds.put(R.id.sortContainer, 14);
        viewsWithIds.put(R.id.sortText, 15);
        viewsWithIds.put(R.id.clearSortButton, 16);
        viewsWithIds.put(R.id.filterButton, 17);
        viewsWithIds.put(R.id.countBadge, 18);
        viewsWithIds.put(R.id.countText, 19);
        viewsWithIds.put(R.id.recyclerView, 20);
        viewsWithIds.put(R.id.loadingView, 21);
    }

    public FragmentFileManagerDetailsBinding(View root, DataBindingComponent bindingComponent) {
        // 22 is the size of the view array: index 0 is the root ConstraintLayout, 1 a TextView
        // with no entry in the id table, and 2 to 21 the views listed above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, null, viewsWithIds));
    }

    /**
     * The casts must follow the layout's order; a view of another type at any index throws
     * ClassCastException during construction.
     */
    private FragmentFileManagerDetailsBinding(DataBindingComponent bindingComponent, View root, Object[] views) {
        super(bindingComponent, root, (LinearLayout) views[2], (ImageButton) views[3], (TextView) views[1],
                (SearchView) views[4], (TextView) views[5], (LinearLayout) views[6], (TextView) views[7],
                (TextView) views[8], (TextView) views[9], (TextView) views[10], (TextView) views[11],
                (TextView) views[12], (FrameLayout) views[13], (LinearLayout) views[14], (TextView) views[15],
                (TextView) views[16], (FrameLayout) views[17], (LinearLayout) views[18], (TextView) views[19],
                (RecyclerView) views[20], (ProgressBar) views[21]);
        ((ConstraintLayout) views[0]).setTag(null);
        titleView.setTag(null);
        setRootTag(root);
        // invalidateAll comes last, after every field and tag is in place, so the first bind sees
        // a complete binding.
        invalidateAll();
    }

    @Override
    public void setSection(FileSection section) {
        this.section = section;
        variableChanged(7);
    }

    @Override
    public void setViewModel(FileManagerViewModel viewModel) {
        this.viewModel = viewModel;
        variableChanged(11);
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        if (variableId == 7) {
            setSection((FileSection) value);
            return true;
        }
        if (variableId == 11) {
            setViewModel((FileManagerViewModel) value);
            return true;
        }
        return false;
    }

    @Override
    protected void bind() {
        // Without a section the title keeps its previous text.
        if (section != null) {
            titleView.setText(section.getTitle());
        }
        LiveData<Boolean> selecting = viewModel == null ? null : viewModel.isSelectionMode();
        updateLiveDataRegistration(0, selecting);
        // A null model, a null LiveData and a null value all count as not selecting, so the normal
        // toolbar shows.
        boolean selectionMode = selecting != null && Boolean.TRUE.equals(selecting.getValue());
        // Exactly one toolbar is visible: true shows selectionToolbar and hides toolbarLayout, and
        // false does the reverse.
        selectionToolbar.setVisibility(selectionMode ? View.VISIBLE : View.GONE);
        toolbarLayout.setVisibility(selectionMode ? View.GONE : View.VISIBLE);
    }
}
