/*
 * Loads typefaces from assets once per path and shares them through a process-wide cache.
 */
package com.melmelin.allernlearning.utils

import android.content.Context
import android.graphics.Typeface
import java.util.Hashtable

object CustomTypface {

    private val cache = Hashtable<String, Typeface>()
    fun getTypface(c: Context, assetPath: String): Typeface? {
        // Locking the cache makes check, load and put one step, so two threads never load one path
        // twice.
        synchronized(cache) {
            if (!cache.containsKey(assetPath)) {
                val t: Typeface
                try {
                    t = Typeface.createFromAsset(c.assets,
                            assetPath);
                    cache.put(assetPath, t);
                } catch (e: Exception) {
                    // A failed load is not cached, so a later call for that path tries again.
                    return null;
                }
            }
            return cache.get(assetPath);
        }
    }
}
