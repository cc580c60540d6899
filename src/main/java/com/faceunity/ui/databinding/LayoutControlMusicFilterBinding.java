package com.faceunity.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import chat.bithouse.kachi.R;

import com.faceunity.ui.control.MusicFilterControlView;

import unnamed.ThrowHelperAdapter;

/**
 * <b>功能描述：</b>音乐滤镜控制view ViewBinding<br>
 */
public final class LayoutControlMusicFilterBinding implements ViewBinding {
    /**
     * The whole layout is one MusicFilterControlView, so bind has only the root to check.
     */
    @NonNull
    private final MusicFilterControlView rootView;

    @Override
    @NonNull
    public MusicFilterControlView getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutControlMusicFilterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    private LayoutControlMusicFilterBinding(@NonNull MusicFilterControlView rootView) {
        this.rootView = rootView;
    }

    @NonNull
    public static LayoutControlMusicFilterBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            ThrowHelperAdapter.throwNullPointer("rootView");
            return null;
        } else {
            // A mismatched root type fails here with ClassCastException, before any binding
            // exists.
            MusicFilterControlView view = (MusicFilterControlView) rootView;
            return new LayoutControlMusicFilterBinding(view);
        }
    }

    @NonNull
    public static LayoutControlMusicFilterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // With attach false the parent still sets layout params; when attachToParent is true,
        // parent must not be null for the addView below.
        View root = inflater.inflate(R.layout.layout_control_music_filter, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }
}
