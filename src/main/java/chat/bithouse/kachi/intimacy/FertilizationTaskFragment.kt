/*
 * Shows a vertical list of tree tasks for one partner, fetched with IntimateTreeTaskListRequest
 * using keyword as partnerUid. onViewCreated attaches mAdapter to the RecyclerView and starts the
 * first fetch, and onLazyLoad calls the same getData. The request listener fills mAdapter and
 * moves the base fragment's loadingManager between loading, empty and error states. keyword must
 * be assigned before the view is created, because the first request reads it then.
 */
package chat.bithouse.kachi.intimacy

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.LinearLayoutManager

import chat.bithouse.kachi.R
import chat.bithouse.kachi.biz.base.data.BizInfo
import chat.bithouse.kachi.biz.base.request.SimpleModelRequestListener
import chat.bithouse.kachi.biz.base.utils.BizUtils
import chat.bithouse.kachi.biz.base.utils.SizeUtils
import chat.bithouse.kachi.biz.base.utils.StringUtils
import chat.bithouse.kachi.biz.baseui.fragment.BaseFragment
import chat.bithouse.kachi.biz.baseui.kt.loadWithPlaceholder
import chat.bithouse.kachi.biz.baseui.recyclerview.GridItemDecoration
import chat.bithouse.kachi.databinding.FragmentFertilizationTaskBinding
import chat.bithouse.kachi.intimacy.bean.TreeTaskBean
import chat.bithouse.kachi.intimacy.request.IntimateTreeTaskListRequest

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class FertilizationTaskFragment : BaseFragment() {
    private lateinit var binding: FragmentFertilizationTaskBinding
    /**
     * Sent as partnerUid on each request, so changing it only affects later getData calls.
     */
    var keyword: String = ""

    private val mAdapter = object :
        BaseQuickAdapter<TreeTaskBean, BaseViewHolder>(R.layout.list_item_fertilization_task) {
        override fun convert(holder: BaseViewHolder, item: TreeTaskBean) {
            holder.getView<ImageView>(R.id.logoIV)
                .loadWithPlaceholder(
                    item.taskIcon,
                    placeholder = R.drawable.icon_img_def_gray
                )
            holder.setText(R.id.timeDescTV, item.timeDesc)
            holder.setText(R.id.contentTV, item.taskDesc)
            // The progress order flips with layout direction: processNums 3 and targetNums 5 give
            // "3/5" normally and "5/3" when BizUtils.isRtl() is true.
            holder.setText(
                R.id.processCountTV,
                if (BizUtils.isRtl()) "${item.targetNums}/${item.processNums}" else "${item.processNums}/${item.targetNums}"
            )
            holder.setText(R.id.fertilizerTV, "+${item.nutrientNums}")
            // statusFinishIV is visible only for status 2, and those rows are also drawn at half
            // opacity; every other status gives a fully opaque row without it.
            holder.setGone(R.id.statusFinishIV, item.status != 2)
            holder.itemView.alpha = if (item.status == 2) {
                0.5f
            } else {
                1f
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentFertilizationTaskBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The layout's container view goes to the base fragment's setupContainer before getData
        // shows any loading state.
        setupContainer(findView(R.id.container) as ViewGroup)
        binding.mList.layoutManager =
            LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
        binding.mList.addItemDecoration(
            GridItemDecoration(
                0,
                0,
                SizeUtils.dpToPx(12f),
            )
        )
        binding.mList.adapter = mAdapter
        getData()
    }

    private fun getData() {
        // Loading is shown only before the first rows exist, so a reload keeps current items on
        // screen.
        if (mAdapter.data.isEmpty()) {
            loadingManager?.showLoading()
        }
        IntimateTreeTaskListRequest().apply {
            partnerUid = keyword
            listener = object :
                SimpleModelRequestListener<ArrayList<TreeTaskBean>?>() {
                override fun onData(info: BizInfo<*>) {
                    @Suppress("UNCHECKED_CAST") val data = info.data as ArrayList<TreeTaskBean>?
                    loadingManager?.hideContainer()
                    // Null or empty data shows the empty state but leaves any rows already in
                    // mAdapter; otherwise setList replaces the whole list.
                    if (data.isNullOrEmpty()) {
                        loadingManager?.showEmpty()
                    } else {
                        data?.let { mAdapter.setList(it) }
                    }
                }

                override fun onError(code: Int, message: String?, info: BizInfo<*>) {
                    // With existing rows the list stays as it is, and a toast appears only when
                    // message is empty, so a non-empty message shows nothing here.
                    if (mAdapter.data.isEmpty()) {
                        loadingManager?.showError()
                    } else if (TextUtils.isEmpty(message)) {
                        StringUtils.showToast(R.string.wangluo_wu_toast)
                    }
                }
            }
            executeRequest(execute())
        }
    }

    override fun onLazyLoad() {
        getData()
    }
}
