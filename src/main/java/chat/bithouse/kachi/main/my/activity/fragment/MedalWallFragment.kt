/*
 * Shows a user's medals in a three-column grid, with owned medals in full color and unowned ones
 * grayed and faded. The uid is read from arguments in onCreate. onViewCreated then sets up the
 * list and calls loadData, which sends a DecoBoardRequest and, on success, fills the owned/total
 * counter and the adapter. Loading and error states go through loadingManager, and onRetry reruns
 * loadData. The view binding exists only between onCreateView and onDestroyView.
 */
package chat.bithouse.kachi.main.my.activity.fragment

import chat.bithouse.kachi.biz.base.utils.setWindowInsetsListener
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.GridLayoutManager

import chat.bithouse.kachi.R
import chat.bithouse.kachi.biz.base.data.BizInfo
import chat.bithouse.kachi.biz.base.request.SimpleModelRequestListener
import chat.bithouse.kachi.biz.base.utils.AppTimeFormatter
import chat.bithouse.kachi.biz.base.utils.BizUtils
import chat.bithouse.kachi.biz.base.utils.DateUtils
import chat.bithouse.kachi.biz.baseui.fragment.BaseFragment
import chat.bithouse.kachi.biz.baseui.kt.GrayScaleTransformation
import chat.bithouse.kachi.databinding.FragmentMedalWallBinding
import chat.bithouse.kachi.lib.analyze.EventAgentWrapper
import chat.bithouse.kachi.main.my.decoration.bean.DecorationBean
import chat.bithouse.kachi.main.my.decoration.bean.DecorationBoardBean
import chat.bithouse.kachi.main.my.decoration.request.DecoBoardRequest

import coil.load

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class MedalWallFragment : BaseFragment() {

    /**
     * Null outside the view lifecycle; the request callback reaches the views only through
     * binding?.let, so a reply arriving after onDestroyView updates neither the counter nor the
     * list.
     */
    private var binding: FragmentMedalWallBinding? = null
    var uid: String = ""

    private val medalWallAdapter =
        object : BaseQuickAdapter<DecorationBean, BaseViewHolder>(R.layout.item_medal_wall) {
            override fun convert(holder: BaseViewHolder, bean: DecorationBean) {
                holder.setText(R.id.nameTV, bean.name)
                // Null for owned medals so the acquisition date is shown; unowned medals show a
                // fixed string in place of a date.
                val notWearContent = if (bean.isOwn) null else getString(R.string.xunzhang_wenan_wu)

                // created_at_ts is converted to millis and printed as day/month/year, used only
                // when notWearContent is null.
                holder.setText(
                    R.id.getDateTV,
                    (notWearContent ?: AppTimeFormatter.formatWithPattern(
                        AppTimeFormatter.toMillis(bean.created_at_ts),
                        "dd/MM/yyyy"
                    ))
                )

                val iconIV = holder.getView<ImageView>(R.id.iconIV)
                val iconUrl = bean.icon
                iconIV.load(iconUrl) {
                    // Unowned medal icons are drawn in grayscale; together with the 0.25 alpha set
                    // below they appear faded.
                    if (!bean.isOwn) {
                        transformations(GrayScaleTransformation())
                    }
                }

                // 时间
                holder.setText(R.id.usedTimeTV, DateUtils.formatValidityCeil(bean.duration))
                // 选中
                holder.setVisible(R.id.selectedIV, bean.isWear)
                holder.setVisible(R.id.foreverTV, bean.isForever)
                // Remaining validity shows only for owned, time-limited medals; forever medals
                // show foreverTV instead.
                holder.setVisible(R.id.usedTimeTV, !bean.isForever && bean.isOwn)
                // 未拥有时变淡
                holder.getView<View>(R.id.iconIV).alpha =  if (bean.isOwn) 1.0F else 0.25F
                // 文字颜色
                if (bean.isOwn) {
                    holder.setTextColor(R.id.nameTV, context.getColor(R.color.color_black_505f70))
                    holder.setTextColor(R.id.getDateTV, context.getColor(R.color.color_gray_aab7c4))
                } else {
                    holder.setTextColor(R.id.nameTV, context.getColor(R.color.color_gray_33505f70_alpha20))
                    holder.setTextColor(R.id.getDateTV, context.getColor(R.color.color_gray_33505f70_alpha20))
                }
            }
        }.also {
            // Here this is the fragment, because the also lambda names its receiver it.
            it.setOnItemClickListener(WallItemClickListener(it, this, 1.toByte()))
        }

    override fun loadData() {
        val request = DecoBoardRequest()
        request.queryUid = ""
        request.type = 4
        request.queryUid = this.uid
        request.setListener(object : SimpleModelRequestListener<DecorationBoardBean>() {
            override fun onData(info: BizInfo<*>?) {
                loadingManager?.hideContainer()
                // A missing payload is handled like a failed request and shows the error state.
                val data = info?.data as DecorationBoardBean?
                if (data != null) {
                    binding?.let {
                        // Owned count comes first in left-to-right layouts and second in RTL, e.g.
                        // userTotal 3 and total 10 give "3/10" or "10/3".
                        it.tvSchedule.text = if (BizUtils.isRtl()) "${data.total}/${data.userTotal}" else "${data.userTotal}/${data.total}"
                        medalWallAdapter.setList(data.decorationList)
                    }
                } else {
                    loadingManager?.showError()
                }
            }

            override fun onError(code: Int, msg: String?, info: BizInfo<*>?) {
                loadingManager?.hideContainer()
                loadingManager?.showError()
            }
        })
        // Both callbacks call hideContainer, so the loading state set below is cleared whether the
        // request succeeds or fails.
        executeRequest(request.execute())
        loadingManager?.showLoading()
    }

    /**
     * Restarts the full request, including showing the loading state again.
     */
    override fun onRetry() {
        loadData()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Read before onViewCreated triggers loadData, so the first request uses this uid; a
        // missing argument leaves it empty.
        this.uid = arguments?.getString("key_uid") ?: ""
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = FragmentMedalWallBinding.inflate(inflater, container, false)
        this.binding = binding
        return binding.root
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Insets pad only the bottom of clRoot, and list setup runs only when a context is
        // available.
        binding?.let { it ->
            context?.let { context ->
                setWindowInsetsListener(it.clRoot) { insets -> it.clRoot.setPadding(0, 0, 0, insets.bottom) }
                it.medalList.layoutManager = GridLayoutManager(context, 3)
                it.medalList.adapter = medalWallAdapter
            }
        }
        // Runs on each view creation, so a recreated view fetches fresh data and logs the exposure
        // event again.
        this@MedalWallFragment.loadData()
        EventAgentWrapper.track("medal_expo")
    }
}
