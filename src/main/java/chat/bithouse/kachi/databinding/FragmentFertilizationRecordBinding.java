/*
 * Binds the views of the fertilization record layout into one holder with final fields. inflate
 * builds the view tree from R.layout.fragment_fertilization_record and passes its root to bind.
 * bind finds the ConstraintLayout and RecyclerView children by id and casts the root to
 * SmartRefreshLayout. That root is exposed twice, through getRoot and the srl field, so both refer
 * to the same object. The constructor is private, so bind is the only way to get an instance.
 */
package chat.bithouse.kachi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import chat.bithouse.kachi.R;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import unnamed.ThrowHelperAdapter;

public final class FragmentFertilizationRecordBinding implements ViewBinding {
  @NonNull
  private final SmartRefreshLayout rootView;

  @NonNull
  public final ConstraintLayout feedLivesContainer;

  @NonNull
  public final RecyclerView mList;

  @NonNull
  public final SmartRefreshLayout srl;

  private FragmentFertilizationRecordBinding(@NonNull SmartRefreshLayout rootView,
      @NonNull ConstraintLayout feedLivesContainer, @NonNull RecyclerView mList,
      @NonNull SmartRefreshLayout srl) {
    this.rootView = rootView;
    this.feedLivesContainer = feedLivesContainer;
    this.mList = mList;
    this.srl = srl;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFertilizationRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFertilizationRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching the view, while a non-null parent still
    // supplies the layout params. Attaching is done by hand below, so attachToParent set to true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_fertilization_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFertilizationRecordBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before the search. If feed_lives_container is null, the break leaves
    // id at that view, and mList is never searched.
    missingId: {
      id = R.id.feed_lives_container;
      ConstraintLayout feedLivesContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (feedLivesContainer == null) {
        break missingId;
      }

      id = R.id.mList;
      RecyclerView mList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (mList == null) {
        break missingId;
      }

      // This is a cast, not a lookup. A root of another type fails with ClassCastException instead
      // of reaching the missing-view message.
      SmartRefreshLayout srl = (SmartRefreshLayout) rootView;

      return new FragmentFertilizationRecordBinding((SmartRefreshLayout) rootView, feedLivesContainer,
          mList, srl);
    }
    // Reached only through a break. The message names the resource of the last id tried. The
    // return null after it only gives the method a value on the path where the helper call
    // returns.
    ThrowHelperAdapter.throwNullPointer("Missing required view with ID: "
.concat(rootView.getResources().getResourceName(id)));
    return null;
  }
}
