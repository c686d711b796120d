package com.melmelin.allernlearning.databases.allern.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.melmelin.allernlearning.databases.allern.entity.User

/**
 * The user query has no LIMIT. The LiveData holds null while the table is empty and the first row
 * when there are several.
 */
@Dao
interface UserDao {

    /**
     * REPLACE keeps one row per primary key; the returned value is the rowId.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(user: User): Long

    //Room will return a null if no User is saved
    @Query("SELECT * from current_user_table")
    fun getCurrentUserInfo(): LiveData<User?>
}
