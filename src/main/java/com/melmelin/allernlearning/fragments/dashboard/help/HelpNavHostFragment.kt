/*
 * Hosts a navigation graph whose child fragments are built by the dashboard activity's help
 * factory. create() can place a graph id into the arguments under the key that NavHostFragment
 * reads.
 */
package com.melmelin.allernlearning.fragments.dashboard.help

import android.content.Context
import android.os.Bundle
import androidx.annotation.NavigationRes
import androidx.navigation.fragment.NavHostFragment
import com.melmelin.allernlearning.ui.dashboard.DashboardActivity
import kotlin.jvm.JvmStatic

// NavHostFragment that gives its child fragments the help FragmentFactory
class HelpNavHostFragment : NavHostFragment() {

    override fun onAttach(context: Context) {
        // This is set before super.onAttach so the factory is in place before any child fragment
        // is created or restored. If the host activity is not a DashboardActivity, the cast throws
        // ClassCastException.
        childFragmentManager.fragmentFactory = (activity as DashboardActivity).helpFragmentFactory
        super.onAttach(context)
    }

    companion object {
        /**
         * Create a new HelpNavHostFragment instance
         *
         * @param graphId resourceId of the navigation graph to inflate
         */
        @JvmStatic
        fun create(@NavigationRes graphId: Int = 0): HelpNavHostFragment {
            var bundle: Bundle? = null
            // Zero means no graph. For example, create() leaves arguments null, while create(id)
            // stores id under KEY_GRAPH_ID.
            if (graphId != 0) {
                bundle = Bundle()
                bundle.putInt(KEY_GRAPH_ID, graphId)
            }
            val result = HelpNavHostFragment()
            if (bundle != null) {
                result.arguments = bundle
            }
            return result
        }

        /**
         * This must equal the key NavHostFragment reads its graph id from, or no graph is
         * inflated.
         */
        const val KEY_GRAPH_ID = "android-support-nav:fragment:graphId"
    }
}
