/*
 * Text view for chat comments that draws its text in synthetic bold. On one specific device model
 * it also clears any shadow layer by setting a zero radius and a transparent color. Both
 * constructors apply the same setup, and measuring is left to the parent class.
 */
package chat.bithouse.kachi.room.view.gradual.views;

import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.TextView;

public class CommentTextView extends TextView {
    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public CommentTextView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        getPaint().setFakeBoldText(true);

        if (Build.MODEL.contains("HUAWEI MLA-AL")) {
            setShadowLayer(0.0F, 0.0F, 0.0F, Color.TRANSPARENT);
        }
    }

    public CommentTextView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        getPaint().setFakeBoldText(true);

        if (Build.MODEL.contains("HUAWEI MLA-AL")) {
            setShadowLayer(0.0F, 0.0F, 0.0F, Color.TRANSPARENT);
        }
    }
}
