/*
 * Binds the dialog_progress layout, giving typed access to a CircleNumberProgressBar, a cancel
 * text view and a tip text view under a RelativeLayout root. inflate creates the tree and
 * delegates to bind. bind resolves each child by ID in order and either builds the holder or
 * reports the first missing ID.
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

import com.faceunity.ui.dialog.CircleNumberProgressBar;

import unnamed.ThrowHelperAdapter;

 public final class DialogProgressBinding implements ViewBinding {
   @NonNull
   private final RelativeLayout rootView;

   @NonNull
   public final CircleNumberProgressBar cnpbProgress;

   @NonNull
   public final TextView tvCancel;

   @NonNull
   public final TextView tvTipMessage;

   private DialogProgressBinding(@NonNull RelativeLayout rootView,
       @NonNull CircleNumberProgressBar cnpbProgress, @NonNull TextView tvCancel,
       @NonNull TextView tvTipMessage) {
     this.rootView = rootView;
     this.cnpbProgress = cnpbProgress;
     this.tvCancel = tvCancel;
     this.tvTipMessage = tvTipMessage;
   }

   @Override
   @NonNull
   public RelativeLayout getRoot() {
     return rootView;
   }

   @NonNull
   public static DialogProgressBinding inflate(@NonNull LayoutInflater inflater) {
     return inflate(inflater, null, false);
   }

   @NonNull
   public static DialogProgressBinding inflate(@NonNull LayoutInflater inflater,
       @Nullable ViewGroup parent, boolean attachToParent) {
     // The inflater is told not to attach so that it returns the new root. With attachToParent
     // true the root is added manually, and parent must then be non-null.
     View root = inflater.inflate(R.layout.dialog_progress, parent, false);
     if (attachToParent) {
       parent.addView(root);
     }
     return bind(root);
   }

   @NonNull
   public static DialogProgressBinding bind(@NonNull View rootView) {
     // The body of this method is generated in a way you would not otherwise write.
     // This is done to optimize the compiled bytecode for size and performance.
     int id;
     missingId: {
       id = R.id.cnpb_progress;
       // The cast requires the view with this ID to be a CircleNumberProgressBar; a view of
       // another type under this ID throws ClassCastException instead of being reported as
       // missing.
       CircleNumberProgressBar cnpbProgress = (CircleNumberProgressBar) ViewBindings.findChildViewById(rootView, id);
       if (cnpbProgress == null) {
         break missingId;
       }

       id = R.id.tv_cancel;
       TextView tvCancel = (TextView) ViewBindings.findChildViewById(rootView, id);
       if (tvCancel == null) {
         break missingId;
       }

       id = R.id.tv_tip_message;
       TextView tvTipMessage = (TextView) ViewBindings.findChildViewById(rootView, id);
       if (tvTipMessage == null) {
         break missingId;
       }

       return new DialogProgressBinding((RelativeLayout) rootView, cnpbProgress, tvCancel,
           tvTipMessage);
     }
     // Reached only after a break, with id set to the lookup that returned null, for example
     // tv_cancel when the progress bar was found but the cancel view was not.
     String missingId = rootView.getResources().getResourceName(id);
     ThrowHelperAdapter.throwNullPointer("Missing required view with ID: ".concat(missingId));
     return null;
   }
 }
