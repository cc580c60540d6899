/*
 * Inflates dialog_item_gift_wall and binds two image children, iconIV as a RoundRectImageView and
 * vRound as an AppCompatImageView, under a ConstraintLayout root. Each inflate overload hands its
 * new tree to bind, which finds both views by ID or reports the first one missing. The resulting
 * binding exposes the views as public final fields.
 */
package chat.bithouse.kachi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import chat.bithouse.kachi.R;
import chat.bithouse.kachi.biz.baseui.round.RoundRectImageView;

import unnamed.ThrowHelperAdapter;

public final class DialogItemGiftWallBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundRectImageView iconIV;

  @NonNull
  public final AppCompatImageView vRound;

  private DialogItemGiftWallBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundRectImageView iconIV, @NonNull AppCompatImageView vRound) {
    this.rootView = rootView;
    this.iconIV = iconIV;
    this.vRound = vRound;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static DialogItemGiftWallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DialogItemGiftWallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent supplies layout params for the root, even though this call does not attach
    // it.
    View root = inflater.inflate(R.layout.dialog_item_gift_wall, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogItemGiftWallBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its resource name.
    int id;
    missingId: {
      id = R.id.iconIV;
      RoundRectImageView iconIV = (RoundRectImageView) ViewBindings.findChildViewById(rootView, id);
      if (iconIV == null) {
        break missingId;
      }

      // The lookup uses R.id.v_round; the field name vRound plays no part in finding the view.
      id = R.id.v_round;
      AppCompatImageView vRound = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (vRound == null) {
        break missingId;
      }

      // Reached only after both lookups succeed, so every field of the result is non-null.
      return new DialogItemGiftWallBinding((ConstraintLayout) rootView, iconIV, vRound);
    }
    // If iconIV was found but vRound was not, id equals R.id.v_round here.
    String missingId = rootView.getResources().getResourceName(id);
    ThrowHelperAdapter.throwNullPointer("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
