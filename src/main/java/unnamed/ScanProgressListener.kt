package unnamed

/**
 * The scan client's callback side, implemented by the scan progress screen. The client in stubs/ runs
 * no scan, so nothing is called on it.
 */
interface ScanProgressListener
