/*
 * Shows a bottom-anchored dialog that lists link applications in a RecyclerView backed by
 * LinkApplyListAdapter. initViews picks one of two layouts from isCountMode. Count mode hides the
 * user's own row and shows a queue-count label, which the adapter's item-count callback keeps
 * current. The other mode shows the current user's own application row with a cancel button. The
 * listener is copied to the adapter for accept and decline and is called directly for cancel. A
 * LoadingManager wraps the root container until the view is destroyed, and the status bar is made
 * transparent on every resume.
 */
package chat.bithouse.kachi.biz.link.view

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import chat.bithouse.kachi.R
import chat.bithouse.kachi.biz.base.utils.BizUtils
import chat.bithouse.kachi.biz.base.utils.setSingleClickListener
import chat.bithouse.kachi.biz.base.utils.StringUtils
import chat.bithouse.kachi.biz.baseui.LoadingManager
import chat.bithouse.kachi.biz.baseui.dialog.BaseDialogFragment
import chat.bithouse.kachi.biz.baseui.kt.loadWithCircle
import chat.bithouse.kachi.biz.baseui.widget.main.SexView
import chat.bithouse.kachi.biz.link.data.BizLinkListBean
import chat.bithouse.kachi.biz.link.databinding.BizDialogLinkListBinding
import com.gyf.immersionbar.ImmersionBar

/**
 * isCountMode is read when initViews runs, so changing it afterwards does not change the layout or
 * the adapter already built.
 */
class LinkListDialog(var isCountMode: Boolean = false) : BaseDialogFragment(),
    LoadingManager.LoadingRetryCallback {
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        applyWindowStyle()
        binding = BizDialogLinkListBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun getWidth(): Int {
        // -1 equals ViewGroup.LayoutParams.MATCH_PARENT.
        return -1
    }

    override fun getHeight(): Int {
        // The fixed height of 446 dp is converted to pixels for the device density.
        return BizUtils.dpToPx(446F)
    }

    override fun getGravity(): Int {
        return Gravity.BOTTOM
    }

    override fun getAnimationStyle(): Int {
        return R.style.up_down_animation
    }

    override fun getLayoutId(): Int {
        return R.layout.biz_dialog_link_list
    }

    override fun getDimAmount(): Float {
        return 0.75f
    }

    override fun initViews() {
        val countMode = isCountMode
        // Returns early when onCreateView has not produced a binding or the fragment has no
        // context, so every binding access below may assume a live view.
        val binding = this.binding ?: return
        context ?: return
        val container = binding.rootContainer
        // Any manager left from an earlier initViews call is released before it is replaced, so
        // repeated calls do not leave an old one attached to the container.
        loadingManager?.release()
        loadingManager = LoadingManager(container, this)

        val d1 = this.binding
        if (countMode) {
            d1?.let {
                // Falls back to the application context when the fragment is detached
                val ctx = context ?: BizUtils.app
                it.clBottom.setBackgroundColor(ctx.getColor(R.color.color_white_ffffff))

                it.includeApplyItem.clItem.visibility = View.GONE
                it.tvApplyCount.visibility = View.VISIBLE
                it.vApplyLine.visibility = View.VISIBLE
                it.tvApplyTitle.visibility = View.GONE

                // Starts at "0" until the adapter first reports its item count through
                // itemCountListener.
                it.tvApplyCount.text = StringUtils.getString(R.string.paidui_renshu_wenan, "0")
            }
        } else {
            d1?.let {
                val ctx = context ?: BizUtils.app
                it.clBottom.setBackgroundResource(R.drawable.bg_267edd18_007edd18)

                it.includeApplyItem.clItem.visibility = View.VISIBLE
                it.tvApplyCount.visibility = View.GONE
                it.vApplyLine.visibility = View.GONE
                it.tvApplyTitle.visibility = View.VISIBLE

                // The user's own pending application is filled from the current profile held by
                // BizUtils.
                it.includeApplyItem.tvAnchorNickname.text = BizUtils.getNickname()
                it.includeApplyItem.imgPortrait.loadWithCircle(BizUtils.getAvatar())
                it.includeApplyItem.vSex.setAge(BizUtils.age.toString())
                it.includeApplyItem.vSex.setSex(if (BizUtils.isMale()) SexView.Sex.Male else SexView.Sex.Female)

                // The row's agree button is relabelled and restyled to act as the cancel button
                // for the user's own application.
                it.includeApplyItem.btnAgree.text = StringUtils.getString(R.string.xiaoxi_anniu_quxiao)
                it.includeApplyItem.btnAgree.setTextColor(ctx.getColor(R.color.color_green_7edd18))
                it.includeApplyItem.btnAgree.setBackgroundDrawable(ctx.getDrawable(R.drawable.stroke1_round24_7edd18))

                // Notifies the listener before dismissing. Allowing state loss keeps a tap that
                // arrives after the state is saved from throwing.
                it.includeApplyItem.btnAgree.setSingleClickListener {
                    listener?.onCancel()
                    dismissAllowingStateLoss()
                }
            }
        }

        val llm = LinearLayoutManager(context)
        llm.orientation = RecyclerView.VERTICAL
        binding.rvContent.layoutManager = llm
        adapter = LinkApplyListAdapter(isCountMode)
        // The adapter receives the listener held at this moment, so a listener assigned after
        // initViews reaches only the cancel button.
        adapter?.listener = listener
        // Re-reads binding on each call, so nothing happens once it is null. A count of 3 fills
        // the label's format argument with "3".
        adapter?.itemCountListener = { count ->
            this.binding?.tvApplyCount?.text =
                StringUtils.getString(R.string.paidui_renshu_wenan, count.toString())
        }
        binding.rvContent.adapter = adapter


    }

    /**
     * Set in onCreateView and read by initViews and the count callback.
     */
    var binding: BizDialogLinkListBinding? = null

    var adapter: LinkApplyListAdapter? = null

    /**
     * Should be assigned before initViews, since the adapter copies it there.
     */
    var listener: LinkApplyListAdapterListener? = null

    private var loadingManager: LoadingManager? = null

    override fun onRetry() {

    }

    override fun onDestroyView() {
        // The loading manager is released and cleared before the view is torn down, so a later
        // initViews starts from null.
        loadingManager?.release()
        loadingManager = null
        super.onDestroyView()
        // The immersion bar registered for this dialog and activity is destroyed after the view,
        // and only when both still exist.
        dialog?.let { d ->
            activity?.let { a ->
                ImmersionBar.destroy(a, d)
            }
        }
    }

    override fun onResume() {
        // The bar is reapplied on every resume, before super.onResume, so the dialog window stays
        // transparent after returning from the background.
        ImmersionBar.with(this, true).run {
            transparentBar()
            init()
        }
        super.onResume()
    }

    /**
     * Callbacks for acting on an application. onCancel has an empty default, so implementers need
     * to provide only accept and decline.
     */
    interface LinkApplyListAdapterListener {
        fun onAccept(item: BizLinkListBean?)

        fun onDecline(item: BizLinkListBean?)

        /** The room's listener has nothing to do on cancel. */
        fun onCancel() {}
    }
}
