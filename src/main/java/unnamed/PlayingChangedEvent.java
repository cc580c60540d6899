/*
 * ListenerSet event that calls d with the stored boolean on each listener it is given, and the
 * cast throws ClassCastException for anything that is not a Player.Listener.
 */
package unnamed;

import androidx.media3.common.Player;
import androidx.media3.common.util.ListenerSet;

public final class PlayingChangedEvent
implements ListenerSet.Event {
    public final boolean playing;

    public PlayingChangedEvent(boolean playing) {
        this.playing = playing;
    }

    @Override
    public final void invoke(Object object) {
        ((Player.Listener)object).d(this.playing);
    }
}
