package com.utils.antivirustoolkit.data.models

import androidx.room.Entity

@Entity(tableName = "sections")
data class AppSectionModel(
    val section: String,
    var alertCount: Int?,
    val lastIssued: Long?,
    val lastFixed: Long?
)
