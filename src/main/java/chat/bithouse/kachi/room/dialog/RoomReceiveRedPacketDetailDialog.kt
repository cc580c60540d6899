/*
 * Shows a bottom dialog with the details of one room red packet: its sender, how many shares were
 * claimed, and a row for each receiver. The caller sets packetId and envelopeType before the views
 * are built. initViews then logs an exposure event, wires the dismiss clicks, attaches the list
 * adapter and sends a detail request whose callback fills the header and the list.
 * applyWindowStyle sets the window's gravity, animation and dim, and onStart rewrites the dim and
 * width each time the dialog starts.
 */
package chat.bithouse.kachi.room.dialog

import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.ImageView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import chat.bithouse.kachi.R
import chat.bithouse.kachi.biz.base.data.BizInfo
import chat.bithouse.kachi.biz.base.request.SimpleModelRequestListener
import chat.bithouse.kachi.biz.base.utils.AppTimeFormatter
import chat.bithouse.kachi.biz.base.utils.BizUtils
import chat.bithouse.kachi.biz.base.utils.StringUtils
import chat.bithouse.kachi.biz.base.utils.setSingleClickListener
import chat.bithouse.kachi.biz.baseui.dialog.BaseVBFDialogFragment
import chat.bithouse.kachi.biz.baseui.kt.loadAvatar
import chat.bithouse.kachi.biz.baseui.kt.loadAvatarDefaultRadius
import chat.bithouse.kachi.biz.baseui.widget.main.SexView
import chat.bithouse.kachi.databinding.DialogRoomRedPacketReceiveDetailBinding
import chat.bithouse.kachi.lib.analyze.EventAgentWrapper
import chat.bithouse.kachi.room.create.request.RoomRedPacketDetailRequest
import chat.bithouse.kachi.room.data.RoomRedPacketDetail
import chat.bithouse.kachi.room.data.RoomRedPacketDetailReceiveUser
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import unnamed.MiscUtils

class RoomReceiveRedPacketDetailDialog : BaseVBFDialogFragment<DialogRoomRedPacketReceiveDetailBinding>(){

    /**
     * Sent to the server as a decimal string in the request id, so it stays 0 unless it is set
     * before initViews runs.
     */
    var packetId: Long=0L
    /**
     * Only affects the tracked "get_type" value: "2" gives "1", and any other value, null
     * included, gives "2".
     */
    var envelopeType: String?=null

    /**
     * Items are typed Any, but convert casts each one to RoomRedPacketDetailReceiveUser, so every
     * item given to setList must be of that type.
     */
    val adapter = object : BaseQuickAdapter<Any, BaseViewHolder>(
        R.layout.list_item_red_packet_detail, null
    ) {
        override fun convert(holder: BaseViewHolder, item: Any) {
            val data = item as RoomRedPacketDetailReceiveUser

            // Highlights the current user's own row by comparing the receiver's uid, as a string,
            // with BizUtils.getUid().
            holder.itemView.setBackgroundResource(
                if (data.user?.uid.toString() == BizUtils.getUid()) R.drawable.bg_item_red_packet_detail_self else R.color.transparent
            )

            holder.setText(R.id.timeTV, AppTimeFormatter.formatDateTimeFull(data.receiveTime))
            holder.setText(R.id.contentTV, data.user?.nickname.toString())

            holder.setText(R.id.moneyTV, "+${data.receiveAmount}")

            val logoIV = holder.getView<ImageView>(R.id.logoIV)
            logoIV.loadAvatarDefaultRadius(data.user?.avatar)

            val sexView = holder.getView<SexView>(R.id.sexView)
            // Any gender other than "F", null included, is shown as male.
            val sex = if (data.user?.gender == "F") SexView.Sex.Female else SexView.Sex.Male
            sexView.setSex(sex)
            sexView.setAge(data.user?.age.toString())

            // The best-luck badge is shown only when bestLuck is nonzero.
            holder.setGone(R.id.bestLuckIV, data.bestLuck == 0)
        }
    }.apply {
        setOnItemClickListener { adapter, view, position -> }
    }

    override fun initViews() {
        // Nothing is set up when the binding is absent, and the dialog closes itself when there is
        // no context.
        val binding = binding ?: return

        val context = this.context
        if (context == null) {
            dismissAllowingStateLoss()
            return
        }

        EventAgentWrapper.track("red_envelope_detail_expo",
            "red_envelope_type" to "1",
            "get_type" to if(envelopeType!="2") "2" else "1")
        //截获点击
        binding.container.setSingleClickListener {
            // Tapping anywhere on the container closes the dialog, the same as the close button.
            dismissAllowingStateLoss()
        }
        //关闭按钮
        binding.closeIV.setSingleClickListener {
            dismissAllowingStateLoss()
        }

        //初始化列表
        binding.mList.layoutManager = LinearLayoutManager(context,RecyclerView.VERTICAL,false)
        // The adapter is attached before the request is sent, so the records passed to setList in
        // onData appear in this list.
        binding.mList.adapter = adapter

        //请求数据
        val request = RoomRedPacketDetailRequest()
        request.redEnvelopeId = ""
        request.redEnvelopeId = packetId.toString()
        request.setListener(object : SimpleModelRequestListener<RoomRedPacketDetail?>() {
            override fun onData(info: BizInfo<*>) {
                // A null payload leaves the header and the empty placeholder as they are.
                val data = (info.data as RoomRedPacketDetail?) ?: return
                // With num 10 and remainingNum 3, this gives "7/10", or "10/7" in right-to-left
                // layouts.
                val value = if (BizUtils.isRtl()) {
                    "${data.num}/${data.num-data.remainingNum}"
                } else {
                    "${data.num-data.remainingNum}/${data.num}"
                }
                binding.contentTV.text = StringUtils.getString(R.string.hongbao_shuliang_geshu,value)
                binding.nicknameTV.text = StringUtils.getString(R.string.hongbao_fade_biaoti,data.user?.nickname)
                binding.avatarIV.loadAvatar(data.user?.avatar,200f)
                // The empty placeholder stays visible when the records are null or empty.
                if(data.receiveRecords.isNullOrEmpty().not()){
                    binding.emptyIV.isVisible = false
                    adapter.setList(data.receiveRecords)
                }
            }
        })
        request.execute()

    }

    override fun applyWindowStyle() {
        val window = this.dialog?.window ?: return
        val lp = MiscUtils.setPaddingAndGetParams(
            window, 0, 0, 0, 0
        )
        lp.width = WRAP_CONTENT
        lp.height = WRAP_CONTENT
        lp.gravity = Gravity.BOTTOM
        lp.windowAnimations = R.style.BottomDialogAnimation
        // onStart later writes a dim of 0.75 and a full-screen width into these same attributes.
        lp.dimAmount = 1.0f

        window.attributes = lp
        // A ColorDrawable built with no color is transparent, so only the dialog's own layout is
        // drawn.
        window.setBackgroundDrawable(ColorDrawable())

        this.dialog?.setCanceledOnTouchOutside(true)
        this.dialog?.setCancelable(true)
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding {
        return DialogRoomRedPacketReceiveDetailBinding.inflate(inflater, container, false)
    }

    override fun onStart() {
        super.onStart()
        // Rewrites the dim and width each time the dialog starts, after super.onStart, while
        // keeping the height at WRAP_CONTENT.
        val lp = dialog!!.window!!.attributes
        lp.dimAmount = 0.75f
        lp.width = MATCH_PARENT
        lp.height = WRAP_CONTENT
        val window = dialog?.window ?: return
        window.attributes = lp
    }
}
