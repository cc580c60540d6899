/*
 * Holds a call's type string and its from and to language strings, each null until assigned.
 */
package chat.bithouse.kachi.biz.im.data

import chat.bithouse.kachi.biz.base.data.BizDataInfo

class BizImCallInfo : BizDataInfo() {


    /**
     * IM-通话
     *
     */

    /**
     * avType : voice   video
     */

    var avType: String? = null
    var languages_from: String? = null
    var languages_to: String? = null
}
