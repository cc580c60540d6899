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

/**
 * Binding for layout_super_gift_bag: twenty required child views. The root view is exposed twice,
 * as container and through getRoot().
 */
public final class LayoutSuperGiftBagBinding implements ViewBinding {
    public final ConstraintLayout container;
    public final LinearLayout giftBagBuyBtn;
    public final TextView giftBagBuyCurencyTV;
    public final TextView giftBagBuyPriceTV;
    public final ImageView giftBagCoinsLogoIV;
    public final LinearLayout giftBagContentLL;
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
     * Holds the same object as container, since bind passes the single cast root view for both.
     */
    private final ConstraintLayout rootView;

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static LayoutSuperGiftBagBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * The parameters follow the field order, and the child ids run alphabetically from
     * giftBagBuyBtn to giftBagTotalCoinsTV. Ten TextView, five LinearLayout and three ImageView
     * parameters mean a swap among same-typed neighbours compiles silently. Any new view must be
     * inserted at the same position in the fields, this constructor, the assignments below and the
     * call in bind.
     */
    private LayoutSuperGiftBagBinding(ConstraintLayout constraintLayout, ConstraintLayout constraintLayout2, LinearLayout linearLayout, TextView textView, TextView textView2, ImageView imageView, LinearLayout linearLayout2, GradientTextView gradientTextView, TextView textView3, TextView textView4, ImageView imageView2, TextView textView5, LinearLayout linearLayout3, LinearLayout linearLayout4, TextView textView6, TextView textView7, TextView textView8, LinearLayout linearLayout5, ImageView imageView3, TextView textView9, TextView textView10) {
        this.rootView = constraintLayout;
        this.container = constraintLayout2;
        this.giftBagBuyBtn = linearLayout;
        this.giftBagBuyCurencyTV = textView;
        this.giftBagBuyPriceTV = textView2;
        this.giftBagCoinsLogoIV = imageView;
        this.giftBagContentLL = linearLayout2;
        this.giftBagDaysTV = gradientTextView;
        this.giftBagDescTV = textView3;
        this.giftBagDialyCoinsTV = textView4;
        this.giftBagLogoIV = imageView2;
        this.giftBagNameTV = textView5;
        this.giftBagReceived = linearLayout3;
        this.giftBagReceivedBtn = linearLayout4;
        this.giftBagReceivedCoinsTV = textView6;
        this.giftBagReceivedDaysTV = textView7;
        this.giftBagReceivedTV = textView8;
        this.giftBagReward = linearLayout5;
        this.giftBagRightIV = imageView3;
        this.giftBagTipsTV = textView9;
        this.giftBagTotalCoinsTV = textView10;
    }

    public static LayoutSuperGiftBagBinding bind(View view) {
        // Unlike the other lookups, the root is cast before any child is checked. A root that is
        // not a ConstraintLayout therefore throws ClassCastException at once, and no missing-id
        // message is produced.
        ConstraintLayout constraintLayout = (ConstraintLayout) view;
        // id tracks the id being looked up. The first null result leaves it pointing at that id for
        // the error message, and later ids are never checked. When several children are missing,
        // only the earliest in this alphabetical order is reported.
        int id = R.id.giftBagBuyBtn;
        LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.giftBagBuyBtn);
        if (linearLayout != null) {
            id = R.id.giftBagBuyCurencyTV;
            TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.giftBagBuyCurencyTV);
            if (textView != null) {
                id = R.id.giftBagBuyPriceTV;
                TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.giftBagBuyPriceTV);
                if (textView2 != null) {
                    id = R.id.giftBagCoinsLogoIV;
                    ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.giftBagCoinsLogoIV);
                    if (imageView != null) {
                        id = R.id.giftBagContentLL;
                        LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(view, R.id.giftBagContentLL);
                        if (linearLayout2 != null) {
                            id = R.id.giftBagDaysTV;
                            // giftBagDaysTV is the only GradientTextView here. A plain TextView
                            // under this id would pass the null check but fail on the cast.
                            GradientTextView gradientTextView = (GradientTextView) ViewBindings.findChildViewById(view, R.id.giftBagDaysTV);
                            if (gradientTextView != null) {
                                id = R.id.giftBagDescTV;
                                TextView textView3 = (TextView) ViewBindings.findChildViewById(view, R.id.giftBagDescTV);
                                if (textView3 != null) {
                                    id = R.id.giftBagDialyCoinsTV;
                                    TextView textView4 = (TextView) ViewBindings.findChildViewById(view, R.id.giftBagDialyCoinsTV);
                                    if (textView4 != null) {
                                        id = R.id.giftBagLogoIV;
                                        ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(view, R.id.giftBagLogoIV);
                                        if (imageView2 != null) {
                                            id = R.id.giftBagNameTV;
                                            TextView textView5 = (TextView) ViewBindings.findChildViewById(view, R.id.giftBagNameTV);
                                            if (textView5 != null) {
                                                id = R.id.giftBagReceived;
                                                LinearLayout linearLayout3 = (LinearLayout) ViewBindings.findChildViewById(view, R.id.giftBagReceived);
                                                if (linearLayout3 != null) {
                                                    id = R.id.giftBagReceivedBtn;
                                                    LinearLayout linearLayout4 = (LinearLayout) ViewBindings.findChildViewById(view, R.id.giftBagReceivedBtn);
                                                    if (linearLayout4 != null) {
                                                        id = R.id.giftBagReceivedCoinsTV;
                                                        TextView textView6 = (TextView) ViewBindings.findChildViewById(view, R.id.giftBagReceivedCoinsTV);
                                                        if (textView6 != null) {
                                                            id = R.id.giftBagReceivedDaysTV;
                                                            TextView textView7 = (TextView) ViewBindings.findChildViewById(view, R.id.giftBagReceivedDaysTV);
                                                            if (textView7 != null) {
                                                                id = R.id.giftBagReceivedTV;
                                                                TextView textView8 = (TextView) ViewBindings.findChildViewById(view, R.id.giftBagReceivedTV);
                                                                if (textView8 != null) {
                                                                    id = R.id.giftBagReward;
                                                                    LinearLayout linearLayout5 = (LinearLayout) ViewBindings.findChildViewById(view, R.id.giftBagReward);
                                                                    if (linearLayout5 != null) {
                                                                        id = R.id.giftBagRightIV;
                                                                        ImageView imageView3 = (ImageView) ViewBindings.findChildViewById(view, R.id.giftBagRightIV);
                                                                        if (imageView3 != null) {
                                                                            id = R.id.giftBagTipsTV;
                                                                            TextView textView9 = (TextView) ViewBindings.findChildViewById(view, R.id.giftBagTipsTV);
                                                                            if (textView9 != null) {
                                                                                id = R.id.giftBagTotalCoinsTV;
                                                                                TextView textView10 = (TextView) ViewBindings.findChildViewById(view, R.id.giftBagTotalCoinsTV);
                                                                                if (textView10 != null) {
                                                                                    // The same constraintLayout is passed as both
                                                                                    // rootView and container.
                                                                                    return new LayoutSuperGiftBagBinding(constraintLayout, constraintLayout, linearLayout, textView, textView2, imageView, linearLayout2, gradientTextView, textView3, textView4, imageView2, textView5, linearLayout3, linearLayout4, textView6, textView7, textView8, linearLayout5, imageView3, textView9, textView10);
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
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
