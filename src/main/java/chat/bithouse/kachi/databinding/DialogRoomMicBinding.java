/*
 * Holds typed references to the views of the dialog_room_mic layout so callers reach them without
 * their own ID lookups. Both inflate overloads build the layout and hand its root to bind, which
 * can also be called on a root that already exists. bind looks up ten views by ID in a fixed order
 * and builds the binding only when all are found; otherwise it reports the first missing ID by
 * name.
 */
package chat.bithouse.kachi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import chat.bithouse.kachi.R;

import unnamed.ThrowHelperAdapter;

public final class DialogRoomMicBinding implements ViewBinding {
   /**
    * The root of the layout, kept private and reached only through getRoot.
    */
   @NonNull
   private final ConstraintLayout rootView;

   @NonNull
   public final ConstraintLayout closeSeatLL;

   @NonNull
   public final Switch closeSeatSwitch;

   @NonNull
   public final ConstraintLayout inviteLL;

   @NonNull
   public final ConstraintLayout muteLL;

   @NonNull
   public final Switch muteSwitch;

   @NonNull
   public final TextView tvCloseText;

   /**
    * Unlike tvCloseText this is an AppCompatTextView, so the view with ID tv_mute_text must be one
    * or a subclass, or the cast in bind throws ClassCastException.
    */
   @NonNull
   public final AppCompatTextView tvMuteText;

   @NonNull
   public final ConstraintLayout upMICLL;

   @NonNull
   public final Switch upMICSwitch;

   /**
    * Typed as plain View, so bind stores whatever view has ID v_top_placeholder without a cast.
    */
   @NonNull
   public final View vTopPlaceholder;

   private DialogRoomMicBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout closeSeatLL, @NonNull Switch closeSeatSwitch, @NonNull ConstraintLayout inviteLL, @NonNull ConstraintLayout muteLL, @NonNull Switch muteSwitch, @NonNull TextView tvCloseText, @NonNull AppCompatTextView tvMuteText, @NonNull ConstraintLayout upMICLL, @NonNull Switch upMICSwitch, @NonNull View vTopPlaceholder) {
      this.rootView = rootView;
      this.closeSeatLL = closeSeatLL;
      this.closeSeatSwitch = closeSeatSwitch;
      this.inviteLL = inviteLL;
      this.muteLL = muteLL;
      this.muteSwitch = muteSwitch;
      this.tvCloseText = tvCloseText;
      this.tvMuteText = tvMuteText;
      this.upMICLL = upMICLL;
      this.upMICSwitch = upMICSwitch;
      this.vTopPlaceholder = vTopPlaceholder;
   }

   @NonNull
   @Override
   public ConstraintLayout getRoot() {
      return this.rootView;
   }

   @NonNull
   public static DialogRoomMicBinding inflate(@NonNull LayoutInflater inflater) {
      // With a null parent, the root's layout_ attributes are not resolved against any parent and
      // the view stays unattached.
      return inflate(inflater, null, false);
   }

   @NonNull
   public static DialogRoomMicBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
         boolean attachToParent) {
      // Always inflates unattached, so parent only supplies layout parameters and the returned
      // view is the root itself; addView below does the attaching, which needs a non-null parent
      // when attachToParent is true.
      View root = inflater.inflate(R.layout.dialog_room_mic, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }
      return bind(root);
   }

   @NonNull
   public static DialogRoomMicBinding bind(@NonNull View rootView) {
      // Set before each lookup, so when one fails it still holds the ID that was not found.
      int id;
      missingId:
      {
         id = R.id.closeSeatLL;
         // A null result from any lookup skips every later one and falls out of the nested ifs to
         // the error below.
         ConstraintLayout closeSeatLL = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.closeSeatLL);
         if (closeSeatLL != null) {
            id = R.id.closeSeatSwitch;
            Switch closeSeatSwitch = (Switch) ViewBindings.findChildViewById(rootView, R.id.closeSeatSwitch);
            if (closeSeatSwitch != null) {
               id = R.id.inviteLL;
               ConstraintLayout inviteLL = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.inviteLL);
               if (inviteLL != null) {
                  id = R.id.muteLL;
                  ConstraintLayout muteLL = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.muteLL);
                  if (muteLL != null) {
                     id = R.id.muteSwitch;
                     Switch muteSwitch = (Switch) ViewBindings.findChildViewById(rootView, R.id.muteSwitch);
                     if (muteSwitch != null) {
                        id = R.id.tv_close_text;
                        TextView tvCloseText = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_close_text);
                        if (tvCloseText != null) {
                           id = R.id.tv_mute_text;
                           AppCompatTextView tvMuteText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.tv_mute_text);
                           if (tvMuteText != null) {
                              id = R.id.upMICLL;
                              ConstraintLayout upMICLL = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.upMICLL);
                              if (upMICLL != null) {
                                 id = R.id.upMICSwitch;
                                 Switch upMICSwitch = (Switch) ViewBindings.findChildViewById(rootView, R.id.upMICSwitch);
                                 if (upMICSwitch != null) {
                                    id = R.id.v_top_placeholder;
                                    View vTopPlaceholder = ViewBindings.findChildViewById(rootView, R.id.v_top_placeholder);
                                    if (vTopPlaceholder != null) {
                                       // Reached only when all ten lookups succeed; the cast
                                       // throws ClassCastException if the layout root is not a
                                       // ConstraintLayout.
                                       return new DialogRoomMicBinding((ConstraintLayout) rootView, closeSeatLL, closeSeatSwitch, inviteLL, muteLL, muteSwitch, tvCloseText, tvMuteText, upMICLL, upMICSwitch, vTopPlaceholder);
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
      // Example: if closeSeatLL is found but closeSeatSwitch is not, id holds R.id.closeSeatSwitch
      // and the message ends with that ID's full resource name, in package:type/entry form; the
      // return below is reached only if this call returns.
      ThrowHelperAdapter.throwNullPointer(("Missing required view with ID: ").concat(rootView.getResources().getResourceName(
            id)));
      return null;
   }
}
