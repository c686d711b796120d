/*
 * Builds the dashboard home fragments with constructor arguments, which the default reflective
 * FragmentFactory cannot supply. One instance per DashboardScope holds the shared
 * ViewModelProvider.Factory and Glide RequestManager. instantiate hands both to each of the four
 * fragment classes it knows.
 */
package com.melmelin.allernlearning.fragments.dashboard.home

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import androidx.lifecycle.ViewModelProvider
import com.bumptech.glide.RequestManager
import com.melmelin.allernlearning.di.dashboard.DashboardScope
import com.melmelin.allernlearning.ui.dashboard.ChapterSelectionFragment
import com.melmelin.allernlearning.ui.dashboard.ContentSelectionFragment
import com.melmelin.allernlearning.ui.dashboard.DashBoardFragment
import com.melmelin.allernlearning.ui.dashboard.FreeCourseFragment
import javax.inject.Inject

@DashboardScope
class DashboardFragmentFactory
@Inject constructor(
    private val viewModelFactory: ViewModelProvider.Factory,
    private val requestManager: RequestManager
): FragmentFactory() {

    override fun instantiate(classLoader: ClassLoader, className: String): Fragment {
        // Matches the fully qualified class name that the FragmentManager passes, both on first
        // creation and when restoring saved state. The names come from ::class, so renaming or
        // moving a fragment keeps the match.
        return when(className) {

            DashBoardFragment::class.java.name -> {
                DashBoardFragment(viewModelFactory, requestManager)
            }

            ChapterSelectionFragment::class.java.name -> {
                ChapterSelectionFragment(viewModelFactory, requestManager)
            }

            ContentSelectionFragment::class.java.name -> {
                ContentSelectionFragment(viewModelFactory, requestManager)
            }

            FreeCourseFragment::class.java.name -> {
                FreeCourseFragment(viewModelFactory, requestManager)
            }

            else -> {
                // Any other class falls back to the default path, which requires a public
                // no-argument constructor.
                super.instantiate(classLoader, className)
            }

        }
    }
}
