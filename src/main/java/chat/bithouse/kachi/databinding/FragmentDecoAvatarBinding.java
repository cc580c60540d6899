/*
 * Binds the fragment_deco_avatar layout, which pairs an owned section and a not-owned section
 * under a ConstraintLayout root. Each section has a RecyclerView, a no-data TextView, a
 * RelativeLayout and a label TextView. The inflate overloads pass the root to bind, which takes
 * container from the root itself and then looks up the eight section views by id. The binding is
 * built only when all eight are found; otherwise the first missing id is turned into its resource
 * name for the error message.
 */
package chat.bithouse.kachi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import chat.bithouse.kachi.R;

import unnamed.ThrowHelperAdapter;

public final class FragmentDecoAvatarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView and getRoot, since bind fills it by casting the root rather than
   * finding a child.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final RecyclerView notOwnedList;

  @NonNull
  public final TextView notOwnedNoDataTV;

  @NonNull
  public final RelativeLayout notOwnedRL;

  @NonNull
  public final TextView notOwnedTV;

  @NonNull
  public final RecyclerView ownedList;

  @NonNull
  public final TextView ownedNoDataTV;

  @NonNull
  public final RelativeLayout ownedRL;

  @NonNull
  public final TextView ownedTV;

  private FragmentDecoAvatarBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull RecyclerView notOwnedList,
      @NonNull TextView notOwnedNoDataTV, @NonNull RelativeLayout notOwnedRL,
      @NonNull TextView notOwnedTV, @NonNull RecyclerView ownedList,
      @NonNull TextView ownedNoDataTV, @NonNull RelativeLayout ownedRL,
      @NonNull TextView ownedTV) {
    this.rootView = rootView;
    this.container = container;
    this.notOwnedList = notOwnedList;
    this.notOwnedNoDataTV = notOwnedNoDataTV;
    this.notOwnedRL = notOwnedRL;
    this.notOwnedTV = notOwnedTV;
    this.ownedList = ownedList;
    this.ownedNoDataTV = ownedNoDataTV;
    this.ownedRL = ownedRL;
    this.ownedTV = ownedTV;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDecoAvatarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDecoAvatarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lets the inflater give the root matching layout params; the view is added to the
    // parent below only when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_deco_avatar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDecoAvatarBinding bind(@NonNull View rootView) {
    // This cast runs before any lookup, so a root that is not a ConstraintLayout throws
    // ClassCastException before any missing-view message could be built.
    ConstraintLayout container = (ConstraintLayout) rootView;

    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Not-owned views are checked before owned ones, each list then its no-data text, layout and
      // label, so with notOwnedTV and ownedList both absent the error names notOwnedTV.
      id = R.id.notOwnedList;
      RecyclerView notOwnedList = ViewBindings.findChildViewById(rootView, R.id.notOwnedList);
      if (notOwnedList == null) {
        break missingId;
      }

      id = R.id.notOwnedNoDataTV;
      TextView notOwnedNoDataTV = ViewBindings.findChildViewById(rootView, R.id.notOwnedNoDataTV);
      if (notOwnedNoDataTV == null) {
        break missingId;
      }

      id = R.id.notOwnedRL;
      RelativeLayout notOwnedRL = ViewBindings.findChildViewById(rootView, R.id.notOwnedRL);
      if (notOwnedRL == null) {
        break missingId;
      }

      id = R.id.notOwnedTV;
      TextView notOwnedTV = ViewBindings.findChildViewById(rootView, R.id.notOwnedTV);
      if (notOwnedTV == null) {
        break missingId;
      }

      // From here the owned section repeats the same four checks; reaching this point means all
      // four not-owned views were found.
      id = R.id.ownedList;
      RecyclerView ownedList = ViewBindings.findChildViewById(rootView, R.id.ownedList);
      if (ownedList == null) {
        break missingId;
      }

      id = R.id.ownedNoDataTV;
      TextView ownedNoDataTV = ViewBindings.findChildViewById(rootView, R.id.ownedNoDataTV);
      if (ownedNoDataTV == null) {
        break missingId;
      }

      id = R.id.ownedRL;
      RelativeLayout ownedRL = ViewBindings.findChildViewById(rootView, R.id.ownedRL);
      if (ownedRL == null) {
        break missingId;
      }

      id = R.id.ownedTV;
      TextView ownedTV = ViewBindings.findChildViewById(rootView, R.id.ownedTV);
      if (ownedTV == null) {
        break missingId;
      }

      // rootView is cast again here, which repeats the earlier cast; the binding therefore holds
      // the same root in both rootView and container.
      return new FragmentDecoAvatarBinding((ConstraintLayout) rootView, container, notOwnedList,
          notOwnedNoDataTV, notOwnedRL, notOwnedTV, ownedList, ownedNoDataTV, ownedRL, ownedTV);
    }
    // The leftover id, such as R.id.ownedRL, becomes a name like package:id/ownedRL, so the
    // message says which of the eight views broke the check.
    String missingId = rootView.getResources().getResourceName(id);
    ThrowHelperAdapter.throwNullPointer("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
