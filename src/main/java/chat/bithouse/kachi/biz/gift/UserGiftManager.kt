/*
 * Shows incoming gifts in a chat or room screen and sends gifts chosen in a gift panel. handleGift
 * sends small and emoticon gifts to a ProomSmallGiftManager combo queue, and other gifts to a
 * BigGiftPlayManager effect. showGiftDialog opens a UserGiftDialog whose panel listener encrypts a
 * GiftParam, posts it through GiftApi, and handles the decrypted reply. The managers, a helper
 * overlay view and the dialog are created in init or on demand. release tears all of them down
 * once, when the owner's lifecycle reaches onDestroy.
 */
package chat.bithouse.kachi.biz.gift

import android.text.TextUtils
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.lifecycleScope

import chat.bithouse.kachi.R
import chat.bithouse.kachi.biz.base.data.BizDataInfo
import chat.bithouse.kachi.biz.base.data.BizInfo
import chat.bithouse.kachi.biz.base.data.gift.GiftMsgInfo
import chat.bithouse.kachi.biz.base.request.retrofit.RetrofitClient
import chat.bithouse.kachi.biz.base.utils.BizUtils
import chat.bithouse.kachi.biz.base.utils.DisplayUtils
import chat.bithouse.kachi.biz.base.utils.HttpEncryptUtils
import chat.bithouse.kachi.biz.base.utils.StringUtils
import chat.bithouse.kachi.biz.base.utils.showToastMessage
import chat.bithouse.kachi.biz.baseui.utils.screenWidth
import chat.bithouse.kachi.biz.gift.api.GiftApi
import chat.bithouse.kachi.biz.gift.calculate.FocusWidth
import chat.bithouse.kachi.biz.gift.data.BizGiftInfo
import chat.bithouse.kachi.biz.gift.data.BizGiftPlayInfo
import chat.bithouse.kachi.biz.gift.data.BizGiftPlayerInfo
import chat.bithouse.kachi.biz.gift.data.BizGiftPropertyBean
import chat.bithouse.kachi.biz.gift.data.BizSendGiftResultInfo
import chat.bithouse.kachi.biz.gift.data.GiftRelativeInfo
import chat.bithouse.kachi.biz.gift.dialog.UserGiftDialog
import chat.bithouse.kachi.biz.gift.smallgift.ProomSmallGiftManager
import chat.bithouse.kachi.biz.gift.smallgift.comboconsumer.ComboStatus
import chat.bithouse.kachi.biz.gift.smallgift.view.ProomSmallGiftContainerView
import chat.bithouse.kachi.biz.im.GiftChatListener
import chat.bithouse.kachi.payment.ui.ChargeDialog

import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.BarUtils
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch

import unnamed.CommonUtils

import java.util.Random

/**
 * root supplies the Context for showing gifts and must be hosted by a FragmentActivity for
 * showGiftDialog to work. usingSmallGif decides whether the shadow view is toggled around the
 * dialog. owner both ends this manager through its lifecycle and runs send requests in its
 * lifecycleScope. sourceType selects the feedid and the ChargeDialog businessType.
 */
class UserGiftManager(private val root: ViewGroup, private val usingSmallGif: Boolean, private val owner: LifecycleOwner, private val sourceType: GiftSourceType) {

    /**
     * 关闭礼物面板的回调
     */
    var dismissListenerForGiftDialog: (() -> Unit)? = null
    /**
     * 朋友圈动态id，送礼时作为feedid
     */
    var moment_id: String? = null
    /**
     * 在房间的模式
     */
    var roomType = 0
    /**
     * 对方的亲密度，打开礼物面板前设置
     */
    var tabIndex = 0
    /**
     * 大礼物动画拦截器
     * return true: 拦截
     * return false: 不拦截
     */
    var intercept: ((info: GiftMsgInfo) -> Boolean)? = null
    /**
     * 弹框
     */
    private var userGiftDialog: UserGiftDialog? = null
    /**
     * Read-only access to the current dialog; it is null before the first showGiftDialog and after
     * release.
     */
    val giftDialog: UserGiftDialog? get() = userGiftDialog

    /**
     * 跳转充值前的拦截，返回 true 表示已处理
     */
    var onDismiss: (() -> Boolean)? = null
    /**
     * Makes release idempotent, so a manual call followed by onDestroy cleans up only once.
     */
    private var isManagerReleased = false

    var giftChatListener: GiftChatListener? = null

    /**
     * 以下是大礼物动画及小礼物连击
     */
    private var helperView: View? = null
    /**
     * Found inside the helper overlay; release empties it and sets it to null.
     */
    var blindBoxLuckyContainerView: ProomSmallGiftContainerView? = null
    /**
     * Stays null when no top activity existed at construction, and handleGift then skips big gift
     * effects entirely.
     */
    private var bigGiftPlayManager: BigGiftPlayManager? = null
    private var smallGiftManager: ProomSmallGiftManager? = null
    /**
     * Supplies the random suffix of both dcsn and repeatId in onSendGift.
     */
    private val mRandom = Random()
    /**
     * The shadow inside the helper overlay; it is shown while the dialog is open only when
     * usingSmallGif is true.
     */
    private var mShadow: View? = null

    /**
     * The overlay is added to the window of whatever activity is on top at construction time,
     * filling it with MATCH_PARENT. It is therefore not necessarily attached under root.
     */
    init {
        helperView = CommonUtils.inflateLayout(root, R.layout.biz_gif_user_gif_helper, root, false)
        val act = ActivityUtils.getTopActivity()
        act?.window?.addContentView(this.helperView, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        blindBoxLuckyContainerView = this.helperView?.findViewById(R.id.smallgift_container)
        mShadow = this.helperView?.findViewById<View>(R.id.v_shadow)

        // 初始化小礼物
        val smallGiftManager = ProomSmallGiftManager()
        // Sets a fresh small-gift state: no combo views, no current key and not flushing.
        smallGiftManager.views = HashMap()
        smallGiftManager.lastUpdateTime = 0L
        smallGiftManager.currentKey = ""
        smallGiftManager.flushing = false
        smallGiftManager.screenWidth = BizUtils.app.screenWidth()
        smallGiftManager.barHeight = BarUtils.getStatusBarHeight()
        smallGiftManager.giftViewWidth = DisplayUtils.getDimension(BizUtils.app, R.dimen.proom_smallgift_width)
        smallGiftManager.giftViewHeight = DisplayUtils.getDimension(BizUtils.app, R.dimen.proom_smallgift_height)
        this.smallGiftManager = smallGiftManager
        // handleSmallGift checks this back reference before adding gifts, so it must be set before
        // any gift arrives.
        smallGiftManager.userGiftManager = this
        // lastUpdateTime was just zeroed, so this always stamps the current time. The 500 ms
        // start-up window in handleSmallGift is measured from this stamp.
        if (smallGiftManager.lastUpdateTime == 0L) {
            smallGiftManager.lastUpdateTime = System.currentTimeMillis()
        }
        // 初始化大礼物
        act?.let { bigGiftPlayManager = BigGiftPlayManager(it) }

        // The observer unregisters itself before releasing, so destroying the owner triggers
        // release exactly once through this path.
        owner.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) {
                this@UserGiftManager.owner.lifecycle.removeObserver(this)
                release()
            }
        })
    }

    /**
     * 处理收到的礼物：小礼物和表情礼物走连击展示，其他礼物播放大礼物动画
     */
    fun handleGift(giftMsgInfo: GiftMsgInfo?, isSelfSender: Boolean) {
        // A null message, or one without a relativeInfo property, is dropped without any effect.
        if (giftMsgInfo == null) return
        val property = giftMsgInfo.giftinfo?.relativeInfo?.property ?: return
        // Emoticon gifts take the combo path even when isSmallGift is false. After queuing, the
        // open panel's balance is refreshed and no big effect plays.
        if (property.isSmallGift() || property.property_android?.isEmoticonGift() == true) {
            handleSmallGift(giftMsgInfo)
            userGiftDialog?.giftView?.refreshBalance()
            return
        }

        // 如果当前登录用户送的礼物，关闭弹框
        if (giftMsgInfo.sender?.uid == BizUtils.getUid()) {
            userGiftDialog?.dismissAllowingStateLoss()
        }

        // A true result from intercept stops only the animation; the dialog may already have been
        // dismissed above.
        if (intercept?.invoke(giftMsgInfo) == true) return
        // 播放大礼物动画
        bigGiftPlayManager?.let { manager ->
            val context = root.context
            // A new FocusWidth is created for each played gift.
            val focusWidth = FocusWidth()
            val giftProperty = giftMsgInfo.giftinfo?.relativeInfo?.property ?: return
            // Gifts without an Android effectMp4 return silently and nothing plays.
            val effectMp4 = giftProperty.property_android?.effectMp4 ?: return
            // The effect runs in the big gift manager's own scope, so it is not tied to owner's
            // lifecycleScope.
            manager.scope.launch {
                playGiftEffect(effectMp4, context, isSelfSender, focusWidth)
            }
        }
    }

    /**
     * 处理小礼物的信息
     */
    private fun handleSmallGift(giftMsgInfo: GiftMsgInfo) {
        // Any missing sender, gift info, relativeInfo, property or receiver drops the gift
        // silently.
        val sender = giftMsgInfo.sender ?: return
        val giftInfo = giftMsgInfo.giftinfo ?: return
        val roomRelativeInfo = giftInfo.relativeInfo ?: return
        val property = roomRelativeInfo.property ?: return
        val receiver = giftMsgInfo.receiver ?: return

        // Copies the message into the BizGift* beans that the combo views consume. repeatId
        // becomes the label that groups combo hits.
        val author = BizGiftPlayerInfo()
        author.uid = sender.uid
        author.nickname = sender.nickname
        author.avatar = sender.avatar
        author.gender = sender.gender

        val bizGiftPropertyBean = BizGiftPropertyBean()
        bizGiftPropertyBean.repeatGift = property.repeatGift
        bizGiftPropertyBean.memeGift = property.property_android?.memeGift ?: 0
        val relativeInfo = GiftRelativeInfo()
        relativeInfo.label = roomRelativeInfo.repeatId
        relativeInfo.repeatNum = roomRelativeInfo.repeatNum
        relativeInfo.property = bizGiftPropertyBean
        relativeInfo.customRepeat = roomRelativeInfo.customRepeat
        val giftBean = BizGiftInfo()
        giftBean.giftid = giftInfo.giftid
        giftBean.giftname = giftInfo.giftname
        giftBean.icon = giftInfo.icon
        giftBean.relativeInfo = relativeInfo
        giftBean.emoticonLoopRes = giftMsgInfo.emoticonLoopRes
        giftBean.amount = giftInfo.amount
        val receiverInfo = BizGiftPlayerInfo()
        receiverInfo.uid = receiver.uid
        receiverInfo.nickname = receiver.nickname
        receiverInfo.avatar = receiver.avatar
        receiverInfo.gender = receiver.gender
        val giftPlayInfo = BizGiftPlayInfo()
        giftPlayInfo.mAuthorBean = author
        giftPlayInfo.mReceiver = receiverInfo
        giftPlayInfo.setGiftNum(giftMsgInfo.giftNum)
        // For emoticon gifts, the icon is replaced by the image of the first emoticonList entry
        // whose user_id equals the receiver uid. TextUtils.equals treats two nulls as equal.
        if (bizGiftPropertyBean.isEmoticonGift() && giftMsgInfo.emoticonList.isNotEmpty()) {
            for (i in giftMsgInfo.emoticonList) {
                if (TextUtils.equals(receiver.uid, i.user_id)) {
                    giftBean.icon = i.img
                    break
                }
            }
        }
        giftPlayInfo.mGiftBean = giftBean
        // Each message describes exactly one receiver.
        giftPlayInfo.mReceiverSize = 1
        if (giftMsgInfo.to_all) {
            giftPlayInfo.public_room_type = "public_room"
        }
        if (bizGiftPropertyBean.isEmoticonGift()) {
            giftPlayInfo.setShowBlindEmoticonAnim(true)
        }
        // Repeat handling is turned off here, and the repeat fields from the message still travel
        // in relativeInfo.
        giftPlayInfo.setNeedRepeat(false)

        // Gifts are dropped while lastUpdateTime is 0, which is the case after release. They are
        // also dropped within 500 ms of the stamp: stamped at t=1000, a gift at t=1400 is ignored
        // and one at t=1500 is queued.
        smallGiftManager?.let { manager ->
            val context = root.context
            // 初始化后500ms内的礼物不展示
            if (manager.lastUpdateTime != 0L && System.currentTimeMillis() - manager.lastUpdateTime >= 500L &&
                manager.userGiftManager != null && giftPlayInfo.mAuthorBean != null && giftPlayInfo.mReceiver != null &&
                giftPlayInfo.mGiftBean?.relativeInfo?.property != null) {
                // Public-room gifts are buffered in pendingGifts. Other gifts go straight to
                // addGift.
                if (BizGiftPlayInfo.isPublic_room_type(giftPlayInfo.public_room_type)) {
                    // 全房间礼物先收集，所有接收者到齐后一起展示
                    val pending = manager.pendingGifts
                        ?: ArrayList<BizGiftPlayInfo>().also { manager.pendingGifts = it }
                    pending.add(giftPlayInfo)
                    // mReceiverSize is set to 1 above, so the first buffered gift already matches.
                    // It is shown at once and the buffer is reset to null.
                    if (pending.size == giftPlayInfo.mReceiverSize) {
                        if (manager.userGiftManager != null && pending.isNotEmpty()) {
                            for (item in pending) {
                                manager.addGift(context, item)
                            }
                        }
                        manager.pendingGifts = null
                        // Consumers are started only when the manager is not flushing and all of
                        // them are idle. flushing is set to true afterwards and nothing here
                        // resets it, so later batches rely on addGift alone.
                        if (!manager.flushing && manager.isAllIdle()) {
                            manager.startAllConsumers()
                        }
                        manager.flushing = true
                    }
                } else {
                    manager.addGift(context, giftPlayInfo)
                }
            }
        }
    }

    /**
     * 释放弹框、视图以及大小礼物相关的数据
     */
    fun release() {
        // The flag is set before any teardown, so a nested or repeated call returns immediately.
        if (isManagerReleased) return
        isManagerReleased = true
        // Any exception from dismissing is swallowed, so the view and manager cleanup below still
        // runs.
        kotlin.runCatching {
            userGiftDialog?.dismissAllowingStateLoss()
        }
        userGiftDialog = null

        // Detaches the overlay that init added to the activity content.
        val parent = helperView?.parent as? ViewGroup
        parent?.removeView(helperView)
        helperView = null

        blindBoxLuckyContainerView?.removeAllViews()
        blindBoxLuckyContainerView = null
        mShadow = null

        // 释放小礼物
        smallGiftManager?.let { smallGiftManager ->
            val list = smallGiftManager.views.values
            // Each combo view is stopped in place. Its queues are cleared, its provider is
            // disabled, its explode animation is cleared and hidden, handler messages with what
            // 200 are removed, its status is set to IDLE and its current gift is dropped.
            for (giftView in list) {
                if (giftView == null) continue

                giftView.reset()
                giftView.provider?.normalQueue?.clear()
                giftView.provider?.quanmaiQueue?.clear()
                giftView.provider?.currentQueue?.clear()
                giftView.provider?.enabled = false
                giftView.comboView?.explodeBackground?.clearAnimation()
                giftView.comboView?.explodeAnimation?.setVisible(false, false)
                giftView.comboView?.handler?.removeMessages(200)
                giftView.comboView?.status = ComboStatus.IDLE
                giftView.currentGift = null
                giftView.map?.clear()
            }
            smallGiftManager.views.clear()
            smallGiftManager.userGiftManager?.blindBoxLuckyContainerView?.removeAllViews()
            smallGiftManager.pendingGifts = null
            // Resetting lastUpdateTime to 0 makes handleSmallGift reject any later gift, even
            // though the manager reference is set to null just after.
            smallGiftManager.lastUpdateTime = 0L
            smallGiftManager.currentKey = ""
        }
        smallGiftManager = null

        // 释放大礼物
        bigGiftPlayManager?.let { bigGiftPlayManager ->
            bigGiftPlayManager.giftProvider.items.clear()
        }
        bigGiftPlayManager = null

        // 监听及拦截相关
        dismissListenerForGiftDialog = null
        giftChatListener = null
        intercept = null

        // Clears the per-screen context that would otherwise leak into a later send's feedid.
        moment_id = null
        roomType = 0
    }

    /**
     * 展示礼物列表
     * @param userId 礼物接收者的id
     */
    fun showGiftDialog(userId: String, viewModelStoreOwner: ViewModelStoreOwner) {
        (root.context as? FragmentActivity)?.let {
            // 避免在Dialog显示的时候反复显示
            val check = it.supportFragmentManager.findFragmentByTag("UserGiftDialog")
            // Only a tagged dialog that is both added and currently showing blocks a new one. A
            // dismissed or not yet shown dialog lets a new UserGiftDialog be created and replace
            // the reference.
            if (check is DialogFragment && check.isAdded && check.dialog?.isShowing == true) return
            userGiftDialog = UserGiftDialog().apply {
                this.sourceType = this@UserGiftManager.sourceType
                panelListener = giftPanelListener
                // Adapts onDismiss into the dialog's interception callback. The value read at open
                // time is used.
                jumpCoinsInterception = this@UserGiftManager.onDismiss?.let { f -> { f() } }
                giftView?.listener = giftPanelListener
                // The listener is captured when the dialog opens, so assigning
                // dismissListenerForGiftDialog later does not reach this dialog.
                val dismissListenerForGiftDialogVideoRoom = dismissListenerForGiftDialog
                onDismissCallback = {
                    if (usingSmallGif) {
                        mShadow?.visibility = View.GONE
                    }
                    dismissListenerForGiftDialogVideoRoom?.invoke()
                }
                viewModelOwner = viewModelStoreOwner
            }
            // The receiver is passed as an anchor carrying only the uid. It is both stored and
            // applied to the gift view as the single anchor.
            userGiftDialog?.pendingAnchor = BizGiftPlayerInfo().apply {
                uid = userId
            }
            userGiftDialog?.giftView?.setSingleAnchor(userGiftDialog?.pendingAnchor)
            if (usingSmallGif) {
                mShadow?.visibility = View.VISIBLE
            }
            // The tag must match the lookup above for the duplicate check to work.
            userGiftDialog?.show((root.context as FragmentActivity).supportFragmentManager, "UserGiftDialog")
        }

    }

    /**
     * One shared listener instance serves both the dialog panel and its gift view.
     */
    private val giftPanelListener = object : BizGiftView.GiftPanelListener {
        override fun onSendGift(giftInfo: BizGiftInfo?, receivers: List<BizGiftPlayerInfo>?, allSelected: Boolean, reward_source: String?, num: Int) {
            if (giftInfo == null) return
            // The request runs in the owner's lifecycleScope, so destroying the owner cancels an
            // in-flight send.
            owner.lifecycleScope.launch {
                // Any failure while building or sending the request ends the coroutine after a
                // network error toast; a send cancelled with the owner ends quietly.
                val res = try {
                    val ids = ArrayList<String>()
                    // Receivers with a null uid are skipped. For example, uids a, null and b give
                    // the string "a,b".
                    for (item in receivers.orEmpty()) {
                        item.uid?.let { ids.add(it) }
                    }
                    val receiverString = ids.joinToString(",")
                    val giftId = giftInfo.giftid
                    // dcsn joins uid, a colon, epoch millis and a random Int that may be negative.
                    // For uid u1, time 123 and random -7, this gives "u1:123-7". repeatId is the
                    // same without the colon.
                    val dcsn = BizUtils.getUid() + ":" + System.currentTimeMillis() + mRandom.nextInt()
                    val repeatId = BizUtils.getUid() + System.currentTimeMillis() + mRandom.nextInt()
                    val reward_method = "PRSendGift"
                    val receive_channel = "microphone"
                    val sourceType = this@UserGiftManager.sourceType.key
                    // Moment gifts use the moment id, or an empty string when it is unset. Every
                    // other source reuses the receiver list as feedid.
                    val feedId = when(this@UserGiftManager.sourceType) {
                        GiftSourceType.Moment-> moment_id ?: ""
                        GiftSourceType.PrivateMsg,
                        GiftSourceType.Video,
                        GiftSourceType.Room,
                        GiftSourceType.Voice-> receiverString
                    }

                    val giftParams = GiftParam().also {
                        it.giftid = giftId
                        it.sourceType = sourceType
                        it.feedid = feedId
                        it.receiver = receiverString
                        it.reward_method = reward_method
                        it.receive_channel = receive_channel
                        it.dcsn = dcsn
                        it.reward_source = reward_source
                        it.count = num.toString()
                        // 连击信息
                        it.giftjson = GiftParam.GiftRepeat().also { repeat ->
                            repeat.repeatId = repeatId
                            // Each send counts as a single combo hit under a fresh repeatId.
                            repeat.repeatNum = "1"
                        }
                    }

                    val gson = GsonBuilder().disableHtmlEscaping().create()
                    val jsonString = gson.toJson(giftParams)
                    val body = HttpEncryptUtils.encryptAes(jsonString)
                    val api = RetrofitClient.getInstance().retrofit.create(GiftApi::class.java)
                    api.sendGift(body)
                } catch (e: Exception) {
                    if (e !is CancellationException) showToastMessage(StringUtils.getString(R.string.wangluo_wu_toast))
                    return@launch
                }
                // Decrypt or parse failures show the network error toast and skip onGiftSent.
                try {
                    // The reply is AES-decrypted and then parsed. A Gson null result makes the
                    // errno read throw, which lands in the catch and shows the network error
                    // toast.
                    val responseString = HttpEncryptUtils.decryptAes(res.string())
                    val typeToken = object : TypeToken<BizInfo<BizSendGiftResultInfo>?>() {}
                    val refreshData = Gson().fromJson<BizInfo<BizSendGiftResultInfo>>(responseString, typeToken.type)
                    // A nonzero errno shows errmsg, or the generic network error text when errmsg
                    // is empty.
                    if (refreshData.errno != 0) {
                        var message = refreshData.errmsg
                        if (TextUtils.isEmpty(message)) {
                            message = StringUtils.getString(R.string.wangluo_wu_toast)
                        }
                        showToastMessage(message)
                        // Errno 2202 additionally opens a ChargeDialog on the top FragmentActivity
                        // and closes the gift panel. When no FragmentActivity is on top, only the
                        // toast appears.
                        if (refreshData.errno == 2202) {
                            // 弹出充值框
                            val activity = ActivityUtils.getTopActivity() as? FragmentActivity
                            activity?.let {
                                val dialog = ChargeDialog()
                                // Each source type is mapped to a fixed businessType number for
                                // ChargeDialog. The when covers every GiftSourceType, so adding a
                                // type requires a new branch here.
                                val businessType = when(this@UserGiftManager.sourceType) {
                                    GiftSourceType.Moment-> 9
                                    GiftSourceType.Room -> 10
                                    GiftSourceType.PrivateMsg-> 8
                                    GiftSourceType.Video -> 3
                                    GiftSourceType.Voice-> 4
                                }
                                dialog.businessType = businessType
                                dialog.commitFragment(it.supportFragmentManager, null)
                                this@UserGiftManager.userGiftDialog?.dismissAllowingStateLoss()
                            }
                        }
                    } else {
                        // On success, the panel is told which category the gift came from. Nothing
                        // happens if the dialog was released or no category is selected.
                        this@UserGiftManager.userGiftDialog?.let {
                            it.giftView?.let { gv -> gv.getCurrentCategory()?.let { page -> gv.onGiftSent(page.key) } }
                        }

                    }
                } catch (e: Exception) {
                    showToastMessage(StringUtils.getString(R.string.wangluo_wu_toast))
                }
            }
        }

        override fun getSeatPlayers(): ArrayList<BizGiftPlayerInfo> {
            return ArrayList()
        }

        override fun onComboGift(giftInfo: BizGiftInfo?, tabItem: Int, receivers: List<BizGiftPlayerInfo>?, allSelected: Boolean, reward_source: String?, num: Int) {
        }

        // Back navigation closes the whole panel.
        override fun onNavigationBack() {
            userGiftDialog?.dismissAllowingStateLoss()
        }
    }

    /**
     * 送礼参数
     */
    class GiftParam: BizDataInfo() {
        var giftid: String? = null      // 礼物id
        var sourceType: String? = null  // 礼物来源类型
        var feedid: String? = null      // 朋友圈时为动态id，其他为接收者
        var receiver: String? = null    // 礼物接收者，多个用逗号隔开
        var reward_method: String? = null   // 送礼方式，"PRSendGift"
        var receive_channel: String? = null     // 接收通道，"microphone"
        var dcsn: String? = null                // 订单号：uid+":"+时间戳+随机数
        var reward_source: String? = null       // 打赏来源
        var giftjson: GiftRepeat? = null        // 连击信息
        var count: String? = null               // 礼物数量

        /**
         * 连击信息
         */
        class GiftRepeat: BizDataInfo() {
            /**
             * Filled from repeatId in onSendGift, so every send carries its own unique id.
             */
            var repeatId: String? = null
            /**
             * onSendGift always sends "1".
             */
            var repeatNum: String? = null
        }
    }


}
