/*
 * Binds the task-center layout to 36 typed fields. inflate builds the tree from
 * R.layout.activity_task_center and hands its root to bind. bind treats the root as clRoot, then
 * runs 35 id lookups in a fixed order inside nested null checks; five of the found views go to the
 * bind methods of nested include bindings. Reaching the innermost block builds the holder through
 * the private constructor. Any null lookup falls out of the nesting to one shared failure path,
 * which names the view being sought.
 */
package chat.bithouse.kachi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import chat.bithouse.kachi.R;
import chat.bithouse.kachi.biz.baseui.views.TopBarView;
import chat.bithouse.kachi.main.my.task.view.WrapContentViewPager2;

import unnamed.ThrowHelperAdapter;

/**
 * Instances come only from bind, since the constructor is private. Every field is final, so the
 * set of views is fixed for the life of the holder.
 */
public final class ActivityTaskCenterBinding implements ViewBinding {
    /**
     * Returned by getRoot. It is the same object as clRoot, because bind passes the one root view
     * for both parameters.
     */
    private final ConstraintLayout rootView;
    /**
     * A ConstraintLayout Barrier is a helper view with no drawn content. It still needs its id
     * present in the layout, or bind fails on the very first lookup.
     */
    public final Barrier barrierTab;
    public final ConstraintLayout clContent;
    public final ConstraintLayout clRoot;
    public final ConstraintLayout clSignContent;
    public final ConstraintLayout clTermContent;
    /**
     * The five include fields hold binding objects, not views. bind finds each include's root by
     * id and wraps it with that layout's own bind method.
     */
    public final LayoutTaskCenterTabSelect1Binding includeTabSelect1;
    public final LayoutTaskCenterTabSelect2Binding includeTabSelect2;
    public final LayoutTaskCenterTabSelect3Binding includeTabSelect3;
    public final LayoutTaskCenterTabSelectLeftBinding includeTabSelectLeft;
    public final LayoutTaskCenterTabSelectRightBinding includeTabSelectRight;
    public final AppCompatImageView ivTaskCenterTopBig;
    /**
     * Typed as plain View, as are sevenDayBgView, sevenDayTodayView, sevenDayUnSign, signListAllV,
     * signListEndSpace and vTopPlaceholder. Callers get only View methods on these unless they
     * cast.
     */
    public final View ivTaskCenterTopSmall;
    public final AppCompatImageView ivTermTaskTop;
    public final NestedScrollView mScrollView;
    /**
     * Seven fields share the sevenDay prefix and bind requires every one of them. Removing any of
     * those views from the layout makes bind fail for the whole screen.
     */
    public final View sevenDayBgView;
    public final AppCompatTextView sevenDayDataTips;
    public final AppCompatImageView sevenDayLogoIV;
    public final ConstraintLayout sevenDaySignView;
    public final AppCompatTextView sevenDayTextTV;
    public final View sevenDayTodayView;
    public final View sevenDayUnSign;
    public final AppCompatImageView signInIV;
    /**
     * signList and termTaskList are RecyclerViews with no adapter set in this class. Whoever uses
     * the binding must attach adapters and layout managers.
     */
    public final RecyclerView signList;
    public final View signListAllV;
    public final View signListEndSpace;
    /**
     * signTV and signTipsTV are cast to plain TextView, while the other text fields use
     * AppCompatTextView. The cast in bind must match each declared type.
     */
    public final TextView signTV;
    public final TextView signTipsTV;
    public final ConstraintLayout signView;
    public final ConstraintLayout taskMainView;
    public final AppCompatImageView termTaskIV;
    public final RecyclerView termTaskList;
    public final AppCompatTextView termTaskTV;
    public final ConstraintLayout termTaskView;
    /**
     * TopBarView and WrapContentViewPager2 are app classes. bind only casts to them, so their ids
     * must resolve to those classes or subclasses.
     */
    public final TopBarView topBar;
    public final View vTopPlaceholder;
    public final WrapContentViewPager2 vpContent;

    /**
     * Satisfies ViewBinding, so generic callers can reach the root without knowing this class.
     */
    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * Inflates with no parent and no attach, so the root receives no layout params from a parent.
     */
    public static ActivityTaskCenterBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Argument order must match the single new call in bind exactly. Many neighbouring parameters
     * share a type, so a swap would still compile. When reached through bind, every argument is
     * non-null.
     */
    private ActivityTaskCenterBinding(ConstraintLayout rootView, Barrier barrierTab, ConstraintLayout clContent, ConstraintLayout clRoot, ConstraintLayout clSignContent, ConstraintLayout clTermContent, LayoutTaskCenterTabSelect1Binding includeTabSelect1, LayoutTaskCenterTabSelect2Binding includeTabSelect2, LayoutTaskCenterTabSelect3Binding includeTabSelect3, LayoutTaskCenterTabSelectLeftBinding includeTabSelectLeft, LayoutTaskCenterTabSelectRightBinding includeTabSelectRight, AppCompatImageView ivTaskCenterTopBig, View ivTaskCenterTopSmall, AppCompatImageView ivTermTaskTop, NestedScrollView mScrollView, View sevenDayBgView, AppCompatTextView sevenDayDataTips, AppCompatImageView sevenDayLogoIV, ConstraintLayout sevenDaySignView, AppCompatTextView sevenDayTextTV, View sevenDayTodayView, View sevenDayUnSign, AppCompatImageView signInIV, RecyclerView signList, View signListAllV, View signListEndSpace, TextView signTV, TextView signTipsTV, ConstraintLayout signView, ConstraintLayout taskMainView, AppCompatImageView termTaskIV, RecyclerView termTaskList, AppCompatTextView termTaskTV, ConstraintLayout termTaskView, TopBarView topBar, View vTopPlaceholder, WrapContentViewPager2 vpContent) {
        this.rootView = rootView;
        this.barrierTab = barrierTab;
        this.clContent = clContent;
        this.clRoot = clRoot;
        this.clSignContent = clSignContent;
        this.clTermContent = clTermContent;
        this.includeTabSelect1 = includeTabSelect1;
        this.includeTabSelect2 = includeTabSelect2;
        this.includeTabSelect3 = includeTabSelect3;
        this.includeTabSelectLeft = includeTabSelectLeft;
        this.includeTabSelectRight = includeTabSelectRight;
        this.ivTaskCenterTopBig = ivTaskCenterTopBig;
        this.ivTaskCenterTopSmall = ivTaskCenterTopSmall;
        this.ivTermTaskTop = ivTermTaskTop;
        this.mScrollView = mScrollView;
        this.sevenDayBgView = sevenDayBgView;
        this.sevenDayDataTips = sevenDayDataTips;
        this.sevenDayLogoIV = sevenDayLogoIV;
        this.sevenDaySignView = sevenDaySignView;
        this.sevenDayTextTV = sevenDayTextTV;
        this.sevenDayTodayView = sevenDayTodayView;
        this.sevenDayUnSign = sevenDayUnSign;
        this.signInIV = signInIV;
        this.signList = signList;
        this.signListAllV = signListAllV;
        this.signListEndSpace = signListEndSpace;
        this.signTV = signTV;
        this.signTipsTV = signTipsTV;
        this.signView = signView;
        this.taskMainView = taskMainView;
        this.termTaskIV = termTaskIV;
        this.termTaskList = termTaskList;
        this.termTaskTV = termTaskTV;
        this.termTaskView = termTaskView;
        this.topBar = topBar;
        this.vTopPlaceholder = vTopPlaceholder;
        // The constructor only stores references; no listeners or adapters are set. The views
        // arrive in the state inflation left them.
        this.vpContent = vpContent;
    }

    public static ActivityTaskCenterBinding bind(View rootView) {
        // These are declared ahead because they are assigned inside the if conditions below, where
        // a local declaration cannot appear.
        View signListEndSpace;
        View vTopPlaceholder;
        // id always holds the id of the lookup now running, so the shared failure message names
        // exactly the view that came back null, however deep in the nesting. For example, after
        // clContent succeeds, id becomes cl_sign_content before that lookup, so a missing
        // cl_sign_content is what gets reported.
        int id = R.id.barrier_tab;
        // Each cast assumes the layout gives this id that class. A view of a different class
        // throws ClassCastException here instead of reaching the missing-view path.
        Barrier barrierTab = (Barrier) ViewBindings.findChildViewById(rootView, R.id.barrier_tab);
        if (barrierTab != null) {
            id = R.id.cl_content;
            // As with every lookup, a null clContent skips all later lookups and all nested bind
            // calls.
            ConstraintLayout clContent = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.cl_content);
            if (clContent != null) {
                // clRoot needs no lookup or null check because it is the root itself. The root is
                // cast again in the constructor call, so both fields point at one object.
                ConstraintLayout clRoot = (ConstraintLayout) rootView;
                id = R.id.cl_sign_content;
                ConstraintLayout clSignContent = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.cl_sign_content);
                if (clSignContent != null) {
                    id = R.id.cl_term_content;
                    ConstraintLayout clTermContent = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.cl_term_content);
                    if (clTermContent != null) {
                        id = R.id.include_tab_select_1;
                        // Include roots are fetched as plain View. Only after the null check is
                        // the view handed to the matching nested binding class.
                        View tabSelect1View = ViewBindings.findChildViewById(rootView, R.id.include_tab_select_1);
                        if (tabSelect1View != null) {
                            // This nested bind runs before the remaining lookups. If a later view
                            // is missing, the nested binding already built is simply discarded.
                            LayoutTaskCenterTabSelect1Binding includeTabSelect1 = LayoutTaskCenterTabSelect1Binding.bind(tabSelect1View);
                            id = R.id.include_tab_select_2;
                            View tabSelect2View = ViewBindings.findChildViewById(rootView, R.id.include_tab_select_2);
                            if (tabSelect2View != null) {
                                LayoutTaskCenterTabSelect2Binding includeTabSelect2 = LayoutTaskCenterTabSelect2Binding.bind(tabSelect2View);
                                id = R.id.include_tab_select_3;
                                // The includes are bound in the order 1, 2, 3, left, right, each
                                // with its own id and binding class.
                                View tabSelect3View = ViewBindings.findChildViewById(rootView, R.id.include_tab_select_3);
                                if (tabSelect3View != null) {
                                    LayoutTaskCenterTabSelect3Binding includeTabSelect3 = LayoutTaskCenterTabSelect3Binding.bind(tabSelect3View);
                                    id = R.id.include_tab_select_left;
                                    View tabSelectLeftView = ViewBindings.findChildViewById(rootView, R.id.include_tab_select_left);
                                    if (tabSelectLeftView != null) {
                                        LayoutTaskCenterTabSelectLeftBinding includeTabSelectLeft = LayoutTaskCenterTabSelectLeftBinding.bind(tabSelectLeftView);
                                        id = R.id.include_tab_select_right;
                                        View tabSelectRightView = ViewBindings.findChildViewById(rootView, R.id.include_tab_select_right);
                                        if (tabSelectRightView != null) {
                                            LayoutTaskCenterTabSelectRightBinding includeTabSelectRight = LayoutTaskCenterTabSelectRightBinding.bind(tabSelectRightView);
                                            id = R.id.iv_task_center_top_big;
                                            AppCompatImageView ivTaskCenterTopBig = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.iv_task_center_top_big);
                                            if (ivTaskCenterTopBig != null) {
                                                id = R.id.iv_task_center_top_small;
                                                // There is no cast here because the field is a plain
                                                // View, so the result of findChildViewById is used
                                                // as is.
                                                View ivTaskCenterTopSmall = ViewBindings.findChildViewById(rootView, R.id.iv_task_center_top_small);
                                                if (ivTaskCenterTopSmall != null) {
                                                    id = R.id.iv_term_task_top;
                                                    AppCompatImageView ivTermTaskTop = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.iv_term_task_top);
                                                    if (ivTermTaskTop != null) {
                                                        id = R.id.mScrollView;
                                                        NestedScrollView mScrollView = (NestedScrollView) ViewBindings.findChildViewById(rootView, R.id.mScrollView);
                                                        if (mScrollView != null) {
                                                            // Lookups run in the same order as the fields, which
                                                            // is alphabetical by field name. The order only
                                                            // decides which id is reported when more than one
                                                            // view is missing.
                                                            id = R.id.sevenDayBgView;
                                                            View sevenDayBgView = ViewBindings.findChildViewById(rootView, R.id.sevenDayBgView);
                                                            if (sevenDayBgView != null) {
                                                                id = R.id.sevenDayDataTips;
                                                                AppCompatTextView sevenDayDataTips = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.sevenDayDataTips);
                                                                if (sevenDayDataTips != null) {
                                                                    id = R.id.sevenDayLogoIV;
                                                                    AppCompatImageView sevenDayLogoIV = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.sevenDayLogoIV);
                                                                    if (sevenDayLogoIV != null) {
                                                                        id = R.id.sevenDaySignView;
                                                                        // findChildViewById searches below the root, not
                                                                        // just its direct children. A container nested
                                                                        // inside another is still found directly from the
                                                                        // root.
                                                                        ConstraintLayout sevenDaySignView = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.sevenDaySignView);
                                                                        if (sevenDaySignView != null) {
                                                                            id = R.id.sevenDayTextTV;
                                                                            AppCompatTextView sevenDayTextTV = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.sevenDayTextTV);
                                                                            if (sevenDayTextTV != null) {
                                                                                id = R.id.sevenDayTodayView;
                                                                                View sevenDayTodayView = ViewBindings.findChildViewById(rootView, R.id.sevenDayTodayView);
                                                                                if (sevenDayTodayView != null) {
                                                                                    id = R.id.sevenDayUnSign;
                                                                                    View sevenDayUnSign = ViewBindings.findChildViewById(rootView, R.id.sevenDayUnSign);
                                                                                    if (sevenDayUnSign != null) {
                                                                                        id = R.id.signInIV;
                                                                                        AppCompatImageView signInIV = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.signInIV);
                                                                                        if (signInIV != null) {
                                                                                            id = R.id.signList;
                                                                                            RecyclerView signList = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.signList);
                                                                                            if (signList != null) {
                                                                                                id = R.id.signListAllV;
                                                                                                View signListAllV = ViewBindings.findChildViewById(rootView, R.id.signListAllV);
                                                                                                // Two lookups share one condition. id is set to
                                                                                                // signListEndSpace inside the call, and the &&
                                                                                                // short-circuit skips that when signListAllV is
                                                                                                // null. So a missing signListAllV reports
                                                                                                // signListAllV, and a missing end space reports
                                                                                                // signListEndSpace.
                                                                                                if (signListAllV != null && (signListEndSpace = ViewBindings.findChildViewById(rootView, (id = R.id.signListEndSpace))) != null) {
                                                                                                    id = R.id.signTV;
                                                                                                    TextView signTV = (TextView) ViewBindings.findChildViewById(rootView, R.id.signTV);
                                                                                                    if (signTV != null) {
                                                                                                        id = R.id.signTipsTV;
                                                                                                        TextView signTipsTV = (TextView) ViewBindings.findChildViewById(rootView, R.id.signTipsTV);
                                                                                                        if (signTipsTV != null) {
                                                                                                            id = R.id.signView;
                                                                                                            ConstraintLayout signView = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.signView);
                                                                                                            if (signView != null) {
                                                                                                                id = R.id.taskMainView;
                                                                                                                // taskMainView, like the other containers, is found
                                                                                                                // from the root rather than from its parent
                                                                                                                // container. The lookup does not depend on where it
                                                                                                                // sits in the tree.
                                                                                                                ConstraintLayout taskMainView = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.taskMainView);
                                                                                                                if (taskMainView != null) {
                                                                                                                    id = R.id.termTaskIV;
                                                                                                                    AppCompatImageView termTaskIV = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.termTaskIV);
                                                                                                                    if (termTaskIV != null) {
                                                                                                                        id = R.id.termTaskList;
                                                                                                                        RecyclerView termTaskList = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.termTaskList);
                                                                                                                        if (termTaskList != null) {
                                                                                                                            id = R.id.termTaskTV;
                                                                                                                            AppCompatTextView termTaskTV = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.termTaskTV);
                                                                                                                            if (termTaskTV != null) {
                                                                                                                                id = R.id.termTaskView;
                                                                                                                                // termTaskView closes the term-task group. topBar,
                                                                                                                                // vTopPlaceholder and vpContent follow and end the
                                                                                                                                // chain.
                                                                                                                                ConstraintLayout termTaskView = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.termTaskView);
                                                                                                                                if (termTaskView != null) {
                                                                                                                                    id = R.id.top_bar;
                                                                                                                                    TopBarView topBar = (TopBarView) ViewBindings.findChildViewById(rootView, R.id.top_bar);
                                                                                                                                    // The combined pattern repeats here. vTopPlaceholder
                                                                                                                                    // and its id are reached only once topBar is
                                                                                                                                    // non-null, so the message still names whichever of
                                                                                                                                    // the two was missing first.
                                                                                                                                    if (topBar != null && (vTopPlaceholder = ViewBindings.findChildViewById(rootView, (id = R.id.v_top_placeholder))) != null) {
                                                                                                                                        id = R.id.vp_content;
                                                                                                                                        WrapContentViewPager2 vpContent = (WrapContentViewPager2) ViewBindings.findChildViewById(rootView, R.id.vp_content);
                                                                                                                                        if (vpContent != null) {
                                                                                                                                            // Reached only when all 35 lookups returned
                                                                                                                                            // non-null. The root is cast once more for the
                                                                                                                                            // rootView parameter, matching clRoot.
                                                                                                                                            return new ActivityTaskCenterBinding((ConstraintLayout) rootView, barrierTab, clContent, clRoot, clSignContent, clTermContent, includeTabSelect1, includeTabSelect2, includeTabSelect3, includeTabSelectLeft, includeTabSelectRight, ivTaskCenterTopBig, ivTaskCenterTopSmall, ivTermTaskTop, mScrollView, sevenDayBgView, sevenDayDataTips, sevenDayLogoIV, sevenDaySignView, sevenDayTextTV, sevenDayTodayView, sevenDayUnSign, signInIV, signList, signListAllV, signListEndSpace, signTV, signTipsTV, signView, taskMainView, termTaskIV, termTaskList, termTaskTV, termTaskView, topBar, vTopPlaceholder, vpContent);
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
        // Every failed check falls through the nesting to here, so only the first missing view in
        // lookup order is reported. For example, if both signTV and termTaskTV are missing, only
        // signTV is named, because its check fails before termTaskTV is looked up. getResourceName
        // turns the numeric id into its package:type/name form for the message.
        ThrowHelperAdapter.throwNullPointer("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        // The null return is reached only if the helper call returns normally. bind never returns
        // null on the success path.
        return null;
    }

    /**
     * When a parent is given, it only supplies layout params during inflation, since attach is
     * false.
     */
    public static ActivityTaskCenterBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_task_center, parent, false);
        // Attaching by hand means attachToParent true with a null parent throws
        // NullPointerException at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any attach, so a missing view is reported with the root already added to
        // the parent.
        return bind(root);
    }
}
