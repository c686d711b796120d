/*
 * Dagger map-key annotation for multibound entries keyed by a ListenableWorker subclass; only
 * functions may carry it.
 */
package com.melmelin.allernlearning.di.dashboard.keys

import androidx.work.ListenableWorker
import dagger.MapKey
import kotlin.reflect.KClass

@Retention(AnnotationRetention.RUNTIME)
@MapKey
@Target(
    AnnotationTarget.FUNCTION
)
annotation class WorkerKey(val value: KClass<out ListenableWorker>)
