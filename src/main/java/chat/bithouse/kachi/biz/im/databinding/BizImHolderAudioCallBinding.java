/*
 * Gives typed access to a call-entry layout: a ConstraintLayout root that doubles as
 * callContainer, a WrapContentTextView and two image views. Both inflate overloads funnel into
 * bind. Bind checks the three child ids in order and either constructs the binding or reports the
 * first one absent.
 */
package chat.bithouse.kachi.biz.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import chat.bithouse.kachi.R;
import chat.bithouse.kachi.biz.im.view.WrapContentTextView;

import unnamed.ThrowHelperAdapter;

public final class BizImHolderAudioCallBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The same object as rootView, because bind casts the root itself rather than searching for a
   * child.
   */
  @NonNull
  public final ConstraintLayout callContainer;

  @NonNull
  public final WrapContentTextView contentTV;

  @NonNull
  public final ImageView leftIconIV;

  @NonNull
  public final ImageView rightIconIV;

  /**
   * Private, so instances exist only after bind has found every child.
   */
  private BizImHolderAudioCallBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout callContainer, @NonNull WrapContentTextView contentTV,
      @NonNull ImageView leftIconIV, @NonNull ImageView rightIconIV) {
    this.rootView = rootView;
    this.callContainer = callContainer;
    this.contentTV = contentTV;
    this.leftIconIV = leftIconIV;
    this.rightIconIV = rightIconIV;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BizImHolderAudioCallBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BizImHolderAudioCallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here because a true flag would make inflate return the parent, not the
    // layout root that bind expects.
    View root = inflater.inflate(R.layout.biz_im_holder_audio_call, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BizImHolderAudioCallBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Taken from the root with no lookup, so it can never be the reported missing id. A root
      // that is not a ConstraintLayout fails this cast before any search.
      ConstraintLayout callContainer = (ConstraintLayout) rootView;

      // Assigning id before each search keeps the failure message tied to the view not found. For
      // example, a missing leftIconIV is named and rightIconIV is never searched.
      id = R.id.contentTV;
      WrapContentTextView contentTV = (WrapContentTextView) ViewBindings.findChildViewById(rootView, id);
      if (contentTV == null) {
        break missingId;
      }

      id = R.id.leftIconIV;
      ImageView leftIconIV = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (leftIconIV == null) {
        break missingId;
      }

      id = R.id.rightIconIV;
      ImageView rightIconIV = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (rightIconIV == null) {
        break missingId;
      }

      return new BizImHolderAudioCallBinding((ConstraintLayout) rootView, callContainer,
          contentTV, leftIconIV, rightIconIV);
    }
    // Only reached via break. The id is turned into its resource name and passed with the message
    // to ThrowHelperAdapter.throwNullPointer.
    String missingId = rootView.getResources().getResourceName(id);
    ThrowHelperAdapter.throwNullPointer("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
