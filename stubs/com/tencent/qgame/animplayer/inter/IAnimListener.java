// Stand-in for the VAP player core (com.tencent.qgame.animplayer.inter.IAnimListener, io.github.tencent:vap, not
// served): the play events of an AnimPlayer. Java, so listeners may take the config as nullable or not.
package com.tencent.qgame.animplayer.inter;

import com.tencent.qgame.animplayer.AnimConfig;

public interface IAnimListener {
    default boolean onVideoConfigReady(AnimConfig config) {
        return true;
    }

    default void onVideoStart() {}

    default void onVideoRender(int frameIndex, AnimConfig config) {}

    default void onVideoComplete() {}

    default void onVideoDestroy() {}

    default void onFailed(int errorType, String errorMsg) {}
}
