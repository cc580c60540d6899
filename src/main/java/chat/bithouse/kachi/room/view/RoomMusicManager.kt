/*
 * Runs the in-room music player panel: it inflates the player layout, connects its buttons,
 * progress bar and volume bar to a playback controller taken from the room's link manager, and
 * copies every controller state back into the views. The playlist comes from a view model scoped
 * to the activity through a forever observer. Actions from the list screen (add, delete, play,
 * drag, start/stop) arrive through a second LiveData. initView has to run first, because it
 * creates the binding, registers both observers and attaches the controller listener; release
 * undoes all of these. A five-second countdown, restarted by almost every interaction, collapses
 * the full player into a draggable mini player.
 */
package chat.bithouse.kachi.room.view

import android.animation.ObjectAnimator
import android.content.Context
import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope

import chat.bithouse.kachi.R
import chat.bithouse.kachi.biz.base.utils.BizUtils
import chat.bithouse.kachi.biz.base.utils.SizeUtils
import chat.bithouse.kachi.biz.base.utils.dpToPxInt
import chat.bithouse.kachi.biz.base.utils.setSingleClickListener
import chat.bithouse.kachi.biz.base.utils.showToastMessage
import chat.bithouse.kachi.biz.base.utils.StringUtils
import chat.bithouse.kachi.databinding.RoomMusicPlayViewBinding
import chat.bithouse.kachi.lib.analyze.EventAgentWrapper
import chat.bithouse.kachi.lib.utils.storage.PreferenceHelper
import chat.bithouse.kachi.manager.EventBusManager
import chat.bithouse.kachi.room.manager.RoomBaseManager
import chat.bithouse.kachi.room.music.MusicPlayListVMFactory
import chat.bithouse.kachi.room.music.RoomMusicPlaybackController
import chat.bithouse.kachi.room.music.data.MusicListContent
import chat.bithouse.kachi.room.music.event.MusicManagerEvent
import chat.bithouse.kachi.room.music.event.MusicPlayEvent
import chat.bithouse.kachi.room.music.event.MusicPositionEvent
import chat.bithouse.kachi.room.music.event.NotOnMicEvent
import chat.bithouse.kachi.room.music.kt.RoomMusicUtils
import chat.bithouse.kachi.room.music.local.Entity.Music
import chat.bithouse.kachi.room.music.vm.MusicPlayListVM

import com.alibaba.android.arouter.launcher.ARouter
import com.tencent.qcloud.tuicore.util.ScreenUtil

import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

import unnamed.MiscUtils

class RoomMusicManager(context: Context) :
    RoomBaseManager(context) {

    /**
     * Stays null until initView inflates the layout, so every UI helper returns early when it is
     * called before initView.
     */
    var binding: RoomMusicPlayViewBinding? = null

    /**
     * Hides the volume bar again five seconds after it opens, unless the user starts dragging it
     * first.
     */
    private var volumeJob: Job? = null
    /**
     * Pending collapse to the mini player; at most one runs at a time, because restartCountDown
     * cancels the previous job before launching a new one.
     */
    private var countDownJob: Job? = null
    /**
     * Track currently shown in the panel; openMusicList sends its id to the list screen.
     */
    private var currentMusic: Music? = null

    private var musicListVM: MusicPlayListVM? = null

    /**
     * Holds the last successful list emission; it is cleared and refilled on each one.
     */
    private val musicList = mutableListOf<MusicListContent>()

    private var playbackController: RoomMusicPlaybackController? = null
    /**
     * Values from the previous state callback, so that animations and play events fire only when
     * the playing flag or the track actually changes.
     */
    private var lastMusicId: Long? = null
    private var playing: Boolean = false

    var roomMusicListener: RoomMusicListener? = null

    override fun onRoomDestroy() {
        release()
    }

    /**
     * Observers are removed first so that no list event can reach a controller that is being
     * detached. The controller's listener is cleared only if it is still this manager's, which
     * leaves alone a listener that another owner has installed since.
     */
    override fun release() {
        musicListVM?.let {
            it.foreverEvent.removeObserver(musicListObserver)
        }
        musicListVM?.let {
            it.searchEvent.removeObserver(eventObserver)
        }
        musicListVM = null
        // Cancel every running animator and forget them
        val animators = RoomMusicUtils.animators.values.toList()
        RoomMusicUtils.animators.clear()
        for (animator in animators) {
            animator.cancel()
        }
        playbackController?.let {
            if (it.listener === playbackListener) {
                it.listener = null
            }
        }
        playbackController = null

        super.release()
        // Both jobs are cancelled here so that a pending countdown or volume timer cannot touch
        // the views after release.
        volumeJob?.cancel()
        volumeJob = null
        countDownJob?.cancel()
        countDownJob = null
    }

    /**
     * Receives every controller state and ignores states with no track. Positions arrive in
     * milliseconds and are shown in whole seconds, e.g. 83500 ms becomes 83 on the progress bar.
     */
    private val playbackListener = object : RoomMusicPlaybackController.Listener {
        override fun onPlaybackStateChanged(state: RoomMusicPlaybackController.State) {
            val music = state.currentMusic ?: return
            val position = state.positionMs
            val isPlaying = state.isPlaying

            currentMusic = music
            updatePlayIcon(isPlaying)
            updateProgressInfo(position / 1000L, music)

            // Animations run only on a change of the playing flag. Starting swings the full
            // pointer from 0 to 20 degrees and the mini pointer from 0 to 40 degrees around pivots
            // 9 dp and 3 dp from their tops; pausing swings them back.
            if (this@RoomMusicManager.playing != isPlaying) {
                binding?.let { binding ->
                    if (isPlaying) {
                        binding.ivPlayingImage.resumeAnimation()
                        binding.ivMinPlayingImage.resumeAnimation()
                        rotatePointer(
                            binding.ivPlayingPointer,
                            SizeUtils.dpToPx(9f).toFloat(),
                            0f,
                            20f
                        )
                        rotatePointer(
                            binding.ivMinPlayingPointer,
                            SizeUtils.dpToPx(3f).toFloat(),
                            0f,
                            40f
                        )
                    } else {
                        binding.ivPlayingImage.pauseAnimation()
                        binding.ivMinPlayingImage.pauseAnimation()
                        rotatePointer(
                            binding.ivPlayingPointer,
                            SizeUtils.dpToPx(9f).toFloat(),
                            20f,
                            0f
                        )
                        rotatePointer(
                            binding.ivMinPlayingPointer,
                            SizeUtils.dpToPx(3f).toFloat(),
                            40f,
                            0f
                        )
                    }
                }
            }
            // The last id is saved and MusicPlayEvent is posted only when playback begins or the
            // track changes while playing. A steady position tick on the same playing track posts
            // nothing, but resuming after a pause posts again, because playing was false.
            if (isPlaying) {
                val previousMusicId = lastMusicId
                if (previousMusicId == null || previousMusicId != music.id || !this@RoomMusicManager.playing) {
                    PreferenceHelper.putLong(music.id, "room_music_last_id")
                    EventBusManager.getInstance().eventBus.post(MusicPlayEvent(music))
                }
            }
            // Written after the comparisons above, so the next callback compares against this
            // state.
            lastMusicId = music.id
            this@RoomMusicManager.playing = isPlaying
            // Posted on every callback, including paused states, with the position in whole
            // seconds.
            EventBusManager.getInstance().eventBus.post(MusicPositionEvent(position / 1000))
        }
    }

    /**
     * A failed Result gives null from getOrNull, so the old list and views are kept. An empty list
     * shows the empty group and hides the controls.
     */
    private val musicListObserver = Observer<Result<List<MusicListContent>>> {
        val musicList = it.getOrNull() ?: return@Observer
        this.musicList.clear()
        this.musicList.addAll(musicList)
        val viewBinding = binding ?: return@Observer
        if (musicList.isEmpty()) {
            viewBinding.groupEmptyView.visibility = View.VISIBLE
            viewBinding.groupAction.visibility = View.INVISIBLE
            viewBinding.groupContent.visibility = View.INVISIBLE
        } else {
            viewBinding.groupEmptyView.visibility = View.GONE
            viewBinding.groupAction.visibility = View.VISIBLE
            viewBinding.groupContent.visibility = View.VISIBLE
            // The controller takes the new list and keeps its current track if that track is still
            // present. Otherwise it falls back to the saved last id, then to the first item.
            // Example: list [A(1), B(2), C(3)], current id 9, saved id 3, so C is chosen.
            // Listeners are notified only when the choice differs.
            playbackController?.let { controller ->
                val newList = ArrayList(musicList.map { item -> item.music })
                // -1 is returned when no id has been saved yet.
                val lastMusicId = PreferenceHelper.getLong("room_music_last_id", -1L)
                controller.playList = newList
                if (newList.isNotEmpty()) {
                    val currentId = controller.state.currentMusic?.id
                    val fallbackItem = newList.firstOrNull { item -> item.id == currentId }
                        ?: newList.firstOrNull { item -> item.id == lastMusicId }
                        ?: newList.firstOrNull()
                    if (fallbackItem != controller.state.currentMusic) {
                        controller.state = controller.state.copy(currentMusic = fallbackItem)
                        controller.notifyListener()
                    }
                }
            }
            val playbackState = playbackController?.state
            // Without a controller the first list item is shown, with a stopped icon and position
            // 0.
            currentMusic = playbackState?.currentMusic ?: musicList[0].music
            updatePlayIcon(playbackState?.isPlaying ?: false)
            currentMusic?.let {
                updateProgressInfo((playbackState?.positionMs ?: 0) / 1000L, it)
            }
        }
        // Every list emission reopens the full player and starts a fresh collapse countdown,
        // including emissions that failed.
        restartCountDown()
        refreshPlayerView()
    }

    /**
     * Add and delete only refresh visibility, and through it the list; start/stop and drag go to
     * the same paths as the panel's own controls.
     */
    private val eventObserver = Observer<MusicManagerEvent> { event ->
        when (event) {
            is MusicManagerEvent.AddMusicEvent -> {
                updateVisibility()
            }

            is MusicManagerEvent.DeleteMusicEvent -> {
                updateVisibility()
            }

            is MusicManagerEvent.StartStopMusicEvent -> {
                togglePlayback()
            }

            is MusicManagerEvent.ClickMusicPlayEvent -> {
                //从音乐列表播放音乐列表被点击
                val music = event.music
                // The seat check runs only when a room view is present. If the current uid has no
                // seat view, a toast is shown, NotOnMicEvent is posted and nothing is played.
                roomMusicListener?.roomView?.let {
                    val uid = BizUtils.getUid()
                    val seatView = it.seatManager?.findSeatViewByUid(uid)
                    if (seatView == null) {
                        val string = StringUtils.getString(R.string.yinyue_toast_shangmai)
                        showToastMessage(string)
                        EventBusManager.getInstance().eventBus.post(NotOnMicEvent())
                        return@Observer
                    }
                }

                // The controller state moves to the chosen track at position 0 with playing set.
                // The engine is then told to play the file path, and the notify call feeds
                // playbackListener, which updates the views and posts the play event.
                playbackController?.let { controller ->
                    val state = controller.state
                    if (state.isPlaying) {
                        controller.skipPending = true
                    }
                    controller.switchedTrack = true
                    controller.state = state.copy(currentMusic = music, isPlaying = true, positionMs = 0)
                    controller.host.playMusic(music.path)
                    controller.notifyListener()
                }
                PreferenceHelper.putLong(music.id, "room_music_last_id")
                EventAgentWrapper.track("party_music_on_click")
            }

            is MusicManagerEvent.Drag -> {
                seekTo(event.position)
            }

            else -> {}
        }
    }

    /**
     * ivPlaying.isSelected, set only by updatePlayIcon, is used as the current playing flag. A
     * selected icon means stop. Otherwise the user must hold a seat before playback starts or
     * resumes.
     */
    private fun togglePlayback() {
        val viewBinding = binding ?: return
        if (viewBinding.ivPlaying.isSelected) {
            playbackController?.stop()
            EventAgentWrapper.track("music_player_click", "click_name" to "6")
            return
        } else {
            roomMusicListener?.roomView?.let {
                val uid = BizUtils.getUid()
                val seatView = it.seatManager?.findSeatViewByUid(uid)
                if (seatView == null) {
                    val string = StringUtils.getString(R.string.yinyue_toast_shangmai)
                    showToastMessage(string)
                    EventBusManager.getInstance().eventBus.post(NotOnMicEvent())
                    return
                }
            }
        }
        playbackController?.let { controller ->
            val music = controller.state.currentMusic ?: controller.playList.firstOrNull()
            if (music != null) {
                // Resume a paused track, otherwise start the current one from the beginning
                if (controller.switchedTrack && controller.state.positionMs > 0) {
                    controller.host.manager.bizLink?.engineManager?.resumeAudioMixing()
                    controller.state = controller.state.copy(isPlaying = true)
                } else {
                    controller.switchedTrack = true
                    controller.state =
                        controller.state.copy(currentMusic = music, isPlaying = true, positionMs = 0)
                    controller.host.playMusic(music.path)
                }
                controller.notifyListener()
            }
        }
        // Logged even when there is no controller or no track to play.
        EventAgentWrapper.track("music_player_click", "click_name" to "5")
    }

    /**
     * Order matters: the binding and root view come first, because setPlayController replays the
     * controller state straight into the views. The attach-state listener is the manager itself.
     */
    fun initView() {
        binding = RoomMusicPlayViewBinding.inflate(
            LayoutInflater.from(context),
            null,
            false
        ).also {
            view = it.root
            it.root.addOnAttachStateChangeListener(this)
        }
        setEmptyContent()
        setupPlayerView()
        setupProgressControls()
        setPlayController()

        // The view model is looked up only when the context is a FragmentActivity; otherwise no
        // list or list-screen events are ever received.
        val musicPlayListVM = (context as? FragmentActivity)?.let {
            ViewModelProvider(it, MusicPlayListVMFactory()).get(MusicPlayListVM::class.java)
        }
        if (musicPlayListVM != null) {
            val eventLiveData = musicPlayListVM.searchEvent
            val liveData = musicPlayListVM.foreverEvent
            // Each observer is removed before it is added, so calling initView twice does not
            // register it twice.
            liveData.removeObserver(musicListObserver)
            liveData.observeForever(musicListObserver)
            eventLiveData.removeObserver(eventObserver)
            eventLiveData.observeForever(eventObserver)
            this.musicListVM = musicPlayListVM
        }
    }

    private fun setEmptyContent() {
        val viewBinding = binding ?: return
        viewBinding.ivEmptyImageAdd.text = StringUtils.getString(R.string.yinyue_tinajia_rukou)
        viewBinding.tvEmptyImageText.text = StringUtils.getString(R.string.yinyue_meiyou_tianjia)
    }

    private fun setPlayController() {
        // Found through the room view's link manager; if any link in that chain is null, the panel
        // has no controller. The saved play mode defaults to 1. The current state is replayed at
        // once, so the views match a controller that was already playing.
        roomMusicListener?.roomView?.linkManager?.musicController?.let { controller ->
            playbackController = controller
            controller.setPlayMode(PreferenceHelper.getInt("room_music_play_status", 1))
            controller.listener = playbackListener
            playbackListener.onPlaybackStateChanged(controller.state)
        }
    }

    /**
     * i is in milliseconds. The engine is moved first, then the state, and the notify call updates
     * the progress views.
     */
    private fun seekTo(i: Int) {
        playbackController?.let { controller ->
            controller.host.manager.bizLink?.engineManager?.setAudioMixingPosition(i)
            controller.state = controller.state.copy(positionMs = i)
            controller.notifyListener()
        }
    }

    private fun setPlayIconStatus(i: Int) {
        // Only forwards the mode to the controller; the caller saves it and updates the icon.
        playbackController?.setPlayMode(i)
    }


    private fun setupProgressControls() {
        val viewBinding = binding ?: return
        // The bar counts whole seconds, so progress 42 seeks to 42000 ms. Only user changes seek,
        // so updateProgressInfo setting progress does not feed back into the engine.
        viewBinding.sbPlayProgress.onProgressChanged = { progress, fromUser ->
            if (fromUser) {
                seekTo(progress * 1000)
            }
        }
        // While the thumb is held, the panel must not collapse; releasing it starts a new
        // countdown.
        viewBinding.sbPlayProgress.onStartTrackingTouch = {
            countDownJob?.cancel()
            countDownJob = null
        }
        viewBinding.sbPlayProgress.onStopTrackingTouch = {
            restartCountDown()
            EventAgentWrapper.track("music_player_click", "click_name" to "8")
        }
    }

    private fun setupPlayerView() {
        val viewBinding = binding ?: return
        viewBinding.ivEmptyImageAdd.setSingleClickListener {
            EventAgentWrapper.track("add_music_guide_click")
            openMusicList()
        }
        // A selected volume icon means the volume bar is hidden. A tap swaps the action group for
        // the bar, preset to the engine's playout volume (0 when unavailable), and schedules an
        // automatic hide after five seconds.
        viewBinding.ivVolume.isSelected = true
        viewBinding.ivVolume.setSingleClickListener {
            EventAgentWrapper.track("music_player_click", "click_name" to "2")
            if (viewBinding.ivVolume.isSelected) {
                viewBinding.groupAction.visibility = View.INVISIBLE
                viewBinding.sbVolume.visibility = View.VISIBLE
                val engineManager =
                    roomMusicListener?.roomView?.linkManager?.bizLink?.engineManager
                val volume = engineManager?.rtcEngine?.audioMixingPlayoutVolume ?: 0
                viewBinding.sbVolume.progress = volume
                volumeJob?.cancel()
                volumeJob =
                    lifecycleOwner.lifecycleScope.launch {
                        delay(5000)
                        if (isActive) {
                            binding?.let {
                                it.groupAction.visibility = View.VISIBLE
                                it.sbVolume.visibility = View.INVISIBLE
                                it.ivVolume.isSelected = true
                            }
                        }
                    }
                // These listeners are reassigned each time the bar opens. Grabbing the bar stops
                // both the auto-hide and the collapse timers.
                viewBinding.sbVolume.onStartTrackingTouch = {
                    volumeJob?.cancel()
                    volumeJob = null
                    countDownJob?.cancel()
                    countDownJob = null
                }
                viewBinding.sbVolume.onStopTrackingTouch = {
                    restartCountDown()
                }
                // Every progress change goes straight to the engine's mixing volume, whether the
                // user or code made it.
                viewBinding.sbVolume.onProgressChanged = { progress, _ ->
                    roomMusicListener?.roomView?.linkManager?.bizLink?.engineManager?.adjustAudioMixingVolume(
                        progress
                    )
                }
                viewBinding.ivVolume.isSelected = false
            } else {
                viewBinding.groupAction.visibility = View.VISIBLE
                viewBinding.sbVolume.visibility = View.INVISIBLE
                viewBinding.ivVolume.isSelected = true
                viewBinding.ivVolume.isSelected = true
            }
            restartCountDown()
        }
        // Previous track: the current index is found, or 0 if the current track is missing. In
        // random mode any other index is picked; otherwise the index steps back and wraps, e.g.
        // size 4 goes from index 0 to 3 and from index 2 to 1.
        viewBinding.ivPlayPre.setSingleClickListener {
            EventAgentWrapper.track("music_player_click", "click_name" to "3")
            playbackController?.let { controller ->
                var targetIndex = -1
                if (controller.playList.isNotEmpty()) {
                    val currentIndex = controller.playList.indexOfFirst { item ->
                        val current = controller.state.currentMusic
                        current != null && item.id == current.id
                    }
                    targetIndex = if (currentIndex >= 0) currentIndex else 0
                    if (controller.state.playMode == 2) {
                        // Random mode: pick any other track
                        if (controller.playList.size != 1) {
                            // Subtracting the current index leaves only the other indices, e.g.
                            // size 3 with current 1 gives [0, 2]. A single track stays selected.
                            targetIndex = (controller.playList.indices - targetIndex).random()
                        }
                    } else if (targetIndex == 0) {
                        targetIndex = controller.playList.size - 1
                    } else {
                        targetIndex--
                    }
                }
                controller.play(targetIndex, false)
            }
            restartCountDown()
        }

        viewBinding.ivPlaying.setSingleClickListener {
            togglePlayback()
            restartCountDown()
        }

        viewBinding.ivPlayNext.setSingleClickListener {
            EventAgentWrapper.track("music_player_click", "click_name" to "4")
            playbackController?.let { controller ->
                val targetIndex = controller.nextIndex(false)
                controller.play(targetIndex, false)
            }
            restartCountDown()
        }

        // The saved mode cycles 1 → 2 → 3 → 1, showing the loop, random and single icons in turn.
        // Each step saves the mode, sets it on the controller, swaps the icon and shows a toast.
        // Any other saved value changes nothing.
        updateLoopIcon(PreferenceHelper.getInt("room_music_play_status", 1))
        viewBinding.ivLoopStatus.setSingleClickListener {
            EventAgentWrapper.track("music_player_click", "click_name" to "7")
            when (PreferenceHelper.getInt("room_music_play_status", 1)) {
                1 -> {
                    PreferenceHelper.putInt(2, "room_music_play_status")
                    setPlayIconStatus(2)
                    updateLoopIcon(2)
                    MiscUtils.showFormattedToast(R.string.yinyue_bofang_suiji)
                }

                2 -> {
                    PreferenceHelper.putInt(3, "room_music_play_status")
                    setPlayIconStatus(3)
                    updateLoopIcon(3)
                    MiscUtils.showFormattedToast(R.string.yinyue_bofang_danqu)
                }

                3 -> {
                    PreferenceHelper.putInt(1, "room_music_play_status")
                    setPlayIconStatus(1)
                    updateLoopIcon(1)
                    MiscUtils.showFormattedToast(R.string.yinyue_bofang_shunxu)
                }
            }
            restartCountDown()
        }

        // Dragging the mini player adds the finger's offset from the down event to the current
        // translation. In LTR the x range is [-(screenWidth - width - 12dp), 0], e.g. screen 1080
        // px, width 150 px and 12 dp = 36 px give [-894, 0]. RTL mirrors this to [0, 894].
        val gestureDetector = GestureDetector(
            viewBinding.clMin.context,
            object : GestureDetector.SimpleOnGestureListener() {
                override fun onScroll(
                    downEvent: MotionEvent?,
                    currentEvent: MotionEvent,
                    dx: Float,
                    dy: Float
                ): Boolean {
                    val newTranslationX =
                        viewBinding.clMin.translationX + currentEvent.x - (downEvent?.x
                            ?: 0f)
                    viewBinding.clMin.translationX = if (BizUtils.isRtl()) {
                        val maxTranslationX =
                            ScreenUtil.getScreenWidth(context)
                                .toFloat() - viewBinding.clMin.width - dpToPxInt(12)
                        newTranslationX.coerceAtLeast(0f).coerceAtMost(maxTranslationX)
                    } else {
                        val minTranslationX =
                            -(ScreenUtil.getScreenWidth(context)
                                .toFloat() - viewBinding.clMin.width - dpToPxInt(12))
                        newTranslationX.coerceAtMost(0f).coerceAtLeast(minTranslationX)
                    }
                    val newTranslationY =
                        viewBinding.clMin.translationY + currentEvent.y - (downEvent?.y
                            ?: 0f)
                    // Vertical movement may go 44 dp above the start position and down to the
                    // screen height minus 44 dp, minus clMin.width, minus 12 dp.
                    val navigationBarHeight = dpToPxInt(44).toFloat()
                    val maxTranslationY =
                        ScreenUtil.getScreenHeight(context)
                            .toFloat() - navigationBarHeight - viewBinding.clMin.width - dpToPxInt(12)
                    val minTranslationY = -navigationBarHeight
                    viewBinding.clMin.translationY =
                        newTranslationY.coerceAtMost(maxTranslationY).coerceAtLeast(minTranslationY)
                    return true
                }

                // A tap without a drag expands the full player again.
                override fun onSingleTapUp(event: MotionEvent): Boolean {
                    refreshPlayerView()
                    restartCountDown()
                    return true
                }
            })
        // The detector's result is returned, so drags and taps on the mini player are consumed
        // here.
        viewBinding.clMin.setOnTouchListener { _, event ->
            gestureDetector.onTouchEvent(event)
        }

        // Gives the card a click listener that does nothing, so taps on the card itself have no
        // effect.
        viewBinding.cardPlayingView.setSingleClickListener {}
        viewBinding.vMusicPlayListClick.setSingleClickListener {
            EventAgentWrapper.track("music_player_click", "click_name" to "1")
            openMusicList()
        }
        // Tapping the root collapses at once and drops the pending countdown.
        viewBinding.clRoot.setSingleClickListener {
            showMinPlayer()
            countDownJob?.cancel()
        }

        // Mirrors the pointer and disc images and sets RTL text direction for right-to-left
        // layouts; rotatePointer negates its angles to match.
        if (BizUtils.isRtl()) {
            viewBinding.ivPlayingPointer.scaleX = -1f
            viewBinding.ivMinPlayingPointer.scaleX = -1f
            viewBinding.ivPlayingImage.scaleX = -1f
            viewBinding.ivMinPlayingImage.scaleX = -1f
            viewBinding.tvPlayingName.textDirection = View.TEXT_DIRECTION_RTL
            viewBinding.tvPlayingTime.textDirection = View.TEXT_DIRECTION_RTL
        }
        // Forward touches on the larger progress area to the progress bar
        viewBinding.vProgress.setOnTouchListener { _, event ->
            viewBinding.sbPlayProgress.onTouchEvent(event)
        }
    }

    /**
     * The card slides out and the root is hidden only after that animation ends. The mini player
     * appears only with the play_music permission. The icon is redrawn from its own selected
     * state.
     */
    private fun showMinPlayer() {
        val viewBinding = binding ?: return
        val hasPermission =
            roomMusicListener?.roomView?.permissionManager?.hasPermission("play_music") == true
        RoomMusicUtils.hideBottomView(viewBinding.cardPlayingView) {
            viewBinding.clRoot.visibility = View.GONE
        }
        if (hasPermission) {
            viewBinding.clMin.visibility = View.VISIBLE
        }
        updatePlayIcon(viewBinding.ivPlaying.isSelected)
    }

    /**
     * Always hides the mini player; without permission nothing else is shown. The exposure event
     * logged depends on whether the empty-state add button is visible.
     */
    private fun refreshPlayerView() {
        val viewBinding = binding ?: return
        val hasPermission =
            roomMusicListener?.roomView?.permissionManager?.hasPermission("play_music") == true
        viewBinding.clMin.visibility = View.GONE
        if (!hasPermission) {
            return
        }
        viewBinding.clRoot.visibility = View.VISIBLE
        RoomMusicUtils.showBottomView(viewBinding.cardPlayingView)
        if (viewBinding.ivEmptyImageAdd.visibility == View.VISIBLE) {
            EventAgentWrapper.track("add_music_guide_expo")
        } else {
            EventAgentWrapper.track("music_player_expo")
        }
    }

    /**
     * Opens the list screen with the current track id (-1 when none) and the icon's playing flag,
     * and restarts the countdown.
     */
    private fun openMusicList() {
        val viewBinding = binding ?: return
        val isPlaying = viewBinding.ivPlaying.isSelected
        val musicId = currentMusic?.id ?: -1L
        ARouter.getInstance().build("/app/room/room_music_list")
            .withLong("key_room_music_current_id", musicId)
            .withBoolean("key_room_music_in_playing", isPlaying)
            .navigation()
        restartCountDown()
    }

    /**
     * Title, artist and both time labels come from the track. The bar's maximum is the track
     * duration and its progress is position, given in seconds by every caller.
     */
    private fun updateProgressInfo(position: Long, music: Music) {
        val viewBinding = binding ?: return
        viewBinding.tvPlayingName.text = music.title
        viewBinding.tvPlayingTime.text = music.artist
        viewBinding.sbPlayProgress.max = music.duration.toInt()
        viewBinding.sbPlayProgress.progress = position.toInt()
        viewBinding.tvPlayingCurrentTime.text = RoomMusicUtils.formatDuration(position)
        viewBinding.tvPlayingAllTime.text = RoomMusicUtils.formatDuration(music.duration)
    }

    /**
     * Sets both the image and the selected flag; togglePlayback, showMinPlayer and openMusicList
     * read that flag as the playing state.
     */
    private fun updatePlayIcon(isPlaying: Boolean) {
        val viewBinding = binding ?: return
        if (isPlaying) {
            viewBinding.ivPlaying.isSelected = true
            viewBinding.ivPlaying.setImageResource(R.drawable.icon_room_music_playing_stop)
        } else {
            viewBinding.ivPlaying.isSelected = false
            viewBinding.ivPlaying.setImageResource(R.drawable.icon_room_music_playing_start)
        }
    }

    /**
     * Values other than 1, 2 and 3 leave the icon unchanged.
     */
    private fun updateLoopIcon(i: Int) {
        val viewBinding = binding ?: return
        when (i) {
            1 -> {
                viewBinding.ivLoopStatus.setImageResource(R.drawable.icon_room_music_play_loop)
            }

            2 -> {
                viewBinding.ivLoopStatus.setImageResource(R.drawable.icon_room_music_play_random)
            }

            3 -> {
                viewBinding.ivLoopStatus.setImageResource(R.drawable.icon_room_music_play_single)
            }
        }
    }

    /**
     * With the play_music permission the full list is fetched again, and its emission then
     * refreshes the panel through musicListObserver. Without it the panel is hidden and playback
     * is stopped.
     */
    fun updateVisibility() {
        val hasPermission =
            roomMusicListener?.roomView?.permissionManager?.hasPermission("play_music") == true
        if (hasPermission) {
            musicListVM?.let {
                MusicPlayListVM.fetchAllMusicForever(it)
            }
            binding?.clRoot?.visibility = View.VISIBLE
        } else {
            binding?.clRoot?.visibility = View.GONE
            playbackController?.stop()
        }
    }

    /**
     * Cancelling first keeps only the newest timer, so the panel collapses five seconds after the
     * most recent interaction rather than the first.
     */
    private fun restartCountDown() {
        countDownJob?.cancel()
        countDownJob = lifecycleOwner.lifecycleScope.launch {
            delay(5000)
            if (isActive) {
                showMinPlayer()
            }
        }
    }

    companion object {
        /**
         * The view rotates around its horizontal centre at the given y offset over 200 ms. In RTL
         * both angles are negated so the swing mirrors the flipped images, e.g. 0 → 20 becomes 0 →
         * -20.
         */
        private fun rotatePointer(
            view: View,
            pivotYValue: Float,
            startAngle: Float,
            endAngle: Float
        ) {
            view.pivotX = (view.width / 2).toFloat()
            view.pivotY = pivotYValue

            val animator = if (BizUtils.isRtl()) {
                ObjectAnimator.ofFloat(view, "rotation", -startAngle, -endAngle)
            } else {
                ObjectAnimator.ofFloat(view, "rotation", startAngle, endAngle)
            }
            animator.duration = 200
            animator.start()
        }
    }

}
