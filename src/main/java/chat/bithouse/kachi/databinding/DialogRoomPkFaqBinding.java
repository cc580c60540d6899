/*
 * Binds the views of the dialog_room_pk_faq layout to typed fields: a ConstraintLayout container,
 * a close image and four text views. inflate builds the layout and hands its root to bind. bind
 * looks up each required child by id and stops at the first one it cannot find, reporting that
 * view's resource name. When all six are found, it wraps them with the root in one holder of final
 * fields, and getRoot returns the root.
 */
package chat.bithouse.kachi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import chat.bithouse.kachi.R;

import unnamed.ThrowHelperAdapter;

public final class DialogRoomPkFaqBinding implements ViewBinding {
  /**
   * bind casts the view it is given to ConstraintLayout, so a layout whose root has another type
   * fails with a ClassCastException before any field is set.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final AppCompatImageView closeIV;

  @NonNull
  public final AppCompatTextView tvFaqText1;

  @NonNull
  public final AppCompatTextView tvFaqText2;

  @NonNull
  public final AppCompatTextView tvFaqText3;

  @NonNull
  public final AppCompatTextView tvFaqText4;

  private DialogRoomPkFaqBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clContent, @NonNull AppCompatImageView closeIV,
      @NonNull AppCompatTextView tvFaqText1, @NonNull AppCompatTextView tvFaqText2,
      @NonNull AppCompatTextView tvFaqText3, @NonNull AppCompatTextView tvFaqText4) {
    this.rootView = rootView;
    this.clContent = clContent;
    this.closeIV = closeIV;
    this.tvFaqText1 = tvFaqText1;
    this.tvFaqText2 = tvFaqText2;
    this.tvFaqText3 = tvFaqText3;
    this.tvFaqText4 = tvFaqText4;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRoomPkFaqBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached to
    // anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRoomPkFaqBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching the root, while a non-null parent still
    // supplies layout params for it; the attach is done by hand just below.
    View root = inflater.inflate(R.layout.dialog_room_pk_faq, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent, because a null one is dereferenced here.
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogRoomPkFaqBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so when a null result breaks out of this block, id still names
    // the missing view. Lookups run in field order, and the first absent view ends the search.
    missingId: {
      id = R.id.cl_content;
      ConstraintLayout clContent = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clContent == null) {
        break missingId;
      }

      id = R.id.closeIV;
      AppCompatImageView closeIV = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (closeIV == null) {
        break missingId;
      }

      id = R.id.tv_faq_text_1;
      AppCompatTextView tvFaqText1 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvFaqText1 == null) {
        break missingId;
      }

      id = R.id.tv_faq_text_2;
      AppCompatTextView tvFaqText2 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvFaqText2 == null) {
        break missingId;
      }

      id = R.id.tv_faq_text_3;
      AppCompatTextView tvFaqText3 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvFaqText3 == null) {
        break missingId;
      }

      id = R.id.tv_faq_text_4;
      AppCompatTextView tvFaqText4 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvFaqText4 == null) {
        break missingId;
      }

      return new DialogRoomPkFaqBinding((ConstraintLayout) rootView, clContent, closeIV, tvFaqText1,
          tvFaqText2, tvFaqText3, tvFaqText4);
    }
    // Example: if tv_faq_text_3 is absent, the three earlier lookups succeed, id stays at
    // tv_faq_text_3, and the message ends with its full resource name, of the form
    // package:id/tv_faq_text_3.
    String missingId = rootView.getResources().getResourceName(id);
    ThrowHelperAdapter.throwNullPointer("Missing required view with ID: ".concat(missingId));
    // Reached only if the helper call above returns instead of throwing; the caller then gets null
    // rather than a binding.
    return null;
  }
}
