package com.melmelin.allernlearning.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.melmelin.allernlearning.di.login.LoginScope
import javax.inject.Inject
import javax.inject.Provider

/**
 * Builds ViewModels from the map the component hands in: the entry for the class asked for, or
 * else the first entry whose class is a subtype of it.
 */
@LoginScope
class LoginViewModelFactory
@Inject constructor(
    private val creators: Map<Class<out ViewModel>, @JvmSuppressWildcards Provider<ViewModel>>
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        val creator = creators[modelClass]
            ?: creators.entries.firstOrNull { modelClass.isAssignableFrom(it.key) }?.value
            ?: throw IllegalArgumentException("unknown model class $modelClass")
        @Suppress("UNCHECKED_CAST")
        return creator.get() as T
    }
}
