package com.telnerio.apputil

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * One cached reply, kept under the request it answers (table caches, key column requestparams).
 */
@Entity(tableName = "caches")
data class CacheEntity(
    @PrimaryKey
    @ColumnInfo(name = "requestparams")
    val key: String,
    @ColumnInfo(name = "value")
    val value: String
)
