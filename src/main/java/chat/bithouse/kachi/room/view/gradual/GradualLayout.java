package chat.bithouse.kachi.room.view.gradual;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import chat.bithouse.kachi.R;
import chat.bithouse.kachi.biz.base.utils.StringUtils;
import chat.bithouse.kachi.biz.baseui.views.gradual.GradualRecycleView;
import chat.bithouse.kachi.biz.baseui.widget.ScrollController;

import com.tordenix.rum.android.sdk.track.TrackInstrument;

/**
 * Vertical container, pinned to the bottom, that wraps a GradualRecycleView. Its visibility is
 * mirrored onto an optional mask view.
 */
public class GradualLayout extends LinearLayout implements View.OnClickListener {

    public GradualRecycleView listView;
    public View maskView;

    public final GradualRecycleView.OnScrollToEndListener scrollToEndListener;

    public interface GradualCallback {}

    public GradualLayout(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        StringUtils.getString(R.string.views_unread_msg);
        scrollToEndListener = new GradualRecycleView.OnScrollToEndListener() {};
        initViews(context);
    }

    public GradualLayout(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        StringUtils.getString(R.string.views_unread_msg);
        scrollToEndListener = new GradualRecycleView.OnScrollToEndListener() {};
        initViews(context);
    }

    public void setCallback(GradualCallback callback) {
    }

    public void setStackFromEnd(boolean z) {
        // listView is assigned in initViews, which both constructors call, so it is set before any
        // public setter can run.
        this.listView.setStackFromEnd(z);
    }

    public final void initViews(Context context)  {
        setOrientation(LinearLayout.VERTICAL);
        setGravity(Gravity.BOTTOM);
        // With this layout passed as root, the inflated content is attached to this layout and the
        // call returns this layout. The lookup below therefore searches this layout's children.
        View rootView = View.inflate(context, R.layout.gradual_layout, this);
        this.listView = (GradualRecycleView) rootView.findViewById(R.id.gradual_list);
        // The fade decoration depends on the list's measured size, so it is added after the first
        // layout pass rather than here.
        listView.getViewTreeObserver().addOnGlobalLayoutListener(new GradualLayout$1(this));
        listView.setOnScrollToEndListener(scrollToEndListener);
    }

    public GradualRecycleView getGradualListView() {
        return listView;
    }

    public void setPause(boolean z) {
        GradualRecycleView gradualRecycleView = this.listView;
        if (gradualRecycleView != null) {
            gradualRecycleView.setPaused(z);
        }
    }

    @Override
    public final void onClick(View it) {
        TrackInstrument.trackViewOnClick(it);
        it.getId();
    }

    @Override
    public void setVisibility(final int value) {
        super.setVisibility(value);
        View maskView = this.maskView;
        if (maskView != null) {
            maskView.setVisibility(value);
        }
    }

    /**
     * The mask view is only stored here. It takes no visibility now and follows only later
     * setVisibility calls.
     */
    public void setMaskView(View view) {
        TrackInstrument.trackViewOnClick(getClass(), view);
        this.maskView = view;
    }

    public void setScrollController(ScrollController scrollController) {
        listView.setScrollController(scrollController);
    }

}
