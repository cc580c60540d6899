/*
 * Binds the red-packet dialog layout: it inflates dialog_current_red_packet, finds its twelve
 * required children by id, and keeps them in final fields next to the root ConstraintLayout. Both
 * inflate overloads end in bind, and bind is the only caller of the private constructor, so a
 * binding exists only when every child was found. The first child that is absent stops the lookups
 * and is reported by its resource name.
 */
package chat.bithouse.kachi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import chat.bithouse.kachi.R;
import chat.bithouse.kachi.biz.baseui.round.CircleImageView;
import chat.bithouse.kachi.biz.baseui.views.text.GradientTextView;
import chat.bithouse.kachi.biz.baseui.widget.main.SexColorView;

import unnamed.ThrowHelperAdapter;

/**
 * Several fields use app view classes (CircleImageView, GradientTextView, SexColorView), so their
 * ids in the layout must sit on views of exactly those classes or the casts in bind fail.
 */
public final class DialogCurrentRedPacketBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircleImageView avatarIV;

  @NonNull
  public final ImageView bgIV;

  @NonNull
  public final TextView bottomTV;

  @NonNull
  public final ImageView closeIV;

  @NonNull
  public final TextView countdownTV;

  @NonNull
  public final TextView decoTV;

  @NonNull
  public final ImageView goBgIV;

  @NonNull
  public final GradientTextView goTV;

  @NonNull
  public final FrameLayout goView;

  @NonNull
  public final LinearLayout mainLayout;

  @NonNull
  public final TextView nicknameTV;

  @NonNull
  public final SexColorView sexView;

  /**
   * Private: only bind builds an instance, and only after all twelve lookups have returned
   * non-null views.
   */
  private DialogCurrentRedPacketBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleImageView avatarIV, @NonNull ImageView bgIV, @NonNull TextView bottomTV,
      @NonNull ImageView closeIV, @NonNull TextView countdownTV, @NonNull TextView decoTV,
      @NonNull ImageView goBgIV, @NonNull GradientTextView goTV, @NonNull FrameLayout goView,
      @NonNull LinearLayout mainLayout, @NonNull TextView nicknameTV,
      @NonNull SexColorView sexView) {
    this.rootView = rootView;
    this.avatarIV = avatarIV;
    this.bgIV = bgIV;
    this.bottomTV = bottomTV;
    this.closeIV = closeIV;
    this.countdownTV = countdownTV;
    this.decoTV = decoTV;
    this.goBgIV = goBgIV;
    this.goTV = goTV;
    this.goView = goView;
    this.mainLayout = mainLayout;
    this.nicknameTV = nicknameTV;
    this.sexView = sexView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the inflated root is not attached anywhere and gets no
   * parent layout params.
   */
  @NonNull
  public static DialogCurrentRedPacketBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation never attaches to the parent directly; the parent only supplies layout params, and
   * addView runs afterwards so bind is given the layout root itself. A true attachToParent with a
   * null parent throws NullPointerException at addView.
   */
  @NonNull
  public static DialogCurrentRedPacketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_current_red_packet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in field order, from avatarIV to sexView, and the first null ends the search, so
   * only the first missing id is ever reported even if several are absent.
   */
  @NonNull
  public static DialogCurrentRedPacketBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Breaking out of this block skips the return below and falls through to the error path with
    // id set to the child that was not found.
    missingId: {
      id = R.id.avatarIV;
      CircleImageView avatarIV = (CircleImageView) ViewBindings.findChildViewById(rootView, R.id.avatarIV);
      if (avatarIV == null) {
        break missingId;
      }

      id = R.id.bgIV;
      ImageView bgIV = (ImageView) ViewBindings.findChildViewById(rootView, R.id.bgIV);
      if (bgIV == null) {
        break missingId;
      }

      id = R.id.bottomTV;
      TextView bottomTV = (TextView) ViewBindings.findChildViewById(rootView, R.id.bottomTV);
      if (bottomTV == null) {
        break missingId;
      }

      id = R.id.closeIV;
      ImageView closeIV = (ImageView) ViewBindings.findChildViewById(rootView, R.id.closeIV);
      if (closeIV == null) {
        break missingId;
      }

      id = R.id.countdownTV;
      TextView countdownTV = (TextView) ViewBindings.findChildViewById(rootView, R.id.countdownTV);
      if (countdownTV == null) {
        break missingId;
      }

      id = R.id.decoTV;
      TextView decoTV = (TextView) ViewBindings.findChildViewById(rootView, R.id.decoTV);
      if (decoTV == null) {
        break missingId;
      }

      id = R.id.goBgIV;
      ImageView goBgIV = (ImageView) ViewBindings.findChildViewById(rootView, R.id.goBgIV);
      if (goBgIV == null) {
        break missingId;
      }

      id = R.id.goTV;
      GradientTextView goTV = (GradientTextView) ViewBindings.findChildViewById(rootView, R.id.goTV);
      if (goTV == null) {
        break missingId;
      }

      id = R.id.goView;
      FrameLayout goView = (FrameLayout) ViewBindings.findChildViewById(rootView, R.id.goView);
      if (goView == null) {
        break missingId;
      }

      id = R.id.mainLayout;
      LinearLayout mainLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.mainLayout);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.nicknameTV;
      TextView nicknameTV = (TextView) ViewBindings.findChildViewById(rootView, R.id.nicknameTV);
      if (nicknameTV == null) {
        break missingId;
      }

      id = R.id.sexView;
      SexColorView sexView = (SexColorView) ViewBindings.findChildViewById(rootView, R.id.sexView);
      if (sexView == null) {
        break missingId;
      }

      // The root is cast last; a root that is not a ConstraintLayout throws ClassCastException
      // here even when all children exist.
      return new DialogCurrentRedPacketBinding((ConstraintLayout) rootView, avatarIV, bgIV,
          bottomTV, closeIV, countdownTV, decoTV, goBgIV, goTV, goView, mainLayout, nicknameTV,
          sexView);
    }
    // Example: if goView alone is absent, nine lookups succeed, id holds R.id.goView, and the
    // message names that resource in package:id/goView form.
    String missingId = rootView.getResources().getResourceName(id);
    ThrowHelperAdapter.throwNullPointer("Missing required view with ID: ".concat(missingId));
    // Reached only if the throwNullPointer call above returns, and the caller then receives null.
    return null;
  }
}
