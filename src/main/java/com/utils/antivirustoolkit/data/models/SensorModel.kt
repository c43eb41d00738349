/*
 * Room entity for the sensors table: one row per sensor name, with a nullable status and
 * timestamps.
 */
package com.utils.antivirustoolkit.data.models

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "sensors")
data class SensorModel(
    @PrimaryKey val sensor: String,
    var isOk: Boolean?,
    val lastIssued: Long?,
    var lastFixed: Long?
)
