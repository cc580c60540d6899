package unnamed

import android.content.Intent
import android.net.Uri
import android.os.VibrationEffect
import android.os.Vibrator
import android.provider.Settings
import android.text.TextUtils
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import chat.bithouse.kachi.R
import chat.bithouse.kachi.biz.base.jump.RoomJumpBuilder
import chat.bithouse.kachi.biz.base.jump.arouter.RouterConfig
import chat.bithouse.kachi.biz.base.utils.BizUtils
import chat.bithouse.kachi.biz.base.utils.IntentUtils
import chat.bithouse.kachi.biz.base.utils.ToastUtils
import chat.bithouse.kachi.biz.base.utils.VibrateHelper
import chat.bithouse.kachi.biz.feed.data.LiveFeed
import chat.bithouse.kachi.biz.gift.adapter.BizGiftAdapter1
import chat.bithouse.kachi.databinding.ActivityDynamicDetailsBinding
import chat.bithouse.kachi.dynamic.DynamicFragment
import chat.bithouse.kachi.dynamic.DynamicMediaActivity
import chat.bithouse.kachi.dynamic.view.CommentInputView
import chat.bithouse.kachi.h5.BizH5Activity
import chat.bithouse.kachi.intimacy.IntimateHelpActivity
import chat.bithouse.kachi.intimacy.IntimateSpaceActivity
import chat.bithouse.kachi.lib.analyze.EventAgentWrapper
import chat.bithouse.kachi.main.discover.dialog.SendHiFailDialog
import chat.bithouse.kachi.main.party.fragment.PartySubFragment
import chat.bithouse.kachi.my.ChatSettingActivity
import chat.bithouse.kachi.my.ChatSwitchActivity
import chat.bithouse.kachi.my.PrivateChatActivity
import chat.bithouse.kachi.my.PrivatePriceActivity
import chat.bithouse.kachi.my.SettingActivity
import chat.bithouse.kachi.room.RoomOfflineActivity
import chat.bithouse.kachi.room.dialog.RoomMoreDialog
import chat.bithouse.kachi.room.report.ReportFragment
import chat.bithouse.kachi.room.report.ReportFragmentSelectScreenshots2
import chat.bithouse.kachi.room.view.RoomComboView
import chat.bithouse.kachi.room.view.RoomTagView
import com.blankj.utilcode.util.KeyboardUtils
import com.chad.library.adapter.base.module.BaseLoadMoreModule
import com.facebook.FacebookButtonBase
import com.facebook.login.DeviceAuthDialog
import com.facebook.login.widget.ToolTipPopup
import com.faceunity.ui.control.FaceBeautyControlView
import com.faceunity.ui.control.MakeupControlView
import com.king.zxing.CaptureActivity
import com.galbedex.ScanArgs
import com.galbedex.ScanFragmentMedia
import com.galbedex.ScanFragmentMediaShoot11
import com.galbedex.list.MediaAdapter
import com.galbedex.openMediaScan
import com.galbedex.permission.PermissionManager
import com.shuyu.textutillib.RichEditText

/**
 * Click listener shared by many screens; [kind] selects the action run against [target].
 */
class ClickDispatcher : View.OnClickListener {

    /**
     * Selects the branch run in onClick. Any value without its own branch falls through to the
     * LiveFeed room jump at the end.
     */
    val kind:Byte
    val target:Any?

    /*
     * Constructor
     */
    constructor(target:Any?, kind:Byte) : super() {
        this.kind = kind
        this.target = target
    }

    /**
     * Always uses kind 25. The ScanFragmentMedia argument is not stored; only the layout is kept,
     * and its context opens the settings screen.
     */
    constructor(target: ScanFragmentMedia, base: ConstraintLayout) : this(base, 25)

    override fun onClick(v: View?) {
        when (kind.toInt()) {
            25 -> {
                val dialog = target as ConstraintLayout
                val context = dialog.context
                try {
                    Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
                        data = Uri.fromParts("package",context.packageName, null)
                        // FLAG_ACTIVITY_NEW_TASK lets startActivity succeed even when the view's
                        // context is not an Activity.
                        flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    }.run {
                        context.startActivity(this)
                    }
                } catch (e: Exception) {
                    // failing to open the app settings screen is ignored
                }
            }
            15 -> {
                val adapter = target as MediaAdapter
                // Returns without doing anything when the adapter has no ScanFragmentMedia
                // controller or the fragment has no activity.
                val controller = adapter.scanController as ScanFragmentMedia? ?:return
                val activity = controller.activity ?:return
                PermissionManager.requestMediaPermissionCamera(
                        activity,
                        ScanFragmentMediaShoot11(activity, controller),
                        controller.getString(R.string.media_permission_camera_for_album_tips),
                        controller.getString(R.string.media_permission_camera_deny_tips),
                        listOf("android.permission.CAMERA"))
            }
            18 -> {
                val activity = target as PrivatePriceActivity
                activity.onBackPressed()
            }
            6 -> {
                val commentInputView = target as CommentInputView
                with(commentInputView.binding){
                    KeyboardUtils.a(contentET)
                    contentET.clearFocus()
                    root.visibility = View.GONE
                }
            }
            8 -> {
                val binding = target as ActivityDynamicDetailsBinding
                binding.bottomView.onClicked()
            }
            22 -> {
                val roomMore = target as RoomMoreDialog
                roomMore.dismissAllowingStateLoss()
            }
            24 -> {
                val tagView = target as RoomTagView
                // A null roomTag counts as unchecked.
                val checked = tagView.roomTag?.isChecked == true
                // At most 3 tags may be checked. Checking a new one while more than 2 are selected
                // only shows a toast. Unchecking is always allowed, and a missing listener counts
                // as 0 selected.
                if(!checked && (tagView.listener?.selectedCount() ?: 0) > 2) {
                    ToastUtils.show(R.string.room_tags_max_3_limit)
                    return
                }
                // Order is toggle, then notify the listener, then redraw from the new state.
                tagView.roomTag?.isChecked = !checked
                tagView.listener?.onCheckedChanged(tagView.roomTag)
                tagView.refreshState()
            }
            2 -> {
                val h5 = target as BizH5Activity
                h5.finish()
            }
            4 -> {
                val setting = target as ChatSettingActivity
                setting.onBackPressed()
            }
            5 -> {
                val setting = target as ChatSwitchActivity
                setting.onBackPressed()
            }
            17 -> {
                val activity = target as PrivateChatActivity
                activity.onBackPressed()
            }
            3 -> {
                val activity = target as CaptureActivity
                val scan = activity.e
                if (scan != null) {
                    val camera = scan.f
                    // torch state 1 means the torch is on
                    val flash = camera != null && (camera.c.q.b.c().e() as Int) == 1
                    val scan2 = activity.e
                    val enable = !flash
                    val camera2 = scan2.f
                    // The camera is switched only when this check passes, but the button's
                    // selected state below is set to the new value either way.
                    if (camera2 != null && camera2.c.q.b.i()) {
                        scan2.f.c.p.g(enable)
                    }
                    activity.d?.isSelected = enable
                }
            }
            23 -> {
                val activity = target as RoomOfflineActivity
                activity.finish()
            }
            14 -> {
                val activity = target as MakeupControlView
                MakeupControlView.d(activity)
                throw NullPointerException()
            }
            11 -> {
                val fun_beauty = target as FaceBeautyControlView
                FaceBeautyControlView.g(fun_beauty)
            }
            26 -> {
                val sendHiFailDialog = target as SendHiFailDialog
                sendHiFailDialog.dismiss()
            }
            12 -> {
                val detailsFragment = target as FacebookButtonBase
                FacebookButtonBase.a(detailsFragment, v)
            }
            27 -> {
                val detailsFragment = target as SettingActivity
                detailsFragment.onBackPressed()
            }
            10 -> {
                val detailsFragment = target as DynamicMediaActivity
                detailsFragment.close(false)
            }
            19 -> {
                val roomMore = target as ReportFragment
                val vm = roomMore.viewModel ?:return
                // A null list counts as 0. Up to 3 screenshots in total, so with 1 already chosen
                // the picker allows 2 more.
                val selected = vm.screenshotsView.value?.size ?:0
                val canSelect = 3 - selected
                if(canSelect <= 0)return
                // The picker is not opened while a submit is in progress.
                if(vm.submitting.value == true)return
                roomMore.binding?.root?.apply { KeyboardUtils.a(this) }
                val context = roomMore.context ?:return
                val selectedTitle = roomMore.getString(R.string.media_selected)
                openMediaScan(
                    context ,
                    ScanArgs(false, canSelect, selectedTitle, false, false, 1, 0L, false) ,
                    null,
                    ReportFragmentSelectScreenshots2(roomMore ,vm) ,
                    14
                )
            }
            20 -> {
                val editText = target as RichEditText
                var isModifySelection = false
                if (!TextUtils.isEmpty(editText.text)) {
                    // A caret inside or at either edge of a mention is moved to the mention's end.
                    // For "@ann hi" with name "@ann", a caret at 2 goes to 4. A caret at 0 is left
                    // alone.
                    var position = editText.selectionStart
                    if (position > 0) {
                        var topIndex = 0
                        if (editText.nameList != null) {
                            // Each search starts after the previous match, so repeated names pair
                            // with successive occurrences in list order. After a miss, topIndex is
                            // -1, and indexOf treats a negative start as 0.
                            for (model in editText.nameList) {
                                topIndex = editText.text.toString().indexOf(model.a, topIndex)
                                if (topIndex == -1) continue
                                if (position >= topIndex
                                        && position <= topIndex + model.a.length) {
                                    editText.setSelection(topIndex + model.a.length)
                                    isModifySelection = true
                                }
                                topIndex += model.a.length
                            }
                        }
                        // Topics are checked only when no mention moved the caret, searching again
                        // from the start.
                        topIndex = 0
                        if(!isModifySelection && editText.topicList != null) {
                            for(model in editText.topicList) {
                                topIndex = editText.text.toString().indexOf(model.a, topIndex)
                                if (topIndex == -1) continue
                                if (position >= topIndex
                                        && position <= topIndex + model.a.length) {
                                    editText.setSelection(topIndex + model.a.length)
                                }
                                topIndex += model.a.length
                            }
                        }
                    }
                }
            }
            21 -> {
                val roomMore = target as RoomComboView
                // The count goes up and is redrawn on every click, even when there are no params
                // and nothing is sent.
                roomMore.comboCount++
                roomMore.refreshComboCount()
                val params = roomMore.sendGiftParams
                if (params != null) {
                    roomMore.onComboSend.invoke(params, roomMore.comboCount)
                }
            }
            9 -> {
                val propertyDialog = target as DynamicFragment
                RouterConfig.Dynamic.launch(propertyDialog.activity ,
                    101,1)
            }
            13 -> {
                val intimateSpaceActivity = target as IntimateSpaceActivity
                val intent = Intent(intimateSpaceActivity, IntimateHelpActivity::class.java)
                IntentUtils.startActivity(intimateSpaceActivity, intent)
            }
            7 -> {
                val authDialog = target as DeviceAuthDialog
                DeviceAuthDialog.D(authDialog, v)
            }
            16 -> {
                val partyFragment = target as PartySubFragment
                partyFragment.clickCallback?.invoke()
            }
            1 -> {
                val holder = target as BizGiftAdapter1.Holder
                val vH = holder
                // Stops if the holder is no longer bound to a BizGiftAdapter1 or has no adapter
                // position.
                val idx = (vH.bindingAdapter as? BizGiftAdapter1) ?:return
                val pos = vH.bindingAdapterPosition.takeIf { it != RecyclerView.NO_POSITION } ?:return
                // Adapter positions include header rows, so the headers are subtracted. getOrNull
                // drops taps on headers and out-of-range rows.
                val item = idx.data.getOrNull(pos - idx.headerLayoutCount) ?:return
                // Wealth and intimacy levels are refreshed before the lock checks below. userLevel
                // is passed back unchanged.
                idx.updateLevels(idx.userLevel, BizUtils.getWealthLevel() , BizUtils.getIntimacyLevel())
                // Analytics value: "2" locked, "3" experiment, "1" otherwise. The lock check wins
                // over experiment.
                val clickName = when {
                    item.checkIsLock(idx.userLevel, idx.wealthLevel, idx.intimacyLevel) -> "2"
                    item.checkIsExperiment() -> "3"
                    else -> "1"
                }
                EventAgentWrapper.onEvent("gift_panel_gift_click", Pair("gifts_id", item.giftid ?: ""), Pair("click_name", clickName))
                val prop = item.property
                val isRepeat = prop?.isRepeatGift == true
                val isEmoticon = prop?.isEmoticonGift == true
                prop?.isSmallGift
                val isEffect = prop?.isEffectGift == true
                // True when this item is already the selected gift.
                val locked = idx.isSelected(item)
                // An unlocked experiment gift is only selected and handed to the fragment. No
                // combo or animation applies.
                if(item.checkIsExperiment() && !item.checkIsLock(idx.userLevel, idx.wealthLevel, idx.intimacyLevel)){
                    // Selection key is giftid, or id when giftid is null or empty.
                    idx.setSelectedGiftId(item.giftid?.takeIf { it.isNotEmpty() } ?: item.id)
                    idx.callback?.fragment?.selectGift(item)
                } else {
                    item.needShowAnim = false
                    // Combo path: tapping the already-selected repeat gift with combo enabled,
                    // when the gift is neither emoticon nor effect.
                    if (!isEmoticon && isRepeat && locked && idx.comboEnabled && !isEffect) {
                        val comboView = idx.callback?.fragment?.binding?.giftItemCombo
                        // combo button shown: count up and send the gift again
                        if(comboView != null && comboView.visibility == View.VISIBLE) {
                            val liveId = idx.idCounter
                            if (idx.isSelected(item)) {
                                val isRepeatItem = item.property?.isRepeatGift?: false
                                item.property?.isSmallGift
                                // The counter skips 1. From 0, the first tap yields 2, so a combo
                                // send always reports at least 2.
                                var count = liveId.incrementAndGet()
                                if (count == 1) {
                                    count = liveId.incrementAndGet()
                                }
                                val giftFrag = idx.callback?.fragment
                                // Sends only while the host reports combo active. The counter has
                                // advanced either way.
                                if (isRepeatItem && giftFrag != null
                                    && giftFrag.findHost()?.isComboActive() == true
                                ) {
                                    giftFrag.findHost()
                                        ?.onGiftSendWithCount(giftFrag.pageKey, item, count)
                                    giftFrag.binding?.giftItemCombo?.setComboNumber(count)
                                    // VibrateHelper and its Vibrator are created on first use and
                                    // cached on the fragment for later taps.
                                    var helper = giftFrag.vibrateHelper
                                    if (helper == null) {
                                        helper = VibrateHelper()
                                        giftFrag.vibrateHelper = helper
                                    }
                                    val activity = giftFrag.activity
                                    if (activity != null) {
                                        var vibrator = helper.vibrator
                                        if (vibrator == null) {
                                            vibrator = activity.getSystemService("vibrator") as Vibrator?
                                            helper.vibrator = vibrator
                                        }
                                        // 40 ms one-shot at amplitude 100 on the 1–255 scale.
                                        vibrator?.vibrate(VibrationEffect.createOneShot(40L, 100))
                                    }
                                }
                            }
                            // Runs whenever the combo view is visible, even if nothing was sent.
                            // The return skips bind below.
                            idx.callback?.execute()
                            return
                        }
                        // Combo view hidden: an already-selected, unlocked gift triggers execute
                        // before being bound again.
                        if (locked && !item.checkIsLock(idx.userLevel, idx.wealthLevel, idx.intimacyLevel)) {
                            idx.callback?.execute()
                        }
                        idx.callback?.bind(item, vH.itemView)
                    } else {
                        // Any other tap clears the old selection before this gift's id is set, so
                        // only this gift stays selected.
                        idx.resetSelection()
                        item.needShowAnim = true
                        idx.callback?.bind(item, vH.itemView)
                        idx.setSelectedGiftId(item.giftid?.takeIf { it.isNotEmpty() } ?: item.id)
                    }
                }
            }
            0 -> {
                val model = target as BaseLoadMoreModule
                BaseLoadMoreModule.b(model, v)
            }
            28 -> {
                val detailsFragment = target as ToolTipPopup
                ToolTipPopup.a(detailsFragment, v)
            }
            else -> {
                // The target may be null. A null or empty liveid does nothing. Otherwise the jump
                // is tagged with this screen as its source.
                val feed = target as LiveFeed?
                if (!TextUtils.isEmpty(feed?.liveid)) {
                    val builder = RoomJumpBuilder.create(feed?.liveid)
                    builder.from = "moment_topic_detail"
                    builder.jump()
                }
            }
        }
    }

}
