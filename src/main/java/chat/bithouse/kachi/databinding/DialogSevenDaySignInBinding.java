/*
 * Binds the eleven required child views of the dialog_seven_day_sign_in layout to public final
 * fields, among them a Switch, a RecyclerView and a Space. inflate builds the view tree, adds it
 * to a parent only when asked, and then calls bind; bind can also be given a tree inflated
 * elsewhere. Each child is fetched by ID in declaration order. The binding is built only when all
 * eleven are found, with the root cast to ConstraintLayout.
 */
package chat.bithouse.kachi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import chat.bithouse.kachi.R;

import unnamed.ThrowHelperAdapter;

public final class DialogSevenDaySignInBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns this same instance on every call.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardContent;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final Switch notifySwitch;

  @NonNull
  public final RecyclerView rvContent;

  @NonNull
  public final AppCompatImageView sevenDaySignBg;

  /**
   * A Space draws nothing, yet it is still required: bind fails if the layout lacks it.
   */
  @NonNull
  public final Space spaceTop80;

  @NonNull
  public final AppCompatTextView tvDayTime;

  @NonNull
  public final AppCompatTextView tvRemindMe;

  @NonNull
  public final AppCompatTextView tvSevenSignTips;

  @NonNull
  public final AppCompatTextView tvSign;

  @NonNull
  public final AppCompatTextView tvSignTips;

  /**
   * Stores the references exactly as bind passes them; because it is private, no code outside this
   * class can call it with nulls.
   */
  private DialogSevenDaySignInBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cardContent, @NonNull AppCompatImageView ivClose,
      @NonNull Switch notifySwitch, @NonNull RecyclerView rvContent,
      @NonNull AppCompatImageView sevenDaySignBg, @NonNull Space spaceTop80,
      @NonNull AppCompatTextView tvDayTime, @NonNull AppCompatTextView tvRemindMe,
      @NonNull AppCompatTextView tvSevenSignTips, @NonNull AppCompatTextView tvSign,
      @NonNull AppCompatTextView tvSignTips) {
    this.rootView = rootView;
    this.cardContent = cardContent;
    this.ivClose = ivClose;
    this.notifySwitch = notifySwitch;
    this.rvContent = rvContent;
    this.sevenDaySignBg = sevenDaySignBg;
    this.spaceTop80 = spaceTop80;
    this.tvDayTime = tvDayTime;
    this.tvRemindMe = tvRemindMe;
    this.tvSevenSignTips = tvSevenSignTips;
    this.tvSign = tvSign;
    this.tvSignTips = tvSignTips;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSevenDaySignInBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so layout_ attributes on the root are not turned into
    // LayoutParams here; a caller that adds the root later must supply its own.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSevenDaySignInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only lends its LayoutParams type here; the view is added by hand below, and only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_seven_day_sign_in, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSevenDaySignInBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.card_content;
      // findChildViewById searches below rootView, not rootView itself. A view that matches the ID
      // but has another type fails this cast with ClassCastException instead of taking the break.
      CardView cardContent = (CardView) ViewBindings.findChildViewById(rootView, R.id.card_content);
      if (cardContent == null) {
        break missingId;
      }

      id = R.id.iv_close;
      AppCompatImageView ivClose = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.iv_close);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.notify_switch;
      Switch notifySwitch = (Switch) ViewBindings.findChildViewById(rootView, R.id.notify_switch);
      if (notifySwitch == null) {
        break missingId;
      }

      id = R.id.rv_content;
      RecyclerView rvContent = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.rv_content);
      if (rvContent == null) {
        break missingId;
      }

      id = R.id.sevenDaySignBg;
      AppCompatImageView sevenDaySignBg = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.sevenDaySignBg);
      if (sevenDaySignBg == null) {
        break missingId;
      }

      id = R.id.space_top_80;
      Space spaceTop80 = (Space) ViewBindings.findChildViewById(rootView, R.id.space_top_80);
      if (spaceTop80 == null) {
        break missingId;
      }

      id = R.id.tv_day_time;
      AppCompatTextView tvDayTime = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.tv_day_time);
      if (tvDayTime == null) {
        break missingId;
      }

      id = R.id.tv_remind_me;
      AppCompatTextView tvRemindMe = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.tv_remind_me);
      if (tvRemindMe == null) {
        break missingId;
      }

      id = R.id.tv_seven_sign_tips;
      AppCompatTextView tvSevenSignTips = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.tv_seven_sign_tips);
      if (tvSevenSignTips == null) {
        break missingId;
      }

      id = R.id.tv_sign;
      AppCompatTextView tvSign = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.tv_sign);
      if (tvSign == null) {
        break missingId;
      }

      id = R.id.tv_sign_tips;
      AppCompatTextView tvSignTips = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.tv_sign_tips);
      if (tvSignTips == null) {
        break missingId;
      }

      return new DialogSevenDaySignInBinding((ConstraintLayout) rootView, cardContent, ivClose,
          notifySwitch, rvContent, sevenDaySignBg, spaceTop80, tvDayTime, tvRemindMe,
          tvSevenSignTips, tvSign, tvSignTips);
    }
    // For example, if notify_switch is absent, the lookups for card_content and iv_close succeed
    // and the third breaks with id = R.id.notify_switch. getResourceName then gives a name of the
    // form package:id/notify_switch for the message.
    String missingId = rootView.getResources().getResourceName(id);
    ThrowHelperAdapter.throwNullPointer("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
