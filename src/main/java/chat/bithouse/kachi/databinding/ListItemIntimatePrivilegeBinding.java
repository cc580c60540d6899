/*
 * Binds the list_item_intimate_privilege layout, a FrameLayout root, to typed fields for two
 * TextViews, two ImageViews and a container that is the root itself. Both inflate overloads build
 * the tree and pass its root to bind. bind takes the root as container, then resolves each child
 * in a fixed order and returns a binding only if all are present. Otherwise it names the first
 * missing id through ThrowHelperAdapter.
 */
package chat.bithouse.kachi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import chat.bithouse.kachi.R;

import unnamed.ThrowHelperAdapter;

public final class ListItemIntimatePrivilegeBinding implements ViewBinding {
  /**
   * Kept as a FrameLayout so getRoot returns that concrete type.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Same object as rootView; bind assigns the root here instead of searching for a child with this
   * name.
   */
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final TextView contentTV;

  @NonNull
  public final TextView intimacyTV;

  @NonNull
  public final ImageView lockIV;

  @NonNull
  public final ImageView logoIV;

  /**
   * Called only from bind, after every child lookup has succeeded, so all fields are non-null.
   */
  private ListItemIntimatePrivilegeBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout container, @NonNull TextView contentTV, @NonNull TextView intimacyTV,
      @NonNull ImageView lockIV, @NonNull ImageView logoIV) {
    this.rootView = rootView;
    this.container = container;
    this.contentTV = contentTV;
    this.intimacyTV = intimacyTV;
    this.lockIV = lockIV;
    this.logoIV = logoIV;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemIntimatePrivilegeBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root's XML layout_ attributes yield no LayoutParams and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemIntimatePrivilegeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view the FrameLayout row; attaching afterwards
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.list_item_intimate_privilege, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemIntimatePrivilegeBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing child can be reported by name.
    FrameLayout container = (FrameLayout) rootView;

    // The container cast above happens before any lookup, so a root that is not a FrameLayout
    // fails with ClassCastException before children are checked.
    int id;
    // Order is contentTV, intimacyTV, lockIV, logoIV; with lockIV and logoIV both missing, the
    // break happens at lockIV and only that id is reported.
    missingId: {
      id = R.id.contentTV;
      TextView contentTV = (TextView) ViewBindings.findChildViewById(rootView, R.id.contentTV);
      if (contentTV == null) {
        break missingId;
      }

      id = R.id.intimacyTV;
      TextView intimacyTV = (TextView) ViewBindings.findChildViewById(rootView, R.id.intimacyTV);
      if (intimacyTV == null) {
        break missingId;
      }

      id = R.id.lockIV;
      ImageView lockIV = (ImageView) ViewBindings.findChildViewById(rootView, R.id.lockIV);
      if (lockIV == null) {
        break missingId;
      }

      id = R.id.logoIV;
      ImageView logoIV = (ImageView) ViewBindings.findChildViewById(rootView, R.id.logoIV);
      if (logoIV == null) {
        break missingId;
      }

      // Every lookup succeeded; rootView and container are passed as the same FrameLayout.
      return new ListItemIntimatePrivilegeBinding((FrameLayout) rootView, container, contentTV,
          intimacyTV, lockIV, logoIV);
    }
    // getResourceName converts the recorded id to its full package:id/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    ThrowHelperAdapter.throwNullPointer("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
