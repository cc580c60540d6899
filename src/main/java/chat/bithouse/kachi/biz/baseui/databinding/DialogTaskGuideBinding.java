/*
 * Binds the dialog_task_guide layout: a RelativeLayout root with a close image, a content
 * FrameLayout, a content text and a FrameLayout named goIV. inflate creates the tree and calls
 * bind, which finds the four children by id in order. bind then builds the binding, or reports the
 * first id it could not find.
 */
package chat.bithouse.kachi.biz.baseui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import chat.bithouse.kachi.R;

import unnamed.ThrowHelperAdapter;

public final class DialogTaskGuideBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView closeIV;

  @NonNull
  public final FrameLayout contentFL;

  @NonNull
  public final TextView contentTV;

  /**
   * Despite the IV suffix, goIV is a FrameLayout, and bind casts its view to that type.
   */
  @NonNull
  public final FrameLayout goIV;

  private DialogTaskGuideBinding(@NonNull RelativeLayout rootView, @NonNull ImageView closeIV,
      @NonNull FrameLayout contentFL, @NonNull TextView contentTV, @NonNull FrameLayout goIV) {
    this.rootView = rootView;
    this.closeIV = closeIV;
    this.contentFL = contentFL;
    this.contentTV = contentTV;
    this.goIV = goIV;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTaskGuideBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is used, so the root is inflated without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTaskGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // An attachToParent of true with a null parent fails with NullPointerException at addView.
    View root = inflater.inflate(R.layout.dialog_task_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTaskGuideBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // The lookup order is closeIV, contentFL, contentTV, goIV; the first null ends the block with
    // id still set to that view's id.
    missingId: {
      id = R.id.closeIV;
      ImageView closeIV = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (closeIV == null) {
        break missingId;
      }

      id = R.id.contentFL;
      FrameLayout contentFL = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (contentFL == null) {
        break missingId;
      }

      id = R.id.contentTV;
      TextView contentTV = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (contentTV == null) {
        break missingId;
      }

      id = R.id.goIV;
      FrameLayout goIV = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (goIV == null) {
        break missingId;
      }

      // The root must be a RelativeLayout for this cast to succeed.
      return new DialogTaskGuideBinding((RelativeLayout) rootView, closeIV, contentFL, contentTV,
          goIV);
    }
    // A missing goIV, for example, yields a message ending in id/goIV.
    ThrowHelperAdapter.throwNullPointer("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    return null;
  }
}
