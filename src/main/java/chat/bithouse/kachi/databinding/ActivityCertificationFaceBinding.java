/*
 * Builds a typed holder for the views in the layout inflated from
 * R.layout.activity_certification_face, so screen code can reach each view through a final field
 * instead of looking it up by id again. The inflate overloads create the view tree and pass it to
 * bind. bind finds each required child by resource id, wraps the seven included sub-layouts in
 * LayoutCertificationCenterContentBinding objects, and passes everything to the private
 * constructor. bind is the only way to get an instance. It stops at the first id it cannot find
 * and reports that id by name, and every field is final, so the references never change after
 * construction.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import chat.bithouse.kachi.R;
import chat.bithouse.kachi.biz.baseui.round.RoundRectImageView;
import chat.bithouse.kachi.biz.baseui.views.TopBarView;
import chat.bithouse.kachi.main.my.certification.view.VerticalDottedLineView;

import unnamed.ThrowHelperAdapter;

/**
 * Each public field is looked up once in bind and then read directly by callers, so a layout edit
 * that removes or retypes one of these ids makes bind fail for the whole screen, not just for the
 * code that uses that view.
 */
public final class ActivityCertificationFaceBinding implements ViewBinding {
    /**
     * Returned by getRoot. bind passes the same cast root as both this and clRoot, so the two
     * fields always refer to one ConstraintLayout object.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * The two Barrier fields are ConstraintLayout helpers that still need an id lookup like any
     * view, so a missing barrier makes bind fail even though nothing is drawn for it.
     */
    @NonNull
    public final Barrier barrierBottomBt;

    @NonNull
    public final Barrier barrierImageContent;

    @NonNull
    public final CardView cardReview;

    @NonNull
    public final ConstraintLayout clRoot;

    /**
     * A ConstraintLayout Group applies visibility and elevation changes to all the views it
     * references, so callers can show or hide a set of views through this one field.
     */
    @NonNull
    public final Group groupCase;

    /**
     * The seven include* fields all share one binding type,
     * LayoutCertificationCenterContentBinding. Each wraps a different included copy of that
     * sub-layout, so the same inner field names refer to different views depending on which
     * include is used.
     */
    @NonNull
    public final LayoutCertificationCenterContentBinding includeAuditFail;

    @NonNull
    public final LayoutCertificationCenterContentBinding includeAvatarAuditFail;

    @NonNull
    public final LayoutCertificationCenterContentBinding includeAvatarAuditSuccess;

    @NonNull
    public final LayoutCertificationCenterContentBinding includeFaceAuditFail;

    @NonNull
    public final LayoutCertificationCenterContentBinding includeFaceAuditSuccess;

    @NonNull
    public final LayoutCertificationCenterContentBinding includeInitial;

    @NonNull
    public final LayoutCertificationCenterContentBinding includeUnderReview;

    @NonNull
    public final AppCompatImageView ivAuditFailFace;

    @NonNull
    public final RoundRectImageView ivAvatar;

    @NonNull
    public final AppCompatImageView ivAvatarFail;

    @NonNull
    public final AppCompatImageView ivCase1;

    @NonNull
    public final AppCompatImageView ivCase1State;

    @NonNull
    public final AppCompatImageView ivCase2;

    @NonNull
    public final AppCompatImageView ivCase2State;

    @NonNull
    public final AppCompatImageView ivCase3;

    @NonNull
    public final AppCompatImageView ivCase3State;

    @NonNull
    public final AppCompatImageView ivCase4;

    @NonNull
    public final AppCompatImageView ivCase4State;

    @NonNull
    public final AppCompatImageView ivCerIcon;

    @NonNull
    public final AppCompatImageView ivEditPhone;

    @NonNull
    public final RoundRectImageView ivFace;

    /**
     * The three Space fields are invisible spacers used as layout anchors. They are still
     * required, so bind fails if any of them is absent.
     */
    @NonNull
    public final Space spaceCenter;

    @NonNull
    public final Space spaceImage50;

    @NonNull
    public final Space spaceRight;

    /**
     * bind casts the view with this id to TopBarView, so the layout must declare that class or a
     * subclass there, or the cast throws ClassCastException.
     */
    @NonNull
    public final TopBarView topBar;

    @NonNull
    public final AppCompatTextView tvAvatarMsg;

    @NonNull
    public final AppCompatTextView tvCase1Msg;

    @NonNull
    public final AppCompatTextView tvCase2Msg;

    @NonNull
    public final AppCompatTextView tvCase3Msg;

    @NonNull
    public final AppCompatTextView tvCase4Msg;

    @NonNull
    public final AppCompatTextView tvCaseTitle;

    @NonNull
    public final AppCompatTextView tvCerFailChangeAvatar;

    @NonNull
    public final AppCompatTextView tvCerFailMsg;

    @NonNull
    public final AppCompatTextView tvCerMsgTitle;

    @NonNull
    public final AppCompatTextView tvCerStartMsg;

    @NonNull
    public final AppCompatTextView tvCerText;

    @NonNull
    public final AppCompatTextView tvFaceMsg;

    /**
     * vCerTagBg, vEditPhone and vReviewStatue are taken as plain View with no cast, so any widget
     * type with these ids is accepted.
     */
    @NonNull
    public final View vCerTagBg;

    @NonNull
    public final VerticalDottedLineView vDottedLine;

    @NonNull
    public final View vEditPhone;

    @NonNull
    public final View vReviewStatue;

    private ActivityCertificationFaceBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull Barrier barrierBottomBt,
            @NonNull Barrier barrierImageContent,
            @NonNull CardView cardReview,
            @NonNull ConstraintLayout clRoot,
            @NonNull Group groupCase,
            @NonNull LayoutCertificationCenterContentBinding includeAuditFail,
            @NonNull LayoutCertificationCenterContentBinding includeAvatarAuditFail,
            @NonNull LayoutCertificationCenterContentBinding includeAvatarAuditSuccess,
            @NonNull LayoutCertificationCenterContentBinding includeFaceAuditFail,
            @NonNull LayoutCertificationCenterContentBinding includeFaceAuditSuccess,
            @NonNull LayoutCertificationCenterContentBinding includeInitial,
            @NonNull LayoutCertificationCenterContentBinding includeUnderReview,
            @NonNull AppCompatImageView ivAuditFailFace,
            @NonNull RoundRectImageView ivAvatar,
            @NonNull AppCompatImageView ivAvatarFail,
            @NonNull AppCompatImageView ivCase1,
            @NonNull AppCompatImageView ivCase1State,
            @NonNull AppCompatImageView ivCase2,
            @NonNull AppCompatImageView ivCase2State,
            @NonNull AppCompatImageView ivCase3,
            @NonNull AppCompatImageView ivCase3State,
            @NonNull AppCompatImageView ivCase4,
            @NonNull AppCompatImageView ivCase4State,
            @NonNull AppCompatImageView ivCerIcon,
            @NonNull AppCompatImageView ivEditPhone,
            @NonNull RoundRectImageView ivFace,
            @NonNull Space spaceCenter,
            @NonNull Space spaceImage50,
            @NonNull Space spaceRight,
            @NonNull TopBarView topBar,
            @NonNull AppCompatTextView tvAvatarMsg,
            @NonNull AppCompatTextView tvCase1Msg,
            @NonNull AppCompatTextView tvCase2Msg,
            @NonNull AppCompatTextView tvCase3Msg,
            @NonNull AppCompatTextView tvCase4Msg,
            @NonNull AppCompatTextView tvCaseTitle,
            @NonNull AppCompatTextView tvCerFailChangeAvatar,
            @NonNull AppCompatTextView tvCerFailMsg,
            @NonNull AppCompatTextView tvCerMsgTitle,
            @NonNull AppCompatTextView tvCerStartMsg,
            @NonNull AppCompatTextView tvCerText,
            @NonNull AppCompatTextView tvFaceMsg,
            @NonNull View vCerTagBg,
            @NonNull VerticalDottedLineView vDottedLine,
            @NonNull View vEditPhone,
            @NonNull View vReviewStatue) {
        // Many parameters share a type, such as the AppCompatImageView and AppCompatTextView
        // groups. bind's argument list must therefore match this order position by position:
        // swapping two same-typed arguments would still compile but would silently bind the wrong
        // view to a field.
        this.rootView = rootView;
        this.barrierBottomBt = barrierBottomBt;
        this.barrierImageContent = barrierImageContent;
        this.cardReview = cardReview;
        this.clRoot = clRoot;
        this.groupCase = groupCase;
        this.includeAuditFail = includeAuditFail;
        this.includeAvatarAuditFail = includeAvatarAuditFail;
        this.includeAvatarAuditSuccess = includeAvatarAuditSuccess;
        this.includeFaceAuditFail = includeFaceAuditFail;
        this.includeFaceAuditSuccess = includeFaceAuditSuccess;
        this.includeInitial = includeInitial;
        this.includeUnderReview = includeUnderReview;
        this.ivAuditFailFace = ivAuditFailFace;
        this.ivAvatar = ivAvatar;
        this.ivAvatarFail = ivAvatarFail;
        this.ivCase1 = ivCase1;
        this.ivCase1State = ivCase1State;
        this.ivCase2 = ivCase2;
        this.ivCase2State = ivCase2State;
        this.ivCase3 = ivCase3;
        this.ivCase3State = ivCase3State;
        this.ivCase4 = ivCase4;
        this.ivCase4State = ivCase4State;
        this.ivCerIcon = ivCerIcon;
        this.ivEditPhone = ivEditPhone;
        this.ivFace = ivFace;
        this.spaceCenter = spaceCenter;
        this.spaceImage50 = spaceImage50;
        this.spaceRight = spaceRight;
        this.topBar = topBar;
        this.tvAvatarMsg = tvAvatarMsg;
        this.tvCase1Msg = tvCase1Msg;
        this.tvCase2Msg = tvCase2Msg;
        this.tvCase3Msg = tvCase3Msg;
        this.tvCase4Msg = tvCase4Msg;
        this.tvCaseTitle = tvCaseTitle;
        this.tvCerFailChangeAvatar = tvCerFailChangeAvatar;
        this.tvCerFailMsg = tvCerFailMsg;
        this.tvCerMsgTitle = tvCerMsgTitle;
        this.tvCerStartMsg = tvCerStartMsg;
        this.tvCerText = tvCerText;
        this.tvFaceMsg = tvFaceMsg;
        this.vCerTagBg = vCerTagBg;
        this.vDottedLine = vDottedLine;
        this.vEditPhone = vEditPhone;
        this.vReviewStatue = vReviewStatue;
    }

    /**
     * Returns the same ConstraintLayout that bind received as its root. That is the view to hand
     * to setContentView or to add to a parent.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Convenience form with no parent and no attaching. Without a parent, LayoutInflater has no
     * parent to build layout params from, so the root's own layout_* attributes may not be applied
     * until something adds it to a parent.
     */
    @NonNull
    public static ActivityCertificationFaceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Setting attachToParent to true requires a non-null parent, because the method then calls
     * parent.addView directly.
     */
    @NonNull
    public static ActivityCertificationFaceBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is always false here, so LayoutInflater uses parent only to create matching
        // layout params and returns the inflated root itself. If it attached the view, inflate
        // would return the parent instead, and bind would then search the wrong tree.
        View root = inflater.inflate(R.layout.activity_certification_face, parent, false);
        // Attaching is done by hand after inflating, so the returned root is always the layout's
        // own root whichever way the flag is set.
        if (attachToParent) {
            parent.addView(root);
        }
        // Inflation and lookup are separate steps, so the same lookup logic serves both freshly
        // inflated trees and views that were inflated some other way.
        return bind(root);
    }

    /**
     * rootView must be the root of this layout, because it is cast straight to ConstraintLayout to
     * become clRoot. Lookups run in field order and stop at the first id that is not found, so
     * only that first missing id is ever reported and later ids are never checked.
     */
    public static ActivityCertificationFaceBinding bind(@NonNull View rootView) {
        // id always holds the id currently being looked up. When a lookup fails and control leaves
        // the labeled block, it still holds the id that failed, which is how the error message
        // below knows what to name.
        int id;
        // Every failed lookup uses break missingId to jump past the return to the error path. The
        // String local of the same name below does not clash with this label, because Java keeps
        // labels and variables in separate namespaces.
        missingId:
        {
            id = R.id.barrier_bottom_bt;
            View view = rootView;
            // ViewBindings.findChildViewById searches the root's descendants rather than the root
            // itself. The result is cast to the field's declared type, so a view with this id but
            // a different class throws ClassCastException instead of returning null.
            Barrier barrierBottomBt = (Barrier) ViewBindings.findChildViewById(view, id);
            if (barrierBottomBt == null) {
                break missingId;
            }

            id = R.id.barrier_image_content;
            Barrier barrierImageContent = (Barrier) ViewBindings.findChildViewById(view, id);
            if (barrierImageContent == null) {
                break missingId;
            }

            id = R.id.card_review;
            CardView cardReview = (CardView) ViewBindings.findChildViewById(view, id);
            if (cardReview == null) {
                break missingId;
            }

            // No lookup is done for clRoot: it is the root itself, so it can never be missing. It
            // is the one spot where an input of the wrong type throws instead of breaking to the
            // error path.
            ConstraintLayout clRoot = (ConstraintLayout) view;

            id = R.id.group_case;
            Group groupCase = (Group) ViewBindings.findChildViewById(view, id);
            if (groupCase == null) {
                break missingId;
            }

            id = R.id.include_audit_fail;
            // Include roots are fetched as plain View because the typed wrapper is built from them
            // on the next step, not cast directly.
            View includeAuditFail = ViewBindings.findChildViewById(view, id);
            if (includeAuditFail == null) {
                break missingId;
            }
            // The nested bind runs right after its include is found, so it runs before any later
            // id in this method has been checked.
            LayoutCertificationCenterContentBinding binding_includeAuditFail = LayoutCertificationCenterContentBinding.bind(includeAuditFail);

            id = R.id.include_avatar_audit_fail;
            View includeAvatarAuditFail = ViewBindings.findChildViewById(view, id);
            if (includeAvatarAuditFail == null) {
                break missingId;
            }
            LayoutCertificationCenterContentBinding binding_includeAvatarAuditFail = LayoutCertificationCenterContentBinding.bind(includeAvatarAuditFail);

            id = R.id.include_avatar_audit_success;
            View includeAvatarAuditSuccess = ViewBindings.findChildViewById(view, id);
            if (includeAvatarAuditSuccess == null) {
                break missingId;
            }
            LayoutCertificationCenterContentBinding binding_includeAvatarAuditSuccess = LayoutCertificationCenterContentBinding.bind(includeAvatarAuditSuccess);

            id = R.id.include_face_audit_fail;
            View includeFaceAuditFail = ViewBindings.findChildViewById(view, id);
            if (includeFaceAuditFail == null) {
                break missingId;
            }
            LayoutCertificationCenterContentBinding binding_includeFaceAuditFail = LayoutCertificationCenterContentBinding.bind(includeFaceAuditFail);

            id = R.id.include_face_audit_success;
            View includeFaceAuditSuccess = ViewBindings.findChildViewById(view, id);
            if (includeFaceAuditSuccess == null) {
                break missingId;
            }
            LayoutCertificationCenterContentBinding binding_includeFaceAuditSuccess = LayoutCertificationCenterContentBinding.bind(includeFaceAuditSuccess);

            id = R.id.include_initial;
            View includeInitial = ViewBindings.findChildViewById(view, id);
            if (includeInitial == null) {
                break missingId;
            }
            LayoutCertificationCenterContentBinding binding_includeInitial = LayoutCertificationCenterContentBinding.bind(includeInitial);

            id = R.id.include_under_review;
            View includeUnderReview = ViewBindings.findChildViewById(view, id);
            if (includeUnderReview == null) {
                break missingId;
            }
            LayoutCertificationCenterContentBinding binding_includeUnderReview = LayoutCertificationCenterContentBinding.bind(includeUnderReview);

            id = R.id.iv_audit_fail_face;
            // Every ImageView-like lookup follows the same find, cast and null-check steps. Adding
            // a new required view means adding one such block and matching the constructor's
            // parameter position.
            AppCompatImageView ivAuditFailFace = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
            if (ivAuditFailFace == null) {
                break missingId;
            }

            id = R.id.iv_avatar;
            RoundRectImageView ivAvatar = (RoundRectImageView) ViewBindings.findChildViewById(view, id);
            if (ivAvatar == null) {
                break missingId;
            }

            id = R.id.iv_avatar_fail;
            AppCompatImageView ivAvatarFail = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
            if (ivAvatarFail == null) {
                break missingId;
            }

            id = R.id.iv_case_1;
            AppCompatImageView ivCase1 = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
            if (ivCase1 == null) {
                break missingId;
            }

            id = R.id.iv_case_1_state;
            AppCompatImageView ivCase1State = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
            if (ivCase1State == null) {
                break missingId;
            }

            id = R.id.iv_case_2;
            AppCompatImageView ivCase2 = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
            if (ivCase2 == null) {
                break missingId;
            }

            id = R.id.iv_case_2_state;
            AppCompatImageView ivCase2State = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
            if (ivCase2State == null) {
                break missingId;
            }

            id = R.id.iv_case_3;
            AppCompatImageView ivCase3 = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
            if (ivCase3 == null) {
                break missingId;
            }

            id = R.id.iv_case_3_state;
            AppCompatImageView ivCase3State = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
            if (ivCase3State == null) {
                break missingId;
            }

            id = R.id.iv_case_4;
            AppCompatImageView ivCase4 = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
            if (ivCase4 == null) {
                break missingId;
            }

            id = R.id.iv_case_4_state;
            AppCompatImageView ivCase4State = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
            if (ivCase4State == null) {
                break missingId;
            }

            id = R.id.iv_cer_icon;
            AppCompatImageView ivCerIcon = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
            if (ivCerIcon == null) {
                break missingId;
            }

            id = R.id.iv_edit_phone;
            AppCompatImageView ivEditPhone = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
            if (ivEditPhone == null) {
                break missingId;
            }

            // ivFace and ivAvatar are cast to RoundRectImageView rather than AppCompatImageView,
            // so the layout must use that class at these two ids.
            id = R.id.iv_face;
            RoundRectImageView ivFace = (RoundRectImageView) ViewBindings.findChildViewById(view, id);
            if (ivFace == null) {
                break missingId;
            }

            id = R.id.space_center;
            Space spaceCenter = (Space) ViewBindings.findChildViewById(view, id);
            if (spaceCenter == null) {
                break missingId;
            }

            id = R.id.space_image_50;
            Space spaceImage50 = (Space) ViewBindings.findChildViewById(view, id);
            if (spaceImage50 == null) {
                break missingId;
            }

            id = R.id.space_right;
            Space spaceRight = (Space) ViewBindings.findChildViewById(view, id);
            if (spaceRight == null) {
                break missingId;
            }

            id = R.id.top_bar;
            TopBarView topBar = (TopBarView) ViewBindings.findChildViewById(view, id);
            if (topBar == null) {
                break missingId;
            }

            id = R.id.tv_avatar_msg;
            AppCompatTextView tvAvatarMsg = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
            if (tvAvatarMsg == null) {
                break missingId;
            }

            id = R.id.tv_case_1_msg;
            AppCompatTextView tvCase1Msg = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
            if (tvCase1Msg == null) {
                break missingId;
            }

            id = R.id.tv_case_2_msg;
            AppCompatTextView tvCase2Msg = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
            if (tvCase2Msg == null) {
                break missingId;
            }

            id = R.id.tv_case_3_msg;
            AppCompatTextView tvCase3Msg = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
            if (tvCase3Msg == null) {
                break missingId;
            }

            id = R.id.tv_case_4_msg;
            AppCompatTextView tvCase4Msg = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
            if (tvCase4Msg == null) {
                break missingId;
            }

            id = R.id.tv_case_title;
            AppCompatTextView tvCaseTitle = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
            if (tvCaseTitle == null) {
                break missingId;
            }

            id = R.id.tv_cer_fail_change_avatar;
            AppCompatTextView tvCerFailChangeAvatar = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
            if (tvCerFailChangeAvatar == null) {
                break missingId;
            }

            id = R.id.tv_cer_fail_msg;
            AppCompatTextView tvCerFailMsg = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
            if (tvCerFailMsg == null) {
                break missingId;
            }

            id = R.id.tv_cer_msg_title;
            AppCompatTextView tvCerMsgTitle = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
            if (tvCerMsgTitle == null) {
                break missingId;
            }

            id = R.id.tv_cer_start_msg;
            AppCompatTextView tvCerStartMsg = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
            if (tvCerStartMsg == null) {
                break missingId;
            }

            id = R.id.tv_cer_text;
            AppCompatTextView tvCerText = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
            if (tvCerText == null) {
                break missingId;
            }

            id = R.id.tv_face_msg;
            AppCompatTextView tvFaceMsg = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
            if (tvFaceMsg == null) {
                break missingId;
            }

            // No cast is applied here, so vCerTagBg is only checked for presence, never for its
            // type.
            id = R.id.v_cer_tag_bg;
            View vCerTagBg = ViewBindings.findChildViewById(view, id);
            if (vCerTagBg == null) {
                break missingId;
            }

            id = R.id.v_dotted_line;
            VerticalDottedLineView vDottedLine = (VerticalDottedLineView) ViewBindings.findChildViewById(view, id);
            if (vDottedLine == null) {
                break missingId;
            }

            id = R.id.v_edit_phone;
            View vEditPhone = ViewBindings.findChildViewById(view, id);
            if (vEditPhone == null) {
                break missingId;
            }

            id = R.id.v_review_statue;
            View vReviewStatue = ViewBindings.findChildViewById(view, id);
            if (vReviewStatue == null) {
                break missingId;
            }

            // Reached only when all 46 lookups succeeded. clRoot appears twice because the
            // constructor takes the root both as rootView and as the clRoot field.
            return new ActivityCertificationFaceBinding(clRoot, barrierBottomBt,
                    barrierImageContent, cardReview, clRoot, groupCase, binding_includeAuditFail,
                    binding_includeAvatarAuditFail, binding_includeAvatarAuditSuccess,
                    binding_includeFaceAuditFail, binding_includeFaceAuditSuccess, binding_includeInitial,
                    binding_includeUnderReview, ivAuditFailFace, ivAvatar, ivAvatarFail, ivCase1,
                    ivCase1State, ivCase2, ivCase2State, ivCase3, ivCase3State, ivCase4, ivCase4State,
                    ivCerIcon, ivEditPhone, ivFace, spaceCenter, spaceImage50, spaceRight, topBar,
                    tvAvatarMsg, tvCase1Msg, tvCase2Msg, tvCase3Msg, tvCase4Msg, tvCaseTitle,
                    tvCerFailChangeAvatar, tvCerFailMsg, tvCerMsgTitle, tvCerStartMsg, tvCerText,
                    tvFaceMsg, vCerTagBg, vDottedLine, vEditPhone, vReviewStatue);
        }
        // getResourceName returns the package:type/entry form of the id. For example, if iv_avatar
        // were absent, id would still hold R.id.iv_avatar and the name would end in id/iv_avatar,
        // so the message names the exact layout entry to check.
        String missingId = rootView.getResources().getResourceName(id);
        // The built message is passed to ThrowHelperAdapter.throwNullPointer as the only failure
        // signal this method gives.
        ThrowHelperAdapter.throwNullPointer("Missing required view with ID: ".concat(missingId));
        // This null is reached only if the helper call above returns normally. Every successful
        // path has already returned from inside the labeled block.
        return null;
    }
}
