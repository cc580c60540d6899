/*
 * Shows a room's records in a list. It reads the room id from the intent, shows the loading state,
 * asks RoomRecordVM for the first page and then observes two LiveData streams: one replaces the
 * adapter's list and the other appends to it. Both observers stop the refresh and load-more
 * indicators. The loading container is released when the activity is destroyed.
 */
package chat.bithouse.kachi.room.record

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import chat.bithouse.kachi.R
import chat.bithouse.kachi.biz.base.BizBaseActivity
import chat.bithouse.kachi.biz.base.utils.StringUtils
import chat.bithouse.kachi.biz.baseui.LoadingManager
import chat.bithouse.kachi.databinding.ActivityRoomRecordBinding
import chat.bithouse.kachi.room.record.vm.RoomRecordVM
import com.gyf.immersionbar.ImmersionBar
import unnamed.RoomRecordRefreshListener

class RoomRecordActivity : BizBaseActivity(), LoadingManager.LoadingRetryCallback {

    val viewModel by lazy { ViewModelProvider(this)[RoomRecordVM::class.java] }
    private var binding: ActivityRoomRecordBinding? = null
    var loadingManager: LoadingManager? = null
    val adapter = RoomRecordAdapter()
    @JvmField var roomLiveId = ""
    /**
     * The refresh and load-more handlers are separate instances of the same listener class, and
     * each is given this activity.
     */
    private val refreshListener = RoomRecordRefreshListener(this)
    private val loadMoreListener = RoomRecordRefreshListener(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ActivityRoomRecordBinding.inflate(layoutInflater, null, false)
        setContentView(binding.root)
        val self = binding ?: return
        this.binding = self
        self.rvRecordList.layoutManager = LinearLayoutManager(this)
        self.rvRecordList.adapter = adapter
        // Release any previous loading state before attaching a new one
        loadingManager?.release()
        loadingManager = LoadingManager(self.flLoading, this)
        self.refresh.setOnRefreshListener(refreshListener)
        self.refresh.setOnLoadMoreListener(loadMoreListener)
        self.topBar.setTitle(StringUtils.getString(R.string.fangjian_jilu_rukou))

        // A missing extra becomes an empty id, which is still passed to getRoomRecord below.
        roomLiveId = intent.getStringExtra("key_room_live_id").orEmpty()

        // For the first page, the result hides the container and replaces the whole list when it
        // has rows, while an empty list or a failure shows the empty view instead.
        viewModel.roomRecordsLive.observe(this) {
            loadingManager?.hideContainer()
            self.refresh.finishRefresh()
            self.refresh.finishLoadMore()
            if (it.isSuccess) {
                val result = it.getOrThrow()
                if (result.isEmpty()) {
                    loadingManager?.showEmpty()
                } else {
                    loadingManager?.hideLoadingContainer()
                    adapter.setList(result)
                }
            }

            if (it.isFailure) {
                loadingManager?.showEmpty()
            }
        }

        // An appended page changes the adapter only on success, so a failure just stops the
        // indicators and keeps the current rows.
        viewModel.moreRoomRecordsLive.observe(this) {
            self.refresh.finishRefresh()
            self.refresh.finishLoadMore()
            if (it.isSuccess) {
                adapter.addData(it.getOrThrow())
            }
        }
        // The observers above are registered before this request, so its first result reaches
        // them.
        loadingManager?.showLoading()
        viewModel.getRoomRecord(roomLiveId)
    }

    override fun onRetry() {

    }

    override fun setStatusBarColorResource(colorRes: Int) {

    }

    override fun initImmersionBar() {
        ImmersionBar.with(this).transparentBar().statusBarDarkFont(true).init()
    }

    /**
     * The loading manager is released and cleared before the base class tears down the activity.
     */
    override fun onDestroy() {
        loadingManager?.release()
        loadingManager = null
        super.onDestroy()
    }
}
