/*
 * Runs the profile-edit screen. onCreate inflates the binding, attaches a separate click handler
 * object to each editable row, and sends a user-info request when a uid exists. Handlers and
 * listeners receive the activity and work on its public state: binding, userInfo, pendingPhoto,
 * the photo-wall adapter and the upload bookkeeping. Photo-wall changes go through two stages:
 * uploads are tracked by local path in uploadingPaths, and onPhotoUploadFinished sends the whole
 * pendingWallPhotos batch only once no upload remains and no submission is in flight. Label edits
 * return through onActivityResult under request code 199.
 */
package chat.bithouse.kachi.main.my

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import chat.bithouse.kachi.R
import chat.bithouse.kachi.biz.base.BizBaseActivity
import chat.bithouse.kachi.biz.base.data.BizInfo
import chat.bithouse.kachi.biz.base.data.user.BizUserInfo
import chat.bithouse.kachi.biz.base.data.user.PhotoWallItem
import chat.bithouse.kachi.biz.base.data.user.UserLabelItem
import chat.bithouse.kachi.biz.base.request.SimpleModelRequestListener
import chat.bithouse.kachi.biz.base.utils.BizUtils
import chat.bithouse.kachi.biz.base.utils.IntentUtils
import chat.bithouse.kachi.biz.base.utils.NetworkUtils
import chat.bithouse.kachi.biz.base.utils.StringUtils
import chat.bithouse.kachi.biz.base.utils.ToastUtils
import chat.bithouse.kachi.biz.base.utils.setInvisible
import chat.bithouse.kachi.biz.base.utils.setSingleClickListener
import chat.bithouse.kachi.biz.base.utils.setVisible
import chat.bithouse.kachi.biz.base.utils.showToast
import chat.bithouse.kachi.biz.base.utils.showToastMessage
import chat.bithouse.kachi.biz.baseui.dialog.BizLoadingDialog
import chat.bithouse.kachi.biz.baseui.dialog.BizUploadingDialog
import chat.bithouse.kachi.biz.baseui.kt.loadWithDefaults
import chat.bithouse.kachi.biz.user.request.BizUserInfoRequest
import chat.bithouse.kachi.databinding.ActivityUserEditBinding
import chat.bithouse.kachi.main.my.certification.data.AuthResultState
import chat.bithouse.kachi.main.my.adapter.UserPhotoWallImageAdapter
import chat.bithouse.kachi.main.my.certification.dialog.EditAvatarCerDialog
import chat.bithouse.kachi.main.my.request.PhotoWallAddRequest
import chat.bithouse.kachi.main.my.request.UserLabelUpdateRequest
import chat.bithouse.kachi.main.my.views.UserLabelView
import chat.bithouse.kachi.main.vm.EditAvatarVM
import chat.bithouse.kachi.utils.LocationUtils
import com.gyf.immersionbar.ImmersionBar
import com.galbedex.ScanArgs
import com.galbedex.startScanMediaCompressed
import java.util.Objects
import java.util.concurrent.atomic.AtomicBoolean

class UserEditActivity : BizBaseActivity(){
    companion object {
        @JvmStatic
        fun start(mContext: Context?) {
            // A null context falls back to BizUtils.app, so the screen can be opened without a
            // caller context.
            val context: Context? = if (mContext !== null) mContext else BizUtils.app
            val intent = Intent(context, UserEditActivity::class.java)
            IntentUtils.startIntent(context, intent)
        }

        /**
         * With an EditText, the keyboard is hidden using that view's window token. Without one,
         * the currently focused view is used and its focus is cleared as well. If nothing has
         * focus, nothing happens.
         */
        fun hideKeyboard(activity: Activity, view: EditText?) {
            var view: View? = view
            if (view != null) {
                val inputMethodManager = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                inputMethodManager.hideSoftInputFromWindow(view.windowToken, 0)
            } else {
                val inputMethodManager = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                view = activity.getCurrentFocus()
                if (view != null) {
                    inputMethodManager.hideSoftInputFromWindow(view.windowToken, 0)
                    view.clearFocus()
                }
            }
        }
    }

    lateinit var binding: ActivityUserEditBinding
    /**
     * editAvatar returns at once while this is null, and updateAvatar only reloads the image when
     * it is set.
     */
    var userInfo: BizUserInfo? = null

    /**
     * This is an extra adapter entry that photoCount leaves out. New wall photos are inserted at
     * its position, and it is removed once the count reaches 8.
     */
    var pendingPhoto: PhotoWallItem? = null
    lateinit var loadingAnimation: Animation
    var avatarViewModel: EditAvatarVM? = null

    // 修改姓名弹框
    var modifyNameDialog: ModifyNameDialog? = null
    var modifySignDialog: ModifySignDialog? = null
    var modifyGenderDialog: ModifyGenderDialog? = null
    /**
     * This is set at the start of onDestroy, and the photo-wall request callbacks check it along
     * with isFinishing and isDestroyed.
     */
    var destroyed = false

    val imageAdapterListener: ImageAdapterListener = object : ImageAdapterListener {
        override val activity get() = this@UserEditActivity

        override fun onAddImageClick() {
            // Remaining slots are 8 minus shown photos minus uploads still running. For example, 5
            // shown and 2 uploading leave 1 slot, while 6 shown and 2 uploading leave 0 and show
            // the limit toast instead.
            val number = 8 - photoCount - uploadingPaths.size
            if (number <= 0) {
                ToastUtils.showText(StringUtils.getString(R.string.profile_photo_limited, 8))
                return
            }
            startScanMediaCompressed(this@UserEditActivity, ScanArgs(mediaType = 1, confirmText = Objects.requireNonNull(StringUtils.getString(R.string.media_selected))), true, AddImageCallback(this@UserEditActivity), 8)
        }

    }

    var uploadingDialog: BizUploadingDialog? = null
    var loadingDialog: BizLoadingDialog? = null
    val photoWallAdapter = UserPhotoWallImageAdapter()
    /**
     * Photos wait here until every upload has finished. After a successful reply, only the
     * submitted snapshot is removed from this list.
     */
    val pendingWallPhotos = ArrayList<PhotoWallItem>() // 待发布的照片
    /**
     * Keys are local image paths, and onPhotoUploadFinished removes one key per finished upload.
     */
    val uploadingPaths = HashMap<String, Any>()
    /**
     * This is true from the moment a PhotoWallAddRequest is sent until either callback runs, and
     * it blocks a second submission.
     */
    val isSubmitting = AtomicBoolean(false)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityUserEditBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Scoping the ViewModel to this activity keeps resultLiveData across configuration
        // changes.
        avatarViewModel = ViewModelProvider(this)[EditAvatarVM::class.java]
        val immersionBar = ImmersionBar.with(this, false)
        immersionBar.run {
            transparentBar()
            statusBarDarkFont(true)
            fitsSystemWindows(false)
            init()
        }
        // Because the property is lateinit, reading it before this line throws.
        loadingAnimation = AnimationUtils.loadAnimation(this, R.anim.loading_rotate_anim)

        binding.topBar.setTitle(R.string.profile_edit_title)
        binding.topBar.setBackClickListener { finish() }

        // 头像
        binding.imgMyAvatar.setSingleClickListener(AvatarClickHandler(this))
        binding.editAvatarIV.setSingleClickListener(WallPhotoClickHandler(this))
        binding.editNameLayout.setSingleClickListener(NickEditClickListener(this))
        binding.editSexLayout.setSingleClickListener(GenderEditClickListener(this))
        binding.editSignLayout.setSingleClickListener(SignEditClickListener(this))
        binding.editConstellLayout.setSingleClickListener(BirthdayEditClickListener(this)) // 星座
        binding.editHeightLayout.setSingleClickListener(HeightEditClickListener(this)) // 身高
        binding.editWeightLayout.setSingleClickListener(WeightEditClickListener(this)) // 体重

        binding.imgChooseImages.setSingleClickListener(AddImageClickHandler(this)) // 选择图片
        binding.editLocationLayout.setSingleClickListener(LocationClickHandler(binding, this))

        binding.locationSwitch.setSingleClickListener(LocationSwitchClickHandler(binding, this))

        // The photo wall is laid out as a three-column grid.
        binding.rvPublishImages.layoutManager = GridLayoutManager(this, 3)
        photoWallAdapter.listener = imageAdapterListener
        binding.rvPublishImages.adapter = photoWallAdapter

        binding.ivLabelsAdd.setSingleClickListener(LabelsClickHandler(this))

        // If the uid is empty, no user-info request is sent from here.
        val userId = BizUtils.getUid()
        if (!TextUtils.isEmpty(userId)) {
            val listener = UserInfoRequestListener(this)
            val request = BizUserInfoRequest()
            request.uid = userId
            request.setListener(listener)
            request.execute()
        }

        // Every emitted value is cast to AuthResultState and handed to a new AuthStateHandler.
        avatarViewModel?.resultLiveData?.observe(this) { AuthStateHandler(this)(it as AuthResultState) }
    }

    /**
     * 刷新标签显示
     */
    @JvmName("refreshLabels")
    fun refreshLabels() {
        // The container starts hidden and becomes visible only when a label with a non-empty name
        // is added, which is what drives the empty tip below.
        binding.containerLabels.visibility = View.GONE
        // This only ever switches the container to RTL; it never switches it back.
        if(BizUtils.isRtl()) {
            binding.containerLabels.layoutDirection = View.LAYOUT_DIRECTION_RTL
        }
        binding.containerLabels.removeAllViews()
        userInfo?.labels?.let {
            if(it.isNotEmpty()) {
                val maxCount = 6
                // At most the first 6 labels are considered. If all six have empty names, the
                // empty tip shows even when later labels have names.
                val validLabels = it.subList(0, it.size.coerceAtMost(maxCount))
                validLabels.forEach { label ->
                    if(TextUtils.isEmpty(label.name))
                        return@forEach
                    val labelView = UserLabelView(this, label.name?:"")
                    binding.containerLabels.addView(labelView)
                    binding.containerLabels.setVisible(true)
                }
            }
        }
        binding.tvLabelsEmptyTip.setVisible(binding.containerLabels.visibility == View.GONE)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Results that carry no data are ignored for every request code.
        if(data == null)
            return

        // Code 199 with RESULT_OK carries the chosen labels as the parcelable list
        // "selected_labels". The update request is registered through addHttpEngine.
        if (requestCode == 199 && resultCode == RESULT_OK) {
            val selectedLabels = data.getParcelableArrayListExtra<UserLabelItem>("selected_labels")
            if (selectedLabels != null) {
                val listener = UpdateLabelsListener(this, selectedLabels)
                val request = UserLabelUpdateRequest()
                request.labelItems = selectedLabels
                request.setListener(listener)
                addHttpEngine(request.executeAlt())
            }
        }
    }

    fun dismissLoading() {
        loadingDialog?.dismissDialog()
    }

    override fun onDestroy() {
        this.destroyed = true
        super.onDestroy()
    }

    /**
     * 修改头像
     */
    fun editAvatar() {
        // Review status is checked before verification. A verified user gets the confirmation
        // dialog with the face and avatar URLs, and everyone else goes straight to selectAvatar.
        if(userInfo == null)
            return

        val avatar = userInfo?.avatar
        val authData = userInfo?.authData
        if (userInfo?.isVerifiedReview == true) {
            showToast(R.string.renzhen_shenhe2_toast)
        } else if (userInfo?.isVerified == true) {
            val editAvatarCerDialog = EditAvatarCerDialog()
            val bundle = Bundle()
            bundle.putString("key_face_url", authData)
            bundle.putString("key_avatar_url", avatar)
            editAvatarCerDialog.arguments = bundle
            editAvatarCerDialog.show(supportFragmentManager, "EditAvatarCerDialog")
            // onConfirm is assigned after show, so it must not be needed during the dialog's first
            // display.
            editAvatarCerDialog.onConfirm = CerEditDialogAction(this)
        } else {
            selectAvatar()
        }
    }


    fun selectAvatar() {
        // Without a network, the picker is never opened and a toast is shown instead.
        if (!NetworkUtils.isNetworkAvailable(this)) {
            ToastUtils.showText(StringUtils.getString(R.string.wangluo_wu_toast))
            return
        }
        startScanMediaCompressed(this, ScanArgs(mediaType = 1, confirmText = Objects.requireNonNull(StringUtils.getString(R.string.media_selected))), true, SelectAvatarCallback(this), 10)
    }

    fun showLoading() {
        // The dialog is created on first use and reused on later calls.
        if (loadingDialog == null) {
            loadingDialog = BizLoadingDialog(this)
        }
        loadingDialog?.showDialog()
    }

    val photoCount: Int
        get() = if (photoWallAdapter.containsItem(pendingPhoto)) {
            photoWallAdapter.itemCount - 1
        } else {
            photoWallAdapter.itemCount
        }

    override fun onResume() {
        super.onResume()
        // Permission is checked again on every resume, so returning from the system settings
        // updates which of the icon or the arrow is shown.
        if(LocationUtils.hasLocationPermission(this)) {
            binding.editLocationIv.visibility = View.VISIBLE
            binding.editLocationArrow.setInvisible(true)
        } else {
            binding.editLocationIv.setInvisible(true)
            binding.editLocationArrow.visibility = View.VISIBLE
        }
    }

    /**
     * Each finished upload removes its path. Only the last one, arriving while nothing is being
     * submitted, triggers the batch request. For example, with 3 uploads the first two calls
     * return at the check below.
     */
    fun onPhotoUploadFinished(photoWallItem: PhotoWallItem?) {
        if (photoWallItem == null) {
            return
        }
        val localImagePath = photoWallItem.localImagePath
        uploadingPaths.remove(localImagePath)
        if (uploadingPaths.isNotEmpty() || isSubmitting.get()) {
            return
        }
        val wallItemSubmits = ArrayList<PhotoWallItem>()
        // If no photos are pending, the loading dialog is dismissed and no request is sent.
        if (pendingWallPhotos.size <= 0) {
            dismissLoading()
            return
        }
        // A copy is submitted so that photos added while the request runs stay pending after
        // removeAll.
        wallItemSubmits.addAll(pendingWallPhotos)

        val listener = object : SimpleModelRequestListener<ArrayList<PhotoWallItem>>() {
            override fun onError(code: Int, message: String, info: BizInfo<*>) {
                // Once the activity is gone, both callbacks return without touching any state.
                if (isFinishing || isDestroyed||destroyed) return
                isSubmitting.set(false)
                showToastMessage(message)
                dismissLoading()
            }

            override fun onData(info: BizInfo<*>) {
                if (isFinishing || isDestroyed||destroyed) return
                val adapter = photoWallAdapter
                isSubmitting.set(false)
                val errMsg = info.errmsg
                // A non-empty errmsg is shown in place of the success toast, but the pending
                // photos are still cleared.
                if (!TextUtils.isEmpty(errMsg)) {
                    errMsg?.let{ showToastMessage(it) }
                } else {
                    showToast(R.string.modify_succeed)
                }
                dismissLoading()
                pendingWallPhotos.removeAll(wallItemSubmits)
                try {
                    @Suppress("UNCHECKED_CAST")
                    val photoWallResult: List<PhotoWallItem?> = info.data as ArrayList<PhotoWallItem?>? ?: return
                    for (item in photoWallResult) {
                        if(item == null)
                            continue
                        var pendingPhotoIdx = -1

                        if (adapter.items != null && pendingPhoto != null) {
                            pendingPhotoIdx = adapter.items!!.indexOf(pendingPhoto)
                        }

                        // Without pendingPhoto in the list, each item is appended and pendingPhoto
                        // is then added at the end. Otherwise each item is inserted at
                        // pendingPhoto's index, which keeps pendingPhoto after the new photos.
                        if (pendingPhotoIdx == -1) {
                            adapter.addItem(item)
                        } else if (adapter.items != null) {
                            adapter.items!!.add(pendingPhotoIdx, item)
                            adapter.notifyDataSetChanged()
                        }

                        if (!adapter.containsItem(pendingPhoto)) {
                            adapter.addItem(pendingPhoto)
                        }
                    }
                    // pendingPhoto is dropped once 8 real photos are present, matching the limit
                    // used in onAddImageClick.
                    if (adapter.containsItem(pendingPhoto) && photoCount >= 8) {
                        adapter.removeItem(pendingPhoto)
                    }
                    binding.imgChooseImages.visibility = View.GONE
                } catch (e: Exception) {
                }
            }
        }

        val request = PhotoWallAddRequest()
        request.photoWallItems = wallItemSubmits
        request.setListener(listener)
        addHttpEngine(request.executeAlt())
        showLoading()
        // The flag is set after the request is started and the loading dialog is shown.
        isSubmitting.set(true)
    }

    fun updateAvatar(url: String?) {
        // The toast appears even when userInfo is null, but then nothing is updated.
        ToastUtils.showById(R.string.touxiang_xiugai_tongguo)
        userInfo?.let{
            it.avatar = url
            loadWithDefaults(binding.imgMyAvatar, userInfo?.avatar)
        }
    }

    fun updateSign(intro: String?) {
        // Null or empty text shows the default signature in gray, and any other text is shown in a
        // darker color.
        if(TextUtils.isEmpty(intro)) {
            binding.editSignView.setText(R.string.gexing_qianming_moreng)
            binding.editSignView.setTextColor(BizUtils.app.getColor(R.color.color_gray_919da7))
        } else {
            binding.editSignView.text = intro
            binding.editSignView.setTextColor(BizUtils.app.getColor(R.color.color_black_505f70))
        }
    }
}
