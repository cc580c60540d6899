/*
 * Binds the views of the dialog_receive_room_hot layout to typed fields, so callers reach them
 * without repeated lookups. inflate builds the view tree from that layout, optionally adds it to a
 * parent, and hands the root to bind. bind looks up sixteen child views by id in a fixed order and
 * constructs the binding only when all of them were found. If a lookup comes back empty, the id of
 * the first missing view becomes part of the error message. Every field is final and set once, so
 * a binding always reflects one view tree.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import chat.bithouse.kachi.R;
import chat.bithouse.kachi.biz.baseui.views.text.GradientTextView;

import unnamed.ThrowHelperAdapter;

/**
 * Implements ViewBinding so generic code can fetch the root through getRoot. Instances come only
 * from bind, because the constructor is private.
 */
public final class DialogReceiveRoomHotBinding implements ViewBinding {
  /**
   * The same view that bind was given, cast to ConstraintLayout. It stays private and is exposed
   * through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView closeIV;

  @NonNull
  public final TextView confirmTV;

  @NonNull
  public final ImageView contentFailedIV;

  @NonNull
  public final TextView contentFailedTV;

  @NonNull
  public final TextView contentSuccessTV;

  @NonNull
  public final TextView detailTV;

  @NonNull
  public final AppCompatImageView logoIV;

  @NonNull
  public final LinearLayout mainLayout;

  @NonNull
  public final LinearLayout noStartLayout;

  @NonNull
  public final TextView recordTV;

  @NonNull
  public final TextView refreshTV;

  @NonNull
  public final TextView titleFailedTV;

  /**
   * Typed as the project's GradientTextView, so a view with this id of another class fails the
   * cast in bind rather than the null check.
   */
  @NonNull
  public final GradientTextView titleTV;

  @NonNull
  public final ImageView topView;

  @NonNull
  public final LinearLayout valueLL;

  @NonNull
  public final TextView valueTV;

  /**
   * Only bind calls this, after every lookup has succeeded, so no field is ever null.
   */
  private DialogReceiveRoomHotBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView closeIV,
      @NonNull TextView confirmTV, @NonNull ImageView contentFailedIV,
      @NonNull TextView contentFailedTV, @NonNull TextView contentSuccessTV,
      @NonNull TextView detailTV, @NonNull AppCompatImageView logoIV,
      @NonNull LinearLayout mainLayout, @NonNull LinearLayout noStartLayout,
      @NonNull TextView recordTV, @NonNull TextView refreshTV, @NonNull TextView titleFailedTV,
      @NonNull GradientTextView titleTV, @NonNull ImageView topView,
      @NonNull LinearLayout valueLL, @NonNull TextView valueTV) {
    this.rootView = rootView;
    this.closeIV = closeIV;
    this.confirmTV = confirmTV;
    this.contentFailedIV = contentFailedIV;
    this.contentFailedTV = contentFailedTV;
    this.contentSuccessTV = contentSuccessTV;
    this.detailTV = detailTV;
    this.logoIV = logoIV;
    this.mainLayout = mainLayout;
    this.noStartLayout = noStartLayout;
    this.recordTV = recordTV;
    this.refreshTV = refreshTV;
    this.titleFailedTV = titleFailedTV;
    this.titleTV = titleTV;
    this.topView = topView;
    this.valueLL = valueLL;
    this.valueTV = valueTV;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogReceiveRoomHotBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogReceiveRoomHotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false for attachToRoot even when attaching, so inflate returns the layout's own root
    // rather than the parent. The parent, when given, still supplies layout params, and the
    // addView below does the attaching.
    View root = inflater.inflate(R.layout.dialog_receive_room_hot, parent, false);
    // Precondition: parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogReceiveRoomHotBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Example: if closeIV and confirmTV exist but contentFailedIV does not, the third break runs
    // with id = R.id.contentFailedIV, and none of the later lookups happen.
    missingId: {
      id = R.id.closeIV;
      ImageView closeIV = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (closeIV == null) {
        break missingId;
      }

      id = R.id.confirmTV;
      TextView confirmTV = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (confirmTV == null) {
        break missingId;
      }

      id = R.id.contentFailedIV;
      ImageView contentFailedIV = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (contentFailedIV == null) {
        break missingId;
      }

      id = R.id.contentFailedTV;
      TextView contentFailedTV = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (contentFailedTV == null) {
        break missingId;
      }

      id = R.id.contentSuccessTV;
      TextView contentSuccessTV = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (contentSuccessTV == null) {
        break missingId;
      }

      id = R.id.detailTV;
      TextView detailTV = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (detailTV == null) {
        break missingId;
      }

      id = R.id.logoIV;
      AppCompatImageView logoIV = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (logoIV == null) {
        break missingId;
      }

      id = R.id.mainLayout;
      LinearLayout mainLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.noStartLayout;
      LinearLayout noStartLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (noStartLayout == null) {
        break missingId;
      }

      id = R.id.recordTV;
      TextView recordTV = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (recordTV == null) {
        break missingId;
      }

      id = R.id.refreshTV;
      TextView refreshTV = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (refreshTV == null) {
        break missingId;
      }

      id = R.id.titleFailedTV;
      TextView titleFailedTV = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleFailedTV == null) {
        break missingId;
      }

      id = R.id.titleTV;
      GradientTextView titleTV = (GradientTextView) ViewBindings.findChildViewById(rootView, id);
      if (titleTV == null) {
        break missingId;
      }

      id = R.id.topView;
      ImageView topView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }

      id = R.id.valueLL;
      LinearLayout valueLL = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (valueLL == null) {
        break missingId;
      }

      id = R.id.valueTV;
      TextView valueTV = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (valueTV == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups succeeded. The cast throws ClassCastException if the
      // layout's root is not a ConstraintLayout.
      return new DialogReceiveRoomHotBinding((ConstraintLayout) rootView, closeIV, confirmTV,
          contentFailedIV, contentFailedTV, contentSuccessTV, detailTV, logoIV, mainLayout,
          noStartLayout, recordTV, refreshTV, titleFailedTV, titleTV, topView, valueLL, valueTV);
    }
    // getResourceName gives the full package:type/entry name, so the earlier example yields a
    // message ending in id/contentFailedIV.
    ThrowHelperAdapter.throwNullPointer("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    // Reached only if the call above returns normally.
    return null;
  }
}
