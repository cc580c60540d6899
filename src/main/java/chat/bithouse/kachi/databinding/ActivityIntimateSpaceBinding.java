/*
 * Binds the 35 child views of the activity_intimate_space layout, plus its root, to public final
 * fields. inflate creates the layout and passes its root to bind. bind looks up each child id
 * beneath the root in a fixed order, casts it to the field's declared type, and returns through
 * throwMissingId at the first id it cannot find. Once every child is found, bind casts the root to
 * ConstraintLayout and passes all the views to the private constructor in one call, so an instance
 * exists only with every field set.
 */
package chat.bithouse.kachi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import chat.bithouse.kachi.R;
import chat.bithouse.kachi.biz.baseui.round.RoundRectImageView;
import chat.bithouse.kachi.biz.baseui.views.TopBarView;
import chat.bithouse.kachi.biz.baseui.views.text.GradientRoundTextView;
import chat.bithouse.kachi.biz.baseui.views.text.GradientTextView;
import chat.bithouse.kachi.biz.baseui.widget.tabstrip.MainPagerSlidingTabStrip;

import com.airbnb.lottie.LottieAnimationView;

import unnamed.ThrowHelperAdapter;

/**
 * Instances come only from bind, directly or through inflate. bind itself creates no views; it
 * only finds them in the hierarchy it is given and keeps references to them.
 */
public final class ActivityIntimateSpaceBinding implements ViewBinding {
    /**
     * Private and exposed only through getRoot; it is the view bind received, not a child found by
     * id.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView bottomDecoIV;

    /**
     * One of three ConstraintLayout children, with intimacyRelaLayout and topLayout. Each is found
     * by id beneath the root and is a separate object from rootView.
     */
    @NonNull
    public final ConstraintLayout bottomLayout;

    @NonNull
    public final ImageView confessionIconIV;

    @NonNull
    public final TextView confessionTV;

    /**
     * GradientTextView also types titleRelaDaysTV; both casts require that app class or a subclass
     * under their ids.
     */
    @NonNull
    public final GradientTextView daysTV;

    @NonNull
    public final TextView intimacyDaysTV;

    @NonNull
    public final TextView intimacyDescTV;

    /**
     * Declared as LottieAnimationView despite the IV suffix, so the view under intimacyRelaIV must
     * be a LottieAnimationView or a subclass; a plain ImageView there fails bind's cast.
     */
    @NonNull
    public final LottieAnimationView intimacyRelaIV;

    @NonNull
    public final ConstraintLayout intimacyRelaLayout;

    @NonNull
    public final TextView intimacyTV;

    @NonNull
    public final ImageView intimacyTitleIV;

    @NonNull
    public final ImageView intimacyTreeBgIV;

    /**
     * Typed as the app's GradientRoundTextView, a different import from the GradientTextView used
     * by daysTV and titleRelaDaysTV, so the view under this id must match this class.
     */
    @NonNull
    public final GradientRoundTextView intimacyValueTV;

    /**
     * MainPagerSlidingTabStrip comes from the app's tabstrip package, and bind's cast requires
     * that class or a subclass under the mTabLayout id.
     */
    @NonNull
    public final MainPagerSlidingTabStrip mTabLayout;

    /**
     * Held as plain View, like mTabLine, so bind does no cast and any view type with this id
     * passes.
     */
    @NonNull
    public final View mTabLayoutBg;

    @NonNull
    public final TextView mTabLeft;

    @NonNull
    public final ImageView mTabLeftBg;

    @NonNull
    public final View mTabLine;

    @NonNull
    public final TextView mTabRight;

    @NonNull
    public final ImageView mTabRightBg;

    /**
     * The androidx.viewpager ViewPager class; a ViewPager2 under this id would not pass the cast,
     * since ViewPager2 does not extend ViewPager.
     */
    @NonNull
    public final ViewPager mViewPager;

    /**
     * RoundRectImageView also types selfAvatarIV, so both avatar ids must hold that app class or a
     * subclass.
     */
    @NonNull
    public final RoundRectImageView otherAvatarIV;

    @NonNull
    public final TextView otherNameTV;

    @NonNull
    public final ImageView otherSex;

    /**
     * relaDaysLL, selfNameLL and titleLL are the three LinearLayout fields; bind casts each to
     * android.widget.LinearLayout.
     */
    @NonNull
    public final LinearLayout relaDaysLL;

    @NonNull
    public final TextView relationTV;

    @NonNull
    public final RoundRectImageView selfAvatarIV;

    @NonNull
    public final LinearLayout selfNameLL;

    @NonNull
    public final TextView selfNameTV;

    @NonNull
    public final ImageView selfSex;

    @NonNull
    public final LinearLayout titleLL;

    @NonNull
    public final GradientTextView titleRelaDaysTV;

    @NonNull
    public final TextView titleTV;

    @NonNull
    public final TopBarView topBar;

    @NonNull
    public final ConstraintLayout topLayout;

    /**
     * Only bind calls this, passing arguments in the same order as the fields. Ten parameters are
     * TextView and eight are ImageView, so swapping two of the same type would still compile but
     * store the wrong views in those fields.
     */
    private ActivityIntimateSpaceBinding(
        @NonNull ConstraintLayout rootView,
        @NonNull ImageView bottomDecoIV,
        @NonNull ConstraintLayout bottomLayout,
        @NonNull ImageView confessionIconIV,
        @NonNull TextView confessionTV,
        @NonNull GradientTextView daysTV,
        @NonNull TextView intimacyDaysTV,
        @NonNull TextView intimacyDescTV,
        @NonNull LottieAnimationView intimacyRelaIV,
        @NonNull ConstraintLayout intimacyRelaLayout,
        @NonNull TextView intimacyTV,
        @NonNull ImageView intimacyTitleIV,
        @NonNull ImageView intimacyTreeBgIV,
        @NonNull GradientRoundTextView intimacyValueTV,
        @NonNull MainPagerSlidingTabStrip mTabLayout,
        @NonNull View mTabLayoutBg,
        @NonNull TextView mTabLeft,
        @NonNull ImageView mTabLeftBg,
        @NonNull View mTabLine,
        @NonNull TextView mTabRight,
        @NonNull ImageView mTabRightBg,
        @NonNull ViewPager mViewPager,
        @NonNull RoundRectImageView otherAvatarIV,
        @NonNull TextView otherNameTV,
        @NonNull ImageView otherSex,
        @NonNull LinearLayout relaDaysLL,
        @NonNull TextView relationTV,
        @NonNull RoundRectImageView selfAvatarIV,
        @NonNull LinearLayout selfNameLL,
        @NonNull TextView selfNameTV,
        @NonNull ImageView selfSex,
        @NonNull LinearLayout titleLL,
        @NonNull GradientTextView titleRelaDaysTV,
        @NonNull TextView titleTV,
        @NonNull TopBarView topBar,
        @NonNull ConstraintLayout topLayout
    ) {
        // Plain assignments with no checks; the @NonNull guarantees rest on bind having already
        // rejected each missing id before this runs.
        this.rootView = rootView;
        this.bottomDecoIV = bottomDecoIV;
        this.bottomLayout = bottomLayout;
        this.confessionIconIV = confessionIconIV;
        this.confessionTV = confessionTV;
        this.daysTV = daysTV;
        this.intimacyDaysTV = intimacyDaysTV;
        this.intimacyDescTV = intimacyDescTV;
        this.intimacyRelaIV = intimacyRelaIV;
        this.intimacyRelaLayout = intimacyRelaLayout;
        this.intimacyTV = intimacyTV;
        this.intimacyTitleIV = intimacyTitleIV;
        this.intimacyTreeBgIV = intimacyTreeBgIV;
        this.intimacyValueTV = intimacyValueTV;
        this.mTabLayout = mTabLayout;
        this.mTabLayoutBg = mTabLayoutBg;
        this.mTabLeft = mTabLeft;
        this.mTabLeftBg = mTabLeftBg;
        this.mTabLine = mTabLine;
        this.mTabRight = mTabRight;
        this.mTabRightBg = mTabRightBg;
        this.mViewPager = mViewPager;
        this.otherAvatarIV = otherAvatarIV;
        this.otherNameTV = otherNameTV;
        this.otherSex = otherSex;
        this.relaDaysLL = relaDaysLL;
        this.relationTV = relationTV;
        this.selfAvatarIV = selfAvatarIV;
        this.selfNameLL = selfNameLL;
        this.selfNameTV = selfNameTV;
        this.selfSex = selfSex;
        this.titleLL = titleLL;
        this.titleRelaDaysTV = titleRelaDaysTV;
        this.titleTV = titleTV;
        this.topBar = topBar;
        this.topLayout = topLayout;
    }

    /**
     * Narrows ViewBinding's View return type to ConstraintLayout, the root that bind received and
     * cast.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Delegates with a null parent and no attaching. With no parent, the inflater has no container
     * to turn the root's layout attributes into layout params, and the caller must attach the root
     * itself.
     */
    @NonNull
    public static ActivityIntimateSpaceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityIntimateSpaceBinding inflate(
        @NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent,
        boolean attachToParent
    ) {
        // attachToRoot stays false even when attaching, so the root returns here and bind receives
        // the layout root rather than the parent. A given parent still shapes the root's layout
        // params, and attachToParent true requires a non-null parent for the addView below.
        final View root = inflater.inflate(R.layout.activity_intimate_space, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityIntimateSpaceBinding bind(@NonNull View rootView) {
        // viewId is reused by every step, so the id of the failing step is the one handed to
        // throwMissingId.
        int viewId;

        // Lookups run in this order, and the first missing id ends bind. With both mViewPager and
        // selfSex absent, the message names mViewPager.
        viewId = R.id.bottomDecoIV;
        // findChildViewById searches the root's children and their descendants, not the root
        // itself, so an id placed only on the root would count as missing.
        final ImageView bottomDecoIV = (ImageView) ViewBindings.findChildViewById(rootView, viewId);
        if (bottomDecoIV == null) {
            return throwMissingId(rootView, viewId);
        }

        // Each cast throws ClassCastException if the view under the id has another type. A missing
        // id, by contrast, gives null and goes to throwMissingId.
        viewId = R.id.bottomLayout;
        final ConstraintLayout bottomLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, viewId);
        if (bottomLayout == null) {
            return throwMissingId(rootView, viewId);
        }

        viewId = R.id.confessionIconIV;
        final ImageView confessionIconIV = (ImageView) ViewBindings.findChildViewById(rootView, viewId);
        if (confessionIconIV == null) {
            return throwMissingId(rootView, viewId);
        }

        viewId = R.id.confessionTV;
        final TextView confessionTV = (TextView) ViewBindings.findChildViewById(rootView, viewId);
        if (confessionTV == null) {
            return throwMissingId(rootView, viewId);
        }

        viewId = R.id.daysTV;
        final GradientTextView daysTV = (GradientTextView) ViewBindings.findChildViewById(rootView, viewId);
        if (daysTV == null) {
            return throwMissingId(rootView, viewId);
        }

        viewId = R.id.intimacyDaysTV;
        final TextView intimacyDaysTV = (TextView) ViewBindings.findChildViewById(rootView, viewId);
        if (intimacyDaysTV == null) {
            return throwMissingId(rootView, viewId);
        }

        viewId = R.id.intimacyDescTV;
        final TextView intimacyDescTV = (TextView) ViewBindings.findChildViewById(rootView, viewId);
        if (intimacyDescTV == null) {
            return throwMissingId(rootView, viewId);
        }

        viewId = R.id.intimacyRelaIV;
        final LottieAnimationView intimacyRelaIV = (LottieAnimationView) ViewBindings.findChildViewById(rootView, viewId);
        if (intimacyRelaIV == null) {
            return throwMissingId(rootView, viewId);
        }

        viewId = R.id.intimacyRelaLayout;
        final ConstraintLayout intimacyRelaLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, viewId);
        if (intimacyRelaLayout == null) {
            return throwMissingId(rootView, viewId);
        }

        viewId = R.id.intimacyTV;
        final TextView intimacyTV = (TextView) ViewBindings.findChildViewById(rootView, viewId);
        if (intimacyTV == null) {
            return throwMissingId(rootView, viewId);
        }

        viewId = R.id.intimacyTitleIV;
        final ImageView intimacyTitleIV = (ImageView) ViewBindings.findChildViewById(rootView, viewId);
        if (intimacyTitleIV == null) {
            return throwMissingId(rootView, viewId);
        }

        viewId = R.id.intimacyTreeBgIV;
        final ImageView intimacyTreeBgIV = (ImageView) ViewBindings.findChildViewById(rootView, viewId);
        if (intimacyTreeBgIV == null) {
            return throwMissingId(rootView, viewId);
        }

        viewId = R.id.intimacyValueTV;
        final GradientRoundTextView intimacyValueTV = (GradientRoundTextView) ViewBindings.findChildViewById(rootView, viewId);
        if (intimacyValueTV == null) {
            return throwMissingId(rootView, viewId);
        }

        viewId = R.id.mTabLayout;
        final MainPagerSlidingTabStrip mTabLayout = (MainPagerSlidingTabStrip) ViewBindings.findChildViewById(rootView, viewId);
        if (mTabLayout == null) {
            return throwMissingId(rootView, viewId);
        }

        viewId = R.id.mTabLayoutBg;
        final View mTabLayoutBg = ViewBindings.findChildViewById(rootView, viewId);
        if (mTabLayoutBg == null) {
            return throwMissingId(rootView, viewId);
        }

        viewId = R.id.mTabLeft;
        final TextView mTabLeft = (TextView) ViewBindings.findChildViewById(rootView, viewId);
        if (mTabLeft == null) {
            return throwMissingId(rootView, viewId);
        }

        viewId = R.id.mTabLeftBg;
        final ImageView mTabLeftBg = (ImageView) ViewBindings.findChildViewById(rootView, viewId);
        if (mTabLeftBg == null) {
            return throwMissingId(rootView, viewId);
        }

        viewId = R.id.mTabLine;
        final View mTabLine = ViewBindings.findChildViewById(rootView, viewId);
        if (mTabLine == null) {
            return throwMissingId(rootView, viewId);
        }

        viewId = R.id.mTabRight;
        final TextView mTabRight = (TextView) ViewBindings.findChildViewById(rootView, viewId);
        if (mTabRight == null) {
            return throwMissingId(rootView, viewId);
        }

        viewId = R.id.mTabRightBg;
        final ImageView mTabRightBg = (ImageView) ViewBindings.findChildViewById(rootView, viewId);
        if (mTabRightBg == null) {
            return throwMissingId(rootView, viewId);
        }

        viewId = R.id.mViewPager;
        final ViewPager mViewPager = (ViewPager) ViewBindings.findChildViewById(rootView, viewId);
        if (mViewPager == null) {
            return throwMissingId(rootView, viewId);
        }

        viewId = R.id.otherAvatarIV;
        final RoundRectImageView otherAvatarIV = (RoundRectImageView) ViewBindings.findChildViewById(rootView, viewId);
        if (otherAvatarIV == null) {
            return throwMissingId(rootView, viewId);
        }

        viewId = R.id.otherNameTV;
        final TextView otherNameTV = (TextView) ViewBindings.findChildViewById(rootView, viewId);
        if (otherNameTV == null) {
            return throwMissingId(rootView, viewId);
        }

        viewId = R.id.otherSex;
        final ImageView otherSex = (ImageView) ViewBindings.findChildViewById(rootView, viewId);
        if (otherSex == null) {
            return throwMissingId(rootView, viewId);
        }

        viewId = R.id.relaDaysLL;
        final LinearLayout relaDaysLL = (LinearLayout) ViewBindings.findChildViewById(rootView, viewId);
        if (relaDaysLL == null) {
            return throwMissingId(rootView, viewId);
        }

        viewId = R.id.relationTV;
        final TextView relationTV = (TextView) ViewBindings.findChildViewById(rootView, viewId);
        if (relationTV == null) {
            return throwMissingId(rootView, viewId);
        }

        viewId = R.id.selfAvatarIV;
        final RoundRectImageView selfAvatarIV = (RoundRectImageView) ViewBindings.findChildViewById(rootView, viewId);
        if (selfAvatarIV == null) {
            return throwMissingId(rootView, viewId);
        }

        viewId = R.id.selfNameLL;
        final LinearLayout selfNameLL = (LinearLayout) ViewBindings.findChildViewById(rootView, viewId);
        if (selfNameLL == null) {
            return throwMissingId(rootView, viewId);
        }

        viewId = R.id.selfNameTV;
        final TextView selfNameTV = (TextView) ViewBindings.findChildViewById(rootView, viewId);
        if (selfNameTV == null) {
            return throwMissingId(rootView, viewId);
        }

        viewId = R.id.selfSex;
        final ImageView selfSex = (ImageView) ViewBindings.findChildViewById(rootView, viewId);
        if (selfSex == null) {
            return throwMissingId(rootView, viewId);
        }

        viewId = R.id.titleLL;
        final LinearLayout titleLL = (LinearLayout) ViewBindings.findChildViewById(rootView, viewId);
        if (titleLL == null) {
            return throwMissingId(rootView, viewId);
        }

        viewId = R.id.titleRelaDaysTV;
        final GradientTextView titleRelaDaysTV = (GradientTextView) ViewBindings.findChildViewById(rootView, viewId);
        if (titleRelaDaysTV == null) {
            return throwMissingId(rootView, viewId);
        }

        viewId = R.id.titleTV;
        final TextView titleTV = (TextView) ViewBindings.findChildViewById(rootView, viewId);
        if (titleTV == null) {
            return throwMissingId(rootView, viewId);
        }

        // Uses the same app-wide top_bar constant as other layouts, unlike the camel-case ids
        // around it.
        viewId = R.id.top_bar;
        final TopBarView topBar = (TopBarView) ViewBindings.findChildViewById(rootView, viewId);
        if (topBar == null) {
            return throwMissingId(rootView, viewId);
        }

        viewId = R.id.topLayout;
        final ConstraintLayout topLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, viewId);
        if (topLayout == null) {
            return throwMissingId(rootView, viewId);
        }

        // The root is cast only now, after all 35 lookups succeed. A root that is not a
        // ConstraintLayout therefore surfaces as a ClassCastException rather than as a missing-id
        // message.
        return new ActivityIntimateSpaceBinding(
            (ConstraintLayout) rootView,
            bottomDecoIV,
            bottomLayout,
            confessionIconIV,
            confessionTV,
            daysTV,
            intimacyDaysTV,
            intimacyDescTV,
            intimacyRelaIV,
            intimacyRelaLayout,
            intimacyTV,
            intimacyTitleIV,
            intimacyTreeBgIV,
            intimacyValueTV,
            mTabLayout,
            mTabLayoutBg,
            mTabLeft,
            mTabLeftBg,
            mTabLine,
            mTabRight,
            mTabRightBg,
            mViewPager,
            otherAvatarIV,
            otherNameTV,
            otherSex,
            relaDaysLL,
            relationTV,
            selfAvatarIV,
            selfNameLL,
            selfNameTV,
            selfSex,
            titleLL,
            titleRelaDaysTV,
            titleTV,
            topBar,
            topLayout
        );
    }

    /**
     * Turns the missing id into its resource name, for example chat.bithouse.kachi:id/mViewPager,
     * and passes it inside the message to ThrowHelperAdapter.throwNullPointer. bind returns
     * whatever this returns, and null comes back only if that call returns normally.
     */
    private static ActivityIntimateSpaceBinding throwMissingId(@NonNull View rootView, int missingId) {
        final String resourceName = rootView.getResources().getResourceName(missingId);
        ThrowHelperAdapter.throwNullPointer("Missing required view with ID: ".concat(resourceName));
        return null;
    }
}
