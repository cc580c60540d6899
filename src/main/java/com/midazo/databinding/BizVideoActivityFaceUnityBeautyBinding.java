/*
 * Ties the biz_video_activity_face_unity_beauty layout to typed fields. inflate creates the layout
 * and passes its root to bind. bind looks up the beauty panel, the GL surface and the back button
 * by id under that root and builds the binding from them. If a view is missing, bind hands the
 * missing id's resource name to ThrowHelperAdapter.
 */
package com.midazo.databinding;

import android.opengl.GLSurfaceView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import chat.bithouse.kachi.R;

import com.faceunity.ui.control.FaceBeautyControlView;

import unnamed.ThrowHelperAdapter;

/**
 * Binding of biz_video_activity_face_unity_beauty: the camera preview, the beauty panel and the
 * back button.
 */
public final class BizVideoActivityFaceUnityBeautyBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FaceBeautyControlView controlView;

  @NonNull
  public final GLSurfaceView glSurface;

  @NonNull
  public final ImageView ivBack;

  private BizVideoActivityFaceUnityBeautyBinding(@NonNull FrameLayout rootView,
      @NonNull FaceBeautyControlView controlView, @NonNull GLSurfaceView glSurface,
      @NonNull ImageView ivBack) {
    this.rootView = rootView;
    this.controlView = controlView;
    this.glSurface = glSurface;
    this.ivBack = ivBack;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BizVideoActivityFaceUnityBeautyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BizVideoActivityFaceUnityBeautyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached and only added afterwards, so bind always receives the
    // layout's own root. It would not receive the parent it was added to.
    View root = inflater.inflate(R.layout.biz_video_activity_face_unity_beauty, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must not be null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BizVideoActivityFaceUnityBeautyBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching, so breaking out of this block leaves id naming the
    // view that was not found.
    missingId: {
      id = R.id.control_view;
      FaceBeautyControlView controlView = (FaceBeautyControlView) ViewBindings.findChildViewById(rootView, id);
      if (controlView == null) {
        break missingId;
      }

      id = R.id.gl_surface;
      GLSurfaceView glSurface = (GLSurfaceView) ViewBindings.findChildViewById(rootView, id);
      if (glSurface == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      // The layout's root must be a FrameLayout for this cast to succeed.
      return new BizVideoActivityFaceUnityBeautyBinding((FrameLayout) rootView, controlView, glSurface, ivBack);
    }
    String missingId = rootView.getResources().getResourceName(id);
    ThrowHelperAdapter.throwNullPointer("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
