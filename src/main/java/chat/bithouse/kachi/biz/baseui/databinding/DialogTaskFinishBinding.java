/*
 * Gives typed access to the dialog_task_finish layout. Its ConstraintLayout root holds a close
 * image, title, content and confirm texts, a LinearLayout, reward background, logo and gradient
 * count views, a Space and two plain background Views. inflate creates the views and passes the
 * root to bind, which resolves eleven children in sequence and constructs the binding only if none
 * is missing. The resulting object only carries those references and has no behaviour of its own.
 */
package chat.bithouse.kachi.biz.baseui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import chat.bithouse.kachi.R;
import chat.bithouse.kachi.biz.baseui.views.text.GradientTextView;

import unnamed.ThrowHelperAdapter;

public final class DialogTaskFinishBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView closeIV;

  @NonNull
  public final TextView confirmTV;

  @NonNull
  public final TextView contentTV;

  @NonNull
  public final LinearLayout llTitleContent;

  @NonNull
  public final AppCompatImageView rewardBgIV;

  @NonNull
  public final GradientTextView rewardCountTV;

  @NonNull
  public final AppCompatImageView rewardLogoIV;

  /**
   * A Space draws nothing, yet this one is bound like any other view and must exist for bind to
   * succeed.
   */
  @NonNull
  public final Space spaceContent;

  @NonNull
  public final TextView titleTV;

  /**
   * vBg and vBgStroke are bound as plain View, so any view type under the ids v_bg and v_bg_stroke
   * is accepted without a cast.
   */
  @NonNull
  public final View vBg;

  @NonNull
  public final View vBgStroke;

  /**
   * Called only from bind, with eleven non-null views.
   */
  private DialogTaskFinishBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView closeIV, @NonNull TextView confirmTV, @NonNull TextView contentTV,
      @NonNull LinearLayout llTitleContent, @NonNull AppCompatImageView rewardBgIV,
      @NonNull GradientTextView rewardCountTV, @NonNull AppCompatImageView rewardLogoIV,
      @NonNull Space spaceContent, @NonNull TextView titleTV, @NonNull View vBg,
      @NonNull View vBgStroke) {
    this.rootView = rootView;
    this.closeIV = closeIV;
    this.confirmTV = confirmTV;
    this.contentTV = contentTV;
    this.llTitleContent = llTitleContent;
    this.rewardBgIV = rewardBgIV;
    this.rewardCountTV = rewardCountTV;
    this.rewardLogoIV = rewardLogoIV;
    this.spaceContent = spaceContent;
    this.titleTV = titleTV;
    this.vBg = vBg;
    this.vBgStroke = vBgStroke;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTaskFinishBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate with a null parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTaskFinishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view here; attachment happens in the next step, only when
    // attachToParent is true, and then parent must not be null.
    View root = inflater.inflate(R.layout.dialog_task_finish, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTaskFinishBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Eleven lookups in a fixed order share one id variable; whichever fails first jumps out with
    // its id, so later views are not searched.
    missingId: {
      id = R.id.closeIV;
      AppCompatImageView closeIV = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (closeIV == null) {
        break missingId;
      }

      id = R.id.confirmTV;
      TextView confirmTV = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (confirmTV == null) {
        break missingId;
      }

      id = R.id.contentTV;
      TextView contentTV = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (contentTV == null) {
        break missingId;
      }

      // Underscored ids such as ll_title_content and space_content are bound to camel-case fields.
      id = R.id.ll_title_content;
      LinearLayout llTitleContent = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llTitleContent == null) {
        break missingId;
      }

      id = R.id.rewardBgIV;
      AppCompatImageView rewardBgIV = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (rewardBgIV == null) {
        break missingId;
      }

      id = R.id.rewardCountTV;
      GradientTextView rewardCountTV = (GradientTextView) ViewBindings.findChildViewById(rootView, id);
      if (rewardCountTV == null) {
        break missingId;
      }

      id = R.id.rewardLogoIV;
      AppCompatImageView rewardLogoIV = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (rewardLogoIV == null) {
        break missingId;
      }

      id = R.id.space_content;
      Space spaceContent = (Space) ViewBindings.findChildViewById(rootView, id);
      if (spaceContent == null) {
        break missingId;
      }

      id = R.id.titleTV;
      TextView titleTV = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleTV == null) {
        break missingId;
      }

      id = R.id.v_bg;
      // No cast is needed here because the field type is View.
      View vBg = ViewBindings.findChildViewById(rootView, id);
      if (vBg == null) {
        break missingId;
      }

      id = R.id.v_bg_stroke;
      View vBgStroke = ViewBindings.findChildViewById(rootView, id);
      if (vBgStroke == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new DialogTaskFinishBinding((ConstraintLayout) rootView, closeIV, confirmTV, contentTV,
          llTitleContent, rewardBgIV, rewardCountTV, rewardLogoIV, spaceContent, titleTV, vBg,
          vBgStroke);
    }
    // Runs only after a break; for a missing v_bg_stroke the message ends in id/v_bg_stroke,
    // naming the resource rather than its number.
    ThrowHelperAdapter.throwNullPointer("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    return null;
  }
}
