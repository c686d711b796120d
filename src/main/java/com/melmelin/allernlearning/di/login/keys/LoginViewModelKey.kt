/*
 * Dagger map-key annotation: login bindings tagged with it enter a multibound map keyed by the
 * given ViewModel class.
 */
package com.melmelin.allernlearning.di.login.keys

import androidx.lifecycle.ViewModel
import dagger.MapKey
import kotlin.reflect.KClass

@Retention(AnnotationRetention.RUNTIME)
@MapKey
@MustBeDocumented
@Target(
        AnnotationTarget.FUNCTION,
        AnnotationTarget.PROPERTY_GETTER,
        AnnotationTarget.PROPERTY_SETTER
)
annotation class LoginViewModelKey(val value: KClass<out ViewModel>)
