/*
 * Details-list row of item type 1 that wraps the moment itself, which may be null.
 */
package chat.bithouse.kachi.dynamic.bean

import chat.bithouse.kachi.biz.base.data.dynamic.DynamicBean

class DynamicDetails(val dynamicBean: DynamicBean?) : DynamicDetailsUIState() {
    override val itemType: Int
        get() = 1
}
