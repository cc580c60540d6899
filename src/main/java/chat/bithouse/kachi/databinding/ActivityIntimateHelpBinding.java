/*
 * Binds the views of the activity_intimate_help layout to typed public fields. inflate builds the
 * layout and passes its root to bind. bind finds eight required children beneath the root in a
 * fixed order, casts each to its field type, and stops at the first missing id. Only after all
 * eight are found is the root cast to ConstraintLayout and stored as rootView, which getRoot
 * returns. The constructor is private, so bind, directly or through inflate, is the only way to
 * obtain an instance.
 */
package chat.bithouse.kachi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import chat.bithouse.kachi.R;
import chat.bithouse.kachi.biz.baseui.views.TopBarView;

import com.zhpan.bannerview.BannerViewPager;

import unnamed.ThrowHelperAdapter;

public final class ActivityIntimateHelpBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Typed as BannerViewPager from the com.zhpan.bannerview library, so the view under the banner
     * id must be that class or a subclass to pass bind's cast.
     */
    @NonNull
    public final BannerViewPager banner;

    @NonNull
    public final TextView content1TV;

    @NonNull
    public final FrameLayout flContent;

    @NonNull
    public final TextView title1TV;

    @NonNull
    public final TextView title2TV;

    @NonNull
    public final TextView title3TV;

    @NonNull
    public final TextView title4TV;

    /**
     * R.id values are app-wide, so this layout uses the same top_bar constant as the other layouts
     * that declare a top_bar view.
     */
    @NonNull
    public final TopBarView topBar;

    private ActivityIntimateHelpBinding(
        @NonNull ConstraintLayout rootView,
        @NonNull BannerViewPager banner,
        @NonNull TextView content1TV,
        @NonNull FrameLayout flContent,
        @NonNull TextView title1TV,
        @NonNull TextView title2TV,
        @NonNull TextView title3TV,
        @NonNull TextView title4TV,
        @NonNull TopBarView topBar
    ) {
        this.rootView = rootView;
        this.banner = banner;
        this.content1TV = content1TV;
        this.flContent = flContent;
        this.title1TV = title1TV;
        this.title2TV = title2TV;
        this.title3TV = title3TV;
        this.title4TV = title4TV;
        this.topBar = topBar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityIntimateHelpBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityIntimateHelpBinding inflate(
        @NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent,
        boolean attachToParent
    ) {
        // Inflated with attachToRoot false so the call returns the layout root rather than the
        // parent. The root is attached by addView only when attachToParent is true, and that case
        // needs a non-null parent.
        final View root = inflater.inflate(R.layout.activity_intimate_help, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityIntimateHelpBinding bind(@NonNull View rootView) {
        int viewId;

        // Each step sets viewId before its lookup, so throwMissingId receives the id that failed.
        // With title2TV and topBar both absent, only title2TV is reported, because it is looked up
        // first.
        viewId = R.id.banner;
        final BannerViewPager banner = (BannerViewPager) ViewBindings.findChildViewById(rootView, viewId);
        if (banner == null) {
            return throwMissingId(rootView, viewId);
        }

        viewId = R.id.content1TV;
        final TextView content1TV = (TextView) ViewBindings.findChildViewById(rootView, viewId);
        if (content1TV == null) {
            return throwMissingId(rootView, viewId);
        }

        viewId = R.id.fl_content;
        final FrameLayout flContent = (FrameLayout) ViewBindings.findChildViewById(rootView, viewId);
        if (flContent == null) {
            return throwMissingId(rootView, viewId);
        }

        viewId = R.id.title1TV;
        final TextView title1TV = (TextView) ViewBindings.findChildViewById(rootView, viewId);
        if (title1TV == null) {
            return throwMissingId(rootView, viewId);
        }

        viewId = R.id.title2TV;
        final TextView title2TV = (TextView) ViewBindings.findChildViewById(rootView, viewId);
        if (title2TV == null) {
            return throwMissingId(rootView, viewId);
        }

        viewId = R.id.title3TV;
        final TextView title3TV = (TextView) ViewBindings.findChildViewById(rootView, viewId);
        if (title3TV == null) {
            return throwMissingId(rootView, viewId);
        }

        viewId = R.id.title4TV;
        final TextView title4TV = (TextView) ViewBindings.findChildViewById(rootView, viewId);
        if (title4TV == null) {
            return throwMissingId(rootView, viewId);
        }

        viewId = R.id.top_bar;
        final TopBarView topBar = (TopBarView) ViewBindings.findChildViewById(rootView, viewId);
        if (topBar == null) {
            return throwMissingId(rootView, viewId);
        }

        // The root is cast here, after all lookups. A root that is not a ConstraintLayout
        // therefore fails with a ClassCastException only once every child id has been found.
        return new ActivityIntimateHelpBinding(
            (ConstraintLayout) rootView,
            banner,
            content1TV,
            flContent,
            title1TV,
            title2TV,
            title3TV,
            title4TV,
            topBar
        );
    }

    /**
     * Turns the missing id into its resource name, of the form chat.bithouse.kachi:id/banner, and
     * passes the message to ThrowHelperAdapter.throwNullPointer; null is returned only if that
     * call comes back.
     */
    private static ActivityIntimateHelpBinding throwMissingId(@NonNull View rootView, int missingId) {
        final String resourceName = rootView.getResources().getResourceName(missingId);
        ThrowHelperAdapter.throwNullPointer("Missing required view with ID: ".concat(resourceName));
        return null;
    }
}
