/*
 * Binds the super gift coins screen layout to typed fields, so a fragment can reach its twenty
 * child views without doing its own lookups. Callers get an instance from either inflate overload,
 * which inflates R.layout.fragment_my_coins_super_gift and hands the root to bind, or they call
 * bind directly on a view inflated elsewhere. bind looks up each child by ID in a fixed order and
 * builds the object only when every one is found; otherwise it reports the first ID that was
 * missing. All fields are final, so the references are fixed at construction even though the views
 * they point to can still change.
 */
package chat.bithouse.kachi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import chat.bithouse.kachi.R;
import chat.bithouse.kachi.biz.baseui.views.text.GradientTextView;

import unnamed.ThrowHelperAdapter;

/**
 * Implements ViewBinding so generic code can call getRoot without knowing this layout's type;
 * instances come only from bind because the constructor is private.
 */
public final class FragmentMyCoinsSuperGiftBinding implements ViewBinding {
    /**
     * Top view of the inflated layout, kept private and exposed through getRoot; bind casts the
     * passed view to ConstraintLayout, so the layout's root must be one.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Looked up first in bind, so if this view is absent its ID is reported before any other child
     * is checked.
     */
    @NonNull
    public final ConstraintLayout clBottomAction;

    @NonNull
    public final AppCompatImageView giftBagCoinsLogoIV;

    /**
     * Typed as the app's GradientTextView rather than a platform text view, so the element with
     * this ID must be of that class or the cast in bind throws ClassCastException.
     */
    @NonNull
    public final GradientTextView giftBagDaysTV;

    @NonNull
    public final AppCompatImageView giftBagLogoIV;

    @NonNull
    public final AppCompatTextView giftBagNameTV;

    @NonNull
    public final AppCompatImageView giftBagRightIV;

    @NonNull
    public final AppCompatTextView giftBagTipsTV;

    @NonNull
    public final AppCompatTextView giftBagTotalCoinsTV;

    /**
     * A ConstraintLayout Group is found by ID like any child but draws nothing itself; setting its
     * visibility changes the visibility of the views it references in the layout.
     */
    @NonNull
    public final Group groupReceived;

    @NonNull
    public final AppCompatImageView ivBottomBt;

    @NonNull
    public final AppCompatImageView ivBottomBtReceived;

    /**
     * The binding only locates this list; its adapter and layout manager must still be set by the
     * caller before it shows anything.
     */
    @NonNull
    public final RecyclerView rvSuperGiftContent;

    @NonNull
    public final AppCompatTextView tvBottomReceived;

    /**
     * The four tvBtText fields are separate views with separate IDs, bound in numeric order from
     * tv_bt_text_1 to tv_bt_text_4.
     */
    @NonNull
    public final AppCompatTextView tvBtText1;

    @NonNull
    public final AppCompatTextView tvBtText2;

    @NonNull
    public final AppCompatTextView tvBtText3;

    @NonNull
    public final AppCompatTextView tvBtText4;

    @NonNull
    public final AppCompatTextView tvReceivedCount;

    @NonNull
    public final AppCompatTextView tvSuperGiftMsg;

    @NonNull
    public final AppCompatTextView tvSuperGiftTitle;

    /**
     * Inflates with no parent, so the root gets no layout params from a container and is not
     * attached anywhere; the caller must add getRoot to a hierarchy itself.
     */
    public static FragmentMyCoinsSuperGiftBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentMyCoinsSuperGiftBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent
    ) {
        // Passing parent while always inflating with attachToRoot false lets the inflater build
        // layout params from the parent without attaching; with attachToRoot true the inflater
        // would return the parent, not the layout root that bind needs.
        View root = inflater.inflate(R.layout.fragment_my_coins_super_gift, parent, false);
        // A true attachToParent requires a non-null parent, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Each lookup stores its resource ID in id before searching, so when a check fails id still
     * holds the ID that was not found and the message after the nested blocks can name it.
     * Example: if the first four children exist but giftBagNameTV does not, the fifth check fails
     * and the message names giftBagNameTV's resource.
     */
    public static FragmentMyCoinsSuperGiftBinding bind(@NonNull View rootView) {
        // Lookups run in the same order as the fields; a null from ViewBindings.findChildViewById
        // ends the chain at that view, and no later IDs are searched.
        int id = R.id.cl_bottom_action;
        ConstraintLayout clBottomAction = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
        if (clBottomAction != null) {
            id = R.id.giftBagCoinsLogoIV;
            AppCompatImageView giftBagCoinsLogoIV = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (giftBagCoinsLogoIV != null) {
                id = R.id.giftBagDaysTV;
                GradientTextView giftBagDaysTV = (GradientTextView) ViewBindings.findChildViewById(rootView, id);
                if (giftBagDaysTV != null) {
                    id = R.id.giftBagLogoIV;
                    AppCompatImageView giftBagLogoIV = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
                    if (giftBagLogoIV != null) {
                        id = R.id.giftBagNameTV;
                        AppCompatTextView giftBagNameTV = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                        if (giftBagNameTV != null) {
                            id = R.id.giftBagRightIV;
                            AppCompatImageView giftBagRightIV = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
                            if (giftBagRightIV != null) {
                                id = R.id.giftBagTipsTV;
                                AppCompatTextView giftBagTipsTV = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                                if (giftBagTipsTV != null) {
                                    id = R.id.giftBagTotalCoinsTV;
                                    AppCompatTextView giftBagTotalCoinsTV = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                                    if (giftBagTotalCoinsTV != null) {
                                        id = R.id.group_received;
                                        Group groupReceived = (Group) ViewBindings.findChildViewById(rootView, id);
                                        if (groupReceived != null) {
                                            id = R.id.iv_bottom_bt;
                                            AppCompatImageView ivBottomBt = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
                                            if (ivBottomBt != null) {
                                                id = R.id.iv_bottom_bt_received;
                                                AppCompatImageView ivBottomBtReceived = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
                                                if (ivBottomBtReceived != null) {
                                                    id = R.id.rv_super_gift_content;
                                                    RecyclerView rvSuperGiftContent = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
                                                    if (rvSuperGiftContent != null) {
                                                        id = R.id.tv_bottom_received;
                                                        AppCompatTextView tvBottomReceived = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                                                        if (tvBottomReceived != null) {
                                                            id = R.id.tv_bt_text_1;
                                                            AppCompatTextView tvBtText1 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                                                            if (tvBtText1 != null) {
                                                                id = R.id.tv_bt_text_2;
                                                                AppCompatTextView tvBtText2 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                                                                if (tvBtText2 != null) {
                                                                    id = R.id.tv_bt_text_3;
                                                                    AppCompatTextView tvBtText3 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                                                                    if (tvBtText3 != null) {
                                                                        id = R.id.tv_bt_text_4;
                                                                        AppCompatTextView tvBtText4 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                                                                        if (tvBtText4 != null) {
                                                                            id = R.id.tv_received_count;
                                                                            AppCompatTextView tvReceivedCount = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                                                                            if (tvReceivedCount != null) {
                                                                                id = R.id.tv_super_gift_msg;
                                                                                AppCompatTextView tvSuperGiftMsg = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                                                                                if (tvSuperGiftMsg != null) {
                                                                                    id = R.id.tv_super_gift_title;
                                                                                    AppCompatTextView tvSuperGiftTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                                                                                    if (tvSuperGiftTitle != null) {
                                                                                        // Reached only after all twenty lookups have
                                                                                        // succeeded; the root is cast to ConstraintLayout
                                                                                        // here, the only place its type is checked.
                                                                                        return new FragmentMyCoinsSuperGiftBinding(
                                                                                                (ConstraintLayout) rootView, clBottomAction,
                                                                                                giftBagCoinsLogoIV, giftBagDaysTV, giftBagLogoIV,
                                                                                                giftBagNameTV, giftBagRightIV, giftBagTipsTV,
                                                                                                giftBagTotalCoinsTV, groupReceived, ivBottomBt,
                                                                                                ivBottomBtReceived, rvSuperGiftContent,
                                                                                                tvBottomReceived, tvBtText1, tvBtText2, tvBtText3,
                                                                                                tvBtText4, tvReceivedCount, tvSuperGiftMsg,
                                                                                                tvSuperGiftTitle
                                                                                        );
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
        // getResourceName turns the integer ID into its package:type/entry form, so the message
        // shows a readable resource name instead of a number.
        ThrowHelperAdapter.throwNullPointer("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        return null;
    }

    /**
     * Private so that bind is the only way in and every instance has passed the null checks; it
     * stores each argument in the field of the same name.
     */
    private FragmentMyCoinsSuperGiftBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout clBottomAction,
            @NonNull AppCompatImageView giftBagCoinsLogoIV,
            @NonNull GradientTextView giftBagDaysTV,
            @NonNull AppCompatImageView giftBagLogoIV,
            @NonNull AppCompatTextView giftBagNameTV,
            @NonNull AppCompatImageView giftBagRightIV,
            @NonNull AppCompatTextView giftBagTipsTV,
            @NonNull AppCompatTextView giftBagTotalCoinsTV,
            @NonNull Group groupReceived,
            @NonNull AppCompatImageView ivBottomBt,
            @NonNull AppCompatImageView ivBottomBtReceived,
            @NonNull RecyclerView rvSuperGiftContent,
            @NonNull AppCompatTextView tvBottomReceived,
            @NonNull AppCompatTextView tvBtText1,
            @NonNull AppCompatTextView tvBtText2,
            @NonNull AppCompatTextView tvBtText3,
            @NonNull AppCompatTextView tvBtText4,
            @NonNull AppCompatTextView tvReceivedCount,
            @NonNull AppCompatTextView tvSuperGiftMsg,
            @NonNull AppCompatTextView tvSuperGiftTitle
    ) {
        this.rootView = rootView;
        this.clBottomAction = clBottomAction;
        this.giftBagCoinsLogoIV = giftBagCoinsLogoIV;
        this.giftBagDaysTV = giftBagDaysTV;
        this.giftBagLogoIV = giftBagLogoIV;
        this.giftBagNameTV = giftBagNameTV;
        this.giftBagRightIV = giftBagRightIV;
        this.giftBagTipsTV = giftBagTipsTV;
        this.giftBagTotalCoinsTV = giftBagTotalCoinsTV;
        this.groupReceived = groupReceived;
        this.ivBottomBt = ivBottomBt;
        this.ivBottomBtReceived = ivBottomBtReceived;
        this.rvSuperGiftContent = rvSuperGiftContent;
        this.tvBottomReceived = tvBottomReceived;
        this.tvBtText1 = tvBtText1;
        this.tvBtText2 = tvBtText2;
        this.tvBtText3 = tvBtText3;
        this.tvBtText4 = tvBtText4;
        this.tvReceivedCount = tvReceivedCount;
        this.tvSuperGiftMsg = tvSuperGiftMsg;
        this.tvSuperGiftTitle = tvSuperGiftTitle;
    }

    /**
     * Returns the ConstraintLayout root that a host attaches or returns as its content; the
     * covariant return type spares callers a cast.
     */
    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

}
