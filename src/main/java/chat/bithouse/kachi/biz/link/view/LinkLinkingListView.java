/*
 * Vertical list of currently linked users, built like the applicant list. It inflates its layout,
 * installs a LoadingManager on the container and attaches a LinkLinkingAdapter whose count
 * listener points back at this view.
 */
package chat.bithouse.kachi.biz.link.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import chat.bithouse.kachi.R;

public class LinkLinkingListView extends LinkListBaseView {
    public final RecyclerView recyclerView;

    public LinkLinkingListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.biz_link_linking_list_view, this);
        setLoading(findViewById(R.id.link_list_container));
        recyclerView = findViewById(R.id.linking_recycler);
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        manager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(manager);
        LinkLinkingAdapter linkingAdapter = new LinkLinkingAdapter();
        // Passing this lets the adapter's count query call updateEmptyState on this view.
        linkingAdapter.itemCountListener = new LinkLinkingCountListener(this);
        recyclerView.setAdapter(linkingAdapter);
    }
}
