/*
 * Bottom sheet dialog for picking one seat from seats. When the invite button is pressed, it
 * reports invitedUserId and the chosen seat through onSeatSelected, then closes. Callers must set
 * seats, invitedUserId and onSeatSelected before the views are built, because afterViews reads
 * seats once to build the list. afterViews turns seats into beans and keeps at most one of them
 * selected. The invite button reads that selection through selectedSeat.
 */
package chat.bithouse.kachi.room.dialog.invite

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.viewbinding.ViewBinding

import chat.bithouse.kachi.R
import chat.bithouse.kachi.biz.base.utils.dismissSafely
import chat.bithouse.kachi.biz.base.utils.setSingleClickListener
import chat.bithouse.kachi.biz.base.utils.setWindowInsetsListener
import chat.bithouse.kachi.biz.baseui.dialog.BottomShowVBDialogFragment
import chat.bithouse.kachi.databinding.DialogRoomInviteSpeakBinding
import chat.bithouse.kachi.lib.analyze.EventAgentWrapper

import com.gyf.immersionbar.ImmersionBar

/**
 * 邀请上麦 弹窗
 */
class RoomInviteSpeakDialog : BottomShowVBDialogFragment<DialogRoomInviteSpeakBinding>() {

    private val adapter = InviteSpeakAdapter()
    var onSeatSelected: ((userId: String, pos: Int) -> Unit)? = null
    var invitedUserId = ""
    var seats: List<Number> = ArrayList()
    override fun getDimAmount(): Float = 0.75f

    override fun getAnimationStyle(): Int = R.style.up_down_animation

    override fun afterViews() {
        val b = binding ?: return
        dialog?.window?.decorView?.setWindowInsetsListener { insets ->
            b.clContent.setPadding(0, 0, 0, insets.bottom)
        }
        // An empty list shows the empty state and hides the grid and the invite button. The
        // adapter is still attached below with an empty list.
        if (seats.isEmpty()) {
            b.ivInviteEmpty.visibility = View.VISIBLE
            b.tvInviteEmptyMsg.visibility = View.VISIBLE
            b.rvSeatNum.visibility = View.INVISIBLE
            b.clInviteToSpeak.visibility = View.INVISIBLE
        }
        b.rvSeatNum.layoutManager = GridLayoutManager(context, 5)
        b.rvSeatNum.adapter = adapter
        // Worked example of the sort: seats [3, 100, 1, 99] become [99, 100, 1, 3]. The descending
        // boolean key puts seats 99 and 100 first, and thenBy orders each group by number. Non-Int
        // numbers are cut to Int by toInt.
        val dataList = seats.map {
            InviteSpeakBean().apply {
                this.seat = it.toInt()
            }
        }.sortedWith(compareByDescending<InviteSpeakBean> {
            it.seat == 99 || it.seat == 100
        }.thenBy {
            it.seat
        })
        // The first seat after sorting starts selected, so the button has a seat to send before
        // any tap.
        dataList.getOrNull(0)?.apply {
            this.isSelect = true
        }
        adapter.setList(dataList)
        // A tap selects the tapped item and clears every other one. The whole list is then
        // refreshed so each cell redraws its outline.
        adapter.setOnItemClickListener { adapter, view, position ->
            val selectBean = adapter.data[position] as InviteSpeakBean
            selectBean.isSelect = true
            adapter.data.forEachIndexed { index, data ->
                data as InviteSpeakBean
                if (position != index) {
                    data.isSelect = false
                }
            }
            adapter.notifyDataSetChanged()
        }

        // The same selectedSeat value goes to the analytics event and to the callback before the
        // dialog closes.
        b.clInviteToSpeak.setSingleClickListener {
            EventAgentWrapper.track(
                "invite_mic_secondary_click",
                "mic_number" to selectedSeat.toString(),
                "invited_user_id" to invitedUserId
            )
            onSeatSelected?.invoke(invitedUserId, selectedSeat)
            dismissSafely()
        }
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): DialogRoomInviteSpeakBinding {
        return DialogRoomInviteSpeakBinding.inflate(inflater, container, false)
    }

    /**
     * Reads the adapter's current data, so it reflects the latest tap. It gives -1 when no item is
     * selected or when the selected seat is null.
     */
    val selectedSeat: Int
        get() = adapter.data.firstOrNull { it.isSelect }?.seat ?: -1

    /**
     * Releases the immersion bar state that onResume set up for this dialog and its activity.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        dialog?.let {
            activity?.let { a -> ImmersionBar.destroy(a, it) }
        }
    }

    /**
     * Transparent bars are applied again on every resume, before the superclass call.
     */
    override fun onResume() {
        ImmersionBar.with(this, true).apply {
            transparentBar()
        }.init()
        super.onResume()
    }
}
