/*
 * Handles a gift wall load result for the profile dialog. On success it shows the collected count
 * after the liwuqiang_rukou_dianliang text and fills the adapter with at most five gifts. A
 * missing list or any failure calls fillGiftWall instead.
 */
package chat.bithouse.kachi.room.dialog

import chat.bithouse.kachi.R
import chat.bithouse.kachi.biz.base.utils.StringUtils
import chat.bithouse.kachi.databinding.DialogRoomUserProfileBinding
import chat.bithouse.kachi.main.my.data.GiftWallInfo

class InitVMGiftWallObserver(
    private val binding: DialogRoomUserProfileBinding,
    private val dialog: RoomUserProfileDialog
) : (Result<GiftWallInfo>) -> Unit {
    override fun invoke(result: Result<GiftWallInfo>) {
        result.getOrNull()?.let { data ->
            binding.giftWallDescTV.text =
                StringUtils.getString(R.string.liwuqiang_rukou_dianliang).plus(data.collect)
            data.list?.let { list ->
                val dataList = if (list.size > 5) {
                    list.subList(0, 5)
                } else {
                    list
                }
                dialog.giftWallAdapter.setList(dataList)
            } ?: dialog.fillGiftWall()
        }

        result.exceptionOrNull()?.let {
            dialog.fillGiftWall()
        }
    }
}
