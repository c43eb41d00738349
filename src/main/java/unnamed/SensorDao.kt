/*
 * Reads and writes the sensors table through Room: getAll gives a LiveData that Room re-queries
 * whenever the table changes, and insertAll writes rows.
 */
package unnamed

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.utils.antivirustoolkit.data.models.SensorModel

/** Room DAO of the sensor calibration states (table "sensors"). */
@Dao
interface SensorDao {
    @Query("SELECT * FROM sensors")
    fun getAll(): LiveData<List<SensorModel>>

    /**
     * A row whose key already exists is replaced, so saving a sensor again overwrites its previous
     * state. The call blocks, which is why SensorFetch runs it on the IO dispatcher.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(sensors: List<SensorModel>)
}
