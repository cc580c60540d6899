/*
 * Binds the item_report_screenshot layout, whose root is a FrameLayout, to three ImageView fields.
 * bind looks them up in the order delete, screenshot, uploading, and returns a binding only when
 * all three are found. The inflate methods build the view tree and then call bind.
 */
package chat.bithouse.kachi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import chat.bithouse.kachi.R;

import unnamed.ThrowHelperAdapter;

public final class ItemReportScreenshotBinding implements ViewBinding {
    /**
     * Unlike the other bindings here, the root type is FrameLayout; getRoot and the cast in bind
     * both depend on it.
     */
    private final FrameLayout rootView;

    public final ImageView ivDelete;
    public final ImageView ivScreenshot;
    public final ImageView ivUploading;

    @Override // androidx.viewbinding.ViewBinding
    public FrameLayout getRoot() {
        return this.rootView;
    }

    public static ItemReportScreenshotBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    private ItemReportScreenshotBinding(FrameLayout rootView, ImageView ivDelete, ImageView ivScreenshot, ImageView ivUploading) {
        this.rootView = rootView;
        this.ivDelete = ivDelete;
        this.ivScreenshot = ivScreenshot;
        this.ivUploading = ivUploading;
    }

    public static ItemReportScreenshotBinding bind(View rootView) {
        // Each failed lookup leaves id at that view's id. Example: a missing iv_uploading is
        // reported by name only after the first two lookups succeed.
        int id = R.id.iv_delete;
        ImageView ivDelete = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iv_delete);
        if (ivDelete != null) {
            id = R.id.iv_screenshot;
            ImageView ivScreenshot = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iv_screenshot);
            if (ivScreenshot != null) {
                id = R.id.iv_uploading;
                ImageView ivUploading = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iv_uploading);
                if (ivUploading != null) {
                    return new ItemReportScreenshotBinding((FrameLayout) rootView, ivDelete, ivScreenshot, ivUploading);
                }
            }
        }
        // Only reached when a view is missing; if the helper returns, the method returns null.
        ThrowHelperAdapter.throwNullPointer("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        return null;
    }

    public static ItemReportScreenshotBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Attach is always false here; the optional addView below does the attaching, so bind runs
        // on the same root either way.
        View rootView = inflater.inflate(R.layout.item_report_screenshot, parent, false);
        if (attachToParent) {
            parent.addView(rootView);
        }
        return bind(rootView);
    }
}
