package unnamed

/**
 * The scan client's callback side, implemented by the scan progress screen. The stand-in client runs
 * no scan, so nothing is called on it.
 */
interface ScanProgressListener
