/*
 * Binds the room info screen's layout to typed view references. inflate expands
 * R.layout.activity_room_info unattached, optionally adds it to a parent, and passes the root to
 * bind. bind looks up twenty-three child views by id in a fixed order and builds a binding only
 * when every one is found, so all public fields are non-null. The first absent id stops the
 * lookups and is reported by resource name. vBottomMask and vEmptyCoverBg are held as plain View;
 * the rest use their concrete widget classes, including the app's CodeInputView and TopBarView.
 */
package chat.bithouse.kachi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import chat.bithouse.kachi.R;
import chat.bithouse.kachi.biz.baseui.views.TopBarView;
import chat.bithouse.kachi.widget.CodeInputView;

import unnamed.ThrowHelperAdapter;

public final class ActivityRoomInfoBinding implements ViewBinding {
    /**
     * Root of the layout. bind casts it to ConstraintLayout, so another root class throws
     * ClassCastException there.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Barrier barrierBottom;

    @NonNull
    public final CardView cardCover;

    @NonNull
    public final ConstraintLayout clContent;

    @NonNull
    public final ConstraintLayout clSubmitInfo;

    @NonNull
    public final AppCompatEditText etInputName;

    /**
     * Typed as CodeInputView from chat.bithouse.kachi.widget. The view with id input_code must be
     * that class or a subclass, or bind's cast throws.
     */
    @NonNull
    public final CodeInputView inputCode;

    @NonNull
    public final AppCompatImageView ivCover;

    @NonNull
    public final AppCompatImageView ivDeleteInput;

    @NonNull
    public final AppCompatImageView ivEmptyCamera;

    @NonNull
    public final AppCompatImageView ivLevelLockIcon;

    @NonNull
    public final AppCompatImageView ivLockState;

    @NonNull
    public final Switch passwordSwitch;

    @NonNull
    public final RecyclerView rvTypeList;

    /**
     * Typed as Space, so the view under space_start_16 must be a Space.
     */
    @NonNull
    public final Space spaceStart16;

    @NonNull
    public final TopBarView topBar;

    @NonNull
    public final AppCompatTextView tvInfoCoverTitle;

    @NonNull
    public final AppCompatTextView tvInfoNameSymbol;

    @NonNull
    public final AppCompatTextView tvInfoNameTitle;

    @NonNull
    public final AppCompatTextView tvInfoPasswordTitle;

    @NonNull
    public final AppCompatTextView tvInfoTypeTitle;

    @NonNull
    public final AppCompatTextView tvSubmitInfo;

    /**
     * Held as plain View, so bind does no cast for it and accepts any view class under
     * v_bottom_mask. Code needing a specific type must cast it itself.
     */
    @NonNull
    public final View vBottomMask;

    @NonNull
    public final View vEmptyCoverBg;

    /**
     * Private, so instances come only from bind, which has already found every argument. It only
     * stores the references.
     */
    private ActivityRoomInfoBinding(@NonNull ConstraintLayout rootView,
                                    @NonNull Barrier barrierBottom, @NonNull CardView cardCover,
                                    @NonNull ConstraintLayout clContent,
                                    @NonNull ConstraintLayout clSubmitInfo,
                                    @NonNull AppCompatEditText etInputName,
                                    @NonNull CodeInputView inputCode,
                                    @NonNull AppCompatImageView ivCover,
                                    @NonNull AppCompatImageView ivDeleteInput,
                                    @NonNull AppCompatImageView ivEmptyCamera,
                                    @NonNull AppCompatImageView ivLevelLockIcon,
                                    @NonNull AppCompatImageView ivLockState,
                                    @NonNull Switch passwordSwitch, @NonNull RecyclerView rvTypeList,
                                    @NonNull Space spaceStart16, @NonNull TopBarView topBar,
                                    @NonNull AppCompatTextView tvInfoCoverTitle,
                                    @NonNull AppCompatTextView tvInfoNameSymbol,
                                    @NonNull AppCompatTextView tvInfoNameTitle,
                                    @NonNull AppCompatTextView tvInfoPasswordTitle,
                                    @NonNull AppCompatTextView tvInfoTypeTitle,
                                    @NonNull AppCompatTextView tvSubmitInfo, @NonNull View vBottomMask,
                                    @NonNull View vEmptyCoverBg) {
        this.rootView = rootView;
        this.barrierBottom = barrierBottom;
        this.cardCover = cardCover;
        this.clContent = clContent;
        this.clSubmitInfo = clSubmitInfo;
        this.etInputName = etInputName;
        this.inputCode = inputCode;
        this.ivCover = ivCover;
        this.ivDeleteInput = ivDeleteInput;
        this.ivEmptyCamera = ivEmptyCamera;
        this.ivLevelLockIcon = ivLevelLockIcon;
        this.ivLockState = ivLockState;
        this.passwordSwitch = passwordSwitch;
        this.rvTypeList = rvTypeList;
        this.spaceStart16 = spaceStart16;
        this.topBar = topBar;
        this.tvInfoCoverTitle = tvInfoCoverTitle;
        this.tvInfoNameSymbol = tvInfoNameSymbol;
        this.tvInfoNameTitle = tvInfoNameTitle;
        this.tvInfoPasswordTitle = tvInfoPasswordTitle;
        this.tvInfoTypeTitle = tvInfoTypeTitle;
        this.tvSubmitInfo = tvSubmitInfo;
        this.vBottomMask = vBottomMask;
        this.vEmptyCoverBg = vEmptyCoverBg;
    }

    /**
     * Returns the ConstraintLayout given to bind, with the narrower return type, so callers need
     * no cast.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and no attaching. With a null parent the inflater does not apply the
     * root's XML layout params.
     */
    @NonNull
    public static ActivityRoomInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityRoomInfoBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup parent, boolean attachToParent) {
        // false stops the inflater from attaching. A given parent still supplies layout params for
        // the root, and attaching happens only in the explicit step below.
        View root = inflater.inflate(R.layout.activity_room_info, parent, false);
        // attachToParent must be false when parent is null, or addView is called on null and
        // throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Accepts any tree with a ConstraintLayout root. findChildViewById searches beneath rootView's
     * children, so the root itself never matches one of these ids.
     */
    @NonNull
    public static ActivityRoomInfoBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that a missing view can be reported by name.
        int id;
        // Every failed lookup breaks out of this labeled block to the error path. The label and
        // the later String local share a name only because Java keeps labels in a separate
        // namespace.
        missingId: {
            id = R.id.barrier_bottom;
            // A view of the wrong class under this id throws ClassCastException here. Only null
            // takes the missing-id path.
            Barrier barrierBottom = (Barrier) ViewBindings.findChildViewById(rootView, id);
            if (barrierBottom == null) {
                break missingId;
            }

            id = R.id.card_cover;
            CardView cardCover = (CardView) ViewBindings.findChildViewById(rootView, id);
            if (cardCover == null) {
                break missingId;
            }

            id = R.id.cl_content;
            ConstraintLayout clContent = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (clContent == null) {
                break missingId;
            }

            id = R.id.cl_submit_info;
            ConstraintLayout clSubmitInfo = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (clSubmitInfo == null) {
                break missingId;
            }

            id = R.id.et_input_name;
            AppCompatEditText etInputName = (AppCompatEditText) ViewBindings.findChildViewById(rootView, id);
            if (etInputName == null) {
                break missingId;
            }

            id = R.id.input_code;
            CodeInputView inputCode = (CodeInputView) ViewBindings.findChildViewById(rootView, id);
            if (inputCode == null) {
                break missingId;
            }

            id = R.id.iv_cover;
            AppCompatImageView ivCover = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivCover == null) {
                break missingId;
            }

            id = R.id.iv_delete_input;
            AppCompatImageView ivDeleteInput = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivDeleteInput == null) {
                break missingId;
            }

            id = R.id.iv_empty_camera;
            AppCompatImageView ivEmptyCamera = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivEmptyCamera == null) {
                break missingId;
            }

            id = R.id.iv_level_lock_icon;
            AppCompatImageView ivLevelLockIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivLevelLockIcon == null) {
                break missingId;
            }

            id = R.id.iv_lock_state;
            AppCompatImageView ivLockState = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivLockState == null) {
                break missingId;
            }

            id = R.id.password_switch;
            Switch passwordSwitch = (Switch) ViewBindings.findChildViewById(rootView, id);
            if (passwordSwitch == null) {
                break missingId;
            }

            id = R.id.rv_type_list;
            RecyclerView rvTypeList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (rvTypeList == null) {
                break missingId;
            }

            // A Space draws nothing, but this lookup is still required, so removing space_start_16
            // from the layout makes bind fail.
            id = R.id.space_start_16;
            Space spaceStart16 = (Space) ViewBindings.findChildViewById(rootView, id);
            if (spaceStart16 == null) {
                break missingId;
            }

            id = R.id.top_bar;
            TopBarView topBar = (TopBarView) ViewBindings.findChildViewById(rootView, id);
            if (topBar == null) {
                break missingId;
            }

            id = R.id.tv_info_cover_title;
            AppCompatTextView tvInfoCoverTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvInfoCoverTitle == null) {
                break missingId;
            }

            id = R.id.tv_info_name_symbol;
            AppCompatTextView tvInfoNameSymbol = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvInfoNameSymbol == null) {
                break missingId;
            }

            id = R.id.tv_info_name_title;
            AppCompatTextView tvInfoNameTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvInfoNameTitle == null) {
                break missingId;
            }

            id = R.id.tv_info_password_title;
            AppCompatTextView tvInfoPasswordTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvInfoPasswordTitle == null) {
                break missingId;
            }

            id = R.id.tv_info_type_title;
            AppCompatTextView tvInfoTypeTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvInfoTypeTitle == null) {
                break missingId;
            }

            id = R.id.tv_submit_info;
            AppCompatTextView tvSubmitInfo = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvSubmitInfo == null) {
                break missingId;
            }

            id = R.id.v_bottom_mask;
            // No cast here, so only absence, not the view's class, can fail this lookup.
            View vBottomMask = ViewBindings.findChildViewById(rootView, id);
            if (vBottomMask == null) {
                break missingId;
            }

            id = R.id.v_empty_cover_bg;
            View vEmptyCoverBg = ViewBindings.findChildViewById(rootView, id);
            if (vEmptyCoverBg == null) {
                break missingId;
            }

            // Reached only after all twenty-three lookups succeed. Arguments are matched by
            // position, and there are six AppCompatTextView parameters in a row, so swapping two
            // of them would still compile.
            return new ActivityRoomInfoBinding((ConstraintLayout) rootView, barrierBottom, cardCover,
                    clContent, clSubmitInfo, etInputName, inputCode, ivCover, ivDeleteInput,
                    ivEmptyCamera, ivLevelLockIcon, ivLockState, passwordSwitch, rvTypeList,
                    spaceStart16, topBar, tvInfoCoverTitle, tvInfoNameSymbol, tvInfoNameTitle,
                    tvInfoPasswordTitle, tvInfoTypeTitle, tvSubmitInfo, vBottomMask, vEmptyCoverBg);
        }
        // id holds the first lookup that returned null. For example, if barrier_bottom and
        // card_cover are present but cl_content is absent, id is R.id.cl_content and the message
        // ends in id/cl_content. Ids later in the order are not checked, so other absent views go
        // unreported.
        String missingId = rootView.getResources().getResourceName(id);
        // The return null below runs only if throwNullPointer returns normally.
        ThrowHelperAdapter.throwNullPointer("Missing required view with ID: ".concat(missingId));
        return null;
    }
}
