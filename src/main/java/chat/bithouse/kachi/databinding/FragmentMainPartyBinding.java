/*
 * Binds the fragment_main_party layout to typed fields. The layout is a ConstraintLayout root with
 * a Barrier, a FrameLayout content area, several image views, a category tab strip, a top
 * placeholder view and a ViewPager2 for categories. The inflate overloads inflate the layout and
 * pass its root to bind, which finds each required child in a fixed order. The first absent id is
 * reported through ThrowHelperAdapter.throwNullPointer. The root is exposed twice, through getRoot
 * and through the public partyContainer field, and both refer to the same object.
 */
package chat.bithouse.kachi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import chat.bithouse.kachi.R;
import chat.bithouse.kachi.biz.baseui.widget.tabstrip.MainPagerSlidingTabStrip;

import unnamed.ThrowHelperAdapter;

/**
 * Only bind creates instances, so every field comes either from a lookup that succeeded or from
 * the root itself.
 */
public final class FragmentMainPartyBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    
    /**
     * ConstraintLayout Barrier, a virtual helper positioned from the views it references in the
     * layout; it is bound like any other child.
     */
    @NonNull
    public final Barrier barrier;
    
    @NonNull
    public final FrameLayout flContent;
    
    @NonNull
    public final AppCompatImageView imgCreateRoom;
    
    @NonNull
    public final AppCompatImageView imgPublishDynamic;
    
    @NonNull
    public final AppCompatImageView imgSearch;
    
    @NonNull
    public final AppCompatImageView ivBigImage;
    
    @NonNull
    public final AppCompatImageView ivCreateRoom;
    
    @NonNull
    public final AppCompatImageView ivSmallImage;
    
    @NonNull
    public final MainPagerSlidingTabStrip pagerTabstripCategory;
    
    /**
     * Same object as rootView: bind casts the root rather than searching for a child, so there is
     * no separate container view to find.
     */
    @NonNull
    public final ConstraintLayout partyContainer;
    
    /**
     * Plain View, not cast, so the v_top_placeholder id may sit on any view type.
     */
    @NonNull
    public final View vTopPlaceholder;
    
    @NonNull
    public final ViewPager2 vpCategory;
    
    private FragmentMainPartyBinding(@NonNull ConstraintLayout rootView, @NonNull Barrier barrier,
            @NonNull FrameLayout flContent, @NonNull AppCompatImageView imgCreateRoom,
            @NonNull AppCompatImageView imgPublishDynamic, @NonNull AppCompatImageView imgSearch,
            @NonNull AppCompatImageView ivBigImage, @NonNull AppCompatImageView ivCreateRoom,
            @NonNull AppCompatImageView ivSmallImage,
            @NonNull MainPagerSlidingTabStrip pagerTabstripCategory,
            @NonNull ConstraintLayout partyContainer, @NonNull View vTopPlaceholder,
            @NonNull ViewPager2 vpCategory) {
        this.rootView = rootView;
        this.barrier = barrier;
        this.flContent = flContent;
        this.imgCreateRoom = imgCreateRoom;
        this.imgPublishDynamic = imgPublishDynamic;
        this.imgSearch = imgSearch;
        this.ivBigImage = ivBigImage;
        this.ivCreateRoom = ivCreateRoom;
        this.ivSmallImage = ivSmallImage;
        this.pagerTabstripCategory = pagerTabstripCategory;
        this.partyContainer = partyContainer;
        this.vTopPlaceholder = vTopPlaceholder;
        this.vpCategory = vpCategory;
    }
    
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
    
    @NonNull
    public static FragmentMainPartyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }
    
    /**
     * With attachToParent true the parent must be non-null, since addView is called on it; the
     * inflater receives parent only to build matching layout params.
     */
    @NonNull
    public static FragmentMainPartyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_main_party, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
    
    @NonNull
    public static FragmentMainPartyBinding bind(@NonNull View rootView) {
        int id;
        // Each step stores its id before the lookup, so a break leaves the failed id for the
        // message. Lookup order decides which id is named: barrier is checked first and
        // vp_category last.
        missingId: {
            id = R.id.barrier;
            // findChildViewById looks only through the root's descendants, so the root's own id
            // never matches here.
            Barrier barrier = (Barrier) ViewBindings.findChildViewById(rootView, id);
            if (barrier == null) {
                break missingId;
            }
            
            id = R.id.fl_content;
            FrameLayout flContent = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (flContent == null) {
                break missingId;
            }
            
            id = R.id.img_create_room;
            AppCompatImageView imgCreateRoom = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (imgCreateRoom == null) {
                break missingId;
            }
            
            id = R.id.img_publish_dynamic;
            AppCompatImageView imgPublishDynamic = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (imgPublishDynamic == null) {
                break missingId;
            }
            
            id = R.id.img_search;
            AppCompatImageView imgSearch = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (imgSearch == null) {
                break missingId;
            }
            
            id = R.id.iv_big_image;
            AppCompatImageView ivBigImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivBigImage == null) {
                break missingId;
            }
            
            id = R.id.iv_create_room;
            AppCompatImageView ivCreateRoom = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivCreateRoom == null) {
                break missingId;
            }
            
            id = R.id.iv_small_image;
            AppCompatImageView ivSmallImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivSmallImage == null) {
                break missingId;
            }
            
            id = R.id.pager_tabstrip_category;
            MainPagerSlidingTabStrip pagerTabstripCategory = (MainPagerSlidingTabStrip) ViewBindings.findChildViewById(rootView, id);
            if (pagerTabstripCategory == null) {
                break missingId;
            }
            
            // Cast rather than looked up, so id is not changed; this cast throws
            // ClassCastException if the root is not a ConstraintLayout, and it happens before the
            // last two lookups run.
            ConstraintLayout partyContainer = (ConstraintLayout) rootView;
            
            id = R.id.v_top_placeholder;
            View vTopPlaceholder = ViewBindings.findChildViewById(rootView, id);
            if (vTopPlaceholder == null) {
                break missingId;
            }
            
            id = R.id.vp_category;
            ViewPager2 vpCategory = (ViewPager2) ViewBindings.findChildViewById(rootView, id);
            if (vpCategory == null) {
                break missingId;
            }
            
            // Reached only when all eleven lookups found views; the root is cast again, and the
            // result is the same object as partyContainer.
            return new FragmentMainPartyBinding((ConstraintLayout) rootView, barrier, flContent,
                    imgCreateRoom, imgPublishDynamic, imgSearch, ivBigImage, ivCreateRoom,
                    ivSmallImage, pagerTabstripCategory, partyContainer, vTopPlaceholder,
                    vpCategory);
        }
        // Turns the failed integer id into a full resource name, for example one ending in
        // id/img_search, so the message says which view the layout lacks.
        String missingId = rootView.getResources().getResourceName(id);
        ThrowHelperAdapter.throwNullPointer("Missing required view with ID: ".concat(missingId));
        return null;
    }
}
