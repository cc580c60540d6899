/*
 * Base fragment that inflates its ViewBinding by reflection and defers data loading to lazyLoad
 * until the page becomes visible. Visibility comes from either onHiddenChanged or
 * setUserVisibleHint; either one marks the page as seen and, once the view exists, calls lazyLoad.
 * onResume calls it again while the hint is set, so subclasses must tolerate repeated loads.
 */
package chat.bithouse.kachi.biz.baseui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import chat.bithouse.kachi.biz.baseui.LoadingManager
import java.lang.reflect.ParameterizedType

abstract class BaseVPLazyFragment<V : ViewBinding> : Fragment(), LoadingManager.LoadingRetryCallback {
    lateinit var binding: V
        private set

    /**
     * Set on first visibility and never cleared.
     */
    private var hasBecomeVisible = false
    private var isViewCreated = false

    var loadingManager: LoadingManager? = null
        private set

    /**
     * Releases any earlier manager before wrapping the container; onDestroyView also releases it.
     */
    fun setupLoading(container: ViewGroup) {
        loadingManager?.release()
        loadingManager = LoadingManager(container, this)
    }

    override fun onRetry() {
    }

    final override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // V is read from the direct superclass's type argument, so a subclass must extend
        // BaseVPLazyFragment<SomeBinding> directly. The static inflate(LayoutInflater) is used, so
        // the root isn't attached to the container.
        val viewBindingClass = (javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[0] as Class<*>
        @Suppress("UNCHECKED_CAST") val viewBinding = (viewBindingClass.getDeclaredMethod("inflate", LayoutInflater::class.java).invoke(null, layoutInflater)) as V
        binding = viewBinding
        isViewCreated = true
        initViews()
        return binding.root
    }

    abstract fun initViews()

    override fun onDestroyView() {
        loadingManager?.release()
        loadingManager = null
        isViewCreated = false
        super.onDestroyView()
    }

    // Visibility may change through show/hide or through the user-visible hint
    final override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            hasBecomeVisible = true
            if (isViewCreated) lazyLoad()
        }
    }

    override fun onResume() {
        super.onResume()
        if (userVisibleHint && isViewCreated && hasBecomeVisible) {
            lazyLoad()
        }
    }

    abstract fun lazyLoad()

    final override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (userVisibleHint) {
            hasBecomeVisible = true
            if (isViewCreated) lazyLoad()
        }
    }
}
