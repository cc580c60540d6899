/*
 * Reacts to any MediaRecorder error by telling the captured AudioManager to stop recording with
 * false; the what and extra codes are not examined.
 */
package unnamed;

import android.media.MediaRecorder;

import chat.bithouse.kachi.biz.im.utils.AudioManager;

public final class RecorderErrorListener implements MediaRecorder.OnErrorListener {
    public final AudioManager audioManager;

    public RecorderErrorListener(AudioManager audioManager) {
        this.audioManager = audioManager;
    }

    @Override // android.media.MediaRecorder.OnErrorListener
    public final void onError(MediaRecorder mediaRecorder, int what, int extra) {
        AudioManager manager = this.audioManager;
        AudioManager audioManager = AudioManager.instance;
        manager.stopRecording(false);
    }
}
