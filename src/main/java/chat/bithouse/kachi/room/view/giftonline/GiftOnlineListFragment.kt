/*
 * Base for gift list pages. It inflates a pull-to-refresh layout that holds a RecyclerView. In
 * onViewCreated it attaches the refresh and load-more listeners and installs the adapter that a
 * subclass builds. Subclasses supply createAdapter, refresh and loadMore.
 */
package chat.bithouse.kachi.room.view.giftonline

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import chat.bithouse.kachi.biz.baseui.fragment.BaseFragment
import chat.bithouse.kachi.databinding.FragmentRoomGiftOnlineListBinding
import chat.bithouse.kachi.room.view.giftonline.adapter.GiftOnlineListAdapter
import unnamed.GiftListRefreshListener

abstract class GiftOnlineListFragment : BaseFragment() {

    /**
     * Null until onCreateView inflates it.
     */
    protected var binding: FragmentRoomGiftOnlineListBinding? = null

    protected var adapter: GiftOnlineListAdapter? = null

    var listTag: String = ""

    private val refreshListener = GiftListRefreshListener(this)

    private val loadMoreListener = GiftListRefreshListener(this)

    abstract fun createAdapter(): GiftOnlineListAdapter

    abstract override fun refresh()

    abstract fun loadMore()

    /**
     * Runs from onViewCreated. Overrides should call super first so the adapter and listeners
     * exist.
     */
    open fun initView() {
        binding?.let { binding ->
            setLoadingContainer(binding.giftOnlineContainer)
            binding.giftOnlinePullrefresh.also {
                it.setOnRefreshListener(refreshListener)
                it.setOnLoadMoreListener(loadMoreListener)
            }
            binding.rvGiftOnline.layoutManager = LinearLayoutManager(context)
            adapter = createAdapter()
            binding.rvGiftOnline.adapter = adapter
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // attachToParent is false because the fragment's container adds the returned root itself.
        binding = FragmentRoomGiftOnlineListBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }
}
