/*
 * Binds the views of the activity_user_edit layout to typed final fields, so callers reach each
 * widget without doing their own lookups. Either inflate overload inflates the layout and passes
 * the root to bind. bind looks up each required child by id in a fixed order and calls the private
 * constructor only once every one of them has been found. When a lookup comes back null, bind
 * stops at that id and passes a message naming its resource to
 * ThrowHelperAdapter.throwNullPointer. The returned object keeps the root LinearLayout, reachable
 * through getRoot, alongside the children it found.
 */
package chat.bithouse.kachi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import chat.bithouse.kachi.R;
import chat.bithouse.kachi.biz.baseui.round.RoundRectImageView;
import chat.bithouse.kachi.biz.baseui.views.TopBarView;
import chat.bithouse.kachi.biz.baseui.views.flow.FlowLayout;

import unnamed.ThrowHelperAdapter;

public final class ActivityUserEditBinding implements ViewBinding {
    /**
     * Root of the inflated layout. bind casts the view it is given to LinearLayout, so the
     * layout's top-level element must be a LinearLayout or a subclass. getRoot hands it back with
     * that narrower type.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Every public field below is final and set once by the constructor to the view bind found
     * under the matching id. After construction none of them is null, and none of them changes for
     * the life of this object.
     */
    @NonNull
    public final FlowLayout containerLabels;

    @NonNull
    public final ImageView editAvatarIV;

    @NonNull
    public final RelativeLayout editConstellLayout;

    @NonNull
    public final TextView editConstellView;

    @NonNull
    public final RelativeLayout editHeightLayout;

    @NonNull
    public final TextView editHeightView;

    @NonNull
    public final ImageView editLocationArrow;

    @NonNull
    public final RelativeLayout editLocationDisplayLayout;

    @NonNull
    public final ImageView editLocationIv;

    @NonNull
    public final RelativeLayout editLocationLayout;

    @NonNull
    public final TextView editLocationView;

    /**
     * Declared as plain View, so bind takes whatever view carries this id without a cast, and any
     * View subclass fits.
     */
    @NonNull
    public final View editNameBg;

    @NonNull
    public final RelativeLayout editNameLayout;

    @NonNull
    public final TextView editNameView;

    @NonNull
    public final ImageView editRightArrow1;

    @NonNull
    public final ImageView editRightArrow2;

    @NonNull
    public final ImageView editRightArrow4;

    @NonNull
    public final ImageView editRightArrow5;

    @NonNull
    public final ImageView editRightArrow6;

    @NonNull
    public final RelativeLayout editSexLayout;

    @NonNull
    public final TextView editSexView;

    @NonNull
    public final RelativeLayout editSignLayout;

    @NonNull
    public final TextView editSignView;

    @NonNull
    public final RelativeLayout editWeightLayout;

    @NonNull
    public final TextView editWeightView;

    @NonNull
    public final ImageView imgChooseImages;

    /**
     * Typed as RoundRectImageView rather than ImageView, and bind casts to it, so the view under
     * img_my_avatar must be that class or a subclass.
     */
    @NonNull
    public final RoundRectImageView imgMyAvatar;

    @NonNull
    public final TextView infoTV;

    @NonNull
    public final ImageView ivLabelsAdd;

    @NonNull
    public final LinearLayout llPhotoWall;

    /**
     * This is android.widget.Switch. bind's cast fails with ClassCastException if the layout puts
     * a widget of another class under this id.
     */
    @NonNull
    public final Switch locationSwitch;

    @NonNull
    public final TextView nameDescTV;

    @NonNull
    public final RelativeLayout rlLabels;

    @NonNull
    public final RecyclerView rvPublishImages;

    @NonNull
    public final TextView signTV;

    @NonNull
    public final TopBarView topBar;

    @NonNull
    public final TextView tvLabels;

    @NonNull
    public final TextView tvLabelsEmptyTip;

    @NonNull
    public final TextView userEditTips;

    /**
     * Private, so instances come only from bind, which checks every argument for null first. The
     * constructor itself only stores the arguments and checks nothing.
     */
    private ActivityUserEditBinding(@NonNull LinearLayout rootView, @NonNull FlowLayout containerLabels,
            @NonNull ImageView editAvatarIV, @NonNull RelativeLayout editConstellLayout,
            @NonNull TextView editConstellView, @NonNull RelativeLayout editHeightLayout,
            @NonNull TextView editHeightView, @NonNull ImageView editLocationArrow,
            @NonNull RelativeLayout editLocationDisplayLayout, @NonNull ImageView editLocationIv,
            @NonNull RelativeLayout editLocationLayout, @NonNull TextView editLocationView, @NonNull View editNameBg,
            @NonNull RelativeLayout editNameLayout, @NonNull TextView editNameView,
            @NonNull ImageView editRightArrow1, @NonNull ImageView editRightArrow2,
            @NonNull ImageView editRightArrow4, @NonNull ImageView editRightArrow5,
            @NonNull ImageView editRightArrow6, @NonNull RelativeLayout editSexLayout,
            @NonNull TextView editSexView, @NonNull RelativeLayout editSignLayout, @NonNull TextView editSignView,
            @NonNull RelativeLayout editWeightLayout, @NonNull TextView editWeightView,
            @NonNull ImageView imgChooseImages, @NonNull RoundRectImageView imgMyAvatar, @NonNull TextView infoTV,
            @NonNull ImageView ivLabelsAdd, @NonNull LinearLayout llPhotoWall, @NonNull Switch locationSwitch,
            @NonNull TextView nameDescTV, @NonNull RelativeLayout rlLabels, @NonNull RecyclerView rvPublishImages,
            @NonNull TextView signTV, @NonNull TopBarView topBar, @NonNull TextView tvLabels,
            @NonNull TextView tvLabelsEmptyTip, @NonNull TextView userEditTips) {
        // Each argument is stored in the field of the same name as a plain reference assignment.
        // The binding and the view tree therefore share the same widget objects, so a change made
        // through a field shows on screen.
        this.rootView = rootView;
        this.containerLabels = containerLabels;
        this.editAvatarIV = editAvatarIV;
        this.editConstellLayout = editConstellLayout;
        this.editConstellView = editConstellView;
        this.editHeightLayout = editHeightLayout;
        this.editHeightView = editHeightView;
        this.editLocationArrow = editLocationArrow;
        this.editLocationDisplayLayout = editLocationDisplayLayout;
        this.editLocationIv = editLocationIv;
        this.editLocationLayout = editLocationLayout;
        this.editLocationView = editLocationView;
        this.editNameBg = editNameBg;
        this.editNameLayout = editNameLayout;
        this.editNameView = editNameView;
        this.editRightArrow1 = editRightArrow1;
        this.editRightArrow2 = editRightArrow2;
        this.editRightArrow4 = editRightArrow4;
        this.editRightArrow5 = editRightArrow5;
        this.editRightArrow6 = editRightArrow6;
        this.editSexLayout = editSexLayout;
        this.editSexView = editSexView;
        this.editSignLayout = editSignLayout;
        this.editSignView = editSignView;
        this.editWeightLayout = editWeightLayout;
        this.editWeightView = editWeightView;
        this.imgChooseImages = imgChooseImages;
        this.imgMyAvatar = imgMyAvatar;
        this.infoTV = infoTV;
        this.ivLabelsAdd = ivLabelsAdd;
        this.llPhotoWall = llPhotoWall;
        this.locationSwitch = locationSwitch;
        this.nameDescTV = nameDescTV;
        this.rlLabels = rlLabels;
        this.rvPublishImages = rvPublishImages;
        this.signTV = signTV;
        this.topBar = topBar;
        this.tvLabels = tvLabels;
        this.tvLabelsEmptyTip = tvLabelsEmptyTip;
        this.userEditTips = userEditTips;
    }

    /**
     * Returns the same LinearLayout passed at construction, typed narrower than ViewBinding's View
     * so callers need no cast.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityUserEditBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and no attaching, so the root gets no layout params from a parent
        // and is left detached for the caller to place.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityUserEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Always inflates with attachToRoot false, so LayoutInflater returns the layout's own root
        // rather than parent. When parent is given, it still supplies the layout params for the
        // root.
        View root = inflater.inflate(R.layout.activity_user_edit, parent, false);
        // Attaching is done by hand after inflating. A true attachToParent needs a non-null
        // parent, because addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind does all the child lookups, so both inflate overloads fail the same way bind does
        // when a required id is absent.
        return bind(root);
    }

    @NonNull
    public static ActivityUserEditBinding bind(@NonNull View rootView) {
        // Holds the id currently being looked up. After a break it still names the view that was
        // not found, which the message after the block reports.
        int id;
        // Labelled block: each failed lookup breaks out of it and skips the constructor call.
        // Reaching the end of the block therefore means every view was found.
        missingId: {
            // Lookups run in this order and stop at the first miss. For example, if both
            // container_labels and editAvatarIV are absent, only container_labels is reported.
            id = R.id.container_labels;
            // ViewBindings.findChildViewById searches the descendants of rootView for the id and
            // returns null when none has it. If a view of another class carries the id, the cast
            // throws ClassCastException instead of producing the missing-view message.
            FlowLayout containerLabels = (FlowLayout) ViewBindings.findChildViewById(rootView, id);
            if (containerLabels == null) {
                break missingId;
            }

            id = R.id.editAvatarIV;
            ImageView editAvatarIV = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (editAvatarIV == null) {
                break missingId;
            }

            id = R.id.edit_constell_layout;
            RelativeLayout editConstellLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (editConstellLayout == null) {
                break missingId;
            }

            id = R.id.edit_constell_view;
            TextView editConstellView = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (editConstellView == null) {
                break missingId;
            }

            id = R.id.edit_height_layout;
            RelativeLayout editHeightLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (editHeightLayout == null) {
                break missingId;
            }

            id = R.id.edit_height_view;
            TextView editHeightView = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (editHeightView == null) {
                break missingId;
            }

            id = R.id.edit_location_arrow;
            ImageView editLocationArrow = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (editLocationArrow == null) {
                break missingId;
            }

            id = R.id.edit_location_display_layout;
            RelativeLayout editLocationDisplayLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (editLocationDisplayLayout == null) {
                break missingId;
            }

            id = R.id.edit_location_iv;
            ImageView editLocationIv = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (editLocationIv == null) {
                break missingId;
            }

            id = R.id.edit_location_layout;
            RelativeLayout editLocationLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (editLocationLayout == null) {
                break missingId;
            }

            id = R.id.edit_location_view;
            TextView editLocationView = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (editLocationView == null) {
                break missingId;
            }

            // No cast on this lookup, because editNameBg is typed as View.
            id = R.id.editNameBg;
            View editNameBg = ViewBindings.findChildViewById(rootView, id);
            if (editNameBg == null) {
                break missingId;
            }

            id = R.id.edit_name_layout;
            RelativeLayout editNameLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (editNameLayout == null) {
                break missingId;
            }

            id = R.id.edit_name_view;
            TextView editNameView = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (editNameView == null) {
                break missingId;
            }

            id = R.id.edit_right_arrow1;
            ImageView editRightArrow1 = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (editRightArrow1 == null) {
                break missingId;
            }

            id = R.id.edit_right_arrow2;
            ImageView editRightArrow2 = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (editRightArrow2 == null) {
                break missingId;
            }

            id = R.id.edit_right_arrow4;
            ImageView editRightArrow4 = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (editRightArrow4 == null) {
                break missingId;
            }

            id = R.id.edit_right_arrow5;
            ImageView editRightArrow5 = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (editRightArrow5 == null) {
                break missingId;
            }

            id = R.id.edit_right_arrow6;
            ImageView editRightArrow6 = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (editRightArrow6 == null) {
                break missingId;
            }

            id = R.id.edit_sex_layout;
            RelativeLayout editSexLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (editSexLayout == null) {
                break missingId;
            }

            id = R.id.edit_sex_view;
            TextView editSexView = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (editSexView == null) {
                break missingId;
            }

            id = R.id.edit_sign_layout;
            RelativeLayout editSignLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (editSignLayout == null) {
                break missingId;
            }

            id = R.id.edit_sign_view;
            TextView editSignView = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (editSignView == null) {
                break missingId;
            }

            id = R.id.edit_weight_layout;
            RelativeLayout editWeightLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (editWeightLayout == null) {
                break missingId;
            }

            id = R.id.edit_weight_view;
            TextView editWeightView = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (editWeightView == null) {
                break missingId;
            }

            id = R.id.img_choose_images;
            ImageView imgChooseImages = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (imgChooseImages == null) {
                break missingId;
            }

            id = R.id.img_my_avatar;
            RoundRectImageView imgMyAvatar = (RoundRectImageView) ViewBindings.findChildViewById(rootView, id);
            if (imgMyAvatar == null) {
                break missingId;
            }

            id = R.id.infoTV;
            TextView infoTV = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (infoTV == null) {
                break missingId;
            }

            id = R.id.iv_labels_add;
            ImageView ivLabelsAdd = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivLabelsAdd == null) {
                break missingId;
            }

            // ll_photo_wall is cast to android.widget.LinearLayout, so the view under that id must
            // be a LinearLayout or a subclass of it.
            id = R.id.ll_photo_wall;
            LinearLayout llPhotoWall = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (llPhotoWall == null) {
                break missingId;
            }

            id = R.id.locationSwitch;
            Switch locationSwitch = (Switch) ViewBindings.findChildViewById(rootView, id);
            if (locationSwitch == null) {
                break missingId;
            }

            id = R.id.nameDescTV;
            TextView nameDescTV = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (nameDescTV == null) {
                break missingId;
            }

            id = R.id.rl_labels;
            RelativeLayout rlLabels = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (rlLabels == null) {
                break missingId;
            }

            id = R.id.rv_publish_images;
            RecyclerView rvPublishImages = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (rvPublishImages == null) {
                break missingId;
            }

            id = R.id.signTV;
            TextView signTV = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (signTV == null) {
                break missingId;
            }

            // top_bar must be a TopBarView. ActivityUserLabelsBinding looks up the same
            // R.id.top_bar in its own layout.
            id = R.id.top_bar;
            TopBarView topBar = (TopBarView) ViewBindings.findChildViewById(rootView, id);
            if (topBar == null) {
                break missingId;
            }

            id = R.id.tv_labels;
            TextView tvLabels = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvLabels == null) {
                break missingId;
            }

            id = R.id.tv_labels_empty_tip;
            TextView tvLabelsEmptyTip = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvLabelsEmptyTip == null) {
                break missingId;
            }

            // Last lookup. Every id in this block is required and none is optional, so a missing
            // user_edit_tips also fails the whole bind.
            id = R.id.user_edit_tips;
            TextView userEditTips = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (userEditTips == null) {
                break missingId;
            }

            // Reached only once all forty views are non-null. rootView is cast to LinearLayout
            // here, so a root of another type throws ClassCastException even when every child was
            // found.
            return new ActivityUserEditBinding((LinearLayout) rootView, containerLabels, editAvatarIV,
                    editConstellLayout, editConstellView, editHeightLayout, editHeightView, editLocationArrow,
                    editLocationDisplayLayout, editLocationIv, editLocationLayout, editLocationView, editNameBg,
                    editNameLayout, editNameView, editRightArrow1, editRightArrow2, editRightArrow4, editRightArrow5,
                    editRightArrow6, editSexLayout, editSexView, editSignLayout, editSignView, editWeightLayout,
                    editWeightView, imgChooseImages, imgMyAvatar, infoTV, ivLabelsAdd, llPhotoWall, locationSwitch,
                    nameDescTV, rlLabels, rvPublishImages, signTV, topBar, tvLabels, tvLabelsEmptyTip, userEditTips);
        }
        // getResourceName turns the saved id into its full resource name in package:type/entry
        // form, so the message names the missing view rather than a bare number.
        String missingId = rootView.getResources().getResourceName(id);
        // The message is built first and then handed to ThrowHelperAdapter.throwNullPointer.
        ThrowHelperAdapter.throwNullPointer("Missing required view with ID: ".concat(missingId));
        // Gives the method a return on this path. Callers of bind receive a binding only from the
        // constructor call above.
        return null;
    }
}
