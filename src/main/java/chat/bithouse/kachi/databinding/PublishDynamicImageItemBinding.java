/*
 * Binds the publish_dynamic_image_item layout, whose picture child is a RoundRectImageView, to
 * three public fields. inflate builds the tree and passes it to bind. bind checks the add, picture
 * and delete children in that order and builds the binding only if all three are found. Otherwise
 * the resource name of the first absent id goes to ThrowHelperAdapter.throwNullPointer.
 */
package chat.bithouse.kachi.databinding;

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
import chat.bithouse.kachi.biz.baseui.round.RoundRectImageView;

import unnamed.ThrowHelperAdapter;

public final class PublishDynamicImageItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgDynamicAddpic;

  @NonNull
  public final RoundRectImageView imgDynamicPic;

  @NonNull
  public final ImageView imgPicDelete;

  private PublishDynamicImageItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgDynamicAddpic, @NonNull RoundRectImageView imgDynamicPic,
      @NonNull ImageView imgPicDelete) {
    this.rootView = rootView;
    this.imgDynamicAddpic = imgDynamicAddpic;
    this.imgDynamicPic = imgDynamicPic;
    this.imgPicDelete = imgPicDelete;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PublishDynamicImageItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PublishDynamicImageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView below rather than to the inflater, so attachToParent true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.publish_dynamic_image_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PublishDynamicImageItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported below.
    int id;
    // If img_dynamic_addpic is present but img_dynamic_pic is not, the break leaves id at
    // img_dynamic_pic and that name is reported. img_pic_delete is never checked in that case.
    missingId: {
      id = R.id.img_dynamic_addpic;
      ImageView imgDynamicAddpic = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgDynamicAddpic == null) {
        break missingId;
      }

      id = R.id.img_dynamic_pic;
      // The cast requires the layout to declare this child as RoundRectImageView or a subclass;
      // any other type throws ClassCastException.
      RoundRectImageView imgDynamicPic = (RoundRectImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgDynamicPic == null) {
        break missingId;
      }

      id = R.id.img_pic_delete;
      ImageView imgPicDelete = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgPicDelete == null) {
        break missingId;
      }

      // The root cast assumes the layout's top-level element is a ConstraintLayout.
      return new PublishDynamicImageItemBinding((ConstraintLayout) rootView, imgDynamicAddpic,
          imgDynamicPic, imgPicDelete);
    }
    String missingId = rootView.getResources().getResourceName(id);
    ThrowHelperAdapter.throwNullPointer("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
