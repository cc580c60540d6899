/*
 * Binds the views of the dialog_room_red_packet_record layout, a FrameLayout root with a close
 * image, a CommPagerSlidingTabStrip and a ViewPager, to typed fields. The inflate overloads build
 * the tree and pass its root to bind, which checks three child ids in order and reports the first
 * missing one by resource name. Nothing here links the tab strip to the pager or sets a pager
 * adapter.
 */
package chat.bithouse.kachi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import chat.bithouse.kachi.R;
import chat.bithouse.kachi.biz.baseui.widget.tabstrip.CommPagerSlidingTabStrip;

import unnamed.ThrowHelperAdapter;

public final class DialogRoomRedPacketRecordBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView closeIV;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final CommPagerSlidingTabStrip mTabLayout;

  @NonNull
  public final ViewPager mViewPager;

  private DialogRoomRedPacketRecordBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView closeIV, @NonNull FrameLayout container,
      @NonNull CommPagerSlidingTabStrip mTabLayout, @NonNull ViewPager mViewPager) {
    this.rootView = rootView;
    this.closeIV = closeIV;
    this.container = container;
    this.mTabLayout = mTabLayout;
    this.mViewPager = mViewPager;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRoomRedPacketRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRoomRedPacketRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is built with parent's layout params but returned unattached; a true attachToParent
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_room_red_packet_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRoomRedPacketRecordBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the first missing one can be reported by name.
    int id;
    // Lookups run in the order closeIV, mTabLayout, mViewPager; the first null breaks out with id
    // naming that view.
    missingId: {
      id = R.id.closeIV;
      ImageView closeIV = (ImageView) ViewBindings.findChildViewById(rootView, R.id.closeIV);
      if (closeIV == null) {
        break missingId;
      }

      // The root serves as container without a lookup; the cast throws if the layout root is not a
      // FrameLayout.
      FrameLayout container = (FrameLayout) rootView;

      id = R.id.mTabLayout;
      CommPagerSlidingTabStrip mTabLayout =
          (CommPagerSlidingTabStrip) ViewBindings.findChildViewById(rootView, R.id.mTabLayout);
      if (mTabLayout == null) {
        break missingId;
      }

      id = R.id.mViewPager;
      ViewPager mViewPager = (ViewPager) ViewBindings.findChildViewById(rootView, R.id.mViewPager);
      if (mViewPager == null) {
        break missingId;
      }

      return new DialogRoomRedPacketRecordBinding((FrameLayout) rootView, closeIV, container,
          mTabLayout, mViewPager);
    }
    // Builds the message from the full resource name of the missing id.
    String missingId = rootView.getResources().getResourceName(id);
    ThrowHelperAdapter.throwNullPointer("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
