/*
 * Binds the dialog_tip layout: a ConstraintLayout root with cancel and confirm buttons, a divider,
 * a logo image, two Space views, and title and content texts. The inflate overloads build the tree
 * and delegate to bind. bind must find all eight children by id before creating the binding, and
 * otherwise reports the first one missing. The fields then give callers direct, typed access to
 * those views.
 */
package chat.bithouse.kachi.biz.baseui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import chat.bithouse.kachi.R;

import unnamed.ThrowHelperAdapter;

public final class DialogTipBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnSure;

  /**
   * Bound as plain View, so no cast is applied to the divider.
   */
  @NonNull
  public final View dividerLine;

  @NonNull
  public final ImageView logoIV;

  /**
   * Both Space fields are required: if space_4 or space_top_8 is removed from the layout, bind
   * fails even though a Space draws nothing.
   */
  @NonNull
  public final Space space4;

  @NonNull
  public final Space spaceTop8;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTitle;

  private DialogTipBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnCancel,
      @NonNull Button btnSure, @NonNull View dividerLine, @NonNull ImageView logoIV,
      @NonNull Space space4, @NonNull Space spaceTop8, @NonNull TextView tvContent,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnSure = btnSure;
    this.dividerLine = dividerLine;
    this.logoIV = logoIV;
    this.space4 = space4;
    this.spaceTop8 = spaceTop8;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTipBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand after inflation, so an attachToParent of true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.dialog_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTipBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Checks run from btn_cancel first to tv_title last, and each failure breaks out with id left
    // on the lookup that failed.
    missingId: {
      // Layout ids use underscores (btn_cancel, space_top_8), while the fields are camel case.
      id = R.id.btn_cancel;
      Button btnCancel = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_sure;
      Button btnSure = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnSure == null) {
        break missingId;
      }

      id = R.id.divider_line;
      View dividerLine = ViewBindings.findChildViewById(rootView, id);
      if (dividerLine == null) {
        break missingId;
      }

      id = R.id.logoIV;
      ImageView logoIV = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (logoIV == null) {
        break missingId;
      }

      id = R.id.space_4;
      Space space4 = (Space) ViewBindings.findChildViewById(rootView, id);
      if (space4 == null) {
        break missingId;
      }

      id = R.id.space_top_8;
      Space spaceTop8 = (Space) ViewBindings.findChildViewById(rootView, id);
      if (spaceTop8 == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast assumes the layout's top view is a ConstraintLayout.
      return new DialogTipBinding((ConstraintLayout) rootView, btnCancel, btnSure, dividerLine,
          logoIV, space4, spaceTop8, tvContent, tvTitle);
    }
    // When tv_title is absent, for example, the message ends in id/tv_title and goes to
    // ThrowHelperAdapter.throwNullPointer.
    ThrowHelperAdapter.throwNullPointer("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    return null;
  }
}
