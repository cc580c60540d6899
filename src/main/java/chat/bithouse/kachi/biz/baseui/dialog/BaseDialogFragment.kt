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

/**
 * The layout comes from layoutId, and the window takes its size, gravity, dim and animation from
 * overridable members. Dismissal always allows state loss.
 */
abstract class BaseDialogFragment : DialogFragment() {
    val disposables = CompositeDisposable()
    var engines: ArrayList<OkHttpEngine?>? = null

    var dismissListener: LuckyBagDismissListener? = null
    /**
     * The list is created on first use and accepts null entries.
     */
    fun addEngine(engine: OkHttpEngine?) {
        if (engines == null) {
            engines = ArrayList()
        }
        engines?.add(engine)
    }

    abstract val layoutId: Int

    abstract fun initViews()

    open val dialogTag: String?
        get() = "BaseDialogFragment"

    open fun getAnimationStyle(): Int {
        return R.style.BottomDialogAnimation
    }

    open val dimAmount: Float
        get() = 1f

    fun findView(viewId: Int): View? {
        return view?.findViewById(viewId)
    }

    open val width: Int
        get() = ViewGroup.LayoutParams.WRAP_CONTENT

    open val height: Int
        get() = ViewGroup.LayoutParams.WRAP_CONTENT

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Window attributes are set here because the dialog already exists by onCreateView.
        // Subclasses overriding applyWindowStyle call super first and then adjust.
        applyWindowStyle()
        return inflater.inflate(layoutId, container, false)
    }

    open fun applyWindowStyle() {
        dialog?.window?.run {
            val params = MiscUtils.setPaddingAndGetParams(this, 0, 0, 0, 0).apply {
                width = this@BaseDialogFragment.width
                height = this@BaseDialogFragment.height
                gravity = this@BaseDialogFragment.gravity
                this.windowAnimations = getAnimationStyle()
                dimAmount = this@BaseDialogFragment.dimAmount
            }
            this.attributes = params
            // An empty ColorDrawable is transparent, so only the inflated layout is drawn.
            setBackgroundDrawable(ColorDrawable())
            dialog?.setCanceledOnTouchOutside(true)
            dialog?.setCancelable(true)
        }
    }

    open val gravity: Int
        get() = Gravity.CENTER_VERTICAL

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // initViews runs before super.onViewCreated.
        initViews()
        super.onViewCreated(view, savedInstanceState)
    }

    final override fun show(manager: FragmentManager, tag: String?) {
        // Skips showing when this fragment is already added, visible or being removed. Any
        // exception during showing is swallowed.
        if (!this.isAdded && !this.isVisible && !this.isRemoving) {
            try {
                val fragmentTransaction = manager.beginTransaction()
                fragmentTransaction.remove(this)
                fragmentTransaction.commit()
                super.show(manager, tag)
            } catch (e: Exception) {
            }
        }
    }

    open fun commitFragment(fragmentManager: FragmentManager?, bundle: Bundle?) {
        if (fragmentManager == null) return
        val transaction = fragmentManager.beginTransaction()
        bundle?.run {
            setArguments(bundle)
        }
        if (!isAdded) {
            // adds this dialog to the transaction under its tag, without a container
            transaction.add(0, this, dialogTag)
        }
        try {
            transaction.commit()
            transaction.show(this)
        } catch (e: Exception) {
        }
    }

    /**
     * Avoids the exception plain dismiss throws after the host state is saved.
     */
    override fun dismiss() {
        dismissAllowingStateLoss()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Anything added to a disposed CompositeDisposable is disposed at once.
        disposables.dispose()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // The listener is notified after the base dismissal handling.
        dismissListener?.onDismiss(dialog)
    }

    final override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // No title bar. The method is final so every subclass gets this dialog.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        return dialog
    }
}
