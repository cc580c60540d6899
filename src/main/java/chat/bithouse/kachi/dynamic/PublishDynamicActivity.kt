/*
 * Lets the user compose a post from text, up to nine images or one video, plus topic tags and
 * comment settings. onCreate wires the views and observers, then asks PublishDyVM for a publish
 * check. The first check result completes checkDeferred, which onClickSelect awaits before it
 * opens the media picker. Each picked image is compressed and handed to OssUploadManager, and it
 * is tracked in uploadingImages until UploadImageFailureHandler removes it on failure. A video
 * post is passed to MainActivity's MainVM and the screen closes at once, while an image or text
 * post goes through PublishDyVM and waits for publishResultLive.
 */
package chat.bithouse.kachi.dynamic

import android.app.Activity
import android.graphics.Rect
import android.os.Bundle
import android.text.TextUtils
import android.view.MotionEvent
import android.view.View
import android.view.ViewTreeObserver
import android.view.Window
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import chat.bithouse.kachi.R
import chat.bithouse.kachi.biz.base.BizBaseActivity
import chat.bithouse.kachi.biz.base.data.dynamic.DynamicBean
import chat.bithouse.kachi.biz.base.data.dynamic.DynamicResourceBean
import chat.bithouse.kachi.biz.base.data.dynamic.Topic
import chat.bithouse.kachi.biz.base.integration.GlobalModel
import chat.bithouse.kachi.biz.base.jump.arouter.RouterConfig
import chat.bithouse.kachi.biz.base.request.retrofit.vm.LogUploadVM
import chat.bithouse.kachi.biz.base.request.retrofit.vm.TrackParams
import chat.bithouse.kachi.biz.base.utils.BizUtils
import chat.bithouse.kachi.biz.base.utils.GalleryUtils
import chat.bithouse.kachi.biz.base.utils.StringUtils
import chat.bithouse.kachi.biz.base.utils.ToastUtils
import chat.bithouse.kachi.biz.base.utils.setSingleClickListener
import chat.bithouse.kachi.biz.base.utils.showToastMessage
import chat.bithouse.kachi.biz.baseui.SimpleTextWatcher
import chat.bithouse.kachi.biz.baseui.dialog.BizLoadingDialog
import chat.bithouse.kachi.biz.baseui.dialog.BottomActionDialog
import chat.bithouse.kachi.biz.baseui.dialog.BottomActionDialogBuilder
import chat.bithouse.kachi.biz.baseui.dialog.SimpleBottomActionOnClickListener
import chat.bithouse.kachi.biz.baseui.dialog.bean.BottomActionBean
import chat.bithouse.kachi.biz.baseui.dialog.verification.VerificationDialog
import chat.bithouse.kachi.biz.baseui.kt.loadWithDefaults
import chat.bithouse.kachi.biz.updownload.OssUploadManager
import chat.bithouse.kachi.databinding.ActivityPublishDynamicBinding
import chat.bithouse.kachi.dynamic.adapter.PublishDynamicImageAdapter
import chat.bithouse.kachi.dynamic.bean.DynamicCheckBean
import chat.bithouse.kachi.dynamic.bean.DynamicPublishImageBean
import chat.bithouse.kachi.dynamic.event.VideoPublishEvent
import chat.bithouse.kachi.dynamic.manager.DynamicImageUploadListener
import chat.bithouse.kachi.dynamic.manager.DynamicImageUploadManager
import chat.bithouse.kachi.dynamic.vm.PublishDyVM
import chat.bithouse.kachi.dynamic.vm.VideoAnalyzeState
import chat.bithouse.kachi.lib.analyze.EventAgentWrapper
import chat.bithouse.kachi.lib.log.Zlog
import chat.bithouse.kachi.lib.utils.Utils
import chat.bithouse.kachi.lib.utils.storage.PreferenceHelper
import chat.bithouse.kachi.main.MainActivity
import chat.bithouse.kachi.main.vm.MainVM
import chat.bithouse.kachi.topic.dialog.DynamicTopicsDialog
import com.blankj.utilcode.util.ActivityUtils
import com.gyf.immersionbar.ImmersionBar
import com.galbedex.ScanArgs
import com.galbedex.SelectCallback
import com.galbedex.bean.MediaBean
import com.galbedex.startScanMediaCompressed
import com.galbedex.widget.RLoadingDialog
import com.shuyu.textutillib.listener.OnEditTextUtilJumpListener
import com.shuyu.textutillib.model.TopicModel
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.launch
import java.io.File
import java.util.ArrayList
import java.util.Locale
import java.util.Objects
import java.util.concurrent.atomic.AtomicBoolean

/**
 * 发布动态
 */
class PublishDynamicActivity : BizBaseActivity() {

    /**
     * Inflated in onCreate; every member that touches views assumes onCreate has already run.
     */
    lateinit var binding: ActivityPublishDynamicBinding
    /**
     * The video fields below are filled from a successful video analysis and read when the video
     * post is built; the 1x1 defaults keep width and height non-zero before that.
     */
    private var videoCover = ""
    private var videoUrl = ""
    private var videoWidth = 1
    private var videoHeight = 1
    private var videoDuration: Long = 0

    /**
     * Created on first use and scoped to this activity through ViewModelProvider.
     */
    private val viewModel by lazy { ViewModelProvider(this).get(PublishDyVM::class.java) }
    /**
     * Origin of the post, read in onCreate from the intent extra key_source_dynamic_post with 3 as
     * the fallback, and passed to both publish paths.
     */
    private var source = 3

    //图片适配器
    val imageAdapter = PublishDynamicImageAdapter()

    //正在上传的图片列表
    val uploadingImages: MutableMap<String, DynamicPublishImageBean> = HashMap()

    //添加图片的bean
    var addImageBean: DynamicPublishImageBean? = null

    // 审核动态信息的回调
    private val checkDeferred = CompletableDeferred<DynamicCheckBean>()

    /**
     * Counts real images only, because the adapter's list holds the add tile while it is present;
     * with the tile plus three images itemCount is 4 and this returns 3.
     */
    private fun getImageCount(): Int {
        val count = imageAdapter.itemCount
        return if (imageAdapter.containsItem(addImageBean)) count - 1 else count
    }

    private fun getPublishText(): String {
        // Returns an empty string when the field has no text, so callers never handle null.
        return binding.editPublishText.text?.toString() ?: ""
    }

    private fun resetImageList() {
        // Replaces the whole grid with a fresh add tile and drops any images shown; addImageBean
        // is renewed each time so that getImageCount and the publish step strip the current tile.
        val data = mutableListOf<DynamicPublishImageBean>()
        addImageBean = DynamicPublishImageBean().apply { isAdd = true }
        data.add(addImageBean!!)
        imageAdapter.setData(data)
    }

    /**
     * Set only if a MainActivity is still in the activity stack; the video publish path uses it to
     * hand the post over.
     */
    var mainVM: MainVM? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPublishDynamicBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Looks up a live MainActivity and gets the MainVM scoped to that activity, so both
        // screens work on the same model.
        ActivityUtils.getActivityList().filterIsInstance<MainActivity>().firstOrNull()?.let {
            mainVM = ViewModelProvider(it).get(MainVM::class.java)
        }

        ImmersionBar.with(this, false).run {
            transparentBar()
            statusBarDarkFont(true)
            init()
        }
        EventAgentWrapper.track("dynamic_post_expo")
        EventAgentWrapper.track("post_edit_expo")

        // A missing intent or a missing extra both fall back to 3.
        source = intent?.getIntExtra("key_source_dynamic_post", 3) ?: 3
        binding.topBar.setBackImageResource(R.drawable.icon_publish_close)
        binding.btnPublish.setSingleClickListener {
            // The button is disabled at once so a second tap cannot start another publish;
            // publishResultLive turns it back on.
            Utils.hideKeyboard(binding.editPublishText)
            binding.btnPublish.isEnabled = false
            // The switch value is saved only here, at publish time, and becomes the default the
            // next time this screen opens.
            PreferenceHelper.putBoolean("dynamic_comment_enable", binding.commentSwitch.isChecked)
            Zlog.write("Dynamic", "publishDynamic====> isVideo = ${binding.cardVideo.isVisible}")
            //视频
            if (binding.cardVideo.isVisible) {
                Zlog.write("Dynamic", "publishDynamic mainVm = ${mainVM}")
                // If no MainActivity was found, mainVM is null, this block is skipped, and the
                // screen still closes below.
                mainVM?.run {
                    val event = VideoPublishEvent(
                        videoCover,
                        videoUrl,
                        videoDuration,
                        getPublishText(),
                        videoWidth,
                        videoHeight,
                        source,
                    )
                    Zlog.write("Dynamic", "publishVideoDynamic event = ${event}")
                    // Setting popupEvent hands the video post to MainVM; this screen does not
                    // upload the video itself and only passes on cover, URL, duration, text, size
                    // and source.
                    popupEvent.value = event
                }
                finish()
                return@setSingleClickListener
            }

            //图片
            if (!publishing.get()) {
                // publishing stays true until publishResultLive reports, so clicks made while a
                // request is open fall through.
                val text = getPublishText()
                val images = arrayListOf<DynamicPublishImageBean>()
                if (getImageCount() >= 1) {
                    // Copies the adapter's list and then removes the add tile, leaving only image
                    // beans; with no images the list stays empty and a text-only post is sent.
                    images.addAll((imageAdapter.items ?: ArrayList<DynamicPublishImageBean>()) as MutableList<DynamicPublishImageBean>)
                    addImageBean?.run {
                        images.remove(this)
                    }
                }
                showLoadingDialog()
                publishing.set(true)
                // Topics found in the text are sent as one comma-separated id string, and a
                // missing id becomes an empty entry; for example, ids 12 and 40 give "12,40".
                viewModel.publishDynamic(source, text, images,
                    binding.editPublishText.realTopicList.joinToString(",") { it.topicId.orEmpty() })
            }
        }

        binding.editPublishText.addTextChangedListener(textWatcher)
        // Typing "#" opens the topics (topic/list); the one tapped goes into the text.
        binding.editPublishText.setEditTextAtUtilJumpListener(object : OnEditTextUtilJumpListener {
            // Mentions are ignored; only the topic trigger is handled.
            override fun notifyAt() {
            }

            override fun notifyTopic() {
                DynamicTopicsDialog.newInstance().apply {
                    listener = object : DynamicTopicsDialog.DynamicTopicDialogListener {
                        override fun onTopicSelected(item: Topic) {
                            // The qualified receiver is needed because inside apply `this` is the
                            // dialog.
                            this@PublishDynamicActivity.binding.editPublishText.resolveTopicResult(TopicModel(item.name, item.id))
                            dismiss()
                        }
                    }
                }.show(supportFragmentManager, DynamicTopicsDialog.TAG)
            }
        })
        binding.editPublishText.run {
            // 当子view的touch事件被重新切回父组件处理时，记录子view手指的滑动方向
            val lastTouchY = floatArrayOf(0.0f)

            // 自身是可以滚动的，子view是可以滚动的
            // 子view可以滚动到尽头 顶或者底部  tag:顶部
            // 条件1：手指向下滑动
            // 条件2：系统判定子可以向上滚动

            // tag:底部
            // 条件1：手指向上滑动
            // 条件2：系统判定子可以继续向下滚动

            shouldRequestTouchIn = { event ->
                when (event.actionMasked) {
                    MotionEvent.ACTION_DOWN -> {
                        lastTouchY[0] = event.y
                        // When a touch starts, the field keeps the gesture if it can scroll in
                        // either direction at all.
                        this.canScrollVertically(-1) || this.canScrollVertically(1)
                    }
                    MotionEvent.ACTION_MOVE -> {
                        // 向下滑动时（y轴比之前大），希望父View拦截时传false
                        this.canScrollVertically(if (event.y > lastTouchY[0]) -1 else 1).also {
                            // Updated on every move, so direction is judged between consecutive
                            // events and not from the touch start.
                            lastTouchY[0] = event.y
                        }
                    }
                    MotionEvent.ACTION_UP -> {
                        false
                    }
                    else -> {
                        false
                    }
                }
            }
        }
        // Uses three columns, and nested scrolling is off so the grid does not take part in the
        // surrounding layout's nested scrolling.
        binding.rvPublishImages.layoutManager = GridLayoutManager(binding.rvPublishImages.context, 3)
        binding.rvPublishImages.isNestedScrollingEnabled = false
        // imageAdapterListener is a property initialised when the activity is constructed, so it
        // already exists here even though it is declared further down; the same holds for
        // textWatcher, publishing and layoutListener.
        imageAdapter.listener = imageAdapterListener
        binding.rvPublishImages.adapter = imageAdapter

        // A stored value of 1 marks the second option (ivAction2Check) as selected, and any other
        // value marks the first; tvPermission1 writes 0 and tvPermission2 writes 1.
        val permission = PreferenceHelper.getInt("dynamic_comment_permission", 1)
        val enable = PreferenceHelper.getBoolean("dynamic_comment_enable", true)
        binding.commentSwitch.isChecked = enable
        binding.tvCommentText.text = StringUtils.getString(R.string.comment_allow_post)
        // The visibility options show only while comments are allowed, and the switch listener
        // below keeps them in step after start-up.
        if (enable) {
            binding.clCommentVisibility.visibility = View.VISIBLE
            if (permission == 1) {
                binding.ivAction2Check.setImageResource(R.drawable.icon_dynamic_permission_select)
                binding.ivAction1Check.setImageResource(R.drawable.icon_dynamic_permission_unselect)
            } else {
                binding.ivAction2Check.setImageResource(R.drawable.icon_dynamic_permission_unselect)
                binding.ivAction1Check.setImageResource(R.drawable.icon_dynamic_permission_select)
            }
        } else {
            binding.clCommentVisibility.visibility = View.GONE
        }


        binding.commentSwitch.setOnCheckedChangeListener { _, isChecked ->
            binding.clCommentVisibility.visibility = if (isChecked) View.VISIBLE else View.GONE
        }
        // In right-to-left locales the option labels, and later the text field, are forced to RTL
        // direction.
        if (BizUtils.isRtl()) {
            binding.tvPermission1.textDirection = View.TEXT_DIRECTION_RTL
            binding.tvPermission2.textDirection = View.TEXT_DIRECTION_RTL
        }

        binding.tvPermission1.setSingleClickListener {
            binding.ivAction2Check.setImageResource(R.drawable.icon_dynamic_permission_unselect)
            binding.ivAction1Check.setImageResource(R.drawable.icon_dynamic_permission_select)
            PreferenceHelper.putInt(0, "dynamic_comment_permission")
        }

        binding.tvPermission2.setSingleClickListener {
            binding.ivAction2Check.setImageResource(R.drawable.icon_dynamic_permission_select)
            binding.ivAction1Check.setImageResource(R.drawable.icon_dynamic_permission_unselect)
            PreferenceHelper.putInt(1, "dynamic_comment_permission")
        }

        // Seeds the grid with the add tile; it must run before refreshPublishButton so that
        // getImageCount sees only the tile and returns 0.
        resetImageList()
        // The window is handed to the listener before it is registered, so the first callback can
        // already read it.
        layoutListener.window = window
        window.decorView.viewTreeObserver.addOnGlobalLayoutListener(layoutListener)
        refreshPublishButton()
        // Focus goes to the text field on open; the delayed block only logs the field's padding
        // values half a second later.
        binding.editPublishText.requestFocus()
        binding.editPublishText.postDelayed({
            Zlog.write("Dynamic", "edittext compoundPaddingTop====> ${binding.editPublishText.compoundPaddingTop}")
            Zlog.write("Dynamic", "edittext extendedPaddingTop====> ${binding.editPublishText.extendedPaddingTop}")
            Zlog.write("Dynamic", "edittext totalPaddingTop====> ${binding.editPublishText.totalPaddingTop}")
            Zlog.write("Dynamic", "edittext extendedPaddingBottom====> ${binding.editPublishText.extendedPaddingBottom}")
            Zlog.write("Dynamic", "edittext compoundPaddingBottom====> ${binding.editPublishText.compoundPaddingBottom}")
        }, 500)
        viewModel.run {
            // Analysis starts after a video is picked in onClickSelect. On success the grid is
            // hidden and the video card shown, and the publish click checks that card's visibility
            // to choose the video path.
            videoAnalyzeStateLive.observe(this@PublishDynamicActivity) {
                when (it) {
                    is VideoAnalyzeState.Success -> {
                        videoCover = it.path.orEmpty()
                        videoUrl = it.thumbnail.orEmpty()
                        videoDuration = it.duration
                        videoWidth = it.width
                        videoHeight = it.height
                        // INVISIBLE keeps the grid's layout space while it is hidden.
                        binding.rvPublishImages.visibility = View.INVISIBLE
                        binding.cardVideo.visibility = View.VISIBLE
                        binding.ivVideoCover.loadWithDefaults(it.path)
                        val duration = it.duration
                        // The duration is split into hours, minutes and seconds: 45 gives 00:45,
                        // 75 gives 01:15 and 3725 gives 01:02:05, while zero or negative gives
                        // 00:00.
                        binding.tvVideoTime.text = when {
                            duration <= 0 -> "00:00"
                            duration < 60 -> String.format(
                                Locale.getDefault(), "00:%02d", duration % 60
                            )

                            duration < 3600 -> String.format(
                                Locale.getDefault(), "%02d:%02d", duration / 60, duration % 60
                            )

                            else -> String.format(
                                Locale.getDefault(),
                                "%02d:%02d:%02d",
                                duration / 3600,
                                (duration % 3600) / 60,
                                duration % 60
                            )
                        }
                        refreshPublishButton()
                        binding.ivPlayVideo.setSingleClickListener {
                            // Builds a preview post that holds only this video and opens it in the
                            // media detail screen at index 0.
                            RouterConfig.Dynamic.openMediaDetails(DynamicBean().apply {
                                this.isPreView = true
                                this.contentType = "5"
                                this.resource = arrayListOf(DynamicResourceBean().apply {
                                    this.type = "video"
                                    this.cover = videoCover
                                    this.url = videoUrl
                                })
                            }, 0)
                        }
                        // Cancelling only swaps the views back and keeps the video fields, but
                        // with the card hidden the next publish click takes the image path.
                        binding.ivCancelVideo.setSingleClickListener {
                            binding.rvPublishImages.visibility = View.VISIBLE
                            binding.cardVideo.visibility = View.GONE
                            refreshPublishButton()
                        }
                    }

                    is VideoAnalyzeState.Fail -> {
                        showToastMessage(it.message)
                    }

                    else -> {

                    }
                }
            }
            // Runs for both outcomes, so the publish guard and the button are released before
            // success or failure is handled.
            publishResultLive.observe(this@PublishDynamicActivity) {
                publishing.set(false)
                binding.btnPublish.isEnabled = true
                it.onSuccess {
                    var message = it
                    // An empty or whitespace-only server message is replaced by the default
                    // success text.
                    if (message.isBlank()) {
                        message = StringUtils.getString(R.string.dynamic_publish_success)
                    }
                    ToastUtils.showText(message)
                    loadingDialog?.dismissLoading()
                    // RESULT_OK tells the caller that a post was published before the screen
                    // closes.
                    setResult(Activity.RESULT_OK)
                    finish()
                }
                it.onFailure {
                    loadingDialog?.dismissLoading()
                    showToastMessage(it.message ?: StringUtils.getString(R.string.dongtai_fabu_shibai2))
                }
            }

            //审核动态信息回调
            checkStateLive.observe(this@PublishDynamicActivity) {
                // complete takes only the first value and ignores later emissions, so
                // onClickSelect always sees the first check result.
                checkDeferred.complete(it)
            }

        }
        if (BizUtils.isRtl()) {
            binding.editPublishText.textDirection = View.TEXT_DIRECTION_RTL
        }

        //进入审核动态接口
        viewModel.checkDyCreate()
    }

    /**
     * 监听输入框变化，禁用/启用发布按钮
     */
    private val textWatcher = object : SimpleTextWatcher() {
        // Every text change re-evaluates the button, so clearing the text with no images and no
        // video disables it.
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            refreshPublishButton()
        }
    }

    /**
     * The button is enabled when the video card is visible, the text is not empty or at least one
     * image is in the grid; empty text with only the add tile gives a disabled button. Images
     * still uploading and not yet in the adapter do not count.
     */
    fun refreshPublishButton() {
        val text = getPublishText()
        val noImgs = getImageCount() < 1
        val enable = (binding.cardVideo.isVisible || (text.isNotEmpty() || !noImgs))
        binding.btnPublish.isEnabled = enable
        binding.btnPublish.setBackgroundResource(if (enable) R.drawable.bt_confirm_enable else R.drawable.bt_confirm_unenable)
        binding.btnPublish.setTextColor(
            if (enable) getColor(R.color.color_black_151d15)
            else getColor(R.color.color_black_505f70_alpha20)
        )
    }


    /**
     * 动态发布图片
     */
    private val publishing = AtomicBoolean(false)

    /**
     * 全局布局监听器
     */
    private val layoutListener = GlobalLayoutListener()

    /**
     * Hides the keyboard on every close path, including the closes after a video post and after a
     * successful publish.
     */
    override fun finish() {
        super.finish()
        Utils.hideKeyboard(binding.editPublishText)
    }

    /**
     * Shared by the publish path and by image uploads; UploadImageFailureHandler dismisses it once
     * no uploads remain.
     */
    var loadingDialog: BizLoadingDialog? = null
    private fun showLoadingDialog() {
        // Created once and reused; the back key can cancel it, but a tap outside cannot.
        if (loadingDialog == null) {
            loadingDialog = BizLoadingDialog(this)
            loadingDialog?.let {
                it.setCancelable(true)
                it.setCanceledOnTouchOutside(false)
            }
        }
        loadingDialog?.showLoading()
    }

    /**
     * 相册回调的处理
     */
    suspend fun onClickSelect(type: Int) {
        // A blocking spinner shows while waiting; if the check result has already arrived, await
        // returns at once.
        RLoadingDialog.show(this, true)
        val checkBean = checkDeferred.await()
        RLoadingDialog.cancel()
        // The general check gates both choices. For video a second check on checkBean.video
        // follows, and a missing video result counts as status 1 with an empty message, which
        // blocks the picker.
        handleCheckResult(checkBean.status, checkBean.errMsg) {
            if (type == 1) {//选择视频
                handleCheckResult(
                    checkBean.video?.status ?: 1, checkBean.video?.errMsg ?: ""
                ) {
                    // Allows a single video of at most 1024*1024*200 bytes, which is 200 MiB.
                    startScanMediaCompressed(
                        this, ScanArgs(
                            maxSelectedCount = 1,
                            confirmText = getString(R.string.media_selected),
                            mediaType = 2,
                            maxSize = 1024 * 1024 * 200L
                        ), false, object : SelectCallback {
                            override fun onStarted() {

                            }

                            override fun onError(error: Throwable) {

                            }

                            override fun onSelectChanged(
                                data: ArrayList<MediaBean>, original: Boolean
                            ) {
                                // Only the first picked path is used, and resetImageList clears
                                // any images before analysis, so a post holds either images or a
                                // video.
                                if (data.isNotEmpty()) {
                                    val path = data.getOrNull(0)?.path ?: ""
                                    if (path.isNotBlank()) {
                                        resetImageList()
                                        viewModel.analyzeVideoCover(path)
                                    }
                                }
                            }

                        }
                    )
                }
            } else {
                // Nine is the cap across shown and still-uploading images; for example, 4 in the
                // grid and 2 uploading leave room for 3 more.
                val count = 9 - getImageCount() - uploadingImages.size
                if (count <= 0) {
                    ToastUtils.showText(StringUtils.getString(R.string.dynamic_images_limited))
                } else {
                    startScanMediaCompressed(
                        this,
                        ScanArgs(
                            maxSelectedCount = count, confirmText = Objects.requireNonNull(
                                getString(R.string.media_selected)
                            )
                        ),
                        true,
                        object : SelectCallback {
                            override fun onStarted() {
                            }

                            override fun onError(error: Throwable) {
                                showToastMessage(getString(R.string.touxiang_jpg_toast))
                                val trackParams = TrackParams(
                                    "CropError", "CropError:", error.message
                                )
                                GlobalModel.getViewModel(LogUploadVM::class.java).upLoadLog(trackParams)
                            }

                            override fun onSelectChanged(data: ArrayList<MediaBean>, original: Boolean) {
                                // Each picked file gets its own upload manager and is keyed by its
                                // compressed path in uploadingImages, so picking the same path
                                // twice overwrites the earlier entry.
                                for (mediaBean in data) {
                                    val uploadBean = GalleryUtils.compressForUpload(mediaBean.path)
                                    val ossPath = uploadBean.url
                                    // Files whose compression yields no path are skipped without a
                                    // message.
                                    if (ossPath != null && (!TextUtils.isEmpty(ossPath))) {
                                        val bean = DynamicPublishImageBean()
                                        bean.localImagePath = ossPath
                                        bean.width = (uploadBean.kind).toInt()
                                        bean.height = (uploadBean.size)
                                        uploadingImages[ossPath] = bean

                                        //初始化上传监听器
                                        val manager = DynamicImageUploadManager()
                                        // On failure the handler removes the entry again and
                                        // dismisses the loading dialog once nothing is left
                                        // uploading.
                                        manager.uploadCallback = UploadImageFailureHandler(this@PublishDynamicActivity)
                                        manager.publishImage = bean
                                        val localImagePath = bean.localImagePath
                                        if (localImagePath != null && !TextUtils.isEmpty(localImagePath)) {
                                            val file = File(localImagePath)
                                            // A missing path, or one that is not a regular file,
                                            // goes straight to the failure handler instead of the
                                            // uploader.
                                            if (file.exists() && file.isFile) {
                                                OssUploadManager.instance.uploadOssImage(
                                                    file, DynamicImageUploadListener(manager)
                                                )
                                            } else {
                                                manager.uploadCallback
                                                    ?.showError(
                                                        manager, StringUtils.getString(R.string.file_not_exist)
                                                    )
                                            }
                                        } else {
                                            manager.uploadCallback?.showError(
                                                manager, StringUtils.getString(R.string.image_address_empty)
                                            )
                                        }

                                    }
                                }
                                // The loading dialog covers the running uploads, and an empty
                                // selection shows nothing.
                                if (data.isNotEmpty()) showLoadingDialog()
                            }

                        }
                    )
                }
            }
        }
    }

    private val imageAdapterListener = object : ImageAdapterListener(this) {
        // Offers two actions whose type values go to onClickSelect: 2 for images and 1 for a
        // video.
        override fun onAddClick() {
            val activity = this@PublishDynamicActivity
            val builder = BottomActionDialogBuilder(activity)
            //添加图片
            val imageLabel = StringUtils.getString(R.string.dongtai_fabu_tupian)
            builder.addAction(
                2,
                BizUtils.app.getColor(R.color.color_gray_505f70),
                R.drawable.ic_bottom_action_image,
                imageLabel
            )
            //添加视频
            val videoLabel = StringUtils.getString(R.string.dongtai_fabu_shiping)
            builder.addAction(
                1,
                BizUtils.app.getColor(R.color.color_gray_505f70),
                R.drawable.ic_bottom_action_video,
                videoLabel,
            )
            builder.clickListener = object : SimpleBottomActionOnClickListener() {
                override fun onItemClick(actionBean: BottomActionBean?, dialog: BottomActionDialog?) {
                    actionBean?.run {
                        val value = actionType
                        // Launched in lifecycleScope because onClickSelect suspends on the check
                        // result; the job is cancelled if the activity is destroyed while it
                        // waits.
                        activity.lifecycleScope.launch {
                            activity.onClickSelect(value)
                        }
                        // The sheet is dismissed right away, without waiting for the launched
                        // work.
                        dialog?.dismissAllowingStateLoss()
                    }
                }
            }
            builder.show()
        }
    }

    /**
     * Status 1 shows the message and stops, 2 shows the verification dialog and stops, and any
     * other value runs onPass.
     */
    private fun handleCheckResult(type: Int, message: String, onPass: () -> Unit) {
        when (type) {
            //不通过
            1 -> showToastMessage(message)
            //弹框提示
            2 -> {
                val mVVM = VerificationDialog()
                mVVM.content = StringUtils.getString(R.string.dongtai_renzhen_wenan)
                mVVM.expFrom = "5"
                mVVM.show(supportFragmentManager, "VerificationDialog")
            }
            //允许通过
            else -> {
                onPass()
            }
        }
    }

    /**
     * 全局布局监听，获取窗口可见区域
     */
    private inner class GlobalLayoutListener : ViewTreeObserver.OnGlobalLayoutListener {

        var window: Window? = null
        /**
         * Reads the window's visible frame on each layout pass; every call is null-safe, so
         * nothing happens while window is null.
         */
        override fun onGlobalLayout() {
            val r = Rect()
            window?.decorView?.getWindowVisibleDisplayFrame(r)
            window?.windowManager?.defaultDisplay?.height
        }
    }

    /** The image grid's link back to this screen; the add tile asks for images or a video. */
    open class ImageAdapterListener(val activity: PublishDynamicActivity) {
        /**
         * Does nothing by default; the activity's own instance overrides it.
         */
        open fun onAddClick() {}
    }
}
