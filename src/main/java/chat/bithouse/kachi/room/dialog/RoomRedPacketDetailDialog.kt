/*
 * Shows one red packet's details in a full-screen dialog anchored to the bottom: the sender's
 * avatar and nickname, a claimed/total count, and a list of receive records. Callers must set
 * showType, redPacketId and getType before initViews runs, because initViews reads all three. It
 * logs an exposure event, chooses between the title and the sender group, then requests the detail
 * by id. The header and the adapter are filled only when that request delivers a
 * RoomRedPacketDetail. applyWindowStyle and onStart both write the window attributes, and
 * onStart's full-screen size and 0.75 dim are the last values written.
 */
package chat.bithouse.kachi.room.dialog

import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import chat.bithouse.kachi.R
import chat.bithouse.kachi.biz.base.data.BizInfo
import chat.bithouse.kachi.biz.base.request.SimpleModelRequestListener
import chat.bithouse.kachi.biz.base.utils.AppTimeFormatter
import chat.bithouse.kachi.biz.base.utils.BizUtils
import chat.bithouse.kachi.biz.base.utils.StringUtils
import chat.bithouse.kachi.biz.base.utils.setSingleClickListener
import chat.bithouse.kachi.biz.base.utils.setVisible
import chat.bithouse.kachi.biz.baseui.dialog.BaseVBFDialogFragment
import chat.bithouse.kachi.biz.baseui.kt.loadAvatar
import chat.bithouse.kachi.biz.baseui.kt.loadAvatarDefaultRadius
import chat.bithouse.kachi.biz.baseui.widget.main.SexView
import chat.bithouse.kachi.databinding.DialogRoomRedPacketDetailBinding
import chat.bithouse.kachi.lib.analyze.EventAgentWrapper
import chat.bithouse.kachi.room.create.request.RoomRedPacketDetailRequest
import chat.bithouse.kachi.room.data.RoomRedPacketDetail
import chat.bithouse.kachi.room.data.RoomRedPacketDetailReceiveUser
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import unnamed.MiscUtils

class RoomRedPacketDetailDialog : BaseVBFDialogFragment<DialogRoomRedPacketDetailBinding>() {

    /**
     * A value of 1 shows mTitleTV and hides userGroup; any other value does the reverse.
     */
    var showType: Byte = 0
    var redPacketId = 0L
    /**
     * Only "2" is tracked as get_type "1"; every other value, null included, is tracked as "2".
     */
    var getType: String? = null

    override fun applyWindowStyle() {
        dialog?.window?.run {
            MiscUtils.setPaddingAndGetParams(this, 0, 0, 0, 0).apply {
                width = WindowManager.LayoutParams.WRAP_CONTENT
                height = WindowManager.LayoutParams.WRAP_CONTENT
                gravity = Gravity.BOTTOM
                windowAnimations = R.style.BottomDialogAnimation
                dimAmount = 1.0f
                attributes = this
                setBackgroundDrawable(ColorDrawable())
                dialog?.run {
                    setCanceledOnTouchOutside(true)
                    setCancelable(true)
                }
            }
        }
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): DialogRoomRedPacketDetailBinding {
        return DialogRoomRedPacketDetailBinding.inflate(inflater, container, false)
    }

    /**
     * Overwrites size and dim on every start; the !! throws if the dialog or its window is null
     * here.
     */
    override fun onStart() {
        super.onStart()
        val attributes = dialog?.window?.attributes!!
        attributes.dimAmount = 0.75f
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT
        attributes.height = WindowManager.LayoutParams.MATCH_PARENT
        dialog?.window?.attributes = attributes
    }

    /**
     * Binds one receive record per row; rows come only from setList in the request callback.
     */
    private val mAdapter = object : BaseQuickAdapter<RoomRedPacketDetailReceiveUser, BaseViewHolder>(R.layout.list_item_red_packet_detail) {
        override fun convert(holder: BaseViewHolder, item: RoomRedPacketDetailReceiveUser) {
            // A null user makes the left side the string "null", so such a row is highlighted only
            // if BizUtils.uid is also "null".
            holder.itemView.setBackgroundResource(
                if (item.user?.uid.toString() == BizUtils.uid) R.drawable.bg_item_red_packet_detail_self else R.color.transparent
            )
            holder.setText(R.id.timeTV, AppTimeFormatter.formatDateTimeFull(item.receiveTime))
            holder.setText(R.id.contentTV, item.user?.nickname.toString())
            // Prefixes a plus sign to the raw amount with no formatting, e.g. 50 shows as "+50".
            holder.setText(R.id.moneyTV, "+${item.receiveAmount}")
            holder.getView<ImageView>(R.id.logoIV).loadAvatarDefaultRadius(item.user?.avatar)
            holder.getView<SexView>(R.id.sexView).also {
                // Only "F" maps to female; any other gender, null included, shows as male.
                it.setSex(if (item.user?.gender == "F") SexView.Sex.Female else SexView.Sex.Male)
                it.setAge(item.user?.age.toString())
            }
            // The best-luck badge is hidden only when bestLuck is exactly 0 and shown for any
            // other value.
            holder.setGone(R.id.bestLuckIV, item.bestLuck == 0)
        }

    }.apply {
        setOnItemClickListener { adapter, view, position -> }
    }

    override fun initViews() {
        // With no binding there is nothing to fill, so it returns; with no context the dialog
        // dismisses itself instead.
        val binding = this.binding ?: return
        val context = this.context ?: run {
            dismissAllowingStateLoss()
            return
        }
        EventAgentWrapper.track("red_envelope_detail_expo", "red_envelope_type" to "1"
            , "get_type" to if (getType == "2") "1" else "2")
        // Exactly one of the two header areas is visible for any showType.
        binding.mTitleTV.setVisible(showType == 1.toByte())
        binding.userGroup.setVisible(showType != 1.toByte())
        // Both the outer container and the close icon dismiss with state loss allowed, so a tap
        // after onSaveInstanceState does not throw.
        binding.container.setSingleClickListener { dismissAllowingStateLoss() }
        binding.closeIV.setSingleClickListener { dismissAllowingStateLoss() }

        binding.mList.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        binding.mList.adapter = mAdapter
        RoomRedPacketDetailRequest().apply {
            redEnvelopeId = ""
            redEnvelopeId = redPacketId.toString()
            listener = object : SimpleModelRequestListener<RoomRedPacketDetail>() {
                override fun onData(info: BizInfo<*>) {
                    (info.data as? RoomRedPacketDetail)?.let {
                        // The claimed count is num minus remainingNum, and its side swaps under
                        // RTL: num 10 with remainingNum 3 gives "7/10" left-to-right and "10/7"
                        // right-to-left.
                        binding.contentTV.text = StringUtils.getString(R.string.hongbao_shuliang_geshu, "${if (!BizUtils.isRtl()) it.num - it.remainingNum else it.num}/${if (BizUtils.isRtl()) it.num - it.remainingNum else it.num}")
                        binding.nicknameTV.text = StringUtils.getString(R.string.hongbao_fade_biaoti, it.user?.nickname)
                        binding.avatarIV.loadAvatar(it.user?.avatar, 200f)
                        // When records are null or empty, emptyIV stays visible and the list stays
                        // empty.
                        if (!it.receiveRecords.isNullOrEmpty()) {
                            binding.emptyIV.setVisibility(View.GONE)
                            mAdapter.setList(it.receiveRecords)
                        }
                    }
                }
            }
        }.execute()
    }

}
