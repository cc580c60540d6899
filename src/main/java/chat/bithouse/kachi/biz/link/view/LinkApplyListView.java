/*
 * Vertical list of link applicants inside a loading/empty container. The constructor inflates the
 * layout, hands the container to the inherited LoadingManager and attaches an adapter without
 * agree buttons whose count queries drive updateEmptyState.
 */
package chat.bithouse.kachi.biz.link.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import chat.bithouse.kachi.R;

public class LinkApplyListView extends LinkListBaseView {
    public final RecyclerView recyclerView;

    public LinkApplyListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.biz_link_apply_list_view, this);
        // Runs before the adapter is attached, so the first count query already finds a
        // LoadingManager to show the empty state.
        setLoading(findViewById(R.id.link_list_container));
        recyclerView = findViewById(R.id.apply_recycler);
        LinearLayoutManager linearManager = new LinearLayoutManager(getContext());
        linearManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(linearManager);
        LinkApplyListAdapter adapter = new LinkApplyListAdapter(false);
        adapter.itemCountListener = size -> updateEmptyState(size);
        recyclerView.setAdapter(adapter);
    }
}
