/*
 * Room database for app section and sensor records at version 4, with one DAO per entity;
 * exportSchema = false means no schema file is written at build time.
 */
package com.utils.antivirustoolkit.data

import androidx.room.Database
import androidx.room.RoomDatabase

import com.utils.antivirustoolkit.data.models.AppSectionModel
import com.utils.antivirustoolkit.data.models.SensorModel

import unnamed.AppSectionDao
import unnamed.SensorDao

@Database(entities = [AppSectionModel::class, SensorModel::class], version = 4, exportSchema = false)
abstract class DataBase : RoomDatabase() {
    abstract fun sensorDao(): SensorDao
    abstract fun sectionDao(): AppSectionDao
}
