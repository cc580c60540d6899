/*
 * Binds the item_werewolf_mode_card layout's children to typed final fields, so callers reach them
 * without their own lookups. The inflate overloads build the view tree from that layout and pass
 * its root to bind. bind looks up each of the eleven child ids in a fixed order and casts each to
 * its declared type. It builds the binding through the private constructor only when every view
 * was found. When a lookup fails, the chain stops and the message names that id.
 */
package chat.bithouse.kachi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import chat.bithouse.kachi.R;

import unnamed.ThrowHelperAdapter;

public final class ItemWerewolfModeCardBinding implements ViewBinding {
    /**
     * Root of the inflated tree, exposed only through getRoot(); every child reference is a public
     * final field set once in the constructor.
     */
    private final ConstraintLayout rootView;
    public final View bgLock;
    /**
     * Cast to androidx Group, so the view under group_lock must be a Group or a subclass, or bind
     * throws ClassCastException.
     */
    public final Group groupLock;
    public final ImageView ivLock;
    public final ImageView ivRight;
    public final TextView tvCreateRoom;
    public final TextView tvLock;
    public final TextView tvQuickJoin;
    public final TextView tvTip;
    public final TextView tvTitle;
    public final View vBg;
    public final CardView vBgCreate;

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * Passes a null parent, so the root stays detached and, as LayoutInflater does with a null
     * root, the layout_ attributes on the root element are not turned into LayoutParams.
     */
    public static ItemWerewolfModeCardBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    private ItemWerewolfModeCardBinding(ConstraintLayout rootView, View bgLock, Group groupLock, ImageView ivLock, ImageView ivRight, TextView tvCreateRoom, TextView tvLock, TextView tvQuickJoin, TextView tvTip, TextView tvTitle, View vBg, CardView vBgCreate) {
        this.rootView = rootView;
        this.bgLock = bgLock;
        this.groupLock = groupLock;
        this.ivLock = ivLock;
        this.ivRight = ivRight;
        this.tvCreateRoom = tvCreateRoom;
        this.tvLock = tvLock;
        this.tvQuickJoin = tvQuickJoin;
        this.tvTip = tvTip;
        this.tvTitle = tvTitle;
        this.vBg = vBg;
        this.vBgCreate = vBgCreate;
    }

    /**
     * Each lookup is nested in a null check, so the first missing view ends the search. The cast
     * on each line runs before its check, so a view of the wrong class throws ClassCastException
     * instead of reaching the message.
     */
    public static ItemWerewolfModeCardBinding bind(View rootView) {
        // id is set before each lookup, so it names the view being searched when a null sends
        // control to the message. Example: with bg_lock, group_lock and iv_lock found but iv_right
        // absent, id is R.id.iv_right.
        int id = R.id.bg_lock;
        // findChildViewById searches below rootView, not rootView itself, and returns null for a
        // root that is not a ViewGroup; such a root is reported as bg_lock.
        View bgLock = ViewBindings.findChildViewById(rootView, R.id.bg_lock);
        if (bgLock != null) {
            id = R.id.group_lock;
            Group groupLock = (Group) ViewBindings.findChildViewById(rootView, R.id.group_lock);
            if (groupLock != null) {
                id = R.id.iv_lock;
                ImageView ivLock = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iv_lock);
                if (ivLock != null) {
                    id = R.id.iv_right;
                    ImageView ivRight = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iv_right);
                    if (ivRight != null) {
                        id = R.id.tv_create_room;
                        TextView tvCreateRoom = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_create_room);
                        if (tvCreateRoom != null) {
                            id = R.id.tv_lock;
                            TextView tvLock = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_lock);
                            if (tvLock != null) {
                                id = R.id.tv_quick_join;
                                TextView tvQuickJoin = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_quick_join);
                                if (tvQuickJoin != null) {
                                    id = R.id.tv_tip;
                                    TextView tvTip = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_tip);
                                    if (tvTip != null) {
                                        id = R.id.tv_title;
                                        TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_title);
                                        if (tvTitle != null) {
                                            id = R.id.v_bg;
                                            View vBg = ViewBindings.findChildViewById(rootView, R.id.v_bg);
                                            if (vBg != null) {
                                                id = R.id.v_bg_create;
                                                CardView vBgCreate = (CardView) ViewBindings.findChildViewById(rootView, R.id.v_bg_create);
                                                if (vBgCreate != null) {
                                                    // Only reached when all eleven lookups succeed; the
                                                    // root is cast to ConstraintLayout here, so a layout
                                                    // with another root type fails at this point.
                                                    return new ItemWerewolfModeCardBinding((ConstraintLayout) rootView, bgLock, groupLock, ivLock, ivRight, tvCreateRoom, tvLock, tvQuickJoin, tvTip, tvTitle, vBg, vBgCreate);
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
        // getResourceName turns the int id into a full name of the form package:id/entry, so the
        // message names the view rather than a number.
        ThrowHelperAdapter.throwNullPointer("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        // Reached only if the call above returns, and then bind yields null instead of a binding.
        return null;
    }

    public static ItemWerewolfModeCardBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot false makes the inflater return the layout's own root, with LayoutParams
        // built from parent; attaching is left to addView below.
        View root = inflater.inflate(R.layout.item_werewolf_mode_card, parent, false);
        // parent must be non-null when attachToParent is true, since addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after the optional attach, so a failed lookup leaves the new root already
        // added to parent.
        return bind(root);
    }
}
