/*
 * Shared base for the app's activities, turning UI messages and DataState updates from screens
 * into dialogs, snackbars and progress-bar changes. onDataStateChange moves to the main thread,
 * updates the progress bar, then handles the error event and then the response event, each by its
 * ResponseType. Subclasses supply displayProgressBar, inject and the permission check required by
 * DataStateChangeListener.
 */
package com.melmelin.allernlearning.ui

import android.app.Activity
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.app.AppCompatActivity
import com.melmelin.allernlearning.utils.Utility
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

abstract class BaseActivity : AppCompatActivity(), DataStateChangeListener,
    UICommunicationListener{
    val tag = "SAN"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Utility.adjustFontScale runs right after super.onCreate, on every creation including
        // recreations.
        Utility.adjustFontScale(this)
    }

    /**
     * Toast and Dialog messages both open an info dialog, only SnackBar uses the passed view, and
     * None just logs the text.
     */
    override fun onUIMessageReceived(view: View, uiMessage: UIMessage) {
        when (uiMessage.uiMessageType) {

            is UIMessageType.AreYouSureDialog -> {
                areYouSureDialog(this, uiMessage.message, uiMessage.uiMessageType.callback)
            }

            is UIMessageType.Toast -> {
                displayInfoDialog(this, uiMessage.message)
            }

            is UIMessageType.Dialog -> {
                displayInfoDialog(this, uiMessage.message)
            }
            is UIMessageType.SnackBar -> {
                displaySnackBar(this, view, uiMessage.message)
            }
            is UIMessageType.None -> {
                Log.i(tag, "onUIMessageReceived: ${uiMessage.message}")
            }
        }
    }

    abstract fun displayProgressBar(isLoading: Boolean)

    /**
     * A null dataState is ignored. Launching on Dispatchers.Main lets callers use any thread while
     * UI work stays on the main thread, and GlobalScope leaves that work untied to the activity's
     * lifecycle.
     */
    override fun onDataStateChange(view: View?, dataState: DataState<*>?) {
        dataState?.let {
            GlobalScope.launch(Dispatchers.Main) {
                // The progress bar is updated first and from every state, so loading ends even
                // when an error or response follows.
                displayProgressBar(it.loading.isLoading)
                it.error?.let { errorEvent ->
                    handleStateError(view, errorEvent)
                }
                // Only the response event is used here; the data event inside Data is left to the
                // screens.
                it.data?.let { data ->
                    data.response?.let {
                        handleStateResponse(view, it)
                    }
                }
            }
        }
    }



    /**
     * This acts only when contentIfNotHandled returns content. Toast and SBACKBAR messages are
     * shown only when the view is non-null, a Dialog message is shown either way, and a null
     * message shows nothing.
     */
    private fun handleStateResponse(view: View?, event: Event<Response>) {
        event.contentIfNotHandled?.let {
            when (it.responseType) {
                is ResponseType.Toast -> {
                    it.message?.let { message ->
                        if(view!=null)
                        displaySuccessDialog(this, message)
                    }
                }

                is ResponseType.SBACKBAR -> {
                    it.message?.let { message ->
                        if(view!=null)
                        displaySnackBar(this, view, message)
                    }
                }

                is ResponseType.Dialog -> {
                    it.message?.let { message ->
                        displaySuccessDialog(this, message)
                    }
                }

                is ResponseType.None -> {
                    // Do nothing
                }
            }
        }
    }

    /**
     * Mirrors handleStateResponse, reading type and message from the wrapped response and opening
     * error dialogs instead of success dialogs.
     */
    private fun handleStateError(view: View?, event: Event<StateError>) {
        event.contentIfNotHandled?.let {

            when (it.response.responseType) {
                is ResponseType.Toast -> {
                    it.response.message?.let { message ->
                        if(view!=null)
                        displayErrorDialog(this, message)
                    }
                }

                is ResponseType.SBACKBAR -> {
                    it.response.message?.let { message ->
                        if(view!=null)
                        displaySnackBar(this, view, message)
                    }
                }

                is ResponseType.Dialog -> {
                    it.response.message?.let { message ->
                        displayErrorDialog(this, message)
                    }
                }

                is ResponseType.None -> {
                    // Do nothing
                }
            }
        }
    }

    /**
     * Does nothing when no view has focus; otherwise it hides the keyboard through the focused
     * view's window token.
     */
    override fun hideSoftKeyboard() {
        if (currentFocus != null) {
            val imm: InputMethodManager = getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(currentFocus!!.windowToken, 0)
        }
    }

    /**
     * Subclasses implement this to obtain their dependencies, and BaseActivity never calls it
     * itself.
     */
    abstract fun inject()
}
