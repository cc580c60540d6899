/*
 * Inflates the dialog_room_effect_setting layout and binds ten required views to final fields:
 * four Switch toggles, one plain background View and five text views. The two inflate overloads
 * both hand the new root to bind. bind checks every id in a fixed order and builds the binding
 * only when all ten are present. Otherwise it stops at the first missing id and reports it by
 * resource name.
 */
package chat.bithouse.kachi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import chat.bithouse.kachi.R;

import unnamed.ThrowHelperAdapter;

public final class DialogRoomEffectSettingBinding implements ViewBinding {
  /**
   * The root is kept private and returned only through getRoot, typed as ConstraintLayout so
   * callers can use it without a cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Switch announcementSwitch;

  @NonNull
  public final View bgMicModel;

  @NonNull
  public final Switch effectSwitch;

  @NonNull
  public final Switch giftSwitch;

  @NonNull
  public final Switch svgaSwitch;

  @NonNull
  public final AppCompatTextView tvAnnouncementModelText;

  @NonNull
  public final AppCompatTextView tvEffectModelText;

  @NonNull
  public final AppCompatTextView tvGiftModelText;

  @NonNull
  public final AppCompatTextView tvMicSettingTitle;

  @NonNull
  public final AppCompatTextView tvSvgaModelText;

  private DialogRoomEffectSettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull Switch announcementSwitch, @NonNull View bgMicModel, @NonNull Switch effectSwitch,
      @NonNull Switch giftSwitch, @NonNull Switch svgaSwitch,
      @NonNull AppCompatTextView tvAnnouncementModelText,
      @NonNull AppCompatTextView tvEffectModelText, @NonNull AppCompatTextView tvGiftModelText,
      @NonNull AppCompatTextView tvMicSettingTitle,
      @NonNull AppCompatTextView tvSvgaModelText) {
    this.rootView = rootView;
    this.announcementSwitch = announcementSwitch;
    this.bgMicModel = bgMicModel;
    this.effectSwitch = effectSwitch;
    this.giftSwitch = giftSwitch;
    this.svgaSwitch = svgaSwitch;
    this.tvAnnouncementModelText = tvAnnouncementModelText;
    this.tvEffectModelText = tvEffectModelText;
    this.tvGiftModelText = tvGiftModelText;
    this.tvMicSettingTitle = tvMicSettingTitle;
    this.tvSvgaModelText = tvSvgaModelText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRoomEffectSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and attachToParent false, the root is created without container layout
    // params and stays detached until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRoomEffectSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params here because attach is false; the
    // explicit addView below does the attaching, which needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_room_effect_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRoomEffectSettingBinding bind(@NonNull View rootView) {
    // Track the id being looked up so a missing view can be reported by name.
    int id;
    // Lookups run from announcement_switch through tv_svga_model_text, and a break happens at the
    // first null. For example, if all four switches and bg_mic_model are found but
    // tv_announcement_model_text is not, id still holds that id and the error names it.
    missingId: {
      id = R.id.announcement_switch;
      // The cast means a view under this id that is not a Switch throws ClassCastException rather
      // than taking the missing-view path; the same holds for every typed lookup below.
      Switch announcementSwitch = (Switch) ViewBindings.findChildViewById(rootView, id);
      if (announcementSwitch == null) {
        break missingId;
      }

      id = R.id.bg_mic_model;
      // Kept as a plain View, so any widget type under bg_mic_model is accepted without a cast.
      View bgMicModel = ViewBindings.findChildViewById(rootView, id);
      if (bgMicModel == null) {
        break missingId;
      }

      id = R.id.effect_switch;
      Switch effectSwitch = (Switch) ViewBindings.findChildViewById(rootView, id);
      if (effectSwitch == null) {
        break missingId;
      }

      id = R.id.gift_switch;
      Switch giftSwitch = (Switch) ViewBindings.findChildViewById(rootView, id);
      if (giftSwitch == null) {
        break missingId;
      }

      id = R.id.svga_switch;
      Switch svgaSwitch = (Switch) ViewBindings.findChildViewById(rootView, id);
      if (svgaSwitch == null) {
        break missingId;
      }

      id = R.id.tv_announcement_model_text;
      AppCompatTextView tvAnnouncementModelText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAnnouncementModelText == null) {
        break missingId;
      }

      id = R.id.tv_effect_model_text;
      AppCompatTextView tvEffectModelText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvEffectModelText == null) {
        break missingId;
      }

      id = R.id.tv_gift_model_text;
      AppCompatTextView tvGiftModelText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvGiftModelText == null) {
        break missingId;
      }

      id = R.id.tv_mic_setting_title;
      AppCompatTextView tvMicSettingTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvMicSettingTitle == null) {
        break missingId;
      }

      id = R.id.tv_svga_model_text;
      AppCompatTextView tvSvgaModelText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSvgaModelText == null) {
        break missingId;
      }

      // The arguments follow the private constructor's parameter order exactly. The root cast
      // requires the layout's top view to be a ConstraintLayout.
      return new DialogRoomEffectSettingBinding((ConstraintLayout) rootView, announcementSwitch,
          bgMicModel, effectSwitch, giftSwitch, svgaSwitch, tvAnnouncementModelText,
          tvEffectModelText, tvGiftModelText, tvMicSettingTitle, tvSvgaModelText);
    }
    // Converts the failed id into its package:id/name resource string so the message identifies
    // the view by name.
    String missingId = rootView.getResources().getResourceName(id);
    ThrowHelperAdapter.throwNullPointer("Missing required view with ID: ".concat(missingId));
    // This null is returned only if the helper does not throw, which would break the NonNull
    // contract on bind.
    return null;
  }
}
