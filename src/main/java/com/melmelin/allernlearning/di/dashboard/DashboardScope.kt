/*
 * Scope annotation placed on dashboard providers and on DashboardComponent itself.
 */
package com.melmelin.allernlearning.di.dashboard

import javax.inject.Scope
import kotlin.annotation.AnnotationRetention

@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class DashboardScope //one instance per DashboardComponent
