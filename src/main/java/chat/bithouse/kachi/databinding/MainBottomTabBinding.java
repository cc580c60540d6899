/*
 * Binds the main_bottom_tab resource: a ConstraintLayout root and five MainTabItemView tabs.
 * Unlike the sibling bindings, it casts the root before any child lookup and exposes it twice, as
 * the private rootView returned by getRoot and as the public root field.
 */
package chat.bithouse.kachi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import chat.bithouse.kachi.R;
import chat.bithouse.kachi.main.MainTabItemView;

import unnamed.ThrowHelperAdapter;

public final class MainBottomTabBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The same object as rootView. It is public, so callers can reach the root without getRoot.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final MainTabItemView tabDynamic;

  @NonNull
  public final MainTabItemView tabFind;

  @NonNull
  public final MainTabItemView tabMessage;

  @NonNull
  public final MainTabItemView tabMy;

  @NonNull
  public final MainTabItemView tabParty;

  private MainBottomTabBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout root,
      @NonNull MainTabItemView tabDynamic, @NonNull MainTabItemView tabFind,
      @NonNull MainTabItemView tabMessage, @NonNull MainTabItemView tabMy,
      @NonNull MainTabItemView tabParty) {
    this.rootView = rootView;
    this.root = root;
    this.tabDynamic = tabDynamic;
    this.tabFind = tabFind;
    this.tabMessage = tabMessage;
    this.tabMy = tabMy;
    this.tabParty = tabParty;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static MainBottomTabBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent, so no container layout params apply.
    return inflate(inflater, null, false);
  }

  public static MainBottomTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params here. If attachToParent is true, parent must be
    // non-null, because the add below uses it.
    View root = inflater.inflate(R.layout.main_bottom_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The cast below runs first, so a root of any other type fails with ClassCastException before
   * any tab is searched.
   */
  public static MainBottomTabBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    ConstraintLayout root = (ConstraintLayout) rootView;

    int id;
    // Tabs are searched in alphabetical ID order: dynamic, find, message, my, party. For example,
    // if tab_find is missing, id still holds R.id.tab_find at the break, and the message names it.
    missingId: {
      id = R.id.tab_dynamic;
      MainTabItemView tabDynamic = (MainTabItemView) ViewBindings.findChildViewById(rootView, id);
      if (tabDynamic == null) {
        break missingId;
      }

      id = R.id.tab_find;
      MainTabItemView tabFind = (MainTabItemView) ViewBindings.findChildViewById(rootView, id);
      if (tabFind == null) {
        break missingId;
      }

      id = R.id.tab_message;
      MainTabItemView tabMessage = (MainTabItemView) ViewBindings.findChildViewById(rootView, id);
      if (tabMessage == null) {
        break missingId;
      }

      id = R.id.tab_my;
      MainTabItemView tabMy = (MainTabItemView) ViewBindings.findChildViewById(rootView, id);
      if (tabMy == null) {
        break missingId;
      }

      id = R.id.tab_party;
      MainTabItemView tabParty = (MainTabItemView) ViewBindings.findChildViewById(rootView, id);
      if (tabParty == null) {
        break missingId;
      }

      // root fills both the rootView and root parameters, which keeps getRoot and the public field
      // on one view.
      return new MainBottomTabBinding(root, root, tabDynamic, tabFind,
          tabMessage, tabMy, tabParty);
    }
    // Turns the failing ID into its full package:type/entry name for the message. The null return
    // is reached only if the helper call returns.
    String missingId = rootView.getResources().getResourceName(id);
    ThrowHelperAdapter.throwNullPointer("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
