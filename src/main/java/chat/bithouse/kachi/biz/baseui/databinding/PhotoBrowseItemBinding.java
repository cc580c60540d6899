/*
 * Binds the photo_browse_item layout, a RelativeLayout holding a loading ImageView and a
 * GalleryPhotoView. inflate builds the tree and calls bind, which looks up img_loading first and
 * photo_view second and returns a binding only when both exist.
 */
package chat.bithouse.kachi.biz.baseui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import chat.bithouse.kachi.R;

import razerdp.github.com.baseuilib.widget.imageview.GalleryPhotoView;

import unnamed.ThrowHelperAdapter;

/**
 * ClassName：PhotoBrowseItemBinding
 * PackageName：chat.bithouse.kachi.biz.baseui.databinding
 */
public final class PhotoBrowseItemBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView imgLoading;

    @NonNull
    public final GalleryPhotoView photoView;

    private PhotoBrowseItemBinding(@NonNull RelativeLayout rootView,
            @NonNull ImageView imgLoading, @NonNull GalleryPhotoView photoView) {
        this.rootView = rootView;
        this.imgLoading = imgLoading;
        this.photoView = photoView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PhotoBrowseItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PhotoBrowseItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attach set to false lets its layout params apply while leaving the
        // attach step to the check below. If attachToParent is true and parent is null, the call
        // fails at addView.
        View root = inflater.inflate(R.layout.photo_browse_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PhotoBrowseItemBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // Each lookup first stores its id, so breaking out leaves id pointing at the view that was
        // missing. When both views are missing, only img_loading is reported, because the search
        // stops there.
        missingId: {
            id = R.id.img_loading;
            ImageView imgLoading = (ImageView) ViewBindings.findChildViewById(rootView, R.id.img_loading);
            if (imgLoading == null) {
                break missingId;
            }

            id = R.id.photo_view;
            GalleryPhotoView photoView = (GalleryPhotoView) ViewBindings.findChildViewById(rootView, R.id.photo_view);
            if (photoView == null) {
                break missingId;
            }

            // The casts to RelativeLayout and GalleryPhotoView assume the layout matches these
            // types; a different view type under the same id fails with ClassCastException.
            return new PhotoBrowseItemBinding((RelativeLayout) rootView, imgLoading, photoView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        ThrowHelperAdapter.throwNullPointer("Missing required view with ID: ".concat(missingId));
        return null;
    }
}
