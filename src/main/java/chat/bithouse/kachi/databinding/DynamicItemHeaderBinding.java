/*
 * Gives typed access to the views of the dynamic_item_header layout: a ConstraintLayout root and
 * seventeen required children. Among them are two nested ConstraintLayouts, a Group, two SexView
 * instances and two ViewStubs. inflate builds the tree and passes it to bind. bind resolves the
 * children by id in a fixed order and constructs the binding only after all are found; otherwise
 * it reports the first absent id. The stubs are bound as stubs, so the views they later inflate
 * are not part of this binding.
 */
package chat.bithouse.kachi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import chat.bithouse.kachi.R;
import chat.bithouse.kachi.biz.baseui.round.RoundRectImageView;
import chat.bithouse.kachi.biz.baseui.widget.main.SexView;

import unnamed.ThrowHelperAdapter;

public final class DynamicItemHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is a nested ConstraintLayout. findChildViewById searches the whole subtree under the
   * root, so views inside nested layouts like this one are found the same way.
   */
  @NonNull
  public final ConstraintLayout clSecondLine;

  /**
   * A ConstraintLayout Group is a helper whose visibility and elevation are applied to the views
   * it references. bind requires it like any other child.
   */
  @NonNull
  public final Group groupParty;

  @NonNull
  public final RoundRectImageView imgPublisherAvatar;

  @NonNull
  public final ImageView ivHiStatic;

  @NonNull
  public final AppCompatImageView ivParty;

  @NonNull
  public final TextView locationTV;

  @NonNull
  public final TextView nameTV;

  @NonNull
  public final TextView remarkTV;

  @NonNull
  public final SexView sex;

  /**
   * sex and sex2 are separate SexView instances under distinct ids, and both must exist for bind
   * to succeed.
   */
  @NonNull
  public final SexView sex2;

  @NonNull
  public final Space spaceEnd;

  @NonNull
  public final TextView timeTV;

  @NonNull
  public final TextView tvParty;

  @NonNull
  public final ConstraintLayout userNameView;

  @NonNull
  public final View vPartyBg;

  /**
   * A ViewStub removes itself from its parent when inflated and puts the new view in its place.
   * This field therefore keeps the stub, not the inflated view. Inflating the same stub again
   * throws IllegalStateException, because the stub has no parent left.
   */
  @NonNull
  public final ViewStub vsHiAnim;

  /**
   * Holds the stub as found at bind time; what it inflates later must be reached through the
   * stub's inflate result, not this binding.
   */
  @NonNull
  public final ViewStub vsPublisherAvatarLive;

  private DynamicItemHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clSecondLine, @NonNull Group groupParty,
      @NonNull RoundRectImageView imgPublisherAvatar, @NonNull ImageView ivHiStatic,
      @NonNull AppCompatImageView ivParty, @NonNull TextView locationTV, @NonNull TextView nameTV,
      @NonNull TextView remarkTV, @NonNull SexView sex, @NonNull SexView sex2,
      @NonNull Space spaceEnd, @NonNull TextView timeTV, @NonNull TextView tvParty,
      @NonNull ConstraintLayout userNameView, @NonNull View vPartyBg, @NonNull ViewStub vsHiAnim,
      @NonNull ViewStub vsPublisherAvatarLive) {
    this.rootView = rootView;
    this.clSecondLine = clSecondLine;
    this.groupParty = groupParty;
    this.imgPublisherAvatar = imgPublisherAvatar;
    this.ivHiStatic = ivHiStatic;
    this.ivParty = ivParty;
    this.locationTV = locationTV;
    this.nameTV = nameTV;
    this.remarkTV = remarkTV;
    this.sex = sex;
    this.sex2 = sex2;
    this.spaceEnd = spaceEnd;
    this.timeTV = timeTV;
    this.tvParty = tvParty;
    this.userNameView = userNameView;
    this.vPartyBg = vPartyBg;
    this.vsHiAnim = vsHiAnim;
    this.vsPublisherAvatarLive = vsPublisherAvatarLive;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DynamicItemHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DynamicItemHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout root rather than parent. A true
    // attachToParent then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.dynamic_item_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so a missing child is reported with the root already attached to
    // parent.
    return bind(root);
  }

  @NonNull
  public static DynamicItemHeaderBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure message names the missing view.
    int id;
    // This labelled block either returns a binding or is left by break; only a break reaches the
    // error code after it.
    missingId: {
      id = R.id.cl_second_line;
      // A view found under this id but of another class throws ClassCastException here, not the
      // missing-view error.
      ConstraintLayout clSecondLine = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.cl_second_line);
      if (clSecondLine == null) {
        break missingId;
      }

      id = R.id.group_party;
      Group groupParty = (Group) ViewBindings.findChildViewById(rootView, R.id.group_party);
      if (groupParty == null) {
        break missingId;
      }

      id = R.id.img_publisher_avatar;
      RoundRectImageView imgPublisherAvatar = (RoundRectImageView) ViewBindings.findChildViewById(rootView, R.id.img_publisher_avatar);
      if (imgPublisherAvatar == null) {
        break missingId;
      }

      id = R.id.iv_hi_static;
      ImageView ivHiStatic = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iv_hi_static);
      if (ivHiStatic == null) {
        break missingId;
      }

      id = R.id.iv_party;
      AppCompatImageView ivParty = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.iv_party);
      if (ivParty == null) {
        break missingId;
      }

      id = R.id.locationTV;
      TextView locationTV = (TextView) ViewBindings.findChildViewById(rootView, R.id.locationTV);
      if (locationTV == null) {
        break missingId;
      }

      id = R.id.nameTV;
      TextView nameTV = (TextView) ViewBindings.findChildViewById(rootView, R.id.nameTV);
      if (nameTV == null) {
        break missingId;
      }

      id = R.id.remarkTV;
      TextView remarkTV = (TextView) ViewBindings.findChildViewById(rootView, R.id.remarkTV);
      if (remarkTV == null) {
        break missingId;
      }

      id = R.id.sex;
      SexView sex = (SexView) ViewBindings.findChildViewById(rootView, R.id.sex);
      if (sex == null) {
        break missingId;
      }

      id = R.id.sex2;
      SexView sex2 = (SexView) ViewBindings.findChildViewById(rootView, R.id.sex2);
      if (sex2 == null) {
        break missingId;
      }

      id = R.id.space_end;
      Space spaceEnd = (Space) ViewBindings.findChildViewById(rootView, R.id.space_end);
      if (spaceEnd == null) {
        break missingId;
      }

      id = R.id.timeTV;
      TextView timeTV = (TextView) ViewBindings.findChildViewById(rootView, R.id.timeTV);
      if (timeTV == null) {
        break missingId;
      }

      id = R.id.tv_party;
      TextView tvParty = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_party);
      if (tvParty == null) {
        break missingId;
      }

      id = R.id.userNameView;
      ConstraintLayout userNameView = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.userNameView);
      if (userNameView == null) {
        break missingId;
      }

      id = R.id.v_party_bg;
      View vPartyBg = ViewBindings.findChildViewById(rootView, R.id.v_party_bg);
      if (vPartyBg == null) {
        break missingId;
      }

      id = R.id.vs_hi_anim;
      // Found by the stub's own id, which works while the stub is still in the tree, that is,
      // before it is inflated.
      ViewStub vsHiAnim = (ViewStub) ViewBindings.findChildViewById(rootView, R.id.vs_hi_anim);
      if (vsHiAnim == null) {
        break missingId;
      }

      id = R.id.vs_publisher_avatar_live;
      ViewStub vsPublisherAvatarLive = (ViewStub) ViewBindings.findChildViewById(rootView, R.id.vs_publisher_avatar_live);
      if (vsPublisherAvatarLive == null) {
        break missingId;
      }

      // Reached only after all seventeen lookups succeed, so no field of a returned binding is
      // null. The root is cast to ConstraintLayout only at this point.
      return new DynamicItemHeaderBinding((ConstraintLayout) rootView, clSecondLine, groupParty,
          imgPublisherAvatar, ivHiStatic, ivParty, locationTV, nameTV, remarkTV, sex, sex2,
          spaceEnd, timeTV, tvParty, userNameView, vPartyBg, vsHiAnim, vsPublisherAvatarLive);
    }
    // The first failed lookup decides the name. If both group_party and tv_party are absent,
    // group_party is checked first and is the one reported.
    String missingId = rootView.getResources().getResourceName(id);
    ThrowHelperAdapter.throwNullPointer("Missing required view with ID: ".concat(missingId));
    // Java needs a return here, since the helper call above is not a throw statement.
    return null;
  }
}
