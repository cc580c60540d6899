/*
 * Wraps the find_guide_option_item layout, which holds two images (an icon and a go arrow) and a
 * description text under a ConstraintLayout. The inflate overloads build the view tree and pass
 * its root to bind. bind finds the three children in a fixed order and builds the binding only
 * when all of them exist. If any is absent, the name of the first missing one goes into the error
 * message.
 */
package chat.bithouse.kachi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import chat.bithouse.kachi.R;

import unnamed.ThrowHelperAdapter;

public final class FindGuideOptionItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivGo;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvDesc;

  private FindGuideOptionItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivGo,
      @NonNull ImageView ivIcon, @NonNull TextView tvDesc) {
    this.rootView = rootView;
    this.ivGo = ivGo;
    this.ivIcon = ivIcon;
    this.tvDesc = tvDesc;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FindGuideOptionItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FindGuideOptionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false gives the root matching layout params without
    // adding it; the addView call below adds it only on request.
    View root = inflater.inflate(R.layout.find_guide_option_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FindGuideOptionItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run iv_go, iv_icon, tv_desc, and each one resets id first, so a layout with iv_go
      // but no iv_icon is reported as missing iv_icon even if tv_desc is missing as well.
      id = R.id.iv_go;
      ImageView ivGo = ViewBindings.findChildViewById(rootView, R.id.iv_go);
      if (ivGo == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, R.id.iv_icon);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, R.id.tv_desc);
      if (tvDesc == null) {
        break missingId;
      }

      return new FindGuideOptionItemBinding((ConstraintLayout) rootView, ivGo, ivIcon, tvDesc);
    }
    // The leftover id becomes a name such as package:id/tv_desc, which is appended to the fixed
    // message text.
    String missingId = rootView.getResources().getResourceName(id);
    ThrowHelperAdapter.throwNullPointer("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
