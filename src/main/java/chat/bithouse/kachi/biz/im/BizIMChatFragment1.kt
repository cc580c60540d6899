/*
 * Builds a one-to-one chat screen from the arguments that create puts in its Bundle. onViewCreated
 * builds the view model, wires every view to a small handler object, then sends Initialize,
 * LoadMessages, RefreshPage and RefreshFreePrivateMsgCount in that order. While the view is
 * started it collects uiStateFlow into render, which fills the views and hands the message list to
 * chatAdapter. binding is non-null only between onCreateView and onDestroyView, so every method
 * that touches views returns early without it. showChatCardFlyAnim suspends across two animator
 * sets in sequence, and a shared flag lets their listeners see a cancellation.
 */
package chat.bithouse.kachi.biz.im

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import chat.bithouse.kachi.R
import chat.bithouse.kachi.biz.base.AppConfig
import chat.bithouse.kachi.biz.base.request.retrofit.launch
import chat.bithouse.kachi.biz.baseui.dialog.Style3DialogFragment
import chat.bithouse.kachi.biz.baseui.fragment.BaseFragment
import chat.bithouse.kachi.biz.gift.GiftSourceType
import chat.bithouse.kachi.biz.gift.UserGiftManager
import chat.bithouse.kachi.biz.gift.emoticons.EmoticonsDialog
import chat.bithouse.kachi.biz.gift.emoticons.ManagerEmoticonListener
import chat.bithouse.kachi.biz.gift.emoticons.UserEmoticonsManager
import chat.bithouse.kachi.biz.im.chatadapter.BizIMChatAdapter1
import chat.bithouse.kachi.biz.im.data.BizImUserInfo
import chat.bithouse.kachi.biz.im.data.XMessage
import chat.bithouse.kachi.biz.im.databinding.BizImChatBinding
import chat.bithouse.kachi.biz.im.dialog.BizIMChatCountDownDialog
import chat.bithouse.kachi.biz.im.vm.BizIMChatViewModel1
import chat.bithouse.kachi.biz.im.vm.BizIMChatViewModelFactory
import chat.bithouse.kachi.biz.im.vm.ImChatVM
import chat.bithouse.kachi.biz.base.request.retrofit.vm.BlackVM
import kotlin.coroutines.resume
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.sync.Mutex

/**
 * The 1:1 chat screen. It shows BizIMChatViewModel1's state in a BizImChatBinding and turns
 * every tap into a BizIMChatIntent through the handler classes next to it; one-shot effects go
 * through ChatEffectCollector. The arguments come from create.
 */
class BizIMChatFragment1 : BaseFragment(), BizBaseImFragment {

    /** How list rows reach this fragment. */
    interface ChatAdapterCallback {
        /**
         * Set on chatAdapter in onViewCreated, so list rows can reach this fragment without
         * holding it directly.
         */
        fun getFragment(): BizIMChatFragment1
    }

    /**
     * Null until onViewCreated runs, which is why callers use safe calls on it.
     */
    var viewModel: BizIMChatViewModel1? = null
    @JvmField
    var binding: BizImChatBinding? = null
    val chatAdapter = BizIMChatAdapter1()
    val quickReplyAdapter = QuickReplyAdapter(R.layout.list_item_user_greet_config)
    /**
     * Created in onViewCreated on the main container and the view's lifecycle, and released in
     * onDestroyView.
     */
    var giftManager: UserGiftManager? = null
    /**
     * Made on the first showEmoticons call and reused after that; it is dropped with the view.
     */
    private var emoticonsManager: UserEmoticonsManager? = null
    /**
     * Both setters below write this one field, so whichever is called last wins.
     */
    private var listener: BizBaseImFragment.SimpleListener? = null
    /** Told when the screen closes or a gift message is tapped; the room dialog sets one. */
    val simpleListener: BizBaseImFragment.SimpleListener? get() = listener
    var isKeyboardShown = false
    var aiDialogShowing = false
    var styleDialog: Style3DialogFragment? = null
    var countDownDialog: BizIMChatCountDownDialog? = null
    /**
     * Hold the sets most recently started by showChatCardFlyAnim.
     */
    var cardFlyAnimSet: Animator? = null
    var cardFloatAnimSet: Animator? = null
    /** Chat card texts waiting for their fly animation, run one at a time under sendMutex. */
    val pendingTexts = ArrayDeque<String>()
    val sendMutex = Mutex()
    var job: Job? = null

    override fun setImClickListener(onImClickListener: BizBaseImFragment.SimpleListener?) {
        listener = onImClickListener
    }

    fun setSimpleListener(simpleListener: BizBaseImFragment.SimpleListener?) {
        listener = simpleListener
    }

    /**
     * Null when create was given a null user id; showEmoticons then does nothing.
     */
    fun getUserId(): String? = arguments?.getString("userId")

    fun isAiDialogShowing(): Boolean = aiDialogShowing

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        BizImChatBinding.inflate(inflater, container, false).also { binding = it }.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val b = binding ?: return
        // Throws if the fragment has no arguments, so it must be built through create.
        val args = requireArguments()
        // The chat's view model gets the block and one-time-photo view models through its factory.
        val provider = ViewModelProvider(this)
        // Both providers are scoped to this fragment. The factory is used only when no
        // BizIMChatViewModel1 is stored yet, so the same instances survive a configuration change.
        val vm = ViewModelProvider(this, BizIMChatViewModelFactory(provider[BlackVM::class.java], provider[ImChatVM::class.java]))[BizIMChatViewModel1::class.java]
        viewModel = vm
        chatAdapter.setFragmentCallback(object : ChatAdapterCallback {
            override fun getFragment() = this@BizIMChatFragment1
        })
        b.rvChatList.setLayoutManager(LinearLayoutManager(requireContext()))
        b.rvChatList.setAdapter(chatAdapter)
        b.rvChatList.setRefreshListener(BizIMChatFragment1InitializeChatRefreshListener(this))
        b.rvChatList.chatListCallback = ChatListListener(this)
        b.greedList.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        b.greedList.adapter = quickReplyAdapter
        quickReplyAdapter.setOnItemClickListener(GreetItemClickListener(this))
        b.editTextInput.addTextChangedListener(BizIMChatFragment1InitializeChatTextWatcher(this))
        b.imgTopbarBack.setOnClickListener(BackClickHandler(this))
        b.imgTopbarMore.setOnClickListener(MoreClickHandler(this))
        b.btnTextSend.setOnClickListener(SendTextClickHandler(this, b))
        b.imgInputEmoji.setOnClickListener(BizIMChatFragment1InitializeChatEmojiClick(this))
        b.imgInputRecord.setOnClickListener(SoundInputClickHandler(this))
        // Pressing the hold-to-talk field opens the recorder, which then takes the field's touches.
        b.editSoundInput.setOnTouchListener { _, event ->
            val target = b.editSoundInput.targetView
            if (target != null) target.dispatchTouchEvent(event)
            else if (event.action == MotionEvent.ACTION_DOWN) viewModel?.handleIntent(BizIMChatIntent.RecordSoundClicked)
            // Returning true consumes every touch, so the field never handles one itself.
            true
        }
        b.photoIV.setOnClickListener(BizIMChatFragment1InitializeChatPhotoClick(this))
        b.giftIV.setOnClickListener(BizIMChatFragment1InitializeChatGiftClick(this))
        b.voiceIV.setOnClickListener(BizIMChatFragment1InitializeChatVoiceCallClick(this))
        b.videoIV.setOnClickListener(BizIMChatFragment1InitializeChatVideoCallClick(this))
        b.selfAvatarIV.setOnClickListener(BizIMChatFragment1InitializeChatSelfAvatarClick(this))
        b.otherAvatarIV.setOnClickListener(BizIMChatFragment1InitializeChatOtherAvatarClick(this))
        b.commentPhrasesIV.setOnClickListener(PhrasesClickHandler(this))
        b.ivChatAi.setOnClickListener(AiConfigClickHandler(this))
        b.chatCardView.setOnClickListener(ChatCardClickHandler(this))
        b.intimacyLogoIV.setOnClickListener(IntimacyLogoClickHandler(this))
        b.intimateSpaceIV.setOnClickListener(IntimateEntryClickHandler(this))
        b.llOnlive.setOnClickListener(LiveRoomClickHandler(this))
        b.cardNext.setOnClickListener(BizIMChatFragment1InitializeChatOpenNextChatClick(this))
        giftManager = UserGiftManager(b.mainContainer, true, viewLifecycleOwner, GiftSourceType.PrivateMsg)

        // Keys missing from the arguments leave the matching fields null.
        val user = BizImUserInfo().apply {
            userId = args.getString("userId")
            nickname = args.getString("userName")
            avatar = args.getString("avatar")
            gender = args.getString("gender")
        }
        // conversationType falls back to 1 when absent, and only sourceData equal to "room" turns
        // the room flag on.
        vm.handleIntent(
            BizIMChatIntent.Initialize(
                user, args.getLong("conversationType", 1L), args.getString("sourceData") == "room",
                args.getBoolean("isOptimizeLike"), args.getBoolean("isBigUserPlaceholder")
            )
        )
        vm.handleIntent(BizIMChatIntent.LoadMessages)
        vm.handleIntent(BizIMChatIntent.RefreshPage)
        vm.handleIntent(BizIMChatIntent.RefreshFreePrivateMsgCount)
        // Collection pauses while the view is below STARTED. collectLatest abandons an older state
        // whose handling is still running when a newer one arrives.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            vm.uiStateFlow.collectLatest { render(it) }
        }
        observeChatState()
        // Runs in the view's lifecycle scope, so polling ends when the view is destroyed.
        viewLifecycleOwner.launch({ pollingUserState(this) }, null)
    }

    /**
     * Shows the peer (by the remark the user gave them, else their name, with the online dot), the
     * free chat card count, the intimacy and hands the message list to the adapter.
     */
    private fun render(state: BizIMChatUiState) {
        val b = binding ?: return
        // A blank remark counts as none. With remark "  " and nickname "Ann", the title reads
        // "Ann".
        b.tvTopbarTitle.text = state.profileInfo?.relationRemark?.takeIf { it.isNotBlank() } ?: state.targetUser.nickname.orEmpty()
        b.vOnline.visibility = if (state.onlineState) View.VISIBLE else View.GONE
        // The card shows while free messages are left or their refresh counts down, as "x2".
        val card = state.chatCard
        // Always hidden in audit mode, whatever the count.
        b.chatCardView.visibility = if ((card.count > 0 || card.countdownSeconds != null) && !AppConfig.isAuditMode()) View.VISIBLE else View.GONE
        b.charCardCountTV.text = "x${card.count}"
        b.tvChatCardCountDown.text = card.countdownText
        // The countdown text shows only when no free messages are left and the text is non-empty.
        b.tvChatCardCountDown.visibility = if (card.count <= 0 && card.countdownText.isNotEmpty()) View.VISIBLE else View.GONE
        // The refresh popup opened on the card's countdown counts down with it.
        if (card.count <= 0) card.countdownSeconds?.let { countDownDialog?.updateCountdown(it) }
        // Intimacy from 10000 on shows in thousands (12345 as "12k"); none is shown before it loads.
        val intimacy = state.intimacyInfo.intimacy
        // Integer division truncates, so 10999 shows as "10k" and 9999 shows in full. A negative
        // value shows nothing.
        b.intimacyTV.text = if (intimacy >= 10000) "${intimacy / 1000}k" else if (intimacy >= 0) intimacy.toString() else ""
        b.tvNextIntimacyTips.text = state.intimacyInfo.tips.orEmpty()
        b.tvNextIntimacyTips.visibility = if (state.intimacyInfo.tips.isNullOrEmpty()) View.GONE else View.VISIBLE
        b.photoIV.setImageResource(if (state.intimacyInfo.canPhoto()) R.drawable.biz_im_icon_gallery else R.drawable.biz_im_icon_gallery_locked)
        b.imgInputRecord.setImageResource(if (state.intimacyInfo.canSound()) R.drawable.biz_im_icon_voice else R.drawable.biz_im_icon_voice_locked)
        // setText would fire the text watcher added in onViewCreated and move the cursor to the
        // start, so it is skipped when the text already matches.
        if (b.editTextInput.text.toString() != state.inputText) b.editTextInput.setText(state.inputText)
        b.editTextInput.visibility = if (state.isSoundInput) View.GONE else View.VISIBLE
        b.editSoundInput.visibility = if (state.isSoundInput) View.VISIBLE else View.GONE
        // The list is replaced only when it differs, which avoids reloading the adapter on every
        // state.
        if (quickReplyAdapter.data != state.quickReplies) quickReplyAdapter.setList(state.quickReplies)
        b.greedList.visibility = if (state.quickReplies.isEmpty()) View.GONE else View.VISIBLE
        val messages = state.messages.filterNotNull()
        // Compared before updateMessages changes the adapter's data. With 20 messages against 19
        // held, it is true.
        val hasNew = messages.size > chatAdapter.data.size
        val last = messages.lastOrNull()
        // The block runs after the adapter has taken the new list. InitialMessagesRendered is sent
        // only while the state still says the first render is pending.
        chatAdapter.updateMessages(messages, state.changedMessageMsgIds) {
            RenderMessagesAction(this, !state.initialMessagesRendered, hasNew, hasNew, last).invoke()
            if (!state.initialMessagesRendered) viewModel?.handleIntent(BizIMChatIntent.InitialMessagesRendered)
        }
    }

    /** Tells the view model which rows are on screen, so they get read receipts. */
    fun reportVisibleMessages() {
        val list = binding?.rvChatList ?: return
        val data = chatAdapter.data
        // Positions can be -1 before layout. With an empty list, last becomes -1 and first 0, so
        // the method returns early.
        val first = list.getFirstVisiblePosition().coerceAtLeast(0)
        val last = list.getLastVisiblePosition().coerceAtMost(data.size - 1)
        if (first > last) return
        // subList is a view over the adapter's live data, so a copy is sent instead.
        viewModel?.handleIntent(BizIMChatIntent.VisibleMessagesChanged(ArrayList(data.subList(first, last + 1))))
    }

    /** Opens the emoticon panel; a chosen emoticon is sent by EmoticonSendHandler. */
    fun showEmoticons() {
        val uid = getUserId() ?: return
        // extendCallback is set only when the manager is first made.
        val manager = emoticonsManager ?: UserEmoticonsManager(uid, viewLifecycleOwner).also {
            it.extendCallback = EmoticonSendHandler(this)
            emoticonsManager = it
        }
        // Each call makes a new dialog and replaces the manager's previous one.
        manager.emoticonsDialog = EmoticonsDialog.newInstance(uid).apply { listener = ManagerEmoticonListener(manager) }
        manager.emoticonsDialog?.show(childFragmentManager, "EmoticonsDialog")
    }

    /** Floats the card text up, then flies the card image up; returns when both have ended. */
    suspend fun showChatCardFlyAnim(text: String) {
        val b = binding ?: return
        // Shared by both animation listeners, so the second step can tell that the first was
        // cancelled.
        val cancelled = Ref.BooleanRef()
        // Suspends until the float listener resumes cont, so the fly step below never overlaps the
        // float.
        suspendCancellableCoroutine { cont ->
            b.tvChatCardFloat.text = text
            val set = AnimatorSet().apply {
                playTogether(
                    ObjectAnimator.ofFloat(b.tvChatCardFloat, View.TRANSLATION_Y, 0f, -120f),
                    ObjectAnimator.ofFloat(b.tvChatCardFloat, View.ALPHA, 1f, 0f)
                )
                duration = 800L
                addListener(ChatCardFloatAnimListener(b.tvChatCardFloat, cancelled, this@BizIMChatFragment1, cont))
            }
            cardFloatAnimSet = set
            // Cancelling the coroutine cancels the running set.
            cont.invokeOnCancellation(BizIMChatFragment1DoTransAnimCancel(set))
            set.start()
        }
        suspendCancellableCoroutine { cont ->
            b.ivChatCardFlyAnim.visibility = View.VISIBLE
            val set = AnimatorSet().apply {
                playTogether(
                    ObjectAnimator.ofFloat(b.ivChatCardFlyAnim, View.TRANSLATION_Y, 0f, -b.mainContainer.height / 2f),
                    ObjectAnimator.ofFloat(b.ivChatCardFlyAnim, View.ALPHA, 1f, 0f)
                )
                duration = 600L
                addListener(BizIMChatFragment1DoTransAnimListener(cancelled, b.ivChatCardFlyAnim, this@BizIMChatFragment1, cont))
            }
            cardFlyAnimSet = set
            cont.invokeOnCancellation(BizIMChatFragment1DoTransAnimCancel(set))
            set.start()
        }
    }

    override fun onDestroyView() {
        // The manager is released while its container still exists, then dropped.
        giftManager?.release()
        giftManager = null
        emoticonsManager = null
        binding = null
        super.onDestroyView()
    }

    companion object {
        @JvmStatic
        fun create(
            conversationType: Long,
            userId: String?,
            userName: String?,
            avatar: String?,
            sourceData: String?,
            isOptimizeLike: Boolean,
            isBigUserPlaceholder: Boolean,
            verified: String?,
            gender: String?
        ) = BizIMChatFragment1().apply {
            arguments = Bundle().apply {
                // These keys must match the ones onViewCreated and getUserId read back.
                putLong("conversationType", conversationType)
                putString("userId", userId)
                putString("userName", userName)
                putString("avatar", avatar)
                putString("sourceData", sourceData)
                putBoolean("isOptimizeLike", isOptimizeLike)
                putBoolean("isBigUserPlaceholder", isBigUserPlaceholder)
                putString("verified", verified)
                putString("gender", gender)
                // Set true on the same test onViewCreated uses for the room flag.
                putBoolean("report_from_room", sourceData == "room")
            }
        }
    }
}
