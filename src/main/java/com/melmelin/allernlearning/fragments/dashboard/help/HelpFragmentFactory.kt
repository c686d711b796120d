/*
 * FragmentFactory for the help screens, one per dashboard scope. It overrides no method, so
 * fragments come from the default reflective instantiate.
 */
package com.melmelin.allernlearning.fragments.dashboard.help

import androidx.fragment.app.FragmentFactory
import androidx.lifecycle.ViewModelProvider
import com.melmelin.allernlearning.di.dashboard.DashboardScope
import javax.inject.Inject

@DashboardScope
class HelpFragmentFactory
@Inject constructor(
    private val viewModelFactory: ViewModelProvider.Factory
): FragmentFactory()
