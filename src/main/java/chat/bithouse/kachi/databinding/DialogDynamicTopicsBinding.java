/*
 * Binds the dialog_dynamic_topics layout: a top bar, a ViewEmpty placeholder and a RecyclerView,
 * all children of a ConstraintLayout root. inflate builds the tree and hands it to bind. bind
 * looks the three children up by ID in order and reports the first one absent.
 */
package chat.bithouse.kachi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import chat.bithouse.kachi.R;
import chat.bithouse.kachi.biz.baseui.views.ViewEmpty;

import unnamed.ThrowHelperAdapter;

public final class DialogDynamicTopicsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View dialogTopbar;

  @NonNull
  public final ViewEmpty loadingEmpty;

  @NonNull
  public final RecyclerView recyclerView;

  private DialogDynamicTopicsBinding(@NonNull ConstraintLayout rootView,
      @NonNull View dialogTopbar, @NonNull ViewEmpty loadingEmpty,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.dialogTopbar = dialogTopbar;
    this.loadingEmpty = loadingEmpty;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static DialogDynamicTopicsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DialogDynamicTopicsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; the view joins the parent solely through
    // addView when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_dynamic_topics, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogDynamicTopicsBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order: dialog_topbar, loading_empty, recycler_view. The first that
    // returns null decides the ID in the error message.
    missingId: {
      id = R.id.dialog_topbar;
      View dialogTopbar = ViewBindings.findChildViewById(rootView, id);
      if (dialogTopbar == null) {
        break missingId;
      }

      id = R.id.loading_empty;
      // A view found under loading_empty must be a ViewEmpty or its subclass; any other class
      // fails this cast with ClassCastException before the null check runs.
      ViewEmpty loadingEmpty = (ViewEmpty) ViewBindings.findChildViewById(rootView, id);
      if (loadingEmpty == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only on success, so a wrong root type surfaces here,
      // after all three children were found.
      return new DialogDynamicTopicsBinding((ConstraintLayout) rootView, dialogTopbar, loadingEmpty,
          recyclerView);
    }
    // id still holds the failed lookup's ID, e.g. R.id.recycler_view if only the list was absent.
    String missingId = rootView.getResources().getResourceName(id);
    ThrowHelperAdapter.throwNullPointer("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
