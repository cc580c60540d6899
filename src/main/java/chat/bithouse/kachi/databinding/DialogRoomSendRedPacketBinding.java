/*
 * Binds the dialog_room_send_red_packet layout, a ConstraintLayout root holding a
 * NestedScrollView, many AppCompatTextViews, two AppCompatEditText inputs, several image views and
 * a RecyclerView, to typed fields. The inflate overloads build the tree and pass its root to bind,
 * which resolves 26 child ids and reports the first missing one by resource name. Lookups run in
 * ASCII order of the field names, and that order decides which id is named when several are
 * absent. The root itself is also the container field.
 */
package chat.bithouse.kachi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import chat.bithouse.kachi.R;

import unnamed.ThrowHelperAdapter;

/**
 * Instances come only from bind, after all 26 child lookups succeed, so no public view field is
 * null.
 */
public final class DialogRoomSendRedPacketBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView amountLabelTV;

  @NonNull
  public final AppCompatTextView amountLimitTV;

  /**
   * A RecyclerView bound from R.id.cl_rv_type; nothing here sets its adapter or layout manager.
   */
  @NonNull
  public final RecyclerView clRvType;

  /**
   * closeIV shares its id with the other dialog bindings, but bind searches only this layout's
   * tree, so the shared id causes no clash; here it is an AppCompatImageView.
   */
  @NonNull
  public final AppCompatImageView closeIV;

  @NonNull
  public final AppCompatTextView coinsLabelTV;

  /**
   * coinsLogoIV, ivRedPacketBg, redPacketRecordIV and closeIV are all AppCompatImageView, unlike
   * the plain ImageView used in the other red packet dialogs.
   */
  @NonNull
  public final AppCompatImageView coinsLogoIV;

  @NonNull
  public final AppCompatTextView coinsTV;

  /**
   * container is the root ConstraintLayout itself, the same object getRoot returns, not a separate
   * child.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ConstraintLayout contentLL;

  /**
   * Found by id even if it sits deeper in the tree, because findChildViewById searches the
   * descendants of each root child, not only the direct children.
   */
  @NonNull
  public final NestedScrollView formScrollView;

  @NonNull
  public final AppCompatImageView ivRedPacketBg;

  @NonNull
  public final AppCompatTextView noticeNeedTV;

  @NonNull
  public final AppCompatTextView noticeNoTV;

  @NonNull
  public final AppCompatTextView noticeTV;

  @NonNull
  public final AppCompatTextView noticeTipsTV;

  @NonNull
  public final AppCompatTextView numLimitTV;

  /**
   * numberET and totalCoinsET are the only AppCompatEditText fields bound here; every other field
   * is a display or container view.
   */
  @NonNull
  public final AppCompatEditText numberET;

  @NonNull
  public final AppCompatTextView numberLabelTV;

  @NonNull
  public final AppCompatImageView redPacketRecordIV;

  @NonNull
  public final AppCompatTextView sendTV;

  /**
   * timeFiveMinTV, timeNowTV, timeTV and timeTwoMinTV are looked up and checked separately;
   * nothing in this class groups them or tracks a selection among them.
   */
  @NonNull
  public final AppCompatTextView timeFiveMinTV;

  @NonNull
  public final AppCompatTextView timeNowTV;

  @NonNull
  public final AppCompatTextView timeTV;

  @NonNull
  public final AppCompatTextView timeTwoMinTV;

  @NonNull
  public final AppCompatTextView titleTV;

  @NonNull
  public final AppCompatEditText totalCoinsET;

  @NonNull
  public final AppCompatTextView typeLabelTV;

  private DialogRoomSendRedPacketBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView amountLabelTV, @NonNull AppCompatTextView amountLimitTV,
      @NonNull RecyclerView clRvType, @NonNull AppCompatImageView closeIV,
      @NonNull AppCompatTextView coinsLabelTV, @NonNull AppCompatImageView coinsLogoIV,
      @NonNull AppCompatTextView coinsTV, @NonNull ConstraintLayout container,
      @NonNull ConstraintLayout contentLL, @NonNull NestedScrollView formScrollView,
      @NonNull AppCompatImageView ivRedPacketBg, @NonNull AppCompatTextView noticeNeedTV,
      @NonNull AppCompatTextView noticeNoTV, @NonNull AppCompatTextView noticeTV,
      @NonNull AppCompatTextView noticeTipsTV, @NonNull AppCompatTextView numLimitTV,
      @NonNull AppCompatEditText numberET, @NonNull AppCompatTextView numberLabelTV,
      @NonNull AppCompatImageView redPacketRecordIV, @NonNull AppCompatTextView sendTV,
      @NonNull AppCompatTextView timeFiveMinTV, @NonNull AppCompatTextView timeNowTV,
      @NonNull AppCompatTextView timeTV, @NonNull AppCompatTextView timeTwoMinTV,
      @NonNull AppCompatTextView titleTV, @NonNull AppCompatEditText totalCoinsET,
      @NonNull AppCompatTextView typeLabelTV) {
    this.rootView = rootView;
    this.amountLabelTV = amountLabelTV;
    this.amountLimitTV = amountLimitTV;
    this.clRvType = clRvType;
    this.closeIV = closeIV;
    this.coinsLabelTV = coinsLabelTV;
    this.coinsLogoIV = coinsLogoIV;
    this.coinsTV = coinsTV;
    this.container = container;
    this.contentLL = contentLL;
    this.formScrollView = formScrollView;
    this.ivRedPacketBg = ivRedPacketBg;
    this.noticeNeedTV = noticeNeedTV;
    this.noticeNoTV = noticeNoTV;
    this.noticeTV = noticeTV;
    this.noticeTipsTV = noticeTipsTV;
    this.numLimitTV = numLimitTV;
    this.numberET = numberET;
    this.numberLabelTV = numberLabelTV;
    this.redPacketRecordIV = redPacketRecordIV;
    this.sendTV = sendTV;
    this.timeFiveMinTV = timeFiveMinTV;
    this.timeNowTV = timeNowTV;
    this.timeTV = timeTV;
    this.timeTwoMinTV = timeTwoMinTV;
    this.titleTV = titleTV;
    this.totalCoinsET = totalCoinsET;
    this.typeLabelTV = typeLabelTV;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same ConstraintLayout held in container.
    return rootView;
  }

  @NonNull
  public static DialogRoomSendRedPacketBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from one and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRoomSendRedPacketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false returns the layout root unattached; a true attachToParent then adds it to parent,
    // which must be non-null.
    View root = inflater.inflate(R.layout.dialog_room_send_red_packet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // All checking happens in bind, so inflate fails exactly as bind does when the layout lacks a
    // view.
    return bind(root);
  }

  @NonNull
  public static DialogRoomSendRedPacketBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the first missing one can be reported by name.
    int id;
    // Each null lookup breaks out of this block with id naming that view. For example, if both
    // noticeTV and sendTV are absent, noticeTV is checked first, so the message names noticeTV.
    missingId: {
      id = R.id.amountLabelTV;
      AppCompatTextView amountLabelTV =
          (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.amountLabelTV);
      if (amountLabelTV == null) {
        break missingId;
      }

      id = R.id.amountLimitTV;
      AppCompatTextView amountLimitTV =
          (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.amountLimitTV);
      if (amountLimitTV == null) {
        break missingId;
      }

      // The id and field names differ here: R.id.cl_rv_type is bound to clRvType, as
      // iv_red_packet_bg is bound to ivRedPacketBg below.
      id = R.id.cl_rv_type;
      RecyclerView clRvType = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.cl_rv_type);
      if (clRvType == null) {
        break missingId;
      }

      id = R.id.closeIV;
      AppCompatImageView closeIV = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.closeIV);
      if (closeIV == null) {
        break missingId;
      }

      id = R.id.coinsLabelTV;
      AppCompatTextView coinsLabelTV =
          (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.coinsLabelTV);
      if (coinsLabelTV == null) {
        break missingId;
      }

      id = R.id.coinsLogoIV;
      AppCompatImageView coinsLogoIV =
          (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.coinsLogoIV);
      if (coinsLogoIV == null) {
        break missingId;
      }

      id = R.id.coinsTV;
      AppCompatTextView coinsTV = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.coinsTV);
      if (coinsTV == null) {
        break missingId;
      }

      // This is not a lookup: the root itself becomes container, so id still names coinsTV and
      // this step cannot break out; the cast throws if the root is not a ConstraintLayout.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.contentLL;
      // contentLL is a ConstraintLayout child, distinct from the root ConstraintLayout held in
      // container.
      ConstraintLayout contentLL = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.contentLL);
      if (contentLL == null) {
        break missingId;
      }

      id = R.id.formScrollView;
      NestedScrollView formScrollView =
          (NestedScrollView) ViewBindings.findChildViewById(rootView, R.id.formScrollView);
      if (formScrollView == null) {
        break missingId;
      }

      id = R.id.iv_red_packet_bg;
      AppCompatImageView ivRedPacketBg =
          (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.iv_red_packet_bg);
      if (ivRedPacketBg == null) {
        break missingId;
      }

      id = R.id.noticeNeedTV;
      AppCompatTextView noticeNeedTV =
          (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.noticeNeedTV);
      if (noticeNeedTV == null) {
        break missingId;
      }

      id = R.id.noticeNoTV;
      AppCompatTextView noticeNoTV = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.noticeNoTV);
      if (noticeNoTV == null) {
        break missingId;
      }

      id = R.id.noticeTV;
      AppCompatTextView noticeTV = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.noticeTV);
      if (noticeTV == null) {
        break missingId;
      }

      id = R.id.noticeTipsTV;
      AppCompatTextView noticeTipsTV =
          (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.noticeTipsTV);
      if (noticeTipsTV == null) {
        break missingId;
      }

      id = R.id.numLimitTV;
      AppCompatTextView numLimitTV = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.numLimitTV);
      if (numLimitTV == null) {
        break missingId;
      }

      // A view found under this id that is not an AppCompatEditText fails here with
      // ClassCastException, not through the missing-id path.
      id = R.id.numberET;
      AppCompatEditText numberET = (AppCompatEditText) ViewBindings.findChildViewById(rootView, R.id.numberET);
      if (numberET == null) {
        break missingId;
      }

      id = R.id.numberLabelTV;
      AppCompatTextView numberLabelTV =
          (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.numberLabelTV);
      if (numberLabelTV == null) {
        break missingId;
      }

      id = R.id.redPacketRecordIV;
      AppCompatImageView redPacketRecordIV =
          (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.redPacketRecordIV);
      if (redPacketRecordIV == null) {
        break missingId;
      }

      id = R.id.sendTV;
      AppCompatTextView sendTV = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.sendTV);
      if (sendTV == null) {
        break missingId;
      }

      id = R.id.timeFiveMinTV;
      AppCompatTextView timeFiveMinTV =
          (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.timeFiveMinTV);
      if (timeFiveMinTV == null) {
        break missingId;
      }

      id = R.id.timeNowTV;
      AppCompatTextView timeNowTV = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.timeNowTV);
      if (timeNowTV == null) {
        break missingId;
      }

      id = R.id.timeTV;
      AppCompatTextView timeTV = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.timeTV);
      if (timeTV == null) {
        break missingId;
      }

      id = R.id.timeTwoMinTV;
      AppCompatTextView timeTwoMinTV =
          (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.timeTwoMinTV);
      if (timeTwoMinTV == null) {
        break missingId;
      }

      id = R.id.titleTV;
      AppCompatTextView titleTV = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.titleTV);
      if (titleTV == null) {
        break missingId;
      }

      id = R.id.totalCoinsET;
      AppCompatEditText totalCoinsET =
          (AppCompatEditText) ViewBindings.findChildViewById(rootView, R.id.totalCoinsET);
      if (totalCoinsET == null) {
        break missingId;
      }

      id = R.id.typeLabelTV;
      AppCompatTextView typeLabelTV =
          (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.typeLabelTV);
      if (typeLabelTV == null) {
        break missingId;
      }

      // Reached only when all 26 lookups returned non-null; the root is cast again, matching the
      // container cast above.
      return new DialogRoomSendRedPacketBinding((ConstraintLayout) rootView, amountLabelTV,
          amountLimitTV, clRvType, closeIV, coinsLabelTV, coinsLogoIV, coinsTV, container,
          contentLL, formScrollView, ivRedPacketBg, noticeNeedTV, noticeNoTV, noticeTV, noticeTipsTV,
          numLimitTV, numberET, numberLabelTV, redPacketRecordIV, sendTV, timeFiveMinTV, timeNowTV,
          timeTV, timeTwoMinTV, titleTV, totalCoinsET, typeLabelTV);
    }
    // Reached only through a break, so id names the first missing view, and its full resource name
    // goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    ThrowHelperAdapter.throwNullPointer("Missing required view with ID: ".concat(missingId));
    // Executes only if throwNullPointer returns without throwing.
    return null;
  }
}
