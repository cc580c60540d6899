/*
 * Holds typed references to the certification camera screen: a CameraX PreviewView, four image
 * views and a top bar under a ConstraintLayout root. inflate() expands
 * R.layout.activity_certification_camera and calls bind(). bind() resolves each child by id in
 * field order and constructs the binding only when all six are present; otherwise it reports the
 * first id that was not found.
 */
package chat.bithouse.kachi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import chat.bithouse.kachi.R;
import chat.bithouse.kachi.biz.baseui.views.TopBarView;

import unnamed.ThrowHelperAdapter;

public final class ActivityCertificationCameraBinding implements ViewBinding {
  /**
   * Returned by getRoot(); it is never looked up by id, only cast from the view passed to bind().
   */
  private final ConstraintLayout rootView;

  public final AppCompatImageView ivCancel;

  public final AppCompatImageView ivPic;

  public final AppCompatImageView ivSure;

  public final AppCompatImageView ivTakePic;

  /**
   * Kept as a PreviewView so callers get the CameraX type without casting; the binding itself
   * configures nothing on it.
   */
  public final PreviewView surface;

  public final TopBarView topBar;

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attaching, so the caller decides where the root goes.
   */
  public static ActivityCertificationCameraBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  private ActivityCertificationCameraBinding(ConstraintLayout rootView,
      AppCompatImageView ivCancel, AppCompatImageView ivPic,
      AppCompatImageView ivSure, AppCompatImageView ivTakePic,
      PreviewView surface, TopBarView topBar) {
    this.rootView = rootView;
    this.ivCancel = ivCancel;
    this.ivPic = ivPic;
    this.ivSure = ivSure;
    this.ivTakePic = ivTakePic;
    this.surface = surface;
    this.topBar = topBar;
  }

  /**
   * Lookups run in a fixed order, and each failure jumps out of the labeled block, so later views
   * are not searched once one is missing.
   */
  public static ActivityCertificationCameraBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.iv_cancel;
      AppCompatImageView ivCancel = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivCancel == null) {
        break missingId;
      }

      id = R.id.iv_pic;
      AppCompatImageView ivPic = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivPic == null) {
        break missingId;
      }

      id = R.id.iv_sure;
      AppCompatImageView ivSure = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivSure == null) {
        break missingId;
      }

      id = R.id.iv_take_pic;
      AppCompatImageView ivTakePic = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivTakePic == null) {
        break missingId;
      }

      id = R.id.surface;
      PreviewView surface = (PreviewView) ViewBindings.findChildViewById(rootView, id);
      if (surface == null) {
        break missingId;
      }

      id = R.id.top_bar;
      TopBarView topBar = (TopBarView) ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      // The root is cast only after every child is found, so a non-ConstraintLayout root passes
      // all lookups and then fails here with ClassCastException.
      return new ActivityCertificationCameraBinding((ConstraintLayout) rootView, ivCancel, ivPic,
          ivSure, ivTakePic, surface, topBar);
    }
    // getResourceName returns the package:type/entry form; for example, if iv_cancel and iv_pic
    // exist but iv_sure does not, the name ends in id/iv_sure.
    String missingId = rootView.getResources().getResourceName(id);
    ThrowHelperAdapter.throwNullPointer("Missing required view with ID: ".concat(missingId));
    // Reached only if the throw helper returns instead of throwing, in which case callers receive
    // null.
    return null;
  }

  public static ActivityCertificationCameraBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Even with attachToRoot false, the inflater uses parent to build matching layout params; the
    // manual addView that follows does the attaching, and parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_certification_camera, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
