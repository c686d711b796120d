/*
 * Callbacks screens use to push data states, hide the keyboard and check permissions.
 */
package com.melmelin.allernlearning.ui

import android.view.View

interface DataStateChangeListener {

    fun onDataStateChange(view: View?, dataState: DataState<*>?)

    fun hideSoftKeyboard()

    fun isAllRequestedPermissionGranted(): Boolean

}
