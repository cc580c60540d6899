/*
 * Click handler for the face-beauty panel whose behavior is chosen by a mode byte set at
 * construction: two modes show a tip toast about the bound item, and the rest hand the control
 * view and item to static FaceBeautyControlView helpers.
 */
package unnamed;

import android.view.View;

import chat.bithouse.kachi.R;

import com.faceunity.ui.control.FaceBeautyControlView;
import com.faceunity.ui.dialog.ToastHelper;
import com.faceunity.ui.entity.FaceBeautyBean;

public final class FaceBeautyClickListener implements View.OnClickListener {
    public final byte mode;
    public final FaceBeautyBean bean;
    public final FaceBeautyControlView view;

    public FaceBeautyClickListener(FaceBeautyControlView faceBeautyControlView, FaceBeautyBean faceBeautyBean, byte mode) {
        this.mode = mode;
        this.view = faceBeautyControlView;
        this.bean = faceBeautyBean;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        byte mode = this.mode;
        FaceBeautyBean faceBeautyBean = this.bean;
        FaceBeautyControlView faceBeautyControlView = this.view;
        switch (mode) {
            // Modes 0 and 1 do the same thing: the tip format string is filled with the text
            // getString returns for faceBeautyBean.l, then shown through ToastHelper.
            case 0: {
                int i = FaceBeautyControlView.x;
                ToastHelper.a(faceBeautyControlView.d, faceBeautyControlView.d.getString(R.string.face_beauty_function_tips, new Object[]{faceBeautyControlView.d.getString(faceBeautyBean.l)}));
                return;
            }
            case 1: {
                int i = FaceBeautyControlView.x;
                ToastHelper.a(faceBeautyControlView.d, faceBeautyControlView.d.getString(R.string.face_beauty_function_tips, new Object[]{faceBeautyControlView.d.getString(faceBeautyBean.l)}));
                return;
            }
            case 2:
                FaceBeautyControlView.k(faceBeautyControlView, faceBeautyBean);
                return;
            // Every mode other than 0, 1 and 2 ends here, including negative bytes.
            default:
                FaceBeautyControlView.l(faceBeautyControlView, faceBeautyBean);
                return;
        }
    }
}
