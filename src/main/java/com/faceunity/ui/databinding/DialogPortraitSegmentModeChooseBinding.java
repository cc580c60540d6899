/*
 * Binds the dialog_portrait_segment_mode_choose layout, exposing two image buttons, a back image
 * and two mode text views beneath a RelativeLayout root. Every path into the class passes through
 * bind, which requires all five children. The holder is created only after each lookup succeeds,
 * so a constructed instance never has a null field.
 */
package com.faceunity.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import chat.bithouse.kachi.R;

import unnamed.ThrowHelperAdapter;

 public final class DialogPortraitSegmentModeChooseBinding implements ViewBinding {
   @NonNull
   private final RelativeLayout rootView;

   @NonNull
   public final ImageButton btnCameraChange;

   @NonNull
   public final ImageButton btnDebug;

   @NonNull
   public final ImageView ivBack;

   @NonNull
   public final TextView tvPortraitSegmentMode1;

   @NonNull
   public final TextView tvPortraitSegmentMode2;

   /**
    * Private so that bind is the only creator, which guarantees the lookups ran before any field
    * is set.
    */
   private DialogPortraitSegmentModeChooseBinding(@NonNull RelativeLayout rootView,
       @NonNull ImageButton btnCameraChange, @NonNull ImageButton btnDebug,
       @NonNull ImageView ivBack, @NonNull TextView tvPortraitSegmentMode1,
       @NonNull TextView tvPortraitSegmentMode2) {
     this.rootView = rootView;
     this.btnCameraChange = btnCameraChange;
     this.btnDebug = btnDebug;
     this.ivBack = ivBack;
     this.tvPortraitSegmentMode1 = tvPortraitSegmentMode1;
     this.tvPortraitSegmentMode2 = tvPortraitSegmentMode2;
   }

   @Override
   @NonNull
   public RelativeLayout getRoot() {
     return rootView;
   }

   @NonNull
   public static DialogPortraitSegmentModeChooseBinding inflate(@NonNull LayoutInflater inflater) {
     // Shorthand with no parent, so the root gets no parent-derived layout params and is not
     // attached anywhere.
     return inflate(inflater, null, false);
   }

   @NonNull
   public static DialogPortraitSegmentModeChooseBinding inflate(@NonNull LayoutInflater inflater,
       @Nullable ViewGroup parent, boolean attachToParent) {
     // attachToRoot is kept false so the returned value is the inflated root that bind expects;
     // attaching happens manually on the next lines.
     View root = inflater.inflate(R.layout.dialog_portrait_segment_mode_choose, parent, false);
     if (attachToParent) {
       parent.addView(root);
     }
     return bind(root);
   }

   @NonNull
   public static DialogPortraitSegmentModeChooseBinding bind(@NonNull View rootView) {
     // The body of this method is generated in a way you would not otherwise write.
     // This is done to optimize the compiled bytecode for size and performance.
     int id;
     // The labeled block lets each failed lookup jump straight to the error path. id is reassigned
     // before every lookup, so after a jump it holds the ID that was not found, for example
     // iv_back if both buttons were found but the back image was not.
     missingId: {
       id = R.id.btn_camera_change;
       ImageButton btnCameraChange = (ImageButton) ViewBindings.findChildViewById(rootView, id);
       if (btnCameraChange == null) {
         break missingId;
       }

       id = R.id.btn_debug;
       ImageButton btnDebug = (ImageButton) ViewBindings.findChildViewById(rootView, id);
       if (btnDebug == null) {
         break missingId;
       }

       id = R.id.iv_back;
       ImageView ivBack = (ImageView) ViewBindings.findChildViewById(rootView, id);
       if (ivBack == null) {
         break missingId;
       }

       id = R.id.tv_portrait_segment_mode1;
       TextView tvPortraitSegmentMode1 = (TextView) ViewBindings.findChildViewById(rootView, id);
       if (tvPortraitSegmentMode1 == null) {
         break missingId;
       }

       id = R.id.tv_portrait_segment_mode2;
       TextView tvPortraitSegmentMode2 = (TextView) ViewBindings.findChildViewById(rootView, id);
       if (tvPortraitSegmentMode2 == null) {
         break missingId;
       }

       return new DialogPortraitSegmentModeChooseBinding((RelativeLayout) rootView, btnCameraChange,
           btnDebug, ivBack, tvPortraitSegmentMode1, tvPortraitSegmentMode2);
     }
     // getResourceName turns the numeric ID into its resource name for the message.
     String missingId = rootView.getResources().getResourceName(id);
     ThrowHelperAdapter.throwNullPointer("Missing required view with ID: ".concat(missingId));
     return null;
   }
 }
