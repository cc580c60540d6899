/*
 * Holds typed references to the views of the party_ranking_friendship layout: a root
 * ConstraintLayout, two RoundRectImageView covers, a crown image, a background image and a title
 * text. Both inflate overloads end in bind. bind looks up each child by id in a fixed order and
 * builds the binding only once all five are found. A missing child is passed to ThrowHelperAdapter by
 * its resource name, after which bind returns null.
 */
package chat.bithouse.kachi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import chat.bithouse.kachi.R;
import chat.bithouse.kachi.biz.baseui.round.RoundRectImageView;

import unnamed.ThrowHelperAdapter;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PartyRankingFriendshipBinding implements ViewBinding {
  /**
   * Root of the bound layout. bind casts the passed view to ConstraintLayout, so a layout whose
   * root is another type fails there with ClassCastException.
   */
  private final ConstraintLayout rootView;

  public final RoundRectImageView coverFirst;

  public final RoundRectImageView coverSecond;

  public final AppCompatImageView crown;

  public final AppCompatImageView rankingBackground;

  public final AppCompatTextView rankingTitle;

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static PartyRankingFriendshipBinding inflate(LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and is not
    // attached.
    return inflate(inflater, null, false);
  }

  private PartyRankingFriendshipBinding(ConstraintLayout rootView, RoundRectImageView coverFirst,
      RoundRectImageView coverSecond, AppCompatImageView crown, AppCompatImageView rankingBackground,
      AppCompatTextView rankingTitle) {
    this.rootView = rootView;
    this.coverFirst = coverFirst;
    this.coverSecond = coverSecond;
    this.crown = crown;
    this.rankingBackground = rankingBackground;
    this.rankingTitle = rankingTitle;
  }

  public static PartyRankingFriendshipBinding bind(View view) {
    int id;
    // id is reassigned before each lookup, so after a break it still holds the id that was not
    // found; if cover_second is missing, the report names cover_second rather than cover_first.
    missingId: {
      id = R.id.cover_first;
      RoundRectImageView coverFirst = (RoundRectImageView) ViewBindings.findChildViewById(view, id);
      if (coverFirst == null) {
        break missingId;
      }

      id = R.id.cover_second;
      RoundRectImageView coverSecond = (RoundRectImageView) ViewBindings.findChildViewById(view, id);
      if (coverSecond == null) {
        break missingId;
      }

      id = R.id.crown;
      AppCompatImageView crown = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
      if (crown == null) {
        break missingId;
      }

      id = R.id.ranking_background;
      AppCompatImageView rankingBackground = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
      if (rankingBackground == null) {
        break missingId;
      }

      id = R.id.ranking_title;
      AppCompatTextView rankingTitle = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
      if (rankingTitle == null) {
        break missingId;
      }

      return new PartyRankingFriendshipBinding((ConstraintLayout) view, coverFirst, coverSecond,
          crown, rankingBackground, rankingTitle);
    }
    ThrowHelperAdapter.throwNullPointer("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    return null;
  }

  public static PartyRankingFriendshipBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Always inflates with attachToRoot false, so the returned View is the layout root itself, and
    // then attaches it by hand; a non-null parent still supplies the layout params.
    View root = inflater.inflate(R.layout.party_ranking_friendship, parent, false);
    // attachToParent set to true needs a non-null parent; with a null parent, addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
