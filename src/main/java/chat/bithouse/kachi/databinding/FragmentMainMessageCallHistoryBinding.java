/*
 * Binds the views of the fragment_main_message_call_history layout to typed final fields, so
 * callers can reach them without their own findViewById calls. A caller either inflates the layout
 * through one of the inflate overloads, which both end in bind, or passes an already inflated root
 * to bind directly. bind looks up each of the nine required child views in a fixed order and
 * builds the instance only when all are found. The first id it cannot find is turned into a
 * readable resource name and reported through ThrowHelperAdapter.throwNullPointer. The instance
 * holds only these references and never reassigns them.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import chat.bithouse.kachi.R;
import chat.bithouse.kachi.biz.baseui.widget.tabstrip.MainPagerSlidingTabStrip;

import unnamed.ThrowHelperAdapter;

/**
 * Only bind creates instances, since the constructor is private, so every field comes from a
 * lookup that succeeded.
 */
public final class FragmentMainMessageCallHistoryBinding implements ViewBinding {
    /**
     * The layout root passed to bind; exposed through getRoot and, unlike the other fields, kept
     * private.
     */
    @NonNull
    private final ConstraintLayout rootView;
    
    /**
     * ConstraintLayout Group, which applies its own visibility to the views it references in the
     * layout, so one call can show or hide them together.
     */
    @NonNull
    public final Group groupPermission;
    
    @NonNull
    public final AppCompatImageView ivClose;
    
    @NonNull
    public final AppCompatImageView ivPermissionBg;
    
    @NonNull
    public final AppCompatImageView ivPermissionIcon;
    
    @NonNull
    public final MainPagerSlidingTabStrip mTabLayout;
    
    @NonNull
    public final Space spaceTop40;
    
    @NonNull
    public final AppCompatTextView tvOpenPermission;
    
    @NonNull
    public final AppCompatTextView tvPermissionTip;
    
    @NonNull
    public final ViewPager2 vpFragments;
    
    /**
     * Stores the references exactly as bind found them and does no checking of its own.
     */
    private FragmentMainMessageCallHistoryBinding(@NonNull ConstraintLayout rootView,
            @NonNull Group groupPermission, @NonNull AppCompatImageView ivClose,
            @NonNull AppCompatImageView ivPermissionBg,
            @NonNull AppCompatImageView ivPermissionIcon,
            @NonNull MainPagerSlidingTabStrip mTabLayout, @NonNull Space spaceTop40,
            @NonNull AppCompatTextView tvOpenPermission,
            @NonNull AppCompatTextView tvPermissionTip, @NonNull ViewPager2 vpFragments) {
        this.rootView = rootView;
        this.groupPermission = groupPermission;
        this.ivClose = ivClose;
        this.ivPermissionBg = ivPermissionBg;
        this.ivPermissionIcon = ivPermissionIcon;
        this.mTabLayout = mTabLayout;
        this.spaceTop40 = spaceTop40;
        this.tvOpenPermission = tvOpenPermission;
        this.tvPermissionTip = tvPermissionTip;
        this.vpFragments = vpFragments;
    }
    
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
    
    /**
     * Inflates with no parent and no attachment, so the root gets no layout params from a parent
     * until something adds it to one.
     */
    @NonNull
    public static FragmentMainMessageCallHistoryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }
    
    @NonNull
    public static FragmentMainMessageCallHistoryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed so the inflater can build layout params for it, but attaching is
        // left to the next step; with attachToParent true the parent must be non-null, because
        // addView is called on it.
        View root = inflater.inflate(R.layout.fragment_main_message_call_history, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
    
    /**
     * Works on any root whose descendants carry the nine ids; the root itself must be a
     * ConstraintLayout, or the cast at construction throws ClassCastException.
     */
    @NonNull
    public static FragmentMainMessageCallHistoryBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup first stores its id in id, so breaking out of this labelled block carries
        // the failed id to the reporting code below. Lookups run in field order, so if iv_close
        // and vp_fragments are both absent, the message names iv_close.
        missingId: {
            id = R.id.group_permission;
            // ViewBindings.findChildViewById searches the root's children and their subtrees, not
            // the root itself, and returns null when nothing matches.
            Group groupPermission = (Group) ViewBindings.findChildViewById(rootView, id);
            if (groupPermission == null) {
                break missingId;
            }
            
            id = R.id.iv_close;
            AppCompatImageView ivClose = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) {
                break missingId;
            }
            
            id = R.id.iv_permission_bg;
            AppCompatImageView ivPermissionBg = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivPermissionBg == null) {
                break missingId;
            }
            
            id = R.id.iv_permission_icon;
            AppCompatImageView ivPermissionIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivPermissionIcon == null) {
                break missingId;
            }
            
            id = R.id.mTabLayout;
            MainPagerSlidingTabStrip mTabLayout = (MainPagerSlidingTabStrip) ViewBindings.findChildViewById(rootView, id);
            if (mTabLayout == null) {
                break missingId;
            }
            
            id = R.id.space_top_40;
            Space spaceTop40 = (Space) ViewBindings.findChildViewById(rootView, id);
            if (spaceTop40 == null) {
                break missingId;
            }
            
            id = R.id.tv_open_permission;
            AppCompatTextView tvOpenPermission = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvOpenPermission == null) {
                break missingId;
            }
            
            id = R.id.tv_permission_tip;
            AppCompatTextView tvPermissionTip = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvPermissionTip == null) {
                break missingId;
            }
            
            id = R.id.vp_fragments;
            ViewPager2 vpFragments = (ViewPager2) ViewBindings.findChildViewById(rootView, id);
            if (vpFragments == null) {
                break missingId;
            }
            
            // Reached only after all nine lookups returned non-null views.
            return new FragmentMainMessageCallHistoryBinding((ConstraintLayout) rootView,
                    groupPermission, ivClose, ivPermissionBg, ivPermissionIcon, mTabLayout,
                    spaceTop40, tvOpenPermission, tvPermissionTip, vpFragments);
        }
        // getResourceName gives the full package:type/name form of the id, so the report reads
        // like Missing required view with ID: <package>:id/iv_close rather than a bare integer.
        String missingId = rootView.getResources().getResourceName(id);
        ThrowHelperAdapter.throwNullPointer("Missing required view with ID: ".concat(missingId));
        return null;
    }
}
