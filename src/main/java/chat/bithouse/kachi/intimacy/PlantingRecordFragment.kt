/*
 * Shows the planting records for one tree in a pull-to-refresh list. getData asks for the first
 * page with offset 0 and treeType as the tree id, and its listener replaces the rows, the total
 * count and the footer state. MoreListListener appends a further page to the same adapter after
 * dropping entries whose time is already shown. Both listeners save the response's offset on the
 * fragment and call updateRefreshState, which reads the adapter's current rows. The loading
 * manager switches between loading, empty and error views depending on whether the adapter holds
 * any rows.
 */
package chat.bithouse.kachi.intimacy

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import chat.bithouse.kachi.R
import chat.bithouse.kachi.biz.base.data.BizInfo
import chat.bithouse.kachi.biz.base.request.ModelRequestListener
import chat.bithouse.kachi.biz.base.utils.BizUtils
import chat.bithouse.kachi.biz.base.utils.StringUtils
import chat.bithouse.kachi.biz.base.utils.ToastUtils
import chat.bithouse.kachi.biz.base.utils.formatDuration
import chat.bithouse.kachi.biz.baseui.fragment.BaseFragment
import chat.bithouse.kachi.biz.baseui.kt.loadWithPlaceholder
import chat.bithouse.kachi.biz.baseui.recyclerview.GridItemDecoration
import chat.bithouse.kachi.databinding.FragmentPlantingRecordBinding
import chat.bithouse.kachi.intimacy.bean.TreeUpBean
import chat.bithouse.kachi.intimacy.bean.TreeUpRecordBean
import chat.bithouse.kachi.intimacy.request.IntimateTreeUpRecordRequest

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

import unnamed.PlantingRefreshListener

/**
 * 种树记录
 */
class PlantingRecordFragment : BaseFragment() {

    /**
     * Set in onCreateView and read by both listeners, so a callback arriving before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: FragmentPlantingRecordBinding

    /**
     * Sent as the treeId of each request made by getData.
     */
    var treeType = 0
    /**
     * Overwritten with each response's offset; getData itself always sends 0.
     */
    @JvmField var offset = 0

    private val adapter: BaseQuickAdapter<TreeUpBean, BaseViewHolder> =
        object : BaseQuickAdapter<TreeUpBean, BaseViewHolder>(R.layout.list_item_planting_record) {
            override fun convert(holder: BaseViewHolder, item: TreeUpBean) {
                holder.getView<ImageView>(R.id.logoIV).loadWithPlaceholder(item.icon, R.drawable.icon_intimate_planting_img_def)
                holder.setText(R.id.contentTV, item.desc)
                // The same time value is the key MoreListListener uses to spot duplicate rows.
                holder.setText(R.id.timeTV, item.time.formatDuration())
            }
        }

    /**
     * Loads the first page and replaces whatever the list shows; the listener is an anonymous
     * object, so its callbacks close over this fragment's binding and adapter.
     */
    fun getData() {

        object : ModelRequestListener<TreeUpRecordBean> {
            override fun onData(bizInfo: BizInfo<*>) {
                binding.srl.finishRefresh(true)
                val bean = bizInfo.data as TreeUpRecordBean?
                if (bean == null) {
                    // A null payload goes down the error path with code -1 and an empty message,
                    // so the user sees the fallback text or the error view.
                    onError(-1, "", null)
                } else {
                    loadingManager?.hideContainer()
                    offset = bean.offset
                    binding.totalCountTV.text = bean.total.toString()
                    // Runs before setList, so it sees the old rows: with an empty adapter,
                    // load-more is enabled only if this page has items.
                    updateRefreshState(bean)
                    if (bean.list.isNullOrEmpty()) {
                        adapter.data.clear()
                        adapter.notifyDataSetChanged()
                        loadingManager?.showEmpty()
                        return
                    }
                    adapter.setList(bean.list)
                }
            }

            fun onFinish(bizInfo: BizInfo<*>) {}

            override fun onError(errCode: Int, msg: String?, bizInfo: BizInfo<*>?) {
                binding.srl.finishRefresh(false)
                // The error view replaces the list only when there is nothing to show; otherwise
                // the old rows stay and a toast explains the failure.
                if (adapter.data.isNullOrEmpty()) {
                    loadingManager?.showError()
                } else {
                    ToastUtils.showText(if (TextUtils.isEmpty(msg)) StringUtils.getString(R.string.wangluo_wu_toast) else msg)
                }
            }
        }.apply listener@{
            IntimateTreeUpRecordRequest().apply {
                this.offset = 0
                this.treeId = this@PlantingRecordFragment.treeType
                this.listener = this@listener
                this.execute()
            }
        }.also {
            // The loading view appears only on an empty list, so a pull-to-refresh keeps the
            // existing rows visible.
            if (adapter.data.isNullOrEmpty()) {
                loadingManager?.showLoading()
            }
        }

    }

    private fun updateRefreshState(bean: TreeUpRecordBean) {
        binding.srl.apply {
            // Example: adapter empty and page empty gives false; adapter holding rows gives true
            // whatever the page holds.
            setEnableLoadMore(if (adapter.data.isNullOrEmpty()) !bean.list.isNullOrEmpty() else true)
            setNoMoreData(!bean.hasMore())
        }
    }

    /**
     * Also fetches here, in addition to the call at the end of onViewCreated.
     */
    override fun onFirstLoad() {
        BizUtils.app
        getData()
    }

    /**
     * 下拉刷新与上拉加载更多
     */
    private val refreshListener = PlantingRefreshListener(this)
    /**
     * Built the same way as refreshListener; onViewCreated registers one for pull-to-refresh and
     * the other for load-more.
     */
    private val loadMoreListener = PlantingRefreshListener(this)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentPlantingRecordBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Must come before getData, which calls showLoading through this manager.
        initLoadingManager(findView(R.id.feed_lives_container))

        binding.srl.setOnRefreshListener(refreshListener)
        binding.srl.setOnLoadMoreListener(loadMoreListener)

        binding.mList.layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
        binding.mList.addItemDecoration(GridItemDecoration(0, 0, 0))
        binding.mList.adapter = adapter

        getData()
    }

    /**
     * Handles a further page: it ends the load-more footer, saves the offset and appends only rows
     * whose time is new.
     */
    class MoreListListener(private val fragment: PlantingRecordFragment) :
        ModelRequestListener<TreeUpRecordBean> {

        override fun onData(bizInfo: BizInfo<*>) {
            val binding = fragment.binding
            binding.srl.finishLoadMore(true)
            val bean = bizInfo.data as TreeUpRecordBean?
            if (bean == null) {
                onError(-1, "", null)
                return
            }
            fragment.offset = bean.offset
            fragment.updateRefreshState(bean)
            val list = bean.list
            // A null list leaves the rows alone, though the offset and footer state are already
            // updated.
            if (list == null) {
                return
            }
            val newList = list
            val adapter = fragment.adapter
            val rawDatas = adapter.data
            // With nothing to compare against, the page is appended as is.
            if (rawDatas.isNullOrEmpty() || newList.isEmpty()) {
                adapter.addData(newList)
                return
            }
            val result: MutableList<TreeUpBean> = ArrayList()
            //对比数据，取出重复数据
            for (newBean in newList) {
                if (rawDatas.isEmpty() || newBean == null) {
                    continue
                }
                for (rawBean in rawDatas) {
                    // Example: shown times [100, 90] and new [90, 80] put the 90 item into result,
                    // so only 80 is appended.
                    if (rawBean.time == newBean.time) {
                        result.add(newBean)
                        break
                    }
                }
            }
            //去除重复数据
            newList.removeAll(result)
            // newList is the bean's own list, so removeAll changes it in place and drops every
            // element equal to a matched one.
            adapter.addData(newList)
        }

        fun onFinish(bizInfo: BizInfo<*>) {}

        override fun onError(errCode: Int, msg: String?, bizInfo: BizInfo<*>?) {
            val binding = fragment.binding
            // Only stops the footer spinner; rows and offset keep their values.
            binding.srl.finishLoadMore(false)
        }
    }

}
