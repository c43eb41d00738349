/*
 * Lists the five file categories in display order, each with its title string resource.
 */
package unnamed

import androidx.annotation.StringRes
import com.utils.antivirustoolkit.R

/** The file manager's categories; FolderScanTask fills each under its lower-case name. */
enum class FileSection(@StringRes val title: Int) {
    /**
     * FileSectionAdapter passes the constant's name, so renaming one changes the navigation
     * argument.
     */
    DOWNLOADS(R.string.files_section_downloads),
    IMAGES(R.string.files_section_images),
    VIDEOS(R.string.files_section_videos),
    AUDIO(R.string.files_section_audio),
    DOCUMENTS(R.string.files_section_documents),
}
