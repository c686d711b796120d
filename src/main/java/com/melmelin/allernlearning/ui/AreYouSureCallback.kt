package com.melmelin.allernlearning.ui

// send a message to "areYouSureDialog" to
// respond if yes or no is clicked
interface AreYouSureCallback {

    /**
     * proceed() is the yes answer. cancel() is the no answer.
     */
    fun proceed()

    fun cancel()
}
