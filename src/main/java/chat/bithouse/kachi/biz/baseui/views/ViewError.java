/*
 * Builds an error panel by inflating a layout into itself and keeping its message, image, refresh
 * button and container in public fields. The setters only change those children, so the
 * constructors' call to initView must come first.
 */
package chat.bithouse.kachi.biz.baseui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import chat.bithouse.kachi.R;

public class ViewError extends RelativeLayout {
    public TextView errorText;
    public ImageView errorImage;
    public TextView refreshBtn;
    public View container;

    public ViewError(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public ViewError(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public final void initView(Context context) {
        View contentView = LayoutInflater.from(context).inflate(R.layout.common_error_view, this, false);
        container = contentView.findViewById(R.id.error_container);
        errorText = container.findViewById(R.id.error_tv);
        errorImage = container.findViewById(R.id.error_iv);
        refreshBtn = container.findViewById(R.id.refresh_btn);

        // Because inflate received this as parent, the content already carries params from its
        // layout root, and this addView keeps them.
        this.addView(contentView);
    }

    public void setErrorBackgroundColor(int color) {
        this.setBackgroundColor(color);
    }

    public void setErrorImage(int iconResId) {
        errorImage.setImageResource(iconResId);
    }

    public void setErrorText(String text) {
        // Null or empty text is passed straight through, and the label stays visible.
        errorText.setText(text);
    }
}
