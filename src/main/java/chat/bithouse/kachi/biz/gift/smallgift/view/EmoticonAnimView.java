/*
 * Shows an emoticon animation from layout emoticon_anim_view: a Lottie background view and a
 * horizontally scrolling RecyclerView backed by EmoticonAnimAdapter. getLayoutId and initViews
 * override CustomConstraint. initViews needs the emoticon_list child to exist, because it
 * configures that view without a null check.
 */
package chat.bithouse.kachi.biz.gift.smallgift.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

import chat.bithouse.kachi.R;
import chat.bithouse.kachi.biz.baseui.CustomConstraint;
import chat.bithouse.kachi.biz.baseui.layoutmanager.ScrollLinearLayoutManager;
import chat.bithouse.kachi.biz.gift.adapter.EmoticonAnimAdapter;

import com.airbnb.lottie.LottieAnimationView;

import java.util.ArrayList;

public class EmoticonAnimView extends CustomConstraint {
    public final ArrayList items = new ArrayList<>();
    public LottieAnimationView bgView;
    public RecyclerView listView;
    public EmoticonAnimAdapter adapter;
    public static final int initialValue = 0;

    public EmoticonAnimView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public int getLayoutId() {
        return R.layout.emoticon_anim_view;
    }

    @Override
    public final void initViews() {
        bgView = findViewById(R.id.emoticon_bg);
        listView = findViewById(R.id.emoticon_list);
        // Horizontal and not reversed. The manager is given a scrollSpeedFactor of 1.8.
        ScrollLinearLayoutManager layoutManager = new ScrollLinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false);
        layoutManager.scrollSpeedFactor = 1.8F;
        listView.setLayoutManager(layoutManager);
        // Each initViews call makes a new adapter and replaces any earlier one on the list.
        adapter = new EmoticonAnimAdapter();
        listView.setAdapter(adapter);


    }
}
