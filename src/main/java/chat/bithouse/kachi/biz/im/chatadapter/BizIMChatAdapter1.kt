/*
 * Feeds a RecyclerView of chat messages. It maps each XMessage's type and selfSend flag to a view
 * type, builds and wires the matching ChatHolder, and sends holder actions such as profile taps,
 * copy, delete, revoke, resend and image zoom back to the fragment's view model, to BizIM or to
 * dialogs. List updates go through updateMessages, which merges calls into one pending
 * DiffSubmission. processPendingDiff then computes a DiffUtil result off the main thread against a
 * snapshot of the current data, applies it on the main thread, runs the queued commit callbacks
 * and starts the next pending diff. Changed rows carry one of two payloads, and convert uses them
 * to choose between a read-receipt-only refresh and a full rebind.
 */
package chat.bithouse.kachi.biz.im.chatadapter

import android.graphics.Bitmap
import android.graphics.Rect
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.DiffUtil
import chat.bithouse.kachi.R
import chat.bithouse.kachi.biz.base.jump.UserDetailBuilder
import chat.bithouse.kachi.biz.base.utils.BizUtils
import chat.bithouse.kachi.biz.base.utils.DisplayUtils
import chat.bithouse.kachi.biz.base.utils.StringUtils
import chat.bithouse.kachi.biz.base.utils.setVisible
import chat.bithouse.kachi.biz.baseui.dialog.SimpleTipDialogListener
import chat.bithouse.kachi.biz.baseui.dialog.TipDialog
import chat.bithouse.kachi.biz.baseui.dialog.builder.TipDialogBuilder
import chat.bithouse.kachi.biz.baseui.photobrowse.PhotoBrowseInfo
import chat.bithouse.kachi.biz.baseui.photobrowse.PhotoBrowseView
import chat.bithouse.kachi.biz.baseui.photobrowse.dialog.PhotoBrowseDialog
import chat.bithouse.kachi.biz.im.BizIM
import chat.bithouse.kachi.biz.im.BizIMChatFragment1
import chat.bithouse.kachi.biz.im.BizIMChatIntent
import chat.bithouse.kachi.biz.im.chatadapter.holder.ChatAudioCallBackHolder
import chat.bithouse.kachi.biz.im.chatadapter.holder.ChatCallBackHolder
import chat.bithouse.kachi.biz.im.chatadapter.holder.ChatGiveCoinsHolder
import chat.bithouse.kachi.biz.im.chatadapter.holder.ChatHolder
import chat.bithouse.kachi.biz.im.chatadapter.holder.ChatHolderCallback
import chat.bithouse.kachi.biz.im.chatadapter.holder.ChatIntimateGuideHolder
import chat.bithouse.kachi.biz.im.chatadapter.holder.ChatIntimateSuccessHolder
import chat.bithouse.kachi.biz.im.chatadapter.holder.ChatLeftAudioCallHolder
import chat.bithouse.kachi.biz.im.chatadapter.holder.ChatLeftCallHolder
import chat.bithouse.kachi.biz.im.chatadapter.holder.ChatLeftEmojiHolder
import chat.bithouse.kachi.biz.im.chatadapter.holder.ChatLeftGiftHolder
import chat.bithouse.kachi.biz.im.chatadapter.holder.ChatLeftGuildInviteHolder
import chat.bithouse.kachi.biz.im.chatadapter.holder.ChatLeftImageHolder
import chat.bithouse.kachi.biz.im.chatadapter.holder.ChatLeftIntimateHolder
import chat.bithouse.kachi.biz.im.chatadapter.holder.ChatLeftMomentHolder
import chat.bithouse.kachi.biz.im.chatadapter.holder.ChatLeftPrivateCardHolder
import chat.bithouse.kachi.biz.im.chatadapter.holder.ChatLeftRoomInviteHolder
import chat.bithouse.kachi.biz.im.chatadapter.holder.ChatLeftSnapshotHolder
import chat.bithouse.kachi.biz.im.chatadapter.holder.ChatLeftSoundHolder
import chat.bithouse.kachi.biz.im.chatadapter.holder.ChatLeftTextHolder
import chat.bithouse.kachi.biz.im.chatadapter.holder.ChatLoveMatchHolder
import chat.bithouse.kachi.biz.im.chatadapter.holder.ChatProfileCardHolder
import chat.bithouse.kachi.biz.im.chatadapter.holder.ChatRecommendVideoHolder
import chat.bithouse.kachi.biz.im.chatadapter.holder.ChatRightAudioCallHolder
import chat.bithouse.kachi.biz.im.chatadapter.holder.ChatRightCallHolder
import chat.bithouse.kachi.biz.im.chatadapter.holder.ChatRightEmojiHolder
import chat.bithouse.kachi.biz.im.chatadapter.holder.ChatRightGiftHolder
import chat.bithouse.kachi.biz.im.chatadapter.holder.ChatRightGuildInviteHolder
import chat.bithouse.kachi.biz.im.chatadapter.holder.ChatRightImageHolder
import chat.bithouse.kachi.biz.im.chatadapter.holder.ChatRightIntimateHolder
import chat.bithouse.kachi.biz.im.chatadapter.holder.ChatRightMomentHolder
import chat.bithouse.kachi.biz.im.chatadapter.holder.ChatRightPrivateCardHolder
import chat.bithouse.kachi.biz.im.chatadapter.holder.ChatRightRoomInviteHolder
import chat.bithouse.kachi.biz.im.chatadapter.holder.ChatRightSnapshotHolder
import chat.bithouse.kachi.biz.im.chatadapter.holder.ChatRightSoundHolder
import chat.bithouse.kachi.biz.im.chatadapter.holder.ChatRightTextHolder
import chat.bithouse.kachi.biz.im.chatadapter.holder.ChatSourceDynamicHolder
import chat.bithouse.kachi.biz.im.chatadapter.holder.ChatTipHolder
import chat.bithouse.kachi.biz.im.chatadapter.holder.ChatTipLInkHolder
import chat.bithouse.kachi.biz.im.chatadapter.holder.ChatTipRevokeHolder
import chat.bithouse.kachi.biz.im.chatadapter.holder.ChatTipWeakHolder
import chat.bithouse.kachi.biz.im.chatadapter.holder.ChatUnKnownHolder
import chat.bithouse.kachi.biz.im.data.BizImIntimacyInfo
import chat.bithouse.kachi.biz.im.data.BizImUserInfo
import chat.bithouse.kachi.biz.im.data.CustomMessage
import chat.bithouse.kachi.biz.im.data.ImageMessage
import chat.bithouse.kachi.biz.im.data.ProfileCardMessage
import chat.bithouse.kachi.biz.im.data.SoundMessage
import chat.bithouse.kachi.biz.im.data.TextMessage
import chat.bithouse.kachi.biz.im.data.XMessage
import chat.bithouse.kachi.biz.im.databinding.BizImContentLeftBinding
import chat.bithouse.kachi.biz.im.databinding.BizImContentRightBinding
import chat.bithouse.kachi.biz.im.databinding.BizImHolderIntimateGuideBinding
import chat.bithouse.kachi.biz.im.databinding.BizImHolderIntimateSuccessBinding
import chat.bithouse.kachi.biz.im.databinding.BizImHolderMomentBinding
import chat.bithouse.kachi.biz.im.databinding.BizImHolderRecommendVideoBinding
import chat.bithouse.kachi.biz.im.databinding.BizImProfileCardBinding
import chat.bithouse.kachi.biz.im.databinding.BizImSourceDynamicBinding
import chat.bithouse.kachi.biz.im.databinding.BizImTipBinding
import chat.bithouse.kachi.biz.im.databinding.BizImTipErrorBinding
import chat.bithouse.kachi.biz.im.databinding.BizImUnknownBinding
import chat.bithouse.kachi.lib.analyze.EventAgentWrapper
import chat.bithouse.kachi.service.DispatchBuriedService
import com.tordenix.rum.android.sdk.track.TrackInstrument
import com.blankj.utilcode.util.SizeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.CommonUtils
import unnamed.ChatHolderLongClickListener

/**
 * 聊天界面的适配器
 */
class BizIMChatAdapter1 : BaseQuickAdapter<XMessage, BaseViewHolder>(0) {

    /**
     * Main.immediate keeps the apply step and the commit callbacks on the main thread, without a
     * redispatch when the caller is already there. SupervisorJob stops one failed diff coroutine
     * from cancelling the scope for later ones.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)
    /**
     * True from the moment a diff is launched until its finally block runs. While it is set,
     * processPendingDiff leaves new submissions queued, so at most one diff is in flight and each
     * diff starts from the data the previous one produced.
     */
    private var diffRunning = false
    /**
     * Set from outside. While true, updateMessages drops its call outright: nothing is queued and
     * that call's onCommit never runs. processPendingDiff also starts nothing. Clearing the flag
     * does not start a queued diff; that takes a later processPendingDiff or updateMessages call.
     */
    var diffPaused = false
    /**
     * Latest submission that has not started yet. Only one is kept: each updateMessages call
     * replaces its message list and merges into its id set and callback list.
     */
    private var pendingDiff: DiffSubmission? = null

    /**
     * One queued list update: the list to show, the ids whose read-receipt change may use the
     * lighter payload, and the callbacks to run once the list is applied. The set and the list are
     * mutable so later calls can merge into them while the submission waits.
     */
    data class DiffSubmission(
        val messages: ArrayList<XMessage>,
        val readReceiptChangedMessageIds: MutableSet<String>,
        val commitCallbacks: MutableList<() -> Unit>
    )

    /**
     * While this is null, every action below that needs the activity, the view model or the input
     * binding returns without doing anything.
     */
    private var fragmentCallback: BizIMChatFragment1.ChatAdapterCallback? = null
    /**
     * These three are read by chatHolderCallback each time a holder asks for them, so a setter
     * call is seen by the next query. The setters do not redraw rows that are already bound.
     */
    private var intimacyInfo: BizImIntimacyInfo? = null
    private var myUserInfo: BizImUserInfo? = null
    private var peerUserInfo: BizImUserInfo? = null

    fun setFragmentCallback(callback: BizIMChatFragment1.ChatAdapterCallback) {
        this.fragmentCallback = callback
    }

    fun setMyUserInfo(userInfo: BizImUserInfo?) {
        this.myUserInfo = userInfo
    }

    fun setPeerUserInfo(userInfo: BizImUserInfo?) {
        this.peerUserInfo = userInfo
    }

    fun setIntimacyInfo(intimacyInfo: BizImIntimacyInfo?) {
        this.intimacyInfo = intimacyInfo
    }

    /**
     * Full bind when there are no payloads. Every holder made by onCreateDefViewHolder is a
     * ChatViewHolder, so the cast holds for rows this adapter creates. The adapter position is
     * passed along with the item.
     */
    override fun convert(holder: BaseViewHolder, item: XMessage) {
        val chatHolder = (holder as ChatViewHolder).holder
        chatHolder.bind(holder.bindingAdapterPosition, item)
    }

    /**
     * Read-receipt payloads go to setMessage, a lighter update. If any payload in the batch is a
     * content change, the whole row goes through bind. Several payloads can arrive together
     * when changes are merged before a layout pass.
     */
    override fun convert(holder: BaseViewHolder, item: XMessage, payloads: List<Any>) {
        val chatHolder = (holder as ChatViewHolder).holder
        // all() is true for an empty list too, so an empty payload list would take the setMessage
        // path. A single PAYLOAD_UPDATE_CONTENT anywhere in the batch forces bind.
        val isReadReceiptOnly = payloads.all { it == PAYLOAD_UPDATE_READ_STATUS }
        if (isReadReceiptOnly) {
            chatHolder.setMessage(item)
        } else {
            chatHolder.bind(holder.bindingAdapterPosition, item)
        }
    }

    /**
     * Starts the queued diff unless one is already running or diffs are paused. The finally block
     * calls this method again, so a chain of queued updates drains one at a time, each diffed
     * against the result of the previous one.
     */
    fun processPendingDiff() {
        if (diffPaused || diffRunning) return
        val submission = pendingDiff ?: return
        // Cleared before the launch, so an updateMessages call made during this diff builds a
        // fresh submission instead of merging into the one being diffed.
        pendingDiff = null
        // Snapshot taken on the main thread before the switch to Default, so the background
        // comparison reads a stable copy of the rows currently shown.
        val oldList = data.toList()
        diffRunning = true
        scope.launch {
            try {
                // Only the comparison runs on Dispatchers.Default. The coroutine resumes on the
                // main scope before the result is applied.
                val diffResult = withContext(Dispatchers.Default) {
                    DiffUtil.calculateDiff(object : DiffUtil.Callback() {
                        override fun getOldListSize() = oldList.size
                        override fun getNewListSize() = submission.messages.size
                        // Decides which old and new rows are the same message. Example: two items
                        // with msgId "m1" and equal userId, groupId and conversationType match. If
                        // either msgId is null or blank, they match only when they are the same
                        // object, so DiffUtil removes the old row and inserts the new one.
                        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
                            val oldItem = oldList[oldItemPosition]
                            val newItem = submission.messages[newItemPosition]
                            // The same object is always the same item. This also covers rows with
                            // no msgId that stay unchanged between two lists.
                            if (oldItem === newItem) return true
                            // 资料卡消息只有一条，视为同一项
                            if (oldItem.type == 102 && newItem.type == 102) return true
                            // Blank ids count as absent, so two messages that both carry "" are
                            // not folded into one row.
                            val oldMsgId = if (oldItem.msgId.isNullOrBlank()) null else oldItem.msgId
                            val newMsgId = if (newItem.msgId.isNullOrBlank()) null else newItem.msgId
                            return oldMsgId != null && newMsgId != null && oldMsgId == newMsgId &&
                                oldItem.userId == newItem.userId &&
                                oldItem.groupId == newItem.groupId &&
                                oldItem.conversationType == newItem.conversationType
                        }

                        // Only reference identity counts as unchanged. A rebuilt object for the
                        // same message is always reported as changed, which sends it through
                        // getChangePayload to pick the payload.
                        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
                            val oldItem = oldList[oldItemPosition]
                            val newItem = submission.messages[newItemPosition]
                            return oldItem === newItem
                        }

                        // DiffUtil calls this only for pairs that are the same item but not the
                        // same object. It returns the read-status payload only when the sole
                        // change is isPeerRead on a message whose id is in the submission.
                        // Example: a TextMessage whose isPeerRead goes from false to true, with
                        // the same text and the same timMessage, gets PAYLOAD_UPDATE_READ_STATUS.
                        // If its sendStatus also changed, or its timMessage id is null, it gets
                        // PAYLOAD_UPDATE_CONTENT.
                        override fun getChangePayload(oldItemPosition: Int, newItemPosition: Int): Any {
                            val oldItem = oldList[oldItemPosition]
                            val newItem = submission.messages[newItemPosition]
                            // The id checked against the submission comes from timMessage.msgID,
                            // not from the XMessage.msgId that areItemsTheSame uses.
                            val msgId = newItem.timMessage?.msgID
                            val readReceiptOnly = msgId != null &&
                                submission.readReceiptChangedMessageIds.contains(msgId) &&
                                oldItem.javaClass == newItem.javaClass &&
                                oldItem.timMessage === newItem.timMessage &&
                                oldItem.isPeerRead != newItem.isPeerRead &&
                                oldItem.type == newItem.type &&
                                oldItem.readStatus == newItem.readStatus &&
                                oldItem.sendStatus == newItem.sendStatus &&
                                oldItem.errorCode == newItem.errorCode &&
                                oldItem.errorMessage == newItem.errorMessage &&
                                oldItem.showTime == newItem.showTime &&
                                oldItem.messageTime == newItem.messageTime &&
                                oldItem.selfSend == newItem.selfSend &&
                                oldItem.isNeedReadReceipt == newItem.isNeedReadReceipt &&
                                oldItem.timMessage?.cloudCustomData == newItem.timMessage?.cloudCustomData &&
                                areReadReceiptOnly(oldItem, newItem)
                            return if (readReceiptOnly) PAYLOAD_UPDATE_READ_STATUS else PAYLOAD_UPDATE_CONTENT
                        }

                        // Compares the type-specific fields that each message class carries; true
                        // means those fields are equal. Classes not listed here return false, so
                        // they never get the read-status payload.
                        private fun areReadReceiptOnly(old: XMessage, new: XMessage): Boolean {
                            return when {
                                old is ImageMessage && new is ImageMessage -> {
                                    old.localPath == new.localPath &&
                                        old.thumbUrl == new.thumbUrl &&
                                        old.originUrl == new.originUrl &&
                                        old.width == new.width &&
                                        old.height == new.height
                                }

                                old is TextMessage && new is TextMessage -> {
                                    old.text == new.text
                                }

                                old is SoundMessage && new is SoundMessage -> {
                                    old.localPath == new.localPath &&
                                        old.duration == new.duration
                                }

                                old is CustomMessage && new is CustomMessage -> {
                                    old.data == new.data &&
                                        old.extendsData == new.extendsData
                                }

                                else -> false
                            }
                        }
                    })
                }
                // setDiffNewData swaps in the new list and dispatches the precomputed updates. It
                // runs on the main thread because the scope resumes there.
                setDiffNewData(diffResult, submission.messages)
                // Callbacks run in the order their updateMessages calls arrived, all of them after
                // the single merged list has been applied.
                for (callback in submission.commitCallbacks) {
                    callback.invoke()
                }
            } finally {
                // Cleared in finally so that a failed diff or a throwing callback does not leave
                // the adapter stuck. The call that follows starts any submission queued in the
                // meantime.
                diffRunning = false
                processPendingDiff()
            }
        }
    }

    /**
     * Queues a new list and starts the diff when possible. Calls that arrive while a diff runs are
     * merged: the newest list wins, while ids and callbacks add up. Example: call A with ids {a}
     * arrives during a diff, then call B with ids {b}. The pending submission becomes B's list,
     * ids {a, b} and callbacks [A's, B's]. When the running diff ends, one diff from the current
     * data to B's list runs, then both callbacks fire.
     */
    fun updateMessages(messages: List<XMessage>, readReceiptIds: Set<String>, onCommit: () -> Unit) {
        if (diffPaused) return
        // Reuses the pending submission's set and callback list when one exists, so nothing queued
        // earlier is lost. Otherwise it starts with empty ones.
        val submission = pendingDiff ?: DiffSubmission(
            ArrayList(messages),
            mutableSetOf(),
            mutableListOf()
        )
        submission.readReceiptChangedMessageIds.addAll(readReceiptIds)
        submission.commitCallbacks.add(onCommit)
        // The messages are copied into a new ArrayList, so later changes to the caller's list do
        // not reach the queued diff.
        pendingDiff = DiffSubmission(
            ArrayList(messages),
            submission.readReceiptChangedMessageIds,
            submission.commitCallbacks
        )
        // Starts at once when no diff is running and diffs are not paused. Otherwise the
        // submission waits for the running diff's finally block.
        processPendingDiff()
    }

    /**
     * Builds one ChatHolder for each view type that getDefItemViewType returns. Received kinds
     * mostly use the left content layout and sent kinds the right one; tip-style rows use the tip
     * layout. Some branches only construct the holder. Others also store child views in holder
     * fields and set click targets, once for each holder when it is created.
     */
    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val holder: ChatHolder<*> = when (viewType) {
            // 收到文字
            TYPE_TEXT_RECEIVE -> {
                // Inflated with attachToParent false, because RecyclerView attaches the item view
                // itself.
                val view = BizImContentLeftBinding.inflate(
                    inflater, parent, false
                ).root
                ChatLeftTextHolder(view)
            }
            // 发送文字
            TYPE_TEXT_SEND -> {
                val view = BizImContentRightBinding.inflate(
                    inflater, parent, false
                ).root
                ChatRightTextHolder(view)
            }
            // 错误提示
            TYPE_TIP_ERROR -> {
                val view = BizImTipErrorBinding.inflate(inflater, parent, false).root
                ChatTipHolder(view)
            }
            // 收到图片消息
            TYPE_IMAGE_RECEIVE -> {
                val view = BizImContentLeftBinding.inflate(
                    inflater, parent, false
                ).root
                // Clicks on the image container and on the fold text, and long presses on the
                // container, go to the holder, which serves as the listener. The listeners are set
                // through safe calls, so a null lookup leaves that view without one.
                val chatLeftImageHolder = ChatLeftImageHolder(view)
                TrackInstrument.trackViewOnClick(ChatLeftImageHolder::class.java, view)
                val imageContainer = chatLeftImageHolder.findViewById<FrameLayout>(R.id.img_cut_animated)
                chatLeftImageHolder.imageContainer = imageContainer
                val textView = chatLeftImageHolder.findViewById<AppCompatTextView>(R.id.tv_fold_content)
                chatLeftImageHolder.foldTextView = textView
                imageContainer?.setOnClickListener(chatLeftImageHolder)
                imageContainer?.setOnLongClickListener(chatLeftImageHolder)
                textView?.setOnClickListener(chatLeftImageHolder)
                chatLeftImageHolder.imageView = chatLeftImageHolder.findViewById(R.id.img_chat)
                chatLeftImageHolder
            }
            // 发送图片消息
            TYPE_IMAGE_SEND -> {
                val view = BizImContentRightBinding.inflate(
                    inflater, parent, false
                ).root
                ChatRightImageHolder(view)
            }
            // 资料卡
            TYPE_PROFILE_CARD -> {
                val view = BizImProfileCardBinding.inflate(inflater, parent, false).root
                // The whole card is one click target handled by the holder. The child views below
                // are stored in holder fields.
                val chatProfileCardHolder = ChatProfileCardHolder(view)
                TrackInstrument.trackViewOnClick(ChatProfileCardHolder::class.java, view)
                val dimenPx = DisplayUtils.getDimenPx(
                    BizUtils.getApp(),
                    R.dimen.biz_im_profile_card_gender_width
                )
                val dimenPx2 = DisplayUtils.getDimenPx(
                    BizUtils.getApp(),
                    R.dimen.biz_im_profile_card_gender_height
                )
                view.setOnClickListener(chatProfileCardHolder)
                chatProfileCardHolder.cardAvatarView = chatProfileCardHolder.findViewById(R.id.avatarIV)
                chatProfileCardHolder.nicknameView = chatProfileCardHolder.findViewById(R.id.nickNameTV)
                chatProfileCardHolder.relationRemarkView = chatProfileCardHolder.findViewById(R.id.remarkTV)
                chatProfileCardHolder.verifiedView = chatProfileCardHolder.findViewById(R.id.verifyIV)
                chatProfileCardHolder.heightView = chatProfileCardHolder.findViewById(R.id.heightTV)
                chatProfileCardHolder.weightView = chatProfileCardHolder.findViewById(R.id.weightTV)
                chatProfileCardHolder.cityView = chatProfileCardHolder.findViewById(R.id.locationTV)
                chatProfileCardHolder.sexView = chatProfileCardHolder.findViewById(R.id.sexView)
                chatProfileCardHolder.wealthLevelView = chatProfileCardHolder.findViewById(R.id.iv_level_wealth)
                chatProfileCardHolder.charmLevelView = chatProfileCardHolder.findViewById(R.id.iv_level_charm)
                chatProfileCardHolder.brokerView = chatProfileCardHolder.findViewById(R.id.iv_level_broker)
                chatProfileCardHolder.findViewById<ImageView>(R.id.iv_medal)
                chatProfileCardHolder.vipLevelView = chatProfileCardHolder.findViewById(R.id.iv_svip)
                chatProfileCardHolder.photoWallView = chatProfileCardHolder.findViewById(R.id.rv_image_wall)
                chatProfileCardHolder.tagsLayout = chatProfileCardHolder.findViewById(R.id.flex_container)
                chatProfileCardHolder.placeholderView = chatProfileCardHolder.findViewById(R.id.iv_placeholder)
                chatProfileCardHolder.contentLayout = chatProfileCardHolder.findViewById(R.id.cl_user_info)
                chatProfileCardHolder
            }
            // 来源动态
            TYPE_SOURCE_DYNAMIC -> {
                val view = BizImSourceDynamicBinding.inflate(inflater, parent, false).root
                // The whole row is the click target. The three image slots are stored separately
                // on the holder.
                val chatSourceDynamicHolder = ChatSourceDynamicHolder(view)
                TrackInstrument.trackViewOnClick(ChatSourceDynamicHolder::class.java, view)
                view.setOnClickListener(chatSourceDynamicHolder)
                chatSourceDynamicHolder.avatar = chatSourceDynamicHolder.findViewById(R.id.img_profile_avatar)
                chatSourceDynamicHolder.nickname = chatSourceDynamicHolder.findViewById(R.id.tv_name)
                chatSourceDynamicHolder.contentText = chatSourceDynamicHolder.findViewById(R.id.dynamic_content)
                chatSourceDynamicHolder.firstImage = chatSourceDynamicHolder.findViewById(R.id.iv_1)
                chatSourceDynamicHolder.secondImage = chatSourceDynamicHolder.findViewById(R.id.iv_2)
                chatSourceDynamicHolder.thirdImage = chatSourceDynamicHolder.findViewById(R.id.iv_3)
                chatSourceDynamicHolder
            }
            // 未知类型消息
            TYPE_UNKNOWN -> {
                val view = BizImUnknownBinding.inflate(inflater, parent, false).root
                ChatUnKnownHolder(view)
            }
            // 收到音频呼叫
            TYPE_AUDIO_CALL_RECEIVE -> {
                val view = BizImContentLeftBinding.inflate(inflater, parent, false).root
                ChatLeftAudioCallHolder(view)
            }
            // 发送音频呼叫
            TYPE_AUDIO_CALL_SEND -> {
                val view = BizImContentRightBinding.inflate(inflater, parent, false).root
                ChatRightAudioCallHolder(view)
            }
            // 收到礼物
            TYPE_GIFT_RECEIVE -> {
                val view = BizImContentLeftBinding.inflate(inflater, parent, false).root
                // Only the gift container gets the left bubble background and the click listener.
                // The gift views are stored in holder fields.
                val chatLeftGiftHolder = ChatLeftGiftHolder(view)
                TrackInstrument.trackViewOnClick(ChatLeftGiftHolder::class.java, view)
                val constraintLayout =
                    chatLeftGiftHolder.findViewById<ConstraintLayout>(R.id.giftContainer)
                chatLeftGiftHolder.giftIcon = chatLeftGiftHolder.findViewById(R.id.giftIconIV)
                chatLeftGiftHolder.titleText = chatLeftGiftHolder.findViewById(R.id.giftTitleTV)
                chatLeftGiftHolder.contentText = chatLeftGiftHolder.findViewById(R.id.giftNameTV)
                chatLeftGiftHolder.remarkContainer = chatLeftGiftHolder.findViewById(R.id.cl_gift_from)
                chatLeftGiftHolder.remarkText = chatLeftGiftHolder.findViewById(R.id.tv_gift_from_msg)
                constraintLayout.setBackgroundResource(R.drawable.biz_im_left_bg)
                constraintLayout.setOnClickListener(chatLeftGiftHolder)
                chatLeftGiftHolder
            }
            // 发送礼物
            TYPE_GIFT_SEND -> {
                val view = BizImContentRightBinding.inflate(inflater, parent, false).root
                // The root and the gift container both send clicks to the holder, and so does the
                // status icon when there is one.
                val chatRightGiftHolder = ChatRightGiftHolder(view)
                TrackInstrument.trackViewOnClick(ChatRightGiftHolder::class.java, view)
                val layout = chatRightGiftHolder.findViewById<ConstraintLayout>(R.id.giftContainer)
                chatRightGiftHolder.iconView = chatRightGiftHolder.findViewById(R.id.giftIconIV)
                chatRightGiftHolder.titleView = chatRightGiftHolder.findViewById(R.id.giftTitleTV)
                val textView = chatRightGiftHolder.findViewById<TextView>(R.id.giftNameTV)
                chatRightGiftHolder.giftNameView = textView
                chatRightGiftHolder.contentLayout = chatRightGiftHolder.findViewById(R.id.cl_gift_from)
                val appCompatTextView =
                    chatRightGiftHolder.findViewById<AppCompatTextView>(R.id.tv_gift_from_msg)
                chatRightGiftHolder.remarkView = appCompatTextView
                view.setOnClickListener(chatRightGiftHolder)
                chatRightGiftHolder.statusIcon?.setOnClickListener(chatRightGiftHolder)
                // The gift bubble is capped at scaleToScreen(0.63f). The gift name is capped at
                // that value minus SizeUtils.dp2px(92f), clamped at 0. Example: if the bubble cap is
                // 680 and the offset is 276, the name may take 404. If the offset exceeds the cap,
                // the result is 0 rather than a negative width.
                val screenWidth = ChatHolder.scaleToScreen(0.63f)
                layout.maxWidth = screenWidth
                val screenWidth2 = ChatHolder.scaleToScreen(0.63f)
                val giftNameOffset = SizeUtils.dp2px(92f)
                val nameMaxWidth = screenWidth2 - giftNameOffset
                textView.maxWidth = if (nameMaxWidth < 0) 0 else nameMaxWidth
                layout.setBackgroundResource(R.drawable.biz_im_right_bg)
                layout.setOnClickListener(chatRightGiftHolder)
                // The remark text on the sent bubble is drawn in alpha80_white.
                appCompatTextView.setTextColor(chatRightGiftHolder.rootView.context.getColor(R.color.alpha80_white))
                chatRightGiftHolder
            }
            // 收到表情
            TYPE_EMOJI_RECEIVE -> {
                val view = BizImContentLeftBinding.inflate(inflater, parent, false).root
                // Emoji rows get a transparent background instead of a bubble. Plain clicks go to
                // the holder, while a long press on the container goes through a
                // ChatHolderLongClickListener that wraps the holder together with a byte argument;
                // the sent side passes a different byte.
                val chatLeftEmojiHolder = ChatLeftEmojiHolder(view)
                TrackInstrument.trackViewOnClick(ChatLeftEmojiHolder::class.java, view)
                val constraintLayout =
                    chatLeftEmojiHolder.findViewById<ConstraintLayout>(R.id.container)
                chatLeftEmojiHolder.emojiImage = chatLeftEmojiHolder.findViewById(R.id.emojiIV)
                view.setOnClickListener(chatLeftEmojiHolder)
                chatLeftEmojiHolder.statusIcon?.setOnClickListener(chatLeftEmojiHolder)
                constraintLayout.setBackgroundResource(R.color.transparent)
                constraintLayout.setOnLongClickListener(
                    ChatHolderLongClickListener(
                        chatLeftEmojiHolder,
                        1.toByte()
                    )
                )
                chatLeftEmojiHolder
            }
            // 发送表情
            TYPE_EMOJI_SEND -> {
                val view = BizImContentRightBinding.inflate(inflater, parent, false).root
                // Same setup as the received emoji, with the right layout and its own byte
                // argument for the long-press listener.
                val chatRightEmojiHolder = ChatRightEmojiHolder(view)
                TrackInstrument.trackViewOnClick(ChatRightEmojiHolder::class.java, view)
                val constraintLayout =
                    chatRightEmojiHolder.findViewById<ConstraintLayout>(R.id.container)
                chatRightEmojiHolder.emojiView = chatRightEmojiHolder.findViewById(R.id.emojiIV)
                view.setOnClickListener(chatRightEmojiHolder)
                chatRightEmojiHolder.statusIcon?.setOnClickListener(chatRightEmojiHolder)
                constraintLayout.setBackgroundResource(R.color.transparent)
                constraintLayout.setOnLongClickListener(
                    ChatHolderLongClickListener(
                        chatRightEmojiHolder,
                        3.toByte()
                    )
                )
                chatRightEmojiHolder
            }
            // 收到音频
            TYPE_VOICE_RECEIVE -> {
                val view = BizImContentLeftBinding.inflate(inflater, parent, false).root
                ChatLeftSoundHolder(view)
            }
            // 发送音频
            TYPE_VOICE_SEND -> {
                val view = BizImContentRightBinding.inflate(inflater, parent, false).root
                ChatRightSoundHolder(view)
            }
            // 收到公会邀请
            TYPE_GUILD_INVITE_RECEIVE -> {
                val view = BizImContentLeftBinding.inflate(inflater, parent, false).root
                // Stores the button row, the status row and the text and button views in holder
                // fields.
                val chatLeftGuildInviteHolder = ChatLeftGuildInviteHolder(view)
                TrackInstrument.trackViewOnClick(ChatLeftGuildInviteHolder::class.java, view)
                val constraintLayout =
                    chatLeftGuildInviteHolder.findViewById<ConstraintLayout>(R.id.mainLayout)
                val buttonLayout = chatLeftGuildInviteHolder.findViewById<LinearLayout>(R.id.funLayout)
                chatLeftGuildInviteHolder.buttonLayout = buttonLayout
                val statusLayout = chatLeftGuildInviteHolder.findViewById<LinearLayout>(R.id.disLayout)
                chatLeftGuildInviteHolder.statusLayout = statusLayout
                chatLeftGuildInviteHolder.titleText = chatLeftGuildInviteHolder.findViewById(R.id.titleTV)
                chatLeftGuildInviteHolder.contentText = chatLeftGuildInviteHolder.findViewById(R.id.contentTV)
                chatLeftGuildInviteHolder.statusButton = chatLeftGuildInviteHolder.findViewById(R.id.statusTV)
                chatLeftGuildInviteHolder.rejectButton = chatLeftGuildInviteHolder.findViewById(R.id.rejectTV)
                chatLeftGuildInviteHolder.acceptButton = chatLeftGuildInviteHolder.findViewById(R.id.agreeTV)
                chatLeftGuildInviteHolder.inviteId = ""
                chatLeftGuildInviteHolder.guildName = ""
                constraintLayout.setBackgroundResource(R.drawable.biz_im_left_bg)
                // Both layouts start hidden, and the invite id and guild name start empty until a
                // message is bound.
                buttonLayout.setVisibility(View.GONE)
                statusLayout.setVisibility(View.GONE)
                chatLeftGuildInviteHolder
            }
            // 发送公会邀请
            TYPE_GUILD_INVITE_SEND -> {
                val view = BizImContentRightBinding.inflate(inflater, parent, false).root
                ChatRightGuildInviteHolder(view)
            }
            // 接收房间邀请
            TYPE_ROOM_INVITE_RECEIVE -> {
                val view = BizImContentLeftBinding.inflate(inflater, parent, false).root
                // The root and the room invite container both send clicks to the holder.
                val chatLeftRoomInviteHolder = ChatLeftRoomInviteHolder(view)
                TrackInstrument.trackViewOnClick(ChatLeftRoomInviteHolder::class.java, view)
                val constraintLayout =
                    chatLeftRoomInviteHolder.findViewById<ConstraintLayout>(R.id.roomInviteContainer)
                chatLeftRoomInviteHolder.coverView = chatLeftRoomInviteHolder.findViewById(R.id.iv_room_cover)
                chatLeftRoomInviteHolder.titleView = chatLeftRoomInviteHolder.findViewById(R.id.iv_room_name)
                chatLeftRoomInviteHolder.tagIconView = chatLeftRoomInviteHolder.findViewById(R.id.iv_tag_icon)
                chatLeftRoomInviteHolder.tagTextView = chatLeftRoomInviteHolder.findViewById(R.id.tv_tag_name)
                chatLeftRoomInviteHolder.descView = chatLeftRoomInviteHolder.findViewById(R.id.tv_invite_desc)
                val textView = chatLeftRoomInviteHolder.findViewById<AppCompatTextView>(R.id.tv_enter_room)
                view.setOnClickListener(chatLeftRoomInviteHolder)
                constraintLayout.setOnClickListener(chatLeftRoomInviteHolder)
                chatLeftRoomInviteHolder
            }
            // 发送房间邀请
            TYPE_ROOM_INVITE_SEND -> {
                val view = BizImContentRightBinding.inflate(inflater, parent, false).root
                // Same wiring as the received room invite, on the right layout.
                val chatRightRoomInviteHolder = ChatRightRoomInviteHolder(view)
                TrackInstrument.trackViewOnClick(ChatRightRoomInviteHolder::class.java, view)
                val constraintLayout =
                    chatRightRoomInviteHolder.findViewById<ConstraintLayout>(R.id.roomInviteContainer)
                chatRightRoomInviteHolder.coverView = chatRightRoomInviteHolder.findViewById(R.id.iv_room_cover)
                chatRightRoomInviteHolder.titleView = chatRightRoomInviteHolder.findViewById(R.id.iv_room_name)
                chatRightRoomInviteHolder.tagIcon = chatRightRoomInviteHolder.findViewById(R.id.iv_tag_icon)
                chatRightRoomInviteHolder.tagNameView = chatRightRoomInviteHolder.findViewById(R.id.tv_tag_name)
                chatRightRoomInviteHolder.descView = chatRightRoomInviteHolder.findViewById(R.id.tv_invite_desc)
                val textView = chatRightRoomInviteHolder.findViewById<AppCompatTextView>(R.id.tv_enter_room)
                view.setOnClickListener(chatRightRoomInviteHolder)
                constraintLayout.setOnClickListener(chatRightRoomInviteHolder)
                chatRightRoomInviteHolder
            }
            // 收到呼叫
            TYPE_CALL_RECEIVE -> {
                val view = BizImContentLeftBinding.inflate(inflater, parent, false).root
                ChatLeftCallHolder(view)
            }
            // 发送呼叫
            TYPE_CALL_SEND -> {
                val view = BizImContentRightBinding.inflate(inflater, parent, false).root
                ChatRightCallHolder(view)
            }
            // 匹配成功
            TYPE_LOVE_MATCH_SUCCESS -> {
                val view = BizImContentLeftBinding.inflate(inflater, parent, false).root
                // Uses the left content layout for both senders. The call container gets the left
                // bubble.
                val chatLoveMatchHolder = ChatLoveMatchHolder(view)
                TrackInstrument.trackViewOnClick(ChatLoveMatchHolder::class.java, view)
                val constraintLayout =
                    chatLoveMatchHolder.findViewById<ConstraintLayout>(R.id.callContainer)
                val imageView = chatLoveMatchHolder.findViewById<ImageView>(R.id.leftIconIV)
                val imageView2 = chatLoveMatchHolder.findViewById<ImageView>(R.id.rightIconIV)
                chatLoveMatchHolder.callTextView = chatLoveMatchHolder.findViewById(R.id.contentTV)
                view.setOnClickListener(chatLoveMatchHolder)
                constraintLayout.setBackgroundResource(R.drawable.biz_im_left_bg)
                // The left icon is shown and the right one hidden.
                setVisible(imageView, true)
                imageView2.setVisibility(View.GONE)
                chatLoveMatchHolder
            }
            // 赠送金币
            TYPE_GIVE_COINS -> {
                val view = BizImTipBinding.inflate(inflater, parent, false).root
                // Tip layout; no child views are stored here.
                val chatGiveCoinsHolder = ChatGiveCoinsHolder(view)
                TrackInstrument.trackViewOnClick(ChatGiveCoinsHolder::class.java, view)
                chatGiveCoinsHolder
            }
            // 亲密度
            TYPE_INTIMATE_RECEIVE -> {
                // Both intimacy holders are built with no extra wiring here.
                val view = BizImContentLeftBinding.inflate(inflater, parent, false).root
                val chatLeftIntimateHolder = ChatLeftIntimateHolder(view)
                chatLeftIntimateHolder
            }
            TYPE_INTIMATE_SEND -> {
                val view = BizImContentRightBinding.inflate(inflater, parent, false).root
                val chatRightIntimateHolder = ChatRightIntimateHolder(view)
                chatRightIntimateHolder
            }
            // 新关系达成
            TYPE_INTIMATE_SUCCESS -> {
                val view = BizImHolderIntimateSuccessBinding.inflate(inflater, parent, false).root
                val chatIntimateSuccessHolder = ChatIntimateSuccessHolder(view)
                chatIntimateSuccessHolder
            }
            // 亲密关系引导
            TYPE_INTIMATE_REMIND -> {
                // Stores both users' avatar, name and sex views in holder fields, together with
                // the action view and the SVGA views.
                val view = BizImHolderIntimateGuideBinding.inflate(inflater, parent, false).root
                val chatIntimateGuideHolder = ChatIntimateGuideHolder(view)
                TrackInstrument.trackViewOnClick(ChatIntimateGuideHolder::class.java, view)
                chatIntimateGuideHolder.selfAvatarView = chatIntimateGuideHolder.findViewById(R.id.selfAvatarIV)
                chatIntimateGuideHolder.otherAvatarView = chatIntimateGuideHolder.findViewById(R.id.otherAvatarIV)
                chatIntimateGuideHolder.selfNameView = chatIntimateGuideHolder.findViewById(R.id.selfNameTV)
                chatIntimateGuideHolder.otherNameView = chatIntimateGuideHolder.findViewById(R.id.otherNameTV)
                chatIntimateGuideHolder.actionView = chatIntimateGuideHolder.findViewById(R.id.confirmTV)
                chatIntimateGuideHolder.selfSexIcon = chatIntimateGuideHolder.findViewById(R.id.selfSex)
                chatIntimateGuideHolder.otherSexIcon = chatIntimateGuideHolder.findViewById(R.id.otherSex)
                chatIntimateGuideHolder.cpBgView = chatIntimateGuideHolder.findViewById(R.id.chibangIV)
                chatIntimateGuideHolder.cpBgSvgaView = chatIntimateGuideHolder.findViewById(R.id.mainSVGAImage)
                chatIntimateGuideHolder.cpLinkSvgaView = chatIntimateGuideHolder.findViewById(R.id.lineSVGAImage)
                chatIntimateGuideHolder
            }
            // 展示推荐视频消息
            TYPE_RECOMMEND_VIDEO -> {
                val view = BizImHolderRecommendVideoBinding.inflate(inflater, parent, false).root
                ChatRecommendVideoHolder(view)
            }
            // 通话回拨
            TYPE_CALL_BACK -> {
                // Tip layout. contentTV is stored as the holder's content text; the audio callback
                // branch below does the same.
                val viewBinding = BizImTipBinding.inflate(inflater, parent, false)
                val chatCallBackHolder = ChatCallBackHolder(viewBinding.getRoot())
                TrackInstrument.trackViewOnClick(
                    ChatCallBackHolder::class.java,
                    viewBinding.getRoot()
                )
                val tvCallback = chatCallBackHolder.findViewById<TextView>(R.id.contentTV)
                chatCallBackHolder.contentText = tvCallback
                chatCallBackHolder
            }
            // 语音通话回拨
            TYPE_AUDIO_CALL_BACK -> {
                val viewBinding = BizImTipBinding.inflate(inflater, parent, false)
                val chatAudioCallBackHolder = ChatAudioCallBackHolder(viewBinding.getRoot())
                TrackInstrument.trackViewOnClick(
                    ChatAudioCallBackHolder::class.java,
                    viewBinding.getRoot()
                )
                val tvCallback = chatAudioCallBackHolder.findViewById<TextView>(R.id.contentTV)
                chatAudioCallBackHolder.contentText = tvCallback
                chatAudioCallBackHolder
            }
            // 收到动态
            TYPE_MOMENT_LEFT -> {
                val view = BizImContentLeftBinding.inflate(inflater, parent, false).root
                val chatLeftMomentHolder = ChatLeftMomentHolder(view)
                TrackInstrument.trackViewOnClick(ChatLeftMomentHolder::class.java, view)
                // The moment layout is inflated against the holder's contentFrame, and its binding
                // is stored on the holder.
                val container = chatLeftMomentHolder.contentFrame
                val bind = BizImHolderMomentBinding.inflate(LayoutInflater.from(container?.getContext()), container, false)
                    .also { chatLeftMomentHolder.binding = it }
                val momentView = bind.root
                TrackInstrument.trackViewOnClick(ChatLeftMomentHolder::class.java, momentView)
                // Added only while the frame has no children, so the frame holds at most one
                // moment view.
                if (container != null && container.childCount == 0) {
                    container.addView(momentView)
                }
                // The moment container, not the row root, carries the bubble background and the
                // click listener.
                bind.momentContainer.setBackgroundResource(R.drawable.biz_im_left_bg)
                bind.momentContainer.setOnClickListener(chatLeftMomentHolder)
                chatLeftMomentHolder
            }
            // 发送动态
            TYPE_MOMENT_RIGHT -> {
                val view = BizImContentRightBinding.inflate(inflater, parent, false).root
                val chatRightMomentHolder = ChatRightMomentHolder(view)
                TrackInstrument.trackViewOnClick(ChatRightMomentHolder::class.java, view)
                val container = chatRightMomentHolder.contentFrame
                val bind = BizImHolderMomentBinding.inflate(
                    LayoutInflater.from(container?.getContext()),
                    container,
                    false
                ).also { chatRightMomentHolder.binding = it }
                val momentView = bind.root
                TrackInstrument.trackViewOnClick(ChatRightMomentHolder::class.java, momentView)
                if (container != null && container.childCount == 0) {
                    container.addView(momentView)
                }
                // Same as the received moment, with the right bubble and the like-message text in
                // alpha80_white.
                bind.momentContainer.setBackgroundResource(R.drawable.biz_im_right_bg)
                bind.momentContainer.setOnClickListener(chatRightMomentHolder)
                bind.tvLikeMsg.setTextColor(chatRightMomentHolder.rootView.context.getColor(R.color.alpha80_white))
                chatRightMomentHolder
            }
            // 收到快照
            TYPE_TIM_ALBUM_LEFT -> {
                val view = BizImContentLeftBinding.inflate(inflater, parent, false).root
                // The root and the snapshot icon both send clicks to the holder.
                val chatLeftSnapshotHolder = ChatLeftSnapshotHolder(view)
                TrackInstrument.trackViewOnClick(ChatLeftSnapshotHolder::class.java, view)
                val snapshotIcon = chatLeftSnapshotHolder.findViewById<AppCompatImageView>(R.id.iv_snapshot)
                chatLeftSnapshotHolder.snapshotIcon = snapshotIcon
                chatLeftSnapshotHolder.snapshotText = chatLeftSnapshotHolder.findViewById(R.id.tv_snapshot_msg)
                view.setOnClickListener(chatLeftSnapshotHolder)
                snapshotIcon.setOnClickListener(chatLeftSnapshotHolder)
                chatLeftSnapshotHolder
            }
            // 发送快照
            TYPE_TIM_ALBUM_RIGHT -> {
                val view = BizImContentRightBinding.inflate(inflater, parent, false).root
                // Clicks on the root and the image go to the holder, and so do long presses on the
                // image and clicks on the status icon when there is one.
                val chatRightSnapshotHolder = ChatRightSnapshotHolder(view)
                TrackInstrument.trackViewOnClick(ChatRightSnapshotHolder::class.java, view)
                val snapshotImage = chatRightSnapshotHolder.findViewById<AppCompatImageView>(R.id.iv_snapshot)
                chatRightSnapshotHolder.imageView = snapshotImage
                chatRightSnapshotHolder.textView = chatRightSnapshotHolder.findViewById(R.id.tv_snapshot_msg)
                view.setOnClickListener(chatRightSnapshotHolder)
                snapshotImage.setOnClickListener(chatRightSnapshotHolder)
                snapshotImage.setOnLongClickListener(chatRightSnapshotHolder)
                chatRightSnapshotHolder.statusIcon?.setOnClickListener(chatRightSnapshotHolder)
                chatRightSnapshotHolder
            }
            // 私密卡片
            TYPE_TIM_ALBUM_PRIVATE_LEFT -> {
                // Both private card holders are built with no extra wiring here.
                val view = BizImContentLeftBinding.inflate(inflater, parent, false).root
                val chatLeftPrivateCardHolder = ChatLeftPrivateCardHolder(view)
                chatLeftPrivateCardHolder
            }
            TYPE_TIM_ALBUM_PRIVATE_RIGHT -> {
                val view = BizImContentRightBinding.inflate(inflater, parent, false).root
                val chatRightPrivateCardHolder = ChatRightPrivateCardHolder(view)
                chatRightPrivateCardHolder
            }
            // The three tip kinds share the tip layout and differ only in holder class. Each
            // stores contentTV on the holder.
            TYPE_TIP_TEXT -> {
                val view = BizImTipBinding.inflate(inflater, parent, false).root
                val chatTipLInkHolder = ChatTipLInkHolder(view)
                TrackInstrument.trackViewOnClick(ChatTipLInkHolder::class.java, view)
                chatTipLInkHolder.contentView = chatTipLInkHolder.findViewById(R.id.contentTV)
                chatTipLInkHolder
            }

            TYPE_TIP_WEAK -> {
                val view = BizImTipBinding.inflate(inflater, parent, false).root
                val chatTipWeakHolder = ChatTipWeakHolder(view)
                TrackInstrument.trackViewOnClick(ChatTipWeakHolder::class.java, view)
                chatTipWeakHolder.contentView = chatTipWeakHolder.findViewById(R.id.contentTV)
                chatTipWeakHolder
            }

            TYPE_TIP_REVOKE -> {
                val view = BizImTipBinding.inflate(inflater, parent, false).root
                val chatTipRevokeHolder = ChatTipRevokeHolder(view)
                TrackInstrument.trackViewOnClick(ChatTipRevokeHolder::class.java, view)
                chatTipRevokeHolder.contentView = chatTipRevokeHolder.findViewById(R.id.contentTV)
                chatTipRevokeHolder
            }

            else -> {
                val view = BizImUnknownBinding.inflate(inflater, parent, false).root
                ChatUnKnownHolder(view)
            }
        }
        // Every holder gets the shared callback. This is how holder actions reach the fragment,
        // BizIM and the dialogs below.
        holder.callback = chatHolderCallback
        // Wrapped in ChatViewHolder so convert can recover the typed holder. The unchecked cast
        // lets every holder be bound with a plain XMessage.
        return ChatViewHolder(
            @Suppress("UNCHECKED_CAST")
            holder as ChatHolder<XMessage>
        )
    }

    /**
     * Maps message.type to a view-type id, and also uses selfSend for kinds with two sides.
     * Example: type 3 with selfSend true gives TYPE_IMAGE_SEND (4) and a ChatRightImageHolder.
     * Type 999 gives TYPE_UNKNOWN (10086) and a ChatUnKnownHolder. Tips, the profile card,
     * recommended video and callbacks use one layout for both senders.
     */
    override fun getDefItemViewType(position: Int): Int {
        // A missing item falls back to 0, which is TYPE_TEXT_RECEIVE.
        val message = getItem(position) ?: return 0
        return when (message.type) {
            // 文字
            1 -> if (message.selfSend) TYPE_TEXT_SEND else TYPE_TEXT_RECEIVE
            // 图片
            3 -> if (message.selfSend) TYPE_IMAGE_SEND else TYPE_IMAGE_RECEIVE
            // 音频
            4 -> if (message.selfSend) TYPE_VOICE_SEND else TYPE_VOICE_RECEIVE
            20 -> TYPE_TIP_TEXT
            // Two message types share the error tip layout.
            21, 23 -> TYPE_TIP_ERROR
            // 资料卡
            102 -> TYPE_PROFILE_CARD
            // 礼物
            194 -> if (message.selfSend) TYPE_GIFT_SEND else TYPE_GIFT_RECEIVE
            // 动态
            257 -> if (message.selfSend) TYPE_MOMENT_RIGHT else TYPE_MOMENT_LEFT
            // 表情
            263 -> if (message.selfSend) TYPE_EMOJI_SEND else TYPE_EMOJI_RECEIVE
            // 呼叫
            500, 501, 502 -> if (message.selfSend) TYPE_CALL_SEND else TYPE_CALL_RECEIVE
            503 -> TYPE_CALL_BACK
            505 -> TYPE_TIP_WEAK
            506 -> TYPE_GIVE_COINS
            // 公会邀请
            507 -> if (message.selfSend) TYPE_GUILD_INVITE_SEND else TYPE_GUILD_INVITE_RECEIVE
            // 房间邀请
            508 -> if (message.selfSend) TYPE_ROOM_INVITE_SEND else TYPE_ROOM_INVITE_RECEIVE
            509 -> TYPE_RECOMMEND_VIDEO
            // 音频呼叫
            510, 511, 512 -> if (message.selfSend) TYPE_AUDIO_CALL_SEND else TYPE_AUDIO_CALL_RECEIVE
            513 -> TYPE_AUDIO_CALL_BACK
            515 -> TYPE_TIP_REVOKE
            // 快照
            516 -> if (message.selfSend) TYPE_TIM_ALBUM_RIGHT else TYPE_TIM_ALBUM_LEFT
            520 -> TYPE_INTIMATE_SUCCESS
            // 亲密度
            521 -> if (message.selfSend) TYPE_INTIMATE_SEND else TYPE_INTIMATE_RECEIVE
            522 -> TYPE_INTIMATE_REMIND
            // 私密卡片
            524 -> if (message.selfSend) TYPE_TIM_ALBUM_PRIVATE_RIGHT else TYPE_TIM_ALBUM_PRIVATE_LEFT
            702 -> TYPE_SOURCE_DYNAMIC
            1000003 -> TYPE_LOVE_MATCH_SUCCESS
            else -> TYPE_UNKNOWN
        }
    }

    /**
     * One callback shared by all holders. It reads fragmentCallback and the info fields each time
     * it is called, so it follows setter calls made after the holders were created.
     */
    private val chatHolderCallback = object : ChatHolderCallback {
        // Null while no fragment callback is set or the fragment has no activity. The dialog and
        // navigation actions below return early in that case.
        override fun getActivity(): FragmentActivity? {
            return fragmentCallback?.getFragment()?.getActivity()
        }

        // A null or empty id and a missing activity are both ignored.
        override fun onSenderClick(userId: String?) {
            if (userId.isNullOrEmpty()) return
            UserDetailBuilder(userId).launchUserDetail(getActivity() ?: return)
        }

        override fun getIntimacyInfo(): BizImIntimacyInfo? {
            return intimacyInfo
        }

        override fun getSelfInfo(): BizImUserInfo? {
            return myUserInfo
        }

        override fun getFriendInfo(): BizImUserInfo? {
            return peerUserInfo
        }

        // A tap and a long press both open the same image viewer. Messages that are not images are
        // ignored.
        override fun showImageZoom(msg: XMessage?, rect: Rect?, imgBitmap: Bitmap?) {
            if (msg is ImageMessage) {
                showBrowseDialog(msg, rect, imgBitmap)
            }
        }

        override fun onImageLongPress(msg: XMessage?, rect: Rect?, imgBitmap: Bitmap?) {
            if (msg is ImageMessage) {
                showBrowseDialog(msg, rect, imgBitmap)
            }
        }

        // Only text messages are copied; other kinds do nothing.
        override fun copyMessage(msg: XMessage?) {
            if (msg is TextMessage) {
                BizUtils.copyToClipboard(
                    msg.text,
                    StringUtils.getString(R.string.siliao_xiaoxi_yifuzhi)
                )
            }
        }

        // Asks for confirmation first. The message is deleted through BizIM, and the popup is
        // dismissed, only from onSure. A missing activity shows no dialog.
        override fun deleteMessage(msg: XMessage?, window: PopupWindow?) {
            val tipDialogBuilder = TipDialogBuilder.create(getActivity() ?: return)
            tipDialogBuilder.setText(StringUtils.getString(R.string.xiaoxi_shanchu_wenan))
            val confirmBackground = R.drawable.stroke1_round24_ff3c5f
            val confirmTextColor = BizUtils.getApp().getColor(R.color.color_red_ff3c5f)
            tipDialogBuilder.setConfirmBackground(confirmBackground)
            tipDialogBuilder.setConfirmTextColor(confirmTextColor)
            tipDialogBuilder.setListener(object : SimpleTipDialogListener() {
                override fun onSure(dialog: TipDialog) {
                    BizIM.getInstance().deleteMessage(msg)
                    window?.dismiss()
                }
            })
            tipDialogBuilder.show()
        }

        // Confirmation dialog styled like deleteMessage. On confirm, when a fragment callback is
        // set, the click is tracked, and a non-null message is sent to the view model as a
        // RevokeMessage intent. The popup is dismissed in every case.
        override fun revokeMessage(msg: XMessage?, pop: PopupWindow?) {
            val tipDialogBuilder = TipDialogBuilder.create(getActivity() ?: return)
            tipDialogBuilder.setText(StringUtils.getString(R.string.xiaoxi_chehui_tanchuang))
            val confirmBackground = R.drawable.stroke1_round24_ff3c5f
            val confirmTextColor = BizUtils.getApp().getColor(R.color.color_red_ff3c5f)
            tipDialogBuilder.setConfirmBackground(confirmBackground)
            tipDialogBuilder.setConfirmTextColor(confirmTextColor)
            tipDialogBuilder.setListener(object : SimpleTipDialogListener() {
                override fun onSure(dialog: TipDialog) {
                    fragmentCallback?.let {
                        EventAgentWrapper.track("message_withdraw_click")
                        if (msg != null) {
                            it.getFragment().viewModel
                                ?.handleIntent(BizIMChatIntent.RevokeMessage(msg))
                        }
                    }
                    pop?.dismiss()
                }
            })
            tipDialogBuilder.show()
        }

        // Forwarded as an intent to the fragment's view model. Nothing happens without a fragment
        // callback or a view model; onAvatarTap below works the same way.
        override fun reportMessage() {
            fragmentCallback?.let { it.getFragment().viewModel?.handleIntent(BizIMChatIntent.ReportMessageClicked) }
        }

        override fun onAvatarTap() {
            fragmentCallback?.let { it.getFragment().viewModel?.handleIntent(BizIMChatIntent.CheckChatForbidden) }
        }

        // Shows an explanatory dialog. On confirm it tracks the click, looks up the dispatch
        // service by route path and passes it a fixed URI. If the lookup returns anything other
        // than a DispatchBuriedService, nothing further happens.
        override fun onMediaTap() {
            val builder = TipDialogBuilder.create(getActivity() ?: return)
            builder.setTitle(StringUtils.getString(R.string.xinpengyou_shangxian_biaoti))
            builder.setText(StringUtils.getString(R.string.xinpengyou_shangxian_wenan))
            builder.setConfirmText(StringUtils.getString(R.string.zhaohu_tanchuang_anniu))
            builder.setListener(object : SimpleTipDialogListener() {
                override fun onSure(dialog: TipDialog) {
                    EventAgentWrapper.track("new_friend_limit_click")
                    val service = CommonUtils.navigateByPath(
                        "/app/service/dispatch"
                    ) as? DispatchBuriedService
                    service?.trackDispatch("kachi://kachi.chat/goto/main_message_intimacy")
                }
            })
            builder.show()
        }

        // Runs before a message popup opens. When the fragment reports the keyboard as shown and
        // its binding exists, the keyboard is hidden from the input field through the main
        // container.
        override fun onPopPrepare() {
            fragmentCallback?.let {
                val fragment = it.getFragment()
                if (fragment.isKeyboardShown && fragment.binding != null) {
                    fragment.binding!!
                        .mainContainer.hideKeyboard(fragment.binding!!.editTextInput)
                }
            }
        }

        // The tapped custom message, which may be null, is forwarded as a GiftMessageClicked
        // intent.
        override fun onCustomClick(msg: CustomMessage?) {
            fragmentCallback?.let { it.getFragment().viewModel?.handleIntent(BizIMChatIntent.GiftMessageClicked(msg)) }
        }

        // Sets sendStatus to 1 on the message object before the resend. Because the same object
        // stays in the list, a later diff treats it as unchanged, so the row is redrawn here. The
        // content payload sends it through a full bind.
        override fun resendMessage(msg: XMessage?) {
            msg?.sendStatus = 1
            BizIM.getInstance().resendMessage(msg)
            // indexOf compares by equals. If the message is not in the current data, no row is
            // refreshed.
            val position = data.indexOf(msg)
            if (position >= 0) {
                notifyItemChanged(position, PAYLOAD_UPDATE_CONTENT)
            }
        }

        // Opens the card owner's detail page. A null card, an empty uid or a missing activity does
        // nothing.
        override fun onProfileCardClick(msg: ProfileCardMessage?) {
            val userId = msg?.profileCard?.uid
            if (userId.isNullOrEmpty()) return
            UserDetailBuilder(userId).launchUserDetail(getActivity() ?: return)
        }
    }

    /**
     * Uses the ChatHolder's itemView as its own, so the RecyclerView row and the holder share one
     * view tree. It keeps the holder for convert.
     */
    class ChatViewHolder(holder: ChatHolder<XMessage>) : BaseViewHolder(holder.itemView) {
        val holder: ChatHolder<XMessage>

        init {
            this.holder = holder
        }
    }

    /**
     * Opens the photo viewer for one image. Nothing is shown when the activity is gone or
     * finishing, or when rect is null. The viewer gets a one-item list with the original URL, the
     * starting rect and index 0. The bitmap passed in, which may be null, is handed back through
     * the loading callback.
     */
    private fun showBrowseDialog(msg: ImageMessage, rect: Rect?, imgBitmap: Bitmap?) {
        val activity = fragmentCallback?.getFragment()?.getActivity()
        if (activity == null || activity.isFinishing) {
            return
        }
        rect?.let { r ->
            val callback = PhotoBrowseView.LoadingBitmapCallback { imgBitmap }
            val photoUrlList = mutableListOf(BizUtils.toFileUrl(msg.originUrl))
            val rectList = mutableListOf(r)
            val browseInfo = PhotoBrowseInfo.create(photoUrlList, rectList, 0)
            // A non-blank uuid becomes the cache key, with an _original suffix. Otherwise no cache
            // key is set.
            msg.uuid?.takeIf { it.isNotBlank() }?.let { cacheKey ->
                browseInfo.setPhotoCacheKeys(mutableListOf("${cacheKey}_original"))
            }
            val dialog = PhotoBrowseDialog.openDialog(activity, browseInfo, callback)
            dialog.show()
        }
    }

    companion object {
        /**
         * Payload tags. convert compares them by equality, getChangePayload returns one of them,
         * and resendMessage sends the content tag.
         */
        private const val PAYLOAD_UPDATE_READ_STATUS = "message_read_receipt"
        private const val PAYLOAD_UPDATE_CONTENT = "message_content_changed"

        /**
         * View-type ids returned by getDefItemViewType and matched in onCreateDefViewHolder. Each
         * must stay distinct, because RecyclerView reuses a holder only for a row of the same view
         * type. Numbers missing from the sequence are not used here.
         */
        private const val TYPE_TEXT_RECEIVE = 0
        private const val TYPE_TEXT_SEND = 1
        private const val TYPE_TIP_ERROR = 2
        private const val TYPE_IMAGE_RECEIVE = 3
        private const val TYPE_IMAGE_SEND = 4
        private const val TYPE_PROFILE_CARD = 5
        private const val TYPE_SOURCE_DYNAMIC = 7
        private const val TYPE_GIFT_RECEIVE = 10
        private const val TYPE_GIFT_SEND = 11
        private const val TYPE_EMOJI_RECEIVE = 12
        private const val TYPE_EMOJI_SEND = 13
        private const val TYPE_VOICE_RECEIVE = 14
        private const val TYPE_VOICE_SEND = 15
        private const val TYPE_GUILD_INVITE_RECEIVE = 16
        private const val TYPE_GUILD_INVITE_SEND = 17
        private const val TYPE_ROOM_INVITE_RECEIVE = 18
        private const val TYPE_ROOM_INVITE_SEND = 19
        private const val TYPE_CALL_RECEIVE = 21
        private const val TYPE_CALL_SEND = 22
        private const val TYPE_LOVE_MATCH_SUCCESS = 23
        private const val TYPE_GIVE_COINS = 24
        private const val TYPE_INTIMATE_RECEIVE = 25
        private const val TYPE_INTIMATE_SEND = 26
        private const val TYPE_INTIMATE_SUCCESS = 27
        private const val TYPE_INTIMATE_REMIND = 28
        private const val TYPE_RECOMMEND_VIDEO = 29
        private const val TYPE_CALL_BACK = 30
        private const val TYPE_AUDIO_CALL_RECEIVE = 41
        private const val TYPE_AUDIO_CALL_SEND = 42
        private const val TYPE_AUDIO_CALL_BACK = 50
        private const val TYPE_MOMENT_LEFT = 51
        private const val TYPE_MOMENT_RIGHT = 52
        private const val TYPE_TIM_ALBUM_LEFT = 61
        private const val TYPE_TIM_ALBUM_RIGHT = 62
        private const val TYPE_TIM_ALBUM_PRIVATE_LEFT = 63
        private const val TYPE_TIM_ALBUM_PRIVATE_RIGHT = 64
        private const val TYPE_TIP_TEXT = 111
        private const val TYPE_TIP_WEAK = 112
        private const val TYPE_TIP_REVOKE = 113
        /**
         * Any new view-type id must not collide with this one, because this id and unlisted ids
         * both lead to the unknown layout.
         */
        private const val TYPE_UNKNOWN = 10086
    }
}
