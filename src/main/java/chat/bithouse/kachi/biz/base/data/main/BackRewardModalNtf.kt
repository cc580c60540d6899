/*
 * Pairs a tip string with an optional list of BackReward entries.
 */
package chat.bithouse.kachi.biz.base.data.main

class BackRewardModalNtf {
    var tip: String? = null
    var rewardList: List<BackReward>? = null
}
