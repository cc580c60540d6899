/*
 * Holds typed references to the views of the dialog_room_open_info layout, built by either inflate
 * overload or by bind on an existing root. bind looks up nine views by ID in a fixed order and
 * returns a binding only when all of them are present; the first missing one is reported by its
 * resource name. Each lookup is cast to its field's type, including the custom MainRoomTagView and
 * a CardView.
 */
package chat.bithouse.kachi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import chat.bithouse.kachi.R;
import chat.bithouse.kachi.biz.baseui.widget.main.MainRoomTagView;

import unnamed.ThrowHelperAdapter;

public final class DialogRoomOpenInfoBinding implements ViewBinding {
   @NonNull
   private final ConstraintLayout rootView;

   @NonNull
   public final CardView cardCover;

   @NonNull
   public final ConstraintLayout clInfoContent;

   @NonNull
   public final AppCompatImageView ivCover;

   @NonNull
   public final AppCompatImageView ivPlaceholder;

   @NonNull
   public final AppCompatImageView ivRoomOpenClose;

   @NonNull
   public final MainRoomTagView tagView;

   @NonNull
   public final AppCompatTextView tvDesc;

   @NonNull
   public final AppCompatTextView tvEnterRoom;

   /**
    * Typed as plain View, so bind accepts any view with ID v_placeholder_bg without a cast.
    */
   @NonNull
   public final View vPlaceholderBg;

   /**
    * Private; only bind calls it, after all nine lookups returned views.
    */
   private DialogRoomOpenInfoBinding(@NonNull ConstraintLayout rootView, @NonNull CardView cardCover,
         @NonNull ConstraintLayout clInfoContent, @NonNull AppCompatImageView ivCover,
         @NonNull AppCompatImageView ivPlaceholder, @NonNull AppCompatImageView ivRoomOpenClose,
         @NonNull MainRoomTagView tagView, @NonNull AppCompatTextView tvDesc, @NonNull AppCompatTextView tvEnterRoom,
         @NonNull View vPlaceholderBg) {
      this.rootView = rootView;
      this.cardCover = cardCover;
      this.clInfoContent = clInfoContent;
      this.ivCover = ivCover;
      this.ivPlaceholder = ivPlaceholder;
      this.ivRoomOpenClose = ivRoomOpenClose;
      this.tagView = tagView;
      this.tvDesc = tvDesc;
      this.tvEnterRoom = tvEnterRoom;
      this.vPlaceholderBg = vPlaceholderBg;
   }

   @NonNull
   @Override
   public ConstraintLayout getRoot() {
      return this.rootView;
   }

   @NonNull
   public static DialogRoomOpenInfoBinding inflate(@NonNull LayoutInflater inflater) {
      // A null parent leaves the root unattached, with its layout_ attributes unresolved.
      return inflate(inflater, null, false);
   }

   @NonNull
   public static DialogRoomOpenInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
         boolean attachToParent) {
      // Inflated unattached so bind receives the root rather than the parent; addView then
      // attaches it, which needs a non-null parent when attachToParent is true.
      View root = inflater.inflate(R.layout.dialog_room_open_info, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }
      return bind(root);
   }

   @NonNull
   public static DialogRoomOpenInfoBinding bind(@NonNull View rootView) {
      // Set before each lookup so that, after a failure, it names the view that was not found.
      int id;
      missingId:
      {
         id = R.id.card_cover;
         CardView cardCover = (CardView) ViewBindings.findChildViewById(rootView, R.id.card_cover);
         if (cardCover != null) {
            id = R.id.cl_info_content;
            ConstraintLayout clInfoContent = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.cl_info_content);
            if (clInfoContent != null) {
               id = R.id.iv_cover;
               AppCompatImageView ivCover = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.iv_cover);
               if (ivCover != null) {
                  id = R.id.iv_placeholder;
                  AppCompatImageView ivPlaceholder = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.iv_placeholder);
                  if (ivPlaceholder != null) {
                     id = R.id.iv_room_open_close;
                     AppCompatImageView ivRoomOpenClose = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.iv_room_open_close);
                     if (ivRoomOpenClose != null) {
                        id = R.id.tag_view;
                        // A view with ID tag_view that is not a MainRoomTagView makes this cast
                        // throw ClassCastException rather than reaching the missing-view error.
                        MainRoomTagView tagView = (MainRoomTagView) ViewBindings.findChildViewById(rootView, R.id.tag_view);
                        if (tagView != null) {
                           id = R.id.tv_desc;
                           AppCompatTextView tvDesc = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.tv_desc);
                           if (tvDesc != null) {
                              id = R.id.tv_enter_room;
                              AppCompatTextView tvEnterRoom = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.tv_enter_room);
                              if (tvEnterRoom != null) {
                                 id = R.id.v_placeholder_bg;
                                 // Example: if only v_placeholder_bg is absent, the eight earlier
                                 // lookups succeed, id stays R.id.v_placeholder_bg, and the error
                                 // names that ID.
                                 View vPlaceholderBg = ViewBindings.findChildViewById(rootView, R.id.v_placeholder_bg);
                                 if (vPlaceholderBg != null) {
                                    // The root itself is cast, not looked up, and throws
                                    // ClassCastException if it is not a ConstraintLayout.
                                    return new DialogRoomOpenInfoBinding((ConstraintLayout) rootView, cardCover, clInfoContent, ivCover, ivPlaceholder, ivRoomOpenClose, tagView, tvDesc, tvEnterRoom, vPlaceholderBg);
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
      // The message ends with the full resource name of id, in package:type/entry form; the null
      // return below runs only if this call returns.
      ThrowHelperAdapter.throwNullPointer(("Missing required view with ID: ").concat(rootView.getResources().getResourceName(
            id)));
      return null;
   }
}
