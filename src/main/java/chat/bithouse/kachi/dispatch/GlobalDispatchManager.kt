/*
 * Turns a jump request into navigation: an in-app action name plus a JumpDataDetail payload picks
 * a page, tab, dialog, room entry or side effect. dispatchUri parses a link into a JumpData and
 * calls dispatchJump, which stops during a video call and otherwise calls doDispatchRoute.
 * doDispatchRoute applies a stack-based gate, then runs the single matching branch of a long
 * if/else chain on the type string. Branches that act inside a live room read the listener held in
 * roomListenerRef. The interface-mode common_route branch fetches a JumpData from the server and
 * sends it back through dispatchJump.
 */
package chat.bithouse.kachi.dispatch

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import androidx.fragment.app.FragmentActivity
import chat.bithouse.kachi.MyApplication
import chat.bithouse.kachi.R
import chat.bithouse.kachi.biz.base.AppConfig
import chat.bithouse.kachi.biz.base.data.BizInfo
import chat.bithouse.kachi.biz.base.data.dynamic.Topic
import chat.bithouse.kachi.biz.base.data.user.BizUserInfo
import chat.bithouse.kachi.biz.base.event.GameJumpEvent
import chat.bithouse.kachi.biz.base.event.MainTabEvent
import chat.bithouse.kachi.biz.base.event.RoomLotteryEvent
import chat.bithouse.kachi.biz.base.jump.IMChatActivityBuilder
import chat.bithouse.kachi.biz.base.jump.IMOfficialMsgActivityBuilder
import chat.bithouse.kachi.biz.base.jump.RoomJumpBuilder
import chat.bithouse.kachi.biz.base.jump.arouter.RouterConfig
import chat.bithouse.kachi.biz.base.jump.data.JumpData
import chat.bithouse.kachi.biz.base.jump.data.JumpDataDetail
import chat.bithouse.kachi.biz.base.manager.GuildAnimManager
import chat.bithouse.kachi.biz.base.params.BaseParams
import chat.bithouse.kachi.biz.base.request.SimpleModelRequestListener
import chat.bithouse.kachi.biz.base.request.retrofit.launch
import chat.bithouse.kachi.biz.base.utils.BizUtils
import chat.bithouse.kachi.biz.base.utils.DialogSeqManager
import chat.bithouse.kachi.biz.base.utils.IntentUtils
import chat.bithouse.kachi.biz.base.utils.JumpUtils
import chat.bithouse.kachi.biz.base.utils.StringUtils
import chat.bithouse.kachi.biz.base.utils.ToastUtils
import chat.bithouse.kachi.biz.base.utils.appendQueryParams
import chat.bithouse.kachi.biz.base.utils.showToastMessage
import chat.bithouse.kachi.biz.baseui.arouter.interceptor.showJumpSystemDialogWithDefaults
import chat.bithouse.kachi.biz.baseui.permission.PermissionManager
import chat.bithouse.kachi.biz.im.utils.IMUtils
import chat.bithouse.kachi.biz.user.account.AccountUtils
import chat.bithouse.kachi.conversation.ConversationsActivity
import chat.bithouse.kachi.dispatch.request.InterfaceRouteRequest
import chat.bithouse.kachi.lib.analyze.EventAgentWrapper
import chat.bithouse.kachi.lib.log.Zlog
import chat.bithouse.kachi.lib.utils.JSONUtils
import chat.bithouse.kachi.main.MainActivity
import chat.bithouse.kachi.main.my.UserDetailActivity
import chat.bithouse.kachi.main.my.UserEditActivity
import chat.bithouse.kachi.main.my.decoration.DecorationActivity
import chat.bithouse.kachi.main.my.task.ExtractGotoManager
import chat.bithouse.kachi.main.my.task.TaskCenterActivity
import chat.bithouse.kachi.main.my.visitor.VisitorLogActivity
import chat.bithouse.kachi.main.my.wallet.CoinsBillingActivity
import chat.bithouse.kachi.main.my.wallet.DiamondBillingActivity
import chat.bithouse.kachi.main.my.wallet.MyDiamondActivity
import chat.bithouse.kachi.main.party.PartyManager
import chat.bithouse.kachi.manager.EventBusManager
import chat.bithouse.kachi.my.PrivatePriceActivity
import chat.bithouse.kachi.my.SVIPSettingActivity
import chat.bithouse.kachi.my.SettingActivity
import chat.bithouse.kachi.my.phonebind.AccountManagementActivity
import chat.bithouse.kachi.payment.FirstChargeManager
import chat.bithouse.kachi.room.RoomActivity
import chat.bithouse.kachi.room.create.CreateRoomActivity
import chat.bithouse.kachi.room.dialog.GiftPanelOpenRequest
import chat.bithouse.kachi.room.view.GlobalRoomDispatchListener
import chat.bithouse.kachi.topic.TopicRoomsActivity
import chat.bithouse.kachi.utils.ChatUtils
import chat.bithouse.kachi.video.VideoCallActivity
import chat.bithouse.kachi.virtual.PortraitSetActivity
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.ActivityUtils
import com.google.gson.JsonObject
import com.tencent.imsdk.v2.V2TIMManager
import java.lang.ref.WeakReference
import kotlinx.coroutines.delay
import unnamed.MiscHelpers

/**
 * 全局跳转分发：根据 JumpData 的 type 跳转到对应页面
 */
object GlobalDispatchManager {

    /**
     * Room-only branches (showMiniCard, apply_link, show_gift_panel) read this. Because the
     * reference is weak, holding it here does not keep the listener reachable; get() returns null
     * once it is collected, and those branches then do nothing.
     */
    @JvmField
    var roomListenerRef: WeakReference<RoomListener>? = null

    /**
     * Entry point for an already built JumpData. A null jumpData returns at once. A null context
     * falls back to BizUtils.app. Any exception thrown on the way, including from doDispatchRoute
     * and the casts inside it, is caught and dropped, so a failed jump never reaches the caller.
     */
    fun dispatchJump(context: Context?,jumpData: JumpData?) {
        try {
            jumpData?: return

            // Shadows the nullable parameter, so all code after this line works with a non-null
            // Context.
            val context:Context = context?: BizUtils.app

            //视频通话中不跳转
            for (activity in ActivityUtils.getActivityList()) {
                // If any activity in the process stack is a VideoCallActivity, the whole jump is
                // dropped rather than queued.
                if(activity is VideoCallActivity){
                    return
                }
            }

            // Runs synchronously on the caller's thread. Branches that start network requests,
            // post delayed work or launch coroutines return before that work finishes.
            doDispatchRoute(context,jumpData)
        } catch (e: Exception) {
            e.toString()
        }
    }

    /**
     * Maps a link's path to a jump type. For a path of /goto/room, split("/") gives ["", "goto",
     * "room"], so the type becomes "room". For /h5 it gives ["", "h5"], so the type becomes "h5".
     * The whole Uri is wrapped in a JumpDataDetail, and the query parameters travel with it.
     */
    fun dispatchUri(context: Context?, uri: String?) {
        try {
            uri?:return

            val data = Uri.parse(uri)?: return

            val path = data?.path?: return
            if(TextUtils.isEmpty(path)){
                return
            }
            val paths=path?.split("/")?.toTypedArray()?: arrayOf<String>()
            // The leading "/" makes paths[0] empty, so a usable segment needs size greater than 1.
            // A bare "/" yields ["", ""] and therefore an empty type.
            if(paths.size>1){
                val targetPath=paths[1]
                var targetParam=""
                if(paths.size>2){
                    targetParam=paths[2]
                }

                val jumpData = JumpData()
                jumpData.data = JumpDataDetail(data)
                // "goto" is a prefix that takes the real type from the next segment. If /goto has
                // nothing after it, the type stays "".
                if(TextUtils.equals(targetPath,"goto")){
                    jumpData.type=targetParam
                }else{
                    jumpData.type=targetPath
                }
                dispatchJump(context,jumpData)
            }
        } catch (e: Exception) {
            e.toString()
        }
    }

    /**
     * Every call that reaches this point clears MyApplication.pendingJumpData first, even when the
     * gate below then drops the jump.
     */
    private fun doDispatchRoute(context: Context, jumpData: JumpData) {
        MyApplication.pendingJumpData = null
        val data = jumpData.data
        jumpData.toString()
        // A payload that carries bizFrom is reported as a push_click event, together with its
        // in_app value, before routing begins.
        if (!TextUtils.isEmpty(data.bizFrom)) {
            val bizFrom = jumpData.data.bizFrom
            val in_app = jumpData.data.`in_app`
            EventAgentWrapper.onEvent("push_click", "push_content" to bizFrom, "in_app" to in_app)
        }
        val type = jumpData.type

        // True only when a RoomActivity is in the stack and the type is party or planet.
        val shareParty = (ActivityUtils.isActivityExistsInStack(RoomActivity::class.java)&&(TextUtils.equals(type,"party")||TextUtils.equals(type,"planet")))

        // 房间内不处理派对/星球跳转；主页不在栈内时只放行邀请
        if (shareParty || !(ActivityUtils.isActivityExistsInStack(MainActivity::class.java) || type == "invite")) {
            return
        }

        // Only mode "interface" is acted on. Any other mode, or an empty mode or request_url, ends
        // the branch without any navigation.
        if(TextUtils.equals("common_route",type)){
            val jumpDataDetail = jumpData.data
            val mode:String? = jumpDataDetail?.mode
            val route:String? = jumpDataDetail?.request_url
            if(TextUtils.isEmpty(mode)||TextUtils.isEmpty(route)){
                return
            }
            if(TextUtils.equals(mode,"interface")){
                // The listener receives the server's answer to the request built below. Only its
                // callbacks continue the jump.
                val requestListener = object : SimpleModelRequestListener<JsonObject>() {
                    public override fun onData(info: BizInfo<*>) {
                        val data = info.data as JsonObject?
                        data?.toString()
                        if (data != null) {
                            // The response's jump_data object is converted to JSON text and parsed
                            // into a new JumpData. That JumpData goes back through dispatchJump,
                            // so the video-call check and the stack gate apply to it again.
                            val jumpToJson = data.getAsJsonObject("jump_data")
                            val jsonStr = jumpToJson.toString()
                            val jumpData = JSONUtils.fromJson(JumpData::class.java, jsonStr)
                            jumpData?.let {
                                dispatchJump(context,jumpData)
                            }
                        }
                    }

                    public override fun onError(code: Int, message: String?, info: BizInfo<*>) {
                        // Shows the server's message, or the generic network toast string when
                        // that message is empty.
                        ToastUtils.showText(if(TextUtils.isEmpty(message)) StringUtils.getString(R.string.wangluo_wu_toast) else message)
                    }
                }
                val request = InterfaceRouteRequest()
                request.route = route
                request.listener = requestListener
                request.execute()
            }
        }else if (TextUtils.equals("h5",type)){
            val jumpDataDetail = jumpData.data
            // An h5 payload without a url ends the branch. screen_type then picks the container.
            val url:String = jumpDataDetail?.url?: return
            val screen_type = jumpDataDetail.screen_type
            val is_transparent:Boolean = jumpDataDetail.is_transparent
            // An empty screen_type and an unrecognised one both open the plain inner H5 with
            // start(null). Only "full" passes the context and honours is_hidden_toolbar.
            if(TextUtils.isEmpty(screen_type)){
                //保持原样直接跳转
                JumpUtils.H5Inner.ofUrl(url).start(null)
            }else if(TextUtils.equals("full",screen_type)){
                JumpUtils.H5Inner.ofUrl(url)
                        .setHideTopbar(jumpDataDetail.is_hidden_toolbar)
                        .start(context)
            }else if(TextUtils.equals("half",screen_type)){
                // Half-screen view. ratio sets the dialog ratio, and is_transparent picks between
                // a transparent and a white background.
                JumpUtils.SubscriptH5Inner.createSubscript(url)
                        .setDialogRatio(jumpDataDetail.ratio)
                        .setBgColorRes(if(is_transparent) R.color.color_transparent else R.color.white)
                        .start(context)
            }else if(TextUtils.equals("alert",screen_type)){
                JumpUtils.H5Dialog.create(url).start(context)
            }else if(TextUtils.equals("lucid",screen_type)){
                // A lucid page is not opened directly. It is queued in DialogSeqManager under the
                // key "h5_lucid" and opens only when the queue calls onHandle, flagged as running
                // inside that sequence.
                DialogSeqManager.getInstance()
                    .enqueue("h5_lucid", 1, object : DialogSeqManager.OnHandleListener {
                        public override fun onHandle() {
                            JumpUtils.H5Lucid.create(url)
                                .setInDialogSeq(true)
                                .start(context)
                        }
                    })
            }else{
                //保持原样直接跳转
                JumpUtils.H5Inner.ofUrl(url).start(null)
            }
        }else if (TextUtils.equals("audio_report",type)){
            val jumpDataDetail = jumpData.data
            // Same url requirement as h5. This branch always opens without a context and honours
            // is_hidden_toolbar.
            val url:String = jumpDataDetail?.url?: return
            JumpUtils.ShengjianH5.create(url)
                .setHideTopbar(jumpDataDetail.`is_hidden_toolbar`)
                .start(null)
        }else if(TextUtils.equals("party",type)){
            // The tab event is posted before MainActivity is started, so the target tab is already
            // on the bus when the activity comes forward. The main_* branches below use the same
            // order.
            EventBusManager.getInstance().getEventBus().post(MainTabEvent.TabParty)
            IntentUtils.startActivityClass(context, MainActivity::class.java)
        }else if(TextUtils.equals("planet",type)){
            IntentUtils.startActivityClass(context, MainActivity::class.java)
        }else if(TextUtils.equals("room",type)||TextUtils.equals("live",type)){
            // While BizUtils.inGameWerewolf is set, room and live jumps are ignored. An empty
            // liveid is ignored as well.
            if(!BizUtils.inGameWerewolf){
                val liveid = jumpData.data?.liveid
                if(!TextUtils.isEmpty(liveid)){
                    val bd = RoomJumpBuilder.create(liveid)
                    bd.from = jumpData.data?.from?:""
                    bd.enterWay = jumpData.data?.enter_way?:""
                    bd.navigate()
                }
            }

        }else if(TextUtils.equals("logout",type)){
            Zlog.w("UID", "GlobalDispatchManager logout-------->")
            // Passes a fixed mask value of 6 to the logout call.
            AccountUtils.logoutWithMask(context,6)
        }else if(TextUtils.equals(type,"chatDialog")){
            // Needs a non-empty uid. nickname and avatar default to empty strings, and the chat
            // opens without a context.
            val uid = jumpData.data?.uid?:""
            val nickname = jumpData.data?.nickname?:""
            val face = jumpData.data?.avatar?:""
            if(!TextUtils.isEmpty(uid)){
                val builder = IMChatActivityBuilder(uid)
                builder.userName=nickname
                builder.avatar = face
                builder.sourceData="globalDispatch"
                builder.jumpToChat(null)
            }
        }else if(TextUtils.equals(type,"notifyDialog")){
            val uid = jumpData.data?.uid?:""
            val conversationId = jumpData.data?.conversationId?:""
            var nickname = jumpData.data?.nickname?:""
            if(!TextUtils.isEmpty(uid)){
                // The name from IMUtils.getNotifyName is preferred. The payload's nickname is used
                // only when that lookup comes back empty.
                nickname = IMUtils.getNotifyName(uid)
                if(TextUtils.isEmpty(nickname)){
                    nickname = jumpData.data?.nickname?:""
                }
                val builder = IMOfficialMsgActivityBuilder(uid)
                builder.conversationId = conversationId
                builder.userName=nickname
                builder.jumpToOfficialMsg(null)
            }
        }else if(TextUtils.equals(type,"groupDialog")){
            val gid = jumpData.data?.gid?:""
            val enterway = jumpData.data?.enter_way?:"other"
            // enter_way defaults to "other" here, while other branches default to "". An empty gid
            // is still passed on.
            ChatUtils.joinAndGoToGroup(context,gid,"", enterway)
        }else if(type == "showMiniCard"){//show user profile card
            val uid = jumpData.data?.uid?:""
            if (!TextUtils.isEmpty(uid)) {
                // Acts only while a room listener is registered and still alive. Otherwise the
                // branch silently does nothing.
                val topHandler = roomListenerRef?.get()
                if(topHandler != null){
                    (topHandler as GlobalRoomDispatchListener)
                    if(!TextUtils.isEmpty(uid)) {
                        val  info = BizUserInfo()
                        info.uid = uid
                        topHandler.roomView.userProfileManager?.showUserProfile(info, "5")
                    }
                }
            }
        }else if(type == "showUserPage"){//show user detail page
            val uid = jumpData.data?.uid?:""
            if (!TextUtils.isEmpty(uid)) {
                UserDetailActivity.start(context, uid)
            }
        } else if(TextUtils.equals(type,"apply_link")){
            val topHandler = roomListenerRef?.get()
            if(topHandler != null){
                (topHandler as GlobalRoomDispatchListener)
                // A room admin links immediately. Anyone else goes through tryLink. Both calls
                // pass -1, and a missing permission manager counts as not admin.
                var isOwner = topHandler.roomView.permissionManager?.isAdmin()?:false
                if(isOwner){
                    topHandler.roomView.linkManager?.linkNow(-1)
                }else{
                    topHandler.roomView.linkManager?.tryLink(-1)
                }

            }
        } else if(TextUtils.equals(type,"show_gift_panel")){//show gift panel
            val topHandler = roomListenerRef?.get()
            if(topHandler != null){
                (topHandler as GlobalRoomDispatchListener)
                // Opens the gift panel with a default GiftPanelOpenRequest, using the room view's
                // own context instead of the dispatch context.
                topHandler.roomView.giftManager?.showGiftPanel(topHandler.roomView.context, GiftPanelOpenRequest(), false)
            }
        } else if(TextUtils.equals(type,"edit_profile")){//move to profile editing page
            UserEditActivity.start(context)
        } else if(TextUtils.equals(type,"add_my_portrait")){//move to portrait adding page
            IntentUtils.startActivityClass(context, PortraitSetActivity::class.java)
        }else if(TextUtils.equals(type,"moment_post")){//move to moment posting page
            // Opens the moment post page with no context and fixed arguments 0 and 3.
            RouterConfig.Dynamic.openDynamicPost(null,0, 3)
        }else if(TextUtils.equals(type,"create_room")){
            IntentUtils.startIntent(context,
                Intent(
                    context,
                    CreateRoomActivity::class.java
                )
            )
        } else if(TextUtils.equals(type,"topic_rooms")){
            val topic_id = jumpData.data?.topic_id
            val topic_name = jumpData.data?.topic_name
            var topic:Topic? = null
            // The Topic extra is attached only when topic_id is present. A missing topic_name
            // becomes "". With no id, TopicRoomsActivity starts without a topic.
            if(topic_id != null){
                topic = Topic(topic_id,topic_name?:"")
            }
            IntentUtils.startIntent(context,
                Intent(context, TopicRoomsActivity::class.java)
                    .apply {
                        if(topic != null) {
                            putExtra("topic", topic)
                        }

                    }
            )
        } else if(TextUtils.equals(type,"recharge")){
            // Opens the coins page with the payload's from value, or "0" when there is none.
            ARouter.getInstance().build("/app/app/myCoins")
                .withString("/app/app/myCoins/from", jumpData.data.from?:"0")
                .navigation()
        } else if(TextUtils.equals(type,"chatList")){
            IntentUtils.startIntent(context,
                Intent(
                    context,
                    ConversationsActivity::class.java
                )
            )
        } else if(TextUtils.equals(type,"coinsBill")){
            IntentUtils.startIntent(context,
                Intent(
                    context,
                    CoinsBillingActivity::class.java
                )
            )
        }else if(TextUtils.equals(type,"diamondBill")){
            IntentUtils.startIntent(context,
                Intent(
                    context,
                    DiamondBillingActivity::class.java
                )
            )
        }  else if(TextUtils.equals(type,"game")){
            // Builds common params tagged "push", adds the session token, and adds room_id only
            // when liveid is neither empty nor "0". Both game URLs are then rewritten with those
            // params before the target is chosen.
            val liveid = jumpData.data.liveid
            val fullGameUrl = jumpData.data.fullGameUrl
            val halfGameUrl = jumpData.data.halfGameUrl
            val extraParams = BaseParams.buildCommonParams("push")
            val urlParams = LinkedHashMap<String, String>(extraParams)
            urlParams["token"] = BizUtils.token
            if(!TextUtils.isEmpty(liveid)&&!TextUtils.equals("0",liveid)){
                urlParams["room_id"] = liveid
            }
            // The session token goes only to the hosts the app config lists as the app's own.
            val ownHosts = AppConfig.getConfig()?.whiteHostList.orEmpty()
            // A URL gets the token only if its host equals a listed host or ends with "." plus it.
            // With a listed host of example.com, game.example.com matches and evil-example.com
            // does not. Every other URL gets the same params minus the token key.
            fun paramsFor(url: String) = if (ownHosts.any { Uri.parse(url).host?.let { host -> host == it || host.endsWith(".$it") } == true }) urlParams else urlParams - "token"
            if(!TextUtils.isEmpty(fullGameUrl)) {
                jumpData.data.fullGameUrl = fullGameUrl.appendQueryParams(paramsFor(fullGameUrl))
            }
            if(!TextUtils.isEmpty(halfGameUrl)) {
                jumpData.data.halfGameUrl = halfGameUrl.appendQueryParams(paramsFor(halfGameUrl))
            }
            // With a real liveid, the room opens carrying the rewritten half-screen URL and ratio.
            // With an empty or "0" liveid, a GameJumpEvent carrying the rewritten payload is
            // posted instead.
            if(!TextUtils.isEmpty(liveid)&&!TextUtils.equals("0",liveid)){
                val bd = RoomJumpBuilder.create(liveid)
                bd.from = jumpData.data?.from?:""
                bd.enterWay = jumpData.data?.enter_way?:""
                bd.gameUrl = jumpData.data.halfGameUrl
                bd.gameRatio = jumpData.data.gameRatio
                bd.navigate()
            }else{
                EventBusManager.getInstance().getEventBus().post(GameJumpEvent(jumpData))
            }
        } else if(TextUtils.equals(type,"myvisitor")){
            // Started directly on the given context, without going through IntentUtils.
            context.startActivity(Intent(context, VisitorLogActivity::class.java))
        } else if(TextUtils.equals(type,"setting")){
            // Started from the top activity instead of the dispatch context. If there is no top
            // activity, nothing opens. bind_phone and private_price below use the same approach.
            ActivityUtils.getTopActivity()?.let { activity ->
                IntentUtils.startIntent(activity, Intent(activity, SettingActivity::class.java))
            }
        } else if(TextUtils.equals(type,"bind_phone")){
            ActivityUtils.getTopActivity()?.let { activity ->
                IntentUtils.startIntent(activity, Intent(activity, AccountManagementActivity::class.java))
            }
        } else if(TextUtils.equals(type,"openLottery")){
            val liveid = jumpData.data?.liveid
            if(!TextUtils.isEmpty(liveid)){
                // Same room entry as the room branch, but with openLottery set. Unlike that
                // branch, it does not check inGameWerewolf.
                val bd = RoomJumpBuilder.create(liveid)
                bd.from = jumpData.data?.from?:""
                bd.enterWay = jumpData.data?.enter_way?:""
                bd.openLottery = true
                bd.navigate()
            }
        } else if(TextUtils.equals(type,"openRoomLottery")){
            // Posts the lottery event for whichever subscriber is listening. No room is entered
            // from here.
            EventBusManager.getInstance().getEventBus().post(RoomLotteryEvent())
        } else if(TextUtils.equals(type,"roomAndH5")){
            // 跳转房间并打开H5
            val liveid = jumpData.data?.liveid
            val url = jumpData.data?.url
            if (!TextUtils.isEmpty(liveid)) {
                // Enters the room and hands the payload url to the builder as openH5. A null url
                // is passed through as it is.
                val bd = RoomJumpBuilder.create(liveid!!)
                bd.from = jumpData.data?.from ?: ""
                bd.enterWay = jumpData.data?.enter_way ?: ""
                bd.openH5 = url
                bd.navigate()
            }
        } else if (TextUtils.equals(type, "enterRoomForSelf")) {
            PartyManager.enterRoomForSelf(context)
        } else if (TextUtils.equals(type, "certificationFace")) {
            ARouter.getInstance().build("/app/verification/verification")
                    .navigation()
        } else if (TextUtils.equals(type, "sayHiSetting")) {
            ARouter.getInstance().build("/app/home/phrasesList")
                    .navigation()
        } else if(TextUtils.equals(type,"share")) {
            AppConfig.getConfig()?.share?.shareHomeUrl?.let {
                JumpUtils.H5Inner.ofUrl(
                    it.appendQueryParams(mapOf("source" to "dispatch"))
                ).start(null)
            }
        } else if(TextUtils.equals(type,"main_home")) {
            EventBusManager.getInstance().getEventBus().post(MainTabEvent.TabHome)
            IntentUtils.startActivityClass(context, MainActivity::class.java)
        } else if(TextUtils.equals(type,"main_dynamic")) {
            // toastMsg, which may be null, travels inside the tab event. The main_message branches
            // below do the same.
            EventBusManager.getInstance().getEventBus().post(MainTabEvent.TabDynamic(jumpData.data?.toastMsg))
            IntentUtils.startActivityClass(context, MainActivity::class.java)
        } else if(TextUtils.equals(type,"main_dynamic_like")) {
            // 动态点赞，打开动态tab并展示引导
            GuildAnimManager.markPendingAnim("key_Dynamic_Like_Anim")
            EventBusManager.getInstance().getEventBus().post(MainTabEvent.TabDynamic(null))
            IntentUtils.startActivityClass(context, MainActivity::class.java)
        } else if(TextUtils.equals(type,"main_dynamic_comment")) {
            // 动态评论，打开动态tab并展示引导
            GuildAnimManager.markPendingAnim("key_Dynamic_Comment_Anim")
            EventBusManager.getInstance().getEventBus().post(MainTabEvent.TabDynamic(null))
            IntentUtils.startActivityClass(context, MainActivity::class.java)
        } else if(TextUtils.equals(type,"main_party")) {
            EventBusManager.getInstance().getEventBus().post(MainTabEvent.TabParty)
            IntentUtils.startActivityClass(context, MainActivity::class.java)
        } else if(TextUtils.equals(type,"main_message")) {
            // 消息，打开消息tab并展示引导
            when (jumpData.data?.guideStr) {
                "more" -> GuildAnimManager.markPendingAnim("key_Chat_More_Anim")
                "audio" -> GuildAnimManager.markPendingAnim("key_Chat_Audio_Anim")
                "video" -> GuildAnimManager.markPendingAnim("key_Chat_Video_Anim")
                "sendGift" -> GuildAnimManager.markPendingAnim("key_Chat_Gift_Anim")
            }
            EventBusManager.getInstance().getEventBus().post(MainTabEvent.TabMessage(jumpData.data?.toastMsg))
            IntentUtils.startActivityClass(context, MainActivity::class.java)
        } else if(TextUtils.equals(type,"main_message_intimacy")) {
            // 消息，打开亲密度消息tab并展示引导
            when (jumpData.data?.guideStr) {
                "more" -> GuildAnimManager.markPendingAnim("key_Chat_More_Anim")
                "audio" -> GuildAnimManager.markPendingAnim("key_Chat_Audio_Anim")
                "video" -> GuildAnimManager.markPendingAnim("key_Chat_Video_Anim")
                "sendGift" -> GuildAnimManager.markPendingAnim("key_Chat_Gift_Anim")
            }
            EventBusManager.getInstance().getEventBus().post(MainTabEvent.TabMessageIntimacy(jumpData.data?.toastMsg))
            IntentUtils.startActivityClass(context, MainActivity::class.java)
        } else if(TextUtils.equals(type,"shareparty")) {
            // 分享派对，延时1000毫秒处理
            val jumpDataDetail = jumpData.data
            val liveid = jumpDataDetail?.liveid
            // A null or blank liveid does nothing. Otherwise the room opens 1000 ms later on the
            // main looper, with no from or enterWay set.
            if(!liveid.isNullOrBlank()){
                android.os.Handler(
                    android.os.Looper.getMainLooper()
                ).postDelayed({
                    RoomJumpBuilder.create(liveid).navigate()
                }, 1000)
            }
        } else if(TextUtils.equals(type,"random_room")) {
            EventBusManager.getInstance().getEventBus().post(MainTabEvent.TabRandomRoom)
            IntentUtils.startActivityClass(context, MainActivity::class.java)
        } else if(type == "svip"){
            // 打开svip介绍H5
            MiscHelpers.openH5Url(R.string.h5_svip_content_link, arrayOf<Any>(), null)
        } else if(TextUtils.equals(type,"task_center")) {
            IntentUtils.startIntent(context, Intent(context, TaskCenterActivity::class.java))
        } else if(TextUtils.equals(type,"myDiamond")){
            IntentUtils.startIntent(context,
                Intent(
                    context,
                    MyDiamondActivity::class.java
                )
            )
        } else if(TextUtils.equals(type,"superValueGift")){
            // Opens the coins page on tab "2" and passes the payload url through.
            ARouter.getInstance().build("/app/app/myCoins")
                .withString("/app/app/myCoins/tab", "2")
                .withString("/app/app/myCoins/url", jumpData.data.url)
                .navigation()
        } else if(TextUtils.equals(type,"decoration")){
            DecorationActivity.start(context)
        } else if(TextUtils.equals(type,"svip_setting")){
            IntentUtils.startIntent(context,
                Intent(
                    context,
                    SVIPSettingActivity::class.java
                )
            )
        } else if(TextUtils.equals(type,"main_video_tab")) {
            EventBusManager.getInstance().getEventBus().post(MainTabEvent.TabMainVideo)
            IntentUtils.startActivityClass(context, MainActivity::class.java)
        } else if(TextUtils.equals(type,"momentDetail")){
            // 跳动态详情
            val momentId = jumpData.data?.momentId
            val bizType = jumpData.data?.bizType
            // Like and gift notifications open the dynamic message list with fixed conversation
            // and message ids. Any other bizType opens the moment detail, but only when momentId
            // is non-empty.
            if (bizType == "feed.like" || bizType == "feed.gift") {
                ARouter.getInstance().build("/app/dynamic/message")
                    .withString("key_dynamic_conversation_id", "10000106")
                    .withString("key_dynamic_message_id", "10000106")
                    .navigation()
            } else if (!TextUtils.isEmpty(momentId)) {
                RouterConfig.Dynamic.openDynamicDetails(momentId!!, "6", false)
            }
        }else if(TextUtils.equals(type,"private_price")){
            ActivityUtils.getTopActivity()?.let { activity ->
                IntentUtils.startIntent(activity, Intent(activity, PrivatePriceActivity::class.java))
            }
        }else if (TextUtils.equals(type, "notification_request")) {
            // 请求通知权限，被拒绝时提示跳转系统设置
            ActivityUtils.getActivityList().firstOrNull { it !is DispatchActivity }?.let { activity ->
                if (activity !is FragmentActivity) return
                // Requests the POST_NOTIFICATIONS permission. A grant, whether new or existing,
                // does nothing further. A denial shows the dialog that points to the system
                // settings.
                PermissionManager.requestPermissions(
                    activity,
                    arrayOf("android.permission.POST_NOTIFICATIONS"),
                    object : PermissionManager.PermissionRequestCallBack {
                        override fun onAlreadyGranted() {}
                        // 被拒绝时展示跳转系统设置弹窗
                        override fun onDenied() {
                            showJumpSystemDialogWithDefaults(activity, R.string.quanxian_tongzhi_kaiqi)
                        }
                        override fun onSuccess() {}
                    })
            }
        }else if(TextUtils.equals(type, "toast")){
            // 展示 toast 的动作
            val toastMsg = jumpData.data?.toastMsg
            if(!toastMsg.isNullOrBlank()) {
                // The toast appears 300 ms later inside a coroutine started on that activity.
                // Blank messages are skipped before any activity is looked up.
                ActivityUtils.getActivityList().firstOrNull { it !is DispatchActivity }?.let { activity ->
                    if (activity !is FragmentActivity) return
                    activity.launch(
                        block = {
                            delay(300)
                            showToastMessage(toastMsg)
                        }
                    )
                }
            }
        }else if(TextUtils.equals(type, "firstCharge")){
            // 展示首充弹窗的动作
            ActivityUtils.getActivityList().firstOrNull { it !is DispatchActivity }?.let { activity ->
                if (activity !is FragmentActivity) return
                // After 300 ms, it requests the first-charge balance with fixed arguments, the
                // activity's fragment manager and the payload's from value.
                activity.launch(
                    block = {
                        delay(300)
                        val from = jumpData.data?.from
                        FirstChargeManager.requestFirstChargeBalance(
                            4,
                            0,
                            "",
                            "",
                            activity.supportFragmentManager,
                            0,
                            from
                        )
                    }
                )
            }
        }else if(TextUtils.equals(type, "api")){
            // api跳转
            val text = "api:${jumpData.data?.type}?${jumpData.data?.params}"
            // This uses plain let, not ?.let, so the block always runs. When no suitable activity
            // exists, the dispatch context is used.
            ActivityUtils.getActivityList().firstOrNull { it !is DispatchActivity }.let { activity ->
                ExtractGotoManager.handleApiGoto(activity ?: context, text)
            }
        }else if(TextUtils.equals(type, "saveLocalMsg")){
            // H5 写入本地消息：content 存入与 receiver 的本地会话，不发送
            val receiver = jumpData.data?.receiver
            val content = jumpData.data?.content
            // Both receiver and content must be non-empty. The content's bytes, UTF-8 by default,
            // become a custom IM message. It is stored in the local C2C conversation with
            // receiver, with the current uid as sender and no callback, and is never sent.
            if(!receiver.isNullOrEmpty() && !content.isNullOrEmpty()) {
                val manager = V2TIMManager.getMessageManager()
                manager.insertC2CMessageToLocalStorage(manager.createCustomMessage(content.toByteArray()), receiver, BizUtils.getUid(), null)
            }
        }
    }

    /**
     * Has no members. The room branches cast the stored instance to GlobalRoomDispatchListener to
     * reach roomView.
     */
    interface RoomListener{

    }

}
