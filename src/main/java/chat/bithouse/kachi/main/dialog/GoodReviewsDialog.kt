/*
 * Hosts a five-star rating dialog that routes users by their score. Tapping a star lights it and
 * every star before it. Half a second later, the fourth or fifth star closes the dialog and opens
 * the app's store listing, while a lower star swaps the score group for a text input. Submitting
 * the input sends the star count and text through the view model, and its result LiveData either
 * toasts and dismisses on success or toasts the error.
 */
package chat.bithouse.kachi.main.dialog

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import chat.bithouse.kachi.R
import chat.bithouse.kachi.biz.base.utils.BizUtils
import chat.bithouse.kachi.biz.base.utils.StringUtils
import chat.bithouse.kachi.biz.base.utils.setSingleClickListener
import chat.bithouse.kachi.biz.base.utils.showToastMessage
import chat.bithouse.kachi.biz.baseui.dialog.percentage.BaseVBDialog20PerFragment
import chat.bithouse.kachi.databinding.DialogGoodReviewsBinding
import chat.bithouse.kachi.lib.analyze.EventAgentWrapper
import chat.bithouse.kachi.main.vm.GoodReviewsVM
import com.blankj.utilcode.util.ActivityUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class GoodReviewsDialog : BaseVBDialog20PerFragment<DialogGoodReviewsBinding>() {

    /**
     * Created in afterViews and null until then, so the submit click reaches it through a safe
     * call.
     */
    private var viewModel: GoodReviewsVM? = null

    val scoreAdapter = ScoreAdapter()

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): DialogGoodReviewsBinding {
        return DialogGoodReviewsBinding.inflate(inflater, container, false)
    }

    override fun afterViews() {
        val binding = binding ?: return

        EventAgentWrapper.track("comment_pre_pop_expo")

        viewModel = ViewModelProvider(this)[GoodReviewsVM::class.java].apply {
            // Observed with the dialog as lifecycle owner; a failed result toasts its message, or
            // an empty string when the message is null.
            resultLiveData.observe(this@GoodReviewsDialog) {
                if (it.isSuccess) {
                    EventAgentWrapper.track("comment_report_pop_click")
                    showToastMessage(StringUtils.getString(R.string.haopin_pinglun_tijiao))
                    dismissAllowingStateLoss()
                }
                it.exceptionOrNull()?.let { e -> showToastMessage(e.message.orEmpty()) }
            }
        }

        binding.etInputGoodReviews.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // The denominator is fixed at 50, and in right-to-left layouts the two numbers are
                // written in reverse order, so 12 characters shows "50/12".
                binding.tvInputCount.text = if (BizUtils.isRtl()) {
                    "50/${s?.length ?: 0}"
                } else {
                    "${s?.length ?: 0}/50"
                }
            }

            override fun afterTextChanged(s: Editable?) {}
        })

        binding.rvGoodCount.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        // Rebuilds the list so that every star up to the tapped one is 1; tapping position 2
        // yields [1, 1, 1, 0, 0].
        scoreAdapter.setOnItemClickListener { _, _, position ->
            val list = scoreAdapter.data.mapIndexed { index, _ ->
                if (index <= position) 1 else 0
            }
            scoreAdapter.setList(list)
            // Passes the zero-based position, so onClickItem's threshold of 3 means the fourth or
            // fifth star.
            onClickItem(position)
        }
        binding.rvGoodCount.adapter = scoreAdapter

        // Five unlit stars; the list length sets how many stars appear.
        scoreAdapter.setList(listOf(0, 0, 0, 0, 0))

        binding.tvCancel.setSingleClickListener {
            dismissAllowingStateLoss()
        }

        binding.tvCancelInput.setSingleClickListener {
            dismissAllowingStateLoss()
        }

        binding.tvSureInput.setSingleClickListener {
            // The last lit star's index plus one is the star count, so [1, 1, 0, 0, 0] gives index
            // 1 and reports 2. With no lit star, indexOfLast returns -1 and 0 is reported.
            val score = scoreAdapter.data.indexOfLast {
                it == 1
            }
            viewModel?.report(score+1, binding.etInputGoodReviews.text.toString())
        }
    }

    fun onClickItem(score: Int) {
        // Runs in the lifecycle scope's context, so the job is cancelled along with that
        // lifecycle; the 500 ms delay keeps the new star state visible before the dialog changes.
        CoroutineScope(lifecycleScope.coroutineContext).launch {
            delay(500)
            // High scores open the store page, low ones ask for written feedback
            if (score >= 3) {
                // Dismisses first, then starts the store intent from the top activity with
                // FLAG_ACTIVITY_NEW_TASK rather than from this fragment.
                dismissAllowingStateLoss()
                ActivityUtils.getTopActivity()?.apply {
                    // Tries the market scheme first; if no app handles it, the
                    // ActivityNotFoundException branch opens the same listing as a web URL.
                    try {
                        startActivity(
                            Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=chat.bithouse.kachi"))
                                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        )
                    } catch (e: ActivityNotFoundException) {
                        startActivity(
                            Intent(
                                Intent.ACTION_VIEW,
                                Uri.parse("https://play.google.com/store/apps/details?id=chat.bithouse.kachi")
                            ).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        )
                    }
                }
            } else {
                // binding may be null once the delay ends, and in that case the swap to the input
                // group is skipped.
                binding?.run {
                    EventAgentWrapper.track("comment_pop_expo")

                    groupScore.visibility = View.GONE
                    groupInput.visibility = View.VISIBLE
                }
            }
        }
    }

    /**
     * Draws an item as a lit star when its value is 1 and as an unlit star for any other value.
     */
    class ScoreAdapter : BaseQuickAdapter<Int, BaseViewHolder>(R.layout.item_good_reviews) {
        override fun convert(holder: BaseViewHolder, item: Int) {
            holder.getView<AppCompatImageView>(R.id.iv_score).setImageResource(
                when (item) {
                    1 -> R.drawable.icon_good_reviews_score_enable
                    else -> R.drawable.icon_good_reviews_score_no_enable
                }
            )
        }
    }
}
