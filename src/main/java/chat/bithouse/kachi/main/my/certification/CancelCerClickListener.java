/*
 * Opens the cancel-certification confirmation dialog from either certification screen, chosen by a
 * type byte: 0 for the face screen, any other value for the sex screen. Both branches do the same
 * work on their own binding and activity. Each reads the String tag on the top bar's right icon as
 * a user id, and attaches it with the activity to a CancelCerDialogAction set as the dialog's
 * cancel callback. The dialog is then shown through the activity's support fragment manager.
 */
package chat.bithouse.kachi.main.my.certification;

import android.view.View;

import androidx.fragment.app.FragmentManager;
import androidx.viewbinding.ViewBinding;

import chat.bithouse.kachi.biz.base.BizBaseActivity;
import chat.bithouse.kachi.biz.base.utils.ExtKt;
import chat.bithouse.kachi.databinding.ActivityCertificationFaceBinding;
import chat.bithouse.kachi.databinding.ActivityCertificationSexBinding;
import chat.bithouse.kachi.main.my.certification.dialog.CerCancerDialog;

public final class CancelCerClickListener implements View.OnClickListener {
    public final BizBaseActivity activity;
    public final ViewBinding binding;
    /**
     * Must agree with binding and activity. Type 0 needs ActivityCertificationFaceBinding with
     * CertificationFaceActivity, and any other value needs the sex pair; a mismatch throws
     * ClassCastException in onClick.
     */
    public final byte type;

    public CancelCerClickListener(ViewBinding viewBinding, BizBaseActivity bizBaseActivity, byte type) {
        this.type = type;
        this.binding = viewBinding;
        this.activity = bizBaseActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                final ActivityCertificationFaceBinding binding = (ActivityCertificationFaceBinding) this.binding;
                final CertificationFaceActivity faceActivity = (CertificationFaceActivity) this.activity;
                /// 显示取消认证对话框
                int defaultCode = CertificationFaceActivity.defaultCode;

                // 获取顶栏右侧图标上的标记，取不到时为空串
                Object tag = binding.topBar.getRightIconTag();
                // A missing tag, or one of another type such as an Integer, leaves an empty id.
                String userId = (tag instanceof String) ? (String) tag : null;
                if (userId == null) userId = "";

                // 启动取消对话框
                CerCancerDialog cerCancerDialog = new CerCancerDialog();
                cerCancerDialog.setOnCancel(new CancelCerDialogAction(faceActivity, userId));
                FragmentManager fm = faceActivity.getSupportFragmentManager();
                // Shown under the fragment tag CerCancerDialog through the ExtKt showSafely
                // helper.
                ExtKt.showSafely(cerCancerDialog, fm, "CerCancerDialog");
                return;
            default:
                final ActivityCertificationSexBinding binding2 = (ActivityCertificationSexBinding) this.binding;
                final CertificationSexActivity sexActivity = (CertificationSexActivity) this.activity;
                int defaultValue = CertificationSexActivity.defaultValue;

                // 获取顶栏右侧图标上的标记，取不到时为空串
                Object tag2 = binding2.topBar.getRightIconTag();
                // Here the fallback to an empty id is written into the conditional itself, giving
                // the same result as the face branch.
                String userId2 = (tag2 instanceof String) ? (String) tag2 : "";
                if (userId2 == null) userId2 = "";

                // 启动取消对话框
                CerCancerDialog cancerDialog = new CerCancerDialog();
                cancerDialog.setOnCancel(new CancelCerDialogAction(sexActivity, userId2));
                FragmentManager fm2 = sexActivity.getSupportFragmentManager();
                ExtKt.showSafely(cancerDialog, fm2, "CerCancerDialog");
                return;
        }
    }
}
