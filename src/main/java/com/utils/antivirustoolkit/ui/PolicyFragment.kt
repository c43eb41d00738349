/*
 * Shows the privacy policy screen. onCreateView inflates the data-bound layout and pads its root
 * by the status and navigation bar heights. onViewCreated then wires the back button, sets the
 * title, and fills the text view with HTML read from the raw privacy resource.
 */
package com.utils.antivirustoolkit.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.text.HtmlCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.utils.antivirustoolkit.R
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.io.InputStream
import unnamed.AppUtils
import unnamed.ButtonClickListener
import unnamed.FragmentPolicyBinding
import unnamed.MainViewModel
import unnamed.PolicyViewModel

class PolicyFragment : Fragment() {

    /**
     * Assigned in onCreateView and read in onViewCreated, so it must not be used before the view
     * is inflated.
     */
    lateinit var binding: FragmentPolicyBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_policy, container, false)

        val policyViewModel = ViewModelProvider(this)[PolicyViewModel::class.java]
        val mainViewModel = ViewModelProvider(requireActivity())[MainViewModel::class.java]

        binding.lifecycleOwner = this

        AppUtils.setupSystemBars(requireActivity())
        // Top and bottom padding keep the content from sitting under the system bars set up on the
        // line above.
        binding.root.setPadding(
            0,
            AppUtils.getStatusBarHeight(requireActivity()),
            0,
            AppUtils.getNavigationBarHeight(requireActivity())
        )

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.backButton.setOnClickListener(ButtonClickListener(this, 16))
        binding.titleText.text = "Privacy Policy"

        val textView = binding.policyText
        val inputStream: InputStream = resources.openRawResource(R.raw.privacy)
        val outputStream = ByteArrayOutputStream()

        try {
            var byte = inputStream.read()
            // read() returns one byte per call and -1 at end of stream, which ends the loop.
            while (byte != -1) {
                outputStream.write(byte)
                byte = inputStream.read()
            }
            inputStream.close()
        } catch (e: IOException) {
            e.printStackTrace()
        }
        // Decodes the collected bytes with the platform default charset; after an IOException it
        // holds only what was read before the failure.
        val html = outputStream.toString()
        textView.text = HtmlCompat.fromHtml(html, HtmlCompat.FROM_HTML_MODE_LEGACY)
    }
}
