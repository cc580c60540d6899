/*
 * BizDataInfo subclass with one mutable integer, isJudge, that starts at zero.
 */
package chat.bithouse.kachi.video.bean

import chat.bithouse.kachi.biz.base.data.BizDataInfo

class CheckNoFace : BizDataInfo() {
	var isJudge = 0
}
