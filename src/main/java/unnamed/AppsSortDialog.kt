/*
 * Bottom sheet that offers sort orders for the apps list. It builds nine options in three groups,
 * each a heading flagged true followed by its two directions flagged false. It passes them, with
 * the current order and itself as listener, to AppsSortAdapter. A chosen order goes to the
 * listener, and the sheet then closes. The style is set in onCreate, before the dialog itself is
 * built.
 */
package unnamed

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.utils.antivirustoolkit.R
import com.utils.antivirustoolkit.ui.MainActivity

class AppsSortDialog(
    private val sortType: SortOrder,
    private val listener : FileManagerDetailsCallback
) : BottomSheetDialogFragment(),
    SortOptionsListener {

    /**
     * Set in onCreateView and first read in onViewCreated, which runs after it.
     */
    private lateinit var binding: AppsSortBinding
    private lateinit var adapter  : AppsSortAdapter
    /**
     * Each pair holds an order and a flag marking it as a group heading rather than a selectable
     * direction.
     */
    private val sortOptions = ArrayList<Pair<SortOrder, Boolean>>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialog)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.setOnShowListener(DialogShowListener(this, 7))
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater,R.layout.dialog_apps_sort, container, false)
        return binding.root
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        try {
            (requireActivity() as MainActivity)
        }catch (exception : Exception){
            exception.printStackTrace()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        try {
            requireActivity() as MainActivity
        }catch (exception : Exception) {
            exception.printStackTrace()
        }
        // Order matters: each heading comes just before its two directions, for example NAME, then
        // NAME_AZ, then NAME_ZA.
        sortOptions.add(Pair(SortOrder.NAME,true))
        sortOptions.add(Pair(SortOrder.NAME_AZ,false))
        sortOptions.add(Pair(SortOrder.NAME_ZA,false))
        sortOptions.add(Pair(SortOrder.SIZE,true))
        sortOptions.add(Pair(SortOrder.SIZE_MAX_MIN,false))
        sortOptions.add(Pair(SortOrder.SIZE_MIN_MAX,false))
        sortOptions.add(Pair(SortOrder.TIME,true))
        sortOptions.add(Pair(SortOrder.TIME_MAX_MIN,false))
        sortOptions.add(Pair(SortOrder.TIME_MIN_MAX,false))
        adapter = AppsSortAdapter(sortOptions,this@AppsSortDialog,sortType)
        binding.recyclerView.adapter = adapter

        // The close button dismisses the sheet without calling the listener.
        binding.btnClose.setOnClickListener{
            dismiss()
        }
    }

    /** A row was chosen: the order goes to the file list (FileManagerDetailsCallback kind 6). */
    override fun onSortSelected(order: SortOrder) {
        // The order reaches the listener before dismiss, so the choice is delivered even while the
        // sheet is closing.
        listener(order)
        dismiss()
    }
}
