/*
 * Parses /proc/cpuinfo line by line into a map of underscore-joined keys to trimmed values,
 * renaming the model line's key.
 */
package unnamed

import java.io.File

/** The CPU details of /proc/cpuinfo, key to value (the device info screen's CPU row). */
object CpuInfoUtils {
    fun getCpuInfo(): HashMap<String?, String?> {
        val cpuDetails: HashMap<String?, String?> = HashMap<String?, String?>()
        val cpuInfoFile = File("/proc/cpuinfo")
        // The whole file is read at once; an IOException from readLines is not caught and reaches
        // the caller.
        val lines: List<String> = cpuInfoFile.readLines(Charsets.UTF_8)
        for (line in lines) {
            // Trailing empty pieces are dropped, so "key:" lines and lines without a colon
            // give one piece and are skipped. Only the text between the first and second colon
            // is kept as the value.
            val parts = line.split(":".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
            if (parts.size > 1) {
                // Example: "model name\t: ARMv8" trims to "model name", becomes key "model_name",
                // and gives value "ARMv8".
                var key = parts[0].trim { it <= ' ' }.replace(" ", "_")
                var value = parts[1].trim { it <= ' ' }
                // Only model_name is renamed, to cpu_model; every other key is stored as it reads.
                if (key == "model_name") {
                    key = "cpu_model"
                    // Later lines overwrite earlier ones with the same key, so with several
                    // processors listed the last one's values remain.
                    cpuDetails.put(key, value)
                } else {
                    cpuDetails.put(key, value)
                }
            }
        }
        // The map is empty when no line has text on both sides of a colon.
        return cpuDetails
    }
}
