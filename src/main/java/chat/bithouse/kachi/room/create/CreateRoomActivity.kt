/*
 * Runs the screen for creating a room. The user picks classic or virtual mode, uploads a cover
 * image, checks tags, chooses a background and enters a title and notice. onCreate binds the
 * views, requests the tag list and calls setRoomMode(true), which fetches backgrounds for the
 * chosen mode. Each change to the cover URL, the checked tags or the backgrounds re-runs
 * updateCreateButtonState. That method enables the create button only when all three are present.
 * Submitting is guarded by the creating flag; on success the new room is opened and this screen
 * finishes, while one server sub-error shows a confirm dialog instead.
 */
package chat.bithouse.kachi.room.create

import android.os.Bundle
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import chat.bithouse.kachi.R
import chat.bithouse.kachi.biz.base.BizBaseActivity
import chat.bithouse.kachi.biz.base.data.BizInfo
import chat.bithouse.kachi.biz.base.jump.RoomJumpBuilder
import chat.bithouse.kachi.biz.base.request.SimpleModelRequestListener
import chat.bithouse.kachi.biz.base.utils.BizUtils
import chat.bithouse.kachi.biz.base.utils.IntentUtils
import chat.bithouse.kachi.biz.base.utils.StringUtils
import chat.bithouse.kachi.biz.base.utils.ToastUtils
import chat.bithouse.kachi.biz.base.utils.setVisible
import chat.bithouse.kachi.biz.baseui.SimpleTextWatcher
import chat.bithouse.kachi.biz.baseui.dialog.BizLoadingDialog
import chat.bithouse.kachi.biz.baseui.dialog.ConfirmDialog
import chat.bithouse.kachi.biz.baseui.dialog.ConfirmDialogListener
import chat.bithouse.kachi.biz.baseui.dialog.builder.ConfirmDialogBuilder
import chat.bithouse.kachi.biz.baseui.kt.loadRounded
import chat.bithouse.kachi.biz.baseui.round.RoundRectImageView
import chat.bithouse.kachi.biz.baseui.views.TopBarView
import chat.bithouse.kachi.biz.baseui.views.flow.FlowLayout
import chat.bithouse.kachi.biz.updownload.OssUploadManager
import chat.bithouse.kachi.biz.user.BizUser
import chat.bithouse.kachi.dispatch.GlobalDispatchManager
import chat.bithouse.kachi.room.create.adapter.CreateRoomBackgroundsAdapter
import chat.bithouse.kachi.room.create.bean.RoomBgResourceItem
import chat.bithouse.kachi.room.create.bean.RoomCreateResultBean
import chat.bithouse.kachi.room.create.bean.RoomTag
import chat.bithouse.kachi.room.create.request.RoomBgResourcesRequest
import chat.bithouse.kachi.room.create.request.RoomCreateRequest
import chat.bithouse.kachi.room.create.request.RoomTagsRequest
import chat.bithouse.kachi.room.view.RoomTagView
import chat.bithouse.kachi.virtual.PortraitSetActivity

import com.tordenix.rum.android.sdk.track.TrackInstrument
import com.galbedex.ScanArgs
import com.galbedex.SelectCallback
import com.galbedex.bean.MediaBean
import com.galbedex.startScanMediaCompressed

import java.io.File
import java.util.concurrent.atomic.AtomicBoolean

import org.json.JSONArray

/**
 * Handles every click on the screen through onClick, dispatching on the view id; each clickable
 * view registers this activity as its listener in onCreate.
 */
class CreateRoomActivity : BizBaseActivity(), View.OnClickListener {
    private var loadingDialog: BizLoadingDialog? = null
    private var tvModeClassic: TextView? = null
    private var tvModeVirtual: TextView? = null
    private var btnCreateRoom: TextView? = null
    private var imgRoomIcon: RoundRectImageView? = null
    private var rvRoomBackgrounds: RecyclerView? = null
    private var backgroundsAdapter: CreateRoomBackgroundsAdapter? = null
    private var titleInput: EditText? = null
    private var imgClearTitle: ImageView? = null
    private var noticeInput: EditText? = null
    private var tagsLayout: FlowLayout? = null

    /**
     * Shows the clear icon only while the title has text. Clearing through the icon also hides the
     * icon, because setText("") fires this watcher with empty text.
     */
    private val titleTextWatcher: TextWatcher = object : SimpleTextWatcher() {
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            imgClearTitle?.visibility =
                if (TextUtils.isEmpty(s?.toString())) View.GONE else View.VISIBLE
        }
    }

    /**
     * Holds the tags currently checked, in the order they were checked. Submission joins their ids
     * and the button state requires at least one.
     */
    private val selectedTags = ArrayList<RoomTag>()
    private val tagListener: RoomTagView.Listener = object : RoomTagView.Listener {
        // Called by a RoomTagView after its checked state changes: a checked tag is appended and
        // an unchecked one is removed, then the button state is recomputed.
        override fun onTagSelected(tag: RoomTag) {
            if (tag == null) {
                return
            }
            if (tag.isChecked) {
                selectedTags.add(tag)
            } else {
                selectedTags.remove(tag)
            }
            updateCreateButtonState()
        }

        // Reports the current count of checked tags, read fresh from selectedTags on every access.
        override val position: Int
            get() = selectedTags.size
    }

    /**
     * Read at submit time to set isPersonalRoomMode on the create request; classic mode sends
     * true.
     */
    private var isClassicMode = true
    /**
     * Set when a submit starts and cleared on error, after the sub-error dialog is shown, and
     * after a successful create. While it is set, further taps on the create button return at
     * once.
     */
    private val creating = AtomicBoolean(false)
    /**
     * Starts empty, which keeps the create button disabled and blocks submit until an upload
     * succeeds and stores the returned URL here.
     */
    private var roomIconUrl: String? = ""

    /**
     * Marks the chosen mode tab as selected and requests the background list for that mode. Every
     * tap sends a new request. Errors are ignored, so the adapter keeps whatever list it last
     * showed.
     */
    private fun setRoomMode(isClassic: Boolean) {
        isClassicMode = isClassic
        tvModeClassic?.isSelected = isClassic
        tvModeVirtual?.isSelected = !isClassic
        val listener: SimpleModelRequestListener<ArrayList<RoomBgResourceItem>> =
            object : SimpleModelRequestListener<ArrayList<RoomBgResourceItem>>() {
                override fun onError(errno: Int, errmsg: String?, data: BizInfo<*>?) {
                }

                override fun onData(data: BizInfo<*>) {
                    val message = data.data.toString()
                    // A null or empty response returns early, leaving the current backgrounds and
                    // button state untouched.
                    val bgRes = data.data as ArrayList<RoomBgResourceItem>?
                    if (bgRes == null || bgRes.isEmpty()) {
                        return
                    }
                    // 默认选中第一项
                    bgRes.get(0).isSelect = true
                    backgroundsAdapter?.setData(bgRes)
                    // Recomputed because the selected background just changed with the new list.
                    updateCreateButtonState()
                }
            }
        val newRequest: RoomBgResourcesRequest = RoomBgResourcesRequest()
        // The background list depends on the mode, so the flag is passed along with the request.
        newRequest.isPersonalRoomMode = isClassic
        newRequest.listener = listener
        newRequest.execute()
    }


    /**
     * Enables the create button only when a cover URL exists, at least one tag is checked and some
     * background is selected with a non-empty max_img. Example: icon uploaded, one tag checked,
     * first background preselected: enabled. Unchecking that only tag empties selectedTags and
     * disables it again.
     */
    private fun updateCreateButtonState() {
        val bg: String? =
            backgroundsAdapter?.items?.firstOrNull { (it as RoomBgResourceItem).isSelect }?.max_img
        val ready = !TextUtils.isEmpty(roomIconUrl) && selectedTags.isNotEmpty() && !TextUtils.isEmpty(bg)
        btnCreateRoom?.isEnabled = ready
    }

    override fun onClick(v: View?) {
        // Reports the click to the tracking SDK before any handling, so every tap is recorded.
        TrackInstrument.trackViewOnClick(v)
        // A null view ends the handling here, since there is no id to match.
        val id = v?.id ?: return
        when (id) {
            R.id.tv_mode_classic-> {
                setRoomMode(true)
            }

            R.id.tv_mode_virtual -> {
                setRoomMode(false)
            }

            R.id.img_room_icon -> {
                // Opens the media picker limited to one item. The picked image is then uploaded
                // and its URL becomes the room cover.
                startScanMediaCompressed(
                    context = this,
                    args = ScanArgs(
                        maxSelectedCount = 1,
                        confirmText = getString(R.string.media_selected),
                    ),
                    callback = object : SelectCallback {
                        override fun onStarted() {
                        }

                        override fun onSelectChanged(
                            list: ArrayList<MediaBean>,
                            isOriginChecked: Boolean,
                        ) {
                            // The loop body always reads list[0], whatever item the iterator is
                            // on. An empty selection list skips the loop entirely, so list[0] is
                            // never read.
                            val it = list.iterator()
                            while (it.hasNext()) {
                                val model = it.next()
                                val selectedPath = list[0].path
                                    val path = selectedPath
                                    // A missing path shows a toast and moves on without uploading.
                                    if (path == null) {
                                        showToast(StringUtils.getString(R.string.image_address_empty))
                                        continue
                                    }
                                    val file = File(path)
                                    // The path must name an existing regular file; a directory or
                                    // a missing file only shows a toast.
                                    if (!(file.exists() && file.isFile)) {
                                        showToast(StringUtils.getString(R.string.file_not_exist))
                                        continue
                                    }
                                    // The loading dialog is created once and reused. It can be
                                    // dismissed with the back key but not by touching outside it.
                                    if (loadingDialog == null) {
                                        loadingDialog = BizLoadingDialog(this@CreateRoomActivity)
                                        loadingDialog!!.setCancelable(true)
                                        loadingDialog?.setCanceledOnTouchOutside(false)
                                    }
                                    loadingDialog?.showLoading()
                                    OssUploadManager.getInstance()
                                        .uploadImage(file, object : OssUploadManager.UploadListener {
                                            // On success the URL is stored, previewed with 12f
                                            // rounded corners and the button state rechecked. This
                                            // is the only place roomIconUrl gets a value.
                                            override fun onUploadSuccess(url: String?, objectKey: String) {
                                                loadingDialog?.dismissLoading()
                                                roomIconUrl = url
                                                imgRoomIcon?.loadRounded(url, 12f, null)
                                                updateCreateButtonState()
                                            }

                                            // A failed upload leaves roomIconUrl as it was and
                                            // shows the network error toast.
                                            override fun onUploadFailure(e: Exception) {
                                                loadingDialog?.dismissLoading()
                                                showToast(StringUtils.getString(R.string.wangluo_wu_toast))
                                            }
                                        })
                            }
                        }

                        override fun onError(e: Throwable) {
                        }
                    }
                )
            }

            R.id.img_clear_title_input -> {
                titleInput?.setText("")
            }

            R.id.btn_create_room -> {
                if (creating.get()) {
                    return
                }
                // Set before validation and request building, so a second tap during this pass is
                // rejected.
                creating.set(true)

                // The title and notice are trimmed. A missing view yields an empty string rather
                // than null.
                val title = titleInput?.text?.toString()?.trim() ?: ""
                val notice = noticeInput?.text?.toString()?.trim() ?: ""
                // Joins the checked tag ids with commas, for example ids 3 and 7 become "3,7".
                // With no tags checked the parameter is empty.
                val tagsParam = if (selectedTags.isNotEmpty()) {
                    val ids = ArrayList<String?>()
                    for (t in selectedTags) {
                        ids.add(t.id)
                    }
                    if (ids.isEmpty()) "" else ids.joinToString(",")
                } else ""

                // Only the cover and tags are checked here. The title, notice and background may
                // be empty when the request is sent.
                if (TextUtils.isEmpty(roomIconUrl) || TextUtils.isEmpty(tagsParam)) {
                    return
                }

                val createListener: SimpleModelRequestListener<RoomCreateResultBean> =
                    object : SimpleModelRequestListener<RoomCreateResultBean>() {
                        // Clears the flag so the user can retry. An empty server message falls
                        // back to the generic network toast.
                        override fun onError(errno: Int, errmsg: String?, data: BizInfo<*>?) {
                            creating.set(false)
                            val msg =
                                if (TextUtils.isEmpty(errmsg)) StringUtils.getString(R.string.wangluo_wu_toast) else errmsg
                            showToast(msg)
                        }

                        override fun onData(data: BizInfo<*>) {
                            val app = BizUtils.app
                            val dataBean: RoomCreateResultBean =
                                data.data as RoomCreateResultBean? ?: run {
                                    onError(-1, "", null)
                                    return
                                }
                            // When the result carries sub_errno 10010 with jump data, no room is
                            // entered. A confirm dialog shows the portrait creation tip, and
                            // confirming follows the jump data, or opens PortraitSetActivity when
                            // it is null.
                            if (dataBean.sub_errno == 10010 && dataBean.jump_data != null) {
                                dataBean.toString()
                                val jumpData = dataBean.jump_data
                                val builder = ConfirmDialogBuilder.create(this@CreateRoomActivity)
                                builder.content = StringUtils.getString(R.string.portrait_create_room_tip)
                                builder.confirmText = StringUtils.getString(R.string.portrait_create)
                                builder.listener = object : ConfirmDialogListener {
                                    override fun onConfirm(dialog: ConfirmDialog) {
                                        if (jumpData == null) {
                                            IntentUtils.startActivityClass(
                                                this@CreateRoomActivity,
                                                PortraitSetActivity::class.java
                                            )
                                            return
                                        }
                                        GlobalDispatchManager.dispatchJump(this@CreateRoomActivity, jumpData)
                                    }

                                    override fun onCancel(dialog: ConfirmDialog) {
                                        // Cancel only dismisses the dialog; the creation screen
                                        // stays open for another attempt.
                                        dialog.dismiss()
                                    }
                                }
                                builder.show()
                                // Cleared so the create button works again after the dialog.
                                creating.set(false)
                                return
                            }
                            val roomId = dataBean.liveid
                            // A result without a room id is treated as a failure through onError.
                            if (TextUtils.isEmpty(roomId)) {
                                onError(-1, "", null)
                                return
                            }
                            val tagsArray = JSONArray()
                            for (t in selectedTags) {
                                tagsArray.put(t.id)
                            }
                            showToast(StringUtils.getString(R.string.room_create_success))
                            // Refreshes the user's personal room permission, then opens the new
                            // room tagged with the create_room_success entry way and closes this
                            // screen.
                            BizUser.getInstance().refreshPersonalRoomAuth()
                            val jumpBuilder = RoomJumpBuilder.create(roomId)
                            jumpBuilder.enterWay = "create_room_success"
                            jumpBuilder.navigate()
                            finish()
                            creating.set(false)
                        }
                    }

                val createReq: RoomCreateRequest = RoomCreateRequest()
                createReq.isPersonalRoomMode = isClassicMode
                createReq.cover = roomIconUrl ?: ""
                createReq.prname = title
                // Finds the first background flagged isSelect. return@run leaves only this lambda,
                // giving null when nothing is selected, which sends an empty bgImg.
                val currentBackground: RoomBgResourceItem? = backgroundsAdapter?.run {
                    for (i in items) {
                        val ep = i as RoomBgResourceItem
                        if (ep.isSelect) {
                            return@run ep
                        }
                    }
                    return@run null
                }
                createReq.bgImg = currentBackground?.max_img ?: ""
                createReq.content = notice
                createReq.tags = tagsParam
                createReq.listener = createListener
                createReq.executeAlt()
            }

            else -> {}
        }
    }


    /**
     * The views and the background adapter are bound before setRoomMode runs, so the background
     * response always finds an adapter to fill.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_create_room)
        val topBar =
            findViewById<TopBarView?>(R.id.top_bar)
        topBar?.setTitleTextColor(getColor(R.color.white))
        topBar?.setBackTintColor(getColor(R.color.white))
        topBar?.setRightTextColor(getColor(R.color.white))
        topBar?.setTitle(R.string.room_create_title)

        btnCreateRoom = findViewById<TextView?>(R.id.btn_create_room)
        btnCreateRoom?.setOnClickListener(this)

        tvModeClassic = findViewById<TextView?>(R.id.tv_mode_classic)
        tvModeClassic?.setOnClickListener(this)
        tvModeVirtual = findViewById<TextView?>(R.id.tv_mode_virtual)
        tvModeVirtual?.setOnClickListener(this)

        imgRoomIcon = findViewById<RoundRectImageView?>(R.id.img_room_icon)
        imgRoomIcon?.setOnClickListener(this)
        rvRoomBackgrounds = findViewById<RecyclerView?>(R.id.rv_room_backgrounds)
        // Backgrounds scroll horizontally in a single row.
        rvRoomBackgrounds?.layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        backgroundsAdapter =
            CreateRoomBackgroundsAdapter()
        rvRoomBackgrounds?.adapter = backgroundsAdapter

        titleInput = findViewById<EditText?>(R.id.edit_room_title_input)
        titleInput?.addTextChangedListener(titleTextWatcher)
        imgClearTitle = findViewById<ImageView?>(R.id.img_clear_title_input)
        imgClearTitle?.setOnClickListener(this)
        // Hidden at start because the watcher only fires on later text changes, not for the
        // initial empty field.
        imgClearTitle?.visibility = View.GONE

        noticeInput = findViewById<EditText?>(R.id.edit_room_notice_input)

        tagsLayout = findViewById<FlowLayout?>(R.id.view_types)
        val tagsListener: SimpleModelRequestListener<ArrayList<RoomTag>> =
            object : SimpleModelRequestListener<ArrayList<RoomTag>>() {
                // An empty or null tag response leaves the layout as it is. Otherwise the layout
                // is cleared and rebuilt with one RoomTagView per tag, all sharing tagListener,
                // and shown once a view is added.
                override fun onData(data: BizInfo<*>) {
                    val received = data.data as Collection<*>?
                    if (received == null || received.isEmpty()) {
                        return
                    }
                    val list = data.data as ArrayList<RoomTag>?
                    tagsLayout?.visibility = View.GONE
                    tagsLayout?.removeAllViews()
                    if (list == null || list.isEmpty()) {
                        return
                    }
                    for (tag in list) {
                        val view: RoomTagView = RoomTagView(this@CreateRoomActivity)
                        view.setModel(tag)
                        view.listener = tagListener
                        tagsLayout?.addView(view)
                        tagsLayout?.setVisible(true)
                    }
                }
            }
        val newRequest: RoomTagsRequest = RoomTagsRequest()
        newRequest.personalRoomId = ""
        newRequest.listener = tagsListener
        addHttpEngine(newRequest.execute())

        // Classic mode is the default; this call also sends the first background request.
        setRoomMode(true)
        // Runs once at start, where the empty roomIconUrl leaves the button disabled.
        updateCreateButtonState()
    }


    companion object {
        /**
         * Ignores null or empty messages, so callers can pass a server errmsg directly. Being in
         * the companion lets the nested listener objects call it without an activity reference.
         */
        fun showToast(msg: String?) {
            if (TextUtils.isEmpty(msg)) {
                return
            }
            ToastUtils.showText(msg)
        }
    }
}
