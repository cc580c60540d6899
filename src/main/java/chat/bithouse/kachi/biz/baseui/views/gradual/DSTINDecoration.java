/*
 * Wraps a RecyclerView's drawing in an offscreen layer: onDraw opens it before items are drawn,
 * onDrawOver paints the gradient over the top gradientHeight pixels with the xfermode and restores
 * it; saveCount links the two calls.
 */
package chat.bithouse.kachi.biz.baseui.views.gradual;

import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.PorterDuffXfermode;

import androidx.recyclerview.widget.RecyclerView;

public class DSTINDecoration extends RecyclerView.ItemDecoration {
    public RecyclerView recyclerView;
    public boolean gradientEnabled;
    public LinearGradient gradient;
    public int gradientHeight;
    public PorterDuffXfermode xfermode;
    public Paint paint;
    public int saveCount;

    @Override
    public final void onDraw(Canvas canvas, RecyclerView recyclerView, RecyclerView.State state) {
        super.onDraw(canvas, recyclerView, state);
        paint.setXfermode(null);
        // paint, xfermode and the recyclerView field are never assigned here, so they must be set
        // before drawing.
        saveCount = canvas.saveLayer(0, 0, recyclerView.getWidth(), recyclerView.getHeight(), paint, Canvas.ALL_SAVE_FLAG);
    }

    @Override
    public final void onDrawOver(Canvas canvas, RecyclerView recyclerView, RecyclerView.State state) {
        super.onDrawOver(canvas, recyclerView, state);
        paint.setXfermode(xfermode);
        if (gradientEnabled) {
            paint.setShader(gradient);
            canvas.drawRect(0, 0, this.recyclerView.getWidth(), gradientHeight, paint);
        }
        paint.setXfermode(null);
        // Runs even with the gradient off, closing the layer onDraw opened.
        canvas.restoreToCount(saveCount);
    }
}
