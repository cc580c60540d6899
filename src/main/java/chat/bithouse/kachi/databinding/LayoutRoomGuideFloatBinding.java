package chat.bithouse.kachi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import chat.bithouse.kachi.R;
import chat.bithouse.kachi.biz.baseui.round.RoundRectImageView;

import com.airbnb.lottie.LottieAnimationView;

import unnamed.ThrowHelperAdapter;

/**
 * Binding for layout_room_guide_float: eleven required child views under a ConstraintLayout root.
 * Every field is final and is set only by the private constructor, which only bind calls.
 */
public final class LayoutRoomGuideFloatBinding implements ViewBinding {
    public final AppCompatImageView ivRoomGuideBg;
    public final AppCompatImageView ivRoomGuideBtBg;
    public final AppCompatImageView ivRoomGuideClose;
    public final RoundRectImageView ivRoomGuideCover;
    public final LottieAnimationView roomGuideAnimLiving;
    public final RecyclerView rvRoomGuideOnline;

    private final ConstraintLayout rootView;
    public final AppCompatTextView tvRoomGuideBt;
    public final AppCompatTextView tvRoomGuideBtTime;
    public final AppCompatTextView tvRoomGuideMsg;
    public final AppCompatTextView tvRoomGuideName;
    public final AppCompatTextView tvRoomGuideOnlineCount;

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * Passes a null parent and false, so no parent is touched and the root gets no
     * parent-generated layout parameters.
     */
    public static LayoutRoomGuideFloatBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * Five AppCompatTextView parameters and three AppCompatImageView parameters appear in a row.
     * Their order must follow the call in bind, or text and images land in the wrong views with no
     * compile error. A new view needs a field, a parameter and a lookup added at matching
     * positions.
     */
    private LayoutRoomGuideFloatBinding(ConstraintLayout constraintLayout, AppCompatImageView appCompatImageView, AppCompatImageView appCompatImageView2, AppCompatImageView appCompatImageView3, RoundRectImageView roundRectImageView, LottieAnimationView lottieAnimationView, RecyclerView recyclerView, AppCompatTextView appCompatTextView, AppCompatTextView appCompatTextView2, AppCompatTextView appCompatTextView3, AppCompatTextView appCompatTextView4, AppCompatTextView appCompatTextView5) {
        this.rootView = constraintLayout;
        this.ivRoomGuideBg = appCompatImageView;
        this.ivRoomGuideBtBg = appCompatImageView2;
        this.ivRoomGuideClose = appCompatImageView3;
        this.ivRoomGuideCover = roundRectImageView;
        this.roomGuideAnimLiving = lottieAnimationView;
        this.rvRoomGuideOnline = recyclerView;
        this.tvRoomGuideBt = appCompatTextView;
        this.tvRoomGuideBtTime = appCompatTextView2;
        this.tvRoomGuideMsg = appCompatTextView3;
        this.tvRoomGuideName = appCompatTextView4;
        this.tvRoomGuideOnlineCount = appCompatTextView5;
    }

    /**
     * The lookups run in a fixed order and stop at the first null. id is reassigned before each
     * one, so the error names exactly that id. Each non-null result is cast to its field type, so
     * a view with the right id but a different class throws ClassCastException instead of
     * producing the missing-view message.
     */
    public static LayoutRoomGuideFloatBinding bind(View view) {
        int id = R.id.iv_room_guide_bg;
        AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.iv_room_guide_bg);
        if (appCompatImageView != null) {
            id = R.id.iv_room_guide_bt_bg;
            AppCompatImageView appCompatImageView2 = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.iv_room_guide_bt_bg);
            if (appCompatImageView2 != null) {
                id = R.id.iv_room_guide_close;
                AppCompatImageView appCompatImageView3 = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.iv_room_guide_close);
                if (appCompatImageView3 != null) {
                    id = R.id.iv_room_guide_cover;
                    RoundRectImageView roundRectImageView = (RoundRectImageView) ViewBindings.findChildViewById(view, R.id.iv_room_guide_cover);
                    if (roundRectImageView != null) {
                        id = R.id.room_guide_anim_living;
                        LottieAnimationView lottieAnimationView = (LottieAnimationView) ViewBindings.findChildViewById(view, R.id.room_guide_anim_living);
                        if (lottieAnimationView != null) {
                            id = R.id.rv_room_guide_online;
                            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, R.id.rv_room_guide_online);
                            if (recyclerView != null) {
                                id = R.id.tv_room_guide_bt;
                                AppCompatTextView appCompatTextView = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.tv_room_guide_bt);
                                if (appCompatTextView != null) {
                                    id = R.id.tv_room_guide_bt_time;
                                    AppCompatTextView appCompatTextView2 = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.tv_room_guide_bt_time);
                                    if (appCompatTextView2 != null) {
                                        id = R.id.tv_room_guide_msg;
                                        AppCompatTextView appCompatTextView3 = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.tv_room_guide_msg);
                                        if (appCompatTextView3 != null) {
                                            id = R.id.tv_room_guide_name;
                                            AppCompatTextView appCompatTextView4 = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.tv_room_guide_name);
                                            if (appCompatTextView4 != null) {
                                                id = R.id.tv_room_guide_online_count;
                                                AppCompatTextView appCompatTextView5 = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.tv_room_guide_online_count);
                                                if (appCompatTextView5 != null) {
                                                    // The root cast comes last, so a root that is not a
                                                    // ConstraintLayout is detected only after all eleven
                                                    // children are present.
                                                    return new LayoutRoomGuideFloatBinding((ConstraintLayout) view, appCompatImageView, appCompatImageView2, appCompatImageView3, roundRectImageView, lottieAnimationView, recyclerView, appCompatTextView, appCompatTextView2, appCompatTextView3, appCompatTextView4, appCompatTextView5);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. id always comes from R.id here, so
        // getResourceName receives an id that belongs to this package.
        ThrowHelperAdapter.throwNullPointer("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        return null;
    }

    /**
     * The parent supplies layout parameters for the root, but the view is attached separately with
     * addView. This makes bind always receive the inflated root. attachToParent true with a null viewGroup
     * fails at addView.
     */
    public static LayoutRoomGuideFloatBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.layout_room_guide_float, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
