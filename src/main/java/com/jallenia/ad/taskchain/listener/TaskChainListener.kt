/*
 * Implemented by whoever starts a TaskChain, and it must call nextTask after finishing each task.
 */
package com.jallenia.ad.taskchain.listener

import com.jallenia.ad.taskchain.TaskType

/** Runs the chain's steps ([task]) and learns when all are done ([taskComplete]). */
interface TaskChainListener {
    fun taskComplete()

    fun task(type: TaskType)
}
