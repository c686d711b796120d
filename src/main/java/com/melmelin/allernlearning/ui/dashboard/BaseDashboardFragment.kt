package com.melmelin.allernlearning.ui.dashboard

import android.content.Context
import androidx.fragment.app.Fragment
import com.melmelin.allernlearning.ui.DataStateChangeListener

/**
 * Base of the dashboard screens. The host activity must implement DataStateChangeListener, which
 * the screens reach through stateChangeListener.
 */
abstract class BaseDashboardFragment : Fragment() {

    lateinit var stateChangeListener: DataStateChangeListener

    /**
     * Called by the host activity on a tab switch, so the screen's pending jobs stop.
     */
    abstract fun cancelActiveJobs()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            stateChangeListener = context as DataStateChangeListener
        } catch (e: ClassCastException) {
        }
    }
}
