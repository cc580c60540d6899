/*
 * A header view that inflates a loading layout into itself, holding a Lottie animation view and a
 * container that starts hidden. setNoMore records the flag and schedules a MultiTargetRunnable on
 * that container two seconds later.
 */
package com.scwang.smartrefresh.layout.header;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import chat.bithouse.kachi.R;

import com.airbnb.lottie.LottieAnimationView;

import unnamed.MultiTargetRunnable;

public class HeaderLoadingView extends ConstraintLayout {

    public LottieAnimationView loadingView;
    public ViewGroup noMoreContainer;
    public boolean noMore = false;

    public static final int INITIAL_VALUE = 0;

    public HeaderLoadingView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public HeaderLoadingView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    public HeaderLoadingView(@NonNull Context context) {
        super(context);
        initView();
    }

    public @LayoutRes int getLayoutId() {
        return R.layout.uilib_header_loading;
    }

    public final void initView() {
        // Skipped in the layout editor, and also when getLayoutId returns -1, which a subclass can
        // do by overriding it. In those cases loadingView and noMoreContainer stay null.
        if (isInEditMode())
            return;

        if (getLayoutId() == -1)
            return;

        // Inflated with attach set to true, so the layout's views become children of this view and
        // the findViewById calls below can find them.
        LayoutInflater.from(getContext()).inflate(getLayoutId(), this, true);

        loadingView = findViewById(R.id.img_header_loading);
        noMoreContainer = findViewById(R.id.nomore_container);
        noMoreContainer.setVisibility(GONE);
    }

    public void setNoMore(final boolean noMore) {
        this.noMore = noMore;
        // Needs initView to have inflated the layout, because noMoreContainer is used directly.
        // The runnable receives this view, the flag and the byte 3, and runs 2000 ms later.
        noMoreContainer.postDelayed(new MultiTargetRunnable(this, noMore, (byte) 3), 2000);
    }

}
