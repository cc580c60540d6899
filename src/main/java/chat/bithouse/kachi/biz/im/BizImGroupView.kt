package chat.bithouse.kachi.biz.im

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import chat.bithouse.kachi.R
import chat.bithouse.kachi.biz.base.event.IMEvent
import chat.bithouse.kachi.biz.base.utils.BizMsgUtils
import chat.bithouse.kachi.biz.base.utils.BizUtils
import chat.bithouse.kachi.biz.base.utils.DisplayUtils
import chat.bithouse.kachi.biz.base.utils.StringUtils
import chat.bithouse.kachi.biz.base.utils.ToastUtils
import chat.bithouse.kachi.biz.base.utils.setVisible
import chat.bithouse.kachi.biz.im.chatadapter.BizIMGroupChatAdapter
import chat.bithouse.kachi.biz.im.data.ImageMessage
import chat.bithouse.kachi.biz.im.data.XMessage
import chat.bithouse.kachi.biz.im.request.BizImGroupNotifyRequest
import chat.bithouse.kachi.biz.im.utils.IMUtils
import chat.bithouse.kachi.biz.im.view.ImChatListview
import chat.bithouse.kachi.keyboard.keybroaddriver.KeyBroadListener
import chat.bithouse.kachi.keyboard.keybroadlayout.KeyBroadMatchingSupporterLayout
import chat.bithouse.kachi.lib.utils.Utils
import chat.bithouse.kachi.lib.utils.storage.PreferenceHelper

import com.tordenix.rum.android.sdk.track.TrackInstrument
import com.galbedex.SelectCallback
import com.galbedex.bean.MediaBean
import com.tencent.imsdk.v2.V2TIMCallback
import com.tencent.imsdk.v2.V2TIMGroupListener
import com.tencent.imsdk.v2.V2TIMGroupMemberInfo
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.qcloud.tuicore.component.interfaces.IUIKitCallback
import com.tencent.qcloud.tuicore.interfaces.ITUINotification
import com.tencent.qcloud.tuikit.tuigroup.bean.GroupApplyInfo
import com.tencent.qcloud.tuikit.tuigroup.bean.GroupInfo
import com.tencent.qcloud.tuikit.tuigroup.classicui.page.GroupInfoActivity
import com.tencent.qcloud.tuikit.tuigroup.model.GroupInfoProvider

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import unnamed.CallbackDispatcher
import unnamed.ChatListviewTask
import unnamed.GroupClickListener

class BizImGroupView(@JvmField val context: Context, @JvmField val groupId: String, defaultInputText: String) : View.OnClickListener, ITUINotification {

    /**
     * The host of this view; outer is the fragment that shows it.
     */
    interface ImChatViewCallback {
        val outer: BizIMGroupFragment
    }

    /**
     * Hands the share dialog the group view whose id it shares.
     */
    class OnClickHandler(val host: BizImGroupView)

    var keyBoardLayout: KeyBroadMatchingSupporterLayout? = null

    var host: ImChatViewCallback? = null
    // ======== group ==========
    var titleView: TextView? = null
    var unreadBadge: TextView? = null
    var applyView: View? = null
    var applyNumView: TextView? = null
    var applyEntry: TextView? = null

    var lastShownTime: Long = 0
    var prevMessageTime: Long = 0

    var keyboardShown = false

    var inputEdit: EditText? = null
    var voiceButton: ImageView? = null
    var recordButton: ImageView? = null
    var clearButton: TextView? = null

    var bottomPanel: ViewGroup? = null
    var sidePanel: ViewGroup? = null

    var groupInfo: GroupInfo? = null

    @JvmField
    var chatListView: ImChatListview? = null

    @JvmField
    var layoutManager: LinearLayoutManager? = null

    @JvmField
    val chatAdapter = BizIMGroupChatAdapter()
    var shareDialog: BizIMGroupShareDialog? = null

    val messageListener = object : BizIM.BizIMMessageListener {
        override fun onMessageReceived(imMessage: XMessage) {
            if (!TextUtils.equals(imMessage.groupId, groupId)) return

            val index = chatAdapter.items?.indexOf(imMessage) ?: -1

            if (index >= 0) {
                val oldMessage = chatAdapter.getItem(index)
                val showTime = oldMessage?.showTime ?: false
                imMessage.showTime = showTime
                chatAdapter.items?.set(index, imMessage)
                chatAdapter.notifyItemChanged(index)
                return
            }

            val atBottom = chatListView?.isBottomItemVisible() == true
            val previousItemCount = chatAdapter.itemCount
            chatAdapter.items?.add(imMessage)
            updateMessageTimeTags()
            chatAdapter.notifyItemRangeInserted(previousItemCount, 1)

            if (imMessage.selfSend || atBottom) {
                chatListView?.let { it.post(ChatListviewTask(it, 1.toByte())) }
            }

            if (host != null) {
                BizIM.getInstance().markMessagesRead(null, groupId)
            }
        }

        override fun onMessageChanged(imMessage: XMessage) {
            if (!TextUtils.equals(imMessage.groupId, groupId)) return
            val items = chatAdapter.items ?: return
            val index = items.indexOf(imMessage)
            if (index >= 0) {
                items.removeAt(index)
                chatAdapter.notifyItemRemoved(index)
            }
        }
    }

    val groupListener = object : V2TIMGroupListener() {
        override fun onApplicationProcessed(groupID: String?, opUser: V2TIMGroupMemberInfo?, isAgreeJoin: Boolean, opReason: String?) {
            if (TextUtils.equals(groupID, groupId)) loadGroupApplyInfo()
        }

        override fun onReceiveJoinApplication(groupID: String?, member: V2TIMGroupMemberInfo?, opReason: String?) {
            if (TextUtils.equals(groupID, groupId)) loadGroupApplyInfo()
        }
    }

    val groupInfoProvider = GroupInfoProvider()

    @JvmField
    val swipeRefreshOffset = DisplayUtils.getDimensionPixelSize(BizUtils.app, R.dimen.biz_im_swipe_refresh_offset)

    val chatAdapterCallback = BizImGroupViewChatAdapterCallback(this)

    val keyBroadListener = object : KeyBroadListener {
        override fun onKeyPressed(id: Int, isKeyboardPop: Boolean) {
            if (isKeyboardPop || id > 0) {
                keyboardShown = true
                chatListView?.onWindowFocusChanged(false)
                chatListView?.let { it.postDelayed(ChatListviewTask(it, 0.toByte()), 50) }
                return
            }
            keyboardShown = false
        }

        override fun onKeyReleased(id: Int, isKeyboardPop: Boolean) {
            if (isKeyboardPop || id > 0) {
                keyboardShown = true
                chatListView?.onWindowFocusChanged(false)
                chatListView?.let { it.postDelayed(ChatListviewTask(it, 0.toByte()), 50) }
                return
            }
            keyboardShown = false
        }

        override fun onViewLongClick(view: View?): Boolean {
            if (view == null) return true
            return if (view.id != R.id.img_input_record) true else {
                recordButton?.tag = true
                recordButton?.performClick()
                false
            }
        }

        override fun onViewClick(view: View) {}
    }

    inner class GroupInfoCallback : IUIKitCallback<GroupInfo>() {
        override fun onSuccess(data: GroupInfo?) {
            groupInfo = data
            data?.let {
                titleView?.text = it.groupName
                loadGroupApplyInfo()
                findViewById<View>(R.id.img_topbar_more)?.let { view -> setVisible(view, true) }
                findViewById<View>(R.id.img_topbar_share)?.let { view -> setVisible(view, true) }
            }
        }

        override fun onError(module: String?, code: Int, desc: String?) {
            super.onError(module, code, desc)
            if (code == 10010 || code == 10015 || code == 10007) {
                findViewById<View>(R.id.img_topbar_more)?.visibility = View.GONE
                findViewById<View>(R.id.img_topbar_share)?.visibility = View.GONE
            } else {
                ToastUtils.showTextOrNetworkError(desc)
            }
        }
    }

    fun loadGroupApplyInfo() {
        val info = groupInfo
        if (info == null || !info.isCanManagerGroup) {
            return
        }

        groupInfoProvider.loadGroupApplies(info, object : IUIKitCallback<List<GroupApplyInfo>>() {
            override fun onSuccess(infoList: List<GroupApplyInfo>?) {
                val applyCount = infoList?.size ?: 0
                if (applyCount <= 0 || groupInfo?.isCanManagerGroup != true) {
                    applyView?.visibility = View.GONE
                    return
                }

                applyNumView?.text = context.getString(R.string.group_apply_num_tip, applyCount)
                applyEntry?.setOnClickListener(GroupClickListener(this@BizImGroupView, 1.toByte()))
                applyView?.let {
                    setVisible(it, true)
                }
            }
        })
    }

    fun loadMoreMessages() {
        // Seconds timestamp of the first real message (type 102 entries are skipped)
        val firstMessage = chatAdapter.items?.firstOrNull { it != null && it.type != 102 }
        val timestamp = if (firstMessage != null) firstMessage.messageTime / 1000 else 0L
        if (timestamp == -1L) return
        BizIM.getInstance().loadHistoryMessages(null, groupId, timestamp, CallbackDispatcher(this, 6.toByte()))
    }

    fun updateMessageTimeTags() {
        lastShownTime = 0
        chatAdapter.items?.forEach {
            if (it != null) {
                if (prevMessageTime > 0 && !BizMsgUtils.isSameDay(prevMessageTime, it.messageTime)) {
                    it.showTime = true
                    lastShownTime = it.messageTime
                } else {
                    val shouldShowTime = it.messageTime - lastShownTime > 300000
                    it.showTime = shouldShowTime
                    if (shouldShowTime) {
                        lastShownTime = it.messageTime
                    }
                }
                prevMessageTime = it.messageTime
            }
        }
    }

    fun <T : View> findViewById(id: Int): T? {
        return if (keyBoardLayout != null) keyBoardLayout!!.findViewById<T>(id) else null
    }

    fun updateUnreadBadge() {
        val count = BizIM.getInstance().getUnreadCount(groupId)
        if (count <= 0) unreadBadge?.visibility = View.INVISIBLE
        else {
            unreadBadge?.visibility = View.VISIBLE
            if (count <= 99) unreadBadge?.text = count.toString()
            else unreadBadge?.text = StringUtils.getString(R.string.biz_im_unread_num_max)
        }
    }

    override fun onClick(view: View?) {
        TrackInstrument.trackViewOnClick(view)
        if (view == null) {
            return
        }

        when (view.id) {
            R.id.img_topbar_back -> {
                host?.outer?.apply {
                    Utils.hideKeyboard(groupView?.inputEdit)
                    listener?.let {
                        it.onClose()
                    } ?: activity?.finish()
                }
            }

            R.id.img_topbar_more -> host?.outer?.activity?.takeUnless { it.isFinishing }?.let { activity ->
                activity.startActivity(Intent(activity, GroupInfoActivity::class.java).also { it.putExtra("group_id", groupId) })
            }

            R.id.btn_text_send -> sendTextMessage()

            R.id.img_topbar_share -> {
                if (null == shareDialog) {
                    shareDialog = BizIMGroupShareDialog().also {
                        it.arguments = Bundle()
                        it.clickHandler = OnClickHandler(this)
                    }
                }
                val fragmentManager = (context as FragmentActivity).supportFragmentManager
                shareDialog?.show(fragmentManager, "BizIMGroupShareDialog")
            }

            else -> {}
        }
    }

    private fun sendTextMessage() {
        val text = inputEdit?.text.toString().trim { it <= ' ' }
        if (TextUtils.isEmpty(text)) return

        val message = XMessage.createTextMessage(null, groupId, text)
        // The bubble tag is cached in BizUtils after the first preference read
        var bubbleTag = BizUtils.userBubbleTag
        if (bubbleTag == 0) {
            bubbleTag = PreferenceHelper.getInt("user_bubble_tag", 0)
            BizUtils.userBubbleTag = bubbleTag
        }
        BizIM.getInstance().sendTextMessage(message, IMUtils.buildBubbleJson(message.source, BizUtils.getUserBubble(), BizUtils.getUserBubbleTextColor(), bubbleTag, "", null), null)

        inputEdit?.text?.clear()
    }

    override fun onNotifyEvent(key: String?, subKey: String?, param: Map<String, Any>?) {
        if (TextUtils.equals(key, "eventGroup")) {
            val eventGroupId = param?.get("groupId")
            if (eventGroupId is String && TextUtils.equals(groupId, eventGroupId)) {
                when (subKey) {
                    "eventSubKeyGroupClearMessage" -> V2TIMManager.getMessageManager().clearGroupHistoryMessage(groupId, object : V2TIMCallback {
                        override fun onError(code: Int, desc: String?) {
                            ToastUtils.showTextOrNetworkError(desc)
                        }

                        override fun onSuccess() {
                            chatAdapter.clear()
                        }
                    })
                    "eventSubKeyGroupMemberSelected" -> {
                        val isOpen = param?.get("isOpen")
                        if (isOpen is Boolean) {
                            val request = BizImGroupNotifyRequest()
                            request.groupId = groupId
                            request.enabled = isOpen
                            request.execute()
                        }
                    }

                    "eventMemberGroupDismiss" ->
                        host?.outer?.activity?.finish()
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: IMEvent?) {
        if ((context as? Activity)?.isFinishing == true) {
            return
        }

        if (null != event && event.event == 2) {
            updateUnreadBadge()
        }
    }

    inner class MediaSelectCallback(private val selectedItems: ArrayList<ImageMessage>) : SelectCallback {
        override fun onSelectChanged(beans: ArrayList<MediaBean>, isOriginalImage: Boolean) {
            for ((index, bean) in beans.withIndex()) {
                selectedItems.add(XMessage.createImageMessage(null, groupId, bean, index))
            }
            if (selectedItems.size > 0) BizIM.getInstance().sendImageMessages(selectedItems)
        }

        override fun onError(error: Throwable) {}
        override fun onStarted() {}
    }

    class ChatListCallbackImpl(private val outer: BizImGroupView) : ImChatListview.ChatListCallback {
        override fun onUserInteraction() {
            if (outer.keyboardShown) {
                outer.keyBoardLayout?.hideKeyboard(outer.inputEdit)
            }
        }

        override fun onListVisibilityChanged(recyclerView: RecyclerView?, changedView: View, visibility: Int) {}
        override fun onListScrolled(recyclerView: RecyclerView?) {}
    }

    class RefreshListenerImpl(private val outer: BizImGroupView) : ImChatListview.RefreshListener {
        override fun onRefresh() {
            outer.loadMoreMessages()
        }

        override fun onLoadMore() {}
    }

    class InputTextWatcher(private val outer: BizImGroupView) : TextWatcher {
        override fun beforeTextChanged(text: CharSequence, start: Int, count: Int, after: Int) {}
        override fun afterTextChanged(editable: Editable) {}
        override fun onTextChanged(text: CharSequence, start: Int, before: Int, count: Int) {
            val textEmpty = TextUtils.isEmpty(text.toString())
            outer.clearButton?.visibility = if (textEmpty) View.GONE else View.VISIBLE
            outer.voiceButton?.visibility = if (textEmpty) View.VISIBLE else View.INVISIBLE
        }
    }
}
