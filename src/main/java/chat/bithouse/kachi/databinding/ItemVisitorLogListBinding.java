/*
 * Binds the item_visitor_log_list layout, a list row whose ConstraintLayout root holds an avatar,
 * name, level icons, live and online indicators, time and count text, plus a Barrier and a Space
 * used for layout. inflate builds the tree, optionally attaches it, and passes the root to bind.
 * bind checks fifteen child ids one after another and calls the private constructor only when
 * every one is found. The root is stored both as rootView and as clRoot, and all fields are final
 * once built.
 */
package chat.bithouse.kachi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import chat.bithouse.kachi.R;
import chat.bithouse.kachi.biz.baseui.round.RoundRectImageView;
import chat.bithouse.kachi.biz.baseui.widget.LivePowerRoundedView;
import chat.bithouse.kachi.biz.baseui.widget.main.SexView;

import com.airbnb.lottie.LottieAnimationView;

import unnamed.ThrowHelperAdapter;

public final class ItemVisitorLogListBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    /**
     * A Lottie animation view from the com.airbnb.lottie library. It is cast to
     * LottieAnimationView, so the layout must use that class for anim_living.
     */
    @NonNull
    public final LottieAnimationView animLiving;
    /**
     * A ConstraintLayout Barrier, which is a view in the tree, so findChildViewById can return it
     * like any other child.
     */
    @NonNull
    public final Barrier barrier;
    /**
     * The same object as rootView. It comes from casting the root, not from a lookup by id.
     */
    @NonNull
    public final ConstraintLayout clRoot;
    @NonNull
    public final ConstraintLayout clSecondLine;
    @NonNull
    public final RoundRectImageView ivAvatar;
    @NonNull
    public final AppCompatImageView ivCertification;
    @NonNull
    public final AppCompatImageView ivLevelCharm;
    @NonNull
    public final AppCompatImageView ivLevelWealth;
    @NonNull
    public final LivePowerRoundedView ivLiving;
    @NonNull
    public final SexView sexView;
    /**
     * A Space is kept as a field even though it draws nothing. It is still a required lookup, so
     * removing space_12 from the layout makes bind fail.
     */
    @NonNull
    public final Space space12;
    @NonNull
    public final AppCompatTextView tvCount;
    @NonNull
    public final AppCompatTextView tvTime;
    @NonNull
    public final AppCompatTextView tvTimeUnit;
    @NonNull
    public final AppCompatTextView tvUserName;
    /**
     * Typed as a plain View, so its lookup needs no cast.
     */
    @NonNull
    public final View vOnlineStatus;

    /**
     * Parameter order matches the field order. The first two parameters receive the same root
     * object.
     */
    private ItemVisitorLogListBinding(@NonNull ConstraintLayout rootView, @NonNull LottieAnimationView animLiving, @NonNull Barrier barrier, @NonNull ConstraintLayout clRoot, @NonNull ConstraintLayout clSecondLine, @NonNull RoundRectImageView ivAvatar, @NonNull AppCompatImageView ivCertification, @NonNull AppCompatImageView ivLevelCharm, @NonNull AppCompatImageView ivLevelWealth, @NonNull LivePowerRoundedView ivLiving, @NonNull SexView sexView, @NonNull Space space12, @NonNull AppCompatTextView tvCount, @NonNull AppCompatTextView tvTime, @NonNull AppCompatTextView tvTimeUnit, @NonNull AppCompatTextView tvUserName, @NonNull View vOnlineStatus) {
        this.rootView = rootView;
        this.animLiving = animLiving;
        this.barrier = barrier;
        this.clRoot = clRoot;
        this.clSecondLine = clSecondLine;
        this.ivAvatar = ivAvatar;
        this.ivCertification = ivCertification;
        this.ivLevelCharm = ivLevelCharm;
        this.ivLevelWealth = ivLevelWealth;
        this.ivLiving = ivLiving;
        this.sexView = sexView;
        this.space12 = space12;
        this.tvCount = tvCount;
        this.tvTime = tvTime;
        this.tvTimeUnit = tvTimeUnit;
        this.tvUserName = tvUserName;
        this.vOnlineStatus = vOnlineStatus;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * No parent, so the root has no container layout params and is not attached.
     */
    @NonNull
    public static ItemVisitorLogListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemVisitorLogListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is passed as false so that inflate returns the row root rather than the
        // parent. The add below does the attaching when asked, and it needs a non-null parent.
        View root = inflater.inflate(R.layout.item_visitor_log_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemVisitorLogListBinding bind(@NonNull View rootView) {
        // id is set before each lookup so the error names the first missing id. The chain covers
        // fifteen ids in field order and stops at the first null.
        int id = R.id.anim_living;
        LottieAnimationView animLiving = (LottieAnimationView) ViewBindings.findChildViewById(rootView, R.id.anim_living);
        if (animLiving != null) {
            id = R.id.barrier;
            Barrier barrier = (Barrier) ViewBindings.findChildViewById(rootView, R.id.barrier);
            if (barrier != null) {
                // The root cast sits after the first two lookups. If anim_living or barrier is
                // missing, the error path runs without casting, so a wrong root type shows as a
                // missing view there, and as a cast error only once both were found.
                ConstraintLayout clRoot = (ConstraintLayout) rootView;
                id = R.id.cl_second_line;
                ConstraintLayout clSecondLine = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.cl_second_line);
                if (clSecondLine != null) {
                    id = R.id.iv_avatar;
                    RoundRectImageView ivAvatar = (RoundRectImageView) ViewBindings.findChildViewById(rootView, R.id.iv_avatar);
                    if (ivAvatar != null) {
                        id = R.id.iv_certification;
                        AppCompatImageView ivCertification = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.iv_certification);
                        if (ivCertification != null) {
                            id = R.id.iv_level_charm;
                            AppCompatImageView ivLevelCharm = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.iv_level_charm);
                            if (ivLevelCharm != null) {
                                id = R.id.iv_level_wealth;
                                AppCompatImageView ivLevelWealth = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.iv_level_wealth);
                                if (ivLevelWealth != null) {
                                    id = R.id.iv_living;
                                    // Uses the app's LivePowerRoundedView type. It is a different
                                    // view from animLiving, even though both are tied to the live
                                    // state by name.
                                    LivePowerRoundedView ivLiving = (LivePowerRoundedView) ViewBindings.findChildViewById(rootView, R.id.iv_living);
                                    if (ivLiving != null) {
                                        id = R.id.sex_view;
                                        SexView sexView = (SexView) ViewBindings.findChildViewById(rootView, R.id.sex_view);
                                        if (sexView != null) {
                                            id = R.id.space_12;
                                            Space space12 = (Space) ViewBindings.findChildViewById(rootView, R.id.space_12);
                                            if (space12 != null) {
                                                id = R.id.tv_count;
                                                AppCompatTextView tvCount = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.tv_count);
                                                if (tvCount != null) {
                                                    id = R.id.tv_time;
                                                    AppCompatTextView tvTime = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.tv_time);
                                                    if (tvTime != null) {
                                                        id = R.id.tv_time_unit;
                                                        // Example: if tv_time_unit is absent, the twelve
                                                        // lookups before it succeeded, id is
                                                        // R.id.tv_time_unit, and tv_user_name and
                                                        // v_online_status are never searched.
                                                        AppCompatTextView tvTimeUnit = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.tv_time_unit);
                                                        if (tvTimeUnit != null) {
                                                            id = R.id.tv_user_name;
                                                            AppCompatTextView tvUserName = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.tv_user_name);
                                                            if (tvUserName != null) {
                                                                id = R.id.v_online_status;
                                                                // The only lookup here returned as a plain View,
                                                                // with no cast.
                                                                View vOnlineStatus = ViewBindings.findChildViewById(rootView, R.id.v_online_status);
                                                                if (vOnlineStatus != null) {
                                                                    // clRoot is passed twice, once as the root
                                                                    // and once as clRoot.
                                                                    return new ItemVisitorLogListBinding(clRoot, animLiving, barrier, clRoot, clSecondLine, ivAvatar, ivCertification, ivLevelCharm, ivLevelWealth, ivLiving, sexView, space12, tvCount, tvTime, tvTimeUnit, tvUserName, vOnlineStatus);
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
                    }
                }
            }
        }
        // id names the first lookup that returned null. getResourceName gives its full resource
        // name for the message passed to the helper.
        ThrowHelperAdapter.throwNullPointer("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        // Reached only if the helper call returns. No binding is built once any required view is
        // missing.
        return null;
    }
}
