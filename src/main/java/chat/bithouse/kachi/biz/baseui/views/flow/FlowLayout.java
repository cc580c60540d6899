/*
 * Measures the visible children into lines of LineDefinition, wrapping when the next child would
 * exceed the available width, then places them line by line in onLayout. The lines list is filled
 * in onMeasure and read in onLayout, so layout depends on a preceding measure. The measured size
 * is the widest line's mainSize by the sum of the lines' crossSize plus vertical spacing, with
 * padding added. The layout-params overrides make every child carry MarginLayoutParams.
 */
package chat.bithouse.kachi.biz.baseui.views.flow;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

import chat.bithouse.kachi.biz.baseui.views.flow.logic.ConfigDefinition;
import chat.bithouse.kachi.biz.baseui.views.flow.logic.LineDefinition;
import chat.bithouse.kachi.biz.baseui.views.flow.logic.ViewDefinition;

/**
 * Lays children out left to right, starting a new line when the next child does not fit the
 * width. Lines stack top to bottom; with an RTL layout direction each line runs right to left.
 */
public class FlowLayout extends ViewGroup {
    public final ConfigDefinition config = new ConfigDefinition();
    private final ArrayList<LineDefinition> lines = new ArrayList<>();

    public FlowLayout(Context context) {
        super(context);
    }

    public FlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FlowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int maxWidth = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        // With an UNSPECIFIED width there is no limit, so all children go on one line.
        boolean limited = MeasureSpec.getMode(widthMeasureSpec) != MeasureSpec.UNSPECIFIED;
        lines.clear();
        LineDefinition line = new LineDefinition(config);
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // GONE children are neither measured into a line nor laid out.
            if (child.getVisibility() == GONE) continue;
            measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0);
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            ViewDefinition vd = new ViewDefinition(config, child);
            vd.leftMargin = lp.leftMargin;
            vd.topMargin = lp.topMargin;
            vd.rightMargin = lp.rightMargin;
            vd.bottomMargin = lp.bottomMargin;
            vd.widthPx = child.getMeasuredWidth();
            vd.heightPx = child.getMeasuredHeight();
            // Spacing goes only between children, never before the first one on a line. A first
            // child wider than maxWidth therefore still gets a line of its own.
            if (!line.views.isEmpty()) {
                // With maxWidth 300, mainSize 250, spacing 10 and a child whose main size plus
                // margins is 50, the total is 250 + 10 + 50 = 310 > 300, so a new line starts.
                if (limited && line.mainSize + config.horizontalSpacing + vd.getMainSize() + vd.getMainMargins() > maxWidth) {
                    lines.add(line);
                    line = new LineDefinition(config);
                } else {
                    line.mainSize += config.horizontalSpacing;
                }
            }
            line.addView(line.views.size(), vd);
        }
        // Adds the last line, which the loop never closes. With no visible children, lines stays
        // empty and the content size is 0.
        if (!line.views.isEmpty()) lines.add(line);
        int width = 0;
        int height = 0;
        for (LineDefinition l : lines) {
            width = Math.max(width, l.mainSize);
            height += l.crossSize;
        }
        // Spacing sits between lines only, so three lines add two gaps.
        height += Math.max(0, lines.size() - 1) * config.verticalSpacing;
        // resolveSize uses the spec's size under EXACTLY and caps the content size under AT_MOST.
        setMeasuredDimension(resolveSize(width + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(height + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        boolean rtl = getLayoutDirection() == LAYOUT_DIRECTION_RTL;
        int y = getPaddingTop();
        for (LineDefinition line : lines) {
            // Each line restarts at the start edge: the left padding in LTR, or the right padding
            // in RTL.
            int x = rtl ? getWidth() - getPaddingRight() : getPaddingLeft();
            for (ViewDefinition vd : line.views) {
                // In RTL, x is a right edge and the child sits to its left, after its right
                // margin.
                int left = rtl ? x - vd.rightMargin - vd.widthPx : x + vd.leftMargin;
                vd.view.layout(left, y + vd.topMargin, left + vd.widthPx, y + vd.topMargin + vd.heightPx);
                // Advances past the child, its margins and one horizontal spacing, in the
                // direction of the line.
                int step = vd.getMainSize() + vd.getMainMargins() + config.horizontalSpacing;
                x += rtl ? -step : step;
            }
            // Each line is as tall as its crossSize, followed by one vertical spacing.
            y += line.crossSize + config.verticalSpacing;
        }
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        return p instanceof MarginLayoutParams ? new MarginLayoutParams((MarginLayoutParams) p) : new MarginLayoutParams(p);
    }

    @Override
    protected boolean checkLayoutParams(LayoutParams p) {
        // Returning false for plain LayoutParams makes ViewGroup convert them through
        // generateLayoutParams, so the cast in onMeasure holds.
        return p instanceof MarginLayoutParams;
    }
}
