package unnamed

import java.io.File
import java.io.FileFilter
import java.util.regex.Pattern

/** Accepts the CPU entries "cpu0", "cpu1", ... of /sys/devices/system/cpu (AppUtils2.countCpuCores passes kind 0). */
class CpuFileFilter(val kind: Int) : FileFilter {
    override fun accept(file: File): Boolean = Pattern.matches("cpu[0-9]+", file.name)
}
