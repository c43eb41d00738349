package unnamed

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.RoomDatabase
import androidx.room.Update
import com.utils.antivirustoolkit.data.models.AppSectionModel

/** Room DAO of the dashboard sections (table "sections"); [room] is the database it belongs to. */
@Dao
abstract class AppSectionDao(val room: RoomDatabase) {
    @Query("SELECT * FROM sections")
    abstract fun getAll(): List<AppSectionModel>

    /** Sections already stored keep their alert counts. */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    abstract fun insertAll(sections: List<AppSectionModel>)

    @Update
    abstract fun updateAll(sections: List<AppSectionModel>)
}
