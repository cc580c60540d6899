package unnamed;

import android.os.MessageQueue;

import chat.bithouse.kachi.video.VideoCallActivity;

public final class VideoCallIdleHandler implements MessageQueue.IdleHandler {
    @Override
    public final boolean queueIdle() {
        // only read to make sure the class is initialised
        int i = VideoCallActivity.defaultCode;
        // Returning false removes this idle handler after it runs once.
        return false;
    }
}
