/*
 * Eases keyboard animation with a fifth-degree polynomial: input 0 gives 0, and input 1 gives
 * 7.7−13.1+8.1−1.7 = 1.
 */
package chat.bithouse.kachi.room.keybroaddialog;

import android.view.animation.Interpolator;

/**
 * 键盘动画
 *
 */
public class KeyboardAnimInterpolator implements Interpolator {

    @Override
    public float getInterpolation(float input) {
        return (float) (7.7f * input*input - 13.1f * input*input*input + 8.1f * input*input*input*input - 1.7 * input*input*input*input*input);
    }
}
