/*
 * Binds the section-title row item_certification_right_title, a FrameLayout root with a single
 * title text view; both inflate forms end in bind, which requires the tv_section_title child to be
 * present.
 */
package chat.bithouse.kachi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import chat.bithouse.kachi.R;

import unnamed.ThrowHelperAdapter;

public final class ItemCertificationRightTitleBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatTextView tvSectionTitle;

  private ItemCertificationRightTitleBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatTextView tvSectionTitle) {
    this.rootView = rootView;
    this.tvSectionTitle = tvSectionTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  public static ItemCertificationRightTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only supplies layout parameters during inflation; the row is attached by addView
   * when requested, which needs a non-null parent.
   */
  public static ItemCertificationRightTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_certification_right_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * With one required view there is a single failure case: id is R.id.tv_section_title whenever
   * the block is left by break.
   */
  public static ItemCertificationRightTitleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_section_title;
      AppCompatTextView tvSectionTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.tv_section_title);
      if (tvSectionTitle == null) {
        break missingId;
      }

      // The root itself is cast to FrameLayout, not looked up, so another root type throws
      // ClassCastException.
      return new ItemCertificationRightTitleBinding((FrameLayout) rootView, tvSectionTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    ThrowHelperAdapter.throwNullPointer("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
