/*
 * Binds the list_item_fertilization_record layout, a LinearLayout root with six required children,
 * to typed fields. The inflate overloads create the view tree and delegate to bind, the single
 * place where children are resolved. bind looks each id up in a fixed order and either constructs
 * the binding with all six references or reports the first missing id by its resource name.
 * Callers then reach views only through these final fields and getRoot.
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
import chat.bithouse.kachi.biz.baseui.round.RoundRectImageView;

import unnamed.ThrowHelperAdapter;

public final class ListItemFertilizationRecordBinding implements ViewBinding {
  /**
   * Kept as a LinearLayout so getRoot returns the concrete root type; it is the view bind
   * received, not a separate lookup.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView contentTV;

  /**
   * Looked up under its own id, separately from fertilizerTV, so callers hold the LinearLayout
   * group as well as the TextView.
   */
  @NonNull
  public final LinearLayout fertilizerLL;

  @NonNull
  public final TextView fertilizerTV;

  /**
   * Typed as RoundRectImageView; bind casts the found view to it, so the layout must use that
   * class or a subclass for logoIV.
   */
  @NonNull
  public final RoundRectImageView logoIV;

  @NonNull
  public final ImageView sexIV;

  @NonNull
  public final TextView timeTV;

  private ListItemFertilizationRecordBinding(@NonNull LinearLayout rootView,
      @NonNull TextView contentTV, @NonNull LinearLayout fertilizerLL,
      @NonNull TextView fertilizerTV, @NonNull RoundRectImageView logoIV, @NonNull ImageView sexIV,
      @NonNull TextView timeTV) {
    this.rootView = rootView;
    this.contentTV = contentTV;
    this.fertilizerLL = fertilizerLL;
    this.fertilizerTV = fertilizerTV;
    this.logoIV = logoIV;
    this.sexIV = sexIV;
    this.timeTV = timeTV;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemFertilizationRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root gets no LayoutParams from a container and is never
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemFertilizationRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view the row root, which bind needs;
    // with a parent given it still receives LayoutParams. attachToParent true needs a non-null
    // parent for the addView call.
    View root = inflater.inflate(R.layout.list_item_fertilization_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemFertilizationRecordBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing child can be reported by name.
    int id;
    // Checks run contentTV, fertilizerLL, fertilizerTV, logoIV, sexIV, timeTV; the first null
    // stops the scan, so if fertilizerTV and sexIV were both absent the message would name
    // fertilizerTV only.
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
      RoundRectImageView logoIV = (RoundRectImageView) ViewBindings.findChildViewById(rootView, R.id.logoIV);
      if (logoIV == null) {
        break missingId;
      }

      id = R.id.sexIV;
      ImageView sexIV = (ImageView) ViewBindings.findChildViewById(rootView, R.id.sexIV);
      if (sexIV == null) {
        break missingId;
      }

      id = R.id.timeTV;
      TextView timeTV = (TextView) ViewBindings.findChildViewById(rootView, R.id.timeTV);
      if (timeTV == null) {
        break missingId;
      }

      // Every child was found; the root cast requires a LinearLayout root and raises
      // ClassCastException for any other type.
      return new ListItemFertilizationRecordBinding((LinearLayout) rootView, contentTV, fertilizerLL,
          fertilizerTV, logoIV, sexIV, timeTV);
    }
    // The id last assigned before the break is the missing one; getResourceName expands it to the
    // package:id/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    ThrowHelperAdapter.throwNullPointer("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
