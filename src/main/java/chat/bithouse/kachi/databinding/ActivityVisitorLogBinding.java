/*
 * Holds typed references to the views of the activity_visitor_log layout, so callers never repeat
 * id lookups or casts. Either inflate overload builds the layout and passes its root to bind. bind
 * looks up each required child by id, casts it and hands all of them to the private constructor,
 * or stops at the first missing id and reports its resource name. The fields are final, so a
 * binding stays tied to the one view tree it was built from.
 */
package chat.bithouse.kachi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import chat.bithouse.kachi.R;

import unnamed.ThrowHelperAdapter;

public final class ActivityVisitorLogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clTopTitle;

  @NonNull
  public final ConstraintLayout clVisitorRoot;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final AppCompatTextView tvMyVisitorLog;

  @NonNull
  public final AppCompatTextView tvVisitorLog;

  @NonNull
  public final View vLeftClick;

  @NonNull
  public final View vRightClick;

  @NonNull
  public final View vSelectMyVisitorLog;

  @NonNull
  public final View vSelectVisitorLog;

  @NonNull
  public final View vTopPlaceholder;

  @NonNull
  public final ViewPager2 vpVisitorContent;

  /**
   * Private, so every instance comes from bind after each argument has been checked for null;
   * rootView and clVisitorRoot receive the same object.
   */
  private ActivityVisitorLogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clTopTitle, @NonNull ConstraintLayout clVisitorRoot,
      @NonNull ImageView imgBack, @NonNull AppCompatTextView tvMyVisitorLog,
      @NonNull AppCompatTextView tvVisitorLog, @NonNull View vLeftClick,
      @NonNull View vRightClick, @NonNull View vSelectMyVisitorLog,
      @NonNull View vSelectVisitorLog, @NonNull View vTopPlaceholder,
      @NonNull ViewPager2 vpVisitorContent) {
    this.rootView = rootView;
    this.clTopTitle = clTopTitle;
    this.clVisitorRoot = clVisitorRoot;
    this.imgBack = imgBack;
    this.tvMyVisitorLog = tvMyVisitorLog;
    this.tvVisitorLog = tvVisitorLog;
    this.vLeftClick = vLeftClick;
    this.vRightClick = vRightClick;
    this.vSelectMyVisitorLog = vSelectMyVisitorLog;
    this.vSelectVisitorLog = vSelectVisitorLog;
    this.vTopPlaceholder = vTopPlaceholder;
    this.vpVisitorContent = vpVisitorContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): with no parent, the root gets no layout params from a
   * container.
   */
  @NonNull
  public static ActivityVisitorLogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVisitorLogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach false lets the parent supply layout params while inflate
    // still returns the layout's own root. With attach true, inflate would return the parent and
    // bind would search the wrong tree. A true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_visitor_log, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the layout's ConstraintLayout root. findChildViewById searches only below the
   * root, which is why clVisitorRoot is taken from rootView by a cast instead of an id lookup.
   */
  @NonNull
  public static ActivityVisitorLogBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id still naming the missing view, so the
    // error names the first absent child in lookup order. A view found with the right id but
    // another type fails at its cast instead.
    missingId: {
      id = R.id.cl_top_title;
      ConstraintLayout clTopTitle = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clTopTitle == null) {
        break missingId;
      }

      // The root view itself serves as clVisitorRoot.
      ConstraintLayout clVisitorRoot = (ConstraintLayout) rootView;

      id = R.id.img_back;
      ImageView imgBack = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.tv_my_visitor_log;
      AppCompatTextView tvMyVisitorLog = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvMyVisitorLog == null) {
        break missingId;
      }

      id = R.id.tv_visitor_log;
      AppCompatTextView tvVisitorLog = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvVisitorLog == null) {
        break missingId;
      }

      id = R.id.v_left_click;
      View vLeftClick = ViewBindings.findChildViewById(rootView, id);
      if (vLeftClick == null) {
        break missingId;
      }

      id = R.id.v_right_click;
      View vRightClick = ViewBindings.findChildViewById(rootView, id);
      if (vRightClick == null) {
        break missingId;
      }

      id = R.id.v_select_my_visitor_log;
      View vSelectMyVisitorLog = ViewBindings.findChildViewById(rootView, id);
      if (vSelectMyVisitorLog == null) {
        break missingId;
      }

      id = R.id.v_select_visitor_log;
      View vSelectVisitorLog = ViewBindings.findChildViewById(rootView, id);
      if (vSelectVisitorLog == null) {
        break missingId;
      }

      id = R.id.v_top_placeholder;
      View vTopPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (vTopPlaceholder == null) {
        break missingId;
      }

      id = R.id.vp_visitor_content;
      ViewPager2 vpVisitorContent = (ViewPager2) ViewBindings.findChildViewById(rootView, id);
      if (vpVisitorContent == null) {
        break missingId;
      }

      return new ActivityVisitorLogBinding((ConstraintLayout) rootView, clTopTitle, clVisitorRoot,
          imgBack, tvMyVisitorLog, tvVisitorLog, vLeftClick, vRightClick, vSelectMyVisitorLog,
          vSelectVisitorLog, vTopPlaceholder, vpVisitorContent);
    }
    // Reached only by a break; getResourceName gives a full name of the form package:id/img_back
    // for the id that failed.
    ThrowHelperAdapter.throwNullPointer("Missing required view with ID: "
        .concat(rootView.getResources().getResourceName(id)));
    return null;
  }
}
