/*
 * Screen for creating, editing or reviewing a greeting entry made of one image, one voice clip and
 * one text, seeded from intent extras. Each section setter (setImage, setVoiceSection, setText)
 * ends by recomputing canSubmit, which reads shared flags for picking, uploading and image audit
 * failure plus the current URLs, and enables or disables the submit button. Picked images and
 * recorded voice go through uploadMedia to the view model, whose uploadResult observer clears
 * those flags and refreshes the section. Submit, delete and voice download results return through
 * their own LiveData observers. Remote voice is downloaded before AudioPlayer plays the local
 * file.
 */
package chat.bithouse.kachi.phrases

import android.media.MediaPlayer
import android.Manifest
import android.graphics.Rect
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.ViewModelProvider
import chat.bithouse.kachi.R
import chat.bithouse.kachi.biz.base.AudioPlayer
import chat.bithouse.kachi.biz.base.AudioPlayerListener
import chat.bithouse.kachi.biz.base.BizBaseActivity
import chat.bithouse.kachi.biz.base.utils.setSingleClickListener
import chat.bithouse.kachi.biz.base.utils.showToastMessage
import chat.bithouse.kachi.biz.base.utils.StringUtils
import chat.bithouse.kachi.biz.baseui.arouter.interceptor.showJumpSystemDialogWithDefaults
import chat.bithouse.kachi.biz.baseui.dialog.BizLoadingDialog
import chat.bithouse.kachi.biz.baseui.dialog.BizUploadingDialog
import chat.bithouse.kachi.biz.baseui.dialog.TipDialog
import chat.bithouse.kachi.biz.baseui.dialog.TipDialogListener
import chat.bithouse.kachi.biz.baseui.dialog.builder.TipDialogBuilder
import chat.bithouse.kachi.biz.baseui.kt.loadWithDefaults
import chat.bithouse.kachi.biz.baseui.permission.PermissionManager
import chat.bithouse.kachi.biz.baseui.photobrowse.PhotoBrowseInfo
import chat.bithouse.kachi.biz.baseui.photobrowse.dialog.PhotoBrowseDialog
import chat.bithouse.kachi.databinding.ActivityCommentPhrasesBinding
import chat.bithouse.kachi.lib.analyze.EventAgentWrapper
import chat.bithouse.kachi.phrases.data.FileStatus
import chat.bithouse.kachi.phrases.data.SubmitPhrasesStatus
import chat.bithouse.kachi.phrases.dialog.InputTextDialog
import chat.bithouse.kachi.phrases.dialog.InputVoiceDialog
import chat.bithouse.kachi.phrases.vm.PhrasesVM
import com.alibaba.android.arouter.launcher.ARouter
import com.gyf.immersionbar.ImmersionBar
import com.galbedex.ScanArgs
import com.galbedex.SelectCallback
import com.galbedex.bean.MediaBean
import com.galbedex.startScanMediaCompressed
import unnamed.MiscUtils

/**
 * 常用招呼页面
 */
class CommentPhrasesActivity : BizBaseActivity() {

    /**
     * Read as 0 or 2 below: 0 with a batchId hides editing and blocks delete, and 2 requires all
     * three items and shows fail reasons. It stays null only when the intent has no extras, since
     * a missing key reads as 0 through getInt.
     */
    private var phrasesStatus : Int?= null
    /**
     * The initial image, voice and text are the baseline that canSubmit compares against to tell
     * whether an item changed.
     */
    private var initialImage : String ?= null
    private var initialVoice : String ?= null
    /**
     * Voice durations are in seconds: resetVoicePlayback multiplies voiceDuration by 1000 to get
     * milliseconds.
     */
    private var initialVoiceDuration : Int ?= null
    private var initialText: String ?= null
    /**
     * A non-empty batchId means an existing entry is being edited, and an empty one means a new
     * entry.
     */
    private var batchId :String ?= null
    private var batchName :String ?= null
    private var textFailReason:String?=null
    private var imageFailReason:String?=null
    private var audioFailReason:String?=null
    /**
     * Passed to the text dialog as its minimum length. It is 0 when the extra is absent.
     */
    private var contentCharMin=0

    private var audioPlayer: AudioPlayer? = null
    private var uploadingDialog:BizUploadingDialog?= null
    private var loadingDialog:BizLoadingDialog?= null
    var binding: ActivityCommentPhrasesBinding? = null

    // 状态标志
    private var imageUploading = false
    /**
     * True from the picker's onStarted until a pick is handed to uploadMedia or the picker ends
     * empty or with an error. While true it blocks a second picker, the voice dialog and submit.
     */
    private var mediaSelecting = false
    /**
     * Set when the page opens in status 2 with an image fail reason, or when submit reports audit
     * failure code 1. It is cleared only by a successful image upload and keeps submit disabled
     * until then.
     */
    private var imageAuditFailed = false
    private var voiceUploading = false

    // 状态数据
    private var pendingVoiceDuration = 0  // 待上传的语音时长
    /**
     * Seconds of the current clip. It is shown in the length labels and sent with submit, and it
     * changes only after a voice upload succeeds.
     */
    @JvmField var voiceDuration = 0                // 当前语音时长
    /**
     * Local copy of the clip, from a download or an upload success. Playback prefers it over
     * voiceUrl, and the voice dialog receives it for re-editing.
     */
    private var localVoicePath = ""
    /**
     * imageUrl and voiceUrl hold the upload result name (or the initial extra) and are the values
     * submitted.
     */
    private var imageUrl = ""
    private var voiceUrl = ""

    /**
     * Resolved lazily on first use, which happens after the activity is created.
     */
    private val viewModel: PhrasesVM by lazy {
        ViewModelProvider(this).get(PhrasesVM::class.java)
    }
    /**
     * Audio progress callbacks are posted here to update views on the main thread; onDestroy
     * removes anything still queued.
     */
    private val mainHandler: Handler = Handler(Looper.getMainLooper())

    override fun initImmersionBar() {
        ImmersionBar.with(this, false)
            .transparentBar()
            .statusBarDarkFont(true)
            .init()
    }

    /**
     * The extras must be read before the section setters run, because each setter calls canSubmit,
     * which reads those fields. initView runs first and leaves submit disabled.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCommentPhrasesBinding.inflate(layoutInflater)
        setContentView(binding?.root)

        initView()
        val binding = binding ?: return
        phrasesStatus = intent.extras?.getInt("key_phrases_status")
        initialImage = intent.extras?.getString("key_phrases_image")
        initialVoice = intent.extras?.getString("key_phrases_voice")
        initialVoiceDuration = intent.extras?.getInt("key_phrases_voice_duration")
        initialText = intent.extras?.getString("key_phrases_text")
        batchId = intent.extras?.getString("key_phrases_batch_id")
        batchName = intent.extras?.getString("key_phrases_batch_name")
        textFailReason = intent.extras?.getString("key_phrases_text_reason")
        imageFailReason = intent.extras?.getString("key_phrases_image_reason")
        audioFailReason = intent.extras?.getString("key_phrases_audio_reason")
        contentCharMin = intent.extras?.getInt("key_phrases_content_char_min") ?: 0
        imageUrl = initialImage?:""
        voiceUrl = initialVoice ?: ""
        voiceDuration = initialVoiceDuration ?: 0

        // When the image audit failed, submit stays locked until a new image is uploaded.
        imageAuditFailed = phrasesStatus == 2 && !imageFailReason.isNullOrEmpty()
        if(!TextUtils.isEmpty(batchId)){
            // For a failed entry, each section is shown filled only when its value is present.
            // Otherwise it shows the add hint, so the user can supply whatever the audit removed.
            if(phrasesStatus==2){
                //1. 是未通过
                if(TextUtils.isEmpty(imageUrl)){
                    setImage(null,false)
                }else{
                    setImage(imageUrl,true)
                }
                if(TextUtils.isEmpty(voiceUrl)){
                    setVoiceSection(false)
                }else{
                    setVoiceSection(true)
                    if (!TextUtils.isEmpty(voiceUrl)) {
                        // 预加载语音，不播放
                        viewModel.downloadVoice(1, voiceUrl)
                    }
                }
                if(TextUtils.isEmpty(initialText)){
                    setText(null,false)
                }else{
                    setText(initialText,true)
                }
                if(!TextUtils.isEmpty(textFailReason)){
                    binding.includeTextFail.root.visibility = View.VISIBLE
                    binding.includeTextFail.tvFailMsg.text = textFailReason
                }
                if(!TextUtils.isEmpty(imageFailReason)){
                    binding.includeImageFail.root.visibility = View.VISIBLE
                    binding.includeImageFail.tvFailMsg.text = imageFailReason
                }
                if(!TextUtils.isEmpty(audioFailReason)){
                    binding.includeVoiceFail.root.visibility=View.VISIBLE
                    binding.includeVoiceFail.tvFailMsg.text = audioFailReason
                }
            }else{
                // For an entry not in failed status, all three sections are shown as filled from
                // the extras.
                setImage(imageUrl,true)
                setVoiceSection(true)
                setText(initialText,true)
                if (!TextUtils.isEmpty(voiceUrl)) {
                    // 预加载语音，不播放
                    viewModel.downloadVoice(1, voiceUrl)
                }
            }
            // Delete is offered only for an existing entry.
            binding.ivDeletePhrases.visibility=View.VISIBLE
        }
        if(phrasesStatus==0&&!TextUtils.isEmpty(batchId)){
            //待审核状态下隐藏所有编辑入口和提交按钮
            binding.vEditImage.visibility=View.GONE
            binding.ivEditImage.visibility=View.GONE
            binding.ivEditVoice.visibility=View.GONE
            binding.ivEditText.visibility=View.GONE
            binding.tvSubmit.visibility=View.GONE
        }

        // 上传结果，1：图片，2：语音
        viewModel.uploadResult.observe(this) { result ->
            uploadingDialog?.apply {
                // Clearing the dismiss listener first keeps any listener from running for this
                // close.
                setOnDismissListener(null)
                dismiss()
            }
            // Set to null so the next uploadMedia builds a new dialog.
            uploadingDialog = null
            when (result.code) {
                1 -> {
                    imageUploading = false
                    if (result is FileStatus.Success) {
                        imageAuditFailed = false
                        // The result name becomes the imageUrl that submit sends, and a successful
                        // upload also hides the image fail notice.
                        imageUrl = result.name
                        this.binding?.includeImageFail?.root?.visibility = View.GONE
                        setImage(imageUrl, true)
                    } else if (result is FileStatus.Fail) {
                        // On failure the previous image stays, and its card is shown only if one
                        // exists.
                        val hasImage = !imageUrl.isNullOrEmpty()
                        setImage(imageUrl, hasImage)
                    }
                }
                2 -> {
                    voiceUploading = false
                    if (result is FileStatus.Success) {
                        localVoicePath = result.url
                        // The duration from the voice dialog is committed only now. A failed
                        // upload keeps the old duration and clip.
                        voiceDuration = pendingVoiceDuration
                        voiceUrl = result.name
                        binding.includeVoiceFail.root.visibility = View.GONE
                        setVoiceSection(true)
                    } else if (result is FileStatus.Fail) {
                        val hasVoice = !voiceUrl.isNullOrEmpty()
                        setVoiceSection(hasVoice)
                    }
                    // Reset after success or failure so a stale duration cannot carry into the
                    // next recording.
                    pendingVoiceDuration = 0
                }
            }
        }

        // 提交结果，审核失败时 1：图片，2：文字
        viewModel.submitResult.observe(this) { result ->
            loadingDialog?.hideLoading()
            when (result) {
                is SubmitPhrasesStatus.AuditFailed -> {
                    showToastMessage(result.reason)
                    // Code 1 locks submit until a new image is uploaded. Code 2 clears the text
                    // and brings back the add-text hint, and setText recomputes submit.
                    when (result.code) {
                        1 -> {
                            imageAuditFailed = true
                            setSubmitEnabled(false)
                        }
                        2 -> setText("", false)
                        else -> setSubmitEnabled(canSubmit())
                    }
                }
                is SubmitPhrasesStatus.Fail -> {
                    showToastMessage(result.reason)
                    setSubmitEnabled(canSubmit())
                }
                is SubmitPhrasesStatus.Success -> {
                    // On success it opens the list route with its check flag set to false, then
                    // closes this screen.
                    ARouter.getInstance().build("/app/home/phrasesList").withBoolean("key_phrases_list_need_check",false).navigation()
                    finish()
                }
            }
        }
        // 语音下载结果，2 表示下载后直接播放
        viewModel.voiceDownloadResult.observe(this) { result ->
            when (result) {
                is FileStatus.Fail -> {
                    if (result.code == 2) {
                        showToastMessage("播放失败")
                    }
                }
                is FileStatus.Success -> {
                    // Stored for both codes, so later taps play the local file instead of
                    // downloading it again.
                    localVoicePath = result.url
                    if (result.code == 2) {
                        // Code 2 comes from playVoice on a remote URL, so the clip starts once the
                        // file is local.
                        playVoice(result.url)
                    }
                }
            }
        }
        viewModel.deleteResult.observe(this){
            // On success the screen closes and a toast is shown. On failure the exception message
            // is shown, or an empty string if it has none.
            if(it.isSuccess) {
                finish()
                MiscUtils.showFormattedToast(R.string.shanchu_tongyong_toast)
            }
            it.exceptionOrNull()?.let { e -> showToastMessage(e.message ?: "") }
        }
    }

    /**
     * Wires every click handler once. A selected ivVoiceBg means idle (not playing), so it starts
     * selected.
     */
    private fun initView() {
        val binding = binding ?: return
        binding.topBar.setTitle(R.string.changyong_zhaohu_baioti)
        setSubmitEnabled(false)
        binding.ivVoiceBg.isSelected =true
        // 添加照片点击
        binding.vInputImage.setSingleClickListener {
            pickImage()
        }

        binding.ivImage.setSingleClickListener {
            // The thumbnail's on-screen rect is shrunk to its center as the browser's start rect.
            // For example, left 100 and right 300 give width 200, so both become 200. With an odd
            // width such as 201, integer division leaves one pixel.
            PhotoBrowseDialog.openDialog(this@CommentPhrasesActivity,PhotoBrowseInfo.create(arrayListOf(imageUrl),arrayListOf(Rect().apply {
                binding.ivImage.getGlobalVisibleRect(this)
                // 计算收缩后的矩形
                val width = width()
                val height = height()
                left += width / 2
                top += height / 2
                right -= width / 2
                bottom -= height / 2
            }),0)) {
                null
            }.apply { browseView?.setNeedAnim(true) }.show()
        }

        // 编辑照片点击
        binding.vEditImage.setSingleClickListener {
            pickImage()
        }

        // 添加文本输入
        binding.tvAddTextHit.setSingleClickListener {
            showTextInputDialog(null)
        }

        // 编辑文本
        binding.ivEditText.setSingleClickListener {
            showTextInputDialog(binding.tvTextContent.text.toString())
        }

        // 添加语音
        binding.tvAddVoiceHit.setSingleClickListener {
            showVoiceInputDialog(null)
        }

        // 播放/暂停语音
        binding.ivVoiceBg.setSingleClickListener {
            // Selected means idle, so this tap starts playback and clears the selection. Tapping
            // again stops playback.
            if (binding.ivVoiceBg.isSelected) {
                // 当前未播放，点击开始播放
                binding.ivVoiceBg.isSelected = false
                // 开始播放
                val path = localVoicePath.takeIf { it.isNotEmpty() } ?: voiceUrl
                playVoice(path)
            } else {
                // 当前正在播放，点击停止
                binding.ivVoiceBg.isSelected = true
                resetVoicePlayback()
            }
        }

        // 编辑语音
        binding.ivEditVoice.setSingleClickListener {
            showVoiceInputDialog(localVoicePath)
        }

        // 提交按钮
        binding.tvSubmit.setSingleClickListener {
            EventAgentWrapper.track("common_phrase_submit_click")
            // Disabled before the request so a second tap cannot resubmit. The submit observer
            // re-enables it on failure.
            setSubmitEnabled(false)
            if(loadingDialog==null)
                loadingDialog = BizLoadingDialog(this@CommentPhrasesActivity)
            loadingDialog?.showLoading()
            viewModel.submitPhrases(voiceDuration,binding.tvTextContent.text.toString(),imageUrl,voiceUrl,batchId,batchName)
        }
        //删除常用招呼
        binding.ivDeletePhrases.setSingleClickListener {
            // An entry pending review cannot be deleted and only shows a toast. Otherwise deletion
            // waits for confirmation in the dialog.
            if(phrasesStatus==0&&!TextUtils.isEmpty(batchId)){
                MiscUtils.showFormattedToast(R.string.shanchu_tishi_toast)
            }else{
                TipDialogBuilder.create(this)
                    .setText(StringUtils.getString(R.string.shanchu_tishi_wenan))
                    .setConfirmText(StringUtils.getString(R.string.paidui_tuichu_queding))
                    .setCancelText(StringUtils.getString(R.string.paidui_tuichu_quxiao))
                    .setConfirmBackGround(R.drawable.stroke1_round24_ff3c5f)
                    .setConfirmTextColor(getColor(R.color.color_red_ff3c5f))
                    .setListener(object : TipDialogListener{
                        override fun onCancel(dialog: TipDialog?) {
                        }

                        override fun onSure(dialog: TipDialog?) {
                            viewModel.deletePhrases(batchId?:"")
                        }

                    }).show()
            }
        }
    }

    /**
     * Returns false while any pick, upload or image audit lock is active. Status 2 needs all three
     * items non-empty. Otherwise an item counts only if it is non-empty and differs from its
     * initial value. An edit needs any one changed item, and a new entry needs all three. Example:
     * editing with initial text "hi" changed to "hello" gives textDirty true, so the result is
     * true. For a new entry the initial values are null, so only emptiness matters.
     */
    private fun canSubmit(): Boolean {
        if(imageUploading||voiceUploading||imageAuditFailed||mediaSelecting)return false
        val textContent = binding?.tvTextContent?.text?.toString()
        val allRequired=(phrasesStatus==2)//未通过状态下图片、语音、文字均必填
        if(allRequired){
            if(TextUtils.isEmpty(imageUrl)||TextUtils.isEmpty(voiceUrl)||TextUtils.isEmpty(textContent))return false
        }else{
            val imageDirty = !TextUtils.isEmpty(imageUrl) && imageUrl != initialImage
            val voiceDirty = !TextUtils.isEmpty(voiceUrl) && voiceUrl != initialVoice
            val textDirty = !TextUtils.isEmpty(textContent) && !TextUtils.equals(textContent, initialText)
            if(!TextUtils.isEmpty(batchId)){
                //非新增，是修改，任一项改变即可
                if(!(textDirty||voiceDirty||imageDirty))return false
            }else{
                //新增，全部都要填写
                if(!(textDirty&&voiceDirty&&imageDirty))return false
            }
        }
        return true
    }

    /**
     * Ignored while another pick or upload is running. Only one item may be chosen, and only its
     * path is used.
     */
    private fun pickImage() {
        if(mediaSelecting||imageUploading||voiceUploading)return
        startScanMediaCompressed(this,ScanArgs(
            maxSelectedCount = 1,
            confirmText = StringUtils.getString(R.string.media_selected)
        ),null,object:
            SelectCallback {
            override fun onSelectChanged(medias: ArrayList<MediaBean>, isComplete: Boolean) {
                if(medias.isNotEmpty()){
                    // uploadMedia clears mediaSelecting and marks the image as uploading.
                    uploadMedia(1,medias[0].path)
                }else{
                    // An empty selection or an error ends the picking state and re-evaluates
                    // submit.
                    mediaSelecting=false
                    setSubmitEnabled(canSubmit())
                }
            }

            override fun onError(error: Throwable) {
                mediaSelecting = false
                setSubmitEnabled(canSubmit())
            }

            override fun onStarted() {
                // Submit is locked as soon as the picker opens.
                mediaSelecting = true
                setSubmitEnabled(false)
            }
        })
    }

    /**
     * Saving hides the text fail notice, and setText re-evaluates submit. The page's minimum
     * character count is applied as the dialog's minimum length.
     */
    private fun showTextInputDialog(initialText: String?) {
        InputTextDialog().apply {
            this.initialText = initialText
            minLength=contentCharMin
            onSaveCallback = { text ->
                this@CommentPhrasesActivity.binding?.includeTextFail?.root?.visibility=View.GONE
                setText(text, true)
            }
        }.show(supportFragmentManager, "InputTextDialog")
    }

    private fun showVoiceInputDialog(filePath: String?) {
        // The voice dialog cannot open while a pick or upload is running, and it is built only in
        // the permission onSuccess callback.
        if(mediaSelecting||imageUploading||voiceUploading)return
        PermissionManager.requestPermissions(this, arrayOf(Manifest.permission.RECORD_AUDIO),object:PermissionManager.PermissionRequestCallBack{
            override fun onAlreadyGranted() {}
            override fun onDenied() {
                showJumpSystemDialogWithDefaults(this@CommentPhrasesActivity,R.string.luying_quanxian_tishi)
            }
            override fun onSuccess() {
                InputVoiceDialog().apply {
                    this.filePath = filePath ?: ""
                    this.recordSeconds = this@CommentPhrasesActivity.voiceDuration
                    // The saved duration waits in pendingVoiceDuration until the upload result
                    // arrives.
                    onSaveListener = { path, duration ->
                        pendingVoiceDuration = duration
                        uploadMedia(2, path)
                    }
                }.show(supportFragmentManager, "InputVoiceDialog")
            }
        })
    }

    /**
     * Shows the remaining whole seconds, truncated. For example, total 15000 ms with 4300 ms
     * played gives 10700 / 1000 = 10, which shows as 10‘’.
     */
    fun updateVoiceLength(playedMs: Int, totalMs: Int) {
        val binding = binding ?: return
        val remainingSeconds = (totalMs - playedMs) / 1000
        binding.tvVoiceLen.text = "${remainingSeconds}‘’"
    }

    /**
     * Remote paths are handed to the view model for download with code 2, and the download
     * observer calls back here with the local file. The player is created once and reused, and
     * completion or error resets the idle state.
     */
    private fun playVoice(path: String) {
        if (path.startsWith("http")) {
            if (TextUtils.isEmpty(path)) return
            viewModel.downloadVoice(2, path)
            return
        }
        val player = audioPlayer ?: AudioPlayer().apply {
            setProgressListener(object : AudioPlayerListener {
                override fun onProgress(playedMs: Int, totalMs: Int) {
                    // Progress may arrive off the main thread, so view updates are posted to
                    // mainHandler.
                    mainHandler.post { updateVoiceLength(playedMs, totalMs) }
                }
            })
            // The playing animation starts only once the player reports it is prepared.
            pendingTask = MediaPlayer.OnPreparedListener { this@CommentPhrasesActivity.binding?.playAnimAV?.playAnimation() }
            setCompletionListener { resetVoicePlayback() }
            // Returning false means the error is not reported as handled.
            setErrorListener { _, _, _ -> resetVoicePlayback(); false }
        }.also { it -> audioPlayer = it }
        player.playUrl(path)
    }

    /**
     * Stops the player, sets the label back to the full length, pauses the animation and marks the
     * idle state. Completion, error and the stop tap all call it.
     */
    fun resetVoicePlayback() {
        val binding = binding ?: return
        audioPlayer?.let { AudioPlayer.stopPlayback(it) }
        // voiceDuration is in seconds, so 12 becomes 12000 ms and the label reads 12‘’.
        updateVoiceLength(0, voiceDuration * 1000)
        binding.playAnimAV.pauseAnimation()
        binding.ivVoiceBg.isSelected = true
    }

    // 上传图片(1)或语音(2)
    private fun uploadMedia(type: Int, path: String?) {
        // With no path, the image case leaves picking state and the voice case drops the pending
        // duration. Submit is then re-evaluated and nothing is uploaded.
        if (path.isNullOrEmpty()) {
            when (type) {
                1 -> {
                    mediaSelecting = false
                    setSubmitEnabled(canSubmit())
                }
                2 -> {
                    pendingVoiceDuration = 0
                    setSubmitEnabled(canSubmit())
                }
            }
            return
        }
        // The uploading flag set here is cleared in the uploadResult observer for the same code.
        when (type) {
            1 -> {
                mediaSelecting = false
                imageUploading = true
                setSubmitEnabled(false)
            }
            2 -> {
                voiceUploading = true
                setSubmitEnabled(false)
            }
        }
        if (uploadingDialog == null) {
            // The dialog cannot be closed by back or by an outside touch, so it stays up until the
            // upload result dismisses it.
            uploadingDialog = BizUploadingDialog(this).apply {
                setCancelable(false)
            }
            uploadingDialog?.setCanceledOnTouchOutside(false)
        }
        uploadingDialog?.show()
        viewModel.uploadFile(type, path)
    }

    //设置语音部分的的展示
    private fun setVoiceSection(hasVoice:Boolean){
        val binding = binding ?: return
        binding.tvAddVoiceHit.visibility =  if(hasVoice)View.GONE else View.VISIBLE
        binding.ivEditVoice.visibility =if(hasVoice)View.VISIBLE else View.GONE
        binding.ivVoiceBg.visibility =  if(hasVoice)View.VISIBLE else View.GONE
        binding.tvVoiceLen.visibility =  if(hasVoice)View.VISIBLE else View.GONE
        binding.tvVoiceLen.text = "$voiceDuration‘’"
        binding.tvVoiceLenPlaceholder.text = "$voiceDuration‘’"
        binding.playAnimAV.visibility =  if(hasVoice)View.VISIBLE else View.GONE
        setSubmitEnabled(canSubmit())
    }

    //设置文本区域展示
    private fun setText(text:String?,hasText:Boolean){
        val binding = binding ?: return
        binding.tvAddTextHit.visibility = if(hasText)View.GONE else View.VISIBLE
        binding.ivEditText.visibility =  if(hasText)View.VISIBLE else View.GONE
        binding.tvTextContent.visibility =  if(hasText)View.VISIBLE else View.GONE
        binding.tvTextContent.text = text
        setSubmitEnabled(canSubmit())
    }

    //设置图片展示
    private fun setImage(url:String?,show:Boolean){
        val binding = binding ?: return
        binding.vInputImage.visibility =  if(show)View.GONE else View.VISIBLE
        binding.ivInputImage.visibility =  if(show)View.GONE else View.VISIBLE
        binding.cardImage.visibility =  if(show)View.VISIBLE else View.GONE
        binding.ivImage.loadWithDefaults(url)
        setSubmitEnabled(canSubmit())
    }

    // 设置提交按钮
    private fun setSubmitEnabled(enabled: Boolean) {
        val binding = binding ?: return
        binding.tvSubmit.isEnabled = enabled
        if (enabled) {
            binding.tvSubmit.setTextColor(getColor(R.color.color_black_151d15))
            binding.tvSubmit.setBackgroundResource(R.drawable.round30_fcf54c_98e744)
        } else {
            binding.tvSubmit.setTextColor(getColor(R.color.color_gray_33505f70_alpha20))
            binding.tvSubmit.setBackgroundResource(R.drawable.round30_aab7c4_alpha20)
        }
    }

    /**
     * Cancels the player's countdown job, resets the underlying MediaPlayer and drops the player.
     * Clearing queued handler messages keeps progress posts from touching views after destroy.
     */
    override fun onDestroy() {
        super.onDestroy()
        audioPlayer?.apply {
            countDownJob?.cancel()
            countDownJob = null
            mediaPlayer.reset()
        }
        audioPlayer = null
        mainHandler.removeCallbacksAndMessages(null)
    }

    /**
     * Overridden to do nothing; the immersion bar setup in initImmersionBar handles the status
     * bar.
     */
    override fun setStatusBarColor(color: Int) = Unit
}
