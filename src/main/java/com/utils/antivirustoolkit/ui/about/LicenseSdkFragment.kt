/*
 * Lists third-party licenses read from two raw resources, sorted case-insensitively by name, with
 * a search box that filters the list by name or group id. onViewCreated parses the metadata and
 * license streams through LicenseParser, keeps the sorted result in licenses, and hands a mutable
 * copy to LicenseAdapter. Each query change rebuilds a filtered list from licenses and pushes it
 * through updateData. Tapping an entry passes its license text to showLinkedTextDialog, which
 * colours web addresses and shows the text in a scrolling, selectable dialog.
 */
package com.utils.antivirustoolkit.ui.about

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.text.style.URLSpan
import android.text.util.Linkify
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ScrollView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.core.graphics.toColorInt
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.utils.antivirustoolkit.R
import unnamed.AppUtils
import unnamed.LicenseAdapter
import unnamed.LicenseEntry
import unnamed.LicenseParser
import unnamed.LicenseSdkBinding
import unnamed.MainViewModel
import unnamed.Feature

class LicenseSdkFragment : Fragment() {

    /**
     * Assigned in onCreateView before onViewCreated reads it.
     */
    lateinit var binding: LicenseSdkBinding
    lateinit var adapter: LicenseAdapter
    /**
     * Holds the full sorted list, and every search filters from it, so clearing the query brings
     * back all entries.
     */
    var licenses: List<LicenseEntry> = emptyList()

    companion object {
        fun showLinkedTextDialog(context: Context, title: String, text: String) {
            val spannableString = SpannableString(text)
            // Adds a URLSpan over each web address found; the colouring loop and link clicks both
            // depend on these spans.
            Linkify.addLinks(spannableString, Linkify.WEB_URLS)

            // Each URLSpan gets a colour span over the same range. EXCLUSIVE_EXCLUSIVE stops that
            // span from growing when text is inserted at its edges.
            val urlSpans = spannableString.getSpans(0, spannableString.length, URLSpan::class.java)
            urlSpans.forEach { span ->
                val start = spannableString.getSpanStart(span)
                val end = spannableString.getSpanEnd(span)
                spannableString.setSpan(
                    ForegroundColorSpan("#1E88E5".toColorInt()),
                    start,
                    end,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }

            val messageView = TextView(context).apply {
                this.text = spannableString
                // These values are raw pixels, not dp, so the padding looks smaller on denser
                // screens.
                setPadding(32, 24, 32, 0)
                setTextIsSelectable(true)
                // LinkMovementMethod makes the URLSpans respond to taps, while selectable text
                // still allows copying.
                movementMethod = LinkMovementMethod.getInstance()
                textSize = 14f
                setTextColor(ContextCompat.getColor(context, R.color.colorTextDark))
            }

            // The ScrollView lets long license text scroll inside the dialog instead of being cut
            // off.
            val scrollView = ScrollView(context).apply {
                addView(messageView)
            }

            // Wraps the context so the builder picks up the dialog style from this theme.
            val themeWrapper = ContextThemeWrapper(context, R.style.Theme_Material3Expressive_Light_Dialog)

            val builder = AlertDialog.Builder(themeWrapper)
                .setTitle(title)
                .setView(scrollView)
                .setPositiveButton("Close", null)

            builder.show()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = LicenseSdkBinding.inflate(inflater, container, false)
        ViewModelProvider(requireActivity())[MainViewModel::class.java]
        binding.lifecycleOwner = this
        binding.headerBar.setItem(Feature.DEVICE_INFO)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        AppUtils.setupSystemBars(requireActivity())
        // Pads the top by the status bar height and the bottom by the navigation bar height, both
        // taken from AppUtils, so the content clears both bars.
        binding.root.setPadding(
            0, AppUtils.getStatusBarHeight(requireActivity()),
            0, AppUtils.getNavigationBarHeight(requireActivity())
        )
        
        Handler(Looper.getMainLooper()).postDelayed({
        }, 100)
        with(binding.headerBar) {
            // Hides the header subtitle, which this screen does not use.
            subtitleView.visibility = View.GONE
            button.setOnClickListener {
                // AboutFragment opened this screen with an activity fragment transaction, not
                // through the nav graph, so Back pops that transaction.
                requireActivity().supportFragmentManager.popBackStack()
            }
        }

        // Load the bundled third-party license data
        val metaStream = resources.openRawResource(R.raw.third_party_license_metadata)
        val licenseStream = resources.openRawResource(R.raw.third_party_licenses)

        try {
            // If parsing throws, the error is printed and licenses keeps its previous value, which
            // is empty on first load, so the list may show nothing.
            licenses = LicenseParser.parse(metaStream, licenseStream)
                .sortedWith(compareBy { it.name.lowercase() })
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // The adapter gets its own mutable copy, so updateData never changes licenses. The lambda
        // ignores its first argument and uses only the license text.
        adapter = LicenseAdapter(licenses.toMutableList()) { _, licenseText ->
            showLinkedTextDialog(requireContext(), "Open Source Licenses", licenseText)
        }

        binding.licenseList.adapter = adapter
        binding.searchView.setOnQueryTextListener(object :
            androidx.appcompat.widget.SearchView.OnQueryTextListener {
            // Returns false on submit, leaving default handling, because filtering already happens
            // on every text change.
            override fun onQueryTextSubmit(query: String?): Boolean = false

            override fun onQueryTextChange(newText: String?): Boolean {
                // A null query becomes empty, and every name contains the empty string, so all
                // entries show. For example, the query "Core" becomes "core" and matches group id
                // "androidx.core".
                val query = newText?.lowercase().orEmpty()
                val filtered = licenses.filter {
                    it.name.lowercase().contains(query) || it.groupId.lowercase().contains(query)
                }.sortedWith(compareBy { it.name.lowercase() })

                adapter.updateData(filtered)
                // Returning true marks the change as handled by this listener.
                return true
            }
        })
    }
}
