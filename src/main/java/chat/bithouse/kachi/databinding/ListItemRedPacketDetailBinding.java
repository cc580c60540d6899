/*
 * Binds the list_item_red_packet_detail layout, a LinearLayout root with six required children, to
 * typed fields, including a CircleImageView and a SexView from the project's own widgets. The
 * inflate overloads create the view tree and delegate to bind, which also serves callers holding
 * an already inflated root. bind resolves children in a fixed order and builds the binding only
 * when every one is present. Otherwise it reports the first missing id by name.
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
import chat.bithouse.kachi.biz.baseui.round.CircleImageView;
import chat.bithouse.kachi.biz.baseui.widget.main.SexView;

import unnamed.ThrowHelperAdapter;

public final class ListItemRedPacketDetailBinding implements ViewBinding {
  /**
   * Kept as a LinearLayout so getRoot can return the concrete type; it is the view passed to bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView bestLuckIV;

  @NonNull
  public final TextView contentTV;

  /**
   * Typed as CircleImageView; the cast in bind requires the layout to use that class or a subclass
   * under logoIV.
   */
  @NonNull
  public final CircleImageView logoIV;

  @NonNull
  public final TextView moneyTV;

  /**
   * A project SexView rather than a plain ImageView; the same cast rule applies to the sexView id.
   */
  @NonNull
  public final SexView sexView;

  @NonNull
  public final TextView timeTV;

  /**
   * Private; bind is the only caller and supplies six non-null children plus the root.
   */
  private ListItemRedPacketDetailBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView bestLuckIV, @NonNull TextView contentTV, @NonNull CircleImageView logoIV,
      @NonNull TextView moneyTV, @NonNull SexView sexView, @NonNull TextView timeTV) {
    this.rootView = rootView;
    this.bestLuckIV = bestLuckIV;
    this.contentTV = contentTV;
    this.logoIV = logoIV;
    this.moneyTV = moneyTV;
    this.sexView = sexView;
    this.timeTV = timeTV;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemRedPacketDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent: no LayoutParams from a container and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemRedPacketDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view the row root for bind; attachToParent true then
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.list_item_red_packet_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemRedPacketDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing child can be reported by name.
    int id;
    // Order is bestLuckIV, contentTV, logoIV, moneyTV, sexView, timeTV, and only the first absent
    // id is reported: if bestLuckIV is missing, nothing after it is looked up.
    missingId: {
      id = R.id.bestLuckIV;
      ImageView bestLuckIV = (ImageView) ViewBindings.findChildViewById(rootView, R.id.bestLuckIV);
      if (bestLuckIV == null) {
        break missingId;
      }

      id = R.id.contentTV;
      TextView contentTV = (TextView) ViewBindings.findChildViewById(rootView, R.id.contentTV);
      if (contentTV == null) {
        break missingId;
      }

      id = R.id.logoIV;
      CircleImageView logoIV = (CircleImageView) ViewBindings.findChildViewById(rootView, R.id.logoIV);
      if (logoIV == null) {
        break missingId;
      }

      id = R.id.moneyTV;
      TextView moneyTV = (TextView) ViewBindings.findChildViewById(rootView, R.id.moneyTV);
      if (moneyTV == null) {
        break missingId;
      }

      id = R.id.sexView;
      SexView sexView = (SexView) ViewBindings.findChildViewById(rootView, R.id.sexView);
      if (sexView == null) {
        break missingId;
      }

      id = R.id.timeTV;
      TextView timeTV = (TextView) ViewBindings.findChildViewById(rootView, R.id.timeTV);
      if (timeTV == null) {
        break missingId;
      }

      // All six lookups succeeded; the root cast requires a LinearLayout root and raises
      // ClassCastException otherwise.
      return new ListItemRedPacketDetailBinding((LinearLayout) rootView, bestLuckIV, contentTV,
          logoIV, moneyTV, sexView, timeTV);
    }
    // id still holds the constant assigned just before the failed lookup; getResourceName expands
    // it to the package:id/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    ThrowHelperAdapter.throwNullPointer("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
