/*
 * Vertical, bottom-aligned container that inflates a gradual list and fades out its top edge. Both
 * constructors run initViews, which inflates the layout into this view, keeps the list reference
 * and registers a one-shot global-layout listener. Once the list has been laid out, that listener
 * attaches a gradient decoration and unregisters itself. Pause, stacking and scroll settings are
 * forwarded to the list, and visibility changes are copied to an optional mask view.
 */
package chat.bithouse.kachi.room.view.gradual;

import android.content.Context;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;

import chat.bithouse.kachi.R;
import chat.bithouse.kachi.biz.base.utils.BizUtils;
import chat.bithouse.kachi.biz.base.utils.DisplayUtils;
import chat.bithouse.kachi.biz.base.utils.StringUtils;
import chat.bithouse.kachi.biz.baseui.views.gradual.DSTINDecoration;
import chat.bithouse.kachi.biz.baseui.views.gradual.GradualRecycleView;
import chat.bithouse.kachi.biz.baseui.widget.ScrollController;

import com.tordenix.rum.android.sdk.track.TrackInstrument;

public class GradualLayout extends LinearLayout implements View.OnClickListener {

    /**
     * Assigned in initViews during construction, so the methods that use it without a null check
     * depend on the constructor having finished.
     */
    public GradualRecycleView listView;
    /**
     * Optional view whose visibility follows this layout's; null until setMaskView is called.
     */
    public View maskView;

    public final GradualRecycleView.OnScrollToEndListener scrollToEndListener;

    public interface GradualCallback {}

    public GradualLayout(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        StringUtils.getString(R.string.views_unread_msg);
        scrollToEndListener = new GradualRecycleView.OnScrollToEndListener() {};
        initViews(context);
    }

    public GradualLayout(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        StringUtils.getString(R.string.views_unread_msg);
        scrollToEndListener = new GradualRecycleView.OnScrollToEndListener() {};
        initViews(context);
    }

    public void setCallback(GradualCallback callback) {
    }

    public void setStackFromEnd(boolean stackFromEnd) {
        this.listView.setStackFromEnd(stackFromEnd);
    }

    public final void initViews(Context context)  {
        setOrientation(LinearLayout.VERTICAL);
        setGravity(Gravity.BOTTOM);
        // Passing this as the root attaches the inflated content to this layout, so the returned
        // view is this layout and the lookup below searches its children.
        View rootView = View.inflate(context, R.layout.gradual_layout, this);
        this.listView = (GradualRecycleView) rootView.findViewById(R.id.gradual_list);
        // Sizes are not known yet at this point, so the decoration is built on the first global
        // layout, once the list has its measured height and width.
        listView.getViewTreeObserver().addOnGlobalLayoutListener(new AddFadeDecorationOnLayout(this));
        listView.setOnScrollToEndListener(scrollToEndListener);
    }

    public GradualRecycleView getGradualListView() {
        return listView;
    }

    public void setPause(boolean paused) {
        GradualRecycleView gradualRecycleView = this.listView;
        if (gradualRecycleView != null) {
            gradualRecycleView.setPaused(paused);
        }
    }

    @Override
    public final void onClick(View it) {
        TrackInstrument.trackViewOnClick(it);
        it.getId();
    }

    @Override
    public void setVisibility(final int value) {
        // The parent's visibility is set first and then copied to the mask, so both appear and
        // disappear together.
        super.setVisibility(value);
        View maskView = this.maskView;
        if (maskView != null) {
            maskView.setVisibility(value);
        }
    }

    public void setMaskView(View view) {
        TrackInstrument.trackViewOnClick(getClass(), view);
        this.maskView = view;
    }

    public void setScrollController(ScrollController scrollController) {
        listView.setScrollController(scrollController);
    }

    /**
     * Runs once: on the first global layout it builds and attaches the fade decoration, then
     * removes itself.
     */
    static class AddFadeDecorationOnLayout implements ViewTreeObserver.OnGlobalLayoutListener {

        public final GradualLayout layout;

        public AddFadeDecorationOnLayout(GradualLayout gradualLayout) {
            this.layout = gradualLayout;
        }

        @Override
        public final void onGlobalLayout() {
            GradualLayout layout = this.layout;
            GradualRecycleView recyclerView = layout.listView;
            DSTINDecoration decoration = new DSTINDecoration();
            decoration.gradientEnabled = true;
            // The fade band is 30dp high, converted to pixels for the current display.
            decoration.gradientHeight = DisplayUtils.dp2px(BizUtils.app, 30.0f);
            decoration.recyclerView = recyclerView;
            decoration.paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            // DST_IN keeps the list's own pixels scaled by the gradient's alpha. With the
            // transparent-to-black gradient below, content is fully hidden at the top edge and
            // fully visible from gradientHeight down.
            decoration.xfermode = new PorterDuffXfermode(PorterDuff.Mode.DST_IN);
            float bandHeight = decoration.gradientHeight;
            // The gradient runs from y 0 to bandHeight and clamps, so past the band the mask stays
            // opaque black.
            decoration.gradient = new LinearGradient(0.0f, 0.0f, 0.0f, bandHeight, new int[]{Color.TRANSPARENT, Color.BLACK}, null, Shader.TileMode.CLAMP);
            float height = recyclerView.getHeight() - bandHeight;
            float height2 = recyclerView.getHeight();
            int[] iArr = {Color.BLACK, Color.TRANSPARENT};
            Shader.TileMode tileMode = Shader.TileMode.CLAMP;
            new LinearGradient(0.0f, height, 0.0f, height2, iArr, null, tileMode);
            new LinearGradient(0.0f, 0.0f, bandHeight, 0.0f, new int[]{Color.TRANSPARENT, Color.BLACK}, null, tileMode);
            float width = recyclerView.getWidth() - bandHeight;
            float width2 = recyclerView.getWidth();
            int[] iArr2 = {Color.BLACK, Color.TRANSPARENT};
            Shader.TileMode tileMode2 = Shader.TileMode.CLAMP;
            new LinearGradient(width, 0.0f, width2, 0.0f, iArr2, null, tileMode2);
            layout.listView.addItemDecoration(decoration);
            // Without this removal, every later layout pass would add another decoration to the
            // list and stack the fade.
            layout.listView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        }
    }
}
