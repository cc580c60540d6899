/*
 * Binds the fragment_my_coins_content layout to typed fields: a CardView, a RecyclerView, a plain
 * background view, and the ConstraintLayout root, which is also exposed as clRoot. Both inflate
 * overloads end in bind, which finds the three children in order. The first missing id is reported
 * through ThrowHelperAdapter.throwNullPointer.
 */
package chat.bithouse.kachi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import chat.bithouse.kachi.R;

import unnamed.ThrowHelperAdapter;

public final class FragmentMyCoinsContentBinding implements ViewBinding {
    @NonNull
    public final CardView cardContent;

    /**
     * The root itself, not a child; it is the same object as rootView.
     */
    @NonNull
    public final ConstraintLayout clRoot;

    @NonNull
    public final RecyclerView mList;

    /**
     * Plain View; bind does not cast it, so any view type carrying v_bg is accepted.
     */
    @NonNull
    public final View vBg;

    @NonNull
    private final ConstraintLayout rootView;

    private FragmentMyCoinsContentBinding(@NonNull ConstraintLayout rootView,
            @NonNull CardView cardContent, @NonNull ConstraintLayout clRoot,
            @NonNull RecyclerView mList, @NonNull View vBg) {
        this.rootView = rootView;
        this.cardContent = cardContent;
        this.clRoot = clRoot;
        this.mList = mList;
        this.vBg = vBg;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentMyCoinsContentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent lets the inflater build matching layout params; addView then does the attaching, so
     * attachToParent true needs a non-null parent.
     */
    @NonNull
    public static FragmentMyCoinsContentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_my_coins_content, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentMyCoinsContentBinding bind(@NonNull View rootView) {
        int id;
        // id is set before every lookup, so the break carries the failed id out; with card_content
        // and v_bg both missing, the message names card_content.
        missingId: {
            id = R.id.card_content;
            CardView cardContent = (CardView) ViewBindings.findChildViewById(rootView, id);
            if (cardContent == null) {
                break missingId;
            }

            // Cast after card_content is found but before the other lookups, so a root that is not
            // a ConstraintLayout throws ClassCastException here rather than reaching the
            // missing-id report.
            ConstraintLayout clRoot = (ConstraintLayout) rootView;

            id = R.id.mList;
            RecyclerView mList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (mList == null) {
                break missingId;
            }

            id = R.id.v_bg;
            View vBg = ViewBindings.findChildViewById(rootView, id);
            if (vBg == null) {
                break missingId;
            }

            return new FragmentMyCoinsContentBinding((ConstraintLayout) rootView, cardContent, clRoot, mList, vBg);
        }
        // getResourceName turns the integer id into its full package:type/name form for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        ThrowHelperAdapter.throwNullPointer("Missing required view with ID: ".concat(missingId));
        return null;
    }
}
