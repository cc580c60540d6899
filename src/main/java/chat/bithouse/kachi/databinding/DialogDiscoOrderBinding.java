/*
 * Collects the views of the dialog_disco_order layout into one holder. The inflate overloads build
 * the view tree and pass it to bind. bind fetches each required child by ID, and then either
 * builds the holder or reports the first ID it could not find. The root ConstraintLayout is held
 * twice: once as the private rootView that getRoot returns, and once as the public root field,
 * both the same instance.
 */
package chat.bithouse.kachi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import chat.bithouse.kachi.R;

import unnamed.ThrowHelperAdapter;

public final class DialogDiscoOrderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView tvOrder;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final View vBg;

  private DialogDiscoOrderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout root, @NonNull TextView tvOrder, @NonNull TextView tvTip,
      @NonNull View vBg) {
    this.rootView = rootView;
    this.root = root;
    this.tvOrder = tvOrder;
    this.tvTip = tvTip;
    this.vBg = vBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static DialogDiscoOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DialogDiscoOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given with attach set to false so the inflater can build layout params for it
    // without adding the view. Attachment then happens only in the addView call below, at most
    // once.
    View root = inflater.inflate(R.layout.dialog_disco_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogDiscoOrderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // ViewBindings.findChildViewById searches only the children of rootView, so the root itself
      // is taken by a cast instead of a lookup.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.tv_order;
      TextView tvOrder = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvOrder == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.v_bg;
      View vBg = ViewBindings.findChildViewById(rootView, id);
      if (vBg == null) {
        break missingId;
      }

      return new DialogDiscoOrderBinding((ConstraintLayout) rootView, root, tvOrder, tvTip, vBg);
    }
    // Reached only through a break, so id names the first missing view, e.g. R.id.tv_tip when
    // tv_order was found but tv_tip was not.
    String missingId = rootView.getResources().getResourceName(id);
    ThrowHelperAdapter.throwNullPointer("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
