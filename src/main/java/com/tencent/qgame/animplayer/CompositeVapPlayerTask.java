/*
 * Delivers one queued player callback to an IAnimListener, either a render event or a failure, but
 * only while player.isCurrent returns true for the session the task was made with.
 */
package com.tencent.qgame.animplayer;

import com.tencent.qgame.animplayer.inter.IAnimListener;

public final class CompositeVapPlayerTask implements Runnable {
   public final byte kind;
   public final CompositeVapPlayer player;
   public final CompositeVapPlayer.Session session;
   public final IAnimListener listener;
   public final int value;
   public final Object payload;

   public CompositeVapPlayerTask(CompositeVapPlayer player, CompositeVapPlayer.Session session, IAnimListener listener, int value, Object payload,
         byte kind) {
      this.kind = kind;
      this.player = player;
      this.session = session;
      this.listener = listener;
      this.value = value;
      this.payload = payload;
   }

   // Kind 0 carries an AnimConfig for a render callback; any other kind carries a failure message.
   @Override
   public final void run() {
      switch (this.kind) {
         case 0:
            // value is passed through as the first argument to both callbacks; when isCurrent
            // returns false, the task ends without calling the listener.
            if (player.isCurrent(session)) listener.onVideoRender(value, (AnimConfig) payload);
            break;
         default:
            if (player.isCurrent(session)) listener.onFailed(value, (String) payload);
      }

   }
}
