package unnamed;

import kotlinx.coroutines.Job;

/**
 * Adds no members to Job.
 */
public interface sz extends Job {
}
