/*
 * When run, calls one of two static AnimPlayer methods on the captured player and file container.
 * Kind 0 selects b, and any other byte selects a.
 */
package unnamed;

import com.tencent.qgame.animplayer.AnimPlayer;
import com.tencent.qgame.animplayer.file.IFileContainer;

public final class AnimPlayerRunnable implements Runnable {
    public final byte kind;
    public final AnimPlayer player;
    public final IFileContainer container;

    public AnimPlayerRunnable(AnimPlayer animPlayer, IFileContainer fileContainer, byte kind) {
        this.kind = kind;
        this.player = animPlayer;
        this.container = fileContainer;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                AnimPlayer.b(this.player, this.container);
                return;
            default:
                AnimPlayer.a(this.player, this.container);
                return;
        }
    }
}
