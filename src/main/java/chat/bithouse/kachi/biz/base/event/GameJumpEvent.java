/*
 * Carries a game's jump data to EventBus subscribers; the data is fixed at construction and
 * readable through the field or getter.
 */
package chat.bithouse.kachi.biz.base.event;

import chat.bithouse.kachi.biz.base.jump.data.JumpData;

/**
 * Opens the game described by jumpData.
 */
public class GameJumpEvent extends BaseEvent {
    public final JumpData jumpData;

    public GameJumpEvent(JumpData jumpData) {
        this.jumpData = jumpData;
    }

    public JumpData getJumpData() {
        return jumpData;
    }
}
