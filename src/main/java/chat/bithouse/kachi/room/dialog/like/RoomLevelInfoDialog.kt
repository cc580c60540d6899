/*
 * Builds and runs a full-screen room profile dialog: name, ID, cover, first tag, announcement,
 * level progress, level tasks and a follow button. Callers set the public fields before the view
 * is created, because initViews reads them once and stops early if the binding, roomInfo or its
 * feed is missing. initViews logs an exposure event and starts two collectors, one for follow
 * results from the shared RoomFollowVM and one for level and task data from RoomLevelInfoVM. It
 * then styles every view by whether the room level is 0, wires the click handlers, and asks for
 * the level data only as its last step. Follow state can change from three places: the initial
 * followed field, the follow view model's results, and EventBus FollowEvent messages. All three
 * end in updateFollowUi, which keeps the button and roomInfo in step.
 */
package chat.bithouse.kachi.room.dialog.like

import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.text.method.ScrollingMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding
import chat.bithouse.kachi.R
import chat.bithouse.kachi.biz.base.event.FollowEvent
import chat.bithouse.kachi.biz.base.request.retrofit.launch
import chat.bithouse.kachi.biz.base.utils.BizUtils
import chat.bithouse.kachi.biz.base.utils.JumpUtils.SubscriptH5Inner
import chat.bithouse.kachi.biz.base.utils.StringUtils
import chat.bithouse.kachi.biz.base.utils.createLayeredGradient
import chat.bithouse.kachi.biz.base.utils.createRoundedGradient
import chat.bithouse.kachi.biz.base.utils.dismissSafely
import chat.bithouse.kachi.biz.base.utils.dpToPxInt
import chat.bithouse.kachi.biz.base.utils.getLocalizedText
import chat.bithouse.kachi.biz.base.utils.parseColorOrDefault
import chat.bithouse.kachi.biz.base.utils.setSingleClickListener
import chat.bithouse.kachi.biz.base.utils.showToastMessage
import chat.bithouse.kachi.biz.baseui.dialog.TipDialog
import chat.bithouse.kachi.biz.baseui.dialog.TipDialogListener
import chat.bithouse.kachi.biz.baseui.dialog.builder.TipDialogBuilder
import chat.bithouse.kachi.biz.baseui.dialog.percentage.BaseVBDialogPerFragment
import chat.bithouse.kachi.biz.baseui.kt.GrayScaleTransformation
import chat.bithouse.kachi.databinding.DialogRoomLevelInfoBinding
import chat.bithouse.kachi.lib.analyze.EventAgentWrapper
import chat.bithouse.kachi.room.data.RoomInfo
import chat.bithouse.kachi.room.dialog.like.adapter.RoomLikeTaskAdapter
import chat.bithouse.kachi.room.dialog.like.vm.RoomLevelInfoVM
import chat.bithouse.kachi.room.vm.RoomFollowVM
import coil.load
import com.blankj.utilcode.util.KeyboardUtils
import com.gyf.immersionbar.ImmersionBar
import com.galbedex.widget.RLoadingDialog
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.CommonUtils
import unnamed.ControlTouchListener
import unnamed.LevelProgressUpdateTask
import unnamed.TaggedRunnable2

/**
 * The public vars below are inputs, not live bindings: changing them after initViews has run does
 * not redraw anything, except where updateFollowUi writes back into roomInfo.
 */
class RoomLevelInfoDialog : BaseVBDialogPerFragment<DialogRoomLevelInfoBinding>() {
    /**
     * Source of every displayed value. updateFollowUi writes followRoom, author.followed and
     * feed.followStatus through this reference, so the object the caller passed in is changed in
     * place.
     */
    var roomInfo: RoomInfo? = null
    /**
     * Used only for the first updateFollowUi call in initViews. The analytics and URL code there
     * read a local followed taken from roomInfo.followRoom instead.
     */
    var followed: Boolean = false
    /**
     * Only affects the exp_from analytics value, and only when hideFollow is false.
     */
    var fromNotice: Boolean = false
    /**
     * Shows or hides the edit icon, which is the only way into announcement edit mode.
     */
    var canEditAnnouncement: Boolean = false

    /**
     * Created in initViews through ViewModelProvider(this), so it is scoped to this fragment.
     * Stays null until then.
     */
    var viewModel: RoomLevelInfoVM? = null
    /**
     * Taken from RoomFollowVM.findInstance(). If that is null, follow and unfollow taps do nothing
     * and no follow results are collected.
     */
    var followViewModel: RoomFollowVM? = null
    /**
     * The default true keeps the follow button hidden and forces exp_from to "1" and if_follow to
     * "1" in analytics.
     */
    var hideFollow: Boolean = true

    /**
     * The three early returns happen before the exposure event, so a dialog with no roomInfo or
     * feed logs nothing and stays unstyled.
     */
    override fun initViews() {
        val binding = getBinding() ?: return
        val roomInfo = roomInfo ?: return
        val feed = roomInfo.feed ?: return
        // A missing level counts as 0, which picks the light, locked styling used throughout this
        // method.
        val roomLevel = feed.roomLevel ?: 0
        val tag = feed.roomTags?.getOrNull(0)?.id ?: ""
        val followed = roomInfo.followRoom == 1
        val partyId = feed.liveid ?: ""
        // Worked example: hideFollow false and fromNotice true give "2". hideFollow true gives "1"
        // whatever fromNotice is.
        val expFrom = if (hideFollow) "1" else if (fromNotice) "2" else "3"
        // "0" only when the follow button is shown and the room is not followed. For example,
        // followRoom 0 with hideFollow false gives "0", and any case with hideFollow true gives
        // "1".
        var ifFollow = if (!followed && !hideFollow) "0" else "1"
        EventAgentWrapper.onEvent(
            "party_info_page_expo", "party_id" to partyId, "tag_info" to tag,
            "party_level" to "$roomLevel", "exp_from" to expFrom, "if_follow" to ifFollow)

        // Scoped to this fragment, so exposedFlow and editRoomIntro work against the same instance
        // for the dialog's life.
        viewModel = ViewModelProvider(this).get(RoomLevelInfoVM::class.java)
        followViewModel = RoomFollowVM.findInstance()

        // Tied to viewLifecycleOwner, so collection ends with the view. Results are matched on
        // liveId because the follow view model is shared and also reports follow changes for other
        // rooms.
        viewLifecycleOwner.launch({
            followViewModel?.results?.collect {
                if (it.isSuccess) {
                    it.getOrThrow().let { followState ->
                        if (TextUtils.equals(followState.liveId, this@RoomLevelInfoDialog.roomInfo?.feed?.liveid)) {
                            updateFollowUi(followState.followed, hideFollow)
                        }
                    }
                }
            }
        }, null)

        // Every successful emission redraws the level section and replaces the task list. A
        // failure only shows a toast and leaves the previous UI as it was.
        launch({
            viewModel?.exposedFlow?.collect {
                if (it.isSuccess) {
                    it.getOrThrow().let { info ->
                        info.levelInfo?.let { level ->
                            val binding = getBinding() ?: return@let
                            // The level comes from roomInfo, not from the server response. A room
                            // at level 0 therefore has its level icon hidden here, whatever the
                            // response says.
                            val curLevel = this@RoomLevelInfoDialog.roomInfo?.feed?.roomLevel ?: 0
                            binding.ivLevel.isGone = curLevel == 0
                            binding.ivLevel.load(level.nowLevelIcon) {
                                if (curLevel == 0) {
                                    transformations(GrayScaleTransformation())
                                }
                            }
                            // 房间等级文案
                            binding.ivLevelIcon.load(level.nowLevelPic)
                            binding.tvNextLevel.text = StringUtils.getString(R.string.roomlevel_next_level, level.nextLevel.toString())
                            // The operands are swapped in right-to-left layouts so the fraction
                            // reads correctly when mirrored. With current 300 and total 1000 this
                            // gives "300/1000" in LTR and "1000/300" in RTL.
                            val levelExperienceText = if (BizUtils.isRtl()) {
                                "${level.totalProcessExp}/${level.currentProcessExp}"
                            } else {
                                "${level.currentProcessExp}/${level.totalProcessExp}"
                            }
                            binding.tvLevelExperience.text = StringUtils.getString(R.string.roomlevel_upgrade_progress, levelExperienceText)
                            // Same RTL swap for today's experience. todayExp 20 of todayCanExp 50
                            // shows "20/50" in LTR and "50/20" in RTL.
                            val todayExperienceText = if (BizUtils.isRtl()) {
                                "${level.todayCanExp}/${level.todayExp}"
                            } else {
                                "${level.todayExp}/${level.todayCanExp}"
                            }
                            binding.tvLevelTodayExperienceMsg.text = StringUtils.getString(R.string.roomlevel_today_get, todayExperienceText)
                            // Each update is posted onto its bar's background view instead of
                            // being run inline. The last argument is 0 for the task posted on the
                            // upgrade bar and 1 for the one posted on the today bar.
                            binding.vLevelExperienceBg.post(LevelProgressUpdateTask(level, binding, curLevel, this@RoomLevelInfoDialog, 0))
                            binding.vLevelTodayExperienceBg.post(LevelProgressUpdateTask(level, binding, curLevel, this@RoomLevelInfoDialog, 1))
                        }
                        info.tasks?.let { tasks ->
                            val binding = getBinding() ?: return@let
                            // A new adapter and layout manager are set on every emission, with the
                            // room level from roomInfo. Nested scrolling is turned off so the list
                            // moves with the outer scrolling content instead of scrolling by
                            // itself.
                            val adapter = RoomLikeTaskAdapter(this@RoomLevelInfoDialog.roomInfo?.feed?.roomLevel ?: 0)
                            binding.rvRoomTask.layoutManager = LinearLayoutManager(context)
                            binding.rvRoomTask.adapter = adapter
                            binding.rvRoomTask.isNestedScrollingEnabled = false
                            adapter.setList(tasks)
                        }
                    }
                }
                // Runs for every failed emission. A null message gives a toast with empty text.
                it.exceptionOrNull()?.let { e -> showToastMessage(e.message ?: "") }
            }
        }, null)

        // The mask around the content is the tap-outside area. setSingleClickListener guards
        // against repeated taps.
        binding.vMask.setSingleClickListener {
            dismissSafely(this)
        }

        // With no context the whole colour pass is skipped and the layout's defaults stay. Levels
        // above 0 (and negative ones) get white, translucent text on dark panels. Level 0 gets
        // gray text on white panels.
        context?.let { ctx ->
            if (roomLevel != 0) {
                binding.ivLevelFaq.imageTintList = ColorStateList.valueOf(ctx.getColor(R.color.color_white_bfffffff))
                binding.ivEditAnnouncement.imageTintList = ColorStateList.valueOf(ctx.getColor(R.color.color_white_bfffffff))
                binding.ivNextLevelArrow.imageTintList = ColorStateList.valueOf(ctx.getColor(R.color.color_white_bfffffff))
                binding.tvInputLimit.setTextColor(ctx.getColor(R.color.color_white_ffffff))
                binding.tvName.setTextColor(ctx.getColor(R.color.color_white_ffffff))
                binding.tvId.setTextColor(ctx.getColor(R.color.color_gray_baffffff))
                binding.tvAnnouncementTitle.setTextColor(ctx.getColor(R.color.color_gray_baffffff))
                binding.etInputAnnouncement.setTextColor(ctx.getColor(R.color.color_white_e6ffffff))
                binding.tvShowAnnouncement.setTextColor(ctx.getColor(R.color.color_white_bfffffff))
                binding.tvRoomLevelTitle.setTextColor(ctx.getColor(R.color.color_gray_baffffff))
                binding.tvLevelExperience.setTextColor(ctx.getColor(R.color.color_white_73ffffff))
                binding.tvNextLevel.setTextColor(ctx.getColor(R.color.color_gray_baffffff))
                binding.tvLevelTodayExperienceMsg.setTextColor(ctx.getColor(R.color.color_white_73ffffff))
                binding.tvRoomTaskTitle.setTextColor(ctx.getColor(R.color.color_gray_baffffff))
                // Both colours in each array are the same, so these rounded gradients come out as
                // solid fills. The float arrays are the corner radii given to
                // createRoundedGradient.
                var colors = intArrayOf(BizUtils.app.getColor(R.color.color_white_ffffff_alpha5), BizUtils.app.getColor(R.color.color_white_ffffff_alpha5))
                binding.vLevelBg.background = createRoundedGradient(colors, BizUtils.app, GradientDrawable.Orientation.TOP_BOTTOM, *floatArrayOf(12f, 12f, 12f, 12f))
                colors = intArrayOf(BizUtils.app.getColor(R.color.alpha15_white), BizUtils.app.getColor(R.color.alpha15_white))
                binding.vLevelExperienceBg.background = createRoundedGradient(colors, BizUtils.app, GradientDrawable.Orientation.TOP_BOTTOM, *floatArrayOf(4f, 4f, 4f, 4f))
                binding.vLevelTodayExperienceBg.background = createRoundedGradient(colors, BizUtils.app, GradientDrawable.Orientation.TOP_BOTTOM, *floatArrayOf(4f, 4f, 4f, 4f))
                colors = intArrayOf(BizUtils.app.getColor(R.color.color_white_ffffff_alpha5), BizUtils.app.getColor(R.color.color_white_ffffff_alpha5))
                binding.clAnnouncementContent.background = createRoundedGradient(colors, BizUtils.app, GradientDrawable.Orientation.TOP_BOTTOM, *floatArrayOf(16f, 16f, 16f, 16f))
                binding.clLevelContent.background = createRoundedGradient(colors, BizUtils.app, GradientDrawable.Orientation.TOP_BOTTOM, *floatArrayOf(16f, 16f, 16f, 16f))
                binding.vLevelBg.background = createRoundedGradient(colors, BizUtils.app, GradientDrawable.Orientation.TOP_BOTTOM, *floatArrayOf(12f, 12f, 12f, 12f))

                // The divider and the top image also switch between the levelled set and the
                // level-0 set.
                binding.vLine.background = ctx.getDrawable(R.drawable.room_level_dash_line)
                binding.ivTopBg.setBackgroundResource(R.drawable.icon_room_level_info_top)
                binding.tvInputLimit.setTextColor(BizUtils.app.getColor(R.color.color_white_73ffffff))
            } else {
                binding.ivLevelFaq.imageTintList = ColorStateList.valueOf(ctx.getColor(R.color.color_gray_aab7c4))
                binding.ivEditAnnouncement.imageTintList = ColorStateList.valueOf(ctx.getColor(R.color.color_gray_aab7c4))
                binding.ivNextLevelArrow.imageTintList = ColorStateList.valueOf(ctx.getColor(R.color.color_gray_919da7))
                binding.tvInputLimit.setTextColor(ctx.getColor(R.color.color_gray_80919da7))
                binding.tvName.setTextColor(ctx.getColor(R.color.color_gray_505f70))
                binding.tvId.setTextColor(ctx.getColor(R.color.color_gray_aab7c4))
                binding.tvAnnouncementTitle.setTextColor(ctx.getColor(R.color.color_gray_aab7c4))
                binding.etInputAnnouncement.setTextColor(ctx.getColor(R.color.color_gray_505f70))
                binding.tvShowAnnouncement.setTextColor(ctx.getColor(R.color.color_gray_919da7))
                binding.tvRoomLevelTitle.setTextColor(ctx.getColor(R.color.color_gray_aab7c4))
                binding.tvLevelExperience.setTextColor(ctx.getColor(R.color.color_gray_aab7c4))
                binding.tvNextLevel.setTextColor(ctx.getColor(R.color.color_gray_919da7))
                binding.tvLevelTodayExperienceMsg.setTextColor(ctx.getColor(R.color.color_gray_aab7c4))
                binding.tvRoomTaskTitle.setTextColor(ctx.getColor(R.color.color_gray_aab7c4))
                var colors = intArrayOf(BizUtils.app.getColor(R.color.color_white_ffffff), BizUtils.app.getColor(R.color.color_white_ffffff))
                binding.vLevelBg.background = createRoundedGradient(colors, BizUtils.app, GradientDrawable.Orientation.TOP_BOTTOM, *floatArrayOf(12f, 12f, 12f, 12f))
                colors = intArrayOf(BizUtils.app.getColor(R.color.color_gray_26919da7), BizUtils.app.getColor(R.color.color_gray_26919da7))
                binding.vLevelExperienceBg.background = createRoundedGradient(colors, BizUtils.app, GradientDrawable.Orientation.TOP_BOTTOM, *floatArrayOf(4f, 4f, 4f, 4f))
                binding.vLevelTodayExperienceBg.background = createRoundedGradient(colors, BizUtils.app, GradientDrawable.Orientation.TOP_BOTTOM, *floatArrayOf(4f, 4f, 4f, 4f))
                colors = intArrayOf(BizUtils.app.getColor(R.color.color_gray_919da7_alpha10), BizUtils.app.getColor(R.color.color_gray_919da7_alpha10))
                binding.clAnnouncementContent.background = createRoundedGradient(colors, BizUtils.app, GradientDrawable.Orientation.TOP_BOTTOM, *floatArrayOf(16f, 16f, 16f, 16f))
                binding.clLevelContent.background = createRoundedGradient(colors, BizUtils.app, GradientDrawable.Orientation.TOP_BOTTOM, *floatArrayOf(16f, 16f, 16f, 16f))
                colors = intArrayOf(BizUtils.app.getColor(R.color.color_white_ffffff), BizUtils.app.getColor(R.color.color_white_ffffff))
                binding.vLevelBg.background = createRoundedGradient(colors, BizUtils.app, GradientDrawable.Orientation.TOP_BOTTOM, *floatArrayOf(12f, 12f, 12f, 12f))

                binding.vLine.background = ctx.getDrawable(R.drawable.room_level_dash_line_0)
                binding.ivTopBg.setBackgroundResource(R.drawable.icon_room_level_info_top_level_0)
                binding.tvInputLimit.setTextColor(BizUtils.app.getColor(R.color.color_gray_80919da7))
            }
        }

        // Worked mapping: level 1 uses light_1, levels 2 and 3 share light_23, 5 maps to light_45,
        // and 8 or above, or any negative level, falls to light_8. Level 0 hides the light.
        binding.ivTopLight.let {
            if (roomLevel != 0) {
                binding.ivTopLight.isVisible = true
                val lightBg = when (roomLevel) {
                    1 -> R.drawable.icon_room_level_info_light_1
                    2, 3 -> R.drawable.icon_room_level_info_light_23
                    4, 5 -> R.drawable.icon_room_level_info_light_45
                    6, 7 -> R.drawable.icon_room_level_info_light_67
                    else -> R.drawable.icon_room_level_info_light_8
                }
                binding.ivTopLight.setBackgroundResource(lightBg)
            } else {
                binding.ivTopLight.isVisible = false
            }
        }

        // The same announcement text seeds both the read-only view and the editor. The editor is
        // made invisible, not gone, so it keeps its layout space while hidden.
        val announcement = feed.content
        binding.apply {
            ivEditAnnouncement.isVisible = canEditAnnouncement
            tvShowAnnouncement.isVisible = true
            etInputAnnouncement.isInvisible = true
            etInputAnnouncement.setText(announcement)
            tvShowAnnouncement.text = announcement
            // Only onTextChanged does anything. It refreshes the counter against 500 on every
            // edit; this watcher displays the length and does not cut the text.
            etInputAnnouncement.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                }

                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {

                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    tvInputLimit.text = if (BizUtils.isRtl()) {
                        "500/${etInputAnnouncement.text?.length ?: 0}"
                    } else {
                        "${etInputAnnouncement?.text?.length ?: 0}/500"
                    }
                }
            })
            // Scrolling movement methods let long announcements scroll inside both views. Each
            // view also gets its own ControlTouchListener.
            etInputAnnouncement.isVerticalScrollBarEnabled = true
            etInputAnnouncement.movementMethod = ScrollingMovementMethod.getInstance()
            etInputAnnouncement.setOnTouchListener(ControlTouchListener(7))
            tvShowAnnouncement.isVerticalScrollBarEnabled = true
            tvShowAnnouncement.movementMethod = ScrollingMovementMethod.getInstance()
            tvShowAnnouncement.setOnTouchListener(ControlTouchListener(8))
            // Enters edit mode by swapping the display view for the editor. The counter is filled
            // in here because the watcher only fires when the text changes. Only the top-right
            // save button is shown.
            ivEditAnnouncement.setSingleClickListener {
                tvShowAnnouncement.isVisible = false
                etInputAnnouncement.isVisible = true
                // Posted so it runs after the visibility change above has been queued on the
                // editor.
                etInputAnnouncement.post(TaggedRunnable2(binding, 4))
                tvInputLimit.isVisible = true
                tvInputLimit.text = if (BizUtils.isRtl()) {
                    "500/${etInputAnnouncement.text?.length ?: 0}"
                } else {
                    "${etInputAnnouncement?.text?.length ?: 0}/500"
                }
                tvSaveInput.isInvisible = true
                tvSaveInputTopRight.isVisible = true
            }
            // Leaves edit mode and copies the edited text into the display view right away,
            // without waiting for the request sent by editRoomIntro. The room's liveId falls back
            // to an empty string when it is missing.
            tvSaveInputTopRight.setSingleClickListener {
                tvShowAnnouncement.isVisible = true
                etInputAnnouncement.isInvisible = true
                tvShowAnnouncement.text = etInputAnnouncement?.text?.toString() ?: ""
                tvInputLimit.isVisible = false
                tvSaveInput.isVisible = false
                tvSaveInputTopRight.isVisible = false
                viewModel?.editRoomIntro(
                    etInputAnnouncement?.text?.toString() ?: "",
                    this@RoomLevelInfoDialog.roomInfo?.feed?.liveid ?: ""
                )
                // The keyboard is hidden after the save request is issued. The analytics values
                // are read again from roomInfo at tap time, not taken from the values captured
                // when the dialog opened.
                KeyboardUtils.hideSoftInput(etInputAnnouncement)
                val feed = this@RoomLevelInfoDialog.roomInfo?.feed
                val roomLevel = feed?.roomLevel ?: 0
                val tag = feed?.roomTags?.getOrNull(0)?.id ?: ""
                val partyId = feed?.liveid ?: ""
                EventAgentWrapper.onEvent("room_announce_click",
                    "party_id" to partyId, "tag_info" to tag, "party_level" to "$roomLevel")
            }
        }

        // Negative levels are clamped to 0 here, so they get the white level-0 header, while the
        // light picker above sends them to light_8. Level 5 and levels 8 and above use three fill
        // colours; the others use two.
        val gradientInfo = when (roomLevel.coerceAtLeast(0)) {
            0 -> {
                val gradientColors = intArrayOf(BizUtils.app.getColor(R.color.color_white_ffffff), BizUtils.app.getColor(R.color.color_white_ffffff))
                val gradientLineColors = intArrayOf(BizUtils.app.getColor(R.color.color_white_ffffff), BizUtils.app.getColor(R.color.color_white_ffffff))
                gradientColors to gradientLineColors
            }
            1 -> {
                val gradientColors = intArrayOf(BizUtils.app.getColor(R.color.color_black_0a1516), BizUtils.app.getColor(R.color.color_black_0a1516))
                val gradientLineColors = intArrayOf(BizUtils.app.getColor(R.color.color_gray_2195a0), BizUtils.app.getColor(R.color.color_black_005fffcc))
                gradientColors to gradientLineColors
            }
            2 -> {
                val gradientColors = intArrayOf(BizUtils.app.getColor(R.color.color_black_ff011715), BizUtils.app.getColor(R.color.color_black_ff00392a))
                val gradientLineColors = intArrayOf(BizUtils.app.getColor(R.color.color_gray_2195a0), BizUtils.app.getColor(R.color.color_black_005fffcc))
                gradientColors to gradientLineColors
            }
            3 -> {
                val gradientColors = intArrayOf(BizUtils.app.getColor(R.color.color_black_ff011308), BizUtils.app.getColor(R.color.color_black_ff004018))
                val gradientLineColors = intArrayOf(BizUtils.app.getColor(R.color.color_black_ff1bcb8a), BizUtils.app.getColor(R.color.color_black_005fffcc))
                gradientColors to gradientLineColors
            }
            4 -> {
                val gradientColors = intArrayOf(BizUtils.app.getColor(R.color.color_black_ff010e20), BizUtils.app.getColor(R.color.color_black_ff012d6f))
                val gradientLineColors = intArrayOf(BizUtils.app.getColor(R.color.color_black_ff3bc4ff), BizUtils.app.getColor(R.color.color_black_003ba7ff))
                gradientColors to gradientLineColors
            }
            5 -> {
                val gradientColors = intArrayOf(BizUtils.app.getColor(R.color.color_black_ff010c32), BizUtils.app.getColor(R.color.color_black_ff021a67), BizUtils.app.getColor(R.color.color_black_ff031979))
                val gradientLineColors = intArrayOf(BizUtils.app.getColor(R.color.color_black_ff65ccff), BizUtils.app.getColor(R.color.color_black_003ba7ff))
                gradientColors to gradientLineColors
            }
            6 -> {
                val gradientColors = intArrayOf(BizUtils.app.getColor(R.color.color_black_ff11012a), BizUtils.app.getColor(R.color.color_black_ff1d013b))
                val gradientLineColors = intArrayOf(BizUtils.app.getColor(R.color.color_black_ffe865ff), BizUtils.app.getColor(R.color.color_black_003ba7ff))
                gradientColors to gradientLineColors
            }
            7 -> {
                val gradientColors = intArrayOf(BizUtils.app.getColor(R.color.color_black_ff080024), BizUtils.app.getColor(R.color.color_black_ff4c0167))
                val gradientLineColors = intArrayOf(BizUtils.app.getColor(R.color.color_black_ffe658ff), BizUtils.app.getColor(R.color.color_black_00e865ff))
                gradientColors to gradientLineColors
            }
            else -> {
                val gradientColors = intArrayOf(BizUtils.app.getColor(R.color.color_black_ff3f0129), BizUtils.app.getColor(R.color.color_black_ff3e1200), BizUtils.app.getColor(R.color.color_black_ff0a0101))
                val gradientLineColors = intArrayOf(BizUtils.app.getColor(R.color.color_black_ffff65a0), BizUtils.app.getColor(R.color.color_black_00ffffff))
                gradientColors to gradientLineColors
            }
        }
        // The first pair element is the fill and the second is the line colours, passed with width
        // 1f. The radius array rounds only the first two corners, giving a header with square
        // bottom edges.
        binding.clLevelInfoContent.background = createLayeredGradient(gradientInfo.first, GradientDrawable.Orientation.TOP_BOTTOM, floatArrayOf(24f, 24f, 0f, 0f), 1f, gradientInfo.second)
        binding.tvName.text = feed.pr_name
        // The displayed ID is the feed's out_id, not liveid.
        binding.tvId.text = "ID ${feed.out_id}"
        binding.ivCover.load(feed.pr_cover)

        val roomTags = feed.roomTags
        // Only the first tag is shown. Any exception while setting it up hides the tag view but
        // keeps its space, the same as having no tags.
        if (!roomTags.isNullOrEmpty()) {
            val voicePartyTag = roomTags[0]
            try {
                binding.tagView.isVisible = true
                binding.tagView.setTagImage(voicePartyTag.icon ?: "")
                // The localized name falls back to an empty string when the tag has no language
                // data.
                val name = voicePartyTag.nameLanguage?.languages?.let { getLocalizedText(it) } ?: ""
                // A null default is passed when the tag's text colour can't be parsed.
                binding.tagView.setTagName(parseColorOrDefault(voicePartyTag.textColor, null), name)
                binding.tagView.setRoundBackground(
                    Color.parseColor("#00000000"),
                    dpToPxInt(100).toFloat()
                )
                binding.tagView.setTagTextSize(dpToPxInt(10).toFloat())
                binding.tagView.setTagNameBottomMargin(dpToPxInt(3))
                val tagViewPadding = dpToPxInt(0)
                val tagPadding = dpToPxInt(0)
                binding.tagView.binding?.rootView?.setPaddingRelative(
                    tagViewPadding,
                    dpToPxInt(1),
                    tagPadding,
                    dpToPxInt(1)
                )
            } catch (e: Exception) {
                binding.tagView.isInvisible = true
            }
        } else {
            binding.tagView.isInvisible = true
        }

        // The button is hidden first. updateFollowUi then shows it only when hideFollow is false
        // and sets its image and selected state.
        binding.ivAddFollow.isVisible = false
        updateFollowUi(this.followed, hideFollow)
        // isSelected mirrors the follow state last set by updateFollowUi. Here if_follow is "0"
        // when the room is already followed, so the tap means unfollow, and "1" otherwise. That is
        // the reverse of the exposure event's if_follow.
        binding.ivAddFollow.setSingleClickListener {
            val roomLevel = feed.roomLevel?.toString() ?: ""
            val followed = binding.ivAddFollow.isSelected
            val ifFollow = if (followed) "0" else "1"
            EventAgentWrapper.onEvent("party_follow_click", "party_id" to partyId, "tag_info" to tag,
                "party_level" to roomLevel, "if_follow" to ifFollow, "follow_from" to "2")
            // follow
            this@RoomLevelInfoDialog.roomInfo?.let { room ->
                val currentLiveId = room.feed?.liveid ?: return@let
                val context = context ?: return@let
                // Unfollowing always asks for confirmation first. Following asks only when the
                // room's author is marked blocked; otherwise it calls follow at once.
                if (room.followRoom == 1) {
                    val dialog = TipDialogBuilder.create(context).apply {
                        title = StringUtils.getString(R.string.voice_room_unfollow)
                        text = StringUtils.getString(R.string.voice_room_unfollow_confirm)
                        cancelText = StringUtils.getString(R.string.voice_room_unfollow_dialog_cancel)
                        confirmText = StringUtils.getString(R.string.voice_room_unfollow_dialog_confirm)
                        listener = object : TipDialogListener {
                            override fun onCancel(dialog: TipDialog) {
                            }

                            override fun onSure(dialog: TipDialog) {
                                followViewModel?.let { RoomFollowVM.unfollow(it, currentLiveId) }
                            }
                        }
                    }
                    dialog.show()
                } else {
                    val authorBlocked = room.author?.blocked ?: false
                    if (authorBlocked) {
                        val builder = TipDialogBuilder.create(context).apply {
                            text = StringUtils.getString(R.string.follow_blocked_tip, room.author?.nickname)
                            cancelText = StringUtils.getString(R.string.biz_audio_replace_cancel_text)
                            listener = object : TipDialogListener {
                                override fun onCancel(dialog: TipDialog) {
                                }

                                override fun onSure(dialog: TipDialog) {
                                    followViewModel?.let { RoomFollowVM.follow(it, currentLiveId) }
                                }
                            }
                        }
                        builder.show()
                    } else {
                        followViewModel?.let { RoomFollowVM.follow(it, currentLiveId) }
                    }
                }
            }
        }

        // Opens the FAQ page as a full-ratio, transparent, top-bar-less web dialog, then shows a
        // loading dialog.
        binding.ivLevelFaq.setSingleClickListener {
            SubscriptH5Inner.createSubscript(StringUtils.getString(R.string.room_level_faq_url)).apply {
                setDialogRatio(1F)
                bgColorRes = R.color.color_transparent
                hideTopbar = true
                inDialogSeq = true
                this.jump(context)
            }
            RLoadingDialog.show(context, true)
        }
        // Opens the grade page with the analytics values appended as a query. The joiner is '&' if
        // the base URL already has a '?' and '?' otherwise. An empty base string is used
        // unchanged, with no query added.
        binding.vLevelClick.setSingleClickListener {
            var url = StringUtils.getString(R.string.room_level_grade_url)
            val map = mapOf(
                "party_id" to partyId,
                "tag_info" to tag,
                "party_level" to (feed.roomLevel?.toString() ?: ""),
                "if_follow" to if (!followed && !hideFollow) "0" else "1",
                "exp_from" to expFrom
            )
            val query = map.entries.joinToString("&") { "${it.key}=${it.value}" }
            if (!TextUtils.isEmpty(url)) {
                if (url.contains("?")) {
                    url = CommonUtils.concatWithChar('&', url, query)
                } else {
                    url = CommonUtils.concatWithChar('?', url, query)
                }
            }
            val path = url
            SubscriptH5Inner.createSubscript(path).apply {
                setDialogRatio(1F)
                bgColorRes = R.color.color_transparent
                hideTopbar = true
                inDialogSeq = true
                this.jump(context)
            }
            RLoadingDialog.show(context, true)
        }

        binding.tvAnnouncementTitle.text = StringUtils.getString(R.string.paidui_gengduo_fjgonggao)
        binding.tvRoomLevelTitle.text = StringUtils.getString(R.string.roomlevel_title)
        binding.tvRoomTaskTitle.text = StringUtils.getString(R.string.roomlevel_task_title)
        binding.tvLevelLockMsg.text = StringUtils.getString(R.string.roomlevel_locked_level, "0")
        binding.tvSaveInput.text = StringUtils.getString(R.string.paidui_fangjxinxi_baocun)
        binding.tvSaveInputTopRight.text = StringUtils.getString(R.string.paidui_fangjxinxi_baocun)

        // The lock panel only appears at level 0. Its radius array rounds only the last two
        // corners.
        if (roomLevel == 0) {
            val gradientColors = intArrayOf(BizUtils.app.getColor(R.color.color_black_e8ecf0), BizUtils.app.getColor(R.color.color_black_e8ecf0))
            val background = createRoundedGradient(gradientColors, BizUtils.app, GradientDrawable.Orientation.TOP_BOTTOM, *floatArrayOf(0f, 0f, 12f, 12f))
            binding.clLevelLock.background = background
            binding.clLevelLock.isVisible = true
        } else {
            binding.clLevelLock.isVisible = false
        }

        // Directional images and the progress light overlays are mirrored in right-to-left
        // layouts.
        if (BizUtils.isRtl()) {
            binding.ivNextLevelArrow.scaleX = -1f
            binding.vLevelExperienceLight.scaleX = -1f
            binding.vLevelTodayExperienceLight.scaleX = -1f
            binding.ivTopBg.scaleX = -1f
        }

        // Issued after both collectors have been launched, so the level and task results are
        // handled by the exposedFlow collector set up above.
        viewModel?.getLevelAndTasksInfo(partyId)
    }

    override fun getAnimationStyle(): Int = R.style.BottomDialogAnimation

    override fun getHeight(): Int = ViewGroup.LayoutParams.MATCH_PARENT

    override fun getWidth(): Int = ViewGroup.LayoutParams.MATCH_PARENT

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding {
        return DialogRoomLevelInfoBinding.inflate(inflater, container, false)
    }

    override fun getTopMarginRatio() = 0f

    /**
     * Returns without touching roomInfo if the view binding is gone. Otherwise it writes the state
     * into all three follow fields of roomInfo so they agree, then refreshes the button.
     */
    fun updateFollowUi(followed: Boolean, hideFollow: Boolean) {
        val binding = getBinding() ?: return
        roomInfo?.followRoom = if (followed) 1 else 0
        roomInfo?.author?.followed = followed
        roomInfo?.feed?.followStatus = followed
        binding.ivAddFollow.isVisible = !hideFollow
        binding.ivAddFollow.setImageResource(if (followed) R.drawable.icon_room_head_folloled else R.drawable.icon_room_head_add_follow)
        // The selected state is what the follow click handler reads to pick follow or unfollow
        // analytics.
        binding.ivAddFollow.setSelected(followed)
    }

    /**
     * Releases the ImmersionBar setup that onResume made for this dialog. It is skipped if the
     * dialog or the activity is already gone.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        dialog?.let {
            activity?.let { act ->
                ImmersionBar.destroy(act, it)
            }
        }
    }

    /**
     * Matched on the room owner's uid, not the liveId, and only for errno 0. Event 1 marks the
     * room followed, event 2 marks it unfollowed, and other codes are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: FollowEvent?) {
        if (event == null) return
        if (event.errno == 0) {
            if (!TextUtils.equals(event.uid, roomInfo?.feed?.owner_uid)) return
            when (event.event) {
                1 -> {
                    updateFollowUi(true, hideFollow)
                }
                2 -> {
                    updateFollowUi(false, hideFollow)
                }
            }
        }
    }

    /**
     * Sets up the bar before super.onResume: transparent system bars, light status bar icons, and
     * keyboardEnable so the library can adjust the layout for the soft keyboard.
     */
    override fun onResume() {
        ImmersionBar.with(this, true)
            .keyboardEnable(true)
            .transparentBar()
            .statusBarDarkFont(false)
            .init()
        super.onResume()
    }

    companion object {

        @JvmStatic
        fun setLevelBackground(roomLevel: Int, view: View) {
            val gradientInfo = when (roomLevel) {
                0 -> {
                    val gradientColors = intArrayOf(
                        BizUtils.app.getColor(R.color.color_green_5fd887),
                        BizUtils.app.getColor(R.color.color_green_5fd887)
                    )
                    gradientColors
                }
                1 -> {
                    val gradientColors = intArrayOf(
                        BizUtils.app.getColor(R.color.color_green_ff7dc095),
                        BizUtils.app.getColor(R.color.color_green_ff7dc095)
                    )
                    gradientColors
                }
                2 -> {
                    val gradientColors = intArrayOf(
                        BizUtils.app.getColor(R.color.color_green_ff00b371),
                        BizUtils.app.getColor(R.color.color_green_ff00b371)
                    )
                    gradientColors
                }
                3 -> {
                    val gradientColors = intArrayOf(
                        BizUtils.app.getColor(R.color.color_green_ff26e26b),
                        BizUtils.app.getColor(R.color.color_green_ff26e26b)
                    )
                    gradientColors
                }
                4 -> {
                    val gradientColors = intArrayOf(
                        BizUtils.app.getColor(R.color.color_green_ff55b5ff),
                        BizUtils.app.getColor(R.color.color_green_ff55b5ff)
                    )
                    gradientColors
                }
                5 -> {
                    val gradientColors = intArrayOf(
                        BizUtils.app.getColor(R.color.color_green_ff0090ff),
                        BizUtils.app.getColor(R.color.color_green_ff0090ff)
                    )
                    gradientColors
                }
                6 -> {
                    val gradientColors = intArrayOf(
                        BizUtils.app.getColor(R.color.color_green_ffbe47ff),
                        BizUtils.app.getColor(R.color.color_green_ffbe47ff)
                    )
                    gradientColors
                }
                7 -> {
                    val gradientColors = intArrayOf(
                        BizUtils.app.getColor(R.color.color_green_ffff0feb),
                        BizUtils.app.getColor(R.color.color_green_ffff0feb)
                    )
                    gradientColors
                }
                else -> {
                    val gradientColors = intArrayOf(
                        BizUtils.app.getColor(R.color.color_green_ffffcb0f),
                        BizUtils.app.getColor(R.color.color_green_ffffcb0f)
                    )
                    gradientColors
                }
            }
            // Both array entries are the same colour, so the gradient shows as a single fill. The
            // four corner radii are all 4f.
            view.background = createRoundedGradient(
                gradientInfo, BizUtils.app, GradientDrawable.Orientation.TOP_BOTTOM, *floatArrayOf(4f, 4f, 4f, 4f))
        }
    }

}
