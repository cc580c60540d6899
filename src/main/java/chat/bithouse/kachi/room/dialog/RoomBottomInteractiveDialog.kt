/*
 * Full-height bottom dialog showing a four-column grid of interactive actions. initViews wires the
 * grid and a RoomInteractiveVM, observes its actions and pending results, then triggers the fetch;
 * item clicks go to ItemClickDispatcher. A failed action load toasts and closes the dialog. A
 * successful pending result closes it, while a failed one only toasts. Tapping clRoot also closes
 * the dialog, and the window is undimmed with transparent system bars.
 */
package chat.bithouse.kachi.room.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import chat.bithouse.kachi.R
import chat.bithouse.kachi.biz.base.data.user.BizUserInfo
import chat.bithouse.kachi.biz.base.utils.setSingleClickListener
import chat.bithouse.kachi.biz.base.utils.showToastMessage
import chat.bithouse.kachi.biz.baseui.dialog.BottomShowDialogFragment
import chat.bithouse.kachi.databinding.RoomBottomInteractiveViewBinding
import chat.bithouse.kachi.room.dialog.vm.RoomInteractiveVM
import com.gyf.immersionbar.ImmersionBar
import unnamed.ItemClickDispatcher

class RoomBottomInteractiveDialog : BottomShowDialogFragment() {

    var selectedUser: BizUserInfo? = null
    var sourceTag: String = ""

    private var binding: RoomBottomInteractiveViewBinding? = null
    val interactiveAdapter = InteractiveActionAdapter()
    var viewModel: RoomInteractiveVM? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflated without attaching to the container; the window style is applied here, before
        // the root view is returned.
        binding = RoomBottomInteractiveViewBinding.inflate(inflater, container, false)
        applyWindowStyle()
        return binding?.root
    }

    override fun initViews() {
        val viewBinding = binding ?: return

        viewBinding.clRoot.setSingleClickListener {
            dismissAllowingStateLoss()
        }
        // Four cells per row; for example, eight actions fill two rows.
        viewBinding.rvInteractiveActions.layoutManager = GridLayoutManager(context, 4)
        viewBinding.rvInteractiveActions.adapter = interactiveAdapter
        interactiveAdapter.setOnItemClickListener(ItemClickDispatcher(this, 6.toByte()))

        // 创建VM
        val currentViewModel = ViewModelProvider(this)[RoomInteractiveVM::class.java].also {
            viewModel = it
        }
        // Observers use viewLifecycleOwner, so they stop when the view is destroyed. A load
        // failure closes the dialog instead of showing an empty grid.
        currentViewModel.actions.observe(viewLifecycleOwner) { result ->
            result.onSuccess {
                interactiveAdapter.setList(it)
            }
            result.onFailure {
                showToastMessage(it.message.orEmpty())
                dismissAllowingStateLoss()
            }
        }
        // pending only reports an outcome: success closes the dialog, while failure keeps it open
        // after the toast.
        currentViewModel.pending.observe(viewLifecycleOwner) { result ->
            result.onSuccess {
                dismissAllowingStateLoss()
            }
            result.onFailure {
                showToastMessage(it.message.orEmpty())
            }
        }
        // 触发数据请求
        currentViewModel.fetchInteractiveActions()
    }

    override fun getLayoutId(): Int {
        return R.layout.room_bottom_interactive_view
    }

    /**
     * 0 leaves the content behind the dialog undimmed.
     */
    override fun getDimAmount(): Float {
        return 0.0f
    }

    override fun getHeight(): Int {
        return ViewGroup.LayoutParams.MATCH_PARENT
    }

    override fun onDestroyView() {
        super.onDestroyView()
        dialog?.let {
            activity?.let { act -> ImmersionBar.destroy(act, it) }
        }
    }

    /**
     * Light status-bar icons on a transparent bar are applied on each resume, before
     * super.onResume.
     */
    override fun onResume() {
        ImmersionBar.with(this, true)
            .transparentBar()
            .statusBarDarkFont(false)
            .init()
        super.onResume()
    }
}
