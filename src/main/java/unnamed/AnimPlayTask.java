/*
 * Wraps a call to RoomEffectManager.stopPlayIfCurrent as a Runnable. The view, play id and
 * callback are captured at construction, so the call can run later on whichever executor or
 * handler receives it.
 */
package unnamed;

import chat.bithouse.kachi.room.view.RoomEffectManager;

import com.tencent.qgame.animplayer.IAnimView;

import kotlin.jvm.functions.Function1;

public final class AnimPlayTask implements Runnable {
    public final RoomEffectManager effectManager;
    public final IAnimView animView;
    /**
     * Identifies the play this task was made for; the manager gets it next to the view when the
     * task runs.
     */
    public final long playId;
    public final Function1 callback;

    public AnimPlayTask(RoomEffectManager roomEffectManager, IAnimView iAnimView, long playId, Function1 function1) {
        this.effectManager = roomEffectManager;
        this.animView = iAnimView;
        this.playId = playId;
        this.callback = function1;
    }

    @Override // java.lang.Runnable
    public final void run() {
        IAnimView iAnimView = this.animView;
        this.effectManager.stopPlayIfCurrent(iAnimView, this.playId, this.callback);
    }
}
