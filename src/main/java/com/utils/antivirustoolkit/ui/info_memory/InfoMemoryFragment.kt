/*
 * Shows RAM and storage figures. onCreateView sets the binding, a fragment-scoped MemoryViewModel,
 * an activity-scoped MainViewModel, the system bar padding and a StorageStatsHelper. onViewCreated
 * fills the RAM rows at once from memoryManager.memoryInfo and colors the RAM bar by load. A
 * coroutine tied to the view lifecycle then counts installed packages and reads the storage
 * breakdown on the IO dispatcher, and fills the storage rows and bar back on the main thread. The
 * view also refreshes the "WIDGET_RAM_LAST" timestamp once per calendar day. parseMemoryValue
 * turns a size text into a number.
 */
package com.utils.antivirustoolkit.ui.info_memory

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.utils.antivirustoolkit.R
import java.util.Calendar
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.AppUtils
import unnamed.ClickHandler
import unnamed.FragmentInfoMemoryBinding
import unnamed.GradientSegment
import unnamed.MainViewModel
import unnamed.MemoryInfoKey
import unnamed.MemoryStats
import unnamed.MemoryViewModel
import unnamed.Feature
import unnamed.StorageCategory
import unnamed.StorageStatsHelper
import unnamed.WidgetType

class InfoMemoryFragment : Fragment() {

    private lateinit var memoryViewModel: MemoryViewModel
    lateinit var mainViewModel: MainViewModel
    private lateinit var binding: FragmentInfoMemoryBinding
    /**
     * Created in onCreateView and read both in onViewCreated and inside the IO block, so it must
     * exist before the view is created.
     */
    lateinit var memoryManager: StorageStatsHelper
    /**
     * Written inside the IO block and read on the main thread after withContext returns.
     */
    private var memoryStats: MemoryStats? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentInfoMemoryBinding.inflate(inflater, container, false)
        memoryViewModel = ViewModelProvider(this).get(MemoryViewModel::class.java)
        mainViewModel = ViewModelProvider(requireActivity()).get(MainViewModel::class.java)
        binding.lifecycleOwner = this
        AppUtils.setupSystemBars(requireActivity())
        binding.root.setPadding(
            0,
            AppUtils.getStatusBarHeight(requireActivity()),
            0,
            AppUtils.getNavigationBarHeight(requireActivity())
        )
        binding.scanType = Feature.DEVICE_MEMORY
        memoryManager = StorageStatsHelper(requireContext())
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.itemBinding.button.setOnClickListener(ClickHandler(this, 28))
        val memoryInfo = memoryManager.memoryInfo
        binding.tvValue.text = memoryInfo[MemoryInfoKey.PERCENTAGE]
        binding.rowFreeReal.tvName.text = getString(R.string.memory_ram_free)
        binding.rowFreeReal.tvValue.text = memoryInfo[MemoryInfoKey.FREE]

        binding.rowUse.tvName.text = getString(R.string.memory_ram_used)
        binding.rowUse.tvValue.text = memoryInfo[MemoryInfoKey.USED]

        binding.rowTotalReal.tvName.text = getString(R.string.memory_ram_total)
        binding.rowTotalReal.tvValue.text = memoryInfo[MemoryInfoKey.TOTAL]

        binding.rowLowScreenReceived.tvName.text = getString(R.string.memory_ram_low_memory)
        binding.rowLowScreenReceived.tvValue.text = memoryInfo[MemoryInfoKey.LOW_MEMORY]

        binding.rowThreshold.tvName.text = getString(R.string.memory_ram_threshold)
        binding.rowThreshold.tvValue.text = memoryInfo[MemoryInfoKey.THRESHOLD]

        // Strips the '%' and parses, so "63%" gives 63 and a progress of 0.63; a missing entry
        // defaults to 50, and text that is still not an integer makes toInt throw.
        val percentage = memoryInfo[MemoryInfoKey.PERCENTAGE]?.replace("%", "")?.toInt() ?: 50
        val progress = percentage.toFloat() / 100
        // The first two ranges share 0.7, and the first branch wins, so 0.7 takes
        // colorMemoryImages, 0.8 and exactly 0.9 take colorMemoryRam, and 0.95 or a negative value
        // takes colorMemoryApps.
        val color = if (progress in 0.0f..0.7f) {
            requireContext().getColor(R.color.colorMemoryImages)
        } else if (progress in 0.7f..0.9f) {
            requireContext().getColor(R.color.colorMemoryRam)
        } else {
            requireContext().getColor(R.color.colorMemoryApps)
        }
        binding.tvValue.setTextColor(color)
        // The load segment and the grey remainder have weights progress and 1 - progress, which
        // add up to 1, so together they span the bar's full width.
        binding.progress.segments = listOf(
            GradientSegment(color, color, progress),
            GradientSegment(
                Color.parseColor("#F4F6FA"),
                Color.parseColor("#F4F6FA"),
                1 - progress
            ),
        )

        // The installed packages are counted, and the storage volumes read, on the IO dispatcher;
        // the texts are set on the main thread.
        viewLifecycleOwner.lifecycleScope.launch {
            val storage = withContext(
                Dispatchers.IO
            ) {
                memoryStats = MemoryStats(memoryManager.context.packageManager.getInstalledPackages(0).size)
                memoryManager.storageBreakdown
            }
            // The count reads "(0)" if memoryStats was never set.
            binding.tvCountApp.text =
                "(${memoryStats?.totalPackages ?: 0}) ${getString(R.string.text_apps_installed)}"
            binding.sixthMemoryStat.tvName.text = getString(R.string.memory_ram_free)
            binding.sixthMemoryStat.tvValue.text = storage[StorageCategory.FREE]
            binding.seventhMemoryStat.tvName.text = getString(R.string.memory_ram_used)
            binding.seventhMemoryStat.tvValue.text = storage[StorageCategory.USED]
            binding.eighthMemoryStat.tvName.text = getString(R.string.memory_ram_total)
            binding.eighthMemoryStat.tvValue.text = storage[StorageCategory.TOTAL]
            // The used share of the storage, as the RAM bar shows its load.
            val used = (storage[StorageCategory.PERCENTAGE]?.replace("%", "")?.toIntOrNull() ?: 0) / 100f
            // The storage bar keeps one color whatever its share, unlike the RAM bar's load bands.
            val usedColor = requireContext().getColor(R.color.colorMemoryImages)
            binding.storageProgress.segments = listOf(
                GradientSegment(usedColor, usedColor, used),
                GradientSegment(Color.parseColor("#F4F6FA"), Color.parseColor("#F4F6FA"), 1 - used),
            )
        }


        // Refresh the stored timestamp at most once a day; an unset value (-1) is left alone
        if (context == null || AppUtils.getLong(context!!, "WIDGET_RAM_LAST") != -1L) {
            val lastRun = Calendar.getInstance()
            lastRun.timeInMillis =
                context?.let { AppUtils.getLong(it, "WIDGET_RAM_LAST") } ?: 0L
            val now = Calendar.getInstance()
            val today = now[Calendar.DAY_OF_YEAR]
            val lastDay = lastRun[Calendar.DAY_OF_YEAR]
            // A write happens once the calendar day has moved on: a later day of the year, or
            // another year.
            if ((today - lastDay) >= 1 || now[Calendar.YEAR] != lastRun[Calendar.YEAR]) {
                context?.let {
                    AppUtils.putLong(
                        it,
                        "WIDGET_RAM_LAST",
                        Calendar.getInstance().timeInMillis
                    )
                }
                val widgetType = arrayOf(WidgetType.RAM, WidgetType.STORAGE).random()
            }
        }

    }

    companion object {


        /**
         * Removes GB and MB units, in Latin and in Cyrillic spelling, then parses, so "3.5 GB"
         * gives 3.5 and "512 MB" gives 512 with no unit conversion. A comma decimal such as "3,5",
         * or any other leftover text, prints the stack trace and returns 0.
         */
        fun parseMemoryValue(value: String): Float {
            return try {
                val cleanedValue = value
                    .replace("GB", "")
                    .replace("ГБ", "")
                    .replace("MB", "")
                    .replace("МБ", "")
                    .trim()
                cleanedValue.toFloat()
            } catch (e: Exception) {
                e.printStackTrace()
                0f
            }
        }

    }


}
