/*
 * Base DialogFragment whose overridable hooks set the layout, theme, size, gravity, animation and
 * dim. onCreate reads the theme hook, and applyWindowStyle reads the others when onCreateView
 * runs, before the layout resource from getLayoutId is inflated. onViewCreated then calls
 * initViews, afterViews and initData in that order. The class also keeps a CompositeDisposable
 * that it disposes in onDestroy, a lazily created list of engines, and a dismissListener that
 * onDismiss forwards to. Its show and onCreateDialog are final, so every subclass gets the guarded
 * show and a title-less dialog.
 */
package chat.bithouse.kachi.biz.baseui.dialog

import android.app.Dialog
import android.content.DialogInterface
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import chat.bithouse.kachi.R
import com.zenredex.lib.net.OkHttpEngine
import io.reactivex.disposables.CompositeDisposable
import unnamed.LuckyBagDismissListener
import unnamed.MiscUtils

abstract class BaseDialogFragment : DialogFragment() {
    /**
     * Subclasses add their subscriptions here; all of them are disposed together in onDestroy.
     */
    val disposables = CompositeDisposable()
    /**
     * Created on the first addEngine call, and null entries are accepted.
     */
    var engines: ArrayList<OkHttpEngine?>? = null

    var dismissListener: LuckyBagDismissListener? = null
    fun addEngine(engine: OkHttpEngine?) {
        if (engines == null) {
            engines = ArrayList()
        }
        engines?.add(engine)
    }

    /**
     * Inflated by the base onCreateView, so subclasses that keep that method must return a real
     * layout.
     */
    open fun getLayoutId(): Int = 0

    /** Called in onViewCreated, in this order: initViews, afterViews, initData. */
    open fun initViews() {}

    open fun afterViews() {}

    open fun initData() {}

    /** Called before a binding is inflated. */
    open fun prepareBinding() {}

    open fun getDialogTag(): String? = "BaseDialogFragment"

    /** A dialog theme for setStyle, or 0 for the default. */
    open fun getDialogStyle(): Int = 0

    open fun getAnimationStyle(): Int {
        return R.style.BottomDialogAnimation
    }

    /**
     * The default of 1 gives the strongest dim behind the window.
     */
    open fun getDimAmount(): Float = 1f

    fun <V : View> findView(viewId: Int): V? {
        return view?.findViewById(viewId)
    }

    fun showDialog(manager: FragmentManager, tag: String?) = show(manager, tag)

    open fun getWidth(): Int = ViewGroup.LayoutParams.WRAP_CONTENT

    open fun getHeight(): Int = ViewGroup.LayoutParams.WRAP_CONTENT

    /**
     * Delegates to getWidth, so a subclass can override either one; height and gravity follow the
     * same pattern.
     */
    open fun getDialogWidth(): Int = getWidth()

    open fun getDialogHeight(): Int = getHeight()

    open fun getDialogGravity(): Int = getGravity()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Applies the theme only when it is nonzero, and does so in onCreate, before
        // onCreateDialog builds the dialog from it.
        if (getDialogStyle() != 0) setStyle(STYLE_NORMAL, getDialogStyle())
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The dialog already exists here, so its window is styled before the content view is
        // inflated.
        applyWindowStyle()
        return inflater.inflate(getLayoutId(), container, false)
    }

    open fun applyWindowStyle() {
        dialog?.window?.run {
            // The helper is called with zero padding on each side, and the attributes it returns
            // are filled from the hooks and written back to the window.
            val params = MiscUtils.setPaddingAndGetParams(this, 0, 0, 0, 0).apply {
                width = getDialogWidth()
                height = getDialogHeight()
                gravity = getDialogGravity()
                this.windowAnimations = getAnimationStyle()
                dimAmount = getDimAmount()
            }
            this.attributes = params
            // A ColorDrawable with no color is transparent, so only the layout's own background
            // shows.
            setBackgroundDrawable(ColorDrawable())
            // These are the cancelable defaults; subclasses can override them after calling super,
            // as the account dialog does.
            dialog?.setCanceledOnTouchOutside(true)
            dialog?.setCancelable(true)
        }
    }

    open fun getGravity(): Int = Gravity.CENTER_VERTICAL

    fun setupDefaultWindowStyle() = applyWindowStyle()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        initViews()
        afterViews()
        initData()
        super.onViewCreated(view, savedInstanceState)
    }

    final override fun show(manager: FragmentManager, tag: String?) {
        // Skips showing when this fragment is already added, visible or being removed. Any
        // exception during showing is swallowed. The remove may reorder with super.show's add, so
        // both run as one batch: run alone, it would reset this not yet added fragment's state and
        // lifecycle after callers such as showAwait observe it.
        if (!this.isAdded && !this.isVisible && !this.isRemoving) {
            try {
                val fragmentTransaction = manager.beginTransaction()
                fragmentTransaction.setReorderingAllowed(true)
                fragmentTransaction.remove(this)
                fragmentTransaction.commit()
                super.show(manager, tag)
            } catch (e: Exception) {
            }
        }
    }

    /**
     * Arguments are set before the add, and the add is skipped if the fragment is already added,
     * so repeated calls do not add it twice.
     */
    open fun commitFragment(fragmentManager: FragmentManager?, bundle: Bundle?) {
        if (fragmentManager == null) return
        val transaction = fragmentManager.beginTransaction()
        bundle?.run {
            setArguments(bundle)
        }
        if (!isAdded) {
            // adds this dialog to the transaction under its tag, without a container
            transaction.add(0, this, getDialogTag())
        }
        try {
            transaction.commit()
            transaction.show(this)
        } catch (e: Exception) {
        }
    }

    override fun dismiss() {
        // Routes every dismiss through the state-loss variant, so closing after the host has saved
        // its state does not throw.
        dismissAllowingStateLoss()
    }

    override fun onDestroy() {
        super.onDestroy()
        disposables.dispose()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // The listener runs after the framework's own dismiss handling.
        dismissListener?.onDismiss(dialog)
    }

    final override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // The title feature is requested on the new dialog before any content view is set, as the
        // window requires.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        return dialog
    }
}
