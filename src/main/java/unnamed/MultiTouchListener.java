package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PointF;
import android.util.Rational;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;

import androidx.camera.core.FocusMeteringAction;
import androidx.camera.core.MeteringPoint;
import androidx.camera.core.MeteringPointFactory;
import androidx.camera.core.impl.RestrictedCameraControl;

import chat.bithouse.kachi.R;
import chat.bithouse.kachi.biz.base.utils.BizUtils;
import chat.bithouse.kachi.biz.base.utils.StringUtils;
import chat.bithouse.kachi.biz.baseui.dialog.builder.TipDialogBuilder;
import chat.bithouse.kachi.biz.im.databinding.BizImDialogAiSettingBinding;
import chat.bithouse.kachi.biz.im.databinding.BizImRecordSoundBinding;
import chat.bithouse.kachi.biz.im.dialog.BizIMAISettingDialog;
import chat.bithouse.kachi.biz.im.dialog.BizIMAISettingDialog$showConfirmDialog$1;
import chat.bithouse.kachi.biz.im.dialog.BizIMRecordDialog;
import chat.bithouse.kachi.biz.im.utils.AudioManager;

import com.google.zxing.common.detector.MathUtils;
import com.king.zxing.DefaultCameraScan;
import com.king.zxing.util.LogUtils;

/**
 * Touch behaviour is chosen by kind. primary and secondary must match the types cast for that
 * kind, or onTouch throws ClassCastException.
 */
public final class MultiTouchListener implements View.OnTouchListener {

    private final Object primary;
    private final Object secondary;

    /**
     * 统一的 OnTouchListener 实现，通过 kind 区分不同的触摸处理逻辑
     * <p>
     * kind = 0: AI 设置开关关闭时弹出确认对话框
     * <p>
     * kind = 1: 处理聊天界面的录音按钮触摸
     * <p>
     * kind = 2: 处理录音对话框的滑动取消逻辑
     * <p>
     * 其他: 扫码预览的单击对焦与缩放手势
     */
    private final byte kind;

    /**
     * Arguments are stored as given and are not checked until the first touch event.
     */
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
                // Only ACTION_UP on a checked switch is consumed. Returning true skips the
                // switch's own click handling, so this tap does not toggle it. Other events, and
                // any event while unchecked, reach the switch as usual.
                if (event.getAction() == MotionEvent.ACTION_UP && binding.switchSetting.isChecked()) {
                    BizUtils.getUid();
                    Context context = dialog.getContext();
                    // With no context no dialog is shown, but the event is still consumed.
                    if (context != null) {
                        TipDialogBuilder builder = TipDialogBuilder.Companion.create(context);
                        builder.text = StringUtils.getString(R.string.lishixiaoxi_shouquan_guanbi);
                        builder.confirmText = StringUtils.getString(R.string.confirm);
                        builder.cancelText = StringUtils.getString(R.string.cancel);
                        Integer confirmBackground = R.drawable.stroke1_round24_ff3c5f;
                        Integer confirmTextColor = context.getColor(R.color.color_red_ff3c5f);
                        builder.confirmBackgroundDrawable = confirmBackground;
                        builder.confirmTextColor = confirmTextColor;
                        builder.listener = new BizIMAISettingDialog$showConfirmDialog$1(dialog);
                        builder.show();
                    }
                    return true;
                }
                return false;
            }
            case 2: {
                BizIMRecordDialog dialog = (BizIMRecordDialog)primary;
                BizImRecordSoundBinding binding = (BizImRecordSoundBinding)secondary;

                // Overwritten on every event, so the checks below use the current finger position
                // in this view's coordinates.
                dialog.touchStartX = event.getX();
                dialog.touchStartY = event.getY();

                switch (event.getAction()) {
                    case MotionEvent.ACTION_MOVE:
                        // Cancel needs the finger outside the view's bounds and y at most getY()
                        // minus the height. For example, getY() 800 and height 200 give a limit of
                        // 600.
                        if ((dialog.touchStartX < 0 || dialog.touchStartX > view.getWidth()
                                || dialog.touchStartY < 0 || dialog.touchStartY > view.getHeight())
                                && dialog.touchStartY <= (view.getY() - view.getHeight())) {

                            // if cancelled
                            dialog.cancelled = true;
                            binding.titleTV.setTextColor(Color.parseColor("#FF3C5F"));
                            binding.cancelIV.setImageResource(R.drawable.biz_im_record_close_checked);
                            binding.recordContainer.setBackgroundResource(R.drawable.round30_ff3c5f);
                            return true;
                        } else {
                            dialog.cancelled = false;
                            binding.titleTV.setTextColor(BizUtils.app.getColor(R.color.color_black_505f70));
                            binding.cancelIV.setImageResource(R.drawable.biz_im_record_close_normal);
                            binding.recordContainer.setBackgroundResource(R.drawable.round30_7edd18);
                            return true;
                        }
                    case MotionEvent.ACTION_CANCEL:
                    case MotionEvent.ACTION_UP:
                        // Lifting and cancelling both stop the recording with true. Every action
                        // is consumed.
                        AudioManager.instance.stopRecording(true);
                        return true;
                    default:
                        return true;
                }
            }
            default: {
                DefaultCameraScan scan = (DefaultCameraScan) primary;
                ScaleGestureDetector detector = (ScaleGestureDetector) secondary;
                // 多个手指的情况下，取消处理
                if (event.getPointerCount() == 1) {
                    switch (event.getAction()) {
                        // The down position and time are stored, and the gesture starts as a
                        // possible tap.
                        case MotionEvent.ACTION_DOWN:
                            scan.q = true;
                            scan.r = event.getX();
                            scan.s = event.getY();
                            scan.p = System.currentTimeMillis();
                            break;
                        case MotionEvent.ACTION_MOVE:
                            // Recomputed on every move. Once MathUtils.a of the down point and the
                            // current point reaches 20, the gesture stops counting as a tap.
                            scan.q = MathUtils.a(scan.r, scan.s, event.getX(), event.getY()) < 20f;
                            break;
                        case MotionEvent.ACTION_UP:
                            // 单击对焦
                            if (scan.q && scan.p + 150 > System.currentTimeMillis()) {
                                float x = event.getX();
                                float y = event.getY();
                                // When scan.f is null the tap is ignored.
                                if (scan.f != null) {
                                    LogUtils.a();
                                    MeteringPointFactory meteringPointFactory = scan.d.getMeteringPointFactory();
                                    PointF converted = meteringPointFactory.a(x, y);
                                    float convertedX = converted.x;
                                    float convertedY = converted.y;
                                    Rational aspectRatio = meteringPointFactory.a;
                                    MeteringPoint point = new MeteringPoint();
                                    point.a = convertedX;
                                    point.b = convertedY;
                                    point.c = 0.15F;
                                    point.d = aspectRatio;
                                    RestrictedCameraControl cameraControl = scan.f.c.p;
                                    FocusMeteringAction.Builder builder = new FocusMeteringAction.Builder(point);
                                    cameraControl.l(new FocusMeteringAction(builder));
                                }
                            }
                            break;
                    }
                }
                // Every event, tap or not, goes to the scale detector, and its result decides
                // whether the event is consumed.
                return detector.onTouchEvent(event);
            }
        }
    }
}
