/*
 * Lists local music search results so tracks can be added to the playlist. onCreate builds the
 * adapter and loading manager, registers observers on the view model, then shows loading and
 * starts the local search. Tapping an eligible row asks the view model to add it. The add result
 * marks the matching row and posts an AddMusicEvent on the event bus.
 */
package chat.bithouse.kachi.room.music

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import chat.bithouse.kachi.R
import chat.bithouse.kachi.biz.base.BizBaseActivity
import chat.bithouse.kachi.biz.base.utils.StringUtils
import chat.bithouse.kachi.biz.baseui.LoadingManager
import chat.bithouse.kachi.databinding.ActivityRoomMusicPlayListBinding
import chat.bithouse.kachi.manager.EventBusManager
import chat.bithouse.kachi.room.music.adapter.MusicPlayListAdapter
import chat.bithouse.kachi.room.music.data.MusicListContent
import chat.bithouse.kachi.room.music.event.AddMusicEvent
import chat.bithouse.kachi.room.music.vm.MusicPlayListVM
import com.gyf.immersionbar.ImmersionBar

class SearchLocalActivity : BizBaseActivity(), LoadingManager.LoadingRetryCallback {

    private var binding: ActivityRoomMusicPlayListBinding? = null

    /**
     * Lazy, so the factory creates the view model only on first use, here inside onCreate.
     */
    private val viewModelLazy =
        lazy {
            ViewModelProvider(this, MusicPlayListVMFactory())[MusicPlayListVM::class.java]
        }
    private var adapter: MusicPlayListAdapter? = null
    private var loadingManager: LoadingManager? = null

    override fun onRetry() {
    }

    override fun setStatusBarColorResource(colorRes: Int) {
    }

    override fun initImmersionBar() {
        ImmersionBar.with(this, false).apply {
            transparentBar()
            statusBarDarkFont(true)
            init()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityRoomMusicPlayListBinding.inflate(layoutInflater)
        setContentView(binding?.root)
        this.binding?.let {
            // Reuses the play-list layout, hiding its add button and setting the add title.
            it.ivAdd.visibility = View.GONE
            it.topBar.setTitle(StringUtils.getString(R.string.yinyue_gedan_tianjia))
            adapter = MusicPlayListAdapter(itemData = { item ->
                if (item.status == 1) {
                    viewModelLazy.value.addMusic(item.music)
                }
            })
            it.rvMusicList.layoutManager = LinearLayoutManager(this)
            it.rvMusicList.adapter = adapter

            // Releases any earlier manager before replacing it; on first creation the field is
            // still null.
            loadingManager?.release()
            loadingManager = LoadingManager(it.flEmptyView, this)
        }

        // This non-null local copy shadows the field for use inside the observers.
        val binding = binding ?: return
        viewModelLazy.value.run {
            fetchEvent.observe(this@SearchLocalActivity) {
                // Loading is hidden for every result, so a failure leaves the container hidden
                // with no empty or error view shown.
                loadingManager?.hideContainer()
                if (it.isSuccess) {
                    val list = it.getOrNull()?.let { it } ?: emptyList()
                    if (list.isEmpty()) {
                        loadingManager?.showEmpty()
                    } else {
                        binding.rvMusicList.isVisible = true
                        binding.clEmpty.isVisible = false
                        adapter?.setList(list)
                    }
                }
            }
            addEvent.observe(this@SearchLocalActivity) {
                // Failed adds are ignored.
                val musicLocal = it.getOrNull() ?: return@observe
                val index =
                    adapter?.data?.indexOfFirst { it is MusicListContent && it.music.path == musicLocal.path }
                        ?: -1
                if (index != -1) {
                    val content = adapter?.data?.get(index)
                    if (content is MusicListContent) {
                        content.status = 3
                        adapter?.notifyItemChanged(index)
                        // The event is posted only when a matching row was found and updated.
                        EventBusManager.getInstance().eventBus.post(AddMusicEvent(musicLocal))
                    }
                }
            }
        }
        // Loading is shown and the search started only after both observers are registered.
        loadingManager?.showLoading()
        viewModelLazy.value.searchLocalMusic(this)
    }

    override fun onDestroy() {
        // Released before super.onDestroy and nulled so the old manager is not used again.
        loadingManager?.release()
        loadingManager = null
        super.onDestroy()
    }

    companion object {
        const val defaultIndex = 0
    }
}
