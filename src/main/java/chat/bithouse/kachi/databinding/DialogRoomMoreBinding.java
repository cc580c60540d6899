/*
 * Holds typed references to the views of the dialog_room_more layout, built by either inflate
 * overload or by bind on an existing root. bind looks up fifteen child views by ID in a fixed
 * order: five image views, then five LinearLayouts, then five text views. It stops at the first
 * one missing and reports its ID by name. The root is not looked up; it is cast and stored twice,
 * once privately for getRoot and once as the public viewRoot.
 */
package chat.bithouse.kachi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import chat.bithouse.kachi.R;

import unnamed.ThrowHelperAdapter;

public final class DialogRoomMoreBinding implements ViewBinding {
   @NonNull
   private final ConstraintLayout rootView;

   @NonNull
   public final ImageView ivClose;

   @NonNull
   public final ImageView ivMinify;

   @NonNull
   public final ImageView ivOffline;

   /**
    * The only image field typed as AppCompatImageView; the view with ID iv_report must be one or a
    * subclass, or bind throws ClassCastException.
    */
   @NonNull
   public final AppCompatImageView ivReport;

   @NonNull
   public final ImageView ivShare;

   @NonNull
   public final LinearLayout llClose;

   @NonNull
   public final LinearLayout llMinify;

   @NonNull
   public final LinearLayout llOffline;

   @NonNull
   public final LinearLayout llReport;

   @NonNull
   public final LinearLayout llShare;

   @NonNull
   public final TextView tvClose;

   @NonNull
   public final TextView tvMinify;

   @NonNull
   public final TextView tvOffline;

   @NonNull
   public final TextView tvReport;

   @NonNull
   public final TextView tvShare;

   /**
    * The same object as the private rootView, since bind passes the root cast to ConstraintLayout
    * for both.
    */
   @NonNull
   public final ConstraintLayout viewRoot;

   /**
    * Private; every instance comes from bind after all fifteen child lookups have returned
    * non-null views.
    */
   private DialogRoomMoreBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivClose,
         @NonNull ImageView ivMinify, @NonNull ImageView ivOffline, @NonNull AppCompatImageView ivReport,
         @NonNull ImageView ivShare, @NonNull LinearLayout llClose, @NonNull LinearLayout llMinify,
         @NonNull LinearLayout llOffline, @NonNull LinearLayout llReport, @NonNull LinearLayout llShare,
         @NonNull TextView tvClose, @NonNull TextView tvMinify, @NonNull TextView tvOffline, @NonNull TextView tvReport,
         @NonNull TextView tvShare, @NonNull ConstraintLayout viewRoot) {
      this.rootView = rootView;
      this.ivClose = ivClose;
      this.ivMinify = ivMinify;
      this.ivOffline = ivOffline;
      this.ivReport = ivReport;
      this.ivShare = ivShare;
      this.llClose = llClose;
      this.llMinify = llMinify;
      this.llOffline = llOffline;
      this.llReport = llReport;
      this.llShare = llShare;
      this.tvClose = tvClose;
      this.tvMinify = tvMinify;
      this.tvOffline = tvOffline;
      this.tvReport = tvReport;
      this.tvShare = tvShare;
      this.viewRoot = viewRoot;
   }

   @NonNull
   @Override
   public ConstraintLayout getRoot() {
      return this.rootView;
   }

   @NonNull
   public static DialogRoomMoreBinding inflate(@NonNull LayoutInflater inflater) {
      // A null parent leaves the root unattached and its layout_ attributes unresolved against any
      // parent.
      return inflate(inflater, null, false);
   }

   @NonNull
   public static DialogRoomMoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
         boolean attachToParent) {
      // Inflated unattached so the result is the root itself; parent, when given, only supplies
      // layout parameters, and addView below attaches it, which requires a non-null parent
      // whenever attachToParent is true.
      View root = inflater.inflate(R.layout.dialog_room_more, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }
      return bind(root);
   }

   @NonNull
   public static DialogRoomMoreBinding bind(@NonNull View rootView) {
      // Tracks the ID of the lookup in progress so the error after the block names exactly the
      // view that was not found.
      int id;
      missingId:
      {
         id = R.id.iv_close;
         // findChildViewById searches the views below the root, not the root itself, which is why
         // the root is never looked up by ID.
         ImageView ivClose = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iv_close);
         if (ivClose != null) {
            id = R.id.iv_minify;
            ImageView ivMinify = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iv_minify);
            if (ivMinify != null) {
               id = R.id.iv_offline;
               ImageView ivOffline = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iv_offline);
               if (ivOffline != null) {
                  id = R.id.iv_report;
                  AppCompatImageView ivReport = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.iv_report);
                  if (ivReport != null) {
                     id = R.id.iv_share;
                     ImageView ivShare = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iv_share);
                     if (ivShare != null) {
                        id = R.id.ll_close;
                        LinearLayout llClose = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.ll_close);
                        if (llClose != null) {
                           id = R.id.ll_minify;
                           LinearLayout llMinify = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.ll_minify);
                           if (llMinify != null) {
                              id = R.id.ll_offline;
                              LinearLayout llOffline = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.ll_offline);
                              if (llOffline != null) {
                                 id = R.id.ll_report;
                                 LinearLayout llReport = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.ll_report);
                                 if (llReport != null) {
                                    id = R.id.ll_share;
                                    // Example: if ll_share is missing, the five image views and
                                    // the first four layouts are found, id holds R.id.ll_share, no
                                    // text view is looked up, and the error names ll_share.
                                    LinearLayout llShare = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.ll_share);
                                    if (llShare != null) {
                                       id = R.id.tv_close;
                                       TextView tvClose = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_close);
                                       if (tvClose != null) {
                                          id = R.id.tv_minify;
                                          TextView tvMinify = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_minify);
                                          if (tvMinify != null) {
                                             id = R.id.tv_offline;
                                             TextView tvOffline = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_offline);
                                             if (tvOffline != null) {
                                                id = R.id.tv_report;
                                                TextView tvReport = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_report);
                                                if (tvReport != null) {
                                                   id = R.id.tv_share;
                                                   TextView tvShare = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_share);
                                                   if (tvShare != null) {
                                                      // The root needs no lookup or null check, since it
                                                      // is the argument itself; the cast throws
                                                      // ClassCastException if the layout root is not a
                                                      // ConstraintLayout.
                                                      ConstraintLayout viewRoot = (ConstraintLayout) rootView;
                                                      // Reached only when all fifteen lookups succeed; the
                                                      // same root is passed for both rootView and
                                                      // viewRoot.
                                                      return new DialogRoomMoreBinding((ConstraintLayout) rootView, ivClose, ivMinify, ivOffline, ivReport, ivShare, llClose, llMinify, llOffline, llReport, llShare, tvClose, tvMinify, tvOffline, tvReport, tvShare, viewRoot);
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
      // Builds the message from the full resource name of id, in package:type/entry form; the null
      // return below is reached only if this call returns.
      ThrowHelperAdapter.throwNullPointer(("Missing required view with ID: ").concat(rootView.getResources().getResourceName(
            id)));
      return null;
   }
}
