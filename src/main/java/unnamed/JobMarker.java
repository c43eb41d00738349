/*
 * Extends the kotlinx coroutines Job interface without adding any members.
 */
package unnamed;

import kotlinx.coroutines.Job;

public interface JobMarker extends Job {
}
