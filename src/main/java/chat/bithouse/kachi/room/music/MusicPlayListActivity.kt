/*
 * Shows the room's music playlist: a list of saved tracks above a player panel with a play/pause
 * button, a spinning cover, a pointer arm and a progress bar. Two view models work together. One
 * is scoped to this screen and loads the list with fetchAllMusic and deletes tracks. The other is
 * taken from the open RoomActivity and receives MusicManagerEvent values on searchEventSource for
 * start/stop, seeking, adding and deleting. Playback changes arrive as EventBus events on the main
 * thread, and each UI method returns early while the binding is still null.
 */
package chat.bithouse.kachi.room.music

import android.Manifest
import android.animation.ObjectAnimator
import android.app.Activity
import android.graphics.Rect
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import chat.bithouse.kachi.R
import chat.bithouse.kachi.biz.base.BizBaseActivity
import chat.bithouse.kachi.biz.base.utils.BizUtils
import chat.bithouse.kachi.biz.base.utils.SizeUtils
import chat.bithouse.kachi.biz.base.utils.StringUtils
import chat.bithouse.kachi.biz.base.utils.dpToPxInt
import chat.bithouse.kachi.biz.base.utils.setSingleClickListener
import chat.bithouse.kachi.biz.baseui.arouter.interceptor.showJumpSystemDialogWithDefaults
import chat.bithouse.kachi.biz.baseui.dialog.TipDialog
import chat.bithouse.kachi.biz.baseui.dialog.TipDialogListener
import chat.bithouse.kachi.biz.baseui.dialog.builder.TipDialogBuilder
import chat.bithouse.kachi.biz.baseui.permission.PermissionManager
import chat.bithouse.kachi.databinding.ActivityRoomMusicPlayListBinding
import chat.bithouse.kachi.room.RoomActivity
import chat.bithouse.kachi.room.music.adapter.MusicPlayListAdapter
import chat.bithouse.kachi.room.music.data.MusicListContent
import chat.bithouse.kachi.room.music.event.AddMusicEvent
import chat.bithouse.kachi.room.music.event.MusicManagerEvent
import chat.bithouse.kachi.room.music.event.MusicPlayEvent
import chat.bithouse.kachi.room.music.event.MusicPositionEvent
import chat.bithouse.kachi.room.music.event.NotOnMicEvent
import chat.bithouse.kachi.room.music.kt.RoomMusicUtils
import chat.bithouse.kachi.room.music.local.Entity.Music
import chat.bithouse.kachi.room.music.vm.MusicPlayListVM
import com.alibaba.android.arouter.launcher.ARouter
import com.tordenix.rum.android.sdk.track.TrackInstrument
import com.blankj.utilcode.util.ActivityUtils
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.gyf.immersionbar.ImmersionBar
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.ActionRunner
import unnamed.DispatchRunnable3
import unnamed.ItemClickDispatcher
import unnamed.MiscUtils

class MusicPlayListActivity : BizBaseActivity() {
    companion object {
        /**
         * Sets the pivot to the view's horizontal centre and the given height, then animates the
         * rotation for 200 ms. In RTL layouts both angles are negated, so the arm swings the
         * mirrored way to match the scaleX = -1 flip applied in onCreate; for example, 0→20
         * becomes 0→-20.
         */
        private fun animatePointerRotation(view: View, centerY: Float, from: Float, to: Float) {
            view.pivotX = (view.width / 2).toFloat()
            view.pivotY = centerY

            val animator = if (BizUtils.isRtl()) {
                ObjectAnimator.ofFloat(view, "rotation", -from, -to)
            } else {
                ObjectAnimator.ofFloat(view, "rotation", from, to)
            }
            animator.duration = 200
            animator.start()
        }
    }

    /**
     * Assigned once in onCreate. Before that it is null, and the UI methods treat null as nothing
     * to update.
     */
    private var binding: ActivityRoomMusicPlayListBinding? = null
    private var adapter: MusicPlayListAdapter? = null
    /**
     * The track the progress bar describes. It is set from the selected row when the list loads or
     * when setPlayingItem runs, and it is read by onMusicPositionEvent and by the AddMusicEvent
     * handler.
     */
    private var currentMusic: Music? = null
    var inPlaying = false

    /**
     * Taken from RoomActivity's ViewModelStore in onCreate, so it is the instance the room screen
     * holds. It stays null when no RoomActivity is in the activity list, and every use goes
     * through ?., so events are then dropped.
     */
    var viewModel: MusicPlayListVM? = null

    /**
     * A separate instance scoped to this activity, created on first access. It does the loading
     * and deleting whose results onCreate observes.
     */
    private val viewModelDelegate = lazy {
        val factory = MusicPlayListVMFactory()
        ViewModelProvider(this, factory)[MusicPlayListVM::class.java]
    }

    /**
     * The id passed to the first fetchAllMusic, read from the launch intent; it is -1 when the
     * extra is absent.
     */
    private var currentId: Long = -1

    /**
     * Transparent system bars with dark status-bar icons and text.
     */
    override fun initImmersionBar() {
        ImmersionBar.with(this, false)
            .transparentBar()
            .statusBarDarkFont(true)
            .init()
    }

    /**
     * position must be a valid index into adapter.data, or the lookup throws. The method clears
     * every row's selected flag first, so at most one row ends up selected. It then marks the new
     * row, stores its music and switches the panel to playing. DispatchRunnable3 is posted to the
     * list's message queue, so it runs after the current pass. The whole list is refreshed because
     * two rows may have changed.
     */
    fun setPlayingItem(position: Int) {
        val adapter = this.adapter ?: return
        val item = adapter.data[position]
        // 清除状态
        adapter.data.forEach {
            if (it is MusicListContent) {
                it.selected = false
            }
        }

        if (item is MusicListContent) {
            val music = item.music
            item.selected = true
            this.currentMusic = music
            this.updatePlayingState(true)
            this.binding?.let {
                it.rvMusicList.post(DispatchRunnable3(it, music, this, 14.toByte()))
            }
        }

        adapter.notifyDataSetChanged()
    }

    /**
     * The click handler in onCreate reads the isSelected flag set here to decide the next toggle.
     * Each call restarts the pointer animation from its fixed start angle, 0→20 when playing and
     * 20→0 when paused, around a pivot 9 dp down. Calling it twice with the same state therefore
     * replays the swing.
     */
    fun updatePlayingState(isPlaying: Boolean) {
        val currentBinding = this.binding ?: return
        Exception("TAG")
        if (isPlaying) {
            currentBinding.ivPlayingAction.setImageResource(R.drawable.icon_room_music_playing_stop)

            currentBinding.ivPlayingAction.isSelected = true

            currentBinding.ivPlayingImage.resumeAnimation()
            animatePointerRotation(
                currentBinding.ivPlayingPointer,
                SizeUtils.dpToPx(9f).toFloat(),
                0f,
                20f
            )
        } else {
            currentBinding.ivPlayingAction.setImageResource(R.drawable.icon_room_music_playing_start)
            currentBinding.ivPlayingAction.isSelected = false
            currentBinding.ivPlayingImage.pauseAnimation()
            animatePointerRotation(
                currentBinding.ivPlayingPointer,
                SizeUtils.dpToPx(9f).toFloat(),
                20f,
                0f
            )
        }
    }

    /**
     * Both times are formatted by RoomMusicUtils.formatDuration. The seek bar's max is the track
     * duration and its progress is the position, both narrowed to Int, so the thumb sits at the
     * position's share of the duration.
     */
    fun updateProgress(position: Long, music: Music) {
        val currentBinding = this.binding ?: return
        currentBinding.ivPlayingTime.text = music.artist
        currentBinding.tvPlayingCurrentTime.text = RoomMusicUtils.formatDuration(position)
        currentBinding.tvPlayingAllTime.text = RoomMusicUtils.formatDuration(music.duration)
        val duration = music.duration.toInt()
        currentBinding.sbPlayProgress.max = duration
        currentBinding.sbPlayProgress.progress = position.toInt()
    }

    /**
     * Only switches the panel to paused; no event is sent to either view model.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun notOnMicEvent(event: NotOnMicEvent) {
        if (this.adapter == null || this.binding == null) return
        updatePlayingState(false)
    }

    private fun showEmptyView() {
        val currentBinding = this.binding ?: return
        currentBinding.rvMusicList.visibility = android.view.View.GONE
        currentBinding.clEmpty.visibility = android.view.View.VISIBLE
    }

    /**
     * The steps run in order: binding, the room-scoped view model, the adapter and listeners, the
     * observers, and finally the fetch. The observers are registered before fetchAllMusic so its
     * result is delivered to them.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val inflate = ActivityRoomMusicPlayListBinding.inflate(layoutInflater)
        this.binding = inflate
        setContentView(inflate.root)
        val allActivities = ActivityUtils.getActivityList()
        // The first RoomActivity in the activity list, or null when none is open.
        val roomActivity: Activity? = allActivities.firstOrNull { it is RoomActivity }

        if (roomActivity is FragmentActivity) {
            viewModel =
                ViewModelProvider(roomActivity, MusicPlayListVMFactory())[MusicPlayListVM::class.java]
        }

        inflate.topBar.setTitle(StringUtils.getString(R.string.yinyue_gedan_wode))

        inflate.tvAddMusic.text =
            StringUtils.getString(R.string.yinyue_gedan_tianjia)

        inflate.tvAddMusic.text =
            StringUtils.getString(R.string.yinyue_gedan_saomiao)

        // A row that is selected, meaning currently playing, cannot be removed, and only a toast
        // is shown. Otherwise a red confirm dialog asks first. Confirming calls deleteMusic on the
        // screen's own view model, and the outcome arrives through deleteEvent below.
        val localAdapter = MusicPlayListAdapter { item ->
            if (item.selected) {
                MiscUtils.showFormattedToast(R.string.yinyue_bofang_shanchu)
            } else {
                val confirmColor = getColor(R.color.color_red_ff3c5f)
                TipDialogBuilder.create(this).apply {
                    setText(StringUtils.getString(R.string.yinyue_gedan_yichu, item.music.title))
                    setCancelText(StringUtils.getString(R.string.yinyue_gedan_quxiao))
                    setConfirmText(StringUtils.getString(R.string.yinyue_gedan_queding))
                    setConfirmBackground(R.drawable.stroke1_round24_ff3c5f)
                    setConfirmTextColor(confirmColor)
                    setListener(object : TipDialogListener {
                        override fun onCancel(tipDialog: TipDialog) {}
                        override fun onSure(tipDialog: TipDialog) {
                            viewModelDelegate.value.deleteMusic(item.music)
                        }
                    })
                    show()
                }
            }
        }
        localAdapter.setOnItemClickListener(ItemClickDispatcher(this, 4.toByte()))
        this.adapter = localAdapter
        inflate.rvMusicList.layoutManager = LinearLayoutManager(this)
        inflate.rvMusicList.addItemDecoration(BottomDecoration())
        inflate.rvMusicList.adapter = localAdapter
        inflate.ivAdd.setSingleClickListener {
            TrackInstrument.trackViewOnClick(
                MusicPlayListActivity::class.java,
                it
            )
            showLocalSearchTip()
        }
        inflate.tvAddMusicBt.setSingleClickListener {
            TrackInstrument.trackViewOnClick(
                MusicPlayListActivity::class.java,
                it
            )
            showLocalSearchTip()
        }
        inflate.ivPlayingAction.setSingleClickListener {
            TrackInstrument.trackViewOnClick(
                MusicPlayListActivity::class.java,
                it
            )
            // Both branches post the same StartStopMusicEvent, so the player toggles. The panel is
            // updated here immediately, ahead of any playback event.
            if (inflate.ivPlayingAction.isSelected) {
                updatePlayingState(false)
                this.viewModel?.searchEventSource?.value = MusicManagerEvent.StartStopMusicEvent()
            } else {
                updatePlayingState(true)
                this.viewModel?.searchEventSource?.value = MusicManagerEvent.StartStopMusicEvent()
            }
        }

        // Mirrors the pointer and the cover horizontally and forces RTL text direction on the name
        // and time labels.
        if (BizUtils.isRtl()) {
            inflate.ivPlayingPointer.scaleX = -1f
            inflate.ivPlayingImage.scaleX = -1f
            inflate.ivPlayingName.textDirection = View.TEXT_DIRECTION_RTL
            inflate.ivPlayingTime.textDirection = View.TEXT_DIRECTION_RTL
        }

        // Seek-bar progress is multiplied by 1000 for Drag; for example, a progress of 30 is sent
        // as 30000.
        inflate.sbPlayProgress.onProgressChanged = { progress, _ ->
            this.viewModel?.searchEventSource?.value = MusicManagerEvent.Drag(progress * 1000)
        }

        // Both values come from the launch intent, with defaults of -1 and false.
        this.currentId = getIntent().getLongExtra("key_room_music_current_id", -1)
        this.inPlaying = getIntent().getBooleanExtra("key_room_music_in_playing", false)

        val currentViewModel = viewModelDelegate.value
        // A failure, a null list or an empty list shows the empty view. Otherwise the rows are
        // shown, and the first selected row becomes currentMusic. ActionRunner is posted on the
        // root view 400 ms later.
        currentViewModel.fetchEvent.observe(this, Observer { result ->
            if (!result.isFailure) {
                // A result of another type casts to null and is treated like an empty list.
                val list = result.getOrNull() as? List<MultiItemEntity>
                if (!list.isNullOrEmpty()) {
                    inflate.rvMusicList.visibility = android.view.View.VISIBLE
                    inflate.clEmpty.visibility = android.view.View.GONE
                    this.adapter?.setList(list)
                    val playingItem =
                        list.find { it is MusicListContent && it.selected } as? MusicListContent
                    if (playingItem != null) {
                        val music = playingItem.music
                        this.currentMusic = music
                        inflate.rvMusicList.post(
                            DispatchRunnable3(
                                inflate,
                                music,
                                this,
                                14.toByte()
                            )
                        )
                    }
                    // 延迟执行一段时间
                    inflate.root.postDelayed(
                        ActionRunner(this, 19.toByte()), 400L
                    )
                } else {
                    showEmptyView()
                }
            } else {
                showEmptyView()
            }
        })

        // The row is matched by file path, not by object identity, so only the deleted track's row
        // is removed. DeleteMusicEvent is posted after every successful delete, even when no
        // matching row was found.
        currentViewModel.deleteEvent.observe(this, Observer { result ->
            if (!result.isFailure) {
                val music = result.getOrNull() ?: return@Observer
                // 从 adapter 里找到这首歌的位置，精确删除
                val index = adapter?.data
                    ?.indexOfFirst { it is MusicListContent && it.music.path == music.path }
                    ?: -1
                if (index != -1) {
                    // 更新 UI
                    adapter?.removeAt(index)

                    // 删完如果空了，显示空视图
                    if (adapter?.data?.size == 0) {
                        showEmptyView()
                    }
                }
                // 通知 RoomActivity
                viewModel?.searchEventSource?.value = MusicManagerEvent.DeleteMusicEvent()
            }
        })
        // The initial load, centred on the id from the intent.
        currentViewModel.fetchAllMusic(this.currentId)
    }

    /**
     * Shows the list view before the reload finishes. The reload uses the playing track's id, or
     * -1 when nothing is playing, rather than currentId. AddMusicEvent is then forwarded to the
     * room-scoped view model.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: AddMusicEvent) {
        binding?.let {
            it.rvMusicList.visibility = View.VISIBLE
            it.clEmpty.visibility = View.GONE
        }
        this.viewModelDelegate.value.fetchAllMusic(this.currentMusic?.id ?: -1)
        this.viewModel?.searchEventSource?.value = MusicManagerEvent.AddMusicEvent()
    }

    /**
     * Rows are matched by path. A track that is not in the list is ignored, so setPlayingItem only
     * ever receives a valid index.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMusicPlayEvent(event: MusicPlayEvent) {
        val data = adapter?.data ?: return
        val matchedIndex = data.indexOfFirst {
            it is MusicListContent && it.music.path == event.current.path
        }
        if (matchedIndex == -1) return
        setPlayingItem(matchedIndex)
    }

    /**
     * Position updates are ignored until currentMusic is known. The Int position is widened to
     * Long for updateProgress.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMusicPositionEvent(event: MusicPositionEvent) {
        currentMusic?.let { updateProgress(event.position.toLong(), it) }
    }

    /**
     * Confirms first, then requests audio read access: READ_MEDIA_AUDIO on API 33 and above,
     * READ_EXTERNAL_STORAGE below that. When access is granted by the request, the app navigates
     * to the /app/room/room_local_search route. When it is denied,
     * showJumpSystemDialogWithDefaults is shown instead.
     */
    private fun showLocalSearchTip() {
        TipDialogBuilder.create(this).apply {
            setText(StringUtils.getString(R.string.yinyue_gedan_saomiao))
            setCancelText(StringUtils.getString(R.string.quanxian_anniu_quxiao))
            setConfirmText(StringUtils.getString(R.string.confirm))
            setListener(object : TipDialogListener {
                override fun onCancel(tipDialog: TipDialog) {}
                override fun onSure(tipDialog: TipDialog) {
                    val media = if (Build.VERSION.SDK_INT >= 33)
                        Manifest.permission.READ_MEDIA_AUDIO
                    else Manifest.permission.READ_EXTERNAL_STORAGE
                    PermissionManager.requestPermissions(
                        this@MusicPlayListActivity,
                        arrayOf(media),
                        object : PermissionManager.PermissionRequestCallBack {
                            override fun onSuccess() {
                                ARouter.getInstance().build("/app/room/room_local_search")
                                    .navigation()
                            }

                            override fun onAlreadyGranted() {}

                            override fun onDenied() {
                                showJumpSystemDialogWithDefaults(
                                    this@MusicPlayListActivity,
                                    R.string.quanxian_shexiangtou_kaiqi
                                )
                            }
                        })
                }
            })
            show()
        }
    }

    /**
     * A no-op override, so calls through this hook leave the status bar colour alone; the bars are
     * set up in initImmersionBar.
     */
    override fun setStatusBarColorResource(colorResId: Int) {}

    /**
     * Adds 150 dp of space below the last row only, so the end of the list can scroll further up.
     */
    class BottomDecoration : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(
            outRect: Rect,
            view: android.view.View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            val itemCount = parent.adapter?.itemCount
            val childAdapterPosition = parent.getChildAdapterPosition(view)
            val totalItemCount = itemCount ?: 0
            // With no adapter, itemCount counts as 0, and the comparison is then made against -1.
            if (childAdapterPosition == totalItemCount - 1) {
                outRect.bottom = 150.dpToPxInt()
                return
            }
            // Every row other than the last gets no extra bottom space.
            outRect.bottom = 0
        }
    }
}
