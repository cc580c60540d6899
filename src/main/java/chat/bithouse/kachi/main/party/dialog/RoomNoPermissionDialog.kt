/*
 * Shows a non-cancelable dialog comparing the user's level with a required minimum, both read from
 * popup, along with caller-set level tags and rules text. afterViews logs an exposure event,
 * builds gradient backgrounds whose rounded side follows layout direction, then binds popup's
 * title, content, levels and button name. Confirm and rules clicks log their own events, run their
 * optional callbacks and dismiss; close only dismisses. Assign popup and the other fields before
 * the views are built.
 */
package chat.bithouse.kachi.main.party.dialog

import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.viewbinding.ViewBinding
import chat.bithouse.kachi.R
import chat.bithouse.kachi.biz.base.utils.BizUtils
import chat.bithouse.kachi.biz.base.utils.createRoundedGradient
import chat.bithouse.kachi.biz.base.utils.dismissSafely
import chat.bithouse.kachi.biz.base.utils.setSingleClickListener
import chat.bithouse.kachi.biz.baseui.dialog.percentage.BaseVBDialog20PerFragment
import chat.bithouse.kachi.biz.baseui.views.text.GradientTextView
import chat.bithouse.kachi.biz.user.request.bean.LevelLimitPopup
import chat.bithouse.kachi.databinding.DialogRoomNoPermissionBinding
import chat.bithouse.kachi.lib.analyze.EventAgentWrapper
import com.tordenix.rum.android.sdk.track.TrackInstrument
import unnamed.CommonUtils

class RoomNoPermissionDialog : BaseVBDialog20PerFragment<DialogRoomNoPermissionBinding>() {

    /**
     * When null, afterViews stops after the exposure event, binding no text or listeners.
     */
    var popup: LevelLimitPopup? = null

    /**
     * Runs on confirm before dismissal; when null, confirm only logs and dismisses.
     */
    var onConfirm: (() -> Unit)? = null

    var onRulesClick: (() -> Unit)? = null

    var currentLevelTag: String = ""

    var targetLevelTag: String = ""

    /**
     * A blank value hides the rules link.
     */
    var rules: String = ""

    override fun afterViews() {
        // Logged before the null checks, so it fires even when nothing gets bound.
        EventAgentWrapper.track("create_party_perm_guide_expo")
        val binding = binding ?: return
        val popup = popup ?: return
        // Mirror the level backgrounds in right-to-left layouts
        if (BizUtils.isRtl()) {
            binding.ivCurrentBg.scaleX = -1f
            binding.ivTargetBg.scaleX = -1f
            binding.ivArrow.scaleX = -1f
        }
        // Falls back to the application context when the fragment has none.
        val context = context ?: BizUtils.app
        val targetLevelColors = intArrayOf(
            context.getColor(R.color.color_black_013a31),
            context.getColor(R.color.color_blue_01837b)
        )
        binding.targetLevelTV.setGradient(targetLevelColors, GradientTextView.GradientDirection.Vertical)
        // Two equal stops give a flat fill; only the rounded corners shape it.
        val currentTagColors = intArrayOf(
            BizUtils.app.getColor(R.color.alpha66_80ffffff),
            BizUtils.app.getColor(R.color.alpha66_80ffffff),
        )
        val currentTagBg = createRoundedGradient(
            colors = currentTagColors,
            context = BizUtils.app,
            orientation = GradientDrawable.Orientation.TOP_BOTTOM,
            radius = *if (BizUtils.isRtl()) {
                // The RTL array is the LTR one reversed, so the rounding switches sides with
                // layout direction.
                floatArrayOf(12f, 0f, 0f, 12f)
            } else {
                floatArrayOf(0f, 12f, 12f, 0f)
            }
        )
        binding.currentLevelTagTV.setBackgroundDrawable(currentTagBg)

        // Equal outer stops make the left-to-right gradient symmetric around the middle color.
        val targetTagColors = intArrayOf(
            BizUtils.app.getColor(R.color.color_0036a5fb),
            BizUtils.app.getColor(R.color.color_36a5fb),
            BizUtils.app.getColor(R.color.color_0036a5fb),
        )
        val targetTagBg = createRoundedGradient(
            colors = targetTagColors,
            context = BizUtils.app,
            orientation = GradientDrawable.Orientation.LEFT_RIGHT,
            radius = *if (BizUtils.isRtl()) {
                floatArrayOf(12f, 0f, 0f, 12f)
            } else {
                floatArrayOf(0f, 12f, 12f, 0f)
            }
        )
        binding.targetLevelTagTV.background = targetTagBg
        binding.titleTV.text = popup.title.orEmpty()
        binding.contentTV.text = popup.content.orEmpty()
        binding.currentLevelTagTV.text = currentLevelTag
        // A null userLevel leaves empty text; otherwise it is converted with toInt and joined with
        // "Lv." by concatWithInt.
        binding.currentLevelTV.text = popup.userLevel?.toInt()?.let { CommonUtils.concatWithInt(it, "Lv.") }.orEmpty()
        binding.targetLevelTagTV.text = targetLevelTag
        binding.targetLevelTV.text = popup.minLevel?.toInt()?.let { CommonUtils.concatWithInt(it, "Lv.") }.orEmpty()
        binding.confirmTV.text = popup.btnName.orEmpty()
        binding.tvRules.isVisible = rules.isNotBlank()
        binding.tvRules.text = rules.orEmpty()
        binding.ivClose.setSingleClickListener {
            TrackInstrument.trackViewOnClick(RoomNoPermissionDialog::class.java, it)
            dismissSafely(this)
        }
        binding.confirmTV.setSingleClickListener {
            TrackInstrument.trackViewOnClick(RoomNoPermissionDialog::class.java, it)
            EventAgentWrapper.track("create_party_perm_guide_click")
            // The callback runs while the dialog is still shown, before dismissSafely.
            onConfirm?.invoke()
            dismissSafely(this)
        }
        binding.tvRules.setSingleClickListener {
            TrackInstrument.trackViewOnClick(RoomNoPermissionDialog::class.java, it)
            EventAgentWrapper.track("create_party_perm_guide_rules_click")
            // Rules clicks also close the dialog after the callback.
            onRulesClick?.invoke()
            dismissSafely(this)
        }
    }

    override fun createBinding(inflater: LayoutInflater, group: ViewGroup?): ViewBinding {
        return DialogRoomNoPermissionBinding.inflate(inflater, group, false)
    }

    override fun onStart() {
        super.onStart()
        // Cancel by back press and outside touch is off, leaving close, confirm and rules as the
        // user's ways out.
        dialog?.setCancelable(false)
        dialog?.setCanceledOnTouchOutside(false)
    }
}
