/*
 * Runs one deferred action chosen by a byte tag: releasing a CountDownLatch, starting an
 * AudioRecorder, closing a camera, showing the soft keyboard for a code input field, invalidating
 * an activity's menu, or cancelling a ListenableFuture. The target is cast to whatever type the
 * tag expects, so a tag paired with the wrong object throws ClassCastException when run.
 */
package unnamed;

import android.content.Context;
import android.hardware.camera2.CameraDevice;
import android.media.AudioManager;
import android.media.MediaRecorder;
import android.os.SystemClock;

import androidx.activity.ComponentActivity;

import chat.bithouse.kachi.biz.base.AudioRecorder;
import chat.bithouse.kachi.biz.base.utils.BizUtils;
import chat.bithouse.kachi.databinding.CodeInputLayoutBinding;
import chat.bithouse.kachi.widget.CodeInputView;

import com.blankj.utilcode.util.KeyboardUtils;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.Timer;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicBoolean;

public final class SwitchRunnable implements Runnable {
    public final byte type;
    public final Object target;

    public SwitchRunnable(Object target, byte type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void run() {
        byte type = this.type;
        Object target = this.target;
        // Tags with no case of their own do nothing.
        switch (type) {
            case 1:
                ((CountDownLatch) target).countDown();
                return;
            case 7:
                AudioRecorder audioRecorder = (AudioRecorder) target;
                // getClass() only makes a null recorder fail with NullPointerException before any
                // state changes.
                audioRecorder.getClass();
                AtomicBoolean atomicBoolean = audioRecorder.getStopPending();
                // The flag is raised before setup and dropped again in the catch block if setup
                // fails.
                atomicBoolean.set(true);
                // A fresh MediaRecorder replaces any earlier one, and each step below re-reads it
                // through the getter.
                audioRecorder.setRecorder(new MediaRecorder());
                try {
                    Object systemService = BizUtils.app.getSystemService(Context.AUDIO_SERVICE);
                    systemService.getClass();
                    AudioManager audioManager = (AudioManager) systemService;
                    // Focus is requested only when music is already playing. The flag records that
                    // a request was made.
                    if (audioManager.isMusicActive()) {
                        // AUDIOFOCUS_GAIN_TRANSIENT asks for focus only for the recording's
                        // duration, so the other player can resume afterwards.
                        audioManager.requestAudioFocus(null, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
                        audioRecorder.setAudioFocusRequested(true);
                    }
                    audioRecorder.prepareOutputFile();
                    MediaRecorder mediaRecorder = audioRecorder.getRecorder();
                    if (mediaRecorder != null) {
                        // This configuration order is what MediaRecorder requires: source before
                        // output format, encoder and its settings after the format, output file
                        // before prepare, and start only after prepare. Reordering makes these
                        // calls throw IllegalStateException.
                        mediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
                    }
                    MediaRecorder mediaRecorder2 = audioRecorder.getRecorder();
                    if (mediaRecorder2 != null) {
                        mediaRecorder2.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
                    }
                    MediaRecorder mediaRecorder3 = audioRecorder.getRecorder();
                    if (mediaRecorder3 != null) {
                        // The settings give 44100 Hz sampling with AAC at 64000 bits per second in
                        // an MPEG-4 container.
                        mediaRecorder3.setAudioSamplingRate(44100);
                    }
                    MediaRecorder mediaRecorder4 = audioRecorder.getRecorder();
                    if (mediaRecorder4 != null) {
                        mediaRecorder4.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
                    }
                    MediaRecorder mediaRecorder5 = audioRecorder.getRecorder();
                    if (mediaRecorder5 != null) {
                        mediaRecorder5.setAudioEncodingBitRate(64000);
                    }
                    MediaRecorder mediaRecorder6 = audioRecorder.getRecorder();
                    if (mediaRecorder6 != null) {
                        mediaRecorder6.setOutputFile(audioRecorder.getFilePath());
                    }
                    MediaRecorder mediaRecorder7 = audioRecorder.getRecorder();
                    if (mediaRecorder7 != null) {
                        mediaRecorder7.prepare();
                    }
                    MediaRecorder mediaRecorder8 = audioRecorder.getRecorder();
                    if (mediaRecorder8 != null) {
                        mediaRecorder8.start();
                    }
                    // uptimeMillis is monotonic, so elapsed-time math from this start point is
                    // unaffected by wall-clock changes.
                    audioRecorder.setStartUptime(SystemClock.uptimeMillis());
                    // The start task is created only when missing, so a later run reuses the
                    // existing one.
                    if (audioRecorder.getStartTimeTask() == null) {
                        audioRecorder.setStartTimeTask(new AudioRecorder.StartTimeTask(audioRecorder));
                    }
                    if (audioRecorder.getTimer() == null) {
                        audioRecorder.setTimer(new Timer());
                        // Runs the task immediately and then every 500 ms; when a timer already
                        // exists nothing new is scheduled.
                        audioRecorder.getTimer().schedule(audioRecorder.getStartTimeTask(), 0L, 500L);
                        return;
                    }
                    return;
                } catch (Exception e) {
                    // Any failure in the setup above, including from prepare or start, lands here:
                    // the path, flag and elapsed time are reset and message 103 is sent to the
                    // recorder's handler.
                    audioRecorder.setFilePath(null);
                    atomicBoolean.set(false);
                    audioRecorder.setElapsedMillis(0L);
                    audioRecorder.getHandler().sendEmptyMessage(103);
                    return;
                }
            case 13:
                ((CameraDevice) target).close();
                return;
            case 19:
                CodeInputLayoutBinding codeInputLayoutBinding = (CodeInputLayoutBinding) target;
                int i4 = CodeInputView.DEFAULT;
                codeInputLayoutBinding.getClass();
                KeyboardUtils.showSoftInput(codeInputLayoutBinding.etInputCode);
                return;
            case 21:
                ((ComponentActivity) target).invalidateMenu();
                return;
            case 28:
                ((ListenableFuture) target).cancel(true);
                return;
        }
    }
}
