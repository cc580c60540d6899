/*
 * Binds the intimate tree layout. Its ConstraintLayout root holds animation views (SVGA and
 * Lottie), fertilizer controls, the grass image, a constraint Group, a lock container and progress
 * views. inflate builds the tree from R.layout.fragment_intimate_tree and hands its root to bind.
 * bind looks up eighteen views by id in a fixed order and stops at the first one missing. When all
 * are present, bind passes them with the root to the private constructor, so every field of a
 * returned binding is non-null. Callers read the public fields directly; nothing here starts or
 * changes any animation.
 */
package chat.bithouse.kachi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import chat.bithouse.kachi.R;
import chat.bithouse.kachi.biz.baseui.views.text.GradientRoundTextView;

import com.airbnb.lottie.LottieAnimationView;
import com.opensource.svgaplayer.SVGAImageView;

import unnamed.ThrowHelperAdapter;

/**
 * Holds final references only. Every view is found once at bind time, and the fields are never
 * reassigned.
 */
public final class FragmentIntimateTreeBinding implements ViewBinding {
  /**
   * The cast root returned by getRoot(). Unlike container-style fields in the other bindings, it
   * is not exposed as a public field here.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * 小鸟动画
   */
  @NonNull
  public final SVGAImageView birdsSVGAImage;

  /**
   * 宝箱1动画
   */
  @NonNull
  public final LottieAnimationView box1AV;

  /**
   * 宝箱2动画
   */
  @NonNull
  public final LottieAnimationView box2AV;

  /**
   * 宝箱3动画
   */
  @NonNull
  public final LottieAnimationView box3AV;

  /**
   * 施肥
   */
  @NonNull
  public final Button fertilizationLayout;

  /**
   * 自定义施肥动画文本
   */
  @NonNull
  public final GradientRoundTextView fertilizerAnimTV;

  /**
   * 肥料
   */
  @NonNull
  public final FrameLayout fertilizerLayout;

  /**
   * Found by R.id.fertilizerTV and cast to a plain TextView, so it has no gradient styling such as
   * fertilizerAnimTV's GradientRoundTextView.
   */
  @NonNull
  public final TextView fertilizerTV;

  /**
   * 施肥动画
   */
  @NonNull
  public final LottieAnimationView fertilizingAV;

  /**
   * 施肥组
   */
  @NonNull
  public final FrameLayout fertilizingLayout;

  /**
   * 草地
   */
  @NonNull
  public final ImageView grassIV;

  /**
   * 树相关控件组
   */
  @NonNull
  public final Group treeGroup;

  /**
   * 树锁容器
   */
  @NonNull
  public final FrameLayout treeLockLayout;

  /**
   * Cast to the platform ProgressBar class, so the layout element with this id must be a
   * ProgressBar or a subclass of it.
   */
  @NonNull
  public final ProgressBar treeProgress;

  /**
   * 树的进度
   */
  @NonNull
  public final TextView treeProgressTV;

  /**
   * 树
   */
  @NonNull
  public final SVGAImageView treeSVGAImage;

  /**
   * 升级动画
   */
  @NonNull
  public final LottieAnimationView treeUpAV;

  /**
   * 升级小鸟动画
   */
  @NonNull
  public final SVGAImageView treeUpBirdsSVGAImage;

  /**
   * Assigns the views bind found, in parameter order, without checking them. The non-null
   * guarantee comes only from bind.
   */
  private FragmentIntimateTreeBinding(@NonNull ConstraintLayout rootView,
      @NonNull SVGAImageView birdsSVGAImage, @NonNull LottieAnimationView box1AV,
      @NonNull LottieAnimationView box2AV, @NonNull LottieAnimationView box3AV,
      @NonNull Button fertilizationLayout, @NonNull GradientRoundTextView fertilizerAnimTV,
      @NonNull FrameLayout fertilizerLayout, @NonNull TextView fertilizerTV,
      @NonNull LottieAnimationView fertilizingAV, @NonNull FrameLayout fertilizingLayout,
      @NonNull ImageView grassIV, @NonNull Group treeGroup, @NonNull FrameLayout treeLockLayout,
      @NonNull ProgressBar treeProgress, @NonNull TextView treeProgressTV,
      @NonNull SVGAImageView treeSVGAImage, @NonNull LottieAnimationView treeUpAV,
      @NonNull SVGAImageView treeUpBirdsSVGAImage) {
    this.rootView = rootView;
    this.birdsSVGAImage = birdsSVGAImage;
    this.box1AV = box1AV;
    this.box2AV = box2AV;
    this.box3AV = box3AV;
    this.fertilizationLayout = fertilizationLayout;
    this.fertilizerAnimTV = fertilizerAnimTV;
    this.fertilizerLayout = fertilizerLayout;
    this.fertilizerTV = fertilizerTV;
    this.fertilizingAV = fertilizingAV;
    this.fertilizingLayout = fertilizingLayout;
    this.grassIV = grassIV;
    this.treeGroup = treeGroup;
    this.treeLockLayout = treeLockLayout;
    this.treeProgress = treeProgress;
    this.treeProgressTV = treeProgressTV;
    this.treeSVGAImage = treeSVGAImage;
    this.treeUpAV = treeUpAV;
    this.treeUpBirdsSVGAImage = treeUpBirdsSVGAImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentIntimateTreeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentIntimateTreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params, because false defers attaching to the addView below.
    // When attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.fragment_intimate_tree, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentIntimateTreeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Eighteen lookups follow, each setting id first. If birdsSVGAImage is found but box2AV is
      // not, the break happens with id equal to R.id.box2AV, and box3AV and later views are never
      // searched.
      id = R.id.birdsSVGAImage;
      SVGAImageView birdsSVGAImage = (SVGAImageView) ViewBindings.findChildViewById(rootView, id);
      if (birdsSVGAImage == null) {
        break missingId;
      }

      id = R.id.box1AV;
      LottieAnimationView box1AV = (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);
      if (box1AV == null) {
        break missingId;
      }

      id = R.id.box2AV;
      LottieAnimationView box2AV = (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);
      if (box2AV == null) {
        break missingId;
      }

      id = R.id.box3AV;
      LottieAnimationView box3AV = (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);
      if (box3AV == null) {
        break missingId;
      }

      id = R.id.fertilizationLayout;
      // Despite its name, this view is cast to Button. A layout element of another class with this
      // id fails with ClassCastException, not the missing-view message.
      Button fertilizationLayout = (Button) ViewBindings.findChildViewById(rootView, id);
      if (fertilizationLayout == null) {
        break missingId;
      }

      id = R.id.fertilizerAnimTV;
      // The cast requires the element to be GradientRoundTextView or a subclass. A plain TextView
      // at this id would fail the cast.
      GradientRoundTextView fertilizerAnimTV = (GradientRoundTextView) ViewBindings.findChildViewById(rootView, id);
      if (fertilizerAnimTV == null) {
        break missingId;
      }

      id = R.id.fertilizerLayout;
      FrameLayout fertilizerLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (fertilizerLayout == null) {
        break missingId;
      }

      id = R.id.fertilizerTV;
      TextView fertilizerTV = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (fertilizerTV == null) {
        break missingId;
      }

      id = R.id.fertilizingAV;
      LottieAnimationView fertilizingAV = (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);
      if (fertilizingAV == null) {
        break missingId;
      }

      id = R.id.fertilizingLayout;
      FrameLayout fertilizingLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (fertilizingLayout == null) {
        break missingId;
      }

      id = R.id.grassIV;
      ImageView grassIV = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (grassIV == null) {
        break missingId;
      }

      id = R.id.treeGroup;
      // Group is a ConstraintLayout helper view, so it is found by id like any other child and
      // must be declared as a Group in the layout.
      Group treeGroup = (Group) ViewBindings.findChildViewById(rootView, id);
      if (treeGroup == null) {
        break missingId;
      }

      id = R.id.treeLockLayout;
      FrameLayout treeLockLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (treeLockLayout == null) {
        break missingId;
      }

      id = R.id.treeProgress;
      ProgressBar treeProgress = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (treeProgress == null) {
        break missingId;
      }

      id = R.id.treeProgressTV;
      TextView treeProgressTV = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (treeProgressTV == null) {
        break missingId;
      }

      id = R.id.treeSVGAImage;
      // treeSVGAImage, birdsSVGAImage and treeUpBirdsSVGAImage are all SVGAImageView, so each
      // depends on its own id to find the right view.
      SVGAImageView treeSVGAImage = (SVGAImageView) ViewBindings.findChildViewById(rootView, id);
      if (treeSVGAImage == null) {
        break missingId;
      }

      id = R.id.treeUpAV;
      LottieAnimationView treeUpAV = (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);
      if (treeUpAV == null) {
        break missingId;
      }

      id = R.id.treeUpBirdsSVGAImage;
      SVGAImageView treeUpBirdsSVGAImage = (SVGAImageView) ViewBindings.findChildViewById(rootView, id);
      if (treeUpBirdsSVGAImage == null) {
        break missingId;
      }

      // The arguments must follow the constructor's parameter order. Five LottieAnimationViews,
      // three SVGAImageViews, three FrameLayouts and two TextViews share types, so a swap among
      // them would compile and bind the wrong view.
      return new FragmentIntimateTreeBinding((ConstraintLayout) rootView, birdsSVGAImage, box1AV,
          box2AV, box3AV, fertilizationLayout, fertilizerAnimTV, fertilizerLayout, fertilizerTV,
          fertilizingAV, fertilizingLayout, grassIV, treeGroup, treeLockLayout, treeProgress,
          treeProgressTV, treeSVGAImage, treeUpAV, treeUpBirdsSVGAImage);
    }
    // The message names the resource of the first missing view, taken from id. The return null
    // only covers the path where the helper call returns.
    ThrowHelperAdapter.throwNullPointer("Missing required view with ID: "
.concat(rootView.getResources().getResourceName(id)));
    return null;
  }
}
