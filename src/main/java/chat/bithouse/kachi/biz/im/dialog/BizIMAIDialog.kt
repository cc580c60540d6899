/*
 * Shows a full-size bottom dialog of AI-suggested chat replies, gated by the stored
 * "biz_im_ai_authorize" flag. onCreateView inflates the binding, takes ImAIChatVM scoped to this
 * fragment and ImAIChatSyncVM from the host activity. initViews then collects both view models'
 * flows, wires the clicks, and opens either the authorize panel or a refresh. refreshAiContent
 * shows loading and calls getAIChatList with inputText; the ChatSuccess or ChatFail event that
 * follows switches to the reply list or the empty state. Sending, editing, voice, emoji and input
 * taps hand control back to the host through the callback properties and dismiss the dialog.
 */
package chat.bithouse.kachi.biz.im.dialog

import android.content.DialogInterface
import android.graphics.Rect
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import chat.bithouse.kachi.R
import chat.bithouse.kachi.biz.base.request.retrofit.launch
import chat.bithouse.kachi.biz.base.utils.BizUtils
import chat.bithouse.kachi.biz.base.utils.dismissSafely
import chat.bithouse.kachi.biz.base.utils.dpToPxInt
import chat.bithouse.kachi.biz.base.utils.setSingleClickListener
import chat.bithouse.kachi.biz.base.utils.setWindowInsetsListener
import chat.bithouse.kachi.biz.base.utils.showSafely
import chat.bithouse.kachi.biz.base.utils.showToastMessage
import chat.bithouse.kachi.biz.baseui.dialog.BottomShowDialogFragment
import chat.bithouse.kachi.biz.im.data.BizIMAIReplyInfo
import chat.bithouse.kachi.biz.im.databinding.BizImDialogAiContentBinding
import chat.bithouse.kachi.biz.im.dialog.adapter.BizIMAIContentAdapter
import chat.bithouse.kachi.biz.im.view.ImChatListview
import chat.bithouse.kachi.biz.im.vm.BizIMAIState
import chat.bithouse.kachi.biz.im.vm.ImAIChatSyncVM
import chat.bithouse.kachi.biz.im.vm.ImAIChatVM
import chat.bithouse.kachi.lib.analyze.EventAgentWrapper
import chat.bithouse.kachi.lib.utils.storage.PreferenceHelper
import com.gyf.immersionbar.ImmersionBar
import unnamed.ChatListviewTask
import unnamed.CommonUtils

class BizIMAIDialog : BottomShowDialogFragment() {

    @JvmField
    var voiceEnabled = false
    /**
     * Set in onCreateView; the show* helpers use binding?.let, so they do nothing while it is
     * null.
     */
    private var binding: BizImDialogAiContentBinding? = null

    override fun getWidth() = -1
    override fun getHeight() = -1
    override fun getDimAmount() = 0f

    /**
     * chatVM lives as long as this dialog, while syncVM comes from the activity, so events from
     * other screens reach the dialog through it.
     */
    private var chatVM: ImAIChatVM? = null
    private var syncVM: ImAIChatSyncVM? = null
    /**
     * Callbacks default to no-ops, so the dialog runs even when the host sets none of them.
     */
    var onClickSound: () -> Unit = {}
    /**
     * Receives the reply text when a reply is edited, and null when the plain input field is
     * tapped.
     */
    var onClickInput: (String?) -> Unit = {}
    var onSendTextMessage: (BizIMAIReplyInfo.AIChatItem) -> Unit = {}
    var onClickEmoji: () -> Unit = {}
    /**
     * Passed to getAIChatList on every refresh; changing it only affects the next request.
     */
    var inputText = ""

    private val contentAdapter = BizIMAIContentAdapter()

    override fun initViews() {
        val binding = binding ?: return
        launch {
            // The refresh button is re-enabled by every event, including ones dropped by the
            // authorization check below.
            chatVM?.publicEventFlow?.collect { event ->
                binding.tvAiRefresh.isEnabled = true
                val isLogin =
                    PreferenceHelper.getBoolean("biz_im_ai_authorize", false)

                if (isLogin.not()) return@collect
                when (event) {
                    is BizIMAIState.ChatFail -> {
                        // showResultView checks the adapter's current data, so a failure after an
                        // earlier success keeps the old replies on screen.
                        showResultView()
                        showToastMessage(event.reason)
                    }

                    is BizIMAIState.ChatSuccess -> {
                        val desc = event.content
                        // Only AIChatItem entries are kept; if none remain, this is handled like a
                        // failure but without a toast.
                        val list = event.items.orEmpty().filterIsInstance<BizIMAIReplyInfo.AIChatItem>()
                        if (list.isEmpty()) {
                            showResultView()
                            return@collect
                        }

                        // Visibility is set here rather than through showResultView because the
                        // adapter still holds the old list at this point, and showResultView would
                        // test that.
                        this@BizIMAIDialog.binding?.apply {
                            clAiSetting.visibility = View.GONE
                            clAiInput.visibility = View.VISIBLE
                            clLoading.visibility = View.GONE
                            rvAiList.visibility = View.VISIBLE
                            tvAiRefresh.visibility = View.VISIBLE
                            clEmptyData.visibility = View.GONE
                            ivContentFullBg.visibility = View.VISIBLE
                            ivContentTitleBg.visibility = View.GONE
                        }

                        contentAdapter.setList(list)
                        // The same content text goes to both panels, so it is right whichever one
                        // is visible.
                        binding.tvAiSettingMsg.text = desc
                        binding.tvAiInputMsg.text = desc
                    }
                }
            }
        }
        launch {
            // true starts a refresh and false goes back to the authorize panel, letting the
            // activity drive this dialog's state.
            syncVM?.publicEventFlow?.collect {
                if (it) {
                    refreshAiContent()
                } else {
                    showAuthorizeView()
                }
            }
        }
        dialog?.window?.decorView?.apply {
            // Bottom padding is the bottom inset plus 12dp, so the panels stay above the system
            // bars; an inset of 48px at density 3 gives 48 + 36 = 84px.
            setWindowInsetsListener { insets ->
                binding.clAiSetting.setPadding(0, 0, 0, insets.bottom + 12.dpToPxInt())
                binding.clAiInput.setPadding(0, 0, 0, insets.bottom + 12.dpToPxInt())
            }
        }
        binding.imgInputRecord.setImageResource(
            if (voiceEnabled) R.drawable.biz_im_icon_voice else R.drawable.biz_im_icon_voice_locked
        )
        // Three colours run left to right with 30dp corners; at density 2 the radius is 60px.
        val colors = intArrayOf(
            BizUtils.app.getColor(R.color.color_blue_83fbc7),
            BizUtils.app.getColor(R.color.color_blue_4ceaf1),
            BizUtils.app.getColor(R.color.color_blue_389fff)
        )
        val radius = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            30f,
            BizUtils.app.resources.displayMetrics
        )
        val gradientDrawable = GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, colors).apply {
            shape = GradientDrawable.RECTANGLE
            cornerRadius = radius
        }

        binding.tvAiRefresh.background = gradientDrawable
        contentAdapter.onClickEdit = {
            EventAgentWrapper.track("AI_reply_edit_click")
            onClickInput(it.content)
            dismissSafely()
        }

        // getOrNull and the safe cast drop out-of-range positions and non-AIChatItem entries
        // without sending anything.
        contentAdapter.setOnItemClickListener { adapter, view, position ->
            val item = adapter.data.getOrNull(position) as? BizIMAIReplyInfo.AIChatItem ?: return@setOnItemClickListener
            onSendTextMessage(item)
            dismissSafely()
        }

        binding.rvAiList.layoutManager = LinearLayoutManager(context)
        binding.rvAiList.adapter = contentAdapter
        // 12dp goes below each reply and 16dp below the last one.
        binding.rvAiList.addItemDecoration(VerticalSpaceItemDecoration(12.dpToPxInt(), 16.dpToPxInt()))

        val isLogin =
            PreferenceHelper.getBoolean("biz_im_ai_authorize", false)
        // This picks the first panel; later changes come through the sync flow or the authorize
        // switch.
        if (isLogin) {
            refreshAiContent()
        } else {
            showAuthorizeView()
        }

        binding.vMask.setSingleClickListener {
            dismissSafely()
        }
        binding.imgInputRecord.setSingleClickListener {
            onClickSound()
            dismissSafely()
        }
        binding.ivInputIcon.setSingleClickListener {
            // The setting dialog opens as a child fragment, so this dialog stays open beneath it.
            showSafely(BizIMAISettingDialog(), childFragmentManager, "BizIMAISettingDialog")
        }
        binding.ivSettingIcon.setSingleClickListener {
            showSafely(BizIMAISettingDialog(), childFragmentManager, "BizIMAISettingDialog")
        }
        binding.tvAiRefresh.setSingleClickListener {
            EventAgentWrapper.track("Refresh_icon_click")
            refreshAiContent()
        }
        binding.editTextInput.setSingleClickListener {
            onClickInput(null)
            dismissSafely()
        }
        binding.imgInputEmoji.setSingleClickListener {
            onClickEmoji()
            dismissSafely()
        }
    }

    /**
     * Every call resets the switch to off and replaces its listener.
     */
    private fun showAuthorizeView() = binding?.let {
        it.clAiSetting.visibility = View.VISIBLE
        it.clAiInput.visibility = View.GONE
        it.switchSetting.isChecked = false

        it.switchSetting.setSingleClickListener { _ ->
            if (it.switchSetting.isChecked) {
                showLoadingView()
                refreshAiContent()
                PreferenceHelper.putBoolean("biz_im_ai_authorize", true)
                EventAgentWrapper.track("chat_message_authorize_click",
                    "if_on" to "on")
            }
        }
    }

    private fun showResultView() = binding?.let {
        it.clAiSetting.visibility = View.GONE
        it.clAiInput.visibility = View.VISIBLE
        it.clLoading.visibility = View.GONE
        it.rvAiList.apply {
            if (contentAdapter.data.isEmpty()) {
                // INVISIBLE keeps the list's layout space while the empty-state view shows.
                visibility = View.INVISIBLE
                it.clEmptyData.visibility = View.VISIBLE
                it.tvAiRefresh.visibility = View.GONE
                it.ivContentFullBg.visibility = View.GONE
                it.ivContentTitleBg.visibility = View.VISIBLE
            } else {
                visibility = View.VISIBLE
                it.clEmptyData.visibility = View.GONE
                it.tvAiRefresh.visibility = View.VISIBLE
                it.ivContentFullBg.visibility = View.VISIBLE
                it.ivContentTitleBg.visibility = View.GONE
            }
        }
    }

    /**
     * The background images are left untouched, so they keep whatever the last result or success
     * set.
     */
    private fun showLoadingView() = binding?.let {
        it.clAiSetting.visibility = View.GONE
        it.clAiInput.visibility = View.VISIBLE
        it.clLoading.visibility = View.VISIBLE
        it.rvAiList.visibility = View.GONE
        it.tvAiRefresh.visibility = View.VISIBLE
        it.clEmptyData.visibility = View.GONE
    }

    private fun refreshAiContent() {
        // Disabling here blocks repeated requests; only the next chatVM event re-enables the
        // button.
        binding?.tvAiRefresh?.isEnabled = false
        showLoadingView()
        chatVM?.getAIChatList(inputText)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the dialog fragment attaches the returned root itself.
        binding = BizImDialogAiContentBinding.inflate(inflater, container, false)
        chatVM = ViewModelProvider(this).get(ImAIChatVM::class.java)
        syncVM = activity?.let {
            CommonUtils.getViewModel(it, ImAIChatSyncVM::class.java)
        }
        return binding?.root
    }

    override fun onDestroyView() {
        // This releases the ImmersionBar set up for this dialog in onResume.
        super.onDestroyView()
        dialog?.let {
            activity?.let { hostActivity ->
                ImmersionBar.destroy(hostActivity, it)
            }
        }
    }

    override fun onDismiss(di: DialogInterface) {
        super.onDismiss(di)
        val activity = activity ?: return
        // This hides the host placeholder that onStart made visible.
        activity.findViewById<View>(R.id.v_bottom_placeholder)?.visibility = View.GONE
    }

    override fun onResume() {
        // The transparent bar with dark status text is applied before super.onResume, on every
        // resume.
        ImmersionBar.with(this, true).transparentBar().statusBarDarkFont(true).init()
        super.onResume()
    }

    override fun onStart() {
        super.onStart()
        applyWindowStyle()
        val activity = activity ?: return
        // Both lookups may return null when the host activity lacks these views, and then each
        // step is skipped.
        val placeholder = activity.findViewById<View>(R.id.v_bottom_placeholder)
        val rv = activity.findViewById<ImChatListview>(R.id.rv_chat_list)
        if (placeholder != null) {
            placeholder.visibility = View.VISIBLE
        }
        if (rv != null) {
            rv.post(
                ChatListviewTask(rv, 1.toByte())
            )
        }
    }

    // The last item gets its own bottom spacing, all others the regular one.
    class VerticalSpaceItemDecoration(
        private val spacing: Int,
        private val lastItemSpacing: Int
    ) : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            // With 5 items, positions 0 to 3 get spacing and position 4 gets lastItemSpacing. A
            // view that has no adapter position gets -1, which also matches when itemCount is 0.
            val index = parent.getChildAdapterPosition(view)
            if (index != state.itemCount - 1) {
                outRect.bottom = spacing
            } else {
                outRect.bottom = lastItemSpacing
            }
        }
    }
}
