package chat.bithouse.kachi.main.my

import android.text.TextUtils
import chat.bithouse.kachi.R
import chat.bithouse.kachi.biz.base.data.BizInfo
import chat.bithouse.kachi.biz.base.data.user.BizUserInfo
import chat.bithouse.kachi.biz.base.data.user.PhotoWallItem
import chat.bithouse.kachi.biz.base.request.SimpleModelRequestListener
import chat.bithouse.kachi.biz.base.utils.setVisible
import chat.bithouse.kachi.biz.baseui.kt.loadWithDefaults
import chat.bithouse.kachi.biz.user.BizUser

/**
 * Fills the edit screen from the fetched user info.
 */
class UserInfoRequestListener(private val activity: UserEditActivity) : SimpleModelRequestListener<BizUserInfo>() {
    override fun onError(errorCode: Int, errorMessage: String, info: BizInfo?) {

    }

    override fun onData(data: BizInfo<BizUserInfo>) {
        val userInfo = data.data

        // A null payload leaves both the cache and the screen unchanged.
        if (userInfo == null) {
            return
        }
        BizUser.getInstance().saveUserInfo(userInfo)
        activity.userInfo = userInfo
        activity.binding.editNameView.setText(userInfo.nickname)
        // Reads activity.userInfo, assigned just above. A null age shows 20.
        activity.binding.editConstellView.setText(
            (activity.userInfo?.age ?: 20L).toString()
        )

        // A height of zero or less shows an empty field rather than "0 cm".
        activity.binding.editHeightView.text =
            "${userInfo.height} cm".takeIf { userInfo.height > 0 }.orEmpty()

        activity.binding.editWeightView.text =
            "${userInfo.weight} kg".takeIf { userInfo.weight > 0 }.orEmpty()

        // Only "M" and "F" map to a gender. Empty or any other value shows not set.
        if (TextUtils.isEmpty(userInfo.gender)) {
            activity.binding.editSexView.setText(R.string.not_set_yet)
        } else if (TextUtils.equals(userInfo.gender, "M")) {
            activity.binding.editSexView.setText(R.string.zhuce_xingbie_nan)
        } else if (TextUtils.equals(userInfo.gender, "F")) {
            activity.binding.editSexView.setText(R.string.zhuce_xingbie_nv)
        } else {
            activity.binding.editSexView.setText(R.string.not_set_yet)
        }

        activity.binding.imgMyAvatar.loadWithDefaults(userInfo.avatar)

        activity.binding.editLocationView.text = userInfo.city
        // Checked only when locationSwitch equals 1.
        activity.binding.locationSwitch.isChecked = userInfo?.let { it.locationSwitch == 1 } ?: false

        val sign = userInfo.signature
        // A null signature keeps whatever sign text is already shown.
        if (sign != null) {
            activity.updateSign(sign)
        }

        val photoWall = ArrayList<PhotoWallItem>()
        activity.photoWallAdapter.apply {
            // Every load replaces pendingPhoto with a fresh add placeholder.
            activity.pendingPhoto = PhotoWallItem().apply {
                isAdd = true
            }

            userInfo.photo_wall?.let {
                photoWall.addAll(it)
            }

            setData(photoWall)
            // With no photos, imgChooseImages is shown instead of the placeholder. For example, 3
            // photos give 4 cells, while 8 give 8.
            activity.binding.imgChooseImages.setVisible(photoWall.isEmpty())
            // The "add" placeholder is only shown while the wall has room left
            if (!photoWall.isEmpty() && photoWall.size < 8) {
                addItem(activity.pendingPhoto)
            }
        }


        activity.refreshLabels()

    }



}
