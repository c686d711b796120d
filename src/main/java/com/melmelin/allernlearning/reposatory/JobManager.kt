package com.melmelin.allernlearning.reposatory

import kotlinx.coroutines.Job

/**
 * Keeps one running job per method name: a new job cancels the previous one of the same name.
 */
open class JobManager(private val className: String) {

    private val jobs: HashMap<String, Job> = HashMap()

    fun addJob(methodName: String, job: Job) {
        cancelJob(methodName)
        jobs[methodName] = job
    }

    private fun cancelJob(methodName: String) {
        jobs.remove(methodName)?.cancel()
    }

    fun cancelActiveJobs() {
        for (methodName in jobs.keys.toList()) {
            cancelJob(methodName)
        }
    }
}
