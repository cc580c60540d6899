/*
 * Holds typed references to the RelativeLayout root and the three text views of the dialog_confirm
 * layout. Callers either inflate the layout through one of the inflate overloads or pass an
 * existing view to bind. Both routes end in bind, which looks up each child by ID and builds the
 * immutable holder.
 */
package com.faceunity.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import chat.bithouse.kachi.R;

import unnamed.ThrowHelperAdapter;

 public final class DialogConfirmBinding implements ViewBinding {
   @NonNull
   private final RelativeLayout rootView;

   @NonNull
   public final TextView tvCancel;

   @NonNull
   public final TextView tvConfirm;

   @NonNull
   public final TextView tvContent;

   private DialogConfirmBinding(@NonNull RelativeLayout rootView, @NonNull TextView tvCancel,
       @NonNull TextView tvConfirm, @NonNull TextView tvContent) {
     this.rootView = rootView;
     this.tvCancel = tvCancel;
     this.tvConfirm = tvConfirm;
     this.tvContent = tvContent;
   }

   @Override
   @NonNull
   public RelativeLayout getRoot() {
     return rootView;
   }

   @NonNull
   public static DialogConfirmBinding inflate(@NonNull LayoutInflater inflater) {
     return inflate(inflater, null, false);
   }

   @NonNull
   public static DialogConfirmBinding inflate(@NonNull LayoutInflater inflater,
       @Nullable ViewGroup parent, boolean attachToParent) {
     // attachToRoot is always false here so the inflater returns the inflated view rather than the
     // parent. The parent still supplies layout params, and when attachToParent is true it must be
     // non-null or addView fails with NullPointerException.
     View root = inflater.inflate(R.layout.dialog_confirm, parent, false);
     if (attachToParent) {
       parent.addView(root);
     }
     return bind(root);
   }

   @NonNull
   public static DialogConfirmBinding bind(@NonNull View rootView) {
     // The body of this method is generated in a way you would not otherwise write.
     // This is done to optimize the compiled bytecode for size and performance.
     int id;
     // IDs are checked in a fixed order and the first absent child exits the block with id still
     // holding that ID, so the message names exactly one missing view. For example, if both
     // tv_confirm and tv_content are absent, it names tv_confirm.
     missingId: {
       id = R.id.tv_cancel;
       TextView tvCancel = (TextView) ViewBindings.findChildViewById(rootView, id);
       if (tvCancel == null) {
         break missingId;
       }

       id = R.id.tv_confirm;
       TextView tvConfirm = (TextView) ViewBindings.findChildViewById(rootView, id);
       if (tvConfirm == null) {
         break missingId;
       }

       id = R.id.tv_content;
       TextView tvContent = (TextView) ViewBindings.findChildViewById(rootView, id);
       if (tvContent == null) {
         break missingId;
       }

       return new DialogConfirmBinding((RelativeLayout) rootView, tvCancel, tvConfirm, tvContent);
     }
     String missingId = rootView.getResources().getResourceName(id);
     ThrowHelperAdapter.throwNullPointer("Missing required view with ID: ".concat(missingId));
     return null;
   }
 }
