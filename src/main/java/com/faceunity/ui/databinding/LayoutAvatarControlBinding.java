/*
 * Binds layout_avatar_control, exposing a SwitchButton and a RecyclerView under a LinearLayout
 * root. Both inflate overloads end in bind, which finds the two children by ID and wraps them with
 * the root in an immutable holder.
 */
package com.faceunity.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import chat.bithouse.kachi.R;

import com.kyleduo.switchbutton.SwitchButton;

import unnamed.ThrowHelperAdapter;

 public final class LayoutAvatarControlBinding implements ViewBinding {
   @NonNull
   private final LinearLayout rootView;

   @NonNull
   public final SwitchButton btnSwitchPta;

   @NonNull
   public final RecyclerView recyclerView;

   private LayoutAvatarControlBinding(@NonNull LinearLayout rootView,
       @NonNull SwitchButton btnSwitchPta, @NonNull RecyclerView recyclerView) {
     this.rootView = rootView;
     this.btnSwitchPta = btnSwitchPta;
     this.recyclerView = recyclerView;
   }

   @Override
   @NonNull
   public LinearLayout getRoot() {
     return rootView;
   }

   @NonNull
   public static LayoutAvatarControlBinding inflate(@NonNull LayoutInflater inflater) {
     return inflate(inflater, null, false);
   }

   @NonNull
   public static LayoutAvatarControlBinding inflate(@NonNull LayoutInflater inflater,
       @Nullable ViewGroup parent, boolean attachToParent) {
     // false keeps the returned view the inflated root; when attachToParent is true the root is
     // added by hand and parent must be non-null.
     View root = inflater.inflate(R.layout.layout_avatar_control, parent, false);
     if (attachToParent) {
       parent.addView(root);
     }
     return bind(root);
   }

   @NonNull
   public static LayoutAvatarControlBinding bind(@NonNull View rootView) {
     // The body of this method is generated in a way you would not otherwise write.
     // This is done to optimize the compiled bytecode for size and performance.
     int id;
     // btn_switch_pta is checked first, so if neither child exists the error names btn_switch_pta.
     // id carries the failed ID out of the block.
     missingId: {
       id = R.id.btn_switch_pta;
       SwitchButton btnSwitchPta = (SwitchButton) ViewBindings.findChildViewById(rootView, id);
       if (btnSwitchPta == null) {
         break missingId;
       }

       id = R.id.recycler_view;
       RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
       if (recyclerView == null) {
         break missingId;
       }

       // The root must be a LinearLayout or this cast throws ClassCastException; the children's
       // own types are checked by the casts above.
       return new LayoutAvatarControlBinding((LinearLayout) rootView, btnSwitchPta, recyclerView);
     }
     String missingId = rootView.getResources().getResourceName(id);
     ThrowHelperAdapter.throwNullPointer("Missing required view with ID: ".concat(missingId));
     return null;
   }
 }
