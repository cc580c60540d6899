/*
 * Base activity for the app's screens. onCreate opts into activity transitions before super,
 * registers with the event bus, styles the status bar and runs ARouter injection. onDestroy
 * unregisters and cancels any HTTP engines added through addHttpEngine. resumed is true from
 * onResume until onStop. onActivityReenter works with a DynamicImageTransitionCoordinator held in
 * transitionHolder: when a returning screen reports the same session and an image key, it
 * postpones the enter transition, scrolls the RecyclerView to the matching item, then installs a
 * pre-draw listener and a retry runnable posted 300 ms later, storing both on the coordinator.
 */
package chat.bithouse.kachi.biz.base

import android.content.Intent
import android.os.Bundle
import android.os.SystemClock
import android.view.Window
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import chat.bithouse.kachi.R
import chat.bithouse.kachi.biz.base.event.LogoutEvent
import chat.bithouse.kachi.dynamic.transition.DynamicImageSourceAdapter
import chat.bithouse.kachi.dynamic.transition.DynamicImageTransitionCoordinator
import chat.bithouse.kachi.dynamic.transition.buildImageIdentities
import chat.bithouse.kachi.level.TreasureLevelActivity
import chat.bithouse.kachi.manager.EventBusManager
import com.alibaba.android.arouter.launcher.ARouter
import com.gyf.immersionbar.ImmersionBar
import com.zenredex.lib.net.IHttpEngine
import com.zenredex.lib.net.OkHttpEngine
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.CallbackDispatcher
import unnamed.DynamicImageTransitionRunnable
import unnamed.TransitionPreDrawListener

open class BizBaseActivity : AppCompatActivity() {
    /**
     * Its target is cast to DynamicImageTransitionCoordinator on reenter; onDestroy clears it
     * before super.
     */
    var transitionHolder: CallbackDispatcher? = null

    /**
     * 用于界面销毁时取消网络请求
     */
    var httpEngines: ArrayList<IHttpEngine?>? = null

    /**
     * Set to false in onStop, not onPause, so a paused but visible activity still counts as
     * resumed.
     */
    var resumed = false

    /**
     * Creates the list on first use. Entries may be null, but onDestroy casts each entry to
     * OkHttpEngine.
     */
    fun addHttpEngine(engine: OkHttpEngine?) {
        if (httpEngines == null) {
            httpEngines = ArrayList<IHttpEngine?>()
        }
        httpEngines!!.add(engine)
    }

    /**
     * These three hooks return true only for TreasureLevelActivity; subclasses override them to
     * change styling.
     */
    open fun isStatusBarDark(): Boolean {
        return if (this is TreasureLevelActivity) true else false
    }

    open fun isFitsSystemWindows(): Boolean {
        return if (this is TreasureLevelActivity) true else false
    }

    /**
     * 是否需要沉浸式状态栏
     */
    open fun isNeedImmersionBar(): Boolean {
        return if (this is TreasureLevelActivity) true else false
    }

    /**
     * Runs from onCreate; the setStatusBarColorResource call that follows sets the window status
     * bar color again afterwards.
     */
    open fun initImmersionBar() {
        if (isNeedImmersionBar()) {
            // Immersion status bar
            val immersionBar = ImmersionBar.with(this)
            immersionBar.fitsSystemWindows(isFitsSystemWindows())
                .statusBarColor(R.color.color_statusbar_default)
            immersionBar.statusBarDarkFont(isStatusBarDark())
            immersionBar.init()
        }
    }

    final override fun onActivityReenter(resultCode: Int, data: Intent?) {
        super.onActivityReenter(resultCode, data)
        val holder = transitionHolder ?: return
        val coordinator = holder.target as DynamicImageTransitionCoordinator
        // Only a successful return from the same session may take over the transition; otherwise
        // the default return animation runs.
        if (resultCode != RESULT_OK) return
        val returnedSession = data?.getStringExtra("dynamic.image.session")
        if (returnedSession != coordinator.sessionName) return

        coordinator.liveLookup = true
        coordinator.imageKey = data?.getStringExtra("dynamic.image.key") ?: ""
        // Clearing the key when no return is requested sends the flow into the early restart
        // below.
        if (data?.getBooleanExtra("dynamic.image.no_return", false) == true) {
            coordinator.imageKey = ""
        }

        // Postponing first means every exit path below must call
        // supportStartPostponedEnterTransition, and each early return does.
        coordinator.activity.supportPostponeEnterTransition()

        val recycler = coordinator.recyclerRef.get()
        // The RecyclerView is held weakly and may be gone, detached or hidden, and with no key
        // there is nothing to match.
        if (recycler == null || !recycler.isAttachedToWindow || !recycler.isShown || coordinator.imageKey.isEmpty()) {
            coordinator.activity.supportStartPostponedEnterTransition()
            return
        }

        val position = coordinator.findPosition(recycler)
        val bean = (recycler.adapter as? DynamicImageSourceAdapter)?.getDynamicItem(position)

        // A negative position, a missing item or an item whose image identities lack the key all
        // mean there is no view to animate back to.
        if (position < 0 || bean == null || !bean.buildImageIdentities().contains(coordinator.imageKey)) {
            coordinator.activity.supportStartPostponedEnterTransition()
            return
        }

        // Stopping the fling keeps the position fixed; the list scrolls only when that position
        // has no view holder laid out yet.
        recycler.stopScroll()
        if (recycler.findViewHolderForAdapterPosition(position) == null) {
            recycler.scrollToPosition(position)
        }

        val preDrawListener = TransitionPreDrawListener(
            coordinator,
            SystemClock.uptimeMillis(),
            recycler,
            position,
            bean
        )

        coordinator.preDrawListener = preDrawListener
        coordinator.preDrawObserver = recycler.viewTreeObserver
        // The observer is stored with the listener so the same ViewTreeObserver can be used to
        // remove it later.
        coordinator.preDrawObserver?.addOnPreDrawListener(preDrawListener)

        val retryRunnable = DynamicImageTransitionRunnable(coordinator, 1)
        recycler.postDelayed(retryRunnable, 300L)
        coordinator.pendingRetry = retryRunnable
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        // Window features must be requested before super.onCreate adds any content, or the
        // framework throws.
        window.requestFeature(Window.FEATURE_ACTIVITY_TRANSITIONS)
        super.onCreate(savedInstanceState)

        // EventBus throws if an object registers twice, so registration is skipped when the
        // activity is already registered.
        if (!EventBusManager.getInstance().eventBus.isRegistered(this)) {
            EventBusManager.getInstance().eventBus.register(this)
        }

        initImmersionBar()
        setStatusBarColorResource(R.color.color_statusbar_default)

        // Fills @Autowired fields from the launch intent's extras.
        ARouter.getInstance().inject(this)
    }

    public override fun onDestroy() {
        transitionHolder = null
        super.onDestroy()
        EventBusManager.getInstance().eventBus.unregister(this)

        // An exception from any entry ends the loop, and the catch then only drops the list
        // reference.
        try {
            if (httpEngines != null && httpEngines!!.size > 0) {
                for (engine in httpEngines!!) {
                    (engine as OkHttpEngine).cancel()
                }
                httpEngines!!.clear()
                httpEngines = null
            }
        } catch (e: Exception) {
            httpEngines = null
        }
    }

    /**
     * Empty main-thread hook for logout events; subclasses override it to react.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    open fun onEventMainThread(event: LogoutEvent) {
    }

    public override fun onResume() {
        super.onResume()
        resumed = true
    }

    public override fun onStop() {
        super.onStop()
        resumed = false
    }

    /**
     * The translucent flag must be cleared and system bar drawing enabled for statusBarColor to
     * take effect; the navigation bar gets the same color.
     */
    open fun setStatusBarColor(color: Int) {
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = color
        window.navigationBarColor = color
    }

    open fun setStatusBarColorResource(resourceId: Int) {
        val color = resources.getColor(resourceId)
        setStatusBarColor(color)
    }
}
