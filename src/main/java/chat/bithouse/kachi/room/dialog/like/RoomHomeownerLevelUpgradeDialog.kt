/*
 * Shows the owner's version of the room-level upgrade popup. Like the all-room dialog, it expects
 * roomInfo and levelUpgradeInfo to be set before initViews. It reports the same exposure event,
 * this time with exp_from "1", and shows ownerTitle. Its check button opens an in-app web page
 * whose URL carries the same tracking values as query parameters. The upgrade's privilege list is
 * shown in a four-column grid through LevelAdapter.
 */
package chat.bithouse.kachi.room.dialog.like

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.GridLayoutManager
import chat.bithouse.kachi.R
import chat.bithouse.kachi.biz.base.utils.BizUtils
import chat.bithouse.kachi.biz.base.utils.JumpUtils
import chat.bithouse.kachi.biz.base.utils.StringUtils
import chat.bithouse.kachi.biz.base.utils.dismissSafely
import chat.bithouse.kachi.biz.base.utils.getLocalizedText
import chat.bithouse.kachi.biz.base.utils.setSingleClickListener
import chat.bithouse.kachi.biz.baseui.dialog.percentage.BaseVBDialog20PerFragment
import chat.bithouse.kachi.databinding.DialogRoomHomeownerLevelUpgradeBinding
import chat.bithouse.kachi.lib.analyze.EventAgentWrapper
import chat.bithouse.kachi.room.data.RoomInfo
import chat.bithouse.kachi.room.data.RoomLevelUpgradeInfo
import coil.Coil
import coil.request.ImageRequest
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class RoomHomeownerLevelUpgradeDialog : BaseVBDialog20PerFragment<DialogRoomHomeownerLevelUpgradeBinding>() {
    var roomInfo:RoomInfo?=null
    var levelUpgradeInfo:RoomLevelUpgradeInfo?=null
    override fun initViews() {
        binding?.run{
            val tags=roomInfo?.feed?.roomTags?.firstOrNull()
            val id=tags?.id?:""
            val partyId=roomInfo?.feed?.liveid?:""
            // feed is captured once and read later inside the click handler, so the link sends the
            // room level as it stood when the views were built.
            val feed=roomInfo?.feed

            val isFollow=roomInfo?.feed?.followStatus?:false
            EventAgentWrapper.track("party_upgrade_expo",
            "party_id" to partyId,"tag_info" to id,
            "party_level" to (levelUpgradeInfo?.newLevel?.toString()?:""),
            "exp_from" to "1","if_follow" to (if(isFollow)"1"
                                            else { if(TextUtils.equals(BizUtils.getUid(),roomInfo?.feed?.owner_uid)) "1" else "0" }))
            setSingleClickListener(ivClose){
                dismissSafely(this@RoomHomeownerLevelUpgradeDialog)
            }
            contentTV.text=levelUpgradeInfo?.ownerTitle?.getLocalizedText()

            tvCheck.setText(StringUtils.getString(R.string.roomlevel_upgrade_popup_hostbutton))
            // party_level in the link comes from feed.roomLevel, while the exposure event above
            // uses levelUpgradeInfo.newLevel.
            setSingleClickListener(tvCheck){
                val url= StringUtils.getString(R.string.room_level_grade_url)
                val customTrackMap=mapOf("party_id" to partyId,"tag_info" to id,"party_level" to (feed?.roomLevel?.toString()?:""),"if_follow" to (if(isFollow)"1"
                else { if(TextUtils.equals(BizUtils.getUid(),roomInfo?.feed?.owner_uid)) "1" else "0" }),"exp_from" to "1")
                // finalUrl stays "" when the resource URL is empty, and that empty string is still
                // what gets launched.
                var finalUrl=""
                if(!(TextUtils.isEmpty(url))){
                    // Append the tracking params as a query string
                    val query=customTrackMap.map { "${it.key}=${it.value}" }.joinToString("&")
                    // The separator depends on whether a query already exists. For example, "a/b"
                    // becomes "a/b?party_id=12&tag_info=3&party_level=5&if_follow=0&exp_from=1",
                    // while "a/b?x=1" becomes "a/b?x=1&party_id=12&…". The parameters keep the
                    // map's insertion order.
                    if(url.contains('?')) {
                        finalUrl=url.plus('&').plus(query)
                    } else {
                        finalUrl=url.plus('?').plus(query)
                    }
                }
                // The display flags are set on the created object before launch, so they apply to
                // this page only.
                JumpUtils.SubscriptH5Inner.createSubscript(finalUrl).apply {
                    dialogRatio = 1.0f
                    bgColorRes = R.color.color_transparent
                    hideTopbar = true
                    inDialogSeq = true
                }.launch(context)
            }

            // Four privileges fit in each grid row; a fifth starts a new row.
            rvContent.layoutManager= GridLayoutManager(context,4)
            val adapter=LevelAdapter()
            rvContent.adapter=adapter
            adapter.setList(levelUpgradeInfo?.privilegeList)
        }
    }
    override fun createBinding(layoutInflater: LayoutInflater, viewGroup: ViewGroup?): DialogRoomHomeownerLevelUpgradeBinding {
        return DialogRoomHomeownerLevelUpgradeBinding.inflate(layoutInflater, viewGroup, false)
    }
    /**
     * Binds each PrivilegeInfo to one grid cell using the item_room_homeowner_level_upgrade
     * layout.
     */
    class LevelAdapter: BaseQuickAdapter<RoomLevelUpgradeInfo.PrivilegeInfo,BaseViewHolder>(R.layout.item_room_homeowner_level_upgrade){
        /**
         * The icon loads asynchronously into the recycled view, and the title is localized each
         * time a cell is bound.
         */
        override fun convert(helper: BaseViewHolder, item: RoomLevelUpgradeInfo.PrivilegeInfo) {
            val iconView=helper.getView<ImageView>(R.id.iv_upgrade_icon)
            Coil.imageLoader(iconView.context).enqueue(
                ImageRequest.Builder(iconView.context).data(item.icon).target(iconView).build())
            helper.getView<AppCompatTextView>(R.id.tv_upgrade_msg).text=item.title?.getLocalizedText()
        }
    }
}
