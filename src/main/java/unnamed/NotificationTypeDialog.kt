/*
 * Sheet about the notification type. It inflates its layout, dims the screen behind it heavily,
 * starts two animations and sends button taps to model. model is a nullable settable field; while
 * it is unset, the back and settings buttons do nothing.
 */
package unnamed

import android.app.Dialog
import android.content.res.Resources
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.utils.antivirustoolkit.R

class NotificationTypeDialog: BaseSheetFragment() {

    var model: ActionCallback? = null
    private lateinit var binding: NotificationTypeBinding

    override fun createView(inflater: LayoutInflater, container: ViewGroup?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_notification_type_e, container, false)
        return binding.root
    }

    override fun onContentViewCreated(view: View) {

    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.apply {
            // An amount of 0.95 makes the content behind the sheet almost fully dark.
            window?.setDimAmount(0.95F)
        }
        return dialog
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val layer = binding.animatedImage
        // Both distances are converted from dp to pixels with the system display density and cut
        // to whole pixels. At density 2.0 they become -400 and 1000.
        ImageAnimator.animateTranslation(
            -(200.0F * Resources.getSystem().displayMetrics.density).toInt().toFloat(),
            (500.0F * Resources.getSystem().displayMetrics.density).toInt(),
            layer
        )
        binding.animationView.run {
            // start is queued on the view's message queue, so it runs after onViewCreated returns
            // rather than during it.
            post {
                start()
            }
        }
        binding.btnBack.setOnClickListener {
            model?.back()
        }
        binding.btnSettings.setOnClickListener {
            model?.onAction(SheetAction.SETTINGS)
        }
    }
}
