/*
 * Lets transitions look up the moment at a list position, or null.
 */
package chat.bithouse.kachi.dynamic.transition

import chat.bithouse.kachi.biz.base.data.dynamic.DynamicBean

interface DynamicImageSourceAdapter {
    fun getDynamicItem(position: Int): DynamicBean?
}
