/*
 * Binds the image-wall list item layout, which holds a single rounded image view under a
 * ConstraintLayout root. The inflate overloads inflate the layout and call bind. bind builds the
 * binding when iv_wall is found among the root's descendants. Otherwise it sends that id's
 * resource name to ThrowHelperAdapter.
 */
package chat.bithouse.kachi.biz.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import chat.bithouse.kachi.R;
import chat.bithouse.kachi.biz.baseui.round.RoundRectImageView;

import unnamed.ThrowHelperAdapter;

public final class BizImItemImageWallBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final RoundRectImageView ivWall;

  private BizImItemImageWallBinding(ConstraintLayout rootView,
      RoundRectImageView ivWall) {
    this.rootView = rootView;
    this.ivWall = ivWall;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static BizImItemImageWallBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot is false so the returned view is the item root, as bind requires. attachToParent
   * true needs a non-null parent for addView.
   */
  public static BizImItemImageWallBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.biz_im_item_image_wall, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Only one child is searched, so a failure always names iv_wall.
   */
  public static BizImItemImageWallBinding bind(View rootView) {
    int id;
    // Leaving this block means the view with the last assigned id is missing.
    missingId: {
      id = R.id.iv_wall;
      RoundRectImageView ivWall = (RoundRectImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivWall == null) {
        break missingId;
      }

      // The root is cast only after the lookup succeeds, so a non-ConstraintLayout root throws
      // here rather than on the missing-id path.
      return new BizImItemImageWallBinding((ConstraintLayout) rootView, ivWall);
    }
    String missingId = rootView.getResources().getResourceName(id);
    ThrowHelperAdapter.throwNullPointer("Missing required view with ID: ".concat(missingId));
    // Runs only if the helper call above returns.
    return null;
  }
}
