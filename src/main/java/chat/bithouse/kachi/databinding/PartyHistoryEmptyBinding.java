/*
 * Binds party_history_empty, whose root is a PartyEmptyRoomView holding an icon, a message text
 * and a recommend text view. inflate builds the tree and bind resolves the three children in
 * order. On success the root is cast to PartyEmptyRoomView and stored with them; otherwise the
 * first missing ID is reported by resource name.
 */
package chat.bithouse.kachi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import chat.bithouse.kachi.R;
import chat.bithouse.kachi.main.party.view.PartyEmptyRoomView;

import unnamed.ThrowHelperAdapter;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PartyHistoryEmptyBinding implements ViewBinding {
  @NonNull
  private final PartyEmptyRoomView rootView;

  @NonNull
  public final AppCompatImageView emptyIcon;

  @NonNull
  public final AppCompatTextView emptyMessage;

  /**
   * Typed as AppCompatTextView, so it is a text view rather than a Button class.
   */
  @NonNull
  public final AppCompatTextView recommendButton;

  private PartyHistoryEmptyBinding(@NonNull PartyEmptyRoomView rootView,
      @NonNull AppCompatImageView emptyIcon, @NonNull AppCompatTextView emptyMessage,
      @NonNull AppCompatTextView recommendButton) {
    this.rootView = rootView;
    this.emptyIcon = emptyIcon;
    this.emptyMessage = emptyMessage;
    this.recommendButton = recommendButton;
  }

  @Override
  @NonNull
  public PartyEmptyRoomView getRoot() {
    return rootView;
  }

  @NonNull
  public static PartyHistoryEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PartyHistoryEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation keeps parent's layout params; parent must be non-null when attachToParent
    // is true, since addView is called on it.
    View root = inflater.inflate(R.layout.party_history_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PartyHistoryEmptyBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order is empty_icon, empty_message, recommend_button; only the first missing one is
    // reported.
    missingId: {
      AppCompatImageView emptyIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.empty_icon);
      if (emptyIcon == null) {
        id = R.id.empty_icon;
        break missingId;
      }

      AppCompatTextView emptyMessage =
          (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.empty_message);
      if (emptyMessage == null) {
        id = R.id.empty_message;
        break missingId;
      }

      AppCompatTextView recommendButton =
          (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.recommend_button);
      if (recommendButton == null) {
        id = R.id.recommend_button;
        break missingId;
      }

      // The cast requires the layout's root element to be a PartyEmptyRoomView or a subclass.
      return new PartyHistoryEmptyBinding((PartyEmptyRoomView) rootView, emptyIcon, emptyMessage,
          recommendButton);
    }
    // Reached only via break, with id naming the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    ThrowHelperAdapter.throwNullPointer("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
