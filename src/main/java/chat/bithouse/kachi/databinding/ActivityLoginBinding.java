/*
 * Binds the login screen layout to typed view references for its login buttons, phone entry,
 * agreement controls and online-user text. The `inflate` overloads inflate the layout and hand the
 * result to `bind`. `bind` resolves each required child by id, in a fixed order, and builds the
 * holder only when all are present. If any id is absent, the failing id's resource name goes into
 * a "Missing required view" message instead.
 */
package chat.bithouse.kachi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import chat.bithouse.kachi.R;

import unnamed.ThrowHelperAdapter;

/**
 * An immutable set of view references; each field is assigned once in the private constructor and
 * always points into the same view tree.
 */
public final class ActivityLoginBinding implements ViewBinding {
  public final LinearLayout btnFacebook;

  public final LinearLayout btnGoogle;

  public final TextView btnPhone;

  public final CheckBox cbAsNew;

  public final LinearLayout containerAgreement;

  public final EditText etPhone;

  /**
   * A ConstraintLayout Group: changing its visibility applies to every view the group references,
   * so it can show or hide the agreement alert views together.
   */
  public final Group groupAgreementAlert;

  /**
   * Also a Group, so visibility set here is applied to the views it references.
   */
  public final Group groupPhone;

  public final AppCompatImageView ivAgreementAlert;

  public final AppCompatImageView ivCheck;

  public final AppCompatImageView ivEmail;

  public final TextView lastLoginFaceBookTV;

  public final TextView lastLoginGoogleTV;

  public final ImageView logoIV;

  public final LinearLayout numberLayout;

  public final LinearLayout onlineUserLayout;

  public final TextView onlineUserText;

  /**
   * Private so callers reach the root through `getRoot`; there is no public root field in this
   * binding.
   */
  private final ConstraintLayout rootView;

  public final AppCompatTextView tvAgreementAlert;

  public final TextView tvAgreementTip;

  public final TextView vTest;

  /**
   * Private; `bind` is the only caller and passes only views it has already checked for null.
   */
  private ActivityLoginBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout btnFacebook,
      @NonNull LinearLayout btnGoogle, @NonNull TextView btnPhone, @NonNull CheckBox cbAsNew,
      @NonNull LinearLayout containerAgreement, @NonNull EditText etPhone,
      @NonNull Group groupAgreementAlert, @NonNull Group groupPhone,
      @NonNull AppCompatImageView ivAgreementAlert, @NonNull AppCompatImageView ivCheck,
      @NonNull AppCompatImageView ivEmail, @NonNull TextView lastLoginFaceBookTV,
      @NonNull TextView lastLoginGoogleTV, @NonNull ImageView logoIV,
      @NonNull LinearLayout numberLayout, @NonNull LinearLayout onlineUserLayout,
      @NonNull TextView onlineUserText, @NonNull AppCompatTextView tvAgreementAlert,
      @NonNull TextView tvAgreementTip, @NonNull TextView vTest) {
    this.rootView = rootView;
    this.btnFacebook = btnFacebook;
    this.btnGoogle = btnGoogle;
    this.btnPhone = btnPhone;
    this.cbAsNew = cbAsNew;
    this.containerAgreement = containerAgreement;
    this.etPhone = etPhone;
    this.groupAgreementAlert = groupAgreementAlert;
    this.groupPhone = groupPhone;
    this.ivAgreementAlert = ivAgreementAlert;
    this.ivCheck = ivCheck;
    this.ivEmail = ivEmail;
    this.lastLoginFaceBookTV = lastLoginFaceBookTV;
    this.lastLoginGoogleTV = lastLoginGoogleTV;
    this.logoIV = logoIV;
    this.numberLayout = numberLayout;
    this.onlineUserLayout = onlineUserLayout;
    this.onlineUserText = onlineUserText;
    this.tvAgreementAlert = tvAgreementAlert;
    this.tvAgreementTip = tvAgreementTip;
    this.vTest = vTest;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the view given to `bind`, already cast to ConstraintLayout.
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root view gets no parent-derived layout params and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false at inflation time; the parent is used only to generate layout params,
    // and attaching is done explicitly below.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    // A true flag with a null parent fails here, because `addView` is called on null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so the error path can report which view was missing.
    int id;
    // Any failed lookup breaks out of this block with `id` still naming that view, skipping
    // construction.
    missingId: {
      // Lookups follow field-name order, so when several ids are missing only the first in this
      // order appears in the error.
      id = R.id.btn_facebook;
      LinearLayout btnFacebook = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.btn_facebook);
      if (btnFacebook == null) {
        break missingId;
      }

      id = R.id.btn_google;
      LinearLayout btnGoogle = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.btn_google);
      if (btnGoogle == null) {
        break missingId;
      }

      id = R.id.btn_phone;
      TextView btnPhone = (TextView) ViewBindings.findChildViewById(rootView, R.id.btn_phone);
      if (btnPhone == null) {
        break missingId;
      }

      id = R.id.cb_as_new;
      CheckBox cbAsNew = (CheckBox) ViewBindings.findChildViewById(rootView, R.id.cb_as_new);
      if (cbAsNew == null) {
        break missingId;
      }

      id = R.id.container_agreement;
      LinearLayout containerAgreement = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.container_agreement);
      if (containerAgreement == null) {
        break missingId;
      }

      id = R.id.et_phone;
      EditText etPhone = (EditText) ViewBindings.findChildViewById(rootView, R.id.et_phone);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.group_agreement_alert;
      // A Group is a ConstraintLayout helper rather than a drawn widget, yet it is still found by
      // id like any child view.
      Group groupAgreementAlert = (Group) ViewBindings.findChildViewById(rootView, R.id.group_agreement_alert);
      if (groupAgreementAlert == null) {
        break missingId;
      }

      id = R.id.group_phone;
      Group groupPhone = (Group) ViewBindings.findChildViewById(rootView, R.id.group_phone);
      if (groupPhone == null) {
        break missingId;
      }

      id = R.id.iv_agreement_alert;
      AppCompatImageView ivAgreementAlert = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.iv_agreement_alert);
      if (ivAgreementAlert == null) {
        break missingId;
      }

      id = R.id.iv_check;
      AppCompatImageView ivCheck = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.iv_check);
      if (ivCheck == null) {
        break missingId;
      }

      id = R.id.iv_email;
      AppCompatImageView ivEmail = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.iv_email);
      if (ivEmail == null) {
        break missingId;
      }

      id = R.id.lastLoginFaceBookTV;
      TextView lastLoginFaceBookTV = (TextView) ViewBindings.findChildViewById(rootView, R.id.lastLoginFaceBookTV);
      if (lastLoginFaceBookTV == null) {
        break missingId;
      }

      id = R.id.lastLoginGoogleTV;
      TextView lastLoginGoogleTV = (TextView) ViewBindings.findChildViewById(rootView, R.id.lastLoginGoogleTV);
      if (lastLoginGoogleTV == null) {
        break missingId;
      }

      id = R.id.logoIV;
      ImageView logoIV = (ImageView) ViewBindings.findChildViewById(rootView, R.id.logoIV);
      if (logoIV == null) {
        break missingId;
      }

      id = R.id.numberLayout;
      LinearLayout numberLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.numberLayout);
      if (numberLayout == null) {
        break missingId;
      }

      id = R.id.onlineUserLayout;
      LinearLayout onlineUserLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.onlineUserLayout);
      if (onlineUserLayout == null) {
        break missingId;
      }

      id = R.id.onlineUserText;
      TextView onlineUserText = (TextView) ViewBindings.findChildViewById(rootView, R.id.onlineUserText);
      if (onlineUserText == null) {
        break missingId;
      }

      id = R.id.tv_agreement_alert;
      AppCompatTextView tvAgreementAlert = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.tv_agreement_alert);
      if (tvAgreementAlert == null) {
        break missingId;
      }

      id = R.id.tv_agreement_tip;
      TextView tvAgreementTip = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_agreement_tip);
      if (tvAgreementTip == null) {
        break missingId;
      }

      id = R.id.v_test;
      // A class mismatch between this cast and the layout's declared view raises
      // ClassCastException instead of the missing-view report.
      TextView vTest = (TextView) ViewBindings.findChildViewById(rootView, R.id.v_test);
      if (vTest == null) {
        break missingId;
      }

      // In this binding the root is cast only here, after all child lookups. A root that is not a
      // ConstraintLayout therefore fails only once every child has been found.
      return new ActivityLoginBinding((ConstraintLayout) rootView, btnFacebook, btnGoogle,
          btnPhone, cbAsNew, containerAgreement, etPhone, groupAgreementAlert, groupPhone,
          ivAgreementAlert, ivCheck, ivEmail, lastLoginFaceBookTV, lastLoginGoogleTV, logoIV,
          numberLayout, onlineUserLayout, onlineUserText, tvAgreementAlert, tvAgreementTip, vTest);
    }
    // The message carries the resource name of the id that failed. For a missing `et_phone` it
    // would name that id in its package-qualified form.
    ThrowHelperAdapter.throwNullPointer("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    // Reached only if the helper returns instead of throwing; callers then get null despite the
    // annotation.
    return null;
  }
}
