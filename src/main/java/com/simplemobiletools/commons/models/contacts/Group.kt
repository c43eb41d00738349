/*
 * Room entity for a contact group in the groups table; being Serializable lets it travel as a
 * Bundle or Intent extra.
 */
package com.simplemobiletools.commons.models.contacts

import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.Index
import androidx.room.PrimaryKey

import java.io.Serializable

@Entity(indices = [Index(value = ["id"], unique = true)], tableName = "groups")
data class Group(@PrimaryKey val id: Long? = null,
                 var title: String? = null,

                 @Ignore
                 var contactsCount: Int = 0) : Serializable {
}
