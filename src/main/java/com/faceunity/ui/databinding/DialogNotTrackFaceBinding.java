/*
 * Binds the dialog_not_track_face layout, a RelativeLayout root with a button and a tip text view.
 * The inflate overloads create the view tree and delegate to bind, which resolves both children by
 * ID and stores them in final fields.
 */
package com.faceunity.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import chat.bithouse.kachi.R;

import unnamed.ThrowHelperAdapter;

 public final class DialogNotTrackFaceBinding implements ViewBinding {
   @NonNull
   private final RelativeLayout rootView;

   @NonNull
   public final Button btnDone;

   @NonNull
   public final TextView tvTipMessage;

   private DialogNotTrackFaceBinding(@NonNull RelativeLayout rootView, @NonNull Button btnDone,
       @NonNull TextView tvTipMessage) {
     this.rootView = rootView;
     this.btnDone = btnDone;
     this.tvTipMessage = tvTipMessage;
   }

   @Override
   @NonNull
   public RelativeLayout getRoot() {
     return rootView;
   }

   @NonNull
   public static DialogNotTrackFaceBinding inflate(@NonNull LayoutInflater inflater) {
     return inflate(inflater, null, false);
   }

   @NonNull
   public static DialogNotTrackFaceBinding inflate(@NonNull LayoutInflater inflater,
       @Nullable ViewGroup parent, boolean attachToParent) {
     // Passing false to the inflater keeps the returned view the layout root. When attachToParent
     // is true the root is added by hand, so parent must then be non-null.
     View root = inflater.inflate(R.layout.dialog_not_track_face, parent, false);
     if (attachToParent) {
       parent.addView(root);
     }
     return bind(root);
   }

   @NonNull
   public static DialogNotTrackFaceBinding bind(@NonNull View rootView) {
     // The body of this method is generated in a way you would not otherwise write.
     // This is done to optimize the compiled bytecode for size and performance.
     int id;
     missingId: {
       id = R.id.btn_done;
       // findChildViewById searches only the descendants of rootView, so a root whose own ID is
       // btn_done does not satisfy this lookup.
       Button btnDone = (Button) ViewBindings.findChildViewById(rootView, id);
       if (btnDone == null) {
         break missingId;
       }

       id = R.id.tv_tip_message;
       TextView tvTipMessage = (TextView) ViewBindings.findChildViewById(rootView, id);
       if (tvTipMessage == null) {
         break missingId;
       }

       // The cast assumes the layout root is a RelativeLayout; any other root type throws
       // ClassCastException here instead of being reported as a missing ID.
       return new DialogNotTrackFaceBinding((RelativeLayout) rootView, btnDone, tvTipMessage);
     }
     String missingId = rootView.getResources().getResourceName(id);
     ThrowHelperAdapter.throwNullPointer("Missing required view with ID: ".concat(missingId));
     return null;
   }
 }
