/*
 * Punishment dialog model holding the title, unban price and token, button text, content as plain
 * strings and as BizForbiddenContentInfo objects, and countdown settings. canUnseal and
 * hasCountDown reduce the Int codes to booleans.
 */
package chat.bithouse.kachi.biz.base.data.user

import chat.bithouse.kachi.biz.base.data.BizDataInfo

/*
    描述: 用户处罚弹窗内容
 */
class BizForbiddenInfo : BizDataInfo() {


    /**
     *页面标题
     */
    var title: String = ""
    /**
     * 是否可用钻石解封
     */
    var unbanable: Int = 0
    /**
     * 弹窗场景：1 表示不是倒计时，2 表示需要倒计时
     */
    var scene: Int = 0
    /**
     * 是否展示倒计时：小于等于 0 不展示，大于0 展示倒计时
     */
    var countdown: Int = 0
    /**
     * 钻石解封价格
     */
    var punishDiamondCount: Long = 0
    /**
     *用户处罚主键
     */
    var forbiddenId: String = ""
    /**
     *解封token
     */
    var unbanToken: String = ""
    /**
     *处罚内容弹窗点击解封按钮文案
     */
    var buttonText: String = ""
    /**
     * 处罚内容列表
     */
    var contentList: List<String>? = null
    /**
     * 处罚内容对象列表
     */
    var contentObjList: List<BizForbiddenContentInfo>? = null
    /**
     * 处罚类型
     */
    var forbiddenType:String = ""
    /**
     * 弹窗确认文案
     */
    var confirmToast: String? =null
    var forbiddenBizType:String?= ""




    /*
        描述： 是否可以解封, true代表可以解封
     */
    fun canUnseal(): Boolean {
        // Only exactly 1 counts; 0, 2 or any other value returns false.
        return  unbanable==1
    }
    /*
        描述：是否带倒计时状态，true表示有
     */
    fun hasCountDown(): Boolean {
        // Reads countdown only, not scene: a countdown of 5 returns true, while 0 or -1 returns
        // false.
        return countdown>0
    }
}
