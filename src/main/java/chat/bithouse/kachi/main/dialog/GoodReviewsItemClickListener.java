/*
 * Handles a tap on a rating item in the good-reviews dialog. It rebuilds the score list so every
 * item up to the tapped position is marked 1 and the rest 0. It then disables the rating list,
 * records a star-count analytics event, and passes the position to the dialog's onClickItem.
 */
package chat.bithouse.kachi.main.dialog;

import android.view.View;

import chat.bithouse.kachi.databinding.DialogGoodReviewsBinding;
import chat.bithouse.kachi.lib.analyze.EventAgentWrapper;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

import kotlin.Pair;

public final class GoodReviewsItemClickListener implements OnItemClickListener {

    public final GoodReviewsDialog dialog;

    public GoodReviewsItemClickListener(GoodReviewsDialog goodReviewsDialog) {
        this.dialog = goodReviewsDialog;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter adapter, View view, int position) {

        BaseQuickAdapter quickAdapter = dialog.getScoreAdapter();
        DialogGoodReviewsBinding binding = dialog.getBinding();
        // Without a binding the dialog's views are gone, so nothing is changed or tracked.
        if (binding == null) {
            return;
        }
        List data = quickAdapter.getData();
        ArrayList arrayList = new ArrayList();
        int index = 0;
        for (Object score : data) {
            int nextIndex = index + 1;
            ((Number) score).intValue();
            // For example, tapping position 2 in a list of five items gives [1, 1, 1, 0, 0].
            if (index <= position) {
                arrayList.add(Integer.valueOf(1));
            } else {
                arrayList.add(Integer.valueOf(0));
            }
            index = nextIndex;
        }
        quickAdapter.setList(arrayList);
        binding.rvGoodCount.setEnabled(false);
        // star_cnt is one-based, so position 2 is reported as "3".
        EventAgentWrapper.INSTANCE.track("comment_score_click", new Pair("star_cnt", String.valueOf(position + 1)));
        dialog.onClickItem(position);
    }
}
