/*
 * A message for the screen paired with how to show it; only the are-you-sure kind carries data,
 * its AreYouSureCallback, so it alone is a class.
 */
package com.melmelin.allernlearning.ui

import android.view.View

data class UIMessage(val message: String, val uiMessageType: UIMessageType)

sealed class UIMessageType {
    class AreYouSureDialog(val callback: AreYouSureCallback) : UIMessageType()
    object Toast : UIMessageType()
    object Dialog : UIMessageType()
    object SnackBar : UIMessageType()
    object None : UIMessageType()
}

interface UICommunicationListener {
    fun onUIMessageReceived(view: View, uiMessage: UIMessage)
}
