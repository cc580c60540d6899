/*
 * Shows one group's chat in a fragment and hands its state and behaviour to a BizImGroupView built
 * in onViewCreated. newInstance stores the group id, the name and a dark-mode flag taken from op.
 * onViewCreated inflates the group layout and gives the view its child views, adapter, keyboard
 * panels and click handlers. It then registers the view with the event bus, BizIM's cached message
 * listeners, the IM SDK group listener and TUICore events. onStart marks the group's messages
 * read, onResume reloads group info, and onDestroy removes those registrations before dropping the
 * view.
 */
package chat.bithouse.kachi.biz.im

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import chat.bithouse.kachi.biz.im.view.ImChatListview
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import chat.bithouse.kachi.R
import chat.bithouse.kachi.biz.base.utils.BizUtils
import chat.bithouse.kachi.biz.baseui.fragment.BaseFragment
import chat.bithouse.kachi.biz.baseui.recyclerview.GridItemDecoration
import chat.bithouse.kachi.keyboard.KeyBroadModuleSuitBean
import chat.bithouse.kachi.keyboard.keybroadlayout.KeyBroadMatchingSupporterLayout
import chat.bithouse.kachi.manager.EventBusManager
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.qcloud.tuicore.TUICore
import unnamed.GroupClickListener

class BizIMGroupFragment : BaseFragment(), BizBaseImFragment {

    /**
     * Set in newInstance from bit 0x04 of op; when true, onViewCreated repaints the top bar, the
     * input area and the message list with dark backgrounds.
     */
    var darkMode = false

    var groupId: String? = null
    var groupName: String? = null

    var listener: BizBaseImFragment.SimpleListener? = null

    var groupView: BizImGroupView? = null

    /**
     * Assigned as the view's host, so the view can reach this fragment through outer.
     */
    val imChatViewCallback = object : BizImGroupView.ImChatViewCallback {
        override val outer get() = this@BizIMGroupFragment
    }

    companion object {

        fun newInstance(op: Int, groupId: String, groupName: String?): BizIMGroupFragment {
            val fragment = BizIMGroupFragment()
            fragment.groupId = groupId
            fragment.groupName = groupName
            // darkMode is true only when bit 0x04 of op is clear: op 12 (binary 1100) has the bit
            // set and gives false, while op 8 (binary 1000) gives true.
            fragment.darkMode = (op and 0x04) == 0
            return fragment
        }
    }

    /**
     * Only stored here; nothing else in this class invokes the listener.
     */
    override fun setImClickListener(onImClickListener: BizBaseImFragment.SimpleListener?) {
        this.listener = onImClickListener
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.biz_im_chat_fragment_container, container, false)
    }

    /**
     * Undoes each registration made at the end of onViewCreated, using the same view instance,
     * then clears groupView so that later lifecycle callbacks skip it.
     */
    override fun onDestroy() {
        groupView?.run {
            EventBusManager.getInstance().eventBus.unregister(this)
            BizIM.instance.cachedMessages.remove(messageListener)
            V2TIMManager.getInstance().removeGroupListener(groupListener)
            TUICore.unRegisterEvent(this)
        }
        groupView = null
        super.onDestroy()
    }

    /**
     * Runs on every return to the foreground, so group info is fetched again each time a view
     * exists; after onDestroy has cleared groupView, nothing happens.
     */
    override fun onResume() {
        super.onResume()
        groupView?.apply {
            groupInfoProvider.loadGroupInfo(this.groupId, GroupInfoCallback())
        }
    }

    override fun onStop() {
        super.onStop()
    }

    override fun onStart() {
        super.onStart()
        // Uses the fragment's own groupId, which stays null if the fragment was not created
        // through newInstance.
        BizIM.instance.markMessagesRead(null, this.groupId)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val context = requireContext()
        // A missing id or name is passed to the view as an empty string rather than null.
        val v = BizImGroupView(
            context,
            groupId ?: "", groupName ?: ""
        )
        groupView = v
        v.host = imChatViewCallback

        val container = requireView().findViewById<ViewGroup>(R.id.container)
        val layoutRes = R.layout.biz_im_group
        // inflate layout and get main container
        val inflated = View.inflate(context, layoutRes, container)
        val idMainContainer = R.id.main_container
        val mainContainer = inflated.findViewById<View>(idMainContainer)
        // The cast throws if main_container in biz_im_group is not a
        // KeyBroadMatchingSupporterLayout.
        v.keyBoardLayout = mainContainer as KeyBroadMatchingSupporterLayout

        // Each lookup uses a safe call, so if the layout lacks one of these ids, only that step is
        // skipped.
        if (darkMode) {
            val idTopBar = R.id.top_bar
            val topBar = v.findViewById<ConstraintLayout>(idTopBar)
            val bg = R.drawable.round_top23_gray_12151f_bg
            topBar?.setBackgroundResource(bg)
            // dp to px
            val topBarHeightDp = 55f
            topBar?.layoutParams?.height = BizUtils.dpToPx(topBarHeightDp)

            val idChatInput = R.id.chat_input_container
            v.findViewById<ConstraintLayout>(idChatInput)
                ?.setBackgroundResource(R.color.color_black_12151f)
            val idChatList = R.id.chat_list_container
            v.findViewById<ConstraintLayout>(idChatList)
                ?.setBackgroundResource(R.color.color_black_12151f)
        }

        // From here on, each child view the group view needs is looked up on it and stored on it;
        // the back, more, share and send views all send their clicks to the view itself.
        v.unreadBadge = v.findViewById(R.id.tv_topbar_unreadnum)
        val idBack = R.id.img_topbar_back
        v.findViewById<View>(idBack)?.setOnClickListener(v)
        v.titleView = v.findViewById(R.id.tv_topbar_title)
        val idMore = R.id.img_topbar_more
        v.findViewById<View>(idMore)?.setOnClickListener(v)
        val idShare = R.id.img_topbar_share
        v.findViewById<View>(idShare)?.setOnClickListener(v)
        val idApply = R.id.container_apply
        v.applyView = v.findViewById(idApply)
        v.applyNumView = v.findViewById(R.id.tv_apply_tip)
        val idHandle = R.id.tv_apply_handle
        v.applyEntry = v.findViewById(idHandle)
        val idChatPanel = R.id.chat_more_panel
        v.sidePanel = v.findViewById(idChatPanel)
        val idRecord = R.id.chat_record
        v.bottomPanel = v.findViewById(idRecord)
        val idChatListView = R.id.rv_chat_list
        v.chatListView = v.findViewById(idChatListView)
        v.chatListView?.chatListCallback = BizImGroupView.ChatListCallbackImpl(v)
        val idVoice = R.id.img_input_emoji
        v.voiceButton = v.findViewById(idVoice)
        v.voiceButton?.setVisibility(View.VISIBLE)
        val idRecordBtn = R.id.img_input_record
        v.recordButton = v.findViewById(idRecordBtn)
        val idClear = R.id.btn_text_send
        v.clearButton = v.findViewById(idClear)
        v.clearButton?.setVisibility(View.GONE)
        v.clearButton?.setOnClickListener(v)
        v.clearButton?.setEnabled(true)
        // Orientation 1 is LinearLayoutManager.VERTICAL and the layout is not reversed, so
        // messages stack from top to bottom; the same manager is also kept on the view.
        val layoutManager = LinearLayoutManager(context, 1, false)
        v.layoutManager = layoutManager
        v.chatListView?.setLayoutManager(layoutManager)
        val decorator = GridItemDecoration()
        v.chatListView?.recyclerView?.addItemDecoration(decorator)
        // The adapter gets the view's callback before it is attached to the list.
        val callback = v.chatAdapterCallback
        v.chatAdapter.chatAdapterCallback = callback
        v.chatListView?.setAdapter(v.chatAdapter)
        v.chatListView?.setRefreshListener(BizImGroupView.RefreshListenerImpl(v))
        val idEdit = R.id.edit_text_input
        v.inputEdit = v.findViewById(idEdit)
        v.inputEdit?.addTextChangedListener(BizImGroupView.InputTextWatcher(v))

        // Two bindings for the keyboard layout pair each icon with a container: the emoji icon
        // with the side panel, and the record icon, with module type 103, with the bottom record
        // panel; both start selected.
        val bindList = ArrayList<KeyBroadModuleSuitBean>()
        val voiceBinding = KeyBroadModuleSuitBean()
        voiceBinding.icon = v.voiceButton
        voiceBinding.container = v.sidePanel
        voiceBinding.isSelected = true
        voiceBinding.layoutWidth = R.drawable.biz_im_icon_gallery
        voiceBinding.layoutHeight = R.drawable.biz_im_icon_gallery
        val recordBinding = KeyBroadModuleSuitBean()
        recordBinding.icon = v.recordButton
        recordBinding.container = v.bottomPanel
        recordBinding.isSelected = true
        recordBinding.moduleType = 103
        recordBinding.layoutWidth = R.drawable.biz_im_icon_voice
        recordBinding.layoutHeight = R.drawable.biz_im_icon_keyboard
        bindList.add(voiceBinding)
        bindList.add(recordBinding)
        // Binds the input field, the view's keyboard listener and both panel bindings to the
        // keyboard layout, then lets the same layout handle back presses for that input.
        v.keyBoardLayout?.bindEditText(v.inputEdit, v.keyBroadListener, bindList)
        v.keyBoardLayout?.bindBackPress(v.inputEdit)
        // setOnClickListener replaces any listener set on voiceButton earlier with a
        // GroupClickListener built from the view and a zero byte.
        val clickListener = GroupClickListener(v, 0.toByte())
        v.voiceButton?.setOnClickListener(clickListener)
        // The isRegistered check keeps the same view from being registered on the event bus twice.
        if (!EventBusManager.getInstance().eventBus.isRegistered(v)) {
            EventBusManager.getInstance().eventBus.register(v)
        }
        // Added here and removed in onDestroy using the same references.
        BizIM.instance.cachedMessages.add(v.messageListener)
        V2TIMManager.getInstance().addGroupListener(v.groupListener)
        // The unread badge and the first page of messages load only after the listeners are in
        // place.
        v.updateUnreadBadge()
        v.loadMoreMessages()
        // The title is set only for a non-empty name; otherwise the layout's own text stays.
        if (!TextUtils.isEmpty(groupName)) {
            v.titleView?.setText(groupName ?: "")
        }
        // The view receives these three group events, and unRegisterEvent(this) in onDestroy
        // removes all of them together.
        TUICore.registerEvent("eventGroup", "eventSubKeyGroupClearMessage", v)
        TUICore.registerEvent("eventGroup", "eventSubKeyGroupMemberSelected", v)
        TUICore.registerEvent("eventGroup", "eventMemberGroupDismiss", v)
    }

}
