/*
 * Adapts a Kotlin lambda to Runnable, and run just calls the lambda.
 */
package com.opensource.svgaplayer

class MainThreadRunnable(
    private val block: () -> Unit
) : Runnable {
    override fun run() {
        block()
    }
}
