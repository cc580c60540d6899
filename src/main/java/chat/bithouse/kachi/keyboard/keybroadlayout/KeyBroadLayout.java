/*
 * A ConstraintLayout that hosts the keyboard panels and shows at most one child at a time.
 * onMeasure either collapses it to zero size and GONE while hidden, or forces an exact height:
 * maxHeightValue when needAnimation is set, otherwise the height resolved for the first visible
 * child, which comes from the stored keyboard height. setIndex switches the shown child, and
 * moduleSuits maps child positions to their suit beans.
 */
package chat.bithouse.kachi.keyboard.keybroadlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import chat.bithouse.kachi.biz.base.utils.DisplayUtils;
import chat.bithouse.kachi.keyboard.KeyBroadLayoutGlobal;
import chat.bithouse.kachi.keyboard.KeyBroadModuleSuitBean;
import chat.bithouse.kachi.lib.utils.storage.PreferenceHelper;

public class KeyBroadLayout extends ConstraintLayout {

    public KeyBroadLayout(Context context, AttributeSet attrs) {
        super(context, attrs);

    }

    public boolean hidden = true;
    public boolean onClickToVisible = false;
    public boolean keyboardShowing = false;
    /**
     * index of child to be show
     */
    public int index = -1;
    /**
     * Keyed by child position, the same i used with getChildAt when the height is resolved.
     */
    public final SparseArray<KeyBroadModuleSuitBean> moduleSuits = new SparseArray<>();
    /**
     * 是否需要动画
     */
    public boolean needAnimation = false;

    public int maxHeightValue = 0;

    public void setHide(boolean hide) {
        hidden = hide;
    }

    public void setOnClickToVisible(boolean onClickToVisible) {
        this.onClickToVisible = onClickToVisible;
    }

    public void setKeyboardShowing(boolean opened) {
        keyboardShowing = opened;
    }

    public void setNeedAnimation(boolean need) {
        needAnimation = need;
    }

    /**
     * Skips redundant calls and refuses to become VISIBLE while keyboardShowing is set; the call
     * from onMeasure is dropped too, so the view keeps its previous visibility, while hiding is
     * still allowed.
     */
    @Override
    public void setVisibility(int visibility) {
        if (visibility == getVisibility())
            return;
        if (keyboardShowing && visibility == VISIBLE)
            return;
        super.setVisibility(visibility);
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Hidden means zero width and height measured exactly, so the view takes no space even if
        // a child asks for some.
        if (hidden) {
            setVisibility(GONE);
            widthMeasureSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.EXACTLY);
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.EXACTLY);
        } else {
            setVisibility(VISIBLE);
            // Height is forced exactly while the incoming width spec is kept.
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(getIsNeedAnimationHeight(),
                    MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public int getKeyBroadHeight() {
        return KeyBroadLayoutGlobal.getKeyboardHeight();
    }

    /**
     * 与键盘性质无关的高度
     */
    public int getABSHeight() {
        return getChildenViewHeight();
    }

    /**
     * With needAnimation the height is maxHeightValue, which stays 0 until setMaxHeightValue is
     * called.
     */
    public int getIsNeedAnimationHeight() {
        if (needAnimation) {
            return getMaxHeight();
        }
        return getABSHeight();
    }

    /**
     * 获得子 view 的 高度
     */
    private int getChildenViewHeight() {
        // Only the first VISIBLE child counts; its suit, if any, decides the height, and with no
        // visible child the stored keyboard height is used.
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i).getVisibility() == View.VISIBLE) {
                KeyBroadModuleSuitBean moduleSuitBean = null;
                if (moduleSuits != null && moduleSuits.get(i) != null) {
                    moduleSuitBean = moduleSuits.get(i);
                }
                return resolveSuitHeight(moduleSuitBean);
            }
        }
        return KeyBroadLayoutGlobal.getKeyboardHeight();
    }

    /**
     * Each path returns getKeyboardHeight, the stored or default height for the current
     * orientation, so a null suit and any moduleType give the same result.
     */
    public static int resolveSuitHeight(KeyBroadModuleSuitBean suit) {
        if (suit == null) {
            // 默认高度
            return KeyBroadLayoutGlobal.getKeyboardHeight();
        }
        if (suit.moduleType == 103) {
            int cacheHeight = KeyBroadLayoutGlobal.cachedHeight;
            boolean zeroCache = false;
            if (DisplayUtils.isLandscape())
                zeroCache = PreferenceHelper
                        .getInt("mykeyboard.height.land", 0) == 0;
            else
                zeroCache = PreferenceHelper.getInt("mykeyboard.height", 0) == 0;
            if (!zeroCache)
                return KeyBroadLayoutGlobal.getKeyboardHeight();
            else {
                return KeyBroadLayoutGlobal.getKeyboardHeight();
            }
        } else {
            return KeyBroadLayoutGlobal.getKeyboardHeight();
        }
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        // Ignores an index at or past the child count or equal to the current one; a negative
        // index is passed on and wraps to the last child.
        if (index < getChildCount() && this.index != index) {
            setDisplayedChild(index);
        }

    }

    @Override
    public int getMaxHeight() {
        return maxHeightValue;
    }

    public void setMaxHeightValue(int value) {
        maxHeightValue = value;
    }

    /**
     * 设置显示第i个
     */
    private void setDisplayedChild(int whichChild) {

        // Wraps out-of-range values: with three children, 3 becomes 0 and -1 becomes 2.
        final int count = getChildCount();
        if (whichChild >= count) {
            whichChild = 0;
        } else if (whichChild < 0) {
            whichChild = getChildCount() - 1;
        }

        // Focus is recorded before the children change visibility so it can be passed forward
        // afterwards if a child held it.
        boolean hasFocus = getFocusedChild() != null;

        int childCount = getChildCount();
        index = whichChild;
        for (int i = 0; i < childCount; i++) {
            View child = getChildAt(i);
            if (i == whichChild) {
                child.setVisibility(View.VISIBLE);
            } else {
                child.setVisibility(View.GONE);
            }
        }
        if (hasFocus) {
            requestFocus(FOCUS_FORWARD);
        }

    }
}
