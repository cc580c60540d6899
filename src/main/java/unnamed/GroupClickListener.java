/*
 * Click listener for a group IM view. Mode 0 starts a compressed media scan whose results go to a
 * new MediaSelectCallback on the view. Any other mode opens GroupApplyManagerActivity for the
 * view's group id.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import chat.bithouse.kachi.R;
import chat.bithouse.kachi.biz.base.utils.StringUtils;
import chat.bithouse.kachi.biz.im.BizImGroupView;

import com.galbedex.MediaManagerKt;
import com.galbedex.ScanArgs;
import com.tencent.qcloud.tuikit.tuigroup.classicui.page.GroupApplyManagerActivity;

import java.util.ArrayList;
import java.util.Objects;

public final class GroupClickListener implements View.OnClickListener {
    public final byte mode;
    public final BizImGroupView view;

    public GroupClickListener(BizImGroupView bizImGroupView, byte mode) {
        this.mode = mode;
        this.view = bizImGroupView;
    }

    @Override
    public final void onClick(View view) {
        BizImGroupView bizImGroupView = this.view;
        switch (this.mode) {
            default: {
                Context context = bizImGroupView.context;
                Intent intent = new Intent(context, GroupApplyManagerActivity.class);
                intent.putExtra("group_id", bizImGroupView.groupId);
                context.startActivity(intent);
                return;
            }
            case 0: {
                // Each click creates a fresh empty list for the callback, so nothing from an
                // earlier scan is carried over.
                ArrayList list = new ArrayList();
                // 30L * 1024 * 1024 is computed in long and equals 31,457,280. requireNonNull
                // throws before the scan starts if the media_selected string lookup returns null.
                MediaManagerKt.startScanMediaCompressed(bizImGroupView.context, new ScanArgs(false, 9, Objects.requireNonNull(StringUtils.getString(R.string.media_selected)), true, false, ScanArgs.IMAGE, 30L * 1024 * 1024, false), false, bizImGroupView.new MediaSelectCallback(list), 500, 0);
            }
        }
    }
}
