/*
 * Screen from which a room is opened: it reads a RoomOfflineInfo from the intent's "data" extra,
 * finishes when it is missing, shows cover, background and name, and wires the back button, title
 * edit, two mode entries and the open button to RoomOnlineActionListener with distinct byte codes.
 * The mode choice lives in classicMode and is mirrored onto the two entry views by
 * updateModeSelection, while openView, roomInfo and titleEditListener are public so listener and
 * dialog code can reach them.
 */
package chat.bithouse.kachi.room

import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import chat.bithouse.kachi.R
import chat.bithouse.kachi.biz.base.BizBaseActivity
import chat.bithouse.kachi.biz.baseui.kt.loadRounded
import chat.bithouse.kachi.biz.baseui.round.CircleImageView
import chat.bithouse.kachi.biz.baseui.views.TopBarView
import chat.bithouse.kachi.biz.user.BizUser
import chat.bithouse.kachi.room.data.RoomOfflineInfo
import chat.bithouse.kachi.room.dialog.RoomTitleEditDialog
import coil.Coil
import coil.request.ImageRequest
import unnamed.CommonUtils
import unnamed.RoomOnlineActionListener

/**
 * 在线房间
 */
public class RoomOnlineActivity : BizBaseActivity() {

    companion object {
        const val defaultValue: Int = 0
    }

    //背景图
    private var bgView: ImageView? = null

    //头像
    private var coverView: CircleImageView? = null

    //直播间名称
    private var titleView: TextView? = null

    //直播间名称 修改
    private var editView: ImageView? = null

    //经典模式入口
    private var classicModeView: TextView? = null

    //虚拟形象模式入口
    private var virtualModeView: TextView? = null

    //开启房间 按钮
    var openView: TextView? = null

    @JvmField var roomInfo: RoomOfflineInfo? = null

    // true ：经典模式，false ：虚拟形象
    @JvmField var classicMode = true

    /**
     * Exactly one of the two entries ends up selected; call it after each change to classicMode.
     */
    fun updateModeSelection() {
        classicModeView?.isSelected = classicMode
        virtualModeView?.isSelected = !classicMode
    }

    /**
     * getTitle returns roomInfo's liveId, or an empty string when either is null.
     */
    @JvmField val titleEditListener = object : RoomTitleEditDialog.TitleEditListener {
        override fun getTitle(): String {
            return roomInfo?.liveId ?: ""
        }

        override fun onTitleChanged(title: String) {
            // 直播间名称
            titleView?.text = title
            // 修改直播间名称，刷新个人直播间鉴权
            BizUser.getInstance().refreshPersonalRoomAuth()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val intent = intent
        if (intent == null) {
            finish()
            return
        }
        // getParcelableExtra gives null when the extra is absent; the screen then closes before
        // inflating its layout.
        roomInfo = intent.getParcelableExtra("data")
        if (roomInfo == null) {
            finish()
            return
        }
        setContentView(R.layout.activity_room_online)
        bgView = findViewById(R.id.iv_bg)
        coverView = findViewById(R.id.iv_cover)
        titleView = findViewById(R.id.tv_title)
        editView = findViewById(R.id.iv_edit)
        classicModeView = findViewById(R.id.tv_mode_classic)
        virtualModeView = findViewById(R.id.tv_mode_virtual)
        openView = findViewById(R.id.tv_open)
        val bizTopBarView = findViewById<TopBarView?>(R.id.top_bar)
        bizTopBarView?.titleTextColor = getColor(R.color.white)
        bizTopBarView?.backTintColor = getColor(R.color.white)
        bizTopBarView?.rightTextColor = getColor(R.color.white)
        // Codes 0 to 4 tell apart the five actions sharing one listener class; the comments below
        // name each.
        bizTopBarView?.backClickListener = RoomOnlineActionListener(this, 0.toByte())

        // 名称编辑
        editView?.setOnClickListener(RoomOnlineActionListener(this, 1.toByte()))

        // 经典模式
        classicModeView?.setOnClickListener(RoomOnlineActionListener(this, 2.toByte()))
        // 虚拟形象 模式
        virtualModeView?.setOnClickListener(RoomOnlineActionListener(this, 3.toByte()))
        // 开启房间
        openView?.setOnClickListener(RoomOnlineActionListener(this, 4.toByte()))

        coverView?.loadRounded(roomInfo?.cover, 200f, null)

        val bg = bgView
        if (bg != null) {
            val backgroundImg = roomInfo?.background_img
            val imageLoader = Coil.imageLoader(bg.context)
            val requestBuilder = ImageRequest.Builder(bg.context)
            requestBuilder.data(backgroundImg)
            CommonUtils.loadImageInto(requestBuilder, bg, imageLoader)
        }

        // Falls back to an empty string so a missing prname clears any text from the layout.
        titleView?.text = roomInfo?.prname ?: ""

        // Runs last, after the mode views are found, so the default classic mode shows selected on
        // first display.
        updateModeSelection()
    }
}
