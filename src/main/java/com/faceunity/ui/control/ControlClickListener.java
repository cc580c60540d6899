/*
 * Click handler that branches on a byte fixed at construction: kind 0 treats the held view as a
 * BodyBeautyControlView and any other value as a FaceBeautyControlView. Each branch loads a string
 * resource through that view's context and passes it to showDialog together with a callback
 * object.
 */
package com.faceunity.ui.control;

import android.view.View;

import chat.bithouse.kachi.R;

/**
 * Shows the reset confirmation dialog of the body beauty panel (kind 0) or the face beauty panel (any other kind).
 */
public final class ControlClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick, so it must match the runtime class of controlView or the cast
     * there throws ClassCastException.
     */
    private final byte kind;
    private final BaseControlView controlView;

    public ControlClickListener(BaseControlView controlView, byte kind) {
        this.kind = kind;
        this.controlView = controlView;
    }

    @Override
    public final void onClick(View view) {
        BaseControlView baseView = this.controlView;
        switch (kind) {
            case 0:
                BodyBeautyControlView bodyView = (BodyBeautyControlView) baseView;
                String bodyMessage = bodyView.context.getString(R.string.dialog_reset_avatar_model);
                bodyView.showDialog(bodyMessage, new BodyBeautyControlView$bindListener$3$1(0));
                break;
            default:
                FaceBeautyControlView faceView = (FaceBeautyControlView) baseView;
                String faceMessage = faceView.context.getString(R.string.meiyan_chongzhi_tishi);
                faceView.showDialog(faceMessage, new FaceBeautyControlView$bindListener$3$1(faceView));
                break;
        }
    }
}
