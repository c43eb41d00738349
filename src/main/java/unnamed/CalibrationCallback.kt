/*
 * Every member has an empty default body, so each screen overrides only the callbacks its
 * calibration fires, and the others do nothing.
 */
package unnamed

/**
 * A calibration's callback. The light and step screens' progress listeners take the progress and the
 * finished calibration (onProgress, startCalibration); the proximity and step screens take the start
 * and the detection (onStart, onRotateZDetect). Each implements the members it needs.
 */
interface CalibrationCallback {
    fun onProgress(value: Int) {}

    fun startCalibration() {}

    fun onStart() {}

    fun onRotateZDetect() {}
}
