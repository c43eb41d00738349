/*
 * One class serves several roles chosen by kind; the accessors cast value to what their role
 * holds, so they fit only that kind, and database fails with a ClassCastException on any other.
 */
package unnamed

import androidx.lifecycle.LiveData
import com.utils.antivirustoolkit.data.DataBase
import com.utils.antivirustoolkit.data.models.SensorModel

/**
 * A merged holder: [kind] picks the role, [value] keeps what that role holds. Kind 4 is the app's
 * data repository that the view models take; kind 14 holds the antivirus scan client (ApiClient).
 */
class ValueHolder(@JvmField var value: Any?, @JvmField val kind: Int) {
    /**
     * Starts with no value; value is a var, so it can be filled in later.
     */
    constructor(kind: Int) : this(null, kind)

    /** Kind 4: the app's Room database, in the DatabaseHolder that [value] keeps. */
    val database: DataBase get() = (value as DatabaseHolder).database as DataBase

    /** Kind 4: the stored sensors; the dashboard seeds them while there are none. */
    fun observeAlerts(): LiveData<List<SensorModel>> = database.sensorDao().getAll()
}
