/*
 * Names the outcomes a running feature can report; only calibration success exists.
 */
package unnamed

/** The state of the running feature, kept in MainViewModel.calibrationState. */
enum class FeatureState {
    CALIBRATION_SUCCEEDED
}
