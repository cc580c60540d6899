/*
 * Data for the red dots on the user's own page. The game dot shows only when gameTag is 1, and the
 * gift dot shows when the coin count exceeds zero.
 */
package chat.bithouse.kachi.main.api

import chat.bithouse.kachi.biz.base.data.BizDataInfo

class MyPageRedDotBean : BizDataInfo(){

    /**
     * gold数量,默认为null
     */
    var superValueGiftCoin : Int? = null

    /**
     * 游戏红点,默认为null
     */
    var gameTag : Int? = null
    fun checkShowGameDot(): Boolean {
        return gameTag != null && gameTag == 1
    }
    fun checkShowSuperValueGiftDot(): Boolean {
        return (superValueGiftCoin?:0) > 0
    }


}
