package chat.bithouse.kachi.biz.baseui.fragment

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import chat.bithouse.kachi.biz.baseui.LoadingManager
import com.zenredex.lib.net.OkHttpEngine

/**
 * Base of the app's fragments: an optional loading/empty/error overlay, requests cancelled with the
 * fragment, and onLazyLoad on the first resume.
 */
open class BaseFragment : Fragment(), LoadingManager.LoadingRetryCallback {
    /** Set by [setupContainer]; released with the view. */
    var loadingManager: LoadingManager? = null

    private var httpEngines: ArrayList<OkHttpEngine>? = null

    private var lazyLoaded = false

    /** Puts the loading overlay into [container]. */
    fun setupContainer(container: ViewGroup) {
        loadingManager?.release()
        loadingManager = LoadingManager(container, this)
    }

    fun initLoadingManager(container: ViewGroup) = setupContainer(container)

    fun setContainer(container: ViewGroup) = setupContainer(container)

    fun setLoadingContainer(container: ViewGroup) = setupContainer(container)

    fun <T : View> findView(id: Int): T = requireView().findViewById(id)

    /** Keeps the request so it is cancelled when the fragment is destroyed. */
    fun executeRequest(engine: OkHttpEngine?) {
        engine ?: return
        (httpEngines ?: ArrayList<OkHttpEngine>().also { httpEngines = it }).add(engine)
    }

    /** The error view's retry button; reloads by default. */
    override fun onRetry() = onReload()

    /** Loads again; a page that loads through [loadData] reloads by default. */
    open fun reload() = loadData()

    /** Retry hook; calls [reload] by default. */
    open fun onReload() = reload()

    open fun refresh() {}

    /** Called when the view is created. */
    open fun initData() {}

    /** Loading hooks that callers and subclasses invoke; they do nothing by default. */
    open fun loadData() {}

    open fun refreshData() {}

    open fun reloadData() {}

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initData()
    }

    /** The fragment's main tab was clicked again while showing it. */
    open fun onTabReselected() {}

    /** Run once, on the first resume, in this order. */
    open fun onLazyLoad() {}

    open fun onInit() {}

    open fun onFirstLoad() {}

    open fun onFirstVisible() {}

    /** Run each time the fragment is resumed or un-hidden. */
    open fun onFragmentVisible() {}

    open fun onVisibleRefresh() {}

    override fun onResume() {
        super.onResume()
        if (!lazyLoaded) {
            lazyLoaded = true
            onLazyLoad(); onInit(); onFirstLoad(); onFirstVisible()
        }
        if (!isHidden) { onFragmentVisible(); onVisibleRefresh() }
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden && isResumed) { onFragmentVisible(); onVisibleRefresh() }
    }

    override fun onDestroyView() {
        loadingManager?.release()
        loadingManager = null
        super.onDestroyView()
    }

    override fun onDestroy() {
        httpEngines?.forEach { it.cancel() }
        httpEngines = null
        super.onDestroy()
    }
}
