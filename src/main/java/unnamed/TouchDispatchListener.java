/*
 * Routes touch events by kind. Kind 0 goes to BaseDraggableModule.b, 1 to KeyboardUtils.b on the
 * comment input field, 2 to the object in a GestureDetectorCompat's field a, and any other kind to
 * a music seek bar. Only kind 0 lets the callee decide whether the event is consumed. The others
 * return true, so the touched view's own handling does not run for them.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import androidx.core.view.GestureDetectorCompat;

import chat.bithouse.kachi.databinding.LayoutDynamicCommentInputBinding;
import chat.bithouse.kachi.databinding.RoomMusicPlayViewBinding;
import chat.bithouse.kachi.dynamic.view.CommentInputView;
import chat.bithouse.kachi.room.music.view.MusicSeekBar;

import com.blankj.utilcode.util.KeyboardUtils;
import com.chad.library.adapter.base.module.BaseDraggableModule;

public final class TouchDispatchListener implements View.OnTouchListener {
    public final byte kind;
    public final Object target;

    public TouchDispatchListener(Object obj, byte kind) {
        this.kind = kind;
        this.target = obj;
    }

    /**
     * The comment view argument is not kept; only the binding is stored, and kind is fixed at 1.
     */
    public TouchDispatchListener(CommentInputView commentInputView, LayoutDynamicCommentInputBinding binding) {
        this.kind = 1;
        this.target = binding;
    }

    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        switch (this.kind) {
            case 0:
                BaseDraggableModule baseDraggableModule = (BaseDraggableModule) this.target;
                return BaseDraggableModule.b(baseDraggableModule, view, motionEvent);
            case 1:
                LayoutDynamicCommentInputBinding layoutDynamicCommentInputBinding = (LayoutDynamicCommentInputBinding) this.target;
                // The action type is not checked, so contentET is handed to KeyboardUtils.b on
                // down, move and up events alike.
                KeyboardUtils.b(layoutDynamicCommentInputBinding.contentET);
                return true;
            case 2:
                GestureDetectorCompat gestureDetectorCompat = (GestureDetectorCompat) this.target;
                gestureDetectorCompat.a.onTouchEvent(motionEvent);
                return true;
            default:
                RoomMusicPlayViewBinding roomMusicPlayViewBinding = (RoomMusicPlayViewBinding) this.target;
                MusicSeekBar sbPlayProgress = roomMusicPlayViewBinding.sbPlayProgress;
                // The raw event is forwarded so touches on the host view drive the seek bar, with
                // coordinates left as the host view reported them.
                sbPlayProgress.onTouchEvent(motionEvent);
                return true;
        }
    }
}
