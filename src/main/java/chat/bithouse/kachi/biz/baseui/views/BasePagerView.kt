package chat.bithouse.kachi.biz.baseui.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import chat.bithouse.kachi.biz.baseui.LoadingManager

/**
 * A page of a view pager built from [getLayoutId], inflated in the constructor. [setLoading] puts
 * the loading/empty/error overlay, [refresher], into a container; its retry calls [reload].
 */
abstract class BasePagerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), LoadingManager.LoadingRetryCallback {
    var refresher: LoadingManager? = null

    init {
        LayoutInflater.from(context).inflate(getLayoutId(), this, true)
    }

    abstract fun getLayoutId(): Int

    fun setLoading(container: ViewGroup) {
        refresher?.release()
        refresher = LoadingManager(container, this)
    }

    open fun loadData() {}

    open fun reload() {}

    open fun reloadData() {}

    open fun refreshData() {}

    override fun onRetry() = reload()
}
