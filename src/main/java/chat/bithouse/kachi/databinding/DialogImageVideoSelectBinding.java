/*
 * Inflates the dialog_image_video_select layout and holds typed references to its two text views,
 * tvSelectImage and tvSelectVideo. Both inflate overloads end in bind, which looks up each child
 * and builds the object through the private constructor, so bind is the only place instances are
 * made. Callers then use getRoot as the content view.
 */
package chat.bithouse.kachi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import chat.bithouse.kachi.R;

import unnamed.ThrowHelperAdapter;

/**
 * Instances do not change: all three view references are set once in the constructor and never
 * reassigned.
 */
public final class DialogImageVideoSelectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView tvSelectImage;

  @NonNull
  public final AppCompatTextView tvSelectVideo;

  private DialogImageVideoSelectBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView tvSelectImage, @NonNull AppCompatTextView tvSelectVideo) {
    this.rootView = rootView;
    this.tvSelectImage = tvSelectImage;
    this.tvSelectVideo = tvSelectVideo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static DialogImageVideoSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DialogImageVideoSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater take layout params from it, while false keeps it from
    // attaching; attaching is done by hand on the next lines.
    View root = inflater.inflate(R.layout.dialog_image_video_select, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogImageVideoSelectBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its resource name.
    int id;
    missingId: {
      id = R.id.tv_select_image;
      AppCompatTextView tvSelectImage = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSelectImage == null) {
        break missingId;
      }

      id = R.id.tv_select_video;
      AppCompatTextView tvSelectVideo = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSelectVideo == null) {
        break missingId;
      }

      return new DialogImageVideoSelectBinding((ConstraintLayout) rootView,
          tvSelectImage,
          tvSelectVideo);
    }
    // After a break, id still holds the ID that failed. If only tv_select_video is missing, id is
    // R.id.tv_select_video, and the name has the form package:id/tv_select_video.
    String missingId = rootView.getResources().getResourceName(id);
    ThrowHelperAdapter.throwNullPointer("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
