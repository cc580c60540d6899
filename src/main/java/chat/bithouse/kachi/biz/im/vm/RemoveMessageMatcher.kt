/*
 * Predicate matching any XMessage equal to the message given at construction.
 */
package chat.bithouse.kachi.biz.im.vm

import chat.bithouse.kachi.biz.im.data.XMessage

private class RemoveMessageMatcher(private val message: XMessage) {
    operator fun invoke(item: XMessage): Boolean = item == message
}
