/*
 * The body is empty, so calling this function has no effect.
 */
package chat.bithouse.kachi.main

internal suspend fun deferredStep12() {
    }
