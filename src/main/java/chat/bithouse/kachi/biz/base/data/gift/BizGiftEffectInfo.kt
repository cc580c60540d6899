/*
 * Describes a downloadable gift animation: its version, an extra field, the download url and an
 * MD5 hex digest for checking the file.
 */
package chat.bithouse.kachi.biz.base.data.gift

import chat.bithouse.kachi.biz.base.data.BizDataInfo

class BizGiftEffectInfo:BizDataInfo() {
    //版本号
    var ver: String? = ""
    //扩展字段
    var ext: String? = ""
    //动画下载地址
    var url: String? = ""
    //动画校验值 16进制的md5
    var md5: String? = ""
}
