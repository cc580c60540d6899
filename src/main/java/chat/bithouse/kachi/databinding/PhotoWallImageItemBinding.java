/*
 * Binds the photo_wall_image_item layout. inflate creates the view tree and hands it to bind. bind
 * looks up six required descendants by id and stores them, together with the root, in final
 * fields. The lookups run in a fixed order inside a labeled block. The first child that is absent
 * ends the search, and its resource name goes into the message passed to
 * ThrowHelperAdapter.throwNullPointer. Callers reach the views through the public fields and
 * getRoot rather than by id.
 */
package chat.bithouse.kachi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import chat.bithouse.kachi.R;

import unnamed.ThrowHelperAdapter;

public final class PhotoWallImageItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardContent;

  @NonNull
  public final ImageView imgDynamicAddpic;

  @NonNull
  public final AppCompatImageView imgDynamicPic;

  @NonNull
  public final AppCompatImageView imgDynamicPicPlaceholder;

  @NonNull
  public final AppCompatImageView imgDynamicPicPlaceholderImage;

  @NonNull
  public final ImageView imgPicDelete;

  private PhotoWallImageItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cardContent, @NonNull ImageView imgDynamicAddpic,
      @NonNull AppCompatImageView imgDynamicPic,
      @NonNull AppCompatImageView imgDynamicPicPlaceholder,
      @NonNull AppCompatImageView imgDynamicPicPlaceholderImage, @NonNull ImageView imgPicDelete) {
    this.rootView = rootView;
    this.cardContent = cardContent;
    this.imgDynamicAddpic = imgDynamicAddpic;
    this.imgDynamicPic = imgDynamicPic;
    this.imgDynamicPicPlaceholder = imgDynamicPicPlaceholder;
    this.imgDynamicPicPlaceholderImage = imgDynamicPicPlaceholderImage;
    this.imgPicDelete = imgPicDelete;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PhotoWallImageItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent: the view is inflated without parent-derived layout params
    // and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PhotoWallImageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for it, while attaching is
    // always done by addView below. Passing attachToParent true with a null parent therefore fails
    // at addView.
    View root = inflater.inflate(R.layout.photo_wall_image_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PhotoWallImageItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported below.
    int id;
    // id always holds the id of the lookup just attempted, so a break carries exactly that id to
    // the error path. For example, if card_content and img_pic_delete were both absent, only
    // card_content would be named.
    missingId: {
      id = R.id.card_content;
      // findChildViewById gives null when no descendant has this id. If a view with the id exists
      // but is not a CardView, the cast throws ClassCastException instead of taking the missing-id
      // path.
      CardView cardContent = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (cardContent == null) {
        break missingId;
      }

      id = R.id.img_dynamic_addpic;
      ImageView imgDynamicAddpic = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgDynamicAddpic == null) {
        break missingId;
      }

      id = R.id.img_dynamic_pic;
      AppCompatImageView imgDynamicPic = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgDynamicPic == null) {
        break missingId;
      }

      id = R.id.img_dynamic_pic_placeholder;
      AppCompatImageView imgDynamicPicPlaceholder = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgDynamicPicPlaceholder == null) {
        break missingId;
      }

      id = R.id.img_dynamic_pic_placeholder_image;
      AppCompatImageView imgDynamicPicPlaceholderImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgDynamicPicPlaceholderImage == null) {
        break missingId;
      }

      id = R.id.img_pic_delete;
      ImageView imgPicDelete = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgPicDelete == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded, so every public field is non-null.
      return new PhotoWallImageItemBinding((ConstraintLayout) rootView, cardContent,
          imgDynamicAddpic, imgDynamicPic, imgDynamicPicPlaceholder, imgDynamicPicPlaceholderImage,
          imgPicDelete);
    }
    // getResourceName yields the full package:type/entry form of the id, so the message pinpoints
    // which layout child is absent.
    String missingId = rootView.getResources().getResourceName(id);
    ThrowHelperAdapter.throwNullPointer("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
