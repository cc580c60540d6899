/*
 * Shows a room-level upgrade popup built from two fields, roomInfo and levelUpgradeInfo, which the
 * caller sets before initViews runs. initViews first reports a "party_upgrade_expo" exposure event
 * and wires the close button. It then fills the title and message, starts two independent image
 * loads and, when present, an animation. If either field is missing, the event gets empty strings
 * and the views get null or empty content.
 */
package chat.bithouse.kachi.room.dialog.like

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import chat.bithouse.kachi.R
import chat.bithouse.kachi.biz.base.utils.BizUtils
import chat.bithouse.kachi.biz.base.utils.StringUtils
import chat.bithouse.kachi.biz.base.utils.dismissSafely
import chat.bithouse.kachi.biz.base.utils.getLocalizedText
import chat.bithouse.kachi.biz.base.utils.setSingleClickListener
import chat.bithouse.kachi.biz.baseui.dialog.percentage.BaseVBDialog20PerFragment
import chat.bithouse.kachi.biz.baseui.utils.decodeFromURL
import chat.bithouse.kachi.biz.baseui.views.text.GradientTextView
import chat.bithouse.kachi.databinding.DialogRoomAllLevelUpgradeBinding
import chat.bithouse.kachi.lib.analyze.EventAgentWrapper
import chat.bithouse.kachi.room.data.RoomInfo
import chat.bithouse.kachi.room.data.RoomLevelUpgradeInfo
import coil.Coil
import coil.request.ImageRequest

class RoomAllLevelUpgradeDialog : BaseVBDialog20PerFragment<DialogRoomAllLevelUpgradeBinding>() {
    var roomInfo:RoomInfo?=null
    var levelUpgradeInfo:RoomLevelUpgradeInfo?=null
    override fun initViews() {
        binding?.run{
            // Only the first room tag is reported; an empty or missing tag list yields id "".
            val tags=roomInfo?.feed?.roomTags?.firstOrNull()
            val id=tags?.id?:""
            val isFollow=roomInfo?.feed?.followStatus?:false
            val partyId=roomInfo?.feed?.liveid?:""
            // exp_from is "2" here and "1" in the homeowner dialog. if_follow is "1" when the user
            // follows the room or is its owner: for example, with followStatus false and getUid()
            // equal to owner_uid it is still "1", otherwise "0".
            EventAgentWrapper.track("party_upgrade_expo",
                "party_id" to partyId,"tag_info" to id,
                "party_level" to (levelUpgradeInfo?.newLevel?.toString()?:""),
                "exp_from" to "2","if_follow" to (if(isFollow)"1"
                else { if(TextUtils.equals(BizUtils.getUid(),roomInfo?.feed?.owner_uid)) "1" else "0" }))
            setSingleClickListener(ivClose){
                dismissSafely(this@RoomAllLevelUpgradeDialog)
            }
            tvLevelUpTitle.text = StringUtils.getString(R.string.chengwei_qinglv_tanchuang1)
            tvLevelUpMsg.text = levelUpgradeInfo?.title?.getLocalizedText()

            // Each image request runs asynchronously and writes into its own view, so the two
            // icons can appear in either order.
            Coil.imageLoader(ivLevelIcon.context).enqueue(
                ImageRequest.Builder(ivLevelIcon.context).data(levelUpgradeInfo?.upgradePic).target(ivLevelIcon).build())
            Coil.imageLoader(ivLevelUpIcon.context).enqueue(
                ImageRequest.Builder(ivLevelUpIcon.context).data(levelUpgradeInfo?.newLevelIcon).target(ivLevelUpIcon).build())
            val animation=levelUpgradeInfo?.upgradeAnimation?:""
            // A blank or missing animation URL skips decoding and leaves the animation view as the
            // layout defines it.
            if(animation.isNotBlank()) {
                svgaLevelIcon.decodeFromURL(animation, true, null)
            }

            // The gradient is applied only while the fragment has a context; it reads the colors
            // from that context.
            context?.let {
                tvLevelUpTitle.setGradient(intArrayOf(it.getColor(R.color.color_white_ffffff), it.getColor(R.color.color_yellow_ffffdb56)), GradientTextView.GradientDirection.Vertical)
            }
        }
    }
    override fun createBinding(layoutInflater: LayoutInflater, viewGroup: ViewGroup?): DialogRoomAllLevelUpgradeBinding {
        return DialogRoomAllLevelUpgradeBinding.inflate(layoutInflater, viewGroup, false)
    }
}
