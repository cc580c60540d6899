/*
 * Wraps the view_img_pager layout, whose root is itself an ImgViewPager, so getRoot and viewPager
 * return the same view object. bind does no child lookup: it checks the view for null and casts
 * it. The inflate overloads inflate detached, optionally add the root to the parent, then bind.
 */
package chat.bithouse.kachi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import chat.bithouse.kachi.R;
import chat.bithouse.kachi.biz.baseui.widget.simplepager.ImgViewPager;

import unnamed.ThrowHelperAdapter;

public final class ViewImgPagerBinding implements ViewBinding {
  @NonNull
  private final ImgViewPager rootView;

  @NonNull
  public final ImgViewPager viewPager;

  private ViewImgPagerBinding(@NonNull ImgViewPager rootView, @NonNull ImgViewPager viewPager) {
    this.rootView = rootView;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ImgViewPager getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewImgPagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewImgPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_img_pager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewImgPagerBinding bind(@NonNull View rootView) {
    // The @NonNull annotation is not enforced at run time, so a null view is reported by name here
    // rather than failing at the cast.
    if (rootView == null) {
      ThrowHelperAdapter.throwNullPointer("rootView");
      return null;
    }

    // A root that is not an ImgViewPager throws ClassCastException here.
    ImgViewPager viewPager = (ImgViewPager) rootView;

    return new ViewImgPagerBinding(viewPager, viewPager);
  }
}
