/*
 * Declares the Room database for LocalContact and Group at schema version 3, with Converters
 * handling column types Room cannot store directly.
 */
package com.simplemobiletools.commons.databases

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters

import com.simplemobiletools.commons.models.contacts.Group
import com.simplemobiletools.commons.models.contacts.LocalContact

import unnamed.SchemaMigration

@Database(entities = [LocalContact::class, Group::class], version = 3)
@TypeConverters(value = [unnamed.Converters::class])
abstract class ContactsDatabase : RoomDatabase() {

    /**
     * The init block runs once, when the companion object is first initialized, and constructs one
     * SchemaMigration for each version step.
     */
    companion object {

        // Schema migrations 1 -> 2 and 2 -> 3
        init {
            SchemaMigration(1, 2, 0)
            SchemaMigration(2, 3, 1)
        }
    }
}
