/*
 * Immutable id and text pair; both have defaults, so it can be built with no arguments.
 */
package chat.bithouse.kachi.video.bean

import chat.bithouse.kachi.biz.base.data.BizDataInfo

class EvaluateBean(
	val id: Int = 0,
	val text: String = ""
) : BizDataInfo()
