/*
 * Shows a bottom-sheet dialog for starting a PK in a room. It lists duration choices from
 * pkConfig, previews the users from userList in fifteen seat views, and, after a confirmation
 * dialog, asks RoomPKVM to start the PK for roomId. Callers set pkConfig, roomId, userList and
 * tagInfo before the view is built, because afterViews and its bind helpers read them only once.
 * Results from the view model's flow either dismiss the dialog on success for this room or show a
 * toast with the failure message.
 */
package chat.bithouse.kachi.room.pk.dialog

import android.graphics.Rect
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import chat.bithouse.kachi.R
import chat.bithouse.kachi.biz.base.data.user.BizUserInfo
import chat.bithouse.kachi.biz.base.request.retrofit.launch
import chat.bithouse.kachi.biz.base.utils.BizUtils
import chat.bithouse.kachi.biz.base.utils.StringUtils
import chat.bithouse.kachi.biz.base.utils.createRoundedGradient
import chat.bithouse.kachi.biz.base.utils.dpToPxInt
import chat.bithouse.kachi.biz.base.utils.setSingleClickListener
import chat.bithouse.kachi.biz.base.utils.setWindowInsetsListener
import chat.bithouse.kachi.biz.base.utils.showToastMessage
import chat.bithouse.kachi.biz.baseui.dialog.BottomShowVBDialogFragment
import chat.bithouse.kachi.biz.baseui.dialog.TipDialog
import chat.bithouse.kachi.biz.baseui.dialog.TipDialogListener
import chat.bithouse.kachi.biz.baseui.dialog.builder.TipDialogBuilder
import chat.bithouse.kachi.biz.link.data.BizMsgLinkInfo
import chat.bithouse.kachi.databinding.DialogRoomPkStartBinding
import chat.bithouse.kachi.lib.analyze.EventAgentWrapper
import chat.bithouse.kachi.lib.utils.storage.PreferenceHelper
import chat.bithouse.kachi.room.data.PKConfig
import chat.bithouse.kachi.room.pk.adapter.RoomPKStartTimeAdapter
import chat.bithouse.kachi.room.pk.bean.RoomPKStartTimeBean
import chat.bithouse.kachi.room.pk.vm.RoomPKVM
import chat.bithouse.kachi.room.view.RoomLinkSeatView
import chat.bithouse.kachi.room.vm.RoomRequestResult
import com.google.android.flexbox.FlexboxLayoutManager
import com.gyf.immersionbar.ImmersionBar
import unnamed.MiscHelpers

/**
 * @Description 开始PK
 */
class RoomPKStartDialog : BottomShowVBDialogFragment<DialogRoomPkStartBinding>() {

    /**
     * Holds the duration items. Clicks keep at most one item checked, and onSure starts with the
     * first checked item.
     */
    private val timeAdapter: RoomPKStartTimeAdapter = RoomPKStartTimeAdapter()
    /**
     * Supplies the duration options and activeCount. When it is null there are no options and the
     * count falls to 0, which disables the start button.
     */
    var pkConfig: PKConfig? = null

    /**
     * Used only as the tag_info analytics property; null is sent as an empty string.
     */
    var tagInfo: String? = null
    /**
     * afterViews replaces any value set here with the RoomPKVM scoped to this fragment.
     */
    var viewModel: RoomPKVM? = null
    /**
     * Used as the key suffix for the remembered duration, as the room passed to startPK, and to
     * filter results by sourceLiveId.
     */
    var roomId = ""
    /**
     * Seat 99 and seat 100 are placed first in the preview. Every other seat value is treated as a
     * 1-based seat number.
     */
    var userList: List<BizUserInfo> = mutableListOf()

    companion object {
        // Wraps a user as guest_user so a RoomLinkSeatView can show it. It clears avatarFrame on
        // the passed object itself, not on a copy.
        fun toContentsBean(guestUser: BizUserInfo): BizMsgLinkInfo.ContentsBean {
            val model = BizMsgLinkInfo.ContentsBean()
            val content = BizMsgLinkInfo.ContentBean()
            guestUser.avatarFrame = null
            content.guest_user = guestUser
            model.content = content
            return model
        }
    }

    override fun afterViews() {
        val mBinding = binding ?: return
        ImmersionBar.with(this, true).run {
            transparentBar()
            statusBarDarkFont(false)
            init()
        }
        EventAgentWrapper.track("PK_start_page_expo")
        // This must run before bindOnClickListener and bindUserFlow so that starting the PK and
        // collecting results use the same instance.
        viewModel = ViewModelProvider(this).get(RoomPKVM::class.java)

        val colors = intArrayOf(
            BizUtils.app.getColor(R.color.color_blue_01166d),
            BizUtils.app.getColor(R.color.color_blue_580499),
            BizUtils.app.getColor(R.color.color_blue_0b0d44)
        )
        val drawable = createRoundedGradient(
            colors,
            BizUtils.app,
            GradientDrawable.Orientation.TOP_BOTTOM,
            *floatArrayOf(24f, 24f, 0f, 0f)
        )


        mBinding.vPkStartBg.setBackground(drawable)

        // Keeps the start button clear of the navigation inset. For example, with a 48px bottom
        // inset and 12dp equal to 36px at density 3, the bottom margin becomes 84px.
        dialog?.window?.decorView.setWindowInsetsListener { windowInsets ->
            val layoutParams = mBinding.ivPkStart.layoutParams as ConstraintLayout.LayoutParams
            layoutParams.bottomMargin = windowInsets.bottom + 12.dpToPxInt()
            mBinding.ivPkStart.layoutParams = layoutParams
        }

        bindTimeRv()
        bindSeat()
        bindOnClickListener()
        bindUserFlow()
        // A missing pkConfig or count yields 0, so the limit text is shown and both start views
        // are dimmed and disabled.
        val activeCount = pkConfig?.activeCount?:0
        mBinding.tvPkStartTitle.text = StringUtils.getString(R.string.PK_entrance)
        mBinding.tvPkStartTime.text = StringUtils.getString(R.string.PK_duration_title)
        mBinding.tvPkStartPreview.text = StringUtils.getString(R.string.PK_team_preview)
        mBinding.tvPkStartPreviewMsg.text = StringUtils.getString(R.string.PK_team_preview_des) + "\n" + StringUtils.getString(R.string.PK_team_preview_des2)
        mBinding.tvPkStart.text = StringUtils.getString(R.string.PK_start_button)
        mBinding.tvMaxPkLimit.text = StringUtils.getString(R.string.PK_limit_50, activeCount)
        // There is no else branch, so for a positive count the layout's own visibility and enabled
        // state stay in effect.
        if (activeCount<=0){
            mBinding.tvMaxPkLimit.visibility = View.VISIBLE
            mBinding.tvPkStart.alpha = 0.3f
            mBinding.ivPkStart.alpha = 0.3f
            mBinding.tvPkStart.isEnabled = false
            mBinding.ivPkStart.isEnabled = false
        }

        // Mirrors the seat artwork horizontally in right-to-left locales.
        if (BizUtils.isRtl()) {
            mBinding.ivSeatContent.scaleX = -1f
        }
    }


    override fun getLayoutId(): Int {
        return R.layout.dialog_room_pk_start
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): ViewBinding {
        return DialogRoomPkStartBinding.inflate(inflater, container, false)
    }

    private fun bindTimeRv() {
        val mBinding = binding ?: return
        // Flexbox wraps the items into rows. Turning off vertical scrolling lets the list size
        // itself to its content inside the sheet.
        val layoutManager = object : FlexboxLayoutManager(context) {
            override fun canScrollVertically(): Boolean {
                return false
            }
        }
        mBinding.rvTimeSelect.layoutManager = layoutManager
        mBinding.rvTimeSelect.adapter = timeAdapter
        mBinding.rvTimeSelect.isNestedScrollingEnabled = false
        mBinding.rvTimeSelect.addItemDecoration(
            FlexboxItemDecoration(
                10.dpToPxInt(), 4.dpToPxInt()
            )
        )

        // Single choice: tapping an unchecked item unchecks the previous one and checks the tapped
        // one. Tapping the checked item does nothing, so the selection cannot be cleared.
        timeAdapter.setOnItemClickListener { adapter, view, position ->
            val list = timeAdapter.data
            list.getOrNull(position)?.let {
                if (!it.isCheck) {
                    val find = list.find { it.isCheck }
                    find?.isCheck = false
                    it.isCheck = true
                    adapter.notifyDataSetChanged()
                }
            }
        }
        pkConfig?.run {
            val list = durationOptionId?.map {
                val model = RoomPKStartTimeBean()
                model.isCheck = false
                val string = StringUtils.getString(R.string.PK_duration_5, it)
                model.text = string
                model.time = it
                model
            } ?: mutableListOf()
            // The value -1 means no duration was saved for this room. A saved time that is no
            // longer among the options leaves every item unchecked, and onSure then returns
            // without starting.
            val lastSelectTime = PreferenceHelper.getInt("last_select_time_${roomId}", -1)
            if (lastSelectTime != -1) {
                val find = list.find { it.time == lastSelectTime }
                find?.isCheck = true
            } else {
                list.getOrNull(0)?.isCheck = true
            }
            timeAdapter.setList(list)
        }
    }

    private fun bindSeat() {
        val mBinding = binding ?: return

        val arrayList = arrayListOf<RoomLinkSeatView>(
            mBinding.seat1,
            mBinding.seat2,
            mBinding.seat3,
            mBinding.seat4,
            mBinding.seat5,
            mBinding.seat6,
            mBinding.seat7,
            mBinding.seat8,
            mBinding.seat9,
            mBinding.seat10,
            mBinding.seat11,
            mBinding.seat12,
            mBinding.seat13,
            mBinding.seat14,
            mBinding.seat15
        )

        // Resets all fifteen views to seat positions 1 through 15 with no user before filling
        // them.
        arrayList.forEachIndexed { index, it ->
            it.seatPosition = index + 1
            it.model = null
        }

        var offset = 0

        // findLast means that if several users have seat 99 or seat 100, only the last one in the
        // list is shown.
        val prepare = userList.findLast { it.seat == 99 }
        val participant = userList.findLast { it.seat == 100 }

        // Each special seat found shifts the normal seats one view to the right.
        if (prepare != null) {
            arrayList[offset++].model = toContentsBean(prepare)
        }

        if (participant != null) {
            arrayList[offset++].model = toContentsBean(participant)
        }

        // 正常的1-8麦,传的是1-8，添加到seat0——seat7
        userList.forEach {
            // The view index is seat minus 1 plus offset. For example, with both special seats
            // present, seat 1 goes to index 2 (seat3), and seat 14 maps to index 15, which
            // getOrNull drops.
            if (it.seat !in listOf(99, 100)) {
                val index = it.seat - 1
                arrayList.getOrNull(index + offset)?.model = toContentsBean(it)
            }
        }
    }

    private fun bindOnClickListener() {
        val mBinding = binding ?: return
        // The PK starts only from the confirmation dialog's onSure, not from this click itself.
        mBinding.ivPkStart.setSingleClickListener { view ->
            context?.let {
                TipDialogBuilder.create(it).apply {
                    text = StringUtils.getString(R.string.PK_start_confirm_des)
                    confirmText = StringUtils.getString(R.string.PK_start_button)
                    cancelText = StringUtils.getString(R.string.PK_start_cancel)
                    listener = object : TipDialogListener {
                        override fun onCancel(dialog: TipDialog) {
                            EventAgentWrapper.track(
                                "PK_second_click",
                                Pair("click_name", "cancel"),
                                Pair("page_name", "1")
                            )
                        }

                        override fun onSure(dialog: TipDialog) {
                            EventAgentWrapper.track(
                                "PK_second_click",
                                Pair("click_name", "start"),
                                Pair("page_name", "1")
                            )
                            // Returns if the fragment's view has already been destroyed while the
                            // tip dialog was open.
                            val mBinding = binding ?: return
                            // 开始PK
                            val selectTime = timeAdapter.data.firstOrNull { it.isCheck } ?: return

                            // Seat views 1, 2, 5 and 6 form the first team, and 3, 4, 7 and 8 the
                            // second. These counts feed only the analytics event.
                            val firstTeam = arrayListOf(mBinding.seat1, mBinding.seat2, mBinding.seat5, mBinding.seat6)
                            val secondTeam = arrayListOf(mBinding.seat3, mBinding.seat4, mBinding.seat7, mBinding.seat8)

                            val firstTeamSeated = firstTeam.filter { it.model?.content?.guest_user != null }
                            val secondTeamSeated = secondTeam.filter { it.model?.content?.guest_user != null }

                            // mic_stting is sent as "first+second" seated counts, for example
                            // "3+2".
                            EventAgentWrapper.track(
                                "PK_start_click",
                                Pair("PK_duration", "${selectTime.time ?: 5}"),
                                Pair("tag_info", "${tagInfo ?: ""}"),
                                Pair("mic_stting", "${firstTeamSeated.size}+${secondTeamSeated.size}"),
                            )

                            // The outcome arrives later through viewModel.results, collected in
                            // bindUserFlow.
                            viewModel?.startPK(selectTime.time ?: 5, roomId)
                        }
                    }
                }.show()
            }
        }


        // Opens the PK FAQ web page.
        mBinding.ivPkStartFaq.setSingleClickListener { view ->
            MiscHelpers.openH5Url(R.string.room_pk_faq_url, arrayOf(), null)
        }
    }

    override fun getDimAmount(): Float {
        return 0.75f
    }

    override fun onDestroyView() {
        super.onDestroyView()
        val dialog = dialog // get the dialog associated with the fragment
        if (dialog != null) {
            val activity = activity // get the activity associated with the fragment
            if (activity != null) {
                // Releases the ImmersionBar state that afterViews bound to this dialog.
                ImmersionBar.destroy(activity, dialog) // call ImmersionBar.destroy() with the activity and dialog as arguments
            }
        }
    }

    private fun bindUserFlow() {
        // Each RoomRequestResult emitted by the view model is passed to renderResult.
        launch { viewModel?.results?.collect { renderResult(it) } }
    }

    private fun renderResult(result: RoomRequestResult<Any>) {
        // Results for other rooms are ignored.
        if (result.sourceLiveId == roomId) {
            val result = result.result
            if (result.isSuccess) {
                // Allowing state loss lets the dismiss go through even after the host has saved
                // its state.
                dismissAllowingStateLoss()
            }
            // A failure shows its message; a null message gives an empty toast.
            result.exceptionOrNull()?.let {
                showToastMessage(it.message.orEmpty())
            }
        }
    }

    // RecyclerView的ItemDecoration用于设置水平和垂直间距
    class FlexboxItemDecoration(
        private val horizontalSpacing: Int,
        private val verticalSpacing: Int
    ) :
        RecyclerView.ItemDecoration() {

        /**
         * Each item gets half the spacing on every side, so neighbouring items are a full spacing
         * apart. For example, 10dp separates items horizontally, while the outer edges get 5dp.
         */
        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            // 获取 item 的位置
            val position = parent.getChildAdapterPosition(view)

            // Views that are not bound to an adapter position get no offset.
            if (position == RecyclerView.NO_POSITION) {
                return
            }
            // 设置水平间距
            outRect.left = horizontalSpacing / 2
            outRect.right = horizontalSpacing / 2

            // 设置垂直间距
            outRect.top = verticalSpacing / 2
            outRect.bottom = verticalSpacing / 2
        }
    }
}
