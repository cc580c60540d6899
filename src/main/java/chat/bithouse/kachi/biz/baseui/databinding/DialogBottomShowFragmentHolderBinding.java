/*
 * Binds the dialog_bottom_show_fragment_holder layout to a container ConstraintLayout and a plain
 * view. The inflate overloads inflate the layout detached, add it to parent only on request and
 * then call bind. bind resolves fragment_container before v_blank.
 */
package chat.bithouse.kachi.biz.baseui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import chat.bithouse.kachi.R;

import unnamed.ThrowHelperAdapter;

public final class DialogBottomShowFragmentHolderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Only the layout reference is kept; the binding puts nothing inside it, so any content is up to
   * the caller.
   */
  @NonNull
  public final ConstraintLayout fragmentContainer;

  @NonNull
  public final View vBlank;

  private DialogBottomShowFragmentHolderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout fragmentContainer, @NonNull View vBlank) {
    this.rootView = rootView;
    this.fragmentContainer = fragmentContainer;
    this.vBlank = vBlank;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBottomShowFragmentHolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBottomShowFragmentHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false, inflate returns this layout's root, which is added to parent by hand
    // below, so the returned binding always wraps that root.
    View root = inflater.inflate(R.layout.dialog_bottom_show_fragment_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBottomShowFragmentHolderBinding bind(@NonNull View rootView) {
    // Holds the id under lookup, so a missing v_blank after a found fragment_container yields a
    // message naming v_blank.
    int id;
    missingId: {
      id = R.id.fragment_container;
      ConstraintLayout fragmentContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.fragment_container);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.v_blank;
      View vBlank = ViewBindings.findChildViewById(rootView, R.id.v_blank);
      if (vBlank == null) {
        break missingId;
      }

      // bind needs a ConstraintLayout root, since it is cast here.
      return new DialogBottomShowFragmentHolderBinding((ConstraintLayout) rootView,
          fragmentContainer, vBlank);
    }
    ThrowHelperAdapter.throwNullPointer("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    return null;
  }
}
