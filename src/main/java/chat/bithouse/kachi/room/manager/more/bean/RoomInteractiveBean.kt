/*
 * Holds a room interactive item (dice, slot, rock-paper-scissors) and works out which image to
 * show for its result. The string constants classify the item by type, version and id. For version
 * "2", images are looked up per outcome in resourceList at the result index. Otherwise they come
 * from the item's own fields. BizUtils.isRtl decides whether flipped variants are tried first.
 */
package chat.bithouse.kachi.room.manager.more.bean

import androidx.annotation.DrawableRes
import chat.bithouse.kachi.R
import chat.bithouse.kachi.biz.base.data.BizDataInfo
import chat.bithouse.kachi.biz.base.data.user.BizUserInfo
import chat.bithouse.kachi.biz.base.data.user.ResourceInfo
import chat.bithouse.kachi.biz.base.utils.BizUtils

class RoomInteractiveBean : BizDataInfo() {
    companion object {

        const val TYPE_DICE = "2"
        const val TYPE_SLOT = "3"

        const val VERSION_NEW = "2"

        const val ID_ROCK_PAPER_SCISSORS = "6"
    }

    var id: String? = null
    var version: String? = null
    var uid: String? = null
    var resource: String? = null
    var flipResource: String? = null
    var resourceItem: ResourceInfo? = null
    var flipResourceItem: ResourceInfo? = null

    var type: String? = null
    var name: String? = null
    var icon: String? = null
    var flipIcon: String? = null
    /**
     * Zero-based index into resourceList and resultList.
     */
    var result: Int? = null
    var resultList: List<String>? = null
    var resourceList: List<RoomInteractiveResult>? = null
    var userInfo: BizUserInfo? = null

    // In RTL layouts the flipped resources are preferred, falling back to the regular ones.
    fun getInteractiveResource(): String? {
        // A null result counts as index 0. getOrNull returns null for an out-of-range index, so
        // lookup falls through to the next source.
        val idx = result ?: 0
        val rtl = BizUtils.isRtl()
        // New-version order: the result's resourceItem url, then its raw resource string, then the
        // resultList entry. Example: LTR, result 2, a blank resourceItem url and resource "a" give
        // "a".
        if (checkIsNewVersion()) {
            val resultInfo = resourceList?.getOrNull(idx)
            val flipResUrl = resultInfo?.flipResourceItem?.url?.takeIf { it.isNotBlank() }
            val resUrl = resultInfo?.resourceItem?.url?.takeIf { it.isNotBlank() }
            return if (rtl) {
                flipResUrl ?: resUrl
            } else {
                resUrl
            } ?: {
                val flipResource = resultInfo?.flipResource?.takeIf { it.isNotBlank() }
                val resource = resultInfo?.resource?.takeIf { it.isNotBlank() }
                if (rtl) {
                    flipResource ?: resource
                } else {
                    resource
                }
            }() ?: resultList?.getOrNull(idx)?.takeIf { it.isNotBlank() }
        }
        // Old versions ignore result. In RTL the order is flipResource, flipResourceItem url,
        // resourceItem url, resource. LTR never looks at the flipped fields.
        return if (rtl) {
            flipResource?.takeIf { it.isNotBlank() }
                ?: flipResourceItem?.url?.takeIf { it.isNotBlank() }
                ?: resourceItem?.url?.takeIf { it.isNotBlank() }
                ?: resource?.takeIf { it.isNotBlank() }
        } else {
            resourceItem?.url?.takeIf { it.isNotBlank() }
                ?: resource?.takeIf { it.isNotBlank() }
        }

    }

    fun checkIsDice(): Boolean {
        return type == TYPE_DICE
    }

    fun checkIsSlot(): Boolean {
        return type == TYPE_SLOT
    }


    fun checkIsNewVersion(): Boolean {
        return version == VERSION_NEW
    }

    fun checkIsRockPaperScissors(): Boolean {
        // Both the new version and the matching id are required.
        return checkIsNewVersion() && id == ID_ROCK_PAPER_SCISSORS
    }

    @DrawableRes
    fun getSlotImage(idx: Int): Int {
        // Digits 0–9 map to their own drawables, and any other value shows the 0 drawable.
        return when (idx) {
            0 -> R.drawable.room_slot_num_0
            1 -> R.drawable.room_slot_num_1
            2 -> R.drawable.room_slot_num_2
            3 -> R.drawable.room_slot_num_3
            4 -> R.drawable.room_slot_num_4
            5 -> R.drawable.room_slot_num_5
            6 -> R.drawable.room_slot_num_6
            7 -> R.drawable.room_slot_num_7
            8 -> R.drawable.room_slot_num_8
            9 -> R.drawable.room_slot_num_9
            else -> R.drawable.room_slot_num_0
        }
    }

    @DrawableRes
    fun getDiceResultImage(idx: Int): Int {
        // A zero-based index maps to a one-based die face, so 0 gives face 1 and 5 gives face 6.
        // Out-of-range values show face 1.
        return when (idx) {
            0 -> R.drawable.room_dice_result_1
            1 -> R.drawable.room_dice_result_2
            2 -> R.drawable.room_dice_result_3
            3 -> R.drawable.room_dice_result_4
            4 -> R.drawable.room_dice_result_5
            5 -> R.drawable.room_dice_result_6
            else -> R.drawable.room_dice_result_1
        }
    }

    @DrawableRes
    fun getSlotResultImage(): Int {
        return R.drawable.room_slot_result

    }

    /**
     * Returns "" instead of null when nothing is found. In RTL a blank flipIcon falls back to
     * icon. icon itself is not checked for blankness.
     */
    fun getRockPaperScissorsResultImage(idx: Int): String {
        val resultInfo = resourceList?.getOrNull(idx)
        val rtl = BizUtils.isRtl()
        return if (rtl) {
            resultInfo?.flipIcon?.takeIf { it.isNotBlank() }
        } else {
            null
        } ?: resultInfo?.icon ?: ""
    }

}
