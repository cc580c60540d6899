package chat.bithouse.kachi.main.message.conversation

import android.os.Bundle
import android.view.View
import androidx.core.app.NotificationManagerCompat
import chat.bithouse.kachi.R
import chat.bithouse.kachi.biz.base.jump.IMChatActivityBuilder
import chat.bithouse.kachi.biz.base.jump.IMOfficialMsgActivityBuilder
import chat.bithouse.kachi.biz.im.BizIM
import chat.bithouse.kachi.biz.base.utils.BizUtils
import chat.bithouse.kachi.biz.base.utils.StringUtils
import chat.bithouse.kachi.biz.baseui.dialog.BottomActionDialogBuilder
import chat.bithouse.kachi.biz.im.data.TConversation
import chat.bithouse.kachi.main.message.conversation.dialog.ConversationDialog
import chat.bithouse.kachi.main.message.fragment.DeleteDialogClickListener
import chat.bithouse.kachi.main.message.conversation.view.NotificationPermissionView
import chat.bithouse.kachi.main.message.fragment.IMMessageSubBaseFragment
import chat.bithouse.kachi.room.dialog.ConversationFragmentCallback
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.qcloud.tuicore.component.interfaces.IUIKitCallback

/**
 * The chat list of the Message tab (type 1) and of the room's conversations dialog (type 2):
 * BizIM's conversations, kept current by BizIM's change and delete listeners. A click opens the
 * chat screen (a system account's the notices screen), or in the room's dialog the dialog's chat page;
 * a long press its pin and delete actions.
 */
class IMConversationFragment : IMMessageSubBaseFragment() {

    /** Set by the room dialog that shows this list. */
    var conversationListener: ConversationFragmentCallback? = null

    private val msgUpdateListener = object : BizIM.BizIMUpdateListener {
        override fun onConversationChanged(conversation: TConversation) {
            if (adapter != null) refreshWithDiff(conversation)
        }
    }

    private val msgDeleteListener = object : BizIM.BizIMDeleteListener {
        override fun onConversationDeleted(conversation: TConversation) {
            conversation.pinned = false
            if (adapter != null) refreshWithDiff(conversation)
        }
    }

    override fun createAdapterListener(): ConversationAdapterListener = object : ConversationAdapterListener {}

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        BizIM.getInstance().conversationChangeListeners.add(msgUpdateListener)
        BizIM.getInstance().conversationDeleteListeners.add(msgDeleteListener)
        adapter?.setOnItemClickListener { a, _, position ->
            val conversation = a.getItem(position) as TConversation
            // In the room's dialog the chat opens on the dialog's own chat page.
            conversationListener?.let { it.onConversationClick(conversation); return@setOnItemClickListener }
            // A system account's chat opens as its notices.
            if (conversation.targetId in BizIM.adminUserIds) {
                IMOfficialMsgActivityBuilder(conversation.targetId).apply {
                    userName = conversation.showName
                    conversationId = conversation.conversationId
                    conversationType = conversation.type
                }.jumpToOfficialMsg(requireActivity())
                return@setOnItemClickListener
            }
            IMChatActivityBuilder(conversation.targetId).apply {
                userName = conversation.showName
                avatar = conversation.faceUrl
                conversationType = conversation.type
                sourceData = if (conversationListener != null) "room" else "conversation"
            }.jumpToChat(requireActivity())
        }
        // A long press offers the row's actions: pin or unpin, and delete after its own confirmation.
        adapter?.setOnItemLongClickListener { a, _, position ->
            val conversation = a.getItem(position) as TConversation
            ConversationDialog().apply {
                this.conversation = conversation
                setOnActionClickListener(object : ConversationDialog.ActionClickListener {
                    override fun onTopClick() {
                        V2TIMManager.getConversationManager().pinConversation(conversation.conversationId, !conversation.pinned, null)
                    }

                    override fun onDeleteClick() {
                        BottomActionDialogBuilder(requireContext()).apply {
                            addAction(1, BizUtils.getColor(R.color.color_red_ff3c5f), R.drawable.ic_bottom_action_delete, StringUtils.getString(R.string.xiaoxi_anniu_shanchu))
                            clickListener = DeleteDialogClickListener(this@IMConversationFragment, conversation)
                        }.show()
                    }
                })
            }.show(requireActivity().supportFragmentManager, "ConversationDialog")
            true
        }
        view.findViewById<NotificationPermissionView>(R.id.notification_permission)?.listener =
            IMConversationFragmentNotificationPermissionListener(this)
        refreshConversations()
        loadData(true)
    }

    /** The delete dialog's delete: the conversation goes from IM and the list. */
    override fun confirmDelete(session: TConversation, callback: IUIKitCallback<Long>?) {
        BizIM.getInstance().deleteConversation2(session.targetId)
    }

    override fun onResume() {
        super.onResume()
        updateNotificationPermissionView()
    }

    override fun onDestroyView() {
        BizIM.getInstance().conversationChangeListeners.remove(msgUpdateListener)
        BizIM.getInstance().conversationDeleteListeners.remove(msgDeleteListener)
        super.onDestroyView()
    }

    /** Refresh reloads the first page; load-more the next one. Either ends in refreshConversations. */
    override fun loadData(isRefresh: Boolean?) {
        BizIM.getInstance().loadConversations(isRefresh != true)
        view?.post { refreshConversations() }
    }

    /** Shows BizIM's conversations as they are, asks for their peers' state (remark...) and ends any refresh. */
    fun refreshConversations() {
        val list = getAllConversations()
        adapter?.setList(ArrayList(list))
        BizIM.getInstance().loadUserStates(list.map { it.userId }.filter { it.isNotEmpty() && it !in BizIM.filteredUserIds })
        refreshLayout?.finishRefresh()
        refreshLayout?.finishLoadMore()
        if (list.isEmpty()) showEmptyView() else loadingManager?.showContent()
    }

    /** The banner shows while notifications are off, until it is dismissed. */
    fun updateNotificationPermissionView() {
        val banner = view?.findViewById<View>(R.id.notification_permission) ?: return
        val enabled = NotificationManagerCompat.from(requireContext()).areNotificationsEnabled()
        banner.visibility = if (enabled || notificationTipDismissed) View.GONE else View.VISIBLE
    }

    companion object {
        /** Set once the user closes or follows the notification banner; kept for the process. */
        @JvmStatic
        var notificationTipDismissed = false

        @JvmStatic
        fun newInstance(type: Int): IMConversationFragment =
            IMConversationFragment().apply { arguments = Bundle().apply { putInt("type", type) } }

        @JvmStatic
        fun getInstance(type: Int): IMConversationFragment = newInstance(type)
    }
}
