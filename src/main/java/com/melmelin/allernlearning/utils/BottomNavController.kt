package com.melmelin.allernlearning.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.util.Log
import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.navigation.ActivityNavigator
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.melmelin.allernlearning.R
import com.melmelin.allernlearning.application.BaseApplication
import com.melmelin.allernlearning.fragments.dashboard.home.DashboardNavHostFragment
import com.melmelin.allernlearning.fragments.dashboard.profile.ProfileNavHostFragment
import com.melmelin.allernlearning.fragments.dashboard.support.SupportNavHostFragment
import com.melmelin.allernlearning.ui.dashboard.CodeScannerActivity
import com.melmelin.allernlearning.ui.dashboard.videoview.YoutubePlayerActivity

/**
 * Each in-container menu item gets its own nav host fragment, tagged with the item id.
 * navigationBackStack records the order items were visited, so back can return through them.
 */
class BottomNavController(
    val context: Context,
    @IdRes val containerId: Int,
    @IdRes val appStartDestinationId: Int,
    private val graphChangeListener: OnNavigationGraphChanged?
) {

    private val TAG: String = "SAN"
    lateinit var activity: Activity
    lateinit var fragmentManager: FragmentManager

    // back stack. all the id's will be just menu item id (R.id.blah)
    lateinit var navigationBackStack: BackStack

    lateinit var navItemChangeListener: OnNavigationItemChanged

    /**
     * Only an Activity context sets these fields, and the cast also requires a FragmentActivity.
     * With any other context they stay unset and first use throws.
     */
    init {
        if (context is Activity) {
            activity = context
            fragmentManager = (activity as FragmentActivity).supportFragmentManager
        }
    }


    /**
     * Must run before onNavigationItemSelected or onBackPressed, since both read
     * navigationBackStack. With no previous stack, it starts holding only the start destination.
     */
    fun setupBottomNavigationBackStack(previousBackStack: BackStack?) {
        navigationBackStack = if (previousBackStack != null) {
            previousBackStack
        } else {
            BackStack.of(appStartDestinationId)
        }
    }


    fun clearAllBackStack() {
        navigationBackStack.clear()
    }


    /**
     * @return Boolean= true if the item's nav host fragment was put into the container,
     *                  false if the item opened another activity instead.
     */
    fun onNavigationItemSelected(menuItemId: Int = navigationBackStack.last()): Boolean {
        // With no argument the last item in the back stack is shown again, which is how
        // onBackPressed shows the previous item.
        var transactionSucessful = false

        // the base fragment should be tagged with the item id
        when (menuItemId) {
            // Help and scan open separate activities and leave navigationBackStack and the
            // listeners untouched, so the method returns false for them.
            R.id.nav_help -> {
                val youtubeExtras = Bundle()
                val navigation = ActivityNavigator(context)
                navigation.navigate(navigation
                    .createDestination()
                    .setIntent(Intent(context, YoutubePlayerActivity::class.java))
                    , youtubeExtras, null, null)

                (activity.application as BaseApplication).releaseDashboardComponent()
            }
            R.id.nav_scan -> {
                val extras = Bundle().apply {
                    putBoolean("view", true)
                    putBoolean("AutoFocus", true)
                }
                val navigation = ActivityNavigator(context)
                navigation.navigate(
                    navigation
                        .createDestination()
                        .setIntent(Intent(context, CodeScannerActivity::class.java)),
                    extras, null, null
                )
                // Scan finishes this activity, while help keeps it open; both release the
                // dashboard component.
                activity.finish()
                //we release the current component as we are already destroying the activity by starting the new one
                (activity.application as BaseApplication).releaseDashboardComponent()
            }
            else -> {
                // Get the fragment you want
                // If not, we will just inflate a new one from navigation graph.
                val fragment =
                    fragmentManager.findFragmentByTag(menuItemId.toString()) ?: createNavHost(menuItemId)

                // Reusing the fragment found by tag keeps its inner navigation state. The tag
                // passed to replace is what lets a later selection find it again.
                fragmentManager.beginTransaction()
                    .setCustomAnimations(
                        R.anim.fade_in,
                        R.anim.fade_out,
                        R.anim.fade_in,
                        R.anim.fade_out
                    )
                    .replace(containerId, fragment, menuItemId.toString())
                    .addToBackStack(null)
                    .commit()

                // moveLast drops the earlier copy of the id so each item appears once: [home,
                // profile] then selecting home gives [profile, home].
                navigationBackStack.moveLast(menuItemId)
                transactionSucessful = true
                // setOnItemNavigationChanged must have been called first, or this throws.
                navItemChangeListener.onItemChanged(menuItemId)
                graphChangeListener?.onGraphChange()

            }
        }
        return transactionSucessful
    }


    /**
     * Any menu id other than profile and contact us gets the dashboard graph.
     */
    private fun createNavHost(menuItemId: Int): Fragment {
        // 1. find graph id from menu item.
        // 2. create new navigation host accordingly.
        val navGraphId = when (menuItemId) {
            R.id.nav_home -> R.navigation.dashboard_graph
            R.id.nav_profile -> R.navigation.profile_graph
            R.id.nav_contact_us -> R.navigation.support_graph
            else -> R.navigation.dashboard_graph
        }

        return when (navGraphId) {
            R.navigation.support_graph -> {
                SupportNavHostFragment.create(R.navigation.support_graph)
            }
            R.navigation.profile_graph -> {
                ProfileNavHostFragment.create(R.navigation.profile_graph)
            }
            R.navigation.dashboard_graph -> {
                DashboardNavHostFragment.create(R.navigation.dashboard_graph)
            }
            else -> {
                DashboardNavHostFragment.create(R.navigation.dashboard_graph)
            }
        }

    }


    fun onBackPressed() {
        // the nav host fragment currently in the container
        val navHostFragment = fragmentManager.findFragmentById(containerId)!!
        val navController = navHostFragment.findNavController()

        // pop inside the current nav host while it holds more than its start entries
        if (navController.backStack.size > 2) {
            navController.popBackStack()
        } else {
            // With more than one item visited, drop the current one and show the one before it:
            // [home, profile] becomes [home] and home is shown.
            if (navigationBackStack.size > 1) {
                Log.d(TAG, "logInfo: BNC: backstack size > 1")
                // pop back outmost navigation stack
                navigationBackStack.removeLast()
                onNavigationItemSelected()
            } else {
                // not yet on the starting destination.
                if (navigationBackStack.last() != appStartDestinationId) {
                    // A lone item that is not the start destination is swapped for the start
                    // destination, so back reaches it before the activity closes.
                    Log.d(TAG, "logInfo: BNC: start != current")
                    // remove the current fragment from the stack
                    navigationBackStack.removeLast()
                    // go back to the start destination
                    navigationBackStack.add(0, appStartDestinationId)
                    onNavigationItemSelected()
                } else {
                    // Reached only when the sole remaining item is the start destination.
                    Log.d(TAG, "logInfo: BNC: FINISH")
                    activity.finish()
                }
            }
        }
    }


    /**
     * Wraps the lambda so onNavigationItemSelected can call it after every in-container switch.
     */
    fun setOnItemNavigationChanged(listener: (itemId: Int) -> Unit) {
        navItemChangeListener = object : OnNavigationItemChanged {
            override fun onItemChanged(itemId: Int) {
                listener.invoke(itemId)
            }
        }
    }

    /**
     * A helper class to create a back stack for the [BottomNavController].
     */
    class BackStack : ArrayList<Int>(), Parcelable {

        /**
         * Throws IndexOutOfBoundsException on an empty stack.
         */
        fun removeLast() =
            removeAt(size - 1)

        /**
         * Removes by value, not by index, and only the first match.
         */
        fun moveLast(item: Int) {
            remove(item)
            add(item)
        }

        companion object {


            @JvmField
            val CREATOR: Parcelable.Creator<BackStack> = object : Parcelable.Creator<BackStack> {
                override fun createFromParcel(parcel: Parcel): BackStack? {
                    return if (parcel.readInt() != 0) {
                        of(*parcel.createIntArray()!!)
                    } else {
                        null
                    }
                }

                override fun newArray(size: Int): Array<BackStack?> {
                    return arrayOfNulls(size)
                }
            }

            /**
             * Creates a [BackStack] object from an array.
             */
            fun of(vararg elements: Int): BackStack {
                return BackStack().apply { addAll(elements.toTypedArray()) }
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
            parcel.writeIntArray(toIntArray())
        }
    }

    interface OnNavigationReselectedListener {
        fun onReselectNavItem(navController: NavController, fragment: Fragment)
    }

    interface OnNavigationItemChanged {
        fun onItemChanged(itemId: Int)
    }

    interface OnNavigationGraphChanged {
        fun onGraphChange()
    }
}

/**
 * Joins the bottom navigation view to the controller: a tapped item goes to the controller, a
 * reselected item hands the tab's nav controller and its current screen to the listener, and the
 * item the controller shows (also after back) is marked checked in the view.
 */
fun setUpNavigation(
    bottomNavigationView: BottomNavigationView,
    bottomNavController: BottomNavController,
    onReselectListener: BottomNavController.OnNavigationReselectedListener
) {
    bottomNavigationView.setOnNavigationItemSelectedListener {
        bottomNavController.onNavigationItemSelected(it.itemId)
    }
    bottomNavigationView.setOnNavigationItemReselectedListener {
        val navHost = bottomNavController.fragmentManager.findFragmentByTag(it.itemId.toString())
        navHost?.childFragmentManager?.primaryNavigationFragment?.let { fragment ->
            onReselectListener.onReselectNavItem(navHost.findNavController(), fragment)
        }
    }
    bottomNavController.setOnItemNavigationChanged { itemId ->
        bottomNavigationView.menu.findItem(itemId).isChecked = true
    }
}
