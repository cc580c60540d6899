/*
 * Runs one of two tasks, fixed by whichever constructor was used, since each constructor sets
 * caseId itself. Case 0 rebuilds a first-charge reward dialog's list decoration from the reward
 * count and a width and height. Case 1 copies a raw pixel buffer into an ARGB_8888 bitmap, flips
 * it vertically and passes the upright bitmap to photoRecordHelper.a.a.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Matrix;

import androidx.recyclerview.widget.RecyclerView;

import chat.bithouse.kachi.biz.baseui.databinding.DialogFirstChargeSuccessBinding;
import chat.bithouse.kachi.biz.baseui.dialog.reward.BaseRewardDialog;

import com.faceunity.core.media.photo.PhotoRecordHelper;

import java.nio.ByteBuffer;

public final class TaskRunnable2 implements Runnable {
    public final byte caseId;
    public final Object target;
    public final Object payload;
    public final int width;
    public final int height;

    /**
     * Sets caseId 1; width and height are the bitmap's pixel dimensions, and the buffer must match
     * them.
     */
    public TaskRunnable2(PhotoRecordHelper photoRecordHelper, int width, int height, ByteBuffer byteBuffer) {
        this.caseId = (byte) 1;
        this.target = photoRecordHelper;
        this.width = width;
        this.height = height;
        this.payload = byteBuffer;
    }

    /**
     * Sets caseId 0; width and height go straight to the reward decoration.
     */
    public TaskRunnable2(BaseRewardDialog baseRewardDialog, DialogFirstChargeSuccessBinding dialogFirstChargeSuccessBinding, int width, int height) {
        this.caseId = (byte) 0;
        this.target = baseRewardDialog;
        this.payload = dialogFirstChargeSuccessBinding;
        this.width = width;
        this.height = height;
    }

    @Override
    public final void run() {
        byte caseId = this.caseId;
        Object payload = this.payload;
        int height = this.height;
        int width = this.width;
        Object target = this.target;
        switch (caseId) {
            case 0:
                BaseRewardDialog baseRewardDialog = (BaseRewardDialog) target;
                DialogFirstChargeSuccessBinding dialogFirstChargeSuccessBinding = (DialogFirstChargeSuccessBinding) payload;
                dialogFirstChargeSuccessBinding.getClass();
                RecyclerView rv = dialogFirstChargeSuccessBinding.mList;
                rv.getClass();
                // Always removing index 0 until the count reaches 0 clears every earlier
                // decoration, so repeated runs don't stack spacing.
                while (rv.getItemDecorationCount() > 0) {
                    rv.removeItemDecorationAt(0);
                }
                // The decoration is sized from the current reward list, for example 3 rewards,
                // together with the given width and height.
                dialogFirstChargeSuccessBinding.mList.addItemDecoration(new BaseRewardDialog.FirstChargeRewardDecoration(baseRewardDialog.getRewardList().size(), width, height));
                return;
            default:
                PhotoRecordHelper photoRecordHelper = (PhotoRecordHelper) target;
                ByteBuffer readBuffer = (ByteBuffer) payload;
                photoRecordHelper.getClass();
                // ARGB_8888 uses 4 bytes per pixel, so a 100×50 bitmap needs 20000 remaining
                // bytes; copyPixelsFromBuffer throws if the buffer holds fewer.
                Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                bitmap.copyPixelsFromBuffer(readBuffer);
                // Flip vertically: the buffer is read bottom-up.
                Matrix matrix = new Matrix();
                // A y scale of -1 mirrors the rows, so the bottom row ends up on top.
                matrix.preScale(1.0f, -1.0f);
                Bitmap flipped = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, false);
                // The flip produces a new bitmap, so recycling frees only the unflipped
                // intermediate before the result is handed on.
                bitmap.recycle();
                photoRecordHelper.a.a(flipped);
                return;
        }
    }
}
