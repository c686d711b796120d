/*
 * Top-level helpers that show a MaterialDialog titled success, error or info with the given
 * message and an OK button, a long Snackbar on a view, or a yes/cancel confirmation. Each call
 * builds and shows a new dialog and keeps nothing between calls.
 */
package com.melmelin.allernlearning.ui

import android.content.Context
import android.view.View
import com.afollestad.materialdialogs.MaterialDialog
import com.google.android.material.snackbar.Snackbar
import com.melmelin.allernlearning.R

fun displaySuccessDialog(context: Context, message: String) {
    MaterialDialog(context).show {
        title(R.string.text_success)
        message(text = message)
        positiveButton(R.string.text_ok)
    }
}

fun displayErrorDialog(context: Context, message: String) {
    MaterialDialog(context).show {
        title(R.string.text_error)
        message(text = message)
        positiveButton(R.string.text_ok)
    }
}

fun displayInfoDialog(context: Context, message: String) {
    MaterialDialog(context).show {
        title(R.string.text_info)
        message(text = message)
        positiveButton(R.string.text_ok)
    }
}

fun displaySnackBar(context: Context, view: View, message: String) {
    Snackbar.make(view, message, Snackbar.LENGTH_LONG).show()
}

fun areYouSureDialog(context: Context, message: String, callback: AreYouSureCallback) {
    MaterialDialog(context).show {
        title(R.string.are_you_sure)
        message(text = message)
        // The callback runs from a button click after areYouSureDialog has returned, so callers
        // must react in the callback, not wait for an answer.
        negativeButton(R.string.text_cancel) { callback.cancel() }
        positiveButton(R.string.text_yes) { callback.proceed() }
    }
}
