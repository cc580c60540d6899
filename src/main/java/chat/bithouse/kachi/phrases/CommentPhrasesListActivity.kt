/*
 * Shows the comment phrase list and lets the user rename one batch. onCreate sets up the view
 * binding, a LoadingManager over the root view and a PhrasesListAdapter whose tap callback opens
 * InputNameDialog, and the saved name goes to PhrasesListVM.editPhrasesName. loadData shows the
 * loading state and asks the view model for the list, which comes back on phrasesListStateLive. A
 * successful edit on editResultLive starts another load. Every state change goes through the same
 * LoadingManager, which onDestroy releases.
 */
package chat.bithouse.kachi.phrases

import com.chad.library.adapter.base.entity.MultiItemEntity
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import chat.bithouse.kachi.R
import chat.bithouse.kachi.biz.base.BizBaseActivity
import chat.bithouse.kachi.biz.base.utils.showSafely
import chat.bithouse.kachi.biz.base.utils.showToastMessage
import chat.bithouse.kachi.biz.base.utils.StringUtils
import chat.bithouse.kachi.biz.baseui.LoadingManager
import chat.bithouse.kachi.biz.baseui.dialog.verification.VerificationDialog
import chat.bithouse.kachi.databinding.ActivityCommentPhrasesListBinding
import chat.bithouse.kachi.phrases.adapter.PhrasesListAdapter
import chat.bithouse.kachi.phrases.data.PhrasesEmpty
import chat.bithouse.kachi.phrases.data.PhrasesListState
import chat.bithouse.kachi.phrases.dialog.InputNameDialog
import chat.bithouse.kachi.phrases.vm.PhrasesListVM
import com.gyf.immersionbar.ImmersionBar

/**
 * 评论常用语列表页
 */
class CommentPhrasesListActivity : BizBaseActivity(), LoadingManager.LoadingRetryCallback {
    private var binding: ActivityCommentPhrasesListBinding? = null
    private var adapter: PhrasesListAdapter? = null
    /**
     * Created on first access, so it is only touched once the activity exists; ViewModelProvider
     * keeps the same instance across configuration changes.
     */
    private val viewModel by lazy { ViewModelProvider(this).get(PhrasesListVM::class.java) }
    /**
     * Null before onCreate and after onDestroy, so every use goes through a safe call.
     */
    private var loadingManager: LoadingManager? = null

    override fun initImmersionBar() {
        ImmersionBar.with(this, false).apply {
            transparentBar()
            statusBarDarkFont(true)
        }.init()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCommentPhrasesListBinding.inflate(layoutInflater)
        setContentView(binding?.root)
        binding?.run {
            topBar.setTitle(R.string.changyong_zhaohu_baioti)
            // Releases any earlier manager before a new one is built, so two managers are never
            // attached to clRootView.
            loadingManager?.release()
            // The activity is passed as the retry callback, so a retry from the error view reaches
            // onRetry.
            loadingManager = LoadingManager(clRootView, this@CommentPhrasesListActivity)

            // The lambda gets the tapped item as it; its batchName fills the dialog, and the same
            // item is passed with the new name to editPhrasesName.
            adapter = PhrasesListAdapter({
                val prePopDialog = InputNameDialog()
                prePopDialog.presetText = it.batchName
                prePopDialog.onSaveCallback = { name ->
                    viewModel.editPhrasesName(name, it)
                }
                prePopDialog.show(supportFragmentManager, "InputNameDialog")
            })
            rvContent.layoutManager = LinearLayoutManager(this@CommentPhrasesListActivity)
            rvContent.adapter = adapter
        }

        with(viewModel) {
            phrasesListStateLive.observe(this@CommentPhrasesListActivity) {
                if (it.isSuccess) {
                    val data = it.getOrNull()
                    // When verification is required the list is not shown; a VerificationDialog
                    // appears instead, and dismissing it finishes the activity.
                    if (data?.needLimitByVerify == true) {
                        loadingManager?.hideLoadingContainer()
                        // The tag lookup keeps repeated emissions, such as the reload in onResume,
                        // from adding a second dialog.
                        if (supportFragmentManager.findFragmentByTag("VerificationDialog") == null) {
                            showSafely(
                                VerificationDialog().apply {
                                    title = StringUtils.getString(R.string.greeting_verify_required_title)
                                    content = StringUtils.getString(R.string.greeting_verify_required_desc)
                                    confirmText = StringUtils.getString(R.string.greeting_verify_now_btn)
                                    StringUtils.getString(R.string.greeting_verify_back_btn)

                                    onDismissCallback = {
                                        finish()
                                    }
                                    expFrom = "8"
                                },
                                supportFragmentManager,
                                "VerificationDialog"
                            )
                        }
                    } else {
                        // A missing result or minimum falls back to 0.
                        adapter?.source = data?.contentCharMin ?: 0
                        val items = data?.items ?: emptyList()
                        if (items.isEmpty()) {
                            loadingManager?.showEmpty()
                        } else {
                            loadingManager?.hideLoadingContainer()
                            // Only entries that are MultiItemEntity reach the adapter.
                            adapter?.setList(items.filterIsInstance<MultiItemEntity>())
                        }
                        // onlyEmpty is true when no item is a PhrasesEmpty, and then groupTip is
                        // hidden; one PhrasesEmpty entry makes it visible.
                        val onlyEmpty = items.find { it is PhrasesEmpty } == null
                        binding?.groupTip?.visibility = if (onlyEmpty) View.GONE else View.VISIBLE
                    }

                } else {
                    // The adapter is cleared before the error view is shown, so old rows do not
                    // stay behind it.
                    adapter?.setList(emptyList())
                    loadingManager?.showError()
                }
            }
            editResultLive.observe(this@CommentPhrasesListActivity) {
                if (it.isSuccess) {
                    // A successful rename reloads the whole list instead of patching one row.
                    loadData()
                } else {
                    // Shows the exception message, or an empty string when there is none.
                    showToastMessage(it.exceptionOrNull()?.message ?: "")
                }
            }
        }
        loadData()
    }

    /**
     * Does nothing, so the status bar look comes only from initImmersionBar.
     */
    override fun setStatusBarColor(color: Int) {}

    private fun loadData() {
        loadingManager?.showLoading()
        viewModel.getPhrasesList()
    }

    override fun onDestroy() {
        // Released before super.onDestroy and then set to null, so any later LiveData callback
        // finds no manager.
        loadingManager?.release()
        loadingManager = null
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // Reloads on every resume, including the first one right after the load in onCreate.
        loadData()
    }

    override fun onRetry() {
        loadData()
    }
}
