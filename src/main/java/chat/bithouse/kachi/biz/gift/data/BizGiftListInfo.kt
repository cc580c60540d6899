/*
 * Parses the gift-list JSON response into categories, loop resource ids, sorted batch quantity
 * options and a map from each category to its resolved gifts. parse clears earlier state first. It
 * must parse categories before parseGifts, because gifts are looked up by the ids each category
 * lists in the top-level "gift" object. displayStyle is also read before parseGifts, so it is
 * copied onto every gift. destroy resets the parsed collections, and isEmpty reports whether any
 * category received a gift list.
 */
package chat.bithouse.kachi.biz.gift.data

import chat.bithouse.kachi.biz.base.data.BizDataInfo
import chat.bithouse.kachi.lib.utils.JSONUtils
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class BizGiftListInfo: BizDataInfo() {
    //全部礼物数
    var totalnum: Long = 0

    //版本号
    var version: String? = ""

    //礼物分类信息
    var category: ArrayList<BizGiftCategoryInfo> = ArrayList()

    /**
     * Loop resource ids from "emoji_loop_resource", stored as strings in response order.
     */
    val emoticonLoopResList: MutableList<String> = mutableListOf()

    // 分类标签对应的礼物列表
    val giftCategoryList: MutableMap<GiftCategoryInfo, List<BizGiftInfo>> = mutableMapOf()

    //礼物列表的展示格式，会同步到每个礼物
    var displayStyle: Int = 0

    /**
     * Batch quantity choices, kept in ascending order.
     */
    val batchOptions = mutableListOf<Int>()


    /**
     * Reads config.batchOptions. A missing config or array leaves the list untouched, and
     * non-integer entries become 0 through optInt; e.g. [10, 1, 99] is appended as [1, 10, 99].
     * The method appends rather than replaces, so parse clears the list first.
     */
    private fun parseBatchOptions(jsonObject: JSONObject){
        jsonObject.optJSONObject("config")?.optJSONArray("batchOptions")?.let {
            val result = mutableListOf<Int>()
            for (i in 0 until it.length()) {
                result.add(it.optInt(i))
            }
            batchOptions.addAll(result.sortedBy { it })
        }
    }

    /**
     * Each element is turned back into a JSON string and deserialized. Null results are skipped
     * and the response order is kept.
     */
    private fun parseCategory(categoryJsonArray: JSONArray?) {
        val arrayLength = categoryJsonArray?.length() ?: 0
        if (arrayLength > 0) {
            for (i in 0 until arrayLength) {
                val categoryJsonObj = categoryJsonArray?.get(i)
                if (categoryJsonObj != null) {
                    val bizGiftCategoryInfo: BizGiftCategoryInfo? = JSONUtils.fromJson(
                        BizGiftCategoryInfo::class.java, categoryJsonObj.toString()
                    )
                    if (bizGiftCategoryInfo != null) {
                        category.add(bizGiftCategoryInfo)
                    }
                }
            }
        }
    }


    /**
     * Each element is stored through toString, so numeric ids become their string form.
     */
    private fun parseEmoticonLoopRes(emoticonLoopRes: JSONArray?) {
        val tempEmoticonLoopResList: JSONArray? = emoticonLoopRes
        val emoticonLoopResLength = tempEmoticonLoopResList?.length() ?: 0
        if (emoticonLoopResLength > 0) {
            for (i in 0 until emoticonLoopResLength) {
                val loopRes = tempEmoticonLoopResList?.get(i)
                if (loopRes != null) {
                    emoticonLoopResList.add(loopRes.toString())
                }
            }
        }
    }


    /**
     * For each category with a non-empty id list, builds its gifts in the listed id order. Ids
     * that do not produce a gift are skipped. A category with no ids gets no map entry, but one
     * whose ids all fail gets an entry with an empty list.
     */
    private fun parseGifts(
        json: JSONObject?,
        categoryList: ArrayList<BizGiftCategoryInfo>?,
    ) {
        if (json == null || categoryList.isNullOrEmpty()) {
            return
        }
        val giftMap = json.optJSONObject("gift") ?: return
        for (category in categoryList) {
            if (category != null) {
                val giftIdList = category.gift
                if (giftIdList.isNullOrEmpty()) {
                    continue
                }
                val spGiftBeanList = ArrayList<BizGiftInfo>()
                for (giftId in giftIdList) {
                    val gift: BizGiftInfo? = giftMap.optJSONObject(giftId)?.toString().run {
                        JSONUtils.fromJson(BizGiftInfo::class.java, this)
                    }

                    if (gift != null) {
                        if (gift.giftTabConfig != null) {
                            // The tag is chosen by this category's id. Each id lookup deserializes
                            // a fresh object, so a gift listed in several categories gets a
                            // separate currentGiftTag in each.
                            val giftTagBean = gift.giftTabConfig!![category.category_id]
                            if (giftTagBean != null) {
                                gift.currentGiftTag = giftTagBean
                            }
                        }
                        // 用来判断礼物是否是含有实验标签的礼物
                        gift.displayStyle = displayStyle
                        spGiftBeanList.add(gift)
                    }
                }
                val info = GiftCategoryInfo().apply {
                    category_id = category.category_id
                    // A null category name is stored as an empty string.
                    name = category.name ?: ""
                    tabType = category.tabType
                }
                giftCategoryList[info] = spGiftBeanList
            }
        }
    }

    fun isEmpty(): Boolean = giftCategoryList.isEmpty()

    /**
     * Clears parsed state; displayStyle is left as is.
     */
    fun destroy() {
        totalnum = 0
        version = null
        category.clear()
        emoticonLoopResList.clear()
        giftCategoryList.clear()
        batchOptions.clear()
    }

    fun getGiftList(): ArrayList<BizGiftInfo> {
        val list = ArrayList<BizGiftInfo>()
        return list
    }

    @Throws(JSONException::class)
    fun parse(json: JSONObject?) {
        // A null response is a no-op that keeps the earlier state.
        if (json == null) {
            return
        }
        totalnum = json.optLong("totalnum")
        // optString returns an empty string when "version" is missing.
        version = json.optString("version")
        emoticonLoopResList.clear()
        category.clear()
        giftCategoryList.clear()
        batchOptions.clear()
        parseCategory(json.optJSONArray("category"))
        parseEmoticonLoopRes(json.optJSONArray("emoji_loop_resource"))
        // Must run before parseGifts, which copies it onto each gift.
        displayStyle = json.optInt("displayStyle", 0)
        parseGifts(json, category)
        parseBatchOptions(json)
    }
}
