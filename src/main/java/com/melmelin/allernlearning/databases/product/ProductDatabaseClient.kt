/*
 * Wraps ProductDatabase in a singleton whose companion keeps the latest context and database name.
 * Every getInstance call overwrites them, so later lookups use whatever was passed last. Both
 * getters delegate to ProductDatabase.getInstance, which ignores those values while a database is
 * cached.
 */
package com.melmelin.allernlearning.databases.product

import android.content.Context

class ProductDatabaseClient  {

    val productDatabase: ProductDatabase
        get() {
             return ProductDatabase.getInstance(context, databaseName,false)
        }

    fun getProductDatabase(isForceFull:Boolean): ProductDatabase {
        return ProductDatabase.getInstance(context, databaseName,isForceFull)
    }

    fun clearInstance(){
        ProductDatabase.clearInstance()
    }

    companion object {
        private var mInstance: ProductDatabaseClient? = null
        private var context: Context? = null
        private var databaseName: String? = null
        @Synchronized
        fun getInstance(mCtx:Context?,dbName:String?): ProductDatabaseClient {
            this.context = mCtx
            this.databaseName = dbName
            if (mInstance == null) {
                mInstance = ProductDatabaseClient()
            }
            return mInstance!!
        }
    }
}
