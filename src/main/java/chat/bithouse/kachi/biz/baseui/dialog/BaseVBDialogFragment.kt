/*
 * Dialog fragment base that inflates its ViewBinding type by reflection, ignores dismissal within
 * 500 ms of view creation, and registers itself on the app EventBus while started. onCreateView
 * stamps createTime and builds binding. onStart registers only if not already registered, and
 * onDestroyView unregisters and sets viewDestroyed, which tracks whether binding belongs to a live
 * view.
 */
package chat.bithouse.kachi.biz.baseui.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import chat.bithouse.kachi.biz.baseui.R
import chat.bithouse.kachi.manager.EventBusManager
import java.lang.reflect.ParameterizedType
import org.greenrobot.eventbus.Subscribe

@Deprecated("use BaseVBFDialogFragment")
abstract class BaseVBDialogFragment<T : ViewBinding> : BaseDialogFragment() {

    var viewDestroyed = true
    lateinit var binding: T
    var createTime: Long = 0

    override fun getLayoutId(): Int {
        return R.layout.y0
    }

    override fun dismiss() {
        if (isDismissTooSoon()) {
            return
        }
        super.dismiss()
    }

    override fun dismissAllowingStateLoss() {
        if (isDismissTooSoon()) {
            return
        }
        super.dismissAllowingStateLoss()
    }

    /**
     * createTime is 0 until onCreateView runs, so before then the difference is large and
     * dismissal goes ahead; a dismiss 300 ms after creation is dropped, not deferred.
     */
    open fun isDismissTooSoon(): Boolean {
        return System.currentTimeMillis() - createTime < 500
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        createTime = System.currentTimeMillis()
        prepareBinding()
        viewDestroyed = false
        // Reads T from the direct superclass's generic argument, so a subclass must name a
        // concrete binding type there or the casts fail. The binding's static
        // inflate(LayoutInflater) is invoked with a null receiver.
        val type = (javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[0]
        val inflateMethod =
            (type as Class<*>).getDeclaredMethod("inflate", LayoutInflater::class.java)
        binding = inflateMethod.invoke(null, layoutInflater) as T
        viewDestroyed = false
        return binding.root
    }

    abstract override fun initData()

    override fun onDestroyView() {
        super.onDestroyView()
        EventBusManager.getInstance().getEventBus().unregister(this)
        viewDestroyed = true
    }

    // Placeholder subscriber so that registering with EventBus succeeds
    @Subscribe
    fun onEvent(event: Unit) {}

    override fun onStart() {
        super.onStart()
        if (!EventBusManager.getInstance().getEventBus().isRegistered(this)) {
            EventBusManager.getInstance().getEventBus().register(this)
        }
    }
}
