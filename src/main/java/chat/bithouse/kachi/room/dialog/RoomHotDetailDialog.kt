/*
 * Shows a bottom dialog listing who received a given red packet. Callers set redPacketId and
 * sourceType first. afterViews then logs an exposure event, sets the title from sourceType,
 * attaches the adapter and fires RoomRedPacketDetailRequest keyed by redPacketId. When the
 * response carries records, the empty image is hidden and the adapter is filled; otherwise the
 * empty image stays. The window setup matches RoomHotDescDialog, with full width and 0.75 dim
 * applied in onStart.
 */
package chat.bithouse.kachi.room.dialog

import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding
import chat.bithouse.kachi.R
import chat.bithouse.kachi.biz.base.data.BizInfo
import chat.bithouse.kachi.biz.base.request.SimpleModelRequestListener
import chat.bithouse.kachi.biz.base.utils.setSingleClickListener
import chat.bithouse.kachi.biz.baseui.dialog.BaseVBFDialogFragment
import chat.bithouse.kachi.databinding.DialogRoomHotDetailBinding
import chat.bithouse.kachi.lib.analyze.EventAgentWrapper
import chat.bithouse.kachi.room.create.request.RoomRedPacketDetailRequest
import chat.bithouse.kachi.room.data.RoomRedPacketDetail
import unnamed.MiscUtils

class RoomHotDetailDialog : BaseVBFDialogFragment<DialogRoomHotDetailBinding>() {

    /**
     * The adapter is created with the fragment and given a click listener that does nothing.
     */
    val mAdapter = RoomHotDetailAdapter().apply {
        setOnItemClickListener { _, _, _ -> }
    }

    /**
     * The default of 0 is still sent to the request as the string "0".
     */
    var redPacketId = 0L
    var sourceType = ""

    override fun afterViews() {
        if (binding == null) {
            return
        }
        binding?.run {
            // Without a context the dialog closes at once, and no event, listener or request is
            // set up.
            if (context == null) {
                dismissAllowingStateLoss()
                return
            }
            // The event always carries the same two fixed parameters.
            EventAgentWrapper.track(
                "red_envelope_detail_expo",
                Pair("red_envelope_type", "2"),
                Pair("get_type", "1")
            )
            closeIV.setSingleClickListener {
                dismissAllowingStateLoss()
            }
            // Exactly "roomHeatRanking" selects the first title string; any other value selects
            // the second.
            topBar.setTitle(getString(if (sourceType == "roomHeatRanking") R.string.huojian_jilu_biaoti else R.string.huojian_jialu_biaoti))
            topBar.setTitleTextSize(17f)
            topBar.titleView?.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
            topBar.setBackClickListener {
                dismissAllowingStateLoss()
            }
            mList.layoutManager =
                LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            mList.adapter = mAdapter
            val request = RoomRedPacketDetailRequest()
            request.redEnvelopeId = redPacketId.toString()
            request.listener =
                object : SimpleModelRequestListener<RoomRedPacketDetail>() {
                    // Records replace the adapter's list only when the data is present and
                    // non-empty. An empty result leaves emptyIV visible.
                    override fun onData(info: BizInfo<*>) {
                        val detail = info.data as RoomRedPacketDetail?
                        if (detail != null && !detail.receiveRecords.isNullOrEmpty()) {
                            emptyIV.visibility = View.GONE
                            mAdapter.setList(detail.receiveRecords)
                        }
                    }
                }
            request.execute()
        }
    }

    override fun applyWindowStyle() {
        // Without a window nothing is styled, including cancelability and the immersion bar.
        val window = dialog?.window ?: return
        val params = MiscUtils.setPaddingAndGetParams(window, 0, 0, 0, 0)
        params.width = ViewGroup.LayoutParams.WRAP_CONTENT
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT
        params.gravity = Gravity.BOTTOM
        params.windowAnimations = R.style.BottomDialogAnimation
        params.dimAmount = 1f
        window.attributes = params
        window.setBackgroundDrawable(ColorDrawable())
        dialog?.setCanceledOnTouchOutside(true)
        dialog?.setCancelable(true)
        setupImmersionBar()
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
    ): ViewBinding {
        return DialogRoomHotDetailBinding.inflate(inflater, container, false)
    }

    override fun onStart() {
        super.onStart()
        // The !! requires window attributes to exist. The modified params are reassigned so the
        // window applies them.
        dialog?.window?.attributes!!.apply {
            dimAmount = 0.75f
            width = ViewGroup.LayoutParams.MATCH_PARENT
            height = ViewGroup.LayoutParams.WRAP_CONTENT
            dialog?.window?.attributes = this
        }
    }

}
