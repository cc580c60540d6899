/*
 * Parameters for starting a video call; each field is nullable and defaults to null.
 */
package chat.bithouse.kachi.video.bean

import chat.bithouse.kachi.biz.base.data.BizDataInfo

class InitiateVideoCallParam(
	val uid: String? = null,
	val source: String? = null,
	val callId: String? = null
) : BizDataInfo()
