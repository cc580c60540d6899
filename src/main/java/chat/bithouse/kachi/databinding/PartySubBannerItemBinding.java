/*
 * Binds the party_sub_banner_item layout. Its root is a CardView rather than a ConstraintLayout,
 * so getRoot returns CardView and bind casts the root to it. bind needs only the
 * WidgetActivityView view_banner; if that view is absent, its resource name is passed to
 * ThrowHelperAdapter.throwNullPointer instead of a binding being built.
 */
package chat.bithouse.kachi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import chat.bithouse.kachi.R;
import chat.bithouse.kachi.widget.WidgetActivityView;

import unnamed.ThrowHelperAdapter;

public final class PartySubBannerItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final WidgetActivityView viewBanner;

  private PartySubBannerItemBinding(@NonNull CardView rootView,
      @NonNull WidgetActivityView viewBanner) {
    this.rootView = rootView;
    this.viewBanner = viewBanner;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static PartySubBannerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PartySubBannerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only; addView below attaches the root when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.party_sub_banner_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PartySubBannerItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.view_banner;
      WidgetActivityView viewBanner = (WidgetActivityView) ViewBindings.findChildViewById(rootView, id);
      if (viewBanner == null) {
        break missingId;
      }

      // A root that is not a CardView fails here with ClassCastException.
      return new PartySubBannerItemBinding((CardView) rootView, viewBanner);
    }
    String missingId = rootView.getResources().getResourceName(id);
    ThrowHelperAdapter.throwNullPointer("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
