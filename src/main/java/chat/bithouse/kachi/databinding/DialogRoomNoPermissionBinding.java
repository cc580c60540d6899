/*
 * Holds typed references to the views of the dialog_room_no_permission layout, built by either
 * inflate overload or by bind on a root that already exists. bind looks up seventeen views by ID
 * in the same order as the fields, from confirmTV through tvRules. It constructs the binding only
 * if every lookup returns a view. The first missing ID ends the search and its resource name goes
 * into the error message. Each lookup casts to the field's declared type, so the layout must use
 * matching classes, including the custom GradientTextView and the two Space views.
 */
package chat.bithouse.kachi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import chat.bithouse.kachi.R;
import chat.bithouse.kachi.biz.baseui.views.text.GradientTextView;

import unnamed.ThrowHelperAdapter;

public final class DialogRoomNoPermissionBinding implements ViewBinding {
   /**
    * The layout root; exposed only through getRoot and never looked up by ID in bind.
    */
   @NonNull
   private final ConstraintLayout rootView;

   @NonNull
   public final AppCompatTextView confirmTV;

   @NonNull
   public final AppCompatTextView contentTV;

   @NonNull
   public final ConstraintLayout contentView;

   @NonNull
   public final AppCompatTextView currentLevelTV;

   @NonNull
   public final AppCompatTextView currentLevelTagTV;

   @NonNull
   public final AppCompatImageView ivArrow;

   @NonNull
   public final AppCompatImageView ivClose;

   @NonNull
   public final AppCompatImageView ivCurrentBg;

   @NonNull
   public final AppCompatImageView ivTargetBg;

   @NonNull
   public final AppCompatImageView ivTopBg;

   @NonNull
   public final ConstraintLayout levelCard;

   /**
    * Space views are still required: a layout without space_bottom_4 or space_right_top makes bind
    * fail even though a Space draws nothing.
    */
   @NonNull
   public final Space spaceBottom4;

   @NonNull
   public final Space spaceRightTop;

   @NonNull
   public final GradientTextView targetLevelTV;

   @NonNull
   public final AppCompatTextView targetLevelTagTV;

   @NonNull
   public final AppCompatTextView titleTV;

   @NonNull
   public final AppCompatTextView tvRules;

   /**
    * Private, so instances come only from bind, with every argument already checked non-null.
    */
   private DialogRoomNoPermissionBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatTextView confirmTV,
         @NonNull AppCompatTextView contentTV, @NonNull ConstraintLayout contentView,
         @NonNull AppCompatTextView currentLevelTV, @NonNull AppCompatTextView currentLevelTagTV,
         @NonNull AppCompatImageView ivArrow, @NonNull AppCompatImageView ivClose,
         @NonNull AppCompatImageView ivCurrentBg, @NonNull AppCompatImageView ivTargetBg,
         @NonNull AppCompatImageView ivTopBg, @NonNull ConstraintLayout levelCard,
         @NonNull Space spaceBottom4, @NonNull Space spaceRightTop, @NonNull GradientTextView targetLevelTV,
         @NonNull AppCompatTextView targetLevelTagTV, @NonNull AppCompatTextView titleTV,
         @NonNull AppCompatTextView tvRules) {
      // Only stores the references; no view state is read or changed here.
      this.rootView = rootView;
      this.confirmTV = confirmTV;
      this.contentTV = contentTV;
      this.contentView = contentView;
      this.currentLevelTV = currentLevelTV;
      this.currentLevelTagTV = currentLevelTagTV;
      this.ivArrow = ivArrow;
      this.ivClose = ivClose;
      this.ivCurrentBg = ivCurrentBg;
      this.ivTargetBg = ivTargetBg;
      this.ivTopBg = ivTopBg;
      this.levelCard = levelCard;
      this.spaceBottom4 = spaceBottom4;
      this.spaceRightTop = spaceRightTop;
      this.targetLevelTV = targetLevelTV;
      this.targetLevelTagTV = targetLevelTagTV;
      this.titleTV = titleTV;
      this.tvRules = tvRules;
   }

   @NonNull
   @Override
   public ConstraintLayout getRoot() {
      // Returns the same root that bind received, narrowed to ConstraintLayout.
      return this.rootView;
   }

   @NonNull
   public static DialogRoomNoPermissionBinding inflate(@NonNull LayoutInflater inflater) {
      // With no parent, the root is left unattached and its layout_ attributes are not resolved
      // against a parent.
      return inflate(inflater, null, false);
   }

   @NonNull
   public static DialogRoomNoPermissionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
         boolean attachToParent) {
      // Inflated without attaching so that the root, not the parent, is what bind receives;
      // addView then attaches it, and a true attachToParent needs a non-null parent or addView
      // throws NullPointerException.
      View root = inflater.inflate(R.layout.dialog_room_no_permission, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }
      return bind(root);
   }

   @NonNull
   public static DialogRoomNoPermissionBinding bind(@NonNull View rootView) {
      // Updated before each lookup, so after a failed one it still names the view that was absent.
      int id;
      missingId:
      {
         id = R.id.confirmTV;
         // Each null result skips all later lookups and falls out of the nested ifs straight to
         // the error below.
         AppCompatTextView confirmTV = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.confirmTV);
         if (confirmTV != null) {
            id = R.id.contentTV;
            AppCompatTextView contentTV = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.contentTV);
            if (contentTV != null) {
               id = R.id.contentView;
               // contentView is a container, yet the lookup searches the whole tree below the
               // root, so views nested inside it or levelCard are found directly from the root as
               // well.
               ConstraintLayout contentView = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.contentView);
               if (contentView != null) {
                  id = R.id.currentLevelTV;
                  AppCompatTextView currentLevelTV = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.currentLevelTV);
                  if (currentLevelTV != null) {
                     id = R.id.currentLevelTagTV;
                     AppCompatTextView currentLevelTagTV = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.currentLevelTagTV);
                     if (currentLevelTagTV != null) {
                        id = R.id.ivArrow;
                        AppCompatImageView ivArrow = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.ivArrow);
                        if (ivArrow != null) {
                           // Example: if the layout lacks iv_close, the first six lookups succeed,
                           // id becomes R.id.iv_close, the ten later views are never searched for,
                           // and the message names iv_close.
                           id = R.id.iv_close;
                           AppCompatImageView ivClose = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.iv_close);
                           if (ivClose != null) {
                              id = R.id.iv_current_bg;
                              AppCompatImageView ivCurrentBg = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.iv_current_bg);
                              if (ivCurrentBg != null) {
                                 id = R.id.iv_target_bg;
                                 AppCompatImageView ivTargetBg = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.iv_target_bg);
                                 if (ivTargetBg != null) {
                                    id = R.id.iv_top_bg;
                                    AppCompatImageView ivTopBg = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.iv_top_bg);
                                    if (ivTopBg != null) {
                                       id = R.id.levelCard;
                                       ConstraintLayout levelCard = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.levelCard);
                                       if (levelCard != null) {
                                          id = R.id.space_bottom_4;
                                          Space spaceBottom4 = (Space) ViewBindings.findChildViewById(rootView, R.id.space_bottom_4);
                                          if (spaceBottom4 != null) {
                                             id = R.id.space_right_top;
                                             Space spaceRightTop = (Space) ViewBindings.findChildViewById(rootView, R.id.space_right_top);
                                             if (spaceRightTop != null) {
                                                id = R.id.targetLevelTV;
                                                // The cast here is to GradientTextView, so an
                                                // ordinary TextView with this ID fails with
                                                // ClassCastException instead of the missing-view
                                                // error.
                                                GradientTextView targetLevelTV = (GradientTextView) ViewBindings.findChildViewById(rootView, R.id.targetLevelTV);
                                                if (targetLevelTV != null) {
                                                   id = R.id.targetLevelTagTV;
                                                   AppCompatTextView targetLevelTagTV = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.targetLevelTagTV);
                                                   if (targetLevelTagTV != null) {
                                                      id = R.id.titleTV;
                                                      AppCompatTextView titleTV = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.titleTV);
                                                      if (titleTV != null) {
                                                         id = R.id.tvRules;
                                                         AppCompatTextView tvRules = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.tvRules);
                                                         if (tvRules != null) {
                                                            // Reached only when all seventeen lookups succeed;
                                                            // the root itself is cast, which throws
                                                            // ClassCastException if it is not a
                                                            // ConstraintLayout.
                                                            return new DialogRoomNoPermissionBinding((ConstraintLayout) rootView, confirmTV, contentTV, contentView, currentLevelTV, currentLevelTagTV, ivArrow, ivClose, ivCurrentBg, ivTargetBg, ivTopBg, levelCard, spaceBottom4, spaceRightTop, targetLevelTV, targetLevelTagTV, titleTV, tvRules);
                                                         }
                                                      }
                                                   }
                                                }
                                             }
                                          }
                                       }
                                    }
                                 }
                              }
                           }
                        }
                     }
                  }
               }
            }
         }
      }
      // Builds the message from the full resource name of the failing ID, in package:type/entry
      // form; the null return below is reached only if this call returns.
      ThrowHelperAdapter.throwNullPointer(("Missing required view with ID: ").concat(rootView.getResources().getResourceName(
            id)));
      return null;
   }
}
