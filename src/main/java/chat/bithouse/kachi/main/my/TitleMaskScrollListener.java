package chat.bithouse.kachi.main.my;

import androidx.core.widget.NestedScrollView;

import kotlin.jvm.functions.Function1;

// 标题遮罩滚动监听：把滚动位置交给回调
public final class TitleMaskScrollListener implements NestedScrollView.OnScrollChangeListener {
    public final Function1 callback;

    public TitleMaskScrollListener(Function1 callback) {
        this.callback = callback;
    }

    /**
     * Only the value scrollY reaches the callback, boxed as an Integer; the scroll view is not passed
     * on.
     */
    @Override
    public final void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        this.callback.invoke(Integer.valueOf(scrollY));
    }
}
