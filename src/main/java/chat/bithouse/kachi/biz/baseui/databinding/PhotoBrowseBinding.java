/*
 * Binds the photo_browse layout: a RelativeLayout root containing a HackyViewPager for photos, a
 * DotIndicator and a background view. inflate creates the view tree and delegates to bind. bind
 * resolves the three children in the order dot_indicator, photo_viewpager, v_background, stops at
 * the first one absent and names it in the failure message. The root itself is kept twice: as
 * rootView for getRoot and as the public rootContainer.
 */
package chat.bithouse.kachi.biz.baseui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import chat.bithouse.kachi.R;

import razerdp.github.com.baseuilib.widget.common.HackyViewPager;
import razerdp.github.com.baseuilib.widget.indicator.DotIndicator;

import unnamed.ThrowHelperAdapter;

/**
 * ClassName：PhotoBrowseBinding
 * PackageName：chat.bithouse.kachi.biz.baseui.databinding
 */
public final class PhotoBrowseBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final DotIndicator dotIndicator;

    @NonNull
    public final HackyViewPager photoViewpager;

    @NonNull
    public final RelativeLayout rootContainer;

    /**
     * Typed as plain View, so bind needs no cast for it, and a view of any class with that id
     * satisfies the lookup.
     */
    @NonNull
    public final View vBackground;

    private PhotoBrowseBinding(@NonNull RelativeLayout rootView,
            @NonNull DotIndicator dotIndicator, @NonNull HackyViewPager photoViewpager,
            @NonNull RelativeLayout rootContainer, @NonNull View vBackground) {
        this.rootView = rootView;
        this.dotIndicator = dotIndicator;
        this.photoViewpager = photoViewpager;
        this.rootContainer = rootContainer;
        this.vBackground = vBackground;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PhotoBrowseBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PhotoBrowseBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is only used here for layout params. Attaching happens on the next line when
        // asked, and that requires a non-null parent.
        View root = inflater.inflate(R.layout.photo_browse, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PhotoBrowseBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        missingId: {
            id = R.id.dot_indicator;
            DotIndicator dotIndicator = (DotIndicator) ViewBindings.findChildViewById(rootView, R.id.dot_indicator);
            if (dotIndicator == null) {
                break missingId;
            }

            id = R.id.photo_viewpager;
            HackyViewPager photoViewpager = (HackyViewPager) ViewBindings.findChildViewById(rootView, R.id.photo_viewpager);
            if (photoViewpager == null) {
                break missingId;
            }

            // Taken from the root by cast, not by lookup, so it leaves id unchanged and cannot
            // trigger the missing-view path.
            RelativeLayout rootContainer = (RelativeLayout) rootView;

            id = R.id.v_background;
            View vBackground = ViewBindings.findChildViewById(rootView, R.id.v_background);
            if (vBackground == null) {
                break missingId;
            }

            return new PhotoBrowseBinding((RelativeLayout) rootView, dotIndicator, photoViewpager,
                    rootContainer, vBackground);
        }
        // Reached only through a break, when id names the first lookup that returned null. For
        // example, it is photo_viewpager when dot_indicator was found but the pager was not.
        String missingId = rootView.getResources().getResourceName(id);
        ThrowHelperAdapter.throwNullPointer("Missing required view with ID: ".concat(missingId));
        return null;
    }
}
