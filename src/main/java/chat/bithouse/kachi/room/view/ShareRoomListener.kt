package chat.bithouse.kachi.room.view

import android.text.TextUtils
import chat.bithouse.kachi.share.ShareBean
import chat.bithouse.kachi.share.ShareDialog
import unnamed.CommonUtils

/**
 * 分享对话框监听器类
 * 
 * 此类用于处理房间分享对话框的监听事件，根据以下参数生成分享文本和链接
 * 
 * @property title 分享标题
 * @property base 基础URL地址
 * @property liveid 直播间ID
 * @property cover 分享封面图URL
 * @property icon 标签图标URL
 * @property tagName 直播间标签名
 * @property roomName 直播间名称
 */
class ShareRoomListener(
    private val title: String,
    private val base: String,
    private val liveid: String,
    private val cover: String,
    private val icon: String,
    private val tagName: String,
    private val roomName: String
) : ShareDialog.ShareDialogListener {

    /**
     * 获取分享来源
     * 
     * @return 返回分享来源标识，用于识别分享操作的触发位置
     */
    override fun getShareFrom(): String {
        // This is a fixed source tag for shares started from the room.
        return "from_room"
    }

    /**
     * 获取分享内容
     * 
     * 构建分享的URL链接，将基础URL与各种参数组合在一起：
     * - 清理URL中的换行符
     * - 若基础URL为空则不拼接参数
     * - 将参数添加到URL中，末尾追加 "#/"
     * 
     * @return 返回格式化后的ShareBean对象，包含分享标题和URL
     */
    override fun getShareBean(): ShareBean {
        // 构建URL参数映射表
        val paramsMap = mapOf(
            "liveid" to liveid,
            "cover" to cover,
            "tag_icon" to icon,
            "tag_name" to tagName,
            "room_name" to roomName,
            "type" to "roomShare"
        )

        // 构建最终URL：基础URL为空时不带参数，否则将参数拼接到URL中，最后追加 "#/"
        val url = (if (TextUtils.isEmpty(base)) "" else paramsMap.entries
            .map { "${it.key}=${it.value}" }
            .joinToString("&")
            .let { paramsStr ->
                if (base.contains("?")) {
                    // The base already has a query, so parameters follow '&'. Base "page?a=1"
                    // becomes "page?a=1&liveid=…&type=roomShare#/". Values are joined as given.
                    CommonUtils.concatWithChar('&', base, paramsStr)
                } else {
                    // Base "page" becomes "page?liveid=…&type=roomShare#/". An empty base skips
                    // the parameters and gives just "#/". Newlines are stripped from the whole
                    // URL, including values.
                    CommonUtils.concatWithChar('?', base, paramsStr)
                }
            }).replace("\n", "") + "#/"

        return ShareBean("url", title, url)
    }
}
