/*
 * Shows the viewed user's medals from a Result flow. A failure is ignored and leaves the views as
 * they were. An empty list hides both the medal list and its arrow. A non-empty list shows both
 * and hands the list to the adapter.
 */
package chat.bithouse.kachi.main.my

import android.view.View
import chat.bithouse.kachi.biz.base.utils.BizUtils
import chat.bithouse.kachi.main.my.decoration.bean.DecorationBean
import kotlinx.coroutines.flow.FlowCollector

internal class UserDetailActivityMedalCollector(
    private val activity: UserDetailActivity
) : FlowCollector<Result<List<DecorationBean>>> {

    override suspend fun emit(result: Result<List<DecorationBean>>) {
        if (result.isSuccess) {
            result.getOrThrow().let { list ->
                activity.run {
                    // In right-to-left layouts the arrow is mirrored; this runs on every success
                    // and is never reset for left-to-right.
                    if (BizUtils.isRtl()) binding.ivMedalRightArrow.scaleX = -1f
                    if (list.isEmpty()) {
                        binding.rvMedal.visibility = View.GONE
                        binding.ivMedalRightArrow.visibility = View.GONE
                    } else {
                        binding.rvMedal.visibility = View.VISIBLE
                        binding.ivMedalRightArrow.visibility = View.VISIBLE
                        // If medalAdapter is null the views still become visible, but no items are
                        // set.
                        medalAdapter?.setList(list)
                    }
                }
            }
        }
    }
}
