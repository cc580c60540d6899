/*
 * Full-screen bottom sheet that hosts another fragment instead of its own content. contentFragment
 * must be assigned before the view is created; onViewCreated then adds it as a child fragment into
 * fragment_container. Tapping the blank area dismisses the sheet. Status bar styling is applied in
 * onResume and released in onDestroyView.
 */
package chat.bithouse.kachi.biz.baseui.dialog

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import chat.bithouse.kachi.R
import com.tordenix.rum.android.sdk.track.TrackInstrument
import com.gyf.immersionbar.ImmersionBar

/**
 * 自定义内容底部弹窗容器
 */
class BottomShowDialogFragmentHolder : BottomShowDialogFragment(), View.OnClickListener {

    /**
     * This is added only once, in onViewCreated. Setting it after the view exists has no effect on
     * what is shown.
     */
    var contentFragment: ViewHolderFragment? = null
    /**
     * This is exposed as a plain Java field. Its default of 0 means the background is not dimmed
     * unless a caller sets a value before the dialog's window is set up.
     */
    @JvmField
    var dimAmount: Float = 0f

    final override fun getLayoutId(): Int {
        return R.layout.dialog_bottom_show_fragment_holder
    }

    final override fun getDimAmount(): Float {
        return dimAmount
    }

    final override fun getHeight(): Int {
        return ViewGroup.LayoutParams.MATCH_PARENT
    }

    final override fun getWidth(): Int {
        return ViewGroup.LayoutParams.MATCH_PARENT
    }

    final override fun initViews() {
        findView<View>(R.id.v_blank)?.setOnClickListener(this)
    }

    /**
     * The click is reported to the tracking SDK before it is handled. Only v_blank leads to a
     * dismiss.
     */
    final override fun onClick(v: View?) {
        TrackInstrument.trackViewOnClick(v)
        when (v?.id) {
            R.id.v_blank -> {
                dismissAllowingStateLoss()
            }
        }
    }

    final override fun getDialogTag(): String = "BottomShowDialogFragmentHolder"

    final override fun onResume() {
        ImmersionBar.with(this, true).apply {
            transparentBar()
            statusBarDarkFont(false)
        }.init()

        super.onResume()
    }

    final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        contentFragment?.let {
            childFragmentManager.beginTransaction()
                .add(R.id.fragment_container, it)
                .commit()
        }
    }

    final override fun onDestroyView() {
        super.onDestroyView()

        dialog?.let { dialog ->
            activity?.let { activity ->
                ImmersionBar.destroy(activity, dialog)
            }
        }
    }
}
