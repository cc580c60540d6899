/*
 * Holds one greeting template from the server: its batch identity, its audit status with a failure
 * reason per content kind, and its text, image and audio content.
 */
package chat.bithouse.kachi.phrases.data

import chat.bithouse.kachi.biz.base.data.BizDataInfo

class AuditGreet : BizDataInfo() {

    //text, image, audio 这3个字段分别对应 文案，图片和语音
    var userid: String?=null
    var batchId: Int?=null
    var batchName : String?=null

    var status: Int?=null //阶段
    var textFailReason: String ?=null
    var imageFailReason: String ?=null
    var audioFailReason: String? =null

    var text : String ?=null
    var image : String ?=null
    var audio : String ?=null
    var audioDuration : Int ?=null

}
