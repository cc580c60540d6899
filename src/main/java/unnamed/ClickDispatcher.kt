/*
 * Turns one View.OnClickListener into many click handlers. Each instance fixes a kind code and a
 * target object when it is built, and onClick switches on the code, casts the target to the type
 * that code expects and runs one action on it. Most codes go back, finish or dismiss a screen or
 * dialog. Code 25 opens the system app-details settings, 15 asks for the camera permission, and 1
 * runs the gift-panel selection and combo-sending flow. A kind with no branch makes the click do
 * nothing, and a target of the wrong type makes the cast throw ClassCastException.
 */
package unnamed

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.VibrationEffect
import android.os.Vibrator
import android.provider.Settings
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import chat.bithouse.kachi.R
import chat.bithouse.kachi.biz.base.utils.BizUtils
import chat.bithouse.kachi.biz.base.utils.VibrateHelper
import chat.bithouse.kachi.biz.gift.adapter.BizGiftAdapter1
import chat.bithouse.kachi.biz.gift.fragment.GiftContentFragment
import chat.bithouse.kachi.h5.BizH5Activity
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
import com.galbedex.ScanFragmentMedia
import com.galbedex.ScanFragmentMediaShoot11
import com.galbedex.list.MediaAdapter
import com.galbedex.permission.PermissionManager

/**
 * Click listener shared by many screens; [kind] selects the action run against [target].
 */
class ClickDispatcher : View.OnClickListener {

    /**
     * Action code read by onClick; values without a branch there are ignored.
     */
    val kind:Byte
    /**
     * Object the action works on; the type it needs depends on kind, and it is cast without a
     * check.
     */
    val target:Any?

    /*
     * Constructor
     */
    constructor(target:Any?, kind:Byte) : super() {
        this.kind = kind
        this.target = target
    }

    /**
     * Stores the layout, not the media fragment, as the target with kind 25, so a click opens the
     * settings screen using the layout's context; the fragment argument is not kept.
     */
    constructor(target: ScanFragmentMedia, base: ConstraintLayout) : this(base, 25)

    override fun onClick(v: View?) {
        // The Byte is widened to Int so the branches can use plain integer literals.
        when (kind.toInt()) {
            25 -> {
                val dialog = target as ConstraintLayout
                val context = dialog.context
                try {
                    Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
                        // Builds a package URI naming this app so the details-settings action
                        // opens this app's page; FLAG_ACTIVITY_NEW_TASK lets the start work from a
                        // context that is not an activity.
                        data = Uri.fromParts("package",context.packageName, null)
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
                // A null controller, or a fragment with no activity, ends the click quietly; a
                // controller of another type makes the cast throw.
                val controller = adapter.scanController as ScanFragmentMedia? ?:return
                val activity = controller.activity ?:return
                // Asks for the camera permission, passing a callback object built from the
                // activity and controller and two string resources for the rationale and the
                // denial messages.
                PermissionManager.start(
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
            22 -> {
                val roomMore = target as RoomMoreDialog
                roomMore.dismissAllowingStateLoss()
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
            23 -> {
                val activity = target as RoomOfflineActivity
                activity.finish()
            }
            26 -> {
                val sendHiFailDialog = target as SendHiFailDialog
                sendHiFailDialog.dismiss()
            }
            27 -> {
                val detailsFragment = target as SettingActivity
                detailsFragment.onBackPressed()
            }
            16 -> {
                val partyFragment = target as PartySubFragment
                // Nothing happens when the fragment has no callback set.
                partyFragment.clickCallback?.invoke()
            }
            1 -> {
                val holder = target as BizGiftAdapter1.Holder
                val vH = holder
                // The holder must still be bound to a BizGiftAdapter1 at a valid position, else
                // the click is dropped.
                val idx = (vH.bindingAdapter as? BizGiftAdapter1) ?:return
                val pos = vH.bindingAdapterPosition.takeIf { it != RecyclerView.NO_POSITION } ?:return
                // Adapter positions count header rows, so the data index subtracts them: with one
                // header, position 3 reads data[2], and the header at position 0 gives -1, which
                // getOrNull turns into null.
                val item = idx.data.getOrNull(pos - idx.headerLayoutCount) ?:return
                // The wealth level is refreshed before the lock checks below. userLevel and
                // intimacyLevel are passed back unchanged.
                idx.updateLevels(idx.userLevel, BizUtils.getWealthLevel() , idx.intimacyLevel)
                // Lock wins over experiment, so a locked experimental gift is logged as 2, not 3.
                val clickName = when {
                    item.checkIsLock(idx.userLevel, idx.wealthLevel, idx.intimacyLevel) -> "2"
                    item.checkIsExperiment() -> "3"
                    else -> "1"
                }
                // A missing gift id is sent as an empty string.
                EventAgentWrapper.onEvent("gift_panel_gift_click", Pair("gifts_id", item.giftid ?: ""), Pair("click_name", clickName))
                val prop = item.property
                val isRepeat = prop?.isRepeatGift() == true
                val isEmoticon = prop?.isEmoticonGift() == true
                prop?.isSmallGift()
                val isEffect = prop?.isEffectGift() == true
                // Whatever the name says, this holds whether the adapter already has this gift
                // selected, which separates a repeat tap from a first tap.
                val locked = idx.isSelected(item)
                // The gift page that owns this adapter.
                val fragment = FragmentManager.findFragment<Fragment>(vH.itemView) as? GiftContentFragment
                // An unlocked experimental gift is only selected, with no tap callback and no
                // combo; the selection key falls back to item.id when giftid is null or empty.
                if(item.checkIsExperiment() && !item.checkIsLock(idx.userLevel, idx.wealthLevel, idx.intimacyLevel)){
                    idx.setSelectedGiftId(item.giftid?.takeIf { it.isNotEmpty() } ?: item.id)
                    fragment?.selectGift(item)
                } else {
                    item.needShowAnim = false
                    // The combo path needs a repeat gift that is neither emoticon nor effect,
                    // already selected, in an enabled adapter; every other case goes to the
                    // fresh-selection branch.
                    if (!isEmoticon && isRepeat && locked && idx.enabled && !isEffect) {
                        val comboView = fragment?.binding?.giftItemCombo
                        // combo button shown: count up and send the gift again
                        if(comboView != null && comboView.visibility == View.VISIBLE) {
                            val liveId = idx.idCounter
                            if (idx.isSelected(item)) {
                                val isRepeatItem = item.property?.isRepeatGift() ?: false
                                item.property?.isSmallGift()
                                // The first increment yields 1, which is bumped again, so the
                                // first combo send uses count 2 and later taps use 3, 4 and so on.
                                var count = liveId.incrementAndGet()
                                if (count == 1) {
                                    count = liveId.incrementAndGet()
                                }
                                val giftFrag = fragment
                                // A send happens only when the host reports an active combo;
                                // otherwise the count is still used up but nothing is sent.
                                if (isRepeatItem && giftFrag != null
                                    && giftFrag.findHost()?.isComboActive() == true
                                ) {
                                    giftFrag.findHost()
                                        ?.onGiftSendWithCount(giftFrag.pageKey, item, count)
                                    giftFrag.binding?.giftItemCombo?.comboNumber = count
                                    // The helper and its vibrator are created once and cached on
                                    // the fragment, so later combo taps reuse them.
                                    var helper = giftFrag.vibrateHelper
                                    if (helper == null) {
                                        helper = VibrateHelper()
                                        giftFrag.vibrateHelper = helper
                                    }
                                    val activity = giftFrag.activity
                                    if (activity != null) {
                                        var vibrator = helper.vibrator
                                        if (vibrator == null) {
                                            vibrator = activity.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator?
                                            helper.vibrator = vibrator
                                        }
                                        // Each combo send gives a 40 ms one-shot pulse at
                                        // amplitude 100, within the 1 to 255 range.
                                        vibrator?.vibrate(VibrationEffect.createOneShot(40L, 100))
                                    }
                                }
                            }
                            // Returns here whether or not a gift was sent, so a tap while the
                            // combo button shows never reaches onGiftTap below.
                            idx.callback?.startComboAnimation()
                            return
                        }
                        // With the combo button hidden, a selected gift that is not locked starts
                        // the combo animation before the normal tap callback.
                        if (locked && !item.checkIsLock(idx.userLevel, idx.wealthLevel, idx.intimacyLevel)) {
                            idx.callback?.startComboAnimation()
                        }
                        idx.callback?.onGiftTap(item, vH.itemView)
                    } else {
                        // Selection is cleared before the tap callback and the new id is set only
                        // after it, so the callback runs while no gift is marked selected.
                        idx.clearSelection()
                        item.needShowAnim = true
                        idx.callback?.onGiftTap(item, vH.itemView)
                        idx.setSelectedGiftId(item.giftid?.takeIf { it.isNotEmpty() } ?: item.id)
                    }
                }
            }
        }
    }

}
