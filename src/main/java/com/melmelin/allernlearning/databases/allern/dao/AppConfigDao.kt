/*
 * Stores the app config row, replacing any row with the same key, exposes it as observable
 * LiveData and clears the table.
 */
package com.melmelin.allernlearning.databases.allern.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.melmelin.allernlearning.databases.allern.entity.Configs

@Dao
interface AppConfigDao {
    @Insert(onConflict =  OnConflictStrategy.REPLACE  )
    suspend fun insert(appConfig: Configs?):Long

    //Room will return a null if no config is saved
    @Query("SELECT * from app_configs")
    fun getAppConfigs():LiveData<Configs?>

    /**
     * Not suspend, so Room runs it on the calling thread, and it must be called off the main
     * thread.
     */
    @Query("DELETE FROM app_configs")
    fun delete()

}
