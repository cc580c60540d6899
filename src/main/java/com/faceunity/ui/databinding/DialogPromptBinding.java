/*
 * Binds the dialog_prompt layout, whose LinearLayout root holds a confirm text view and a content
 * text view. Both inflate overloads feed the inflated root into bind. bind finds the two children
 * by ID and returns a holder whose getRoot gives back that same root.
 */
package com.faceunity.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import chat.bithouse.kachi.R;

import unnamed.ThrowHelperAdapter;

 public final class DialogPromptBinding implements ViewBinding {
   @NonNull
   private final LinearLayout rootView;

   @NonNull
   public final TextView tvConfirm;

   @NonNull
   public final TextView tvContent;

   private DialogPromptBinding(@NonNull LinearLayout rootView, @NonNull TextView tvConfirm,
       @NonNull TextView tvContent) {
     this.rootView = rootView;
     this.tvConfirm = tvConfirm;
     this.tvContent = tvContent;
   }

   @Override
   @NonNull
   public LinearLayout getRoot() {
     return rootView;
   }

   @NonNull
   public static DialogPromptBinding inflate(@NonNull LayoutInflater inflater) {
     return inflate(inflater, null, false);
   }

   @NonNull
   public static DialogPromptBinding inflate(@NonNull LayoutInflater inflater,
       @Nullable ViewGroup parent, boolean attachToParent) {
     // false keeps the inflater returning the layout root; attaching, when requested, is done
     // afterwards and needs a non-null parent.
     View root = inflater.inflate(R.layout.dialog_prompt, parent, false);
     if (attachToParent) {
       parent.addView(root);
     }
     return bind(root);
   }

   @NonNull
   public static DialogPromptBinding bind(@NonNull View rootView) {
     // The body of this method is generated in a way you would not otherwise write.
     // This is done to optimize the compiled bytecode for size and performance.
     int id;
     // tv_confirm is looked up first, so if both children are absent the reported ID is
     // tv_confirm.
     missingId: {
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

       // The root must be a LinearLayout or this cast throws ClassCastException, since getRoot is
       // typed to LinearLayout.
       return new DialogPromptBinding((LinearLayout) rootView, tvConfirm, tvContent);
     }
     String missingId = rootView.getResources().getResourceName(id);
     ThrowHelperAdapter.throwNullPointer("Missing required view with ID: ".concat(missingId));
     return null;
   }
 }
