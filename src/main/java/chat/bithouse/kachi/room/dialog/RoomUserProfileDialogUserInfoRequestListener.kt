/*
 * Fills the room profile dialog from the profile request's result. A null payload is routed to the
 * error toast. Otherwise it stores the user info on the dialog, where the click handlers later
 * read it. It then sets every view from that data: id display, identity fields, follow button,
 * marks, signature, badges, tag list and animated background. Every step needs the dialog's
 * binding, so a result arriving after the views are gone is dropped.
 */
package chat.bithouse.kachi.room.dialog

import android.text.TextUtils
import android.view.View
import chat.bithouse.kachi.R
import chat.bithouse.kachi.biz.base.data.BizInfo
import chat.bithouse.kachi.biz.base.data.user.BizUserInfo
import chat.bithouse.kachi.biz.base.request.SimpleModelRequestListener
import chat.bithouse.kachi.biz.base.utils.BizUtils
import chat.bithouse.kachi.biz.base.utils.StringUtils
import chat.bithouse.kachi.biz.base.utils.ToastUtils
import chat.bithouse.kachi.biz.base.utils.setVisible
import chat.bithouse.kachi.biz.baseui.kt.loadWithDefaults
import chat.bithouse.kachi.biz.baseui.utils.decodeFromURLEntity
import chat.bithouse.kachi.main.my.adapter.UserTagAdapter
import chat.bithouse.kachi.room.view.SVGAEntityCache

/**
 * profile数据请求
 */
class RoomUserProfileDialogUserInfoRequestListener(private val dialog: RoomUserProfileDialog) : SimpleModelRequestListener<BizUserInfo>() {

    override fun onError(code: Int, message: String?, info: BizInfo<*>?) {
        // A null or empty message falls back to the R.string.wangluo_wu_toast text. onData also
        // lands here, with an empty message, when the payload is null.
        ToastUtils.showText(if(TextUtils.isEmpty(message)) StringUtils.getString(R.string.wangluo_wu_toast) else message)
    }

    override fun onData(info: BizInfo<*>) {
        // The cast is nullable, so a missing payload becomes null here. A payload of another type
        // would still throw.
        val userInfo = info.data as BizUserInfo?
        if (userInfo == null) {
            // The empty message makes onError show its fallback text.
            onError(-1, "", null)
        } else{
            // Returning here, before userInfo is stored, leaves the click handlers with the
            // dialog's previous value.
            val binding = dialog.binding ?: return
            // Stored before the views are set because the broker badge below reads
            // dialog.userInfo, not the local value.
            dialog.userInfo = userInfo

            val beautyNo = userInfo.beautyNo
            // A non-blank beautyNo hides the plain id and its icon and shows the nice-number view.
            // Null, empty or blank values do the reverse.
            if (!beautyNo.isNullOrBlank()) {
                binding.tvProfileUid.visibility = View.GONE
                binding.ivIconId.visibility = View.GONE
                binding.niceNumber.setVisible(true)
                binding.niceNumber.setNiceNumber(beautyNo)
            } else {
                binding.tvProfileUid.setVisible(true)
                binding.ivIconId.setVisible(true)
                binding.niceNumber.visibility = View.GONE
            }
            // The plain id text is set even when hidden.
            binding.tvProfileUid.text =  userInfo.huajiao_id.toString()

            // A null nickname shows as empty text, but dialog.nickname receives the raw value,
            // null included.
            userInfo.nickname.let {
                dialog.binding?.let { binding ->
                    binding.tvProfileNickname.text = it.orEmpty()
                    dialog.nickname = it
                }
            }
            dialog.setRemark(userInfo.relationRemark)
            userInfo.avatar.let {
                dialog.binding?.imgProfileAvatar?.loadWithDefaults(it)
            }
            dialog.setAvatarFrame(userInfo.avatarFrame)
            dialog.setSexAndAge(userInfo.gender, userInfo.age)
            // The city label is hidden for a null or empty city and shown with the text otherwise.
            userInfo.city.let {
                dialog.binding?.let { binding ->
                    if (TextUtils.isEmpty(it)) {
                        binding.locationTV.visibility = View.GONE
                    } else {
                        binding.locationTV.visibility = View.VISIBLE
                        binding.locationTV.text = it
                    }
                }
            }
            dialog.updateActionButtons(userInfo.uid)
            val uid = userInfo.uid
            val isMyFollow = userInfo.followed
            dialog.binding?.let {
                // The follow button changes only for other users, hidden when already followed.
                // For the current user its visibility is left untouched.
                if (!TextUtils.equals(BizUtils.getCurrentUid(), uid)) {
                    it.ivAddFollow.visibility = if (isMyFollow) View.GONE else View.VISIBLE
                }
            }
            // The marks row hides only when both astro and timbre_name are empty. Otherwise each
            // label shows on its own; for example, an astro with an empty timbre_name shows just
            // the astro label.
            userInfo.astro.let { astroValue ->
                userInfo.timbre_name.let { voiceValue ->
                    if (TextUtils.isEmpty(astroValue) && TextUtils.isEmpty(voiceValue)) {
                        binding.profileMarksContainer.visibility = View.GONE
                    } else {
                        binding.profileMarksContainer.visibility = View.VISIBLE
                        dialog.binding?.let {
                            it.tvProfileAstro.visibility = if (TextUtils.isEmpty(astroValue)) View.GONE else View.VISIBLE
                            it.tvProfileAstro.text = astroValue
                        }

                        dialog.binding?.let {
                            it.tvProfileVoice.visibility = if (TextUtils.isEmpty(voiceValue)) View.GONE else View.VISIBLE
                            it.tvProfileVoice.text = voiceValue
                        }
                    }
                }
            }

            // The signature is hidden when null or empty; its text is set either way.
            userInfo.signature.let {
                dialog.binding?.let { binding ->
                    binding.tvProfileSign.visibility = if (TextUtils.isEmpty(it)) View.GONE else View.VISIBLE
                    binding.tvProfileSign.text = it
                }
            }

            val charmLevelUrl = userInfo.charmLevelPic
            val wealthLevelUrl = userInfo.wealthLevelPic
            val gender = userInfo.gender
            dialog.binding?.let {binding ->
                // 是否中介
                binding.ivLevelBroker.apply {
                    // brokerLevel 1 and 2 pick their own icons, and any other value, null
                    // included, uses the third. The badge shows only when isBroker() is true.
                    val typeLevelIcon = when(dialog.userInfo?.brokerLevel) {
                        1 -> R.drawable.icon_broker_tong_room
                        2 -> R.drawable.icon_broker_yin_room
                        else -> R.drawable.icon_broker_jin_room
                    }
                    setImageResource(typeLevelIcon)
                    setVisible(dialog.userInfo?.isBroker() ?: false)
                }

                // Only a non-empty gender changes these. With neither a charm nor a wealth level
                // picture, vProfileSex shows; otherwise sexView does. An empty gender leaves both
                // as they were.
                if (!TextUtils.isEmpty(gender)) {
                    if (TextUtils.isEmpty(charmLevelUrl) && TextUtils.isEmpty(wealthLevelUrl)) {
                        binding.sexView.visibility = View.GONE
                        binding.vProfileSex.visibility = View.VISIBLE
                    } else {
                        binding.sexView.visibility = View.VISIBLE
                        binding.vProfileSex.visibility = View.GONE
                    }
                }
            }

            // 设置用户标签
            val userTags = arrayListOf<UserTagAdapter.Item>()

            // 财富等级
            if (!TextUtils.isEmpty(userInfo.wealthLevelPic)) {
                userTags.add(UserTagAdapter.Item.LevelIcon(userInfo.wealthLevelPic.orEmpty(), true))
            }

            // 魅力等级
            if (!TextUtils.isEmpty(userInfo.charmLevelPic)) {
                userTags.add(UserTagAdapter.Item.LevelIcon(userInfo.charmLevelPic.orEmpty(), true))
            }

            // VIP
            if (!TextUtils.isEmpty(userInfo.vipLevelPic)) {
                userTags.add(UserTagAdapter.Item.LevelIcon(userInfo.vipLevelPic.orEmpty(), false))
            }

            // 标签
            userInfo.userTags?.forEach { userTag ->
                userTags.add(UserTagAdapter.Item.UserTag(userTag))
            }

            // Replaces the adapter's items in a fixed order: wealth and charm icons (flag true),
            // the VIP icon (flag false), then each user tag. Empty pictures are skipped, so a
            // charm picture plus two user tags gives three items. Nothing happens if the adapter
            // is null.
            dialog.userTagAdapter?.setList(userTags)

            // new用户
            val showNewUser: Boolean = userInfo.displayNewUserLabel() && userInfo.uid != BizUtils.getCurrentUid()
            dialog.binding?.tvNewTag?.setVisible(showNewUser)

            // A cached SVGA entity for the background plays at once. On a cache miss, the view
            // decodes from the resource, and the callback puts the decoded entity into
            // SVGAEntityCache under the given key.
            userInfo.profileBackground?.resource?.let {
                (SVGAEntityCache.getEntity(it)?.let { videoItem ->
                    binding.perBgSVGAImage.setVideoItem(videoItem)
                    binding.perBgSVGAImage.startAnimation()
                    // Returning Unit makes this let non-null, so the run branch runs only when
                    // getEntity returns null.
                    Unit
                }) ?: run {
                    binding.perBgSVGAImage.decodeFromURLEntity(it) { key, entity -> SVGAEntityCache.putEntity(key, entity) }
                }
            }
            // The background view shows whenever a resource exists, whether it came from the cache
            // or is still decoding.
            binding.perBgSVGAImage.setVisible(userInfo.profileBackground?.resource != null)
        }
    }
}
