/*
 * Shows a form that either creates a new room (no live id in the intent) or edits an existing
 * room's tag, name, cover and optional password. onCreate reads the starting values from intent
 * extras and copies them into matching "current" fields. Listeners change only those current
 * fields, and updateSubmitButton compares them with the initial ones to decide whether submit is
 * allowed. Tags, cover uploads, create and update all go through RoomInfoVM, and observers
 * registered in onCreate handle the results. A room-level rule can block enabling the password.
 */
package chat.bithouse.kachi.room

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.core.view.isGone
import androidx.core.widget.doOnTextChanged
import androidx.lifecycle.ViewModelProvider
import chat.bithouse.kachi.R
import chat.bithouse.kachi.biz.base.BizBaseActivity
import chat.bithouse.kachi.biz.base.jump.RoomJumpBuilder
import chat.bithouse.kachi.biz.base.utils.BizUtils
import chat.bithouse.kachi.biz.base.utils.StringUtils
import chat.bithouse.kachi.biz.base.utils.ToastUtils
import chat.bithouse.kachi.biz.base.utils.setSingleClickListener
import chat.bithouse.kachi.biz.base.utils.setVisible
import chat.bithouse.kachi.biz.baseui.dialog.BizUploadingDialog
import chat.bithouse.kachi.biz.baseui.kt.loadWithDefaults
import chat.bithouse.kachi.biz.user.BizUser
import chat.bithouse.kachi.biz.user.request.bean.PersonalRoomAuthInfo
import chat.bithouse.kachi.databinding.ActivityRoomInfoBinding
import chat.bithouse.kachi.lib.analyze.EventAgentWrapper
import chat.bithouse.kachi.lib.utils.JSONUtils
import chat.bithouse.kachi.room.adapter.RoomInfoTagAdapter
import chat.bithouse.kachi.room.adapter.RoomInfoTagData
import chat.bithouse.kachi.room.data.RoomInfo
import chat.bithouse.kachi.room.vm.RoomInfoVM
import coil.Coil
import coil.request.ImageRequest
import com.blankj.utilcode.util.KeyboardUtils
import com.google.android.flexbox.FlexboxLayoutManager
import com.gyf.immersionbar.ImmersionBar
import com.galbedex.ScanArgs
import com.galbedex.SelectCallback
import com.galbedex.bean.MediaBean
import com.galbedex.startScanMediaCompressed
import unnamed.MiscUtils
import unnamed.RoomCheckedChangeListener

class RoomInfoActivity : BizBaseActivity() {
    companion object {
        const val NO_INDEX = 0
    }

    @JvmField var isDirty = false
    /**
     * Created on first cover selection and shown while the upload runs; the upload observer
     * dismisses it and sets it to null, so each later selection builds a fresh dialog.
     */
    private var uploadingDialog: BizUploadingDialog? = null

    private var liveId: String? = null
    private var tagId: String? = null
    /**
     * Each initial* field keeps the intent value and its partner holds the live edit;
     * updateSubmitButton treats a field as changed only when the two differ.
     */
    private var initialTagId: String? = null
    private var roomName: String? = null
    private var initialRoomName: String? = null
    private var coverUrl: String? = null
    private var initialCoverUrl: String? = null
    private var password: String? = null
    private var initialPassword: String? = null
    /**
     * When this is "3", tapping a tag only shows a toast and the selection stays as it is.
     */
    private var mode:String? = null
    /**
     * roomInfo is the source of level data when editing, authInfo when creating.
     */
    private var roomInfo: RoomInfo? = null
    private var authInfo:PersonalRoomAuthInfo? = null

    private lateinit var binding: ActivityRoomInfoBinding
    private lateinit var tagAdapter: RoomInfoTagAdapter
    private lateinit var viewModel: RoomInfoVM

    /**
     * Returns "" while the switch is off, so a stale code in the hidden input is never submitted.
     */
    private fun getPasswordInput(): String {
        return if (binding.passwordSwitch.isChecked) binding.inputCode.getInputText().orEmpty() else ""
    }

    /**
     * Creating reads the limit from authInfo, editing from roomInfo's config; a missing value
     * gives 0, which means no limit.
     */
    fun getUnlockPasswordRoomLevel(): Int {
        return if (TextUtils.isEmpty(liveId))
            authInfo?.roomLevelConfig?.unlockPasswordRoomLevel ?: 0
        else
            roomInfo?.config?.roomLevelConfig?.unlockPasswordRoomLevel ?: 0
    }

    /**
     * When creating there is no room yet, so its level counts as 0 and any positive limit locks.
     * Example: limit 3 with room level 2 is locked; room level 3 is not.
     */
    fun isRoomLevelLocked(): Boolean {
        val unlockPasswordRoomLevel = getUnlockPasswordRoomLevel()
        if(unlockPasswordRoomLevel > 0){
            val roomLevel = if (TextUtils.isEmpty(liveId))
                null
            else
                roomInfo?.feed?.roomLevel
            val roomLevelInt = roomLevel ?: 0
            if (roomLevelInt < unlockPasswordRoomLevel){
                return true
            }
        }
        return false
    }

    /**
     * Opens a single-item picker. Picking an image shows a non-cancelable dialog and starts the
     * upload; the result comes back through coverUploadEventAlias. Errors and an empty selection
     * do nothing.
     */
    private fun selectImage() {
        startScanMediaCompressed(
            context = this@RoomInfoActivity,
            args = ScanArgs(
                maxSelectedCount = 1,
                confirmText = getString(R.string.media_selected)
            ),
            callback = object : SelectCallback {
                override fun onError(e: Throwable) {}
                override fun onStarted() {}
                override fun onSelectChanged(selectedData: ArrayList<MediaBean>, isSelectOver: Boolean) {
                    if (selectedData.isNotEmpty()) {
                        val selectUrl = selectedData[0].path
                        if (uploadingDialog == null) {
                            uploadingDialog = BizUploadingDialog(this@RoomInfoActivity)
                            uploadingDialog?.apply {
                                setCancelable(false)
                            }
                            uploadingDialog?.setCanceledOnTouchOutside(false)
                        }
                        uploadingDialog?.show()
                        viewModel.upLoadRoomCover(selectUrl)
                    }
                }
            }
        )
    }

    
    /**
     * onCreate passes false so that showing the starting cover does not evaluate the submit
     * button. Upload results use the default true.
     */
    private fun setCover(url: String?, isUpdateJoinable: Boolean = true) {
        coverUrl = url
        if (isUpdateJoinable) {
            updateSubmitButton()
        }
        binding.cardCover.isGone = false
        binding.vEmptyCoverBg.isGone = true
        binding.ivEmptyCamera.isGone = true

        binding.ivCover.loadWithDefaults(url)
    }

    /**
     * Observers are attached before loadRoomTags is called at the end, so the tag result always
     * finds its handler.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityRoomInfoBinding.inflate(layoutInflater)
        setContentView(binding.root)
        viewModel = ViewModelProvider(this)[RoomInfoVM::class.java]
        ImmersionBar.with(this, false).apply {
            transparentBar()
            statusBarDarkFont(true)
        }.init()

        val bundle = intent.extras
        // An empty or missing live id puts the whole screen in create mode.
        liveId = bundle?.getString("key_room_live_id")
        // Intent传递下来的数据
        initialTagId = bundle?.getString("key_room_tag")
        initialRoomName = bundle?.getString("key_room_name")
        initialCoverUrl = bundle?.getString("key_room_cover")
        initialPassword = bundle?.getString("key_room_password")
        mode = bundle?.getString("key_room_mode")
        roomInfo = JSONUtils.fromJson(
            RoomInfo::class.java,
            bundle?.getString("key_room_info_json")
        )
        authInfo = JSONUtils.fromJson(
            PersonalRoomAuthInfo::class.java,
            bundle?.getString("key_room_auth_info_json")
        )

        // Current values start equal to the initial ones, so nothing counts as changed until the
        // user edits.
        tagId = initialTagId
        roomName = initialRoomName
        coverUrl = initialCoverUrl
        password = initialPassword

        binding.rvTypeList.isNestedScrollingEnabled = false
        binding.topBar.setTitle(if (TextUtils.isEmpty(liveId)) StringUtils.getString(R.string.paidui_anniu_chuangjian) else StringUtils.getString(R.string.paidui_gengduo_fjxinxi))
        binding.tvSubmitInfo.text = if(TextUtils.isEmpty(liveId))  StringUtils.getString(R.string.paidui_anniu_chuangjian) else StringUtils.getString(R.string.paidui_fangjxinxi_baocun)

        // Runs after roomInfo and authInfo are parsed, because the lock view reads them.
        updateLevelLockView()
        // The name is set before the text listener is attached, so prefilling does not trigger it.
        // When creating, the cover becomes the user's avatar while initialCoverUrl keeps the
        // intent value, so the cover can already count as changed.
        if (!TextUtils.isEmpty(liveId)) {
            binding.etInputName.setText(roomName)
            setCover(coverUrl, false)
            binding.ivDeleteInput.isGone = false
        } else {
            setCover(BizUtils.getAvatar(), false)
        }

        // Single selection: clears every item, marks the tapped one and stores its id, then
        // refreshes the whole list.
        tagAdapter = RoomInfoTagAdapter { item ->
            if(mode  == "3"){
                MiscUtils.showFormattedToast(R.string.qinglv_biaoqian_toast)
            }else{
                tagAdapter.data.forEach { it.isSelect = false }
                item.isSelect = true
                tagId = item.id
                updateSubmitButton()
                tagAdapter.notifyDataSetChanged()
            }
        }
        // Vertical scrolling is disabled here and nested scrolling at 165, so the tag list lays
        // out at full height inside the page.
        binding.rvTypeList.layoutManager = object : FlexboxLayoutManager(this) {
            override fun canScrollVertically() = false
        }
        binding.rvTypeList.adapter = tagAdapter

        // Every edit updates the clear icon, roomName and the submit state.
        binding.etInputName.doOnTextChanged { text, _, _, _ ->
            binding.ivDeleteInput.setVisible(!TextUtils.isEmpty(text))
            roomName = text?.toString()
            updateSubmitButton()
        }

        if (BizUtils.isRtl()) {
            binding.etInputName.setTextDirection(View.TEXT_DIRECTION_RTL)
        }

        // 密码初始化
        val presetPassword = initialPassword
        // The switch and code are set before their listeners are attached, so this setup does not
        // count as a user change.
        if (presetPassword.isNullOrBlank()) {
            binding.inputCode.isGone = true
            binding.passwordSwitch.isChecked = false
        } else {
            binding.inputCode.isGone = false
            binding.passwordSwitch.isChecked = true
            binding.inputCode.setCode(presetPassword)
        }
        binding.passwordSwitch.setOnCheckedChangeListener(RoomCheckedChangeListener(binding, this))
        // Each code edit stores the text as the current password and re-checks submit.
        binding.inputCode.onTextChangedListener = { text ->
            password = text?.toString()
            updateSubmitButton()
        }

        binding.ivDeleteInput.setSingleClickListener {
            binding.etInputName.setText("")
        }

        // The level lock is checked first so the toast can name the required level. isSelected,
        // set by updateSubmitButton, then acts as the enabled flag. Only create mode explains a
        // blocked submit; edit mode returns silently.
        binding.tvSubmitInfo.setSingleClickListener {
            if(binding.passwordSwitch.isChecked && isRoomLevelLocked()){
                MiscUtils.showFormattedToast(R.string.roomlevel_privilege_limit_toast, getUnlockPasswordRoomLevel().toString())
                return@setSingleClickListener
            }
            if(!binding.tvSubmitInfo.isSelected){
                if(TextUtils.isEmpty(liveId)){
                    MiscUtils.showFormattedToast(R.string.paidui_kaipaidui_toast)
                }
                return@setSingleClickListener
            }
            if (TextUtils.isEmpty(liveId)) {
                viewModel.createRoom(tagId.orEmpty(), roomName.orEmpty(), coverUrl.orEmpty(), getPasswordInput())
            } else {
                viewModel.updateRoomInfo(liveId ?: "", tagId.orEmpty(), roomName.orEmpty(), coverUrl.orEmpty(), getPasswordInput())
            }
        }

        // Both the empty placeholder and the bottom mask open the same picker.
        binding.vEmptyCoverBg.setSingleClickListener {
            selectImage()
        }

        binding.vBottomMask.setSingleClickListener {
            selectImage()
        }

        // Tapping outside the fields closes the keyboard.
        binding.root.setSingleClickListener {
            KeyboardUtils.hideSoftInput(binding.etInputName)
        }

        viewModel.apply {
            // When creating, the first tag is preselected and tagId is set to it. When editing,
            // the tag whose id matches tagId is marked. Null icons and names become empty strings.
            roomTagsEventAlias.observe(this@RoomInfoActivity) { event ->
                event.onSuccess { tags ->
                    val selectedList = mutableListOf<RoomInfoTagData>()

                    tags.orEmpty().forEachIndexed { index, tag ->
                        val isChecked = if (TextUtils.isEmpty(liveId)) {
                            if (index == 0) {
                                tagId = tag.id
                                true
                            } else false
                        } else {
                            tag.id == tagId
                        }

                        selectedList.add(RoomInfoTagData(tag.id, tag.icon ?: "", tag.name ?: "", isChecked))
                    }

                    tagAdapter.setList(selectedList)

                }.onFailure { e ->
                    ToastUtils.showText(e.message)
                }

            }
            // The dismiss listener is cleared before dismissing, and the reference is dropped,
            // whether the upload succeeds or fails.
            coverUploadEventAlias.observe(this@RoomInfoActivity) { event ->
                uploadingDialog?.setOnDismissListener(null)
                uploadingDialog?.dismiss()
                uploadingDialog = null

                event.onSuccess { imgUrl ->
                    setCover(imgUrl)
                }.onFailure { e ->
                    ToastUtils.showText(e.message)
                }

            }
            // A successful update closes the screen and then shows the toast.
            roomInfoEventAlias.observe(this@RoomInfoActivity) { event ->
                event.onSuccess {
                    finish()
                    ToastUtils.showText(StringUtils.getString(R.string.tip_modify_success))
                }.onFailure { e ->
                    ToastUtils.showText(e.message)
                }
            }
            // After creation, personal room auth is refreshed and the app navigates into the new
            // room with a fixed enterWay before this screen finishes.
            createRoomEventAlias.observe(this@RoomInfoActivity) { event ->
                event.onSuccess { room ->
                    ToastUtils.showText(StringUtils.getString(R.string.room_create_success))
                    BizUser.getInstance().refreshPersonalRoomAuth()
                    val jumpBuilder = RoomJumpBuilder.create(room)
                    jumpBuilder.enterWay = "create_new_room_success"
                    jumpBuilder.navigate()
                    finish()
                }.onFailure { e ->
                    ToastUtils.showText(e.message)
                }
            }
            loadRoomTags()
        }
    }

    /**
     * Create mode needs a tag, name and cover that are each non-empty and differ from the initial
     * values, plus a valid password. Edit mode needs a non-empty name and at least one change.
     * Example: editing with preset "1234" and the switch turned off gives passwordChanged true, so
     * submit enables with nothing else changed. With the switch on and the same "1234" entered,
     * passwordValid is false.
     */
    fun updateSubmitButton() {
        val tagChanged = !TextUtils.isEmpty(tagId) && tagId != initialTagId
        val nameChanged = !TextUtils.isEmpty(roomName) && roomName != initialRoomName
        val coverChanged = !TextUtils.isEmpty(coverUrl) && coverUrl != initialCoverUrl
        val passwordValid = binding.let {
            if (it.passwordSwitch.isChecked) {
                !isRoomLevelLocked() && it.inputCode.isCodeComplete() && !TextUtils.isEmpty(password) && password != initialPassword
            } else true
        }
        // When editing, the password counts as changed if a valid new code is entered, or if the
        // switch is off while a preset password exists.
        val passwordChanged = if (binding.passwordSwitch.isChecked) passwordValid else !TextUtils.isEmpty(initialPassword)
        // Creating needs every check to pass. Editing needs a non-empty name and any one change.
        val shouldDisableSubmit = if (TextUtils.isEmpty(liveId)) {
            !(tagChanged && nameChanged && coverChanged && passwordValid)
        } else {
            !(!TextUtils.isEmpty(roomName) && (tagChanged || nameChanged || coverChanged || passwordChanged))
        }
        // Besides restyling the button, isSelected records the enabled state that the submit click
        // reads.
        binding.tvSubmitInfo.apply {
            if (shouldDisableSubmit) {
                isSelected = false
                setBackgroundResource(R.drawable.round30_aab7c4_alpha20)
                setTextColor(getColor(R.color.color_gray_33505f70_alpha20))
            } else {
                isSelected = true
                setBackgroundResource(R.drawable.round30_fcf54c_98e744)
                setTextColor(getColor(R.color.color_black_151d15))
            }
        }

    }

    /**
     * The icon comes from authInfo when creating. When editing it comes from roomLevelIconMap
     * under the key "level_" plus the limit, e.g. limit 3 gives "level_3". A limit of 0 or less
     * hides the icon and clears its drawable, otherwise Coil loads it.
     */
    fun updateLevelLockView(){
        binding.let {
            val unlockPasswordRoomLevel = getUnlockPasswordRoomLevel()
            val icon = if (TextUtils.isEmpty(liveId))
                authInfo?.roomLevelConfig?.unlockPasswordRoomLevelIcon
            else
                roomInfo?.config?.roomLevelIconMap?.get("level_" + getUnlockPasswordRoomLevel())
            it.ivLevelLockIcon.isGone = unlockPasswordRoomLevel <= 0
            if(unlockPasswordRoomLevel > 0){
                val imageLoader = Coil.imageLoader(it.ivLevelLockIcon.context)
                val request = ImageRequest.Builder(it.ivLevelLockIcon.context)
                    .data(icon)
                    .target(it.ivLevelLockIcon)
                    .build()
                imageLoader.enqueue(request)
            }else{
                it.ivLevelLockIcon.setImageDrawable(null)
            }
            // The lock badge is visible only while the room level is below the limit.
            it.ivLockState.isGone = !isRoomLevelLocked()

            if(isRoomLevelLocked()){
                // Logs an exposure event each time the locked state is shown, sending empty
                // strings for any missing feed fields.
                EventAgentWrapper.track("party_limit_display_expo",
                    "exp_from" to "7",
                    "party_id" to (roomInfo?.feed?.liveid?:""),
                    "party_display_id" to (roomInfo?.feed?.out_id?:""),
                    "party_level" to (roomInfo?.feed?.roomLevel?.toString()?:"")
                )
            }
        }
    }
}
