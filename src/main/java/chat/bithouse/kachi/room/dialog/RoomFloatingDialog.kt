/*
 * Prompts the user to grant the overlay (floating window) permission for the room, showing a
 * caller-supplied title and message with fixed button labels. initViews fills the views and
 * records an exposure event. The cancel button records its click and closes the dialog. The open
 * button records its click, asks CallFloatingWindow to request the permission from the host
 * activity and then closes.
 */
package chat.bithouse.kachi.room.dialog

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import chat.bithouse.kachi.R
import chat.bithouse.kachi.biz.base.utils.BizUtils
import chat.bithouse.kachi.biz.base.utils.StringUtils
import chat.bithouse.kachi.biz.base.utils.setSingleClickListener
import chat.bithouse.kachi.biz.baseui.dialog.percentage.BaseVBDialogPerFragment
import chat.bithouse.kachi.databinding.DialogRoomFloatingBinding
import chat.bithouse.kachi.lib.analyze.EventAgentWrapper
import chat.bithouse.kachi.video.service.CallFloatingWindow
import com.tordenix.rum.android.sdk.track.TrackInstrument

/**
 * @Description: 房间悬浮窗权限提示Dialog
 */
class RoomFloatingDialog : BaseVBDialogPerFragment<DialogRoomFloatingBinding>() {

    /**
     * Read only once in initViews, so set title and message before the view is created; later
     * changes are not shown.
     */
    var title: String = ""
    var message: String = ""

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding {
        return DialogRoomFloatingBinding.inflate(inflater, container, false)
    }

    override fun getTopMarginRatio() = 0.25f

    override fun initViews() {
        val viewBinding = binding ?: return
        EventAgentWrapper.track("float_authority_expo")
        viewBinding.let {
            it.tvRoomFloatingTitle.text = title
            it.tvRoomFloatingMsg.text = message
            // In right-to-left locales both texts are forced to RTL direction whatever their
            // content.
            if (BizUtils.isRtl()) {
                it.tvRoomFloatingMsg.textDirection = View.TEXT_DIRECTION_RTL
                it.tvRoomFloatingTitle.textDirection = View.TEXT_DIRECTION_RTL
            }
            it.tvRoomFloatingOpen.text = StringUtils.getString(R.string.fangjian_fuchuang_shezhi)
            it.tvRoomFloatingCancel.text = StringUtils.getString(R.string.fangjian_fuchuang_quxiao)
            it.tvRoomFloatingCancel.setSingleClickListener {
                TrackInstrument.trackViewOnClick(javaClass, it)
                EventAgentWrapper.track("float_authority_off_click")
                // dismissAllowingStateLoss lets the dialog close even after the host's state has
                // been saved, instead of throwing.
                dismissAllowingStateLoss()
            }

            it.tvRoomFloatingOpen.setSingleClickListener {
                TrackInstrument.trackViewOnClick(javaClass, it)
                EventAgentWrapper.track("float_authority_on_click")
                // With no host activity the click is tracked but neither the permission request
                // nor the dismiss happens, so the dialog stays open.
                activity?.let { activity ->
                    CallFloatingWindow.requestOverlayPermission(activity)
                    dismissAllowingStateLoss()
                }
            }
        }
    }

}
