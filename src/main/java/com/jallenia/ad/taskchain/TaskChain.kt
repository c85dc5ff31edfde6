/*
 * Holds one step list and one listener at a time: setTask must come first, startTask begins at
 * index 0, and each step given to the listener is answered by nextTask with that same step.
 */
package com.jallenia.ad.taskchain

import android.app.Activity
import com.jallenia.ad.taskchain.listener.TaskChainListener

/**
 * Runs start-up steps one after another. An ad step is run here: the ad SDK is not part of this
 * build, so it shows no ad and the chain goes on. Other steps go to the listener, which calls
 * [nextTask] when its step is done.
 */
object TaskChain {
    private var tasks: List<TaskType> = emptyList()
    private var listener: TaskChainListener? = null

    fun setTask(activity: Activity, tasks: List<TaskType>, listener: TaskChainListener) {
        // A copy, so later changes to the caller's list do not alter the running chain.
        this.tasks = tasks.toList()
        this.listener = listener
    }

    fun startTask(activity: Activity) = run(activity, 0)

    /** [done] is finished: runs the step after it. */
    fun nextTask(activity: Activity, done: TaskType) = run(activity, tasks.indexOf(done) + 1)

    private fun run(activity: Activity, index: Int) {
        // Past the end, or with an empty list, the chain ends; for example steps [PRIVACY]
        // followed by nextTask(PRIVACY) gives index 1 and finishes.
        val type = tasks.getOrNull(index) ?: return finish()
        if (type == TaskType.INTERSTITIAL_1) run(activity, index + 1) else listener?.task(type)
    }

    private fun finish() {
        listener?.taskComplete()
        // Cleared so that a later finish or step reaches no listener.
        listener = null
    }
}
