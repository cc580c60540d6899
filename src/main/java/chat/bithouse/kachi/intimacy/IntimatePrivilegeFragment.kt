/*
 * Shows a three-column grid of intimacy privileges for one partner, loaded with
 * IntimatePrivilegeListRequest using keyword as partnerUid. The adapter dims and marks locked
 * items, and its click listener turns a tap on a locked item into a toast naming the partner and
 * the intimacy value it needs. getData shows loading only when the list is empty, then the empty
 * state or the rows on success, and the error state or a toast on failure. onViewCreated and
 * onLazyLoad both call getData, which is public so other code can reload.
 */
package chat.bithouse.kachi.intimacy

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager

import chat.bithouse.kachi.R
import chat.bithouse.kachi.biz.base.data.BizInfo
import chat.bithouse.kachi.biz.base.request.SimpleModelRequestListener
import chat.bithouse.kachi.biz.base.utils.BizUtils
import chat.bithouse.kachi.biz.base.utils.SizeUtils
import chat.bithouse.kachi.biz.base.utils.StringUtils
import chat.bithouse.kachi.biz.base.utils.setVisible
import chat.bithouse.kachi.biz.base.utils.showToastMessage
import chat.bithouse.kachi.biz.baseui.fragment.BaseFragment
import chat.bithouse.kachi.biz.baseui.kt.loadWithPlaceholder
import chat.bithouse.kachi.biz.baseui.recyclerview.GridItemDecoration
import chat.bithouse.kachi.databinding.FragmentIntimatePrivilegeBinding
import chat.bithouse.kachi.intimacy.bean.PrivilegeBean
import chat.bithouse.kachi.intimacy.request.IntimatePrivilegeListRequest

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class IntimatePrivilegeFragment : BaseFragment() {
    private lateinit var binding: FragmentIntimatePrivilegeBinding
    /**
     * Read as partnerUid at each getData call, so it must be set before the view is created for
     * the first load to use it.
     */
    var keyword: String = ""

    private val mAdapter = object :
        BaseQuickAdapter<PrivilegeBean, BaseViewHolder>(R.layout.list_item_intimate_privilege) {
        override fun convert(holder: BaseViewHolder, item: PrivilegeBean) {
            holder.getView<ImageView>(R.id.logoIV)
                .loadWithPlaceholder(
                    item.icon,
                    placeholder = R.drawable.icon_img_center_def
                )
            holder.getView<TextView>(R.id.contentTV).text = item.name
            holder.getView<TextView>(R.id.intimacyTV).text = item.desc

            // Locked items show lockIV and are drawn at half opacity; unlocked ones are fully
            // opaque without it.
            holder.getView<View>(R.id.lockIV).setVisible(item.isLock)
            holder.itemView.alpha = if (item.isLock) {
                0.5f
            } else {
                1f
            }
        }
    }.also { adapter ->
        adapter.setOnItemClickListener { _, _, position ->
            val item = adapter.data[position]
            // Only locked items react to taps. The format argument joins the partner name from
            // item.uid and intimacyNums with "=", so intimacyNums 300 gives "<partner name>=300".
            if (item.isLock) {
                val unlockTip =
                    getString(R.string.qinmi_xinshou_riwu_jiesuo, "${BizUtils.getPartnerName(item.uid)}=${item.intimacyNums}")
                showToastMessage(unlockTip)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentIntimatePrivilegeBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupContainer(findView(R.id.container) as ViewGroup)
        // Three columns per row; the decoration gets 0, then 8 dp twice, converted to pixels.
        binding.mList.layoutManager = GridLayoutManager(activity, 3)
        binding.mList.addItemDecoration(
            GridItemDecoration(
                0,
                SizeUtils.dpToPx(8f),
                SizeUtils.dpToPx(8f),
            )
        )
        binding.mList.adapter = mAdapter
        getData()
    }

    fun getData() {
        // Loading is shown only before the first rows exist, so a reload keeps current items on
        // screen.
        if (mAdapter.data.isEmpty()) {
            loadingManager?.showLoading()
        }
        IntimatePrivilegeListRequest().apply {
            partnerUid = keyword
            listener = object :
                SimpleModelRequestListener<ArrayList<PrivilegeBean>?>() {
                override fun onData(info: BizInfo<*>) {
                    @Suppress("UNCHECKED_CAST") val data = info.data as ArrayList<PrivilegeBean>?
                    loadingManager?.hideContainer()
                    // Null or empty data shows the empty state but leaves any rows already in
                    // mAdapter; non-empty data replaces the list through setList.
                    if (data.isNullOrEmpty()) {
                        loadingManager?.showEmpty()
                    } else {
                        data?.let { mAdapter.setList(it) }
                    }
                }

                override fun onError(code: Int, message: String?, info: BizInfo<*>) {
                    // If rows exist they stay, and a toast appears only when message is empty, so
                    // a non-empty message shows nothing here.
                    if (mAdapter.data.isEmpty()) {
                        loadingManager?.showError()
                    } else if (TextUtils.isEmpty(message)) {
                        StringUtils.showToast(R.string.wangluo_wu_toast)
                    }
                }
            }
            // partnerUid and listener are set on the request before execute(), whose result goes
            // to the base fragment's executeRequest.
            executeRequest(execute())
        }
    }

    override fun onLazyLoad() {
        getData()
    }
}
