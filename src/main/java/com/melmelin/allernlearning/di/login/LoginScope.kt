/*
 * Dagger scope that caches annotated bindings once per LoginComponent instance.
 */
package com.melmelin.allernlearning.di.login

import javax.inject.Scope

@Retention(AnnotationRetention.RUNTIME)
@Scope
annotation class LoginScope
