/*
 * A callback with one method, onFailure, which carries no details about the failure.
 */
package unnamed

/** Failure handler of the reCAPTCHA assessment. */
interface FailureCallback {
    fun onFailure()
}
