/*
 * Routes a user-info response to the screen that built the listener. Each constructor fixes which
 * of the three targets is non-null, and onData passes the payload to the matching bind method. The
 * my page and edit paths skip a null payload and save the user into BizUser's cache, while the
 * profile path always runs. By default uid is the signed-in user's, and subclasses may override
 * it.
 */
package chat.bithouse.kachi.main.my

import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import androidx.core.view.isGone
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import chat.bithouse.kachi.R
import chat.bithouse.kachi.biz.base.data.BizInfo
import chat.bithouse.kachi.biz.base.data.user.BizUserInfo
import chat.bithouse.kachi.biz.base.data.user.PhotoWallItem
import chat.bithouse.kachi.biz.base.request.SimpleModelRequestListener
import chat.bithouse.kachi.biz.base.utils.BizUtils
import chat.bithouse.kachi.biz.base.utils.StringUtils
import chat.bithouse.kachi.biz.base.utils.dpToPxInt
import chat.bithouse.kachi.biz.base.utils.setSingleClickListener
import chat.bithouse.kachi.biz.base.utils.setVisible
import chat.bithouse.kachi.biz.base.utils.visible
import chat.bithouse.kachi.biz.baseui.kt.getLargeResizedUrl
import chat.bithouse.kachi.biz.baseui.kt.getMediumResizedUrl
import chat.bithouse.kachi.biz.baseui.kt.loadWithDefaults
import chat.bithouse.kachi.biz.baseui.utils.decodeFromURL
import chat.bithouse.kachi.biz.baseui.widget.main.SexView
import chat.bithouse.kachi.biz.baseui.widget.tabstrip.MainTabStripItem
import chat.bithouse.kachi.biz.user.BizUser
import chat.bithouse.kachi.main.my.adapter.UserTagAdapter
import chat.bithouse.kachi.manager.VehicleManager
import coil.load
import com.tencent.qcloud.tuicore.util.ScreenUtil
import java.util.Objects
import unnamed.UserActionClickListener

/**
 * 回调: fills the screen that asked for the user info, the my page, the edit page or a profile
 * page. Errors leave every screen as it is.
 */
open class UserInfoRequestListener private constructor(
    private val fragment: MyFragment?,
    private val editActivity: UserEditActivity?,
    private val detailActivity: UserDetailActivity?
) : SimpleModelRequestListener<BizUserInfo>() {

    /**
     * Each public constructor sets exactly one target, so one listener binds one screen.
     */
    constructor(fragment: MyFragment) : this(fragment, null, null)

    constructor(activity: UserEditActivity) : this(null, activity, null)

    constructor(activity: UserDetailActivity) : this(null, null, activity)

    /** The uid asked for: the signed-in user's unless overridden. */
    open val uid: String get() = BizUtils.getUid()

    override fun onData(info: BizInfo<*>?) {
        // A non-null payload of another type makes this cast throw instead of giving null.
        val userInfo = info?.data as BizUserInfo?
        fragment?.let { if (userInfo != null) bindMine(it, userInfo) }
        // A null payload leaves both the cache and the edit screen unchanged.
        editActivity?.let { if (userInfo != null) bindEdit(it, userInfo) }
        // This runs even with a null payload. bindDetail then clears the userInfo of the activity
        // and of the info tab, and skips the header.
        detailActivity?.let { bindDetail(it, userInfo) }
    }

    /**
     * Both avatar views get the same medium-size URL. The cache is saved last, so an exception
     * while binding skips the save.
     */
    private fun bindMine(fragment: MyFragment, userInfo: BizUserInfo) {
        fragment.bindUserInfo(userInfo)
        val imgUrl = userInfo.avatar
        fragment.binding.imgMyAvatar.loadWithDefaults(imgUrl.getMediumResizedUrl())
        fragment.binding.ivAvatarMin.loadWithDefaults(imgUrl.getMediumResizedUrl())
        BizUser.getInstance().saveUserInfo(userInfo)
    }

    /**
     * Unlike bindMine, this saves to the cache before touching any view.
     */
    private fun bindEdit(activity: UserEditActivity, userInfo: BizUserInfo) {
        BizUser.getInstance().saveUserInfo(userInfo)
        activity.userInfo = userInfo
        activity.binding.editNameView.setText(userInfo.nickname)
        // Age is read back from the userInfo that was just assigned, so a null age shows "20".
        activity.binding.editConstellView.setText(
            (activity.userInfo?.age ?: 20L).toString()
        )

        // A height of 175 shows "175 cm", while 0 or less leaves the field empty. Weight works the
        // same way with "kg".
        activity.binding.editHeightView.text =
            "${userInfo.height} cm".takeIf { userInfo.height > 0 }.orEmpty()

        activity.binding.editWeightView.text =
            "${userInfo.weight} kg".takeIf { userInfo.weight > 0 }.orEmpty()

        // Only "M" and "F" map to a gender text. An empty, null or any other value shows the
        // not-set text.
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
        // The switch is on only when locationSwitch equals 1.
        activity.binding.locationSwitch.isChecked = userInfo?.let { it.locationSwitch == 1 } ?: false

        val sign = userInfo.signature
        // A null signature leaves the sign view as it was.
        if (sign != null) {
            activity.updateSign(sign)
        }

        val photoWall = ArrayList<PhotoWallItem?>()
        activity.photoWallAdapter.apply {
            // pendingPhoto is replaced with a fresh add marker on every bind.
            activity.pendingPhoto = PhotoWallItem().apply {
                isAdd = true
            }

            userInfo.photo_wall?.let {
                photoWall.addAll(it)
            }

            setData(photoWall)
            // The separate choose-images view stands in for the wall only while the wall is empty.
            activity.binding.imgChooseImages.setVisible(photoWall.isEmpty())
            // The "add" placeholder is only shown while the wall has room left
            if (!photoWall.isEmpty() && photoWall.size < 8) {
                // For example, 3 photos get the marker added, while 8 or more photos, or none, do
                // not.
                addItem(activity.pendingPhoto)
            }
        }


        // Labels are refreshed last, after activity.userInfo has been replaced.
        activity.refreshLabels()
    }

    /**
     * Refreshes the profile page and its info tab. The activity's userInfo is replaced first, so
     * the fragment and the header below all read this response, even when it is null.
     */
    private fun bindDetail(activity: UserDetailActivity, userInfo: BizUserInfo?) {
        activity.userInfo = userInfo
        activity.userInfoFragment?.let { fragment ->
            fragment.userInfo = userInfo
            // Before the fragment's view is made, binding throws: the fragment fills itself from
            // userInfo when its view is made. The exception is caught so that refreshLabels and the
            // header update below still run.
            try {
                fragment.bindInfo()
            } catch (e: Exception) {
            }
            fragment.refreshLabels()
        }
        // Everything below runs only for a non-null response; a null response leaves the header as
        // it was.
        activity.userInfo?.let { info ->
            activity.binding.avatarIV.loadWithDefaults(activity.userInfo?.avatar?.let { getMediumResizedUrl(it) })
            // Each SVGA layer is decoded only when its resource exists, and its view is hidden
            // otherwise. So a layer from an earlier bind is hidden when the new response has none.
            info.avatarFrame?.resource?.let {
                activity.binding.mSVGAImage.decodeFromURL(it, autoPlay = true)
            }
            activity.binding.mSVGAImage.visible(info.avatarFrame?.resource != null)

            info.profileBackground?.resource?.let {
                activity.binding.perBgSVGAImage.decodeFromURL(it, autoPlay = true)
            }
            activity.binding.perBgSVGAImage.visible(info.profileBackground?.resource != null)

            // A non-empty flag is prefixed with no separator, so flag "X" and nickname "Ann" give
            // "XAnn".
            val nickname = if (TextUtils.isEmpty(info.nationalFlag)) {
                info.nickname
            } else {
                "${info.nationalFlag}${info.nickname}"
            }
            activity.binding.tvMyNickname.text = nickname
            activity.binding.remarkTV.text = "( ${info.relationRemark} )"
            // The remark text is always set; only its visibility depends on the remark being
            // non-blank.
            activity.binding.remarkTV.visible(info.relationRemark?.isNotBlank() ?: false)
            activity.binding.locationTV.text = info.city
            activity.binding.locationTV.visible(info.city.isNotEmpty())
            activity.binding.tvUid.text = StringUtils.getString(R.string.main_tab_my_uid, info.huajiao_id)
            // A non-blank beautyNo replaces the plain uid and its icon with the nice-number view;
            // otherwise the plain uid is shown and the nice number is hidden.
            if (!info.beautyNo.isNullOrBlank()) {
                activity.binding.tvUid.isGone = true
                activity.binding.idIV.isGone = true
                activity.binding.niceNumber.visible(true)
                activity.binding.niceNumber.setNiceNumber(info.beautyNo)
            } else {
                activity.binding.tvUid.visible(true)
                activity.binding.idIV.visible(true)
                activity.binding.niceNumber.isGone = true
            }
            // Any gender other than "F", including null or empty, is shown as male.
            activity.binding.sexView.setSex(if (info.gender == "F") SexView.Sex.Female else SexView.Sex.Male)
            activity.binding.sexView.setAge(info.age.toString())

            activity.binding.ivLevelBroker.visible(info.isBroker())
            activity.binding.ivLevelBroker.setImageResource(
                when (info.brokerLevel) {
                    1 -> R.drawable.icon_broker_tong
                    2 -> R.drawable.icon_broker_yin
                    else -> R.drawable.icon_broker_jin
                }
            )

            // Tags are ordered wealth, charm, vip, then user tags. The flag is true for the wealth
            // and charm icons and false for vip.
            val tags = arrayListOf<UserTagAdapter.Item>()
            if (!TextUtils.isEmpty(info.wealthLevelPic)) {
                tags.add(UserTagAdapter.Item.LevelIcon(info.wealthLevelPic ?: "", true))
            }
            if (!TextUtils.isEmpty(info.charmLevelPic)) {
                tags.add(UserTagAdapter.Item.LevelIcon(info.charmLevelPic ?: "", true))
            }
            if (!TextUtils.isEmpty(info.vipLevelPic)) {
                tags.add(UserTagAdapter.Item.LevelIcon(info.vipLevelPic ?: "", false))
            }
            // A null entry in userTags throws through requireNonNull.
            info.userTags?.forEach { item ->
                tags.add(UserTagAdapter.Item.UserTag(Objects.requireNonNull(item)!!))
            }
            activity.tagAdapter?.setList(tags)

            // There are three cases. On your own profile, both the single button and the action
            // bar are gone. When the other user's gender matches the signed-in user's, only the
            // single button shows, and the action bar stays laid out but invisible. Otherwise the
            // action bar shows.
            if (!activity.isSelfProfile()) {
                if (info.gender == BizUtils.getUserGender()){
                    activity.binding.ivOneBtn.visibility = View.VISIBLE
                    activity.binding.bottomActionsContainer.visibility = View.INVISIBLE
                }else{
                    activity.binding.ivOneBtn.visibility = View.GONE
                    activity.binding.bottomActionsContainer.visibility = View.VISIBLE
                }
            } else {
                activity.binding.ivOneBtn.visibility = View.GONE
                activity.binding.bottomActionsContainer.visibility = View.GONE
            }
            activity.binding.bottomContainer.visibility = View.VISIBLE


            activity.binding.onlineIV.visible(info.isOnline())
            activity.binding.ivVerified.visible(info.isVerified())
            // The sex badge needs both isSexVerified and checkAuthState; its icon follows isMale.
            activity.binding.ivSexVerified.visible(info.isSexVerified() && info.checkAuthState())
            activity.binding.ivSexVerified.setImageResource(if (activity.userInfo?.isMale() == true) R.drawable.ic_sex_cer_success_m else R.drawable.ic_sex_cer_success_f)

            activity.updateFollowButton(info.followed)

            // 图墙
            val photoWall = arrayListOf<String>()
            // The avatar leads the gallery unless info is hidden. Each wall photo follows, and a
            // photo with no image adds an empty string.
            if (activity.userInfo?.isHideInfo() == false) {
                photoWall.add(getLargeResizedUrl(activity.userInfo?.avatar) ?: "")
            }
            activity.userInfo?.photo_wall?.forEach {
                photoWall.add(it.image?.let { image -> getLargeResizedUrl(image) } ?: "")
            }
            activity.binding.vpPhoto.visible(photoWall.isNotEmpty())
            activity.binding.vpPhoto.setScaleType(ImageView.ScaleType.CENTER_CROP)
            activity.binding.vpPhoto.setDotDrawableId(R.drawable.bg_user_details_dot)
            // For example, a 1080 px wide screen at 3 px per dp gives 1080 - 900 + 36 = 216 px.
            activity.binding.vpPhoto.setDotMarginBottom(ScreenUtil.getScreenWidth(activity) - dpToPxInt(300) + dpToPxInt(12))
            // An empty gallery keeps its earlier data, but it is hidden above.
            if (photoWall.isNotEmpty()) {
                activity.binding.vpPhoto.setData(photoWall)
            }
            activity.binding.tvPhotoUpload.setSingleClickListener(PhotoWallClickListener(activity))

            //坐骑动画
            activity.binding.userVehicleIV.visible(activity.userInfo?.ride?.resource != null)
            activity.binding.userVehicleArrowIV.visible(activity.userInfo?.ride != null && activity.userInfo?.ride?.resource != null)
            activity.userInfo?.ride?.let { ride ->
                activity.binding.userVehicleIV.load(ride.icon)
                // hasLoaded lets the ride animation play only on the first bind that has a ride;
                // later responses only reload the icon.
                if (!activity.hasLoaded) {
                    activity.hasLoaded = true
                    VehicleManager.playAnim(activity, activity.binding.vehicleFL , ride.resourceInfo)
                }
            }
            if (info.isHideInfo()) {
                activity.binding.sexView.isGone = true
            } else {
                activity.binding.sexView.isVisible = true
            }
            // The lock shows only on the signed-in user's own profile when profileInfoHide is 1.
            // The type check skips a first tab that is missing or of another kind.
            if (info.uid == BizUtils.getUid() && info.profileInfoHide  ==1) {
                val tabItem = activity.binding.mTabLayout.mTabStrip.getChildAt(0)
                if (tabItem is MainTabStripItem) {
                    tabItem.setLockVisible(true)
                }
            }

            // A live user whose info is not hidden gets the animated live avatar in place of the
            // plain one, which keeps its space while invisible. A click hands info and 0 to
            // UserActionClickListener.
            if (info.isInLive() && !info.isHideInfo()) {
                activity.binding.avatarIV.isInvisible = true
                activity.binding.ivLiving.loadAvatar(info.avatar)
                activity.binding.ivLiving.setBorder(2,2)
                activity.binding.ivLiving.setScaleAnim(true,1.35f)
                activity.binding.ivLiving.visibility =  View.VISIBLE
                activity.binding.avatarIV.isInvisible= true
                activity.binding.animLiving.visibility = View.VISIBLE
                activity.binding.ivLiving.setOnClickListener(UserActionClickListener(info, 0.toByte()))
            } else {
                activity.binding.avatarIV.visibility =  View.VISIBLE
                activity.binding.ivLiving.visibility = View.GONE
                activity.binding.animLiving.visibility = View.GONE
            }
        }

        // This runs even for a null response: hidden info then counts as false.
        activity.userDynamicFragment?.showDynamics(activity.userInfo?.isHideInfo()?:false)
    }
}
