/*
 * Touch listener that picks one of two behaviours by kind and casts its two untyped fields to the
 * types that behaviour expects. Kind 0 intercepts a finger lift on a switch that is on and shows a
 * red confirm dialog. Every other kind tracks a recording dialog gesture, marking it cancelled
 * while the finger is far enough above the button and stopping recording on release. Fields of the
 * wrong types for the kind throw ClassCastException.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;

import chat.bithouse.kachi.R;
import chat.bithouse.kachi.biz.base.utils.BizUtils;
import chat.bithouse.kachi.biz.base.utils.StringUtils;
import chat.bithouse.kachi.biz.baseui.dialog.builder.TipDialogBuilder;
import chat.bithouse.kachi.biz.im.databinding.BizImDialogAiSettingBinding;
import chat.bithouse.kachi.biz.im.databinding.BizImRecordSoundBinding;
import chat.bithouse.kachi.biz.im.dialog.BizIMAISettingDialog;
import chat.bithouse.kachi.biz.im.dialog.AuthorizeConfirmListener;
import chat.bithouse.kachi.biz.im.dialog.BizIMRecordDialog;
import chat.bithouse.kachi.biz.im.utils.AudioManager;

public final class MultiTouchListener implements View.OnTouchListener {

    /**
     * For kind 0 this is the AI-setting binding and secondary is its dialog. For any other kind
     * the roles swap: this is the record dialog and secondary is its binding.
     */
    private final Object primary;
    private final Object secondary;

    /**
     * 统一的 OnTouchListener 实现，通过 kind 区分不同的触摸处理逻辑
     * <p>
     * kind = 0: AI 设置开关关闭时弹出确认对话框
     * <p>
     * kind = 1: 处理聊天界面的录音按钮触摸
     * <p>
     * kind = 2 (and any other): 处理录音对话框的滑动取消逻辑
     */
    private final byte kind;

    public MultiTouchListener(Object primary, Object secondary, byte kind) {
        this.kind = kind;
        this.primary = primary;
        this.secondary = secondary;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        switch (kind) {
            case 0: {
                BizImDialogAiSettingBinding binding = (BizImDialogAiSettingBinding) primary;
                BizIMAISettingDialog dialog = (BizIMAISettingDialog) secondary;
                // Only an ACTION_UP while the switch is checked is consumed. Returning true keeps
                // the switch from handling that release, so it does not toggle here; other events
                // return false and reach the switch normally.
                if (event.getAction() == MotionEvent.ACTION_UP && binding.switchSetting.isChecked()) {
                    BizUtils.getUid();
                    Context context = dialog.getContext();
                    if (context != null) {
                        TipDialogBuilder builder = TipDialogBuilder.Companion.create(context);
                        builder.setText(StringUtils.getString(R.string.lishixiaoxi_shouquan_guanbi));
                        builder.setConfirmText(StringUtils.getString(R.string.confirm));
                        builder.setCancelText(StringUtils.getString(R.string.cancel));
                        Integer confirmBackground = R.drawable.stroke1_round24_ff3c5f;
                        Integer confirmTextColor = context.getColor(R.color.color_red_ff3c5f);
                        builder.setConfirmBackground(confirmBackground);
                        builder.setConfirmTextColor(confirmTextColor);
                        builder.setListener(new AuthorizeConfirmListener(dialog));
                        builder.show();
                    }
                    return true;
                }
                return false;
            }
            default: {
                // Every non-zero kind, including 1, runs this branch.
                BizIMRecordDialog dialog = (BizIMRecordDialog)primary;
                BizImRecordSoundBinding binding = (BizImRecordSoundBinding)secondary;

                // The current touch position, relative to the view, is stored on every event, so
                // the move check below uses the latest point.
                dialog.setTouchStartX(event.getX());
                dialog.setTouchStartY(event.getY());

                switch (event.getAction()) {
                    case MotionEvent.ACTION_MOVE:
                        // Cancelling needs the point outside the view's bounds and its y at or
                        // below view.getY() minus the height. For a 100 px square view at y 300,
                        // local y -150 is outside and -150 <= 200, so it cancels. Local x 120 with
                        // y 250 is also outside, but 250 > 200, so it does not cancel.
                        if ((dialog.getTouchStartX() < 0 || dialog.getTouchStartX() > view.getWidth()
                                || dialog.getTouchStartY() < 0 || dialog.getTouchStartY() > view.getHeight())
                                && dialog.getTouchStartY() <= (view.getY() - view.getHeight())) {

                            // if cancelled
                            dialog.setCancelled(true);
                            binding.titleTV.setTextColor(Color.parseColor("#FF3C5F"));
                            binding.cancelIV.setImageResource(R.drawable.biz_im_record_close_checked);
                            binding.recordContainer.setBackgroundResource(R.drawable.round30_ff3c5f);
                            return true;
                        } else {
                            dialog.setCancelled(false);
                            binding.titleTV.setTextColor(BizUtils.app.getColor(R.color.color_black_505f70));
                            binding.cancelIV.setImageResource(R.drawable.biz_im_record_close_normal);
                            binding.recordContainer.setBackgroundResource(R.drawable.round30_7edd18);
                            return true;
                        }
                    case MotionEvent.ACTION_CANCEL:
                    case MotionEvent.ACTION_UP:
                        // Every event in this branch returns true, including ACTION_DOWN, so the
                        // view keeps receiving the rest of the gesture.
                        AudioManager.instance.stopRecording(true);
                        return true;
                    default:
                        return true;
                }
            }
        }
    }
}
