/*
 * Binds the biz_sex_view layout, a ConstraintLayout root holding an image, a Space, a text view
 * and a plain View. inflate creates the tree and passes its root to bind, which resolves the four
 * children by ID in order and reports the first missing one instead of returning a partial
 * binding.
 */
package chat.bithouse.kachi.biz.baseui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import chat.bithouse.kachi.R;

import unnamed.ThrowHelperAdapter;

public final class BizSexViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivSex;

  @NonNull
  public final Space space;

  @NonNull
  public final AppCompatTextView tvAge;

  @NonNull
  public final View vSex;

  private BizSexViewBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView ivSex,
      @NonNull Space space, @NonNull AppCompatTextView tvAge, @NonNull View vSex) {
    this.rootView = rootView;
    this.ivSex = ivSex;
    this.space = space;
    this.tvAge = tvAge;
    this.vSex = vSex;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BizSexViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a root with no parent, so it is neither attached nor given layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BizSexViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed because inflating with true would return the parent, not the root
    // that bind expects. Attaching happens next and needs a non-null parent.
    View root = inflater.inflate(R.layout.biz_sex_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BizSexViewBinding bind(@NonNull View rootView) {
    int id;
    // Each step writes id before searching, so the message after a break names the missing view.
    // With tv_age and v_sex both absent, tv_age is reported because it is searched first.
    missingId: {
      id = R.id.iv_sex;
      AppCompatImageView ivSex = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivSex == null) {
        break missingId;
      }

      id = R.id.space;
      Space space = (Space) ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      id = R.id.tv_age;
      AppCompatTextView tvAge = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAge == null) {
        break missingId;
      }

      id = R.id.v_sex;
      View vSex = ViewBindings.findChildViewById(rootView, id);
      if (vSex == null) {
        break missingId;
      }

      return new BizSexViewBinding((ConstraintLayout) rootView, ivSex, space, tvAge, vSex);
    }
    String missingId = rootView.getResources().getResourceName(id);
    ThrowHelperAdapter.throwNullPointer("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
