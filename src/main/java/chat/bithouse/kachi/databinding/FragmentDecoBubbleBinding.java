/*
 * Holds typed references to the views of the fragment_deco_bubble layout. These are the root
 * ConstraintLayout plus two parallel sections, prefixed owned and notOwned, each made of a
 * RecyclerView, an empty-state TextView, a RelativeLayout and a heading TextView. Both inflate
 * overloads build the view tree and pass its root to bind. bind looks up each child by id in a
 * fixed order and constructs the binding only when all eight are found. Every field is final and
 * the constructor is private, so instances come only from inflate or bind.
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

public final class FragmentDecoBubbleBinding implements ViewBinding {
  /**
   * Same object as container, kept private and handed out through getRoot as the ViewBinding
   * contract requires.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Not looked up by id: bind casts the layout root itself, so this is the very instance getRoot
   * returns.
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

  /**
   * Private so that a binding exists only after bind has confirmed that none of the views is null.
   */
  private FragmentDecoBubbleBinding(@NonNull ConstraintLayout rootView,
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

  /**
   * Uses no parent, so the inflated root is attached nowhere and gets no layout params from a
   * container.
   */
  @NonNull
  public static FragmentDecoBubbleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDecoBubbleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and then calling addView lets parent supply layout params
    // while bind still receives the inflated root; parent must be non-null whenever attachToParent
    // is true.
    View root = inflater.inflate(R.layout.fragment_deco_bubble, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDecoBubbleBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it holds the id of the first view that was not
    // found.
    int id;
    missingId: {
      // A root that is not a ConstraintLayout fails here with ClassCastException, before any id is
      // checked.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.notOwnedList;
      // Lookups run in field order and stop at the first null; for example, if notOwnedList and
      // notOwnedNoDataTV resolve but notOwnedRL does not, the block exits with id equal to
      // R.id.notOwnedRL.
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

      // Reached only when all eight lookups returned views.
      return new FragmentDecoBubbleBinding((ConstraintLayout) rootView, container, notOwnedList,
          notOwnedNoDataTV, notOwnedRL, notOwnedTV, ownedList, ownedNoDataTV, ownedRL, ownedTV);
    }
    // Converts the numeric id into its package:type/entry resource name, so the message names the
    // layout entry rather than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    ThrowHelperAdapter.throwNullPointer("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
