/*
 * Binds item_profile_gift, a ConstraintLayout row with an icon, a name text and a GradientTextView
 * status. inflate builds the row and bind resolves the three children in order, reporting the
 * first missing ID by resource name.
 */
package chat.bithouse.kachi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import chat.bithouse.kachi.R;
import chat.bithouse.kachi.biz.baseui.views.text.GradientTextView;

import unnamed.ThrowHelperAdapter;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemProfileGiftBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView iconIV;

  @NonNull
  public final AppCompatTextView nameTV;

  /**
   * Typed as GradientTextView, so the layout must declare that class or a subclass for statusTV.
   */
  @NonNull
  public final GradientTextView statusTV;

  private ItemProfileGiftBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView iconIV, @NonNull AppCompatTextView nameTV,
      @NonNull GradientTextView statusTV) {
    this.rootView = rootView;
    this.iconIV = iconIV;
    this.nameTV = nameTV;
    this.statusTV = statusTV;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProfileGiftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProfileGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is deferred to addView so parent only supplies layout params during inflation;
    // parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_profile_gift, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProfileGiftBinding bind(@NonNull View rootView) {
    int id;
    // id is written only just before each break, so at the report it holds the first missing ID in
    // the order iconIV, nameTV, statusTV.
    missingId: {
      AppCompatImageView iconIV = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.iconIV);
      if (iconIV == null) {
        id = R.id.iconIV;
        break missingId;
      }

      AppCompatTextView nameTV = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.nameTV);
      if (nameTV == null) {
        id = R.id.nameTV;
        break missingId;
      }

      GradientTextView statusTV = (GradientTextView) ViewBindings.findChildViewById(rootView, R.id.statusTV);
      if (statusTV == null) {
        id = R.id.statusTV;
        break missingId;
      }

      // Reached only when all three lookups succeeded; the root must be a ConstraintLayout.
      return new ItemProfileGiftBinding((ConstraintLayout) rootView, iconIV, nameTV, statusTV);
    }
    // Turns the recorded numeric ID into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    ThrowHelperAdapter.throwNullPointer("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
