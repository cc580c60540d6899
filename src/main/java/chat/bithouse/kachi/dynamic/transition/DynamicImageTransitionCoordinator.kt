/*
 * Runs a shared-element image transition from an image in a dynamic list to the media details
 * screen, then puts the host activity back as it was. The companion's open checks the tapped view
 * and creates a coordinator. It marks the session with a decor-view tag, swaps the window's
 * transitions, installs an exit SharedElementCallback and launches the route with a bundle
 * describing the image. On return, the callback maps the session name to the tapped view, or, when
 * liveLookup is set, to the matching image found again in the list. finish restores what was saved
 * at construction and runs on transition end or cancel, launch failure, onDestroy, or one second
 * after a resume.
 */
package chat.bithouse.kachi.dynamic.transition

import android.app.Activity
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.transition.Transition
import android.view.View
import android.view.ViewTreeObserver
import android.widget.ImageView
import android.support.v4.app.ActivityOptionsCompat
import androidx.core.app.SharedElementCallback
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import chat.bithouse.kachi.R
import chat.bithouse.kachi.biz.base.BizBaseActivity
import chat.bithouse.kachi.biz.base.data.dynamic.DynamicBean
import chat.bithouse.kachi.biz.base.data.dynamic.DynamicResourceBean
import chat.bithouse.kachi.biz.base.jump.arouter.RouterConfig
import chat.bithouse.kachi.biz.baseui.round.RoundRectFrameLayout
import chat.bithouse.kachi.dynamic.adapter.DynamicImageAdapter
import chat.bithouse.kachi.dynamic.resolveImageUrl
import com.alibaba.android.arouter.launcher.ARouter
import unnamed.CallbackDispatcher
import unnamed.CommonUtils
import unnamed.TransitionPreDrawListener
import java.lang.ref.WeakReference
import java.util.UUID

/**
 * Holds one session's state. position is not the image index: it is how many earlier list items
 * carry the same dynamic id, which findPosition turns back into an adapter position.
 */
class DynamicImageTransitionCoordinator(
    val activity: BizBaseActivity,
    recyclerView: RecyclerView,
    private val dynamicId: String,
    private val position: Int,
    val sessionName: String,
    var imageKey: String,
    imageView: ImageView
) : DefaultLifecycleObserver {

    /**
     * A weak reference does not keep the list alive; once it is cleared, findVisibleImage returns
     * null and release skips removing the retry.
     */
    val recyclerRef = WeakReference(recyclerView)

    /**
     * This is a var because onMapSharedElements replaces it with the view found on return, and
     * finish restores the name on whichever view it points to then.
     */
    private var imageRef = WeakReference(imageView)

    /**
     * This is read before open assigns the session name, so it holds the view's own name for
     * finish and for remapping.
     */
    private val originalTransitionName = imageView.transitionName

    /**
     * These four are read while the coordinator is built, before open replaces the window's
     * transitions, so finish can write the earlier ones back.
     */
    private val sharedExitTransition = activity.window.sharedElementExitTransition
    private val sharedReenterTransition = activity.window.sharedElementReenterTransition
    private val exitTransition = activity.window.exitTransition
    private val reenterTransition = activity.window.reenterTransition

    /**
     * 是否需要在返回时实时查找视线内同一张图片。
     */
    var liveLookup = false

    /**
     * Several paths call finish, so this flag makes every call after the first do nothing.
     */
    @JvmField var finished = false

    private val cleanupTask = Runnable { finish() }

    /**
     * These are set from outside this class, and release detaches the listener.
     */
    var preDrawListener: TransitionPreDrawListener? = null

    var preDrawObserver: ViewTreeObserver? = null

    /**
     * release cancels this through the list's removeCallbacks, so it is only cancelled if it was
     * posted on that RecyclerView.
     */
    var pendingRetry: Runnable? = null

    /**
     * 移除预绘制监听和待执行的重试任务。
     */
    fun release() {
        // The listener is removed only while the observer is alive, because removing from a dead
        // ViewTreeObserver throws.
        preDrawListener?.let { listener ->
            preDrawObserver?.takeIf { it.isAlive }?.removeOnPreDrawListener(listener)
        }
        pendingRetry?.let { retry ->
            recyclerRef.get()?.removeCallbacks(retry)
        }
        // Nulling the fields makes a second release do nothing.
        preDrawListener = null
        preDrawObserver = null
        pendingRetry = null
    }

    /**
     * Each lookup step can fail, and a null result leaves onMapSharedElements with no shared
     * element to map. The steps go from the list item, found by occurrence, to the image index,
     * found by imageKey, to the inner list, to the image view, which is returned only if it can
     * animate.
     */
    fun findVisibleImage(): ImageView? {
        val recyclerView = recyclerRef.get() ?: return null
        // A detached or hidden list cannot supply a view to animate into.
        if (!recyclerView.isAttachedToWindow || !recyclerView.isShown) {
            return null
        }
        val itemPosition = findPosition(recyclerView)
        if (itemPosition < 0) {
            return null
        }
        val sourceAdapter = recyclerView.adapter as? DynamicImageSourceAdapter ?: return null
        val dynamic = sourceAdapter.getDynamicItem(itemPosition) ?: return null
        // For example, if the identities are [a, b, c] and imageKey is b, imageIndex is 1.
        val imageIndex = dynamic.buildImageIdentities().indexOf(imageKey)
        if (imageIndex < 0) {
            return null
        }
        val dynamicViewHolder = recyclerView.findViewHolderForAdapterPosition(itemPosition)
            ?: return null
        val imageRecyclerView = dynamicViewHolder.itemView.findViewById<RecyclerView>(
            R.id.rv_dynamic_images
        ) ?: return null
        val imageAdapter = imageRecyclerView.adapter as? DynamicImageAdapter ?: return null
        val itemUrl = imageAdapter.getItem(imageIndex)?.url
        val targetUrl = dynamic.resource?.getOrNull(imageIndex)?.url
        // This check rejects an inner list bound to other data at that index; two null urls
        // compare equal and pass.
        if (itemUrl != targetUrl) {
            return null
        }
        val imageViewHolder = imageRecyclerView.findViewHolderForAdapterPosition(imageIndex)
            ?: return null
        val returnView = imageViewHolder.itemView.findViewById<ImageView>(R.id.img_dynamic_pic)
        return if (returnView != null && returnView.canAnimate()) returnView else null
    }

    /**
     * The flag is set first, so any call made while tearing down returns at once.
     */
    fun finish() {
        if (finished) {
            return
        }
        finished = true
        sharedDrawables.remove(sessionName)
        release()
        activity.window.decorView.removeCallbacks(cleanupTask)

        // The name is reset only if the view still carries the session name, so a name set since
        // then is left alone.
        imageRef.get()?.let { view ->
            if (view.transitionName == sessionName) {
                view.transitionName = originalTransitionName
            }
            view.setTag(R.id.dynamic_image_transition_radius, null)
            view.setTag(R.id.dynamic_image_transition_clip, null)
            view.applyParentRadius()
        }

        activity.setExitSharedElementCallback(null as SharedElementCallback?)
        activity.transitionHolder = null
        activity.window.sharedElementExitTransition = sharedExitTransition
        activity.window.sharedElementReenterTransition = sharedReenterTransition
        activity.window.exitTransition = exitTransition
        activity.window.reenterTransition = reenterTransition
        // Clearing this tag lets open start a new session, since open returns early while the tag
        // is set.
        activity.window.decorView.setTag(R.id.dynamic_image_transition_session, null)
        activity.lifecycle.removeObserver(this)
    }

    // 返回同一动态在列表中第 position 次出现时的适配器位置，找不到时返回 -1
    fun findPosition(recyclerView: RecyclerView): Int {
        val adapter = recyclerView.adapter ?: return -1
        val sourceAdapter = adapter as? DynamicImageSourceAdapter ?: return -1
        var matches = 0
        for (index in 0 until adapter.itemCount) {
            if (sourceAdapter.getDynamicItem(index)?.id == dynamicId) {
                // For example, with ids [x, y, x, x], dynamicId x and position 1, index 0 raises
                // matches to 1 and index 2 is returned.
                if (matches == position) {
                    return index
                }
                matches++
            }
        }
        return -1
    }

    override fun onDestroy(owner: LifecycleOwner) {
        finish()
    }

    /**
     * Launching the details screen pauses this activity, so the pending cleanup is cancelled while
     * the user is away.
     */
    override fun onPause(owner: LifecycleOwner) {
        activity.window.decorView.removeCallbacks(cleanupTask)
    }

    override fun onResume(owner: LifecycleOwner) {
        // Each resume reposts the cleanup, so if the reenter transition has not finished the
        // session within one second, finish does.
        activity.window.decorView.postDelayed(cleanupTask, 1_000)
    }

    companion object {
        /**
         * Only video dynamics get an entry, keyed by session name, and finish removes it.
         */
        val sharedDrawables = mutableMapOf<String, Drawable>() // 按会话名缓存视频封面的 drawable

        /**
         * open falls back to a plain launch with no transition when the activity is not a
         * BizBaseActivity or a precondition fails. It returns without launching when a session is
         * already running or the tapped item is bound to another dynamic.
         */
        fun open(activity: Activity?, dynamic: DynamicBean, position: Int, view: View?) {
            val bizActivity = activity as? BizBaseActivity ?: return run {
                RouterConfig.Dynamic.openMediaDetails(dynamic, position)
            }
            val imageView = view as? ImageView

            // 向上查找承载动态列表的 RecyclerView
            var recyclerView: RecyclerView? = null
            // The walk skips any RecyclerView whose adapter is not a DynamicImageSourceAdapter and
            // stops at the first one whose adapter is.
            var parent = view?.parent
            while (parent != null) {
                if (parent is RecyclerView && parent.adapter is DynamicImageSourceAdapter) {
                    recyclerView = parent
                    break
                }
                parent = parent.parent
            }

            val resources = dynamic.resource
            val dynamicId = dynamic.id
            // position is the image index, so with three resources only 0 to 2 pass.
            if (bizActivity.isFinishing || bizActivity.isDestroyed ||
                dynamicId.isNullOrEmpty() || imageView == null ||
                !imageView.canAnimate() || recyclerView == null || position < 0 ||
                position >= (resources?.size ?: 0)
            ) {
                RouterConfig.Dynamic.openMediaDetails(dynamic, position)
                return
            }

            // A second tap during an active session is ignored outright rather than falling back.
            if (bizActivity.window.decorView.getTag(R.id.dynamic_image_transition_session) != null) {
                return
            }

            val sourceAdapter = recyclerView.adapter as DynamicImageSourceAdapter
            val itemViewHolder = recyclerView.findContainingViewHolder(imageView)
            val itemPosition = itemViewHolder?.bindingAdapterPosition ?: RecyclerView.NO_POSITION
            // This check confirms the view holder holding the image is bound to this same dynamic.
            if (itemPosition < 0 || sourceAdapter.getDynamicItem(itemPosition)?.id != dynamic.id) {
                return
            }

            // For example, with ids [x, y, x] and itemPosition 2, this counts 1, which
            // findPosition later maps back to the second x.
            val itemPositionInRecyclerView = (0 until itemPosition).count { index ->
                sourceAdapter.getDynamicItem(index)?.id == dynamic.id
            }
            // A random name keeps each launch's transition target unique.
            val sessionName = "dynamic-image-${UUID.randomUUID()}"
            val coordinator = DynamicImageTransitionCoordinator(
                bizActivity,
                recyclerView,
                dynamicId,
                itemPositionInRecyclerView,
                sessionName,
                dynamic.buildImageIdentities()[position],
                imageView
            )
            bizActivity.window.decorView.setTag(
                R.id.dynamic_image_transition_session,
                coordinator
            )
            // Adding an observer to a resumed activity replays onResume at once, posting the
            // one-second cleanup, which the pause caused by launching then cancels.
            bizActivity.lifecycle.addObserver(coordinator)
            bizActivity.window.sharedElementExitTransition =
                createImageTransition(300L).addTarget(sessionName)

            val parentRoundRectFrameLayout = imageView.parent as? RoundRectFrameLayout
            val radius = parentRoundRectFrameLayout?.radius ?: 0f
            // Ending or cancelling the reenter transition ends the session.
            bizActivity.window.sharedElementReenterTransition =
                createImageTransition(200L, radius, radius).apply {
                    addTarget(sessionName)
                    addListener(object : Transition.TransitionListener {
                        override fun onTransitionStart(transition: Transition) {
                        }

                        override fun onTransitionEnd(transition: Transition) {
                            coordinator.finish()
                        }

                        override fun onTransitionCancel(transition: Transition) {
                            coordinator.finish()
                        }

                        override fun onTransitionPause(transition: Transition) {
                        }

                        override fun onTransitionResume(transition: Transition) {
                        }
                    })
                }
            // With no content transitions, only the shared image animates.
            bizActivity.window.exitTransition = null
            bizActivity.window.reenterTransition = null

            coordinator.imageRef.get()?.transitionName = sessionName
            // The framework's mapping is replaced by at most one entry. If no view can animate,
            // nothing is mapped.
            bizActivity.setExitSharedElementCallback(object : SharedElementCallback() {
                override fun onMapSharedElements(
                    names: MutableList<String>,
                    sharedElements: MutableMap<String, View>
                ) {
                    val name = coordinator.sessionName
                    val currentView = if (coordinator.liveLookup) {
                        coordinator.findVisibleImage()
                    } else {
                        coordinator.imageRef.get()
                    }
                    names.clear()
                    sharedElements.clear()
                    if (currentView == null || !currentView.canAnimate()) return
                    // A view that is being replaced gets its original name back, so two views
                    // never carry the session name.
                    coordinator.imageRef.get()?.let { oldView ->
                        if (oldView !== currentView) {
                            oldView.transitionName = coordinator.originalTransitionName
                        }
                    }
                    coordinator.imageRef = WeakReference(currentView)
                    currentView.transitionName = name
                    names.add(name)
                    sharedElements[name] = currentView
                }

                override fun onSharedElementEnd(
                    sharedElementNames: MutableList<String>,
                    sharedElements: MutableList<View>,
                    sharedElementSnapshots: MutableList<View>
                ) {
                    // Only a view found again by live lookup gets its parent's radius reapplied.
                    if (coordinator.liveLookup) {
                        sharedElements.forEach { it.applyParentRadius() }
                    }
                }
            })
            bizActivity.transitionHolder = CallbackDispatcher(coordinator, 25)

            // mutate gives the cached copy its own state, so changes to it do not reach the list's
            // drawable.
            if (dynamic.isVideo()) {
                imageView.drawable?.constantState?.newDrawable(bizActivity.resources)
                    ?.mutate()?.let { drawable ->
                        sharedDrawables[sessionName] = drawable
                    }
            }

            val bundle = CommonUtils.createStringBundle(
                "dynamic.image.session",
                sessionName
            )
            bundle.putString(
                "dynamic.image.key",
                dynamic.buildImageIdentities()[position]
            )
            val imageResources = dynamic.resource
                ?: emptyList<DynamicResourceBean>()
            // A null url becomes an empty string, so the list stays as long as the resources and
            // its indices line up with position.
            val thumbnails = imageResources.map {
                resolveImageUrl(it, it.loadImageWithLarge).orEmpty()
            }
            bundle.putStringArrayList(
                "dynamic.image.thumbnails",
                ArrayList(thumbnails)
            )
            val rootView = imageView.parent as? RoundRectFrameLayout
            bundle.putFloat(
                "dynamic.image.radius",
                rootView?.radius ?: 0f
            )
            val visibleRect = Rect()
            val location = IntArray(2)
            imageView.getGlobalVisibleRect(visibleRect)
            imageView.getLocationInWindow(location)
            // Clip is the visible part of the image as fractions of its own size. For a 200x100
            // view at window (0,500) whose visible rect is (0,550,200,600), this gives (0, 0.5, 1,
            // 1): only the lower half shows.
            bundle.putParcelable(
                "dynamic.image.clip",
                RectF(
                    (visibleRect.left - location[0]) / imageView.width.toFloat(),
                    (visibleRect.top - location[1]) / imageView.height.toFloat(),
                    (visibleRect.right - location[0]) / imageView.width.toFloat(),
                    (visibleRect.bottom - location[1]) / imageView.height.toFloat()
                )
            )
            // If building the options or navigating throws, finish clears the session tag and
            // state before rethrowing, so later taps are not blocked.
            try {
                val options = ActivityOptionsCompat.makeSceneTransitionAnimation(
                    bizActivity,
                    imageView,
                    sessionName
                )
                ARouter.getInstance().build("/app/dynamic/mediaDetails")
                    .with(bundle)
                    .withParcelable("key_dynamic_bean", dynamic)
                    .withInt(
                        "key_dynamic_position",
                        position
                    )
                    .withOptionsCompat(options)
                    .navigation(bizActivity)
            } catch (throwable: RuntimeException) {
                coordinator.finish()
                throw throwable
            }
        }

        /**
         * The nonzero size also keeps the clip fractions in open from dividing by zero.
         * getGlobalVisibleRect returns false when the view is fully clipped off screen.
         */
        fun ImageView.canAnimate(): Boolean {
            return isAttachedToWindow && isShown && width > 0 && height > 0 && drawable != null &&
                    getGlobalVisibleRect(Rect())
        }
    }
}
