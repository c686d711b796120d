/*
 * Keeps one process-wide Room database over five tables, reached through productDao. getInstance
 * returns the cached database and builds one from the given context and name only when none is
 * cached. forceFull first closes and drops the cached database. clearInstance drops the reference
 * without closing it, so the next getInstance builds a new database.
 */
package com.melmelin.allernlearning.databases.product

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import com.melmelin.allernlearning.databases.product.dao.ProductDao
import com.melmelin.allernlearning.databases.product.entity.ContentDetails
import com.melmelin.allernlearning.databases.product.entity.DBInfo
import com.melmelin.allernlearning.databases.product.entity.LevelDetails
import com.melmelin.allernlearning.databases.product.entity.UserActivity
import com.melmelin.allernlearning.databases.product.entity.UserActivitySummary

@Database(entities = [ContentDetails::class, DBInfo::class, LevelDetails::class, UserActivity::class, UserActivitySummary::class], version = 1, exportSchema = false)
abstract class ProductDatabase : RoomDatabase() {

    abstract val productDao: ProductDao

    companion object {
        /**
         * Volatile so that a database built inside the synchronized block is seen by threads that
         * read it outside the lock.
         */
        @Volatile
        private var instance: ProductDatabase? = null

        fun getInstance(context: Context?, dbName: String?, forceFull: Boolean): ProductDatabase {
            // forceFull closes and drops the cached database, so a new one is built from the given
            // context and name.
            if (forceFull) {
                instance?.close()
                instance = null
            }

            // Checks again inside the lock so that two threads passing the first null test build
            // only one database; context and dbName must be non-null here, or the !! throws.
            return instance ?: synchronized(this) {
                instance
                    ?: buildDatabase(context!!, dbName!!).also { instance = it }
            }
        }

        @JvmField
        val MIGRATION_1_2: Migration = object : Migration(1, 2) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // No schema changes between version 1 and 2
            }
        }

        private fun buildDatabase(context: Context, dbname: String) =
            Room.databaseBuilder(context, ProductDatabase::class.java, dbname).addMigrations(MIGRATION_1_2).build()

        fun clearInstance() {
            instance= null;
        }
    }
}
