/*
 * Base dialog fragment whose content view comes from a view binding rather than a layout id.
 * During onCreateView, the fragment records the creation time and builds the binding through
 * createBinding or inflateBinding, then returns the binding root. While the view is alive, the
 * fragment registers with the app's EventBus, and it unregisters and drops the binding in
 * onDestroyView. Both dismiss paths are ignored during the first half second after the view is
 * created.
 */
package chat.bithouse.kachi.biz.baseui.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import chat.bithouse.kachi.R
import chat.bithouse.kachi.manager.EventBusManager
import com.gyf.immersionbar.ImmersionBar
import org.greenrobot.eventbus.Subscribe

abstract class BaseVBFDialogFragment<VB : ViewBinding> : BaseDialogFragment() {

    override fun getLayoutId(): Int {
        return R.layout.common_empty_view
    }


    /**
     * The JVM getter is renamed so that it does not clash with the explicit getBinding() method
     * below, which would otherwise share its signature.
     */
    @get:JvmName("bindingOrNull")
    var binding: VB? = null

    fun getBinding(): VB? = binding

    /** Same as [binding]. */
    val mBinding: VB? get() = binding

    /**
     * The binding of type VB; declared as ViewBinding so overrides may return either. Subclasses
     * override this or [inflateBinding], which it calls by default.
     */
    open fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding? = inflateBinding(inflater, container)

    /**
     * A subclass must override this or createBinding with a non-null result, because otherwise
     * onCreateView fails its checkNotNull with IllegalStateException.
     */
    open fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): VB? = null

    /**
     * This is set in onCreateView. While it is still zero, isWithinShowDelay is false, so
     * dismissing before any view exists is not blocked.
     */
    var createTime = 0L

    fun initDefaultStatusBar() {
        ImmersionBar.with(this, true).apply {
            transparentBar()
            statusBarDarkFont(true)
            fitsSystemWindows(false)
            // The navigation bar colour and icon style are applied only on devices that actually
            // show a navigation bar.
            if (ImmersionBar.hasNavigationBar(this@BaseVBFDialogFragment)) {
                navigationBarColor(R.color.color_f1f9fc)
                navigationBarDarkIcon(true)
            }
        }.init()
    }

    fun setupImmersionBar() = initDefaultStatusBar()

    // Dismiss requests within 500 ms of view creation are ignored
    open fun isWithinShowDelay() = System.currentTimeMillis() - createTime < 500L

    /**
     * For example, with a view created at time t, a dismiss at t+300 ms returns silently, while
     * one at t+600 ms goes through dismissAllowingStateLoss, which checks the delay again.
     */
    override fun dismiss() {
        if (isWithinShowDelay()) {
            return
        }
        dismissAllowingStateLoss()
    }

    override fun dismissAllowingStateLoss() {
        if (isWithinShowDelay()) {
            return
        }

        super.dismissAllowingStateLoss()
    }

    final override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        createTime = System.currentTimeMillis()
        // The unchecked cast lets createBinding return a plain ViewBinding. A binding of the wrong
        // type would only fail later, where VB is used.
        @Suppress("UNCHECKED_CAST")
        binding = createBinding(inflater, container) as VB?
        return checkNotNull(binding?.root) { "Binding root should not be null after createBinding" }
    }

    /**
     * The isRegistered check keeps repeated onStart calls from registering twice, which EventBus
     * rejects.
     */
    override fun onStart() {
        super.onStart()
        if (EventBusManager.getInstance().eventBus.isRegistered(this).not()) {
            EventBusManager.getInstance().eventBus.register(this)
        }
    }

    /**
     * The binding is cleared before super runs, so binding is null from this point. Code that runs
     * after the view is destroyed must handle null.
     */
    override fun onDestroyView() {
        if (EventBusManager.getInstance().eventBus.isRegistered(this)) {
            EventBusManager.getInstance().eventBus.unregister(this)
        }
        binding = null

        super.onDestroyView()
    }

    final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupDefaultWindowStyle()

    }


    // Gives the class a subscriber method so EventBus registration succeeds
    @Subscribe
    fun onEvent(event: Unit) {

    }
}
