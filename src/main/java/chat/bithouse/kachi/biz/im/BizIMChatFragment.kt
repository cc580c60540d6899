/*
 * Hosts a one-to-one chat screen whose settings are copied into public fields by newInstance and
 * read when the view is created. onViewCreated builds a BizImChatView from those fields and
 * attaches it to a root container. It then adds a gift manager and an emoticon manager to that
 * same container. Gift dialogs read the current intimacy from the chat view, and emoticon sends
 * become custom messages to the stored user id. onStart opens the conversation on BizIM, and
 * onResume refreshes the top-bar actions. The chat view and managers are dropped in onDestroyView
 * and rebuilt on the next onViewCreated.
 */
package chat.bithouse.kachi.biz.im

import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelStoreOwner
import chat.bithouse.kachi.biz.base.data.main.FreeChatBean
import chat.bithouse.kachi.biz.base.jump.arouter.MainBlackVMBuriedService
import chat.bithouse.kachi.biz.base.jump.arouter.RouterConfig
import chat.bithouse.kachi.biz.base.request.retrofit.vm.BlackVM
import chat.bithouse.kachi.biz.base.utils.BizUtils
import chat.bithouse.kachi.biz.base.utils.StringUtils
import chat.bithouse.kachi.biz.base.utils.ToastUtils
import chat.bithouse.kachi.biz.base.utils.dp2px
import chat.bithouse.kachi.biz.baseui.fragment.BaseFragment
import chat.bithouse.kachi.biz.gift.GiftSourceType
import chat.bithouse.kachi.biz.gift.UserGiftManager
import chat.bithouse.kachi.biz.gift.data.BizGiftPlayInfo
import chat.bithouse.kachi.biz.gift.emoticons.UserEmoticonsManager
import chat.bithouse.kachi.biz.gift.smallgift.IProomVideoCover
import chat.bithouse.kachi.biz.im.data.BizImUserInfo
import chat.bithouse.kachi.biz.im.data.XMessage
import chat.bithouse.kachi.lib.analyze.EventAgentWrapper
import chat.bithouse.kachi.lib.utils.Utils
import com.alibaba.android.arouter.launcher.ARouter
import org.json.JSONObject

class BizIMChatFragment : BaseFragment(), BizBaseImFragment {
    /**
     * Defaults to 1 unless newInstance sets it; it is passed to openConversation and returned by
     * the callback's getConversationSeq.
     */
    private var conversationType: Long = 1L

    var avatar: String? = null
    var userName: String? = null
    var userId: String? = null
    private var userInfo: BizImUserInfo? = null
    private var chatView: BizImChatView? = null
    var source: String? = null
    private var blackVM: BlackVM? = null
    private var giftManager: UserGiftManager? = null
    private var emoticonsManager: UserEmoticonsManager? = null
    /**
     * When true, video and audio clicks only show a toast, and getTargetRect returns an empty rect
     * with size 0.
     */
    var roundTopBar = false
    var forbidUnreadNum = false
    var bigUserPlaceholder = false
    private var imClickListener: BizBaseImFragment.OnImClickListener? = null
    var cpdd = false
    var disco = false
    /**
     * Owner passed to showGiftDialog; when null, the fragment itself is used.
     */
    var owner: ViewModelStoreOwner? = null

    companion object {
        @JvmStatic
        fun newInstance(
            conversationType: Long,
            userId: String?,
            userName: String?,
            avatar: String?,
            source: String? = null,
            roundTopBar: Boolean = false,
            forbidUnreadNum: Boolean = false,
            isDisco: Boolean = false,
            isCpdd: Boolean = false,
            isBigUserPlaceholder: Boolean = false,
        ): BizIMChatFragment {
            // Arguments go straight into fields; isDisco, isCpdd and isBigUserPlaceholder land in
            // disco, cpdd and bigUserPlaceholder.
            val fragment = BizIMChatFragment()
            fragment.roundTopBar = roundTopBar
            fragment.conversationType = conversationType
            fragment.userId = userId
            fragment.userName = userName
            fragment.avatar = avatar
            fragment.source = source
            fragment.forbidUnreadNum = forbidUnreadNum
            fragment.disco = isDisco
            fragment.cpdd = isCpdd
            fragment.bigUserPlaceholder = isBigUserPlaceholder

            return fragment
        }
    }

    override fun setImClickListener(listener: BizBaseImFragment.OnImClickListener?) {
        this.imClickListener = listener
    }

    fun applyFreeChatInfo(freeChatBean: FreeChatBean) {
        // Has no effect before onViewCreated creates chatView or after a destroy callback clears
        // it.
        chatView?.handleChatCard(freeChatBean)
    }

    override fun refresh() {
        chatView?.loadHistoryMessages()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.h0, container, false)
    }

    override fun onDestroy() {
        // chatView is usually already null here because onDestroyView cleared it, so this call
        // then does nothing.
        chatView?.release()
        chatView = null

        super.onDestroy()
    }

    override fun onDestroyView() {
        chatView?.release()
        chatView = null
        // Both managers are built with viewLifecycleOwner, so they are dropped with the view and
        // recreated in the next onViewCreated.
        giftManager = null
        emoticonsManager = null

        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        chatView?.refreshTopBarActions()
    }

    override fun onStart() {
        super.onStart()
        // Uses the id that onViewCreated copied into userInfo from userId; the last argument is
        // always null.
        BizIM.getInstance().openConversation(conversationType, userInfo?.getUserId(), null)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        EventAgentWrapper.onEvent(
            "chat_page_expo",
            Pair("to_user_id_client", userId.orEmpty()),
            Pair("chat_from", source.orEmpty())
        )
        // Looks up the block view model through an ARouter service. If the route does not resolve
        // to MainBlackVMBuriedService, blackVM stays null and the chat view receives null.
        blackVM = (ARouter.getInstance().build("/base/service/main/black").navigation() as? MainBlackVMBuriedService)?.getBlackVM()
        userInfo = BizImUserInfo()
        userInfo?.setUserName(userName)
        userInfo?.setUserId(userId)
        userInfo?.setAvatar(avatar)
        // Without a context the method returns here, so no chat view, gift manager or emoticon
        // manager exists and every call on them becomes a no-op.
        val ctx = context ?: return
        chatView = BizImChatView(ctx).also { it.setBlackVM(blackVM) }
        userInfo?.let { chatView?.setUserInfo(it) }
        chatView?.setCallback(imChatViewCallback)
        chatView?.setOnShowGiftDialog {
            // Intimacy falls back to 0 when the chat view has no intimacy info yet.
            val intimacy = chatView?.getIntimacyInfo()?.getIntimacy() ?: 0
            giftManager?.setIntimacy(intimacy)
            giftManager?.showGiftDialog(userId.orEmpty(), owner ?: this)
        }
        chatView?.setOnGiftReceived { info ->
            if (isResumed) {
                giftManager?.playGift(info)
            }
        }
        chatView?.setOnClickVideo {
            if (roundTopBar) {
                ToastUtils.show(R.string.yF)
            } else {
                userId?.apply {
                    RouterConfig.Video.openVideoCall(this, from = "1")
                }
            }
        }
        chatView?.setOnClickAudio {
            if (roundTopBar) {
                ToastUtils.show(R.string.yP)
            } else {
                userId?.apply {
                    // Same route as the video click, but with callType 3 for an audio call.
                    RouterConfig.Video.openVideoCall(this, callType = 3, from = "1")
                }
            }
        }

        chatView?.setOnClickEmoticons {
            emoticonsManager?.show(childFragmentManager)
        }

        // The chat view and the gift manager both attach to this one container, so gift animations
        // are drawn over the chat.
        val rootView = findView(R.id.m5) as ViewGroup?
        chatView?.bindView(
            rootView!!, roundTopBar, forbidUnreadNum, disco, imClickListener?.getScene().orEmpty(),
            bigUserPlaceholder, viewLifecycleOwner, this
        )
        giftManager = UserGiftManager.create(
            rootView!!,
            true,
            viewLifecycleOwner,
            GiftSourceType.PrivateMsg
        )
        giftManager?.setVideoCover(object : IProomVideoCover {
            // The animation target is a 34dp square that scales to 1 and is always visible.
            override fun getWidth(): Int = dp2px(34)

            override fun getHeight(): Int = dp2px(34)

            override fun getScaleTo(): Float = 1f

            override fun getVisibility(): Int = View.VISIBLE

            // Gives the on-screen rect of the receiver's avatar plus a 34dp size. In RTL the rect
            // is mirrored inside the container: with a container 1080 wide at top 200 and an
            // avatar at left 40, right 140, top 300, bottom 400, the result is (940, 100, 1040,
            // 200). In LTR the top and bottom are shifted by the container's top.
            override fun getTargetRect(containerRect: Rect?, receiverUid: String?): Pair<Rect, Int> {
                if (roundTopBar) {
                    return Rect() to 0
                }
                return chatView?.getAvatarView(receiverUid.orEmpty())?.let { view ->
                    val rect = Rect().also { view.getGlobalVisibleRect(it) }
                    if (containerRect == null) {
                        rect to dp2px(34)
                    } else {
                        if (BizUtils.isRtl()) {
                            // Mirror horizontally inside the container for RTL layouts
                            val containerWidth = containerRect.width()
                            val newLeft = containerWidth - rect.right
                            val newRight = containerWidth - rect.left
                            val newTop = rect.top - containerRect.top
                            val newBottom = rect.bottom - containerRect.top
                            rect.set(newLeft, newTop, newRight, newBottom)
                        } else {
                            rect.top -= containerRect.top
                            rect.bottom -= containerRect.top
                        }
                        rect to dp2px(34)
                    }
                } ?: (Rect() to dp2px(34))
            }

            // Both playback hooks are left empty; this cover only supplies geometry.
            override fun onGiftPlay(chatGift: BizGiftPlayInfo?) {}

            override fun onGiftEnd() {}
        })
        emoticonsManager = UserEmoticonsManager(userId.orEmpty(), viewLifecycleOwner).apply {
            // Opens the same gift dialog as setOnShowGiftDialog, after first syncing the intimacy
            // from the chat view.
            setOnOpenGiftPanel({
                val intimacy = chatView?.getIntimacyInfo()?.getIntimacy() ?: 0
                giftManager?.setIntimacy(intimacy)
                giftManager?.showGiftDialog(userId.orEmpty(), owner ?: this@BizIMChatFragment)
                true
            })
            setOnSendEmoticon {
                // Builds a JSON payload with a fixed type, a localized text and the emoticon's
                // JSON under "extends". It is sent as a custom "normal" message to the id held in
                // userInfo.
                val json = JSONObject()
                json.put("type", 263)
                json.put("text", StringUtils.getString(R.string.xM))
                json.put("extends", it?.toJSONObject())
                val msg = XMessage.createCustomMessage(userInfo?.getUserId(), null, json.toString(), "normal")
                BizIM.getInstance().sendMessage(msg)
            }
        }
    }

    /**
     * Created as a property initializer, so it already exists when onViewCreated passes it to
     * setCallback.
     */
    private val imChatViewCallback = object : BizImChatView.ImChatViewCallback {
        override fun getActivity(): FragmentActivity? {
            return this@BizIMChatFragment.activity
        }

        override fun getConversationSeq(): Long = conversationType

        override fun onBackPressed() {
            // Hides the soft keyboard before any navigation happens.
            Utils.hideSoftInput(chatView?.getEditTextInput())

            // With no listener the host activity is finished; otherwise the listener decides how
            // back is handled.
            if (imClickListener == null) {
                this@BizIMChatFragment.activity?.finish()
            }
            imClickListener?.onBackPressed()
        }

        override fun onLiveClicked(targetId: String, liveId: String) {
            imClickListener?.onLiveClicked(targetId, liveId)
        }
    }
}
