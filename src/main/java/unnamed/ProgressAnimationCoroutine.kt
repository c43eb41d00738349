package unnamed

import com.utils.antivirustoolkit.ui.splash.SplashFragment
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay

suspend fun SplashFragment.animateProgress(startTime: Long, loadingTask: Job) {
    val duration = 3000
    val delayTime = 20L
    var progress = 0f

    delay(delayTime)

    while (true) {
        val elapsed: Long = System.currentTimeMillis() - startTime

        // After loading ends, each 20 ms tick closes a fifth of the gap to 100, for example 50
        // becomes 60.
        if (loadingTask.isCompleted) {
            val current = progress
            progress = (100 - current) / 5 + current
        } else {
            // Time-based until loading ends: 1500 ms of 3000 gives 50, held at 99 so it never
            // looks complete early.
            progress = ((elapsed.toFloat()) / duration) * 100
            if (progress > 99) {
                progress = 99f
            }
        }

        binding.progressView.progress = progress

        // The fifths never reach 100 in float steps (they stall at 99.999985), so a tenth short
        // of it ends the loop and the line below shows 100.
        if (progress >= 99.9f) {
            break
        }
        delay(delayTime)
    }

    binding.progressView.progress = 100f
}
