/*
 * Binds the party_ranking_heat layout, which holds three RoundRectImageView covers, a
 * PartyRankingAvatarBorderView for the first cover, a crown, a background image and a title. bind
 * searches the given root for seven children by id and stops at the first absent one. It reports
 * that child's resource name through ThrowHelperAdapter and then returns null. The inflate overloads
 * inflate the layout and hand its root to bind, so callers get the same checks whichever entry
 * they use.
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
import chat.bithouse.kachi.main.party.view.PartyRankingAvatarBorderView;

import unnamed.ThrowHelperAdapter;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PartyRankingHeatBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final RoundRectImageView coverFirst;

  /**
   * Border view tied to the first cover; it is looked up right after coverFirst and is just as
   * required.
   */
  public final PartyRankingAvatarBorderView coverFirstBorder;

  public final RoundRectImageView coverSecond;

  public final RoundRectImageView coverThird;

  public final AppCompatImageView crown;

  public final AppCompatImageView rankingBackground;

  public final AppCompatTextView rankingTitle;

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static PartyRankingHeatBinding inflate(LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  private PartyRankingHeatBinding(ConstraintLayout rootView, RoundRectImageView coverFirst,
      PartyRankingAvatarBorderView coverFirstBorder, RoundRectImageView coverSecond,
      RoundRectImageView coverThird, AppCompatImageView crown, AppCompatImageView rankingBackground,
      AppCompatTextView rankingTitle) {
    this.rootView = rootView;
    this.coverFirst = coverFirst;
    this.coverFirstBorder = coverFirstBorder;
    this.coverSecond = coverSecond;
    this.coverThird = coverThird;
    this.crown = crown;
    this.rankingBackground = rankingBackground;
    this.rankingTitle = rankingTitle;
  }

  public static PartyRankingHeatBinding bind(View view) {
    int id;
    // The labeled block lets every failed lookup jump to one shared report; the only normal way
    // out of it is the return of a fully built binding.
    missingId: {
      id = R.id.cover_first;
      RoundRectImageView coverFirst = (RoundRectImageView) ViewBindings.findChildViewById(view, id);
      if (coverFirst == null) {
        break missingId;
      }

      id = R.id.cover_first_border;
      // The cast runs before the null check, so a view with this id but another class throws
      // ClassCastException rather than being reported as missing.
      PartyRankingAvatarBorderView coverFirstBorder = (PartyRankingAvatarBorderView) ViewBindings.findChildViewById(view, id);
      if (coverFirstBorder == null) {
        break missingId;
      }

      id = R.id.cover_second;
      RoundRectImageView coverSecond = (RoundRectImageView) ViewBindings.findChildViewById(view, id);
      if (coverSecond == null) {
        break missingId;
      }

      id = R.id.cover_third;
      RoundRectImageView coverThird = (RoundRectImageView) ViewBindings.findChildViewById(view, id);
      if (coverThird == null) {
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

      return new PartyRankingHeatBinding((ConstraintLayout) view, coverFirst, coverFirstBorder,
          coverSecond, coverThird, crown, rankingBackground, rankingTitle);
    }
    // getResourceName turns the numeric id into a readable package:type/entry name for the
    // message; this runs only after a lookup failed.
    ThrowHelperAdapter.throwNullPointer("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    return null;
  }

  public static PartyRankingHeatBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from parent
    // without adding the view, so addView below is the only place the view gets attached.
    View root = inflater.inflate(R.layout.party_ranking_heat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
