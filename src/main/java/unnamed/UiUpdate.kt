/*
 * Copies the activity's scan maps into the shared MainViewModel, and must run on the main thread
 * because LiveData.value may only be set there.
 */
package unnamed

import androidx.lifecycle.ViewModelProvider

/**
 * Publishes a finished scan on the main thread: kind 1 the junk categories (MainViewModel.cleanResult),
 * kind 0 the file categories keyed by FileSection (MainViewModel.junkList).
 */
class UiUpdate(private val activity: ActivityContext, private val kind: Int) : Runnable {
    override fun run() {
        val mainViewModel = ViewModelProvider(activity)[MainViewModel::class.java]
        if (kind == 1) {
            // The copy is fresh, so later changes to junkMap don't reach the observers.
            mainViewModel.cleanResult.value = HashMap(activity.junkMap)
        } else {
            mainViewModel.junkList.value = activity.folderMap.entries.associateTo(HashMap()) {
                // uppercase() does not depend on the locale; a key that names no FileSection
                // constant makes valueOf throw.
                FileSection.valueOf(it.key.uppercase()) to it.value
            }
        }
    }
}
