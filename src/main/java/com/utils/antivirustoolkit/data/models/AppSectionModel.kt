/*
 * Room entity for the sections table: one row per section name, with a nullable alert count and
 * timestamps.
 */
package com.utils.antivirustoolkit.data.models

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "sections")
data class AppSectionModel(
    @PrimaryKey val section: String,
    var alertCount: Int?,
    val lastIssued: Long?,
    val lastFixed: Long?
)
