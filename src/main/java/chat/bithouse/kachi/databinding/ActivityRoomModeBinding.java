/*
 * Binds the room mode screen's layout, R.layout.activity_room_mode, to typed references for its
 * seven child views. These include a ViewPager2, a RecyclerView and the app's CircleIndicator.
 * inflate expands the layout unattached, optionally adds it to a parent, and calls bind. bind
 * resolves each id in a fixed order and builds a binding only when all are found; the first absent
 * id is reported by its resource name.
 */
package chat.bithouse.kachi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import chat.bithouse.kachi.R;
import chat.bithouse.kachi.biz.baseui.views.TopBarView;
import chat.bithouse.kachi.widget.CircleIndicator;

import unnamed.ThrowHelperAdapter;

public final class ActivityRoomModeBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final CircleIndicator indicator;

    @NonNull
    public final RecyclerView rvModeSelect;

    @NonNull
    public final TopBarView topBar;

    @NonNull
    public final AppCompatTextView tvModeTitle;

    @NonNull
    public final AppCompatTextView tvSubmitMode;

    @NonNull
    public final AppCompatTextView tvTipsClick;

    @NonNull
    public final ViewPager2 vpContent;

    private ActivityRoomModeBinding(@NonNull ConstraintLayout rootView,
                                    @NonNull CircleIndicator indicator,
                                    @NonNull RecyclerView rvModeSelect, @NonNull TopBarView topBar,
                                    @NonNull AppCompatTextView tvModeTitle,
                                    @NonNull AppCompatTextView tvSubmitMode,
                                    @NonNull AppCompatTextView tvTipsClick,
                                    @NonNull ViewPager2 vpContent) {
        this.rootView = rootView;
        this.indicator = indicator;
        this.rvModeSelect = rvModeSelect;
        this.topBar = topBar;
        this.tvModeTitle = tvModeTitle;
        this.tvSubmitMode = tvSubmitMode;
        this.tvTipsClick = tvTipsClick;
        this.vpContent = vpContent;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityRoomModeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityRoomModeBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup parent, boolean attachToParent) {
        // false stops the inflater from attaching. A given parent still supplies the root's layout
        // params, and attaching is done explicitly below.
        View root = inflater.inflate(R.layout.activity_room_mode, parent, false);
        // attachToParent must be false when parent is null, or addView is called on null and
        // throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * findChildViewById searches beneath rootView's children, so the root can never satisfy one of
     * these ids. The tree may come from inflate or from anywhere else with a ConstraintLayout
     * root.
     */
    @NonNull
    public static ActivityRoomModeBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that a missing view can be reported by name.
        int id;
        missingId: {
            id = R.id.indicator;
            // The view under indicator must be the app's CircleIndicator or a subclass, or this
            // cast throws ClassCastException. Only a missing view takes the break.
            CircleIndicator indicator = (CircleIndicator) ViewBindings.findChildViewById(rootView, id);
            if (indicator == null) {
                break missingId;
            }

            id = R.id.rv_mode_select;
            RecyclerView rvModeSelect = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (rvModeSelect == null) {
                break missingId;
            }

            id = R.id.top_bar;
            TopBarView topBar = (TopBarView) ViewBindings.findChildViewById(rootView, id);
            if (topBar == null) {
                break missingId;
            }

            id = R.id.tv_mode_title;
            AppCompatTextView tvModeTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvModeTitle == null) {
                break missingId;
            }

            id = R.id.tv_submit_mode;
            AppCompatTextView tvSubmitMode = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvSubmitMode == null) {
                break missingId;
            }

            id = R.id.tv_tips_click;
            AppCompatTextView tvTipsClick = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvTipsClick == null) {
                break missingId;
            }

            id = R.id.vp_content;
            ViewPager2 vpContent = (ViewPager2) ViewBindings.findChildViewById(rootView, id);
            if (vpContent == null) {
                break missingId;
            }

            // Reached only when all seven lookups succeeded. rootView is cast to ConstraintLayout
            // here, so a different root class throws ClassCastException.
            return new ActivityRoomModeBinding((ConstraintLayout) rootView, indicator, rvModeSelect,
                    topBar, tvModeTitle, tvSubmitMode, tvTipsClick, vpContent);
        }
        // id holds the first failed lookup. For example, if the first five views are found but
        // tv_tips_click is absent, the message ends in id/tv_tips_click and vp_content is never
        // checked.
        String missingId = rootView.getResources().getResourceName(id);
        // The return null below is reached only if throwNullPointer returns normally.
        ThrowHelperAdapter.throwNullPointer("Missing required view with ID: ".concat(missingId));
        return null;
    }
}
