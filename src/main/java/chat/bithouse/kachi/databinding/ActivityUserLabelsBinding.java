/*
 * Binds the activity_user_labels layout, whose root is a ConstraintLayout, to typed fields: the
 * root itself plus a tab row, a top placeholder view, a top bar, a divider and a ViewPager.
 * inflate inflates the layout and calls bind. bind looks up the five children by id in order and
 * builds the binding only if all of them are found; otherwise it reports the first missing id
 * through ThrowHelperAdapter.throwNullPointer.
 */
package chat.bithouse.kachi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import chat.bithouse.kachi.R;
import chat.bithouse.kachi.biz.baseui.views.TopBarView;

import unnamed.ThrowHelperAdapter;

public final class ActivityUserLabelsBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Same object as rootView, because bind passes the root for both, so clRoot needs no lookup
     * and can never be missing.
     */
    @NonNull
    public final ConstraintLayout clRoot;

    @NonNull
    public final LinearLayoutCompat llTab;

    @NonNull
    public final View spaceTopPlaceholder;

    @NonNull
    public final TopBarView topBar;

    @NonNull
    public final View viewDivider;

    @NonNull
    public final ViewPager viewPager;

    private ActivityUserLabelsBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout clRoot,
            @NonNull LinearLayoutCompat llTab, @NonNull View spaceTopPlaceholder, @NonNull TopBarView topBar,
            @NonNull View viewDivider, @NonNull ViewPager viewPager) {
        this.rootView = rootView;
        this.clRoot = clRoot;
        this.llTab = llTab;
        this.spaceTopPlaceholder = spaceTopPlaceholder;
        this.topBar = topBar;
        this.viewDivider = viewDivider;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityUserLabelsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityUserLabelsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflates with attachToRoot false so that the layout root, not parent, comes back. A true
        // attachToParent then adds the root with addView and needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_user_labels, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityUserLabelsBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The root is cast directly rather than searched for. A layout whose top element is
            // not a ConstraintLayout therefore throws ClassCastException here, before any child
            // lookup.
            ConstraintLayout clRoot = (ConstraintLayout) rootView;
            id = R.id.ll_tab;
            LinearLayoutCompat llTab = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
            if (llTab == null) {
                break missingId;
            }

            id = R.id.space_top_placeholder;
            // Typed as plain View, so any widget with this id is accepted without a cast.
            View spaceTopPlaceholder = ViewBindings.findChildViewById(rootView, id);
            if (spaceTopPlaceholder == null) {
                break missingId;
            }

            id = R.id.top_bar;
            TopBarView topBar = (TopBarView) ViewBindings.findChildViewById(rootView, id);
            if (topBar == null) {
                break missingId;
            }

            id = R.id.view_divider;
            View viewDivider = ViewBindings.findChildViewById(rootView, id);
            if (viewDivider == null) {
                break missingId;
            }

            id = R.id.view_pager;
            ViewPager viewPager = (ViewPager) ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }

            return new ActivityUserLabelsBinding((ConstraintLayout) rootView, clRoot, llTab, spaceTopPlaceholder,
                    topBar, viewDivider, viewPager);
        }
        // id still holds the lookup that failed, so the message gives that view's full resource
        // name.
        String missingId = rootView.getResources().getResourceName(id);
        ThrowHelperAdapter.throwNullPointer("Missing required view with ID: ".concat(missingId));
        return null;
    }
}
