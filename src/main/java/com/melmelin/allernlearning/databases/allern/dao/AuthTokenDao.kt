/*
 * Saves and reads auth tokens by key, building table and column names from DbContract constants.
 */
package com.melmelin.allernlearning.databases.allern.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.melmelin.allernlearning.databases.allern.DbContract
import com.melmelin.allernlearning.databases.allern.entity.AuthToken

@Dao
interface AuthTokenDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(authToken: AuthToken): Long


    /**
     * Filters the auth token table by the column named in UserEntry.COLUMN_PK, so that name has to
     * exist in the auth token table.
     */
    @Query("Select * FROM ${DbContract.AuthTokenEntry.TABLE_NAME} WHERE ${DbContract.UserEntry.COLUMN_PK} = :pk")
    suspend fun getAuthToken(pk: Int): AuthToken

    /**
     * Blanks the column named by UserEntry.COLUMN_DEVICE_ID for the matching row and returns the
     * count of changed rows. It is not suspend, so callers keep it off the main thread.
     */
    @Query("UPDATE ${DbContract.AuthTokenEntry.TABLE_NAME} SET ${DbContract.UserEntry.COLUMN_DEVICE_ID} = ''  WHERE ${DbContract.UserEntry.COLUMN_PK} = :pk")
    fun updateToken(pk: Int):Int
}
