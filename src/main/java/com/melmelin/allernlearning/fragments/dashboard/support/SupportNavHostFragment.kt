package com.melmelin.allernlearning.fragments.dashboard.support

import android.content.Context
import android.os.Bundle
import androidx.annotation.NavigationRes
import androidx.navigation.fragment.NavHostFragment
import com.melmelin.allernlearning.ui.dashboard.DashboardActivity
import kotlin.jvm.JvmStatic

// NavHostFragment whose onAttach sets our support FragmentFactory on the child fragment manager
class SupportNavHostFragment : NavHostFragment() {

    override fun onAttach(context: Context) {
        // Must come before super.onAttach, so fragments the navigation graph restores or creates
        // are built by this factory. Throws unless hosted by a DashboardActivity.
        childFragmentManager.fragmentFactory = (activity as DashboardActivity).supportFragmentFactory
        super.onAttach(context)
    }

    companion object {
        /**
         * Create a new SupportNavHostFragment instance
         *
         * @param graphId resourceId of the navigation graph to inflate or 0 for none
         */
        @JvmStatic
        fun create(@NavigationRes graphId: Int = 0): SupportNavHostFragment {
            var bundle: Bundle? = null
            // With the default of 0, no arguments bundle is attached.
            if (graphId != 0) {
                bundle = Bundle()
                bundle.putInt(KEY_GRAPH_ID, graphId)
            }
            val result = SupportNavHostFragment()
            if (bundle != null) {
                result.arguments = bundle
            }
            return result
        }

        /**
         * NavHostFragment reads the graph id under this exact key; another value leaves the graph
         * unloaded.
         */
        const val KEY_GRAPH_ID = "android-support-nav:fragment:graphId"
    }
}
