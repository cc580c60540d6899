/*
 * Binds the certification-rights list item, item_certification_right, whose LinearLayout root
 * holds an icon and a name label. inflate creates the view and passes it to bind, which finds both
 * children by id and fails on the first one that is absent.
 */
package chat.bithouse.kachi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import chat.bithouse.kachi.R;

import unnamed.ThrowHelperAdapter;

public final class ItemCertificationRightBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivRightIcon;

  @NonNull
  public final AppCompatTextView tvRightName;

  private ItemCertificationRightBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView ivRightIcon, @NonNull AppCompatTextView tvRightName) {
    this.rootView = rootView;
    this.ivRightIcon = ivRightIcon;
    this.tvRightName = tvRightName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ItemCertificationRightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Setting attachToParent requires a non-null parent, since the row is added with addView after
   * inflation.
   */
  public static ItemCertificationRightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_certification_right, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up iv_right_icon before tv_right_name; if both are missing, only iv_right_icon is
   * reported, because id still holds it at the first break.
   */
  public static ItemCertificationRightBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_right_icon;
      AppCompatImageView ivRightIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.iv_right_icon);
      if (ivRightIcon == null) {
        break missingId;
      }

      id = R.id.tv_right_name;
      AppCompatTextView tvRightName = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.tv_right_name);
      if (tvRightName == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; a root of another type throws ClassCastException.
      return new ItemCertificationRightBinding((LinearLayout) rootView, ivRightIcon, tvRightName);
    }
    // id holds the id of the failed lookup, converted to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    ThrowHelperAdapter.throwNullPointer("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
