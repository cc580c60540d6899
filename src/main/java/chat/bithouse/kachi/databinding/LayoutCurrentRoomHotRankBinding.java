/*
 * Binds the layout_current_room_hot_rank layout, which holds three parallel rank slots named One,
 * Two and Three. Each slot has an avatar background ImageView, a RoundRectImageView avatar, a name
 * background ImageView, a name TextView, a LinearLayout and a sex ImageView. Slots Two and Three
 * also carry an extra DefTV TextView that slot One lacks. bind looks up all twenty children in
 * alphabetical name order, not slot order, and builds the binding only when every one is found.
 * inflate creates the tree, optionally attaches it to a parent, then hands the root to bind.
 */
package chat.bithouse.kachi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import chat.bithouse.kachi.R;
import chat.bithouse.kachi.biz.baseui.round.RoundRectImageView;

import unnamed.ThrowHelperAdapter;

public final class LayoutCurrentRoomHotRankBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    /**
     * Within each group the fields run One, Three, Two because they are sorted by name; code that
     * addresses slots by rank must map them explicitly instead of relying on declaration order.
     */
    public final ImageView rankAvatarBgOne;
    public final ImageView rankAvatarBgThree;
    public final ImageView rankAvatarBgTwo;
    /**
     * Cast to RoundRectImageView, so the views under these three ids must be that class or a
     * subclass; a plain ImageView there makes bind throw ClassCastException.
     */
    public final RoundRectImageView rankAvatarOneIV;
    public final RoundRectImageView rankAvatarThreeIV;
    public final RoundRectImageView rankAvatarTwoIV;
    public final ImageView rankNameBgOne;
    public final ImageView rankNameBgThree;
    public final ImageView rankNameBgTwo;
    /**
     * Slot One has a single name TextView, while slots Two and Three each have two, a TV and a
     * DefTV. Code that treats the three slots alike must allow for One having no DefTV field.
     */
    public final TextView rankNameOneTV;
    public final TextView rankNameThreeDefTV;
    public final TextView rankNameThreeTV;
    public final TextView rankNameTwoDefTV;
    public final TextView rankNameTwoTV;
    /**
     * Typed LinearLayout, so the casts in bind check these three views' class as well as their
     * presence.
     */
    public final LinearLayout rankNameViewOne;
    public final LinearLayout rankNameViewThree;
    public final LinearLayout rankNameViewTwo;
    /**
     * The sex ImageViews are looked up last; if one is missing, all seventeen earlier lookups have
     * already succeeded and the message names a rankSex id.
     */
    public final ImageView rankSexOneIV;
    public final ImageView rankSexThreeIV;
    public final ImageView rankSexTwoIV;

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static LayoutCurrentRoomHotRankBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Private, so instances come only from bind. It takes twenty-one positional arguments, many of
     * the same type, so One, Two and Three arguments swapped at the call still compile and
     * silently mix up the slots.
     */
    private LayoutCurrentRoomHotRankBinding(ConstraintLayout rootView, ImageView rankAvatarBgOne, ImageView rankAvatarBgThree, ImageView rankAvatarBgTwo, RoundRectImageView rankAvatarOneIV, RoundRectImageView rankAvatarThreeIV, RoundRectImageView rankAvatarTwoIV, ImageView rankNameBgOne, ImageView rankNameBgThree, ImageView rankNameBgTwo, TextView rankNameOneTV, TextView rankNameThreeDefTV, TextView rankNameThreeTV, TextView rankNameTwoDefTV, TextView rankNameTwoTV, LinearLayout rankNameViewOne, LinearLayout rankNameViewThree, LinearLayout rankNameViewTwo, ImageView rankSexOneIV, ImageView rankSexThreeIV, ImageView rankSexTwoIV) {
        // Each assignment stores a reference only; the binding does not change any view's state.
        this.rootView = rootView;
        this.rankAvatarBgOne = rankAvatarBgOne;
        this.rankAvatarBgThree = rankAvatarBgThree;
        this.rankAvatarBgTwo = rankAvatarBgTwo;
        this.rankAvatarOneIV = rankAvatarOneIV;
        this.rankAvatarThreeIV = rankAvatarThreeIV;
        this.rankAvatarTwoIV = rankAvatarTwoIV;
        this.rankNameBgOne = rankNameBgOne;
        this.rankNameBgThree = rankNameBgThree;
        this.rankNameBgTwo = rankNameBgTwo;
        this.rankNameOneTV = rankNameOneTV;
        this.rankNameThreeDefTV = rankNameThreeDefTV;
        this.rankNameThreeTV = rankNameThreeTV;
        this.rankNameTwoDefTV = rankNameTwoDefTV;
        this.rankNameTwoTV = rankNameTwoTV;
        this.rankNameViewOne = rankNameViewOne;
        this.rankNameViewThree = rankNameViewThree;
        this.rankNameViewTwo = rankNameViewTwo;
        this.rankSexOneIV = rankSexOneIV;
        this.rankSexThreeIV = rankSexThreeIV;
        this.rankSexTwoIV = rankSexTwoIV;
    }

    /**
     * Walks the twenty ids as a chain of nested null checks, one level per required view; only the
     * innermost branch returns a binding.
     */
    public static LayoutCurrentRoomHotRankBinding bind(View rootView) {
        // id is advanced before each lookup, so it names the view being searched. Example: with
        // the thirteen views from rankAvatarBgOne through rankNameTwoDefTV found and rankNameTwoTV
        // null, id equals R.id.rankNameTwoTV when control drops to the message.
        int id = R.id.rankAvatarBgOne;
        // findChildViewById returns null for a root that is not a ViewGroup, so such a root is
        // reported as rankAvatarBgOne.
        ImageView rankAvatarBgOne = (ImageView) ViewBindings.findChildViewById(rootView, R.id.rankAvatarBgOne);
        if (rankAvatarBgOne != null) {
            id = R.id.rankAvatarBgThree;
            ImageView rankAvatarBgThree = (ImageView) ViewBindings.findChildViewById(rootView, R.id.rankAvatarBgThree);
            if (rankAvatarBgThree != null) {
                id = R.id.rankAvatarBgTwo;
                ImageView rankAvatarBgTwo = (ImageView) ViewBindings.findChildViewById(rootView, R.id.rankAvatarBgTwo);
                if (rankAvatarBgTwo != null) {
                    id = R.id.rankAvatarOneIV;
                    // The cast runs before the null check, so a wrong class under this id throws
                    // ClassCastException and never reaches the missing-view message.
                    RoundRectImageView rankAvatarOneIV = (RoundRectImageView) ViewBindings.findChildViewById(rootView, R.id.rankAvatarOneIV);
                    if (rankAvatarOneIV != null) {
                        id = R.id.rankAvatarThreeIV;
                        RoundRectImageView rankAvatarThreeIV = (RoundRectImageView) ViewBindings.findChildViewById(rootView, R.id.rankAvatarThreeIV);
                        if (rankAvatarThreeIV != null) {
                            id = R.id.rankAvatarTwoIV;
                            RoundRectImageView rankAvatarTwoIV = (RoundRectImageView) ViewBindings.findChildViewById(rootView, R.id.rankAvatarTwoIV);
                            if (rankAvatarTwoIV != null) {
                                id = R.id.rankNameBgOne;
                                ImageView rankNameBgOne = (ImageView) ViewBindings.findChildViewById(rootView, R.id.rankNameBgOne);
                                if (rankNameBgOne != null) {
                                    id = R.id.rankNameBgThree;
                                    ImageView rankNameBgThree = (ImageView) ViewBindings.findChildViewById(rootView, R.id.rankNameBgThree);
                                    if (rankNameBgThree != null) {
                                        id = R.id.rankNameBgTwo;
                                        ImageView rankNameBgTwo = (ImageView) ViewBindings.findChildViewById(rootView, R.id.rankNameBgTwo);
                                        if (rankNameBgTwo != null) {
                                            id = R.id.rankNameOneTV;
                                            TextView rankNameOneTV = (TextView) ViewBindings.findChildViewById(rootView, R.id.rankNameOneTV);
                                            if (rankNameOneTV != null) {
                                                id = R.id.rankNameThreeDefTV;
                                                // The DefTV lookups are as mandatory as the plain
                                                // name TextViews; a layout without them fails here.
                                                TextView rankNameThreeDefTV = (TextView) ViewBindings.findChildViewById(rootView, R.id.rankNameThreeDefTV);
                                                if (rankNameThreeDefTV != null) {
                                                    id = R.id.rankNameThreeTV;
                                                    TextView rankNameThreeTV = (TextView) ViewBindings.findChildViewById(rootView, R.id.rankNameThreeTV);
                                                    if (rankNameThreeTV != null) {
                                                        id = R.id.rankNameTwoDefTV;
                                                        TextView rankNameTwoDefTV = (TextView) ViewBindings.findChildViewById(rootView, R.id.rankNameTwoDefTV);
                                                        if (rankNameTwoDefTV != null) {
                                                            id = R.id.rankNameTwoTV;
                                                            TextView rankNameTwoTV = (TextView) ViewBindings.findChildViewById(rootView, R.id.rankNameTwoTV);
                                                            if (rankNameTwoTV != null) {
                                                                id = R.id.rankNameViewOne;
                                                                // findChildViewById searches the whole subtree below
                                                                // rootView, so these containers and the views looked
                                                                // up before them are all found by the same kind of
                                                                // call.
                                                                LinearLayout rankNameViewOne = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.rankNameViewOne);
                                                                if (rankNameViewOne != null) {
                                                                    id = R.id.rankNameViewThree;
                                                                    LinearLayout rankNameViewThree = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.rankNameViewThree);
                                                                    if (rankNameViewThree != null) {
                                                                        id = R.id.rankNameViewTwo;
                                                                        LinearLayout rankNameViewTwo = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.rankNameViewTwo);
                                                                        if (rankNameViewTwo != null) {
                                                                            id = R.id.rankSexOneIV;
                                                                            ImageView rankSexOneIV = (ImageView) ViewBindings.findChildViewById(rootView, R.id.rankSexOneIV);
                                                                            if (rankSexOneIV != null) {
                                                                                id = R.id.rankSexThreeIV;
                                                                                ImageView rankSexThreeIV = (ImageView) ViewBindings.findChildViewById(rootView, R.id.rankSexThreeIV);
                                                                                if (rankSexThreeIV != null) {
                                                                                    id = R.id.rankSexTwoIV;
                                                                                    ImageView rankSexTwoIV = (ImageView) ViewBindings.findChildViewById(rootView, R.id.rankSexTwoIV);
                                                                                    if (rankSexTwoIV != null) {
                                                                                        // Argument order must match the constructor's
                                                                                        // parameter order exactly; the root is cast to
                                                                                        // ConstraintLayout only at this point.
                                                                                        return new LayoutCurrentRoomHotRankBinding((ConstraintLayout) rootView, rankAvatarBgOne, rankAvatarBgThree, rankAvatarBgTwo, rankAvatarOneIV, rankAvatarThreeIV, rankAvatarTwoIV, rankNameBgOne, rankNameBgThree, rankNameBgTwo, rankNameOneTV, rankNameThreeDefTV, rankNameThreeTV, rankNameTwoDefTV, rankNameTwoTV, rankNameViewOne, rankNameViewThree, rankNameViewTwo, rankSexOneIV, rankSexThreeIV, rankSexTwoIV);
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
                        }
                    }
                }
            }
        }
        // The message is the fixed prefix followed by the full resource name. For example, when
        // only the last view is absent, the message ends in package:id/rankSexTwoIV.
        ThrowHelperAdapter.throwNullPointer("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        // Reached only if the call above returns, and then bind yields null.
        return null;
    }

    public static LayoutCurrentRoomHotRankBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot false makes the inflater return this layout's root, which is what bind
        // expects; with true it would return parent instead.
        View root = inflater.inflate(R.layout.layout_current_room_hot_rank, parent, false);
        // A null parent with attachToParent true would fail at addView; the one-argument inflate
        // never takes this branch.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs on the new root whether or not it was attached.
        return bind(root);
    }
}
