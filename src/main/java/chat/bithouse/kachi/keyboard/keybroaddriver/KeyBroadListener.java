/*
 * Callbacks for key press and release, each with an intercept flag, plus view click and
 * long-click.
 */
package chat.bithouse.kachi.keyboard.keybroaddriver;

import android.view.View;

public interface KeyBroadListener {

    void onKeyPressed(int keyCode, boolean intercept);

    void onKeyReleased(int keyCode, boolean intercept);

    void onViewClick(View v);

    boolean onViewLongClick(View v);

}
