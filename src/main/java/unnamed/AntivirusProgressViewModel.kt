package unnamed

import androidx.lifecycle.ViewModel

/** The scan progress screen's state, kept across its view's re-creation. */
class AntivirusProgressViewModel : ViewModel() {
    var isScanning = false
    var isScanFinished = false
    var isResultShown = false
}
