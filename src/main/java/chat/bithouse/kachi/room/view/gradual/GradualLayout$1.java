package chat.bithouse.kachi.room.view.gradual;

import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Shader;
import android.view.ViewTreeObserver;

import chat.bithouse.kachi.biz.base.utils.BizUtils;
import chat.bithouse.kachi.biz.base.utils.DisplayUtils;
import chat.bithouse.kachi.biz.baseui.views.gradual.DSTINDecoration;
import chat.bithouse.kachi.biz.baseui.views.gradual.GradualRecycleView;

/**
 * One-shot layout listener that adds a DST_IN fade decoration to the list once the list has been
 * laid out.
 */
class GradualLayout$1 implements ViewTreeObserver.OnGlobalLayoutListener {

    public final GradualLayout layout;

    public GradualLayout$1(GradualLayout gradualLayout) {
        this.layout = gradualLayout;
    }

    @Override
    public final void onGlobalLayout() {
        GradualLayout layout = this.layout;
        GradualRecycleView recyclerView = layout.listView;
        DSTINDecoration dSTINDecoration = new DSTINDecoration();
        dSTINDecoration.gradientEnabled = true;
        // A 30dp fade band, e.g. 90px at a density of 3.
        dSTINDecoration.gradientHeight = DisplayUtils.dp2px(BizUtils.app, 30.0f);
        dSTINDecoration.recyclerView = recyclerView;
        // Flag 1 is Paint.ANTI_ALIAS_FLAG.
        dSTINDecoration.paint = new Paint(1);
        // DST_IN keeps the list's pixels only where the gradient is opaque, so rows fade out where
        // the gradient is transparent.
        dSTINDecoration.xfermode = new PorterDuffXfermode(PorterDuff.Mode.DST_IN);
        float f = dSTINDecoration.gradientHeight;
        // Runs from fully transparent at y=0 to opaque black at the band height, so the top band
        // of the list fades in.
        dSTINDecoration.gradient = new LinearGradient(0.0f, 0.0f, 0.0f, f, new int[]{0, -16777216}, null, Shader.TileMode.CLAMP);
        float height = recyclerView.getHeight() - f;
        float height2 = recyclerView.getHeight();
        int[] iArr = {-16777216, 0};
        Shader.TileMode tileMode = Shader.TileMode.CLAMP;
        new LinearGradient(0.0f, height, 0.0f, height2, iArr, null, tileMode);
        new LinearGradient(0.0f, 0.0f, f, 0.0f, new int[]{0, -16777216}, null, tileMode);
        float width = recyclerView.getWidth() - f;
        float width2 = recyclerView.getWidth();
        int[] iArr2 = {-16777216, 0};
        Shader.TileMode tileMode2 = Shader.TileMode.CLAMP;
        new LinearGradient(width, 0.0f, width2, 0.0f, iArr2, null, tileMode2);
        layout.listView.addItemDecoration(dSTINDecoration);
        // Removing the listener keeps this to a single run. Otherwise every layout pass would
        // stack another decoration.
        layout.listView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
    }
}
