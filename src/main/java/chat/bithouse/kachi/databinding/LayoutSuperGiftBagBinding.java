/*
 * Binds the super gift bag layout to typed fields: its ConstraintLayout root and nineteen child
 * views, namely five linear layouts, three image views, ten text views and one GradientTextView.
 * The root is exposed both through getRoot and as the public container field. The inflate
 * overloads inflate the layout, optionally attach it and pass the root to bind. bind casts the
 * root first, then resolves the children in a fixed order, with each lookup nested inside the
 * previous success. Only a complete set reaches the private constructor.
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
import chat.bithouse.kachi.biz.baseui.views.text.GradientTextView;

import unnamed.ThrowHelperAdapter;

public final class LayoutSuperGiftBagBinding implements ViewBinding {
    /**
     * Holds the very view getRoot returns, not a separate inner layout, so reads and changes
     * through either field act on one root.
     */
    public final ConstraintLayout container;
    public final LinearLayout giftBagBuyBtn;
    public final TextView giftBagBuyCurencyTV;
    public final TextView giftBagBuyPriceTV;
    /**
     * ImageView fields accept any ImageView subclass from the layout, since the casts in bind
     * target the base class.
     */
    public final ImageView giftBagCoinsLogoIV;
    public final LinearLayout giftBagContentLL;
    /**
     * The only field typed as GradientTextView. A plain TextView under this id makes the cast in
     * bind throw ClassCastException instead of producing the missing-view message.
     */
    public final GradientTextView giftBagDaysTV;
    public final TextView giftBagDescTV;
    public final TextView giftBagDialyCoinsTV;
    public final ImageView giftBagLogoIV;
    public final TextView giftBagNameTV;
    public final LinearLayout giftBagReceived;
    public final LinearLayout giftBagReceivedBtn;
    public final TextView giftBagReceivedCoinsTV;
    public final TextView giftBagReceivedDaysTV;
    public final TextView giftBagReceivedTV;
    public final LinearLayout giftBagReward;
    public final ImageView giftBagRightIV;
    public final TextView giftBagTipsTV;
    public final TextView giftBagTotalCoinsTV;

    /**
     * Private and returned by getRoot with the narrower ConstraintLayout type that the ViewBinding
     * interface allows as a covariant return.
     */
    private final ConstraintLayout rootView;

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * Inflates detached and without parent layout parameters; the caller must add getRoot to a
     * hierarchy.
     */
    public static LayoutSuperGiftBagBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * Takes twenty-one parameters, many sharing the TextView or LinearLayout type. An argument
     * placed in the wrong slot at the call in bind would still compile and wire the wrong view to
     * a field.
     */
    private LayoutSuperGiftBagBinding(ConstraintLayout rootView, ConstraintLayout container, LinearLayout giftBagBuyBtn, TextView giftBagBuyCurencyTV, TextView giftBagBuyPriceTV, ImageView giftBagCoinsLogoIV, LinearLayout giftBagContentLL, GradientTextView giftBagDaysTV, TextView giftBagDescTV, TextView giftBagDialyCoinsTV, ImageView giftBagLogoIV, TextView giftBagNameTV, LinearLayout giftBagReceived, LinearLayout giftBagReceivedBtn, TextView giftBagReceivedCoinsTV, TextView giftBagReceivedDaysTV, TextView giftBagReceivedTV, LinearLayout giftBagReward, ImageView giftBagRightIV, TextView giftBagTipsTV, TextView giftBagTotalCoinsTV) {
        this.rootView = rootView;
        this.container = container;
        this.giftBagBuyBtn = giftBagBuyBtn;
        this.giftBagBuyCurencyTV = giftBagBuyCurencyTV;
        this.giftBagBuyPriceTV = giftBagBuyPriceTV;
        this.giftBagCoinsLogoIV = giftBagCoinsLogoIV;
        this.giftBagContentLL = giftBagContentLL;
        this.giftBagDaysTV = giftBagDaysTV;
        this.giftBagDescTV = giftBagDescTV;
        this.giftBagDialyCoinsTV = giftBagDialyCoinsTV;
        this.giftBagLogoIV = giftBagLogoIV;
        this.giftBagNameTV = giftBagNameTV;
        this.giftBagReceived = giftBagReceived;
        this.giftBagReceivedBtn = giftBagReceivedBtn;
        this.giftBagReceivedCoinsTV = giftBagReceivedCoinsTV;
        this.giftBagReceivedDaysTV = giftBagReceivedDaysTV;
        this.giftBagReceivedTV = giftBagReceivedTV;
        this.giftBagReward = giftBagReward;
        this.giftBagRightIV = giftBagRightIV;
        this.giftBagTipsTV = giftBagTipsTV;
        this.giftBagTotalCoinsTV = giftBagTotalCoinsTV;
    }

    public static LayoutSuperGiftBagBinding bind(View view) {
        // Unlike the child lookups, this cast is unconditional and runs first. A root that is not
        // a ConstraintLayout throws ClassCastException before any child is searched, and the
        // missing-view message is never produced.
        ConstraintLayout container = (ConstraintLayout) view;
        // id tracks the id being looked up. The first null result leaves it pointing at that id for
        // the error message, and later ids are never checked. When several children are missing,
        // only the earliest in this alphabetical order is reported.
        int id = R.id.giftBagBuyBtn;
        // findChildViewById searches only the descendants of view, not view itself, so none of
        // these ids can be matched by the root.
        LinearLayout giftBagBuyBtn = (LinearLayout) ViewBindings.findChildViewById(view, R.id.giftBagBuyBtn);
        if (giftBagBuyBtn != null) {
            id = R.id.giftBagBuyCurencyTV;
            TextView giftBagBuyCurencyTV = (TextView) ViewBindings.findChildViewById(view, R.id.giftBagBuyCurencyTV);
            if (giftBagBuyCurencyTV != null) {
                id = R.id.giftBagBuyPriceTV;
                TextView giftBagBuyPriceTV = (TextView) ViewBindings.findChildViewById(view, R.id.giftBagBuyPriceTV);
                if (giftBagBuyPriceTV != null) {
                    id = R.id.giftBagCoinsLogoIV;
                    ImageView giftBagCoinsLogoIV = (ImageView) ViewBindings.findChildViewById(view, R.id.giftBagCoinsLogoIV);
                    if (giftBagCoinsLogoIV != null) {
                        id = R.id.giftBagContentLL;
                        LinearLayout giftBagContentLL = (LinearLayout) ViewBindings.findChildViewById(view, R.id.giftBagContentLL);
                        if (giftBagContentLL != null) {
                            id = R.id.giftBagDaysTV;
                            GradientTextView giftBagDaysTV = (GradientTextView) ViewBindings.findChildViewById(view, R.id.giftBagDaysTV);
                            if (giftBagDaysTV != null) {
                                id = R.id.giftBagDescTV;
                                TextView giftBagDescTV = (TextView) ViewBindings.findChildViewById(view, R.id.giftBagDescTV);
                                if (giftBagDescTV != null) {
                                    id = R.id.giftBagDialyCoinsTV;
                                    TextView giftBagDialyCoinsTV = (TextView) ViewBindings.findChildViewById(view, R.id.giftBagDialyCoinsTV);
                                    if (giftBagDialyCoinsTV != null) {
                                        id = R.id.giftBagLogoIV;
                                        ImageView giftBagLogoIV = (ImageView) ViewBindings.findChildViewById(view, R.id.giftBagLogoIV);
                                        if (giftBagLogoIV != null) {
                                            id = R.id.giftBagNameTV;
                                            TextView giftBagNameTV = (TextView) ViewBindings.findChildViewById(view, R.id.giftBagNameTV);
                                            if (giftBagNameTV != null) {
                                                // Trace: if giftBagReceived is the only absent
                                                // child, the ten lookups before it succeed and id
                                                // becomes R.id.giftBagReceived. The lookup returns
                                                // null, the eight ids after it are never looked up,
                                                // and the message names giftBagReceived.
                                                id = R.id.giftBagReceived;
                                                LinearLayout giftBagReceived = (LinearLayout) ViewBindings.findChildViewById(view, R.id.giftBagReceived);
                                                if (giftBagReceived != null) {
                                                    id = R.id.giftBagReceivedBtn;
                                                    LinearLayout giftBagReceivedBtn = (LinearLayout) ViewBindings.findChildViewById(view, R.id.giftBagReceivedBtn);
                                                    if (giftBagReceivedBtn != null) {
                                                        id = R.id.giftBagReceivedCoinsTV;
                                                        TextView giftBagReceivedCoinsTV = (TextView) ViewBindings.findChildViewById(view, R.id.giftBagReceivedCoinsTV);
                                                        if (giftBagReceivedCoinsTV != null) {
                                                            id = R.id.giftBagReceivedDaysTV;
                                                            TextView giftBagReceivedDaysTV = (TextView) ViewBindings.findChildViewById(view, R.id.giftBagReceivedDaysTV);
                                                            if (giftBagReceivedDaysTV != null) {
                                                                id = R.id.giftBagReceivedTV;
                                                                TextView giftBagReceivedTV = (TextView) ViewBindings.findChildViewById(view, R.id.giftBagReceivedTV);
                                                                if (giftBagReceivedTV != null) {
                                                                    id = R.id.giftBagReward;
                                                                    LinearLayout giftBagReward = (LinearLayout) ViewBindings.findChildViewById(view, R.id.giftBagReward);
                                                                    if (giftBagReward != null) {
                                                                        id = R.id.giftBagRightIV;
                                                                        ImageView giftBagRightIV = (ImageView) ViewBindings.findChildViewById(view, R.id.giftBagRightIV);
                                                                        if (giftBagRightIV != null) {
                                                                            id = R.id.giftBagTipsTV;
                                                                            TextView giftBagTipsTV = (TextView) ViewBindings.findChildViewById(view, R.id.giftBagTipsTV);
                                                                            if (giftBagTipsTV != null) {
                                                                                id = R.id.giftBagTotalCoinsTV;
                                                                                TextView giftBagTotalCoinsTV = (TextView) ViewBindings.findChildViewById(view, R.id.giftBagTotalCoinsTV);
                                                                                // The nineteenth and last child lookup. Passing its
                                                                                // check means every child was found and cast to its
                                                                                // field type.
                                                                                if (giftBagTotalCoinsTV != null) {
                                                                                    // The same container is passed as both
                                                                                    // rootView and container.
                                                                                    return new LayoutSuperGiftBagBinding(container, container, giftBagBuyBtn, giftBagBuyCurencyTV, giftBagBuyPriceTV, giftBagCoinsLogoIV, giftBagContentLL, giftBagDaysTV, giftBagDescTV, giftBagDialyCoinsTV, giftBagLogoIV, giftBagNameTV, giftBagReceived, giftBagReceivedBtn, giftBagReceivedCoinsTV, giftBagReceivedDaysTV, giftBagReceivedTV, giftBagReward, giftBagRightIV, giftBagTipsTV, giftBagTotalCoinsTV);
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
        // Runs only after a null lookup. The message uses the resource name of id rather than the
        // number, so the missing view can be found in the layout by its id name.
        ThrowHelperAdapter.throwNullPointer("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        // Reached only if the helper call above returns normally, in which case the caller
        // receives null rather than a binding.
        return null;
    }

    /**
     * The parent is used only for layout parameters during inflation. Attaching afterwards with
     * addView keeps the return value as the layout root, which bind requires. viewGroup may be
     * null only when attachToParent is false.
     */
    public static LayoutSuperGiftBagBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.layout_super_gift_bag, viewGroup, false);
        if (attachToParent) {
            // addView runs before bind, so if a lookup fails, the view is already a child of
            // viewGroup when the exception leaves this method.
            viewGroup.addView(inflate);
        }
        // When bind succeeds, the binding's getRoot is the inflated layout root whether or not it
        // was attached.
        return bind(inflate);
    }
}
