/*
 * Binds the list_item_fertilization_task layout, whose root is a ConstraintLayout, to seven typed
 * child references. The inflate overloads produce the view tree and pass its root to bind, which
 * is also usable on its own for an already inflated view. bind resolves the children in a fixed
 * order and returns a binding only when every one exists; otherwise it reports the first missing
 * id through ThrowHelperAdapter. The binding then serves those references, and getRoot returns the
 * root, without further lookups.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import chat.bithouse.kachi.R;
import chat.bithouse.kachi.biz.baseui.round.RoundRectImageView;

import unnamed.ThrowHelperAdapter;

public final class ListItemFertilizationTaskBinding implements ViewBinding {
  /**
   * Unlike most row bindings here, the root is a ConstraintLayout, so getRoot returns that type
   * and bind casts to it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView contentTV;

  @NonNull
  public final LinearLayout fertilizerLL;

  @NonNull
  public final TextView fertilizerTV;

  @NonNull
  public final RoundRectImageView logoIV;

  @NonNull
  public final TextView processCountTV;

  @NonNull
  public final ImageView statusFinishIV;

  @NonNull
  public final TextView timeDescTV;

  /**
   * Private; bind is the only caller and passes views it has already checked for null, so each
   * field is set exactly once and never null.
   */
  private ListItemFertilizationTaskBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView contentTV, @NonNull LinearLayout fertilizerLL,
      @NonNull TextView fertilizerTV, @NonNull RoundRectImageView logoIV,
      @NonNull TextView processCountTV, @NonNull ImageView statusFinishIV,
      @NonNull TextView timeDescTV) {
    this.rootView = rootView;
    this.contentTV = contentTV;
    this.fertilizerLL = fertilizerLL;
    this.fertilizerTV = fertilizerTV;
    this.logoIV = logoIV;
    this.processCountTV = processCountTV;
    this.statusFinishIV = statusFinishIV;
    this.timeDescTV = timeDescTV;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemFertilizationTaskBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with a null parent and no attachment; the root's XML layout_ attributes
    // then produce no LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemFertilizationTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflated root is attached by hand rather than via attachToRoot, because attachToRoot
    // true would make inflate return the parent instead of the row. A null parent with
    // attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.list_item_fertilization_task, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemFertilizationTaskBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing child can be reported by name.
    int id;
    // Order is contentTV, fertilizerLL, fertilizerTV, logoIV, processCountTV, statusFinishIV,
    // timeDescTV; the first null breaks out and earlier successful lookups are discarded. A layout
    // missing only timeDescTV performs all seven lookups before reporting it.
    missingId: {
      id = R.id.contentTV;
      TextView contentTV = (TextView) ViewBindings.findChildViewById(rootView, R.id.contentTV);
      if (contentTV == null) {
        break missingId;
      }

      id = R.id.fertilizerLL;
      LinearLayout fertilizerLL = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.fertilizerLL);
      if (fertilizerLL == null) {
        break missingId;
      }

      id = R.id.fertilizerTV;
      TextView fertilizerTV = (TextView) ViewBindings.findChildViewById(rootView, R.id.fertilizerTV);
      if (fertilizerTV == null) {
        break missingId;
      }

      id = R.id.logoIV;
      // The cast to RoundRectImageView happens before the null check, so a view of another class
      // under logoIV raises ClassCastException instead of a missing-view report.
      RoundRectImageView logoIV = (RoundRectImageView) ViewBindings.findChildViewById(rootView, R.id.logoIV);
      if (logoIV == null) {
        break missingId;
      }

      id = R.id.processCountTV;
      TextView processCountTV = (TextView) ViewBindings.findChildViewById(rootView, R.id.processCountTV);
      if (processCountTV == null) {
        break missingId;
      }

      id = R.id.statusFinishIV;
      ImageView statusFinishIV = (ImageView) ViewBindings.findChildViewById(rootView, R.id.statusFinishIV);
      if (statusFinishIV == null) {
        break missingId;
      }

      id = R.id.timeDescTV;
      TextView timeDescTV = (TextView) ViewBindings.findChildViewById(rootView, R.id.timeDescTV);
      if (timeDescTV == null) {
        break missingId;
      }

      // Reached only with all seven children present; the root cast requires a ConstraintLayout
      // root.
      return new ListItemFertilizationTaskBinding((ConstraintLayout) rootView, contentTV,
          fertilizerLL, fertilizerTV, logoIV, processCountTV, statusFinishIV, timeDescTV);
    }
    // id holds whichever constant was assigned just before the failed lookup, and getResourceName
    // expands it to package:id/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    ThrowHelperAdapter.throwNullPointer("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
