/*
 * Holds typed references to the views of the item_room_rank_list layout, so callers reach them
 * without their own id lookups. The root is a ConstraintLayout and is exposed both through getRoot
 * and as the container field. Both inflate overloads lead to bind, which looks up the twelve other
 * views by id in a fixed order. It builds the binding only when every one of them is found. If one
 * is absent, bind reports the first missing id by resource name through ThrowHelperAdapter. Every
 * field is final and set only by the private constructor.
 */
package chat.bithouse.kachi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import chat.bithouse.kachi.R;
import chat.bithouse.kachi.biz.baseui.round.RoundRectImageView;
import chat.bithouse.kachi.biz.baseui.views.text.GradientTextView;

import com.airbnb.lottie.LottieAnimationView;

import unnamed.ThrowHelperAdapter;

public final class ItemRoomRankListBinding implements ViewBinding {

    /**
     * Lottie animation view found under the root by R.id.animLiving; it is the first view bind
     * looks for.
     */
    @NonNull
    public final LottieAnimationView animLiving;

    /**
     * Returned by getRoot; bind casts whatever view it is given to ConstraintLayout, so a root of
     * another type fails with ClassCastException.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Not looked up by id: bind assigns the root view itself here, so container and getRoot() are
     * the same object.
     */
    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final AppCompatImageView giftIconIV;

    @NonNull
    public final AppCompatTextView hotCountTV;

    /**
     * Custom image view type from the app's base UI package; the cast in bind fails if the view
     * under R.id.iconIV has another class.
     */
    @NonNull
    public final RoundRectImageView iconIV;

    @NonNull
    public final AppCompatTextView nameTV;

    @NonNull
    public final ImageView numIV;

    @NonNull
    public final AppCompatTextView numTV;

    @NonNull
    public final ImageView rankBgIV;

    @NonNull
    public final ImageView tagIconIV;

    @NonNull
    public final TextView tagTV;

    @NonNull
    public final TextView topNameTV;

    @NonNull
    public final GradientTextView topTV;

    /**
     * Private so that instances come only from bind, which passes the root twice, once as rootView
     * and once as container.
     */
    private ItemRoomRankListBinding(@NonNull ConstraintLayout rootView, @NonNull LottieAnimationView animLiving, @NonNull ConstraintLayout container, @NonNull AppCompatImageView giftIconIV, @NonNull AppCompatTextView hotCountTV, @NonNull RoundRectImageView iconIV, @NonNull AppCompatTextView nameTV, @NonNull ImageView numIV, @NonNull AppCompatTextView numTV, @NonNull ImageView rankBgIV, @NonNull ImageView tagIconIV, @NonNull TextView tagTV, @NonNull TextView topNameTV, @NonNull GradientTextView topTV) {
        this.rootView = rootView;
        this.animLiving = animLiving;
        this.container = container;
        this.giftIconIV = giftIconIV;
        this.hotCountTV = hotCountTV;
        this.iconIV = iconIV;
        this.nameTV = nameTV;
        this.numIV = numIV;
        this.numTV = numTV;
        this.rankBgIV = rankBgIV;
        this.tagIconIV = tagIconIV;
        this.tagTV = tagTV;
        this.topNameTV = topNameTV;
        this.topTV = topTV;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * Inflates with no parent and no attaching, so the root gets no layout params from a parent.
     */
    @NonNull
    public static ItemRoomRankListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Resolves each required child in the order animLiving, giftIconIV, hotCountTV, iconIV,
     * nameTV, numIV, numTV, rankBgIV, tagIconIV, tagTV, topNameTV, topTV; each nested branch runs
     * only when the previous lookup returned a view.
     */
    @NonNull
    public static ItemRoomRankListBinding bind(@NonNull View rootView) {
        // Holds the id of the first lookup that came back null; it is read only on the failure
        // path after the nested ifs.
        int id;
        LottieAnimationView animLiving = (LottieAnimationView) ViewBindings.findChildViewById(rootView, R.id.animLiving);
        if (animLiving != null) {
            // The root doubles as container without a lookup, so this cast is the only check that
            // it is a ConstraintLayout.
            ConstraintLayout container = (ConstraintLayout) rootView;
            AppCompatImageView giftIconIV = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.giftIconIV);
            if (giftIconIV != null) {
                AppCompatTextView hotCountTV = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.hotCountTV);
                if (hotCountTV != null) {
                    RoundRectImageView iconIV = (RoundRectImageView) ViewBindings.findChildViewById(rootView, R.id.iconIV);
                    if (iconIV != null) {
                        AppCompatTextView nameTV = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.nameTV);
                        if (nameTV != null) {
                            ImageView numIV = (ImageView) ViewBindings.findChildViewById(rootView, R.id.numIV);
                            if (numIV != null) {
                                AppCompatTextView numTV = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.numTV);
                                if (numTV != null) {
                                    ImageView rankBgIV = (ImageView) ViewBindings.findChildViewById(rootView, R.id.rankBgIV);
                                    if (rankBgIV != null) {
                                        ImageView tagIconIV = (ImageView) ViewBindings.findChildViewById(rootView, R.id.tagIconIV);
                                        if (tagIconIV != null) {
                                            TextView tagTV = (TextView) ViewBindings.findChildViewById(rootView, R.id.tagTV);
                                            if (tagTV != null) {
                                                TextView topNameTV = (TextView) ViewBindings.findChildViewById(rootView, R.id.topNameTV);
                                                if (topNameTV != null) {
                                                    GradientTextView topTV = (GradientTextView) ViewBindings.findChildViewById(rootView, R.id.topTV);
                                                    if (topTV != null) {
                                                        // Reached only when all twelve lookups succeeded;
                                                        // the root is cast again for the rootView parameter.
                                                        return new ItemRoomRankListBinding((ConstraintLayout) rootView, animLiving, container, giftIconIV, hotCountTV, iconIV, nameTV, numIV, numTV, rankBgIV, tagIconIV, tagTV, topNameTV, topTV);
                                                    } else {
                                                        id = R.id.topTV;
                                                    }
                                                } else {
                                                    id = R.id.topNameTV;
                                                }
                                            } else {
                                                id = R.id.tagTV;
                                            }
                                        } else {
                                            id = R.id.tagIconIV;
                                        }
                                    } else {
                                        id = R.id.rankBgIV;
                                    }
                                } else {
                                    id = R.id.numTV;
                                }
                            } else {
                                id = R.id.numIV;
                            }
                        } else {
                            id = R.id.nameTV;
                        }
                    } else {
                        id = R.id.iconIV;
                    }
                } else {
                    id = R.id.hotCountTV;
                }
            } else {
                id = R.id.giftIconIV;
            }
        } else {
            // Each else records only the id that failed, so when several views are missing the
            // message names the earliest in lookup order; with both nameTV and tagTV absent,
            // nameTV is reported and tagTV is never searched.
            id = R.id.animLiving;
        }
        // Builds the message from the id's full resource name and hands it to
        // ThrowHelperAdapter.throwNullPointer; no binding is built on this path.
        ThrowHelperAdapter.throwNullPointer("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        return null;
    }

    @NonNull
    public static ItemRoomRankListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent lets the inflater build layout params from it, while attachToRoot false
        // stops the inflater from adding the view itself.
        View root = inflater.inflate(R.layout.item_room_rank_list, parent, false);
        if (attachToParent) {
            // Attaching is done by hand after inflation, so attachToParent true needs a non-null
            // parent, or addView throws NullPointerException.
            parent.addView(root);
        }
        // A layout that lacks any required id fails here, not at the first use of a field.
        return bind(root);
    }
}
