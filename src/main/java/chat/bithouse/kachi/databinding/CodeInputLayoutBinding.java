/*
 * Binds the code_input_layout layout: one AppCompatEditText and four AppCompatTextView fields
 * numbered 1 to 4, all required. The inflate overloads create the tree and call bind, which
 * fetches each view by id in that order and builds the object, or reports the first id it cannot
 * find.
 */
package chat.bithouse.kachi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import chat.bithouse.kachi.R;

import unnamed.ThrowHelperAdapter;

public final class CodeInputLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatEditText etInputCode;

  @NonNull
  public final AppCompatTextView inputCode1;

  @NonNull
  public final AppCompatTextView inputCode2;

  @NonNull
  public final AppCompatTextView inputCode3;

  @NonNull
  public final AppCompatTextView inputCode4;

  /**
   * Only bind calls this, after confirming all five views exist; the root is kept apart as
   * rootView and exposed through getRoot.
   */
  private CodeInputLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatEditText etInputCode, @NonNull AppCompatTextView inputCode1,
      @NonNull AppCompatTextView inputCode2, @NonNull AppCompatTextView inputCode3,
      @NonNull AppCompatTextView inputCode4) {
    this.rootView = rootView;
    this.etInputCode = etInputCode;
    this.inputCode1 = inputCode1;
    this.inputCode2 = inputCode2;
    this.inputCode3 = inputCode3;
    this.inputCode4 = inputCode4;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CodeInputLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CodeInputLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by addView after inflation rather than by inflate itself, so bind
    // receives the new layout root and never the parent. A true attachToParent requires parent to
    // be non-null.
    View root = inflater.inflate(R.layout.code_input_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CodeInputLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order is et_input_code, then input_code_1 to input_code_4. If input_code_2 and
    // input_code_4 are both absent, id is left at input_code_2 when the break happens, and that is
    // the name reported.
    missingId: {
      id = R.id.et_input_code;
      AppCompatEditText etInputCode = (AppCompatEditText) ViewBindings.findChildViewById(rootView, id);
      if (etInputCode == null) {
        break missingId;
      }

      id = R.id.input_code_1;
      AppCompatTextView inputCode1 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (inputCode1 == null) {
        break missingId;
      }

      id = R.id.input_code_2;
      AppCompatTextView inputCode2 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (inputCode2 == null) {
        break missingId;
      }

      id = R.id.input_code_3;
      AppCompatTextView inputCode3 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (inputCode3 == null) {
        break missingId;
      }

      id = R.id.input_code_4;
      AppCompatTextView inputCode4 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (inputCode4 == null) {
        break missingId;
      }

      return new CodeInputLayoutBinding((ConstraintLayout) rootView, etInputCode, inputCode1,
          inputCode2, inputCode3, inputCode4);
    }
    // Turns the id that failed into its resource name for the message; the null return after it is
    // reached only if throwNullPointer returns.
    ThrowHelperAdapter.throwNullPointer("Missing required view with ID: "
        .concat(rootView.getResources().getResourceName(id)));
    return null;
  }
}
