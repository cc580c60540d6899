/*
 * Binds the room guide float layout: the ConstraintLayout root plus eleven children, namely four
 * image views, a Lottie animation view, a RecyclerView and five text views. Both inflate overloads
 * funnel into the three-argument form, which inflates the layout, optionally attaches it to a
 * parent and passes the root to bind. bind resolves the children one by one below the root and
 * builds an instance only when all eleven are found. The private constructor only stores what bind
 * passes in, and the final fields keep those references for the life of the binding.
 */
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

public final class LayoutRoomGuideFloatBinding implements ViewBinding {
    /**
     * The image fields accept subclasses of their declared types, since the casts in bind succeed
     * for any subclass.
     */
    public final AppCompatImageView ivRoomGuideBg;
    public final AppCompatImageView ivRoomGuideBtBg;
    public final AppCompatImageView ivRoomGuideClose;
    public final RoundRectImageView ivRoomGuideCover;
    public final LottieAnimationView roomGuideAnimLiving;
    /**
     * The RecyclerView is handed out exactly as found; this binding sets no adapter or layout
     * manager on it.
     */
    public final RecyclerView rvRoomGuideOnline;

    /**
     * Private even though it sits among the public fields. getRoot is its only accessor and
     * returns it as ConstraintLayout rather than View.
     */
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
     * Delegates with a null parent and no attaching, so the returned root is detached and has no
     * parent layout parameters until the caller places it.
     */
    public static LayoutRoomGuideFloatBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * The argument order at the call in bind must match this parameter list exactly. Most
     * parameters share the AppCompatTextView or AppCompatImageView type, so a swap would still
     * compile and wire the wrong view to a field.
     */
    private LayoutRoomGuideFloatBinding(ConstraintLayout rootView, AppCompatImageView ivRoomGuideBg, AppCompatImageView ivRoomGuideBtBg, AppCompatImageView ivRoomGuideClose, RoundRectImageView ivRoomGuideCover, LottieAnimationView roomGuideAnimLiving, RecyclerView rvRoomGuideOnline, AppCompatTextView tvRoomGuideBt, AppCompatTextView tvRoomGuideBtTime, AppCompatTextView tvRoomGuideMsg, AppCompatTextView tvRoomGuideName, AppCompatTextView tvRoomGuideOnlineCount) {
        this.rootView = rootView;
        this.ivRoomGuideBg = ivRoomGuideBg;
        this.ivRoomGuideBtBg = ivRoomGuideBtBg;
        this.ivRoomGuideClose = ivRoomGuideClose;
        this.ivRoomGuideCover = ivRoomGuideCover;
        this.roomGuideAnimLiving = roomGuideAnimLiving;
        this.rvRoomGuideOnline = rvRoomGuideOnline;
        this.tvRoomGuideBt = tvRoomGuideBt;
        this.tvRoomGuideBtTime = tvRoomGuideBtTime;
        this.tvRoomGuideMsg = tvRoomGuideMsg;
        this.tvRoomGuideName = tvRoomGuideName;
        this.tvRoomGuideOnlineCount = tvRoomGuideOnlineCount;
    }

    /**
     * The lookups run in a fixed order and stop at the first null. id is reassigned before each
     * one, so the error names exactly that id. Each non-null result is cast to its field type, so
     * a view with the right id but a different class throws ClassCastException instead of
     * producing the missing-view message.
     */
    public static LayoutRoomGuideFloatBinding bind(View view) {
        // Trace: if iv_room_guide_cover is absent, the first three lookups succeed and id is set
        // to R.id.iv_room_guide_cover. That lookup returns null, so every later if is skipped and
        // the message ends with that id's resource name.
        int id = R.id.iv_room_guide_bg;
        AppCompatImageView ivRoomGuideBg = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.iv_room_guide_bg);
        if (ivRoomGuideBg != null) {
            id = R.id.iv_room_guide_bt_bg;
            AppCompatImageView ivRoomGuideBtBg = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.iv_room_guide_bt_bg);
            if (ivRoomGuideBtBg != null) {
                id = R.id.iv_room_guide_close;
                AppCompatImageView ivRoomGuideClose = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.iv_room_guide_close);
                if (ivRoomGuideClose != null) {
                    id = R.id.iv_room_guide_cover;
                    RoundRectImageView ivRoomGuideCover = (RoundRectImageView) ViewBindings.findChildViewById(view, R.id.iv_room_guide_cover);
                    if (ivRoomGuideCover != null) {
                        id = R.id.room_guide_anim_living;
                        LottieAnimationView roomGuideAnimLiving = (LottieAnimationView) ViewBindings.findChildViewById(view, R.id.room_guide_anim_living);
                        if (roomGuideAnimLiving != null) {
                            id = R.id.rv_room_guide_online;
                            RecyclerView rvRoomGuideOnline = (RecyclerView) ViewBindings.findChildViewById(view, R.id.rv_room_guide_online);
                            if (rvRoomGuideOnline != null) {
                                id = R.id.tv_room_guide_bt;
                                AppCompatTextView tvRoomGuideBt = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.tv_room_guide_bt);
                                if (tvRoomGuideBt != null) {
                                    id = R.id.tv_room_guide_bt_time;
                                    AppCompatTextView tvRoomGuideBtTime = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.tv_room_guide_bt_time);
                                    if (tvRoomGuideBtTime != null) {
                                        id = R.id.tv_room_guide_msg;
                                        AppCompatTextView tvRoomGuideMsg = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.tv_room_guide_msg);
                                        if (tvRoomGuideMsg != null) {
                                            id = R.id.tv_room_guide_name;
                                            AppCompatTextView tvRoomGuideName = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.tv_room_guide_name);
                                            if (tvRoomGuideName != null) {
                                                id = R.id.tv_room_guide_online_count;
                                                AppCompatTextView tvRoomGuideOnlineCount = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.tv_room_guide_online_count);
                                                if (tvRoomGuideOnlineCount != null) {
                                                    // The root is cast to ConstraintLayout only here, so
                                                    // a root of another type is detected only after all
                                                    // eleven children were found.
                                                    return new LayoutRoomGuideFloatBinding((ConstraintLayout) view, ivRoomGuideBg, ivRoomGuideBtBg, ivRoomGuideClose, ivRoomGuideCover, roomGuideAnimLiving, rvRoomGuideOnline, tvRoomGuideBt, tvRoomGuideBtTime, tvRoomGuideMsg, tvRoomGuideName, tvRoomGuideOnlineCount);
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
        // Reached only if the helper call above returns normally, in which case the caller gets
        // null rather than a binding.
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
        // bind runs after addView, so if a lookup fails, the view is already a child of viewGroup
        // when the exception leaves this method.
        return bind(inflate);
    }
}
