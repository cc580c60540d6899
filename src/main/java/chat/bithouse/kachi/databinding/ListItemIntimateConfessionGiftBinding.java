/*
 * Binds the list_item_intimate_confession_gift layout, a LinearLayout root, to typed fields for
 * coinsTV, contentTV, logoIV and a container that is the root itself. The inflate overloads build
 * the view tree and delegate to bind. bind checks the children in order and constructs the binding
 * only when all exist; otherwise it reports the first missing id by name. The returned binding
 * keeps these references fixed.
 */
package chat.bithouse.kachi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import chat.bithouse.kachi.R;

import unnamed.ThrowHelperAdapter;

public final class ListItemIntimateConfessionGiftBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView coinsTV;

  /**
   * Not a separate child: bind assigns the root view itself, so container and getRoot refer to the
   * same LinearLayout.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView contentTV;

  @NonNull
  public final ImageView logoIV;

  /**
   * Private; only bind supplies arguments, each already checked for null.
   */
  private ListItemIntimateConfessionGiftBinding(@NonNull LinearLayout rootView,
      @NonNull TextView coinsTV, @NonNull LinearLayout container, @NonNull TextView contentTV,
      @NonNull ImageView logoIV) {
    this.rootView = rootView;
    this.coinsTV = coinsTV;
    this.container = container;
    this.contentTV = contentTV;
    this.logoIV = logoIV;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemIntimateConfessionGiftBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root receives no LayoutParams from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemIntimateConfessionGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeping attachToRoot false makes inflate return the row root for bind; attaching separately
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.list_item_intimate_confession_gift, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemIntimateConfessionGiftBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing child can be reported by name.
    int id;
    // Checks coinsTV, contentTV, logoIV in that order; only the first absent one is named.
    missingId: {
      id = R.id.coinsTV;
      TextView coinsTV = (TextView) ViewBindings.findChildViewById(rootView, R.id.coinsTV);
      if (coinsTV == null) {
        break missingId;
      }

      // This cast comes after the coinsTV check, so a layout missing coinsTV reports that id even
      // if the root is not a LinearLayout; with coinsTV present, a wrong root type raises
      // ClassCastException here.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.contentTV;
      TextView contentTV = (TextView) ViewBindings.findChildViewById(rootView, R.id.contentTV);
      if (contentTV == null) {
        break missingId;
      }

      id = R.id.logoIV;
      ImageView logoIV = (ImageView) ViewBindings.findChildViewById(rootView, R.id.logoIV);
      if (logoIV == null) {
        break missingId;
      }

      // All three children were found; the root is cast again for the rootView field.
      return new ListItemIntimateConfessionGiftBinding((LinearLayout) rootView, coinsTV, container,
          contentTV, logoIV);
    }
    // getResourceName expands the recorded id to the package:id/entry form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    ThrowHelperAdapter.throwNullPointer("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
