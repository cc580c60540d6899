/*
 * Shares one dispatcher, so work sent through it never runs concurrently.
 */
package com.ixrebex

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

abstract class DispatchersProvider {
    companion object {
        // IO 调度器上并行度为 1 的调度器
        val dispatcher = Dispatchers.IO.limitedParallelism(1)
    }
}
