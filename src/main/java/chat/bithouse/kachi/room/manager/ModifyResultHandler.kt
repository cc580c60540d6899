/*
 * Reacts to a background-change result for the active room. On success it shows a confirmation
 * toast and dismisses the chooser dialog. On failure it toasts the exception's message. Results
 * from other live ids are ignored.
 */
package chat.bithouse.kachi.room.manager

import chat.bithouse.kachi.R
import chat.bithouse.kachi.biz.base.utils.StringUtils
import chat.bithouse.kachi.biz.base.utils.ToastUtils
import chat.bithouse.kachi.room.vm.RoomRequestResult

class ModifyResultHandler(private val owner: RoomBackgroundManager) : (RoomRequestResult<*>) -> Unit {
    override fun invoke(response: RoomRequestResult<*>) {
        if (owner.isActiveRoom(response.sourceLiveId) == false) {
            return
        }
        val result = response.result
        if (result.isSuccess) {
            result.getOrThrow() as Unit
            ToastUtils.showText(StringUtils.getString(R.string.tip_modify_success))
            owner.dialogHolder?.dismissAllowingStateLoss()
        }
        result.exceptionOrNull()?.let {
            ToastUtils.showText(it.message)
        }
    }
}
