package unnamed

import android.os.CountDownTimer
import com.utils.antivirustoolkit.ui.antivirus.progress.AntivirusProgressFragment

/**
 * The scan progress screen's countdown: each second shows the seconds left; at the end the scan is
 * taken as finished.
 */
class ScanCountDownTimer(private val fragment: AntivirusProgressFragment, millis: Long) :
    CountDownTimer(millis, 1000L) {

    override fun onTick(millisUntilFinished: Long) {
        fragment.updateWaitTime(((millisUntilFinished + 999) / 1000).toInt())
    }

    override fun onFinish() {
        fragment.onScanFinished(ArrayList())
    }
}
