/*
 * Binds the dialog_height_select layout. The layout has cancel and confirm texts, a content
 * ConstraintLayout, a third-party NumberPicker and two plain views, all under a ConstraintLayout
 * root. inflate creates the tree and hands it to bind. bind looks up all six children by ID in
 * order, then either builds the holder or reports the first ID absent.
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

import com.loper7.date_time_picker.number_picker.NumberPicker;

import unnamed.ThrowHelperAdapter;

public final class DialogHeightSelectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final TextView confirm;

  /**
   * A child looked up by ID, not the root; getRoot returns a different ConstraintLayout that
   * encloses it.
   */
  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final NumberPicker picker;

  /**
   * Held as a plain View, so top_bar may be any view class.
   */
  @NonNull
  public final View topBar;

  /**
   * Also a plain View; only its presence under v_blank is required.
   */
  @NonNull
  public final View vBlank;

  private DialogHeightSelectBinding(@NonNull ConstraintLayout rootView, @NonNull TextView cancel,
      @NonNull TextView confirm, @NonNull ConstraintLayout content, @NonNull NumberPicker picker,
      @NonNull View topBar, @NonNull View vBlank) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.confirm = confirm;
    this.content = content;
    this.picker = picker;
    this.topBar = topBar;
    this.vBlank = vBlank;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static DialogHeightSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DialogHeightSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false for the inflater so that the conditional addView is the only step adding the
    // view to parent.
    View root = inflater.inflate(R.layout.dialog_height_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogHeightSelectBinding bind(@NonNull View rootView) {
    int id;
    // A break leaves id at the ID just searched, so the message names the first missing view, e.g.
    // R.id.picker when cancel, confirm and content were found.
    missingId: {
      id = R.id.cancel;
      TextView cancel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.confirm;
      TextView confirm = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.content;
      ConstraintLayout content = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.picker;
      // The view under picker must be this NumberPicker class or a subclass; the platform
      // android.widget.NumberPicker would fail this cast.
      NumberPicker picker = (NumberPicker) ViewBindings.findChildViewById(rootView, id);
      if (picker == null) {
        break missingId;
      }

      id = R.id.top_bar;
      View topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.v_blank;
      View vBlank = ViewBindings.findChildViewById(rootView, id);
      if (vBlank == null) {
        break missingId;
      }

      // rootView is cast only after every child is found, so a root that is not a ConstraintLayout
      // throws ClassCastException here.
      return new DialogHeightSelectBinding((ConstraintLayout) rootView, cancel, confirm, content,
          picker, topBar, vBlank);
    }
    // Resolves the failed ID to its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    ThrowHelperAdapter.throwNullPointer("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
