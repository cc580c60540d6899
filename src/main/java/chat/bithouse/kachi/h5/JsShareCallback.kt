/*
 * Gives the share dialog the type, text, link and image that the H5 page sent.
 */
package chat.bithouse.kachi.h5

import chat.bithouse.kachi.share.ShareBean
import chat.bithouse.kachi.share.ShareDialog

/**
 * H5 页面 share 方法打开的分享弹框的数据：页面传来的类型、文案、链接和图片。
 */
class JsShareCallback(
    private val shareType: String,
    private val content: String,
    private val url: String,
    private val imageUrl: String
) : ShareDialog.ShareDialogListener {
    /**
     * Builds a new ShareBean on each call.
     */
    override fun getShareBean() = ShareBean(shareType, content, url, imageUrl)

    /**
     * The source is always "from_normal".
     */
    override fun getShareFrom() = "from_normal"
}
