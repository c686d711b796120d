package com.melmelin.allernlearning.databases

import android.content.Context
import android.util.Log
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException

/**
 * Singleton that copies a database file from an external path
 * to the application's internal database path.
 */
class DatabaseCopier private constructor() {

    private fun copyDatabase(
        context: Context?,
        databaseName: String,
        sourcePath: String
    ) {
        // Throws NullPointerException when context is null. The database name is resolved inside
        // the app's own database directory.
        val dbPath: File = context!!.getDatabasePath(databaseName)

        // Make sure we have a path to the file
        dbPath.parentFile?.mkdirs()

        // Replace any existing database with an empty file
        dbPath.delete()
        // After the delete the file is normally gone, so an empty file is created. This call is
        // outside the try, so an IOException here reaches the caller.
        if (!dbPath.exists()) {
            dbPath.createNewFile()
        }


        try {
            FileInputStream(File(sourcePath)).use { myInput ->

                // Open the empty db as the output stream
                FileOutputStream(dbPath).use { myOutput ->

                    // Transfer bytes from the input file to the output file
                    val buffer = ByteArray(DEFAULT_BUFFER_SIZE)
                    var length: Int
                    // read returns -1 at end of stream, so the loop stops there. Each pass writes only the
                    // bytes actually read.
                    while (myInput.read(buffer, 0, buffer.size)
                            .also { length = it } > 0
                    ) {
                        myOutput.write(buffer, 0, length)
                    }

                    // The streams are closed by use, also when the copy fails
                    myOutput.flush()
                }
            }
        } catch (e: IOException) {
            // A failed copy leaves no empty or truncated database behind, and the caller gets the
            // error.
            Log.d(TAG, "Failed to open file", e)
            e.printStackTrace()
            dbPath.delete()
            throw e
        }

    }

    /**
     * The JVM builds Holder on first access to INSTANCE, so the instance is created once, even
     * across threads.
     */
    private object Holder {
        val INSTANCE = DatabaseCopier()
    }

    companion object {
        private var appContext: Context? = null
        private val TAG = DatabaseCopier::class.java.simpleName
        /**
         * Every call overwrites appContext and returns the same shared instance.
         */
        fun getInstance(context: Context?): DatabaseCopier {
            appContext = context
            return Holder.INSTANCE
        }
    }
}
