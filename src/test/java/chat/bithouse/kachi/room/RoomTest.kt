package chat.bithouse.kachi.room

import android.Manifest
import android.app.Activity
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.database.MatrixCursor
import android.net.Uri
import android.os.Environment
import android.os.Parcel
import android.provider.MediaStore.Audio.AudioColumns
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import chat.bithouse.kachi.R
import chat.bithouse.kachi.backend.Backend
import chat.bithouse.kachi.backend.Room
import chat.bithouse.kachi.backend.RoomRoutes
import chat.bithouse.kachi.backend.User
import chat.bithouse.kachi.biz.base.jump.RoomJumpBuilder
import chat.bithouse.kachi.biz.base.utils.BizUtils
import chat.bithouse.kachi.biz.base.data.user.BizLanguageInfo
import chat.bithouse.kachi.biz.base.data.user.BizTags
import chat.bithouse.kachi.biz.feed.data.LiveFeed
import chat.bithouse.kachi.biz.feed.data.LiveFeedRedEnvelope
import chat.bithouse.kachi.biz.link.engine.AgoraTRtcEngineManager
import chat.bithouse.kachi.keepSession
import chat.bithouse.kachi.pull
import chat.bithouse.kachi.roomplay.moreAction
import chat.bithouse.kachi.roomplay.shown
import chat.bithouse.kachi.biz.im.BizIMChatFragment1
import chat.bithouse.kachi.main.MainActivity
import chat.bithouse.kachi.main.party.PartyFragment
import androidx.viewpager2.widget.ViewPager2
import chat.bithouse.kachi.backend.RoomPlayRoutes
import chat.bithouse.kachi.message.clickRow
import chat.bithouse.kachi.message.imTexts
import chat.bithouse.kachi.message.signIn as imSignIn
import chat.bithouse.kachi.message.text
import chat.bithouse.kachi.room.dialog.LinkSettingDialog
import chat.bithouse.kachi.room.dialog.RoomConversationsDialog
import chat.bithouse.kachi.room.dialog.RoomInputPasswordDialog
import chat.bithouse.kachi.room.dialog.RoomMoreDialog
import chat.bithouse.kachi.room.keybroaddialog.RoomKeyboardDialog
import chat.bithouse.kachi.room.mode.RoomModeActivity
import chat.bithouse.kachi.room.music.MusicPlayListActivity
import chat.bithouse.kachi.room.music.SearchLocalActivity
import chat.bithouse.kachi.room.create.CreateRoomActivity
import chat.bithouse.kachi.biz.baseui.dialog.ConfirmDialog
import chat.bithouse.kachi.room.create.adapter.CreateRoomBackgroundsAdapter
import chat.bithouse.kachi.virtual.PortraitSetActivity
import chat.bithouse.kachi.feed.Gallery
import chat.bithouse.kachi.feed.row
import chat.bithouse.kachi.backend.UploadRoutes
import chat.bithouse.kachi.service.DispatchBuriedService
import com.galbedex.MediaActivity
import unnamed.CommonUtils
import chat.bithouse.kachi.room.share.RoomShareFriendActivity
import chat.bithouse.kachi.room.share.fragment.RecentChatsFragment
import chat.bithouse.kachi.share.ShareDialog
import chat.bithouse.kachi.visibleTexts
import chat.bithouse.kachi.waitUntil
import chat.bithouse.kachi.widget.CodeInputView
import com.tencent.imsdk.v2.V2TIMManager
import io.agora.rtc2.IRtcEngineEventHandler
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.time.Duration

/** The device's media store as the music search reads it (authority "media"): one song, [song]. */
class Songs : ContentProvider() {
    override fun onCreate() = true
    override fun query(uri: Uri, projection: Array<out String>?, selection: String?, args: Array<out String>?, order: String?) =
        MatrixCursor(projection).apply {
            val f = song ?: return@apply
            addRow(projection!!.map {
                when (it) { AudioColumns._ID -> 7L; AudioColumns.TITLE -> "Morning"; AudioColumns.ARTIST -> "Ann"; AudioColumns.ALBUM -> "Demo"; AudioColumns.DURATION -> 215_000L; else -> f.path }
            })
        }
    override fun getType(uri: Uri) = "audio/mpeg"
    override fun insert(uri: Uri, values: ContentValues?): Uri? = null
    override fun delete(uri: Uri, selection: String?, args: Array<out String>?) = 0
    override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<out String>?) = 0

    companion object {
        var song: File? = null
    }
}

/** The voice-room jobs (list, own room, enter, leave, chat, seats, modes) against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class RoomTest {

    private fun signIn(name: String): User {
        val user = keepSession(Backend.addUser(name))
        V2TIMManager.getInstance().logout(null) // the IM stand-in outlives each test's app
        return user
    }

    /** Waits until [text] is shown in [activity], letting frames (layout passes) run as the clock moves on. */
    private fun waitShown(activity: Activity, text: String) = await(text) { text in visibleTexts(activity.window.decorView) }

    /** [waitUntil] with the main clock moving on, so that frames and delayed posts run too. */
    private fun await(what: String, done: () -> Boolean) = waitUntil(what) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        done()
    }

    /** The shown view whose text is [text]. */
    private fun viewWithText(view: View, text: String): View? = when {
        !view.isShown -> null
        view is TextView && view.text.toString() == text -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { viewWithText(view.getChildAt(it), text) }
        else -> null
    }

    /** The next started activity of class [cls] (others started meanwhile are passed over). */
    private fun started(activity: Activity, cls: Class<*>): Intent {
        var next: Intent? = null
        await(cls.simpleName) {
            next = generateSequence { shadowOf(activity.application).nextStartedActivity }.firstOrNull { it.component?.className == cls.name }
            next != null
        }
        return next!!
    }

    /** The main screen once its deferred set-up has connected the socket. */
    private fun mainScreen(): MainActivity {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Robolectric draws no frames: the first draw, which starts the main screen's deferred set-up, is dispatched here.
        main.window.decorView.viewTreeObserver.dispatchOnDraw()
        await("the socket") { Backend.isConnected(BizUtils.uid) }
        return main
    }

    /** The text of the latest toast (the app shows its own toast view). */
    private fun toast(): String? = ShadowToast.getLatestToast()?.view?.findViewById<TextView>(R.id.tv_message)?.text?.toString()

    /** The party tab of the main screen. */
    private fun partyTab(): MainActivity {
        val main = mainScreen()
        main.findViewById<View>(R.id.tab_party)!!.performClick()
        return main
    }

    /** The room screen that the app's room link (RoomJumpBuilder, its interceptor) starts for [room]. */
    private fun open(room: Room): RoomActivity {
        val main = mainScreen()
        RoomJumpBuilder.create(room.id).navigate()
        return Robolectric.buildActivity(RoomActivity::class.java, started(main, RoomActivity::class.java)).setup().get()
    }

    /** Opens [room] as the app's room links do (RoomJumpBuilder, its interceptor), and waits until the user has joined it. */
    private fun enter(room: Room, me: User): RoomActivity {
        val activity = open(room)
        await("the room join") { Backend.calls.any { it.path == "room/cliJoin" && it.param("liveid") == room.id } && me.uid in room.members }
        return activity
    }

    /** Job 10: the party tab lists the live rooms; tapping one enters it. */
    @Test
    fun partyTabListsRoomsAndOpensOne() {
        signIn("Ann")
        val room = RoomRoutes.addRoom(Backend.addUser("Bob"), "Bob's party")
        val main = partyTab()
        waitShown(main, "Bob's party")
        assertTrue(Backend.calls.any { it.path == "feed/getLives" && it.param("cate_id") == "11" })
        (viewWithText(main.window.decorView, "Bob's party")!!.parent as View).performClick()
        val next = started(main, RoomActivity::class.java)
        assertEquals(room.id, next.getStringExtra("liveid"))
    }

    /** Job 10: the party tab's rooms fit one page; a pull up at its end asks for no page past the last. */
    @Test
    fun partyTabAsksNoPagePastTheLast() {
        signIn("Ann")
        RoomRoutes.addRoom(Backend.addUser("Bob"), "Bob's party")
        val main = partyTab()
        waitShown(main, "Bob's party")
        val list = generateSequence(viewWithText(main.window.decorView, "Bob's party")) { it.parent as? View }
            .first { it.id == R.id.subTabPullrefresh } as com.scwang.smart.refresh.layout.SmartRefreshLayout
        pull(list, up = true)
        await("the pull's end") { list.state == com.scwang.smart.refresh.layout.constant.RefreshState.None }
        assertFalse(Backend.calls.any { it.path == "feed/getLives" && it.param("offset") != "0" })
    }

    /** Job 10: the party tab's Follow tab lists the rooms the user follows, its Friends tab those of the user's friends. */
    @Test
    fun partyFollowAndFriendsTabsListTheirRooms() {
        val me = signIn("Ann")
        RoomPlayRoutes.addRoom(Backend.addUser("Bob"), "Bob's party").followers += me.uid
        val cleo = Backend.addUser("Cleo")
        RoomRoutes.addRoom(cleo, "Cleo's party")
        me.follows += cleo.uid
        cleo.follows += me.uid
        val main = partyTab()
        val tabs = listOf(Triple(R.string.paidui_biaoti_guanzhu, "Bob's party", "Cleo's party"), Triple(R.string.fangjian_jiaoyou_tab, "Cleo's party", "Bob's party"))
        for ((tab, room, other) in tabs) {
            waitShown(main, main.getString(tab))
            generateSequence(viewWithText(main.window.decorView, main.getString(tab))) { it.parent as? View }.first { it.hasOnClickListeners() }.performClick()
            val party = main.supportFragmentManager.fragments.filterIsInstance<PartyFragment>().single()
            val page = { visibleTexts(party.fragments[main.findViewById<ViewPager2>(R.id.vp_category)!!.currentItem].requireView()) }
            await(room) { room in page() }
            assertFalse(other in page())
        }
        assertTrue(listOf("follow", "friendship").all { s -> Backend.calls.any { it.path == "feed/getLives" && it.param("source") == s } })
    }

    /** Job 10: a party card, parcelled as Android carries it in an intent or saved state, comes back with its tag's names and red envelope. */
    @Test
    fun aPartyCardComesBackWholeFromAParcel() {
        val card = LiveFeed().apply {
            prname = "Bob's party"
            roomTags = arrayListOf(BizTags().apply { name = "Chat"; nameLanguage = BizLanguageInfo().apply { languages = hashMapOf("en" to "Chat") } })
            redEnvelope = LiveFeedRedEnvelope().apply { heat = 1; user = 1 }
            content = "Welcome"
        }
        val parcel = Parcel.obtain().apply { card.writeToParcel(this, 0); setDataPosition(0) }
        val back = LiveFeed.CREATOR.createFromParcel(parcel).also { parcel.recycle() }
        assertEquals(hashMapOf("en" to "Chat"), back.roomTags.single().nameLanguage?.languages)
        assertTrue(back.redEnvelope.isInHeat() && back.redEnvelope.isInRedBag())
        assertEquals("Welcome", back.content)
    }

    /** Job 13: entering a room loads its property and info, joins its IM group and the room, and shows it. */
    @Test
    fun entersARoom() {
        val me = signIn("Ann")
        val room = RoomRoutes.addRoom(Backend.addUser("Bob"), "Bob's party")
        val activity = enter(room, me)
        waitShown(activity, "Bob's party")
        assertTrue(listOf("feed/getFeedProperty", "feed/getFeedInfo", "room/cliJoin", "room/join").all { p -> Backend.calls.any { it.path == p } })
        assertTrue(me.uid in com.tencent.imsdk.v2.IMServer::class.java.getDeclaredField("groups").apply { isAccessible = true }.get(null).let { (it as Map<*, *>)[room.id] as Set<*> })
        // The like button's state, the heat bar and the rank's background are the size of what they back, not the room's.
        listOf(R.id.v_like_state, R.id.hotBgView, R.id.rankTVBg).forEach { assertTrue(activity.findViewById<View>(it)!!.height < activity.window.decorView.height / 4) }
    }

    /** The room menu (back), with its entry [id] tapped. */
    private fun roomMenu(activity: RoomActivity, id: Int) {
        activity.onBackPressedDispatcher.onBackPressed()
        shadowOf(Looper.getMainLooper()).idle()
        activity.supportFragmentManager.fragments.last { it is RoomMoreDialog }.requireView().findViewById<View>(id)!!.performClick()
    }

    /** Job 14: a seated user leaves from the room menu, confirms, and the room is quit once, freeing the seat. */
    @Test
    fun leavesARoomFromTheMenu() {
        val me = signIn("Ann")
        val room = RoomRoutes.addRoom(Backend.addUser("Bob"), "Bob's party").apply { micMode = 2 }
        val activity = enter(room, me)
        shadowOf(activity.application).grantPermissions(Manifest.permission.RECORD_AUDIO)
        await("the voice channel") { activity.roomView?.linkManager?.bizLink?.linkInfo != null }
        activity.findViewById<View>(R.id.iv_join_icon)!!.performClick()
        await("me on a seat") { activity.roomView?.isOnSeat(me.uid) == true }
        roomMenu(activity, R.id.ll_close)
        await("the leave prompt") { ShadowDialog.getLatestDialog()?.window?.decorView?.let { activity.getString(R.string.paidui_tuichu_tishi) in visibleTexts(it) } == true }
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn_sure)!!.performClick()
        await("the quit") { activity.isFinishing && me.uid !in room.members && me.uid !in room.seats.values }
        Thread.sleep(500)
        assertEquals(1, Backend.calls.count { it.path == "publicRoomV2/quit" && it.param("liveId") == room.id })
    }

    /** Job 14: minimising from the room menu keeps the user in the room and shows the mini room over the main screen. */
    @Test
    fun minimisesTheRoom() {
        val me = signIn("Ann")
        val room = RoomRoutes.addRoom(Backend.addUser("Bob"), "Bob's party")
        val activity = enter(room, me)
        roomMenu(activity, R.id.ll_minify)
        // The first tap of a day asks for the overlay permission; the user declines and taps again.
        val ask = chat.bithouse.kachi.roomplay.shown<chat.bithouse.kachi.room.dialog.RoomFloatingDialog>(activity)
        ask.requireView().findViewById<View>(R.id.tv_room_floating_cancel)!!.performClick()
        roomMenu(activity, R.id.ll_minify)
        await("the room minimised") { activity.isFinishing }
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        await("the mini room") { chat.bithouse.kachi.room.manager.RoomFloatManager.getInstance().floatViews.keys.any { main.toString() in it } }
        assertTrue(me.uid in room.members)
        assertTrue(Backend.calls.none { it.path == "publicRoomV2/quit" })
    }

    /** Job 14: the owner closes the room from the room menu; the room is closed and its users are told. */
    @Test
    fun ownerClosesTheRoom() {
        val me = signIn("Ann")
        val room = RoomRoutes.addRoom(me, "Ann's party")
        val activity = enter(room, me)
        roomMenu(activity, R.id.ll_offline)
        await("the close prompt") { ShadowDialog.getLatestDialog()?.window?.decorView?.let { activity.getString(R.string.paidui_guanbo_wenan) in visibleTexts(it) } == true }
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn_sure)!!.performClick()
        await("the close") { room.status == 1 }
        await("the closed notice") { ShadowDialog.getLatestDialog()?.window?.decorView?.let { activity.getString(R.string.paidui_guanbo_tishi) in visibleTexts(it) } == true }
    }

    /** Job 15: a comment typed in the room's keyboard is sent and shown on the public screen. */
    @Test
    fun sendsARoomComment() {
        val me = signIn("Ann")
        val room = RoomRoutes.addRoom(Backend.addUser("Bob"), "Bob's party")
        val activity = enter(room, me)
        activity.findViewById<View>(R.id.btn_start_comment)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val keyboard = activity.supportFragmentManager.fragments.first { it is RoomKeyboardDialog }
        keyboard.requireView().findViewById<EditText>(R.id.edit_comment)!!.setText("Hello room")
        keyboard.requireView().findViewById<View>(R.id.btn_send)!!.performClick()
        waitShown(activity, "Hello room")
        assertEquals("Hello room", room.messages.single()["content"])
        assertEquals(me.uid, room.messages.single()["userid"])
    }

    /** Job 16: the join button applies for a mic seat; in a free-seat room the user is linked onto a seat, which the room then holds. */
    @Test
    fun takesAMicSeat() {
        val me = signIn("Ann")
        val room = RoomRoutes.addRoom(Backend.addUser("Bob"), "Bob's party").apply { micMode = 2 }
        val activity = enter(room, me)
        shadowOf(activity.application).grantPermissions(Manifest.permission.RECORD_AUDIO)
        // The seat is joined with the room's voice channel, which the room fetches as it opens.
        await("the voice channel") { activity.roomView?.linkManager?.bizLink?.linkInfo != null }
        activity.findViewById<View>(R.id.iv_join_icon)!!.performClick()
        await("the seat") { room.seats[1] == me.uid }
        // The pushed seats reach the room: its link state now holds the user's seat.
        await("me on the seat") { activity.roomView?.linkManager?.linkContent?.position == 1 }
        assertTrue(listOf("publicRoomV2/linkApply", "rtc/info", "publicRoomV2/linkConnect").all { p -> Backend.calls.any { it.path == p } })
    }

    /** Job 16: the room's voice (the seats' link) is the channel its link info names, so rooms do not share one. */
    @Test
    fun joinsTheRoomsOwnVoiceChannel() {
        signIn("Ann")
        val room = RoomRoutes.addRoom(Backend.addUser("Bob"), "Bob's party")
        open(room)
        val engines = AgoraTRtcEngineManager.instance
        waitUntil("the voice engine") { engines.engineReady.isCompleted }
        var joined: String? = null
        runBlocking { engines.engineReady.await() }.addHandler(object : IRtcEngineEventHandler() {
            override fun onJoinChannelSuccess(channel: String?, uid: Int, elapsed: Int) { joined = channel }
        })
        await("the room's channel") { joined == "ch${room.id}" }
    }

    /** The owner enters [room], opens the mode screen from the room's more sheet, picks the mode at [position] and submits. */
    private fun submitMode(room: Room, position: Int): RoomModeActivity {
        val room0 = enter(room, Backend.users[room.owner]!!)
        moreAction(room0, R.string.paidui_moshi_rukou)
        val activity = Robolectric.buildActivity(RoomModeActivity::class.java, started(room0, RoomModeActivity::class.java)).setup().get()
        val modes = activity.findViewById<RecyclerView>(R.id.rv_mode_select)!!
        modes.scrollToPosition(position)
        await("the modes") { modes.findViewHolderForAdapterPosition(position) != null }
        modes.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        activity.findViewById<View>(R.id.tv_submit_mode)!!.performClick()
        return activity
    }

    /** Job 18: the owner picks host mode on the mode screen and submits; the room switches to it with its seats. */
    @Test
    fun switchesTheRoomMode() {
        val room = RoomRoutes.addRoom(signIn("Ann"), "Ann's party")
        val activity = submitMode(room, 1)
        await("the switch") { activity.isFinishing }
        assertEquals("2", room.mode)
        assertEquals(10, room.seatNum)
    }

    /** Couple mode needs SVIP: the backend refuses it, the screen stays with the refusal shown and the room keeps its mode. */
    @Test
    fun coupleModeIsRefusedWithoutSvip() {
        val room = RoomRoutes.addRoom(signIn("Ann"), "Ann's party")
        val activity = submitMode(room, 2)
        await("the refusal") { toast() == "SVIP needed for couple mode" }
        assertTrue(!activity.isFinishing)
        assertEquals("1", room.mode)
    }

    /** Job 17: the owner opens the seat settings from the room's more sheet, switches to free mic and picks 15 seats; the room's mic mode and seats change. */
    @Test
    fun setsTheRoomToFreeMic() {
        val me = signIn("Ann")
        val room = RoomRoutes.addRoom(me, "Ann's party")
        val activity = enter(room, me)
        moreAction(activity, R.string.room_more_seat_setting)
        val settings = shown<LinkSettingDialog>(activity).requireView()
        settings.findViewById<View>(R.id.bg_open)!!.performClick()
        await("the mic mode") { room.micMode == 2 }
        assertTrue(Backend.calls.any { it.path == "personalRoom/changeMicMode" && it.param("liveid") == room.id })
        settings.findViewById<View>(R.id.bg_seat_model)!!.performClick()
        val counts = settings.findViewById<RecyclerView>(R.id.rv_seat_list)!!
        await("the seat counts") { counts.findViewHolderForAdapterPosition(1) != null }
        counts.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        settings.findViewById<View>(R.id.tv_confirm)!!.performClick()
        await("15 seats") { room.seatNum == 15 && activity.roomView!!.seatManager!!.findSeatView(15) != null }
        assertEquals(15, activity.roomInfo?.feed?.seatNum)
    }

    /** Job 17: the owner taps an empty seat, and in its menu locks it and mutes it; the switches send "closed" and "mic off". */
    @Test
    fun locksAndMutesASeatFromItsMenu() {
        val me = signIn("Ann")
        val room = RoomRoutes.addRoom(me, "Ann's party")
        val activity = enter(room, me)
        await("the seats and my permissions") { activity.roomView!!.seatManager!!.findSeatView(2) != null && activity.roomView!!.permissionManager!!.hasPermission("seat_setting") }
        activity.roomView!!.seatManager!!.findSeatView(2)!!.performClick()
        val menu = shown<chat.bithouse.kachi.room.dialog.RoomMicDialog>(activity).requireView()
        menu.findViewById<android.widget.CompoundButton>(R.id.closeSeatSwitch)!!.performClick()
        await("the locked seat") { 2 in room.lockedSeats }
        menu.findViewById<android.widget.CompoundButton>(R.id.muteSwitch)!!.performClick()
        await("the muted seat") { 2 in room.mutedSeats }
        assertEquals(listOf("1", "1"), Backend.calls.filter { it.path == "publicRoomV2/micSeatSetting" }.map { it.param("closed") ?: it.param("micOff") })
    }

    /** Job 15: the owner cleans the public screen from the more sheet; it empties, and a visitor entering after sees no message either. */
    @Test
    fun cleansThePublicScreen() {
        val me = signIn("Ann")
        val room = RoomRoutes.addRoom(me, "Ann's party")
        room.messages += mapOf("liveid" to room.id, "userid" to me.uid, "nickname" to "Ann", "msg_id" to "c1", "content" to "Hello room", "role" to 2)
        val activity = enter(room, me)
        waitShown(activity, "Hello room")
        moreAction(activity, R.string.room_more_clean_message)
        await("the clean") { room.messages.isEmpty() && "Hello room" !in visibleTexts(activity.window.decorView) }
        activity.finish()
        signIn("Cid")
        val visitor = Robolectric.buildActivity(RoomActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), RoomActivity::class.java).putExtra("liveid", room.id)).setup().get()
        await("the visitor's recent messages") { Backend.calls.any { it.path == "chat/recentMsg" && it.token == BizUtils.token } }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertTrue("Hello room" !in visibleTexts(visitor.window.decorView))
    }

    /** A pendant the servers give for rooms shows in the room; tapped, it opens its link. */
    @Test
    fun aRoomPendantOpensItsLink() {
        val me = signIn("Ann")
        RoomRoutes.pendants += mapOf("id" to "1", "icon" to "", "position" to "room",
            "jump_data" to mapOf("type" to "h5", "data" to mapOf("url" to "https://app.example/event")))
        val activity = enter(RoomRoutes.addRoom(Backend.addUser("Bob"), "Bob's party"), me)
        val widget = activity.findViewById<chat.bithouse.kachi.widget.WidgetActivityView>(R.id.room_activity_widget)!!
        val pages = widget.viewPager.viewPager
        await("the pendant") { widget.isShown && pages.childCount == 1 }
        pages.getChildAt(0).performClick()
        await("the pendant's page") { generateSequence { shadowOf(activity.application).nextStartedActivity }.any { it.getStringExtra("url")?.startsWith("https://app.example/event?") == true } }
    }

    /** The app's lottery link with a room id enters the room and opens its draw page; the room lottery link, followed in a room, opens it too. */
    @Test
    fun theRoomLotteryLinkOpensTheDrawPage() {
        signIn("Ann")
        val room = RoomRoutes.addRoom(Backend.addUser("Bob"), "Bob's party")
        val main = mainScreen()
        fun link(path: String) = Robolectric.buildActivity(chat.bithouse.kachi.dispatch.DispatchActivity::class.java,
            Intent(Intent.ACTION_VIEW, Uri.parse("kachi://kachi.chat/goto/$path"))).setup()
        // (room screens of earlier tests, never destroyed, hear the link too and open their own room's page)
        fun awaitDrawPage() = await("the draw page") {
            generateSequence { shadowOf(main.application).nextStartedActivity }.mapNotNull { it.getStringExtra("url") }
                .any { it.contains("/draw/room.html?") && it.contains("locationId=${room.id}") }
        }
        link("openLottery?liveid=${room.id}")
        Robolectric.buildActivity(RoomActivity::class.java, started(main, RoomActivity::class.java)).setup()
        awaitDrawPage()
        link("openRoomLottery")
        awaitDrawPage()
    }

    /** Job 13: users already seated are shown on their seats as the room opens, before any seat push. */
    @Test
    fun showsTheSeatedUsersOnEntry() {
        val me = signIn("Ann")
        val bob = Backend.addUser("Bob")
        val room = RoomRoutes.addRoom(bob, "Bob's party").apply { seats[3] = bob.uid; members += bob.uid }
        val activity = enter(room, me)
        await("Bob on his seat") { activity.roomView?.seatManager?.findSeatViewByUid(bob.uid)?.seatPosition == 3 }
        assertTrue(Backend.calls.any { it.path == "publicRoomV2/micInfoListWithPk" })
    }

    /** Job 12: the party tab's create button opens the user's own live room. */
    @Test
    fun createButtonOpensOwnRoom() {
        val me = signIn("Ann")
        val room = RoomRoutes.addRoom(me, "Ann's party")
        val main = partyTab()
        await("the party tab") { main.findViewById<View>(R.id.iv_create_room) != null }
        main.findViewById<View>(R.id.iv_create_room)!!.performClick()
        val next = started(main, RoomActivity::class.java)
        assertEquals(room.id, next.getStringExtra("liveid"))
        assertTrue(Backend.calls.any { it.path == "personalRoom/auth" })
    }

    /**
     * Jobs 12 and 23: an owner whose room is offline taps create; the room's own screen opens it again, classic, and the user
     * enters it: the room shows its background, and its background sheet offers the one the owner uploaded before first.
     */
    @Test
    fun opensTheOwnOfflineRoom() {
        val me = signIn("Ann")
        val room = RoomRoutes.addRoom(me, "Ann's party").apply { status = 1; bgImg = "https://cdn.example/bg/classic2.jpg"; customBgImg = "https://static.example/bg/mine.jpg" }
        val main = partyTab()
        await("the party tab") { main.findViewById<View>(R.id.iv_create_room) != null }
        main.findViewById<View>(R.id.iv_create_room)!!.performClick()
        val screen = Robolectric.buildActivity(chat.bithouse.kachi.room.RoomOnlineActivity::class.java,
            started(main, chat.bithouse.kachi.room.RoomOnlineActivity::class.java)).setup().get()
        assertTrue("Ann's party" in visibleTexts(screen.window.decorView))
        screen.findViewById<View>(R.id.tv_open)!!.performClick()
        val next = started(screen, RoomActivity::class.java)
        assertEquals(room.id, next.getStringExtra("liveid"))
        assertEquals(listOf(0, "6"), listOf(room.status, room.prMode))
        val activity = Robolectric.buildActivity(RoomActivity::class.java, next).setup().get()
        await("the background loaded") { Backend.calls.any { it.path == "bg/classic2.jpg" } }
        moreAction(activity, R.string.room_more_background)
        val backgrounds = activity.roomView!!.backgroundManager!!.backgroundsAdapter!!
        await("the backgrounds") { backgrounds.items?.size == 3 }
        assertEquals(room.customBgImg, backgrounds.items!![0].max_img)
    }

    /**
     * Job 12: a user without a room taps create on the party tab; the create form (the app's route for a new room
     * is RoomInfoActivity) loads the tags and takes the avatar as cover, so no upload is needed; the named room is
     * created and opens.
     */
    @Test
    fun createsANewRoomFromThePartyTab() {
        val me = signIn("Ann")
        BizUtils.setAvatar("https://cdn.example/ann.png")
        val main = partyTab()
        await("the party tab") { main.findViewById<View>(R.id.iv_create_room) != null }
        main.findViewById<View>(R.id.iv_create_room)!!.performClick()
        val form = Robolectric.buildActivity(RoomInfoActivity::class.java, started(main, RoomInfoActivity::class.java)).setup().get()
        await("the tags") { form.findViewById<RecyclerView>(R.id.rv_type_list)!!.adapter!!.itemCount == RoomRoutes.tags.size }
        form.findViewById<EditText>(R.id.et_input_name)!!.setText("Ann's new party")
        form.findViewById<View>(R.id.tv_submit_info)!!.performClick()
        val next = started(form, RoomActivity::class.java)
        val room = RoomRoutes.rooms.values.single { it.owner == me.uid }
        assertEquals(room.id, next.getStringExtra("liveid"))
        assertEquals(listOf("Ann's new party", "https://cdn.example/ann.png", listOf("1")), listOf(room.name, room.cover, room.tags))
        assertTrue(form.isFinishing)
        // The Party tab lists the new room.
        val again = mainScreen()
        again.findViewById<View>(R.id.tab_party)!!.performClick()
        waitShown(again, "Ann's new party")
    }

    /**
     * Job 12, the other path: the app's "create_room" link (as a push or H5 page routes it) opens the create form. The
     * user picks a cover from the gallery (uploaded to OSS), a tag and the virtual mode, and names the room; the
     * virtual room needs a portrait, so the create answer sends the user to set one (PortraitSetActivity). With a
     * person applied, the create goes through: the room has the name and the uploaded cover, and it opens.
     */
    @Test
    fun createsAVirtualRoomFromTheCreateRoomLink() {
        val me = signIn("Ann")
        Gallery.install()
        val main = mainScreen()
        (CommonUtils.navigateByPath("/app/service/dispatch") as DispatchBuriedService).trackDispatch("kachi://kachi.chat/goto/create_room")
        val form = Robolectric.buildActivity(CreateRoomActivity::class.java, started(main, CreateRoomActivity::class.java)).setup().get()
        val tags = form.findViewById<ViewGroup>(R.id.view_types)!!
        val backgrounds = form.findViewById<RecyclerView>(R.id.rv_room_backgrounds)!!.adapter as CreateRoomBackgroundsAdapter
        await("the tags and backgrounds") { tags.childCount == RoomRoutes.tags.size && backgrounds.items?.firstOrNull()?.max_img?.contains("classic") == true }
        tags.getChildAt(1).performClick()
        form.findViewById<View>(R.id.tv_mode_virtual)!!.performClick()
        await("the virtual backgrounds") { backgrounds.items?.firstOrNull()?.max_img?.contains("virtual") == true }

        // The cover: the picker lists the gallery; the user ticks the photo and confirms; it is uploaded.
        form.findViewById<View>(R.id.img_room_icon)!!.performClick()
        val picker = Robolectric.buildActivity(MediaActivity::class.java, started(form, MediaActivity::class.java)).setup().get()
        val grid = picker.findViewById<RecyclerView>(R.id.rvList)!!
        await("the gallery") { grid.adapter!!.itemCount == 2 }
        (row(grid, 1) as ViewGroup).getChildAt(1).performClick()
        picker.findViewById<View>(R.id.tvConfirm)!!.performClick()
        val create = form.findViewById<TextView>(R.id.btn_create_room)!!
        await("the cover upload") { create.isEnabled }
        form.findViewById<EditText>(R.id.edit_room_title_input)!!.setText("Ann's virtual party")

        // No portrait yet: the answer asks for one, and its confirm opens the portrait screen.
        create.performClick()
        await("the portrait dialog") { (ShadowDialog.getLatestDialog() as? ConfirmDialog)?.isShowing == true }
        val ask = ShadowDialog.getLatestDialog()
        assertEquals(form.getString(R.string.portrait_create_room_tip), ask.findViewById<TextView>(R.id.tv_content)!!.text.toString())
        ask.findViewById<View>(R.id.btn_sure)!!.performClick()
        val portrait = Robolectric.buildActivity(PortraitSetActivity::class.java, started(form, PortraitSetActivity::class.java)).setup().get()
        await("the portrait screen, with none yet") { portrait.binding.ivPeople.visibility == View.GONE }
        portrait.binding.vPortraitAdd.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val people = portrait.peopleDialog!!.binding!!.recyclerView
        await("the people") { people.adapter!!.itemCount == 2 }
        row(people, 0).performClick()
        await("the apply button") { portrait.binding.tvApply.isEnabled }
        portrait.binding.tvApply.performClick()
        await("the portrait") { RoomRoutes.portraits[me.uid] == "p01" && !portrait.binding.tvApply.isEnabled }
        portrait.onBackPressedDispatcher.onBackPressed()
        assertTrue(portrait.isFinishing)

        create.performClick()
        val next = started(form, RoomActivity::class.java)
        val room = RoomRoutes.rooms.values.single { it.owner == me.uid }
        assertEquals(room.id, next.getStringExtra("liveid"))
        assertEquals(listOf("Ann's virtual party", listOf("2"), "https://cdn.example/bg/virtual1.jpg", "7"), listOf(room.name, room.tags, room.bgImg, room.prMode))
        assertTrue(UploadRoutes.objects.containsKey(room.cover.removePrefix("https://static.example/")))
        val opened = Robolectric.buildActivity(RoomActivity::class.java, next).setup().get()
        waitShown(opened, "Ann's virtual party")
        await("the room join") { me.uid in room.members }
    }

    /** Job 33: the room's message button lists the user's chats; a tapped chat opens on the dialog's own page and sends there. */
    @Test
    fun chatsFromInsideTheRoom() {
        val me = imSignIn("Ann")
        val bob = Backend.addUser("Bob")
        text(bob, me, "Come to my room")
        val activity = enter(RoomRoutes.addRoom(Backend.addUser("Cid"), "Cid's party"), me)
        activity.findViewById<View>(R.id.iv_message)!!.performClick()
        var dialog: RoomConversationsDialog? = null
        await("the chats") {
            dialog = activity.supportFragmentManager.fragments.firstOrNull { it is RoomConversationsDialog } as RoomConversationsDialog?
            dialog?.conversationFragment?.view?.findViewById<RecyclerView>(R.id.rv_im_conversations)?.adapter?.itemCount == 1
        }
        clickRow(dialog!!.conversationFragment!!.requireView().findViewById(R.id.rv_im_conversations)!!, "Come to my room")
        val chat = dialog!!.imChatFragment as BizIMChatFragment1
        await("the chat") { chat.view?.let { "Come to my room" in visibleTexts(it) } == true }
        chat.binding!!.editTextInput.setText("On my way")
        chat.binding!!.btnTextSend.performClick()
        await("the sent reply") { imTexts(bob, me).any { "On my way" in it } }
    }

    /** Job 28: from the room menu the user shares the room with a recent chat, listed by name; the friend gets the room's invite card. */
    @Test
    fun sharesTheRoomWithAFriend() {
        val me = imSignIn("Ann")
        val bob = Backend.addUser("Bob")
        text(bob, me, "Hi Ann")
        val room = RoomRoutes.addRoom(Backend.addUser("Cid"), "Cid's party")
        val activity = enter(room, me)
        activity.onBackPressedDispatcher.onBackPressed()
        shadowOf(Looper.getMainLooper()).idle()
        activity.supportFragmentManager.fragments.first { it is RoomMoreDialog }.requireView().findViewById<View>(R.id.ll_share)!!.performClick()
        var targets: RecyclerView? = null
        await("the share targets") {
            targets = activity.supportFragmentManager.fragments.firstOrNull { it is ShareDialog }?.view?.findViewById(R.id.recycler_view)
            targets?.findViewHolderForAdapterPosition(0) != null
        }
        targets!!.findViewHolderForAdapterPosition(0)!!.itemView.performClick() // the friends target comes first in a room
        val picker = Robolectric.buildActivity(RoomShareFriendActivity::class.java, started(activity, RoomShareFriendActivity::class.java)).setup().get()
        var recent: RecyclerView? = null
        await("the recent chat, by name") {
            recent = picker.supportFragmentManager.fragments.firstOrNull { it is RecentChatsFragment }?.view?.findViewById(R.id.rv_content)
            recent?.findViewHolderForAdapterPosition(0)?.let { "Bob" in visibleTexts(it.itemView) } == true
        }
        recent!!.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        await("the share button") { picker.findViewById<View>(R.id.cl_share_bt)!!.isShown }
        picker.findViewById<View>(R.id.tv_share)!!.performClick()
        await("the share") { picker.isFinishing }
        val card = org.json.JSONObject(imTexts(bob, me).last())
        assertEquals(508, card.getInt("type"))
        assertEquals(listOf("Cid's party", "kachi://kachi.chat/goto/room?liveid=${room.id}"), card.getJSONObject("extends").let { listOf(it.getString("prName"), it.getString("goto")) })
    }

    /** Job 29: the owner, on a seat, adds a song found on the device to the room's music list and plays it through the voice engine. */
    @Test
    fun playsLocalMusicInTheRoom() {
        val me = signIn("Ann")
        val room = RoomRoutes.addRoom(me, "Ann's party")
        Songs.song = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MUSIC), "morning.mp3").apply { parentFile!!.mkdirs(); writeBytes(ByteArray(2048)) }
        Robolectric.setupContentProvider(Songs::class.java, "media")
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_MEDIA_AUDIO)
        val activity = enter(room, me)
        await("the voice channel") { activity.roomView?.linkManager?.bizLink?.linkInfo != null }
        activity.findViewById<View>(R.id.iv_join_icon)!!.performClick()
        await("me on a seat") { activity.roomView?.isOnSeat(me.uid) == true }
        // The room's music player offers to add songs once the owner's permissions (play_music) are in.
        val player = activity.roomView!!.musicManager!!.binding!!
        await("the music player") { player.ivEmptyImageAdd.isShown }
        player.ivEmptyImageAdd.performClick()
        val list = Robolectric.buildActivity(MusicPlayListActivity::class.java, started(activity, MusicPlayListActivity::class.java)).setup().get()
        list.findViewById<View>(R.id.tv_add_music_bt)!!.performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn_sure)!!.performClick()
        val search = Robolectric.buildActivity(SearchLocalActivity::class.java, started(list, SearchLocalActivity::class.java)).setup().get()
        val found = search.findViewById<RecyclerView>(R.id.rv_music_list)!!
        await("the song found") { found.findViewHolderForAdapterPosition(0) != null }
        found.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.iv_add_action)!!.performClick()
        val songs = list.findViewById<RecyclerView>(R.id.rv_music_list)!!
        await("the song in the list") { songs.findViewHolderForAdapterPosition(0) != null }
        songs.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val music = activity.roomView!!.linkManager!!.musicController
        await("the song playing") { music.state.isPlaying }
        assertEquals(Songs.song!!.path, music.state.currentMusic!!.path)
        await("the song in the room's player") { "Morning" in visibleTexts(player.root) }
    }

    /** Entry gates: a password room, tapped in the Party tab, asks for its password and opens to the right one only; a closed room says so and closes. */
    @Test
    fun passwordAndClosedRoomsGateTheEntry() {
        val me = signIn("Ann")
        val locked = RoomRoutes.addRoom(Backend.addUser("Bob"), "Bob's party").apply { password = "1234" }
        val main = partyTab()
        waitShown(main, "Bob's party")
        (viewWithText(main.window.decorView, "Bob's party")!!.parent as View).performClick()
        val lockedScreen = Robolectric.buildActivity(RoomActivity::class.java, started(main, RoomActivity::class.java)).setup().get()
        await("the password dialog") { lockedScreen.supportFragmentManager.fragments.any { it is RoomInputPasswordDialog && it.view != null } }
        assertTrue(Backend.calls.none { it.path == "feed/getFeedInfo" })
        val ask = lockedScreen.supportFragmentManager.fragments.first { it is RoomInputPasswordDialog }.requireView()
        fun type(code: String) {
            Thread.sleep(600) // a second tap within 500 ms is dropped
            ask.findViewById<CodeInputView>(R.id.input_code)!!.setCode(code)
            ask.findViewById<View>(R.id.tv_submit_password)!!.performClick()
        }
        type("4321")
        await("the wrong password refused") { ask.findViewById<View>(R.id.tv_input_error)!!.isShown }
        type("1234")
        await("the room join") { me.uid in locked.members }

        val closed = RoomRoutes.addRoom(Backend.addUser("Cid"), "Cid's party").apply { status = 1 }
        val closedScreen = Robolectric.buildActivity(RoomActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), RoomActivity::class.java).putExtra("liveid", closed.id)).setup().get()
        await("the closed room to close") { closedScreen.isFinishing }
        assertEquals(closedScreen.getString(R.string.room_offline_success), toast())
    }
}
