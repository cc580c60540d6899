/*
 * Data shown to the user after free chats run out: a title, texts, button labels, navigation
 * targets and a nested FreeChatContent. It also carries codes that pick how the message is shown.
 * The check methods turn the nullable Int codes and the status string into booleans, so callers
 * never handle null themselves.
 */
package chat.bithouse.kachi.biz.base.data.main

import chat.bithouse.kachi.biz.base.data.BizDataInfo
import chat.bithouse.kachi.biz.base.data.adapter.LenientStringListAdapter
import com.google.gson.annotations.JsonAdapter

/**
 * @Desc : 免费聊天次数耗尽后给用户展示的信息
 */
class FreeChatBean : BizDataInfo() {
    var content: FreeChatContent? = null
    /**
     * Returns the same field as the property. The JVM name contentValue keeps it from clashing
     * with the property's own generated getContent getter.
     */
    @JvmName("contentValue") fun getContent(): FreeChatContent? = content
    var title:String = ""
    var description:String = ""
    var confirmButtonText:String = ""
    var cancelButtonText:String = ""
    var extra:String = ""
    var goto:String? = null
    var extraGoto:String? =null
    var status:String = ""
    var showType:Int? = 0 //展示弹框规则，0弹窗 1 toast 2 静默处理
    var needCallBack:Int? = null //0 点击按钮没有回调 1 有回调结果
    var countdownSeconds:Int? = null // 倒计时，单位秒
    var toastDescription:String? =null  //需要toast展示的文案
    @JvmName("toastDescriptionValue") fun getToastDescription(): String? = toastDescription
    var version:String? =null

    @JsonAdapter(LenientStringListAdapter::class)
    var highlightText:List<String>? = null //需要高亮展示的文案

    var expoType:String? = null//曝光类型，1隐身曝光弹窗 2安全模式弹窗

    // 是否toast展示
    fun checkIsToast(): Boolean {
        // A null showType counts as 0, so only an explicit 1 returns true. Both 0 and 2 return
        // false.
        return (showType?: 0) == 1
    }

    //是否需要点击回调结果
    fun checkNeedCallBack(): Boolean {
        return (needCallBack?: 0) == 1
    }

    //是否是报错类弹窗
    fun isErrorDialog(): Boolean {
        // This is an exact, case-sensitive match, so at most one of this and isWarningDialog is
        // true.
        return status == "ERROR"
    }

    //是否是提示类弹窗
    fun isWarningDialog(): Boolean {
        return status == "WARNING"
    }

}
