/*
 * Builds a reusable empty-state panel by inflating a layout into itself and keeping its message,
 * icon, action button and inner container in public fields. Each constructor runs initView, and
 * every setter afterwards only changes those children, so initView must have run first. The two
 * margin methods shift content downward by reworking the layout params of the icon or of the
 * container.
 */
package chat.bithouse.kachi.biz.baseui.views;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import chat.bithouse.kachi.R;

public class ViewEmpty extends RelativeLayout {
    public TextView emptyText;
    public ImageView emptyIcon;
    public TextView jumpBtn;
    public RelativeLayout container;
    public View normalLayout;

    public ViewEmpty(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public ViewEmpty(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public final void initView(Context context) {
        // Inflating with this as parent but without attaching gives the layout's root layout
        // params; the view is then added explicitly below.
        View contentView = LayoutInflater.from(context).inflate(R.layout.common_empty_view, this, false);
        container = contentView.findViewById(R.id.empty_container);
        emptyText = container.findViewById(R.id.empty_text);
        emptyIcon = container.findViewById(R.id.empty_iv);
        jumpBtn = container.findViewById(R.id.jump_btn);
        normalLayout = container.findViewById(R.id.common_empty_normal_layout);

        // The content is sized to fill this view in both directions.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        this.addView(contentView, layoutParams);
    }

    public void setEmptyBackgroundColor(int color) {
        this.setBackgroundColor(color);
    }

    public void setEmptyIcon(int iconResId) {
        emptyIcon.setImageResource(iconResId);
    }

    public void setIconVisibility(int visibility) {
        emptyIcon.setVisibility(visibility);
    }

    public void setEmptyText(String text) {
        // Null or an empty string hides the label with GONE and leaves any earlier text in place;
        // any other text is set and shown.
        if (TextUtils.isEmpty(text)) {
            emptyText.setVisibility(View.GONE);
        } else {
            emptyText.setText(text);
            emptyText.setVisibility(View.VISIBLE);
        }
    }

    public void setMarginTop(int marginTop) {
        // The cast requires the icon's parent to use LinearLayout params; the left, right and
        // bottom margins are reset to zero.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) emptyIcon.getLayoutParams();
        if (params != null) {
            params.setMargins(0, marginTop, 0, 0);
        }
    }

    public void setWrapContent(int marginTop) {
        // Returns quietly when there is no container, or when its params carry no margins.
        if (container == null || container.getLayoutParams() == null || !(container.getLayoutParams() instanceof MarginLayoutParams)) {
            return;
        }
        MarginLayoutParams params = (MarginLayoutParams) container.getLayoutParams();
        // Clearing gravity keeps a FrameLayout parent from centering the container, so only the
        // top margin positions it.
        if (params instanceof FrameLayout.LayoutParams) {
            ((FrameLayout.LayoutParams) params).gravity = Gravity.NO_GRAVITY;
        }
        if (params != null) {
            params.height = MarginLayoutParams.WRAP_CONTENT;
            params.width = MarginLayoutParams.MATCH_PARENT;
            params.setMargins(0, marginTop, 0, 0);
            // Example: setWrapContent(40) gives a full-width container as tall as its content, 40
            // pixels below the top; setting the params again requests a new layout.
            container.setLayoutParams(params);
        }
    }

    public void setJumpBtnText(String text) {
        jumpBtn.setText(text);
    }

    public void setJumpListener(OnClickListener onClickListener) {
        jumpBtn.setOnClickListener(onClickListener);
    }
}
