/*
 * Binds the activity_topic_rooms layout to typed fields. inflate builds the view tree, adds it to
 * a parent if asked, and passes it to bind. bind looks up four children by id and gives them, with
 * the root, to the private constructor. A binding is created only when all four children are
 * found, so its public fields are never null.
 */
package chat.bithouse.kachi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import chat.bithouse.kachi.R;

import unnamed.ThrowHelperAdapter;

public final class ActivityTopicRoomsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView imgTopbarBack;

  @NonNull
  public final ConstraintLayout topBar;

  @NonNull
  public final TextView tvTopbarTitle;

  private ActivityTopicRoomsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull ImageView imgTopbarBack,
      @NonNull ConstraintLayout topBar, @NonNull TextView tvTopbarTitle) {
    this.rootView = rootView;
    this.container = container;
    this.imgTopbarBack = imgTopbarBack;
    this.topBar = topBar;
    this.tvTopbarTitle = tvTopbarTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTopicRoomsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTopicRoomsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is not asked to attach the view; it is added below instead, so the value
    // returned is the layout's own root. parent may be null only when attachToParent is false.
    View root = inflater.inflate(R.layout.activity_topic_rooms, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTopicRoomsBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing is reported by its id.
    int id;
    // id is updated before each lookup. For example, if only tv_topbar_title is absent, id equals
    // R.id.tv_topbar_title when control reaches the failure line.
    missingId: {
      id = R.id.container;
      ConstraintLayout container = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.container);
      if (container == null) {
        break missingId;
      }

      id = R.id.img_topbar_back;
      ImageView imgTopbarBack = (ImageView) ViewBindings.findChildViewById(rootView, R.id.img_topbar_back);
      if (imgTopbarBack == null) {
        break missingId;
      }

      id = R.id.top_bar;
      // The view with id top_bar must be a ConstraintLayout here; a view of another class with
      // this id fails the cast with ClassCastException.
      ConstraintLayout topBar = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.top_bar);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.tv_topbar_title;
      TextView tvTopbarTitle = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_topbar_title);
      if (tvTopbarTitle == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout here, so a root of another class fails only after all
      // four lookups have succeeded.
      return new ActivityTopicRoomsBinding((ConstraintLayout) rootView, container, imgTopbarBack,
          topBar, tvTopbarTitle);
    }
    // Reached only through a break. getResourceName turns the stored id into its resource name for
    // the message.
    ThrowHelperAdapter.throwNullPointer("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    return null;
  }
}
