package com.melmelin.allernlearning.fragments.login

import android.content.Context
import android.os.Bundle
import androidx.annotation.NavigationRes
import androidx.navigation.fragment.NavHostFragment
import com.melmelin.allernlearning.ui.login.AuthActivity
import kotlin.jvm.JvmStatic

// NavHostFragment whose onAttach sets our login FragmentFactory on the child fragment manager
class LoginNavHostFragment : NavHostFragment() {

    override fun onAttach(context: Context) {
        // Must come before super.onAttach, so fragments the navigation graph restores or creates
        // are built by this factory. Throws unless hosted by an AuthActivity.
        childFragmentManager.fragmentFactory = (activity as AuthActivity).launcherFactory
        super.onAttach(context)
    }

    companion object {
        /**
         * Create a new LoginNavHostFragment instance
         *
         * @param graphId resourceId of the navigation graph to inflate or 0 for none
         */
        @JvmStatic
        fun create(@NavigationRes graphId: Int = 0): LoginNavHostFragment {
            var bundle: Bundle? = null
            // With the default of 0, no arguments bundle is attached.
            if (graphId != 0) {
                bundle = Bundle()
                bundle.putInt(KEY_GRAPH_ID, graphId)
            }
            val result = LoginNavHostFragment()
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
