/*
 * Groups a flat emoticon list under its categories in emojiMap, tagging each item with ownership
 * and unlock level.
 */
package chat.bithouse.kachi.biz.gift.emoticons.data

import chat.bithouse.kachi.biz.base.data.BizDataInfo
import com.google.gson.annotations.Expose

class EmojiListData:BizDataInfo() {
    var category: List<EmojiCategory>? = null
    var list: List<EmoticonItem>? = null

    @Expose
    var emojiMap: MutableMap<EmojiCategory,List<EmoticonItem>> = mutableMapOf()

    /**
     * Clears and rebuilds emojiMap, matching items to categories by categoryId and changing the
     * same item objects in place.
     */
    fun transformEmojiMap(ownData: EmoticonOwnData?) {
        emojiMap.clear()
        category?.forEachIndexed { _, category ->
            emojiMap[category]  = list?.filter {
                it.categoryId == category.id
            }?.map {
                // Takes the first owned entry whose emoji_id equals the item id, or null when none
                // matches or ownData is null.
                it.ownStatus = ownData?.list?.firstOrNull { item -> it.id == item.emoji_id }
                it.isDisplayQuantity = ownData?.isDisplayQuantity ?: false
                // A null unlockRoomLevel becomes 0, and a null list gives each category an empty
                // list.
                it.unlockRoomLevel = category.unlockRoomLevel ?: 0
                it
            }?: listOf()
        }
    }

    class EmojiCategory:BizDataInfo() {
        var id:Int = 0
        @Expose
        var isSelect = false
        var icon:String = ""
        var unlockRoomLevel: Int? = 0
    }
}
