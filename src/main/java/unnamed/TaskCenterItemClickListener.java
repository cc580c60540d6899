/*
 * Opens a dialog for a clicked item in the task center, with a kind byte choosing the behavior.
 * Kind 0 looks up the item in the activity's SignAdapter and shows a SignDetailDialog. Any other
 * kind shows a task reward dialog when the clicked item is a TaskInfo.
 */
package unnamed;

import android.view.View;

import androidx.fragment.app.FragmentManager;

import chat.bithouse.kachi.main.adapter.SignAdapter;
import chat.bithouse.kachi.main.dialog.SignDetailDialog;
import chat.bithouse.kachi.main.my.task.TaskCenterActivity;
import chat.bithouse.kachi.main.my.task.TaskCenterDescDialogKt;
import chat.bithouse.kachi.main.my.task.data.TaskInfo;
import chat.bithouse.kachi.main.vm.SignAdapterUiState;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import kotlin.collections.CollectionsKt;

public final class TaskCenterItemClickListener implements OnItemClickListener {
    public final byte kind;
    public final TaskCenterActivity activity;

    public TaskCenterItemClickListener(TaskCenterActivity taskCenterActivity, byte kind) {
        this.kind = kind;
        this.activity = taskCenterActivity;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        switch (this.kind) {
            case 0:
                TaskCenterActivity taskCenterActivity = this.activity;
                // The position is looked up in the SignAdapter's data, not in the adapter passed
                // to the callback. getOrNull returns null for a position outside that data, so an
                // out-of-range click shows nothing.
                SignAdapterUiState signAdapterUiState = (SignAdapterUiState) CollectionsKt.getOrNull(taskCenterActivity.getSignAdapter().getData(), i);
                if (signAdapterUiState != null) {
                    SignDetailDialog signDetailDialog = new SignDetailDialog();
                    signDetailDialog.setUiState(signAdapterUiState);
                    FragmentManager supportFragmentManager = taskCenterActivity.getSupportFragmentManager();
                    signDetailDialog.show(supportFragmentManager, "SignDetailDialog");
                    return;
                }
                return;
            default:
                TaskCenterActivity taskCenterActivity2 = this.activity;
                // Here the position indexes the clicking adapter's own data with get, so it must
                // be within range. Items that are not TaskInfo are ignored.
                Object item = baseQuickAdapter.getData().get(i);
                if (item instanceof TaskInfo) {
                    FragmentManager supportFragmentManager2 = taskCenterActivity2.getSupportFragmentManager();
                    Object taskInfo = baseQuickAdapter.getData().get(i);
                    // The reward dialog receives the activity's support fragment manager, the
                    // activity itself and the clicked TaskInfo.
                    TaskCenterDescDialogKt.showTaskRewardDialog(supportFragmentManager2, taskCenterActivity2, (TaskInfo) taskInfo);
                    return;
                }
                return;
        }
    }
}
