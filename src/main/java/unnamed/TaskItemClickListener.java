/*
 * Handles a tap on an item in a TaskAdapter's list by showing the reward dialog for that task over
 * the current top activity. The item is looked up by position with getOrNull, so a position
 * outside the data gives null and the tap is dropped. The dialog is shown only when the top
 * activity is a FragmentActivity, because its support FragmentManager is needed. Both type
 * branches run the same steps.
 */
package unnamed;

import android.app.Activity;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import chat.bithouse.kachi.main.my.task.TaskCenterDescDialogKt;
import chat.bithouse.kachi.main.my.task.adapter.TaskAdapter;
import chat.bithouse.kachi.main.my.task.adapter.TaskListAdapter;
import chat.bithouse.kachi.main.my.task.data.TaskInfo;

import com.blankj.utilcode.util.ActivityUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import kotlin.collections.CollectionsKt;

public final class TaskItemClickListener implements OnItemClickListener {
    public final byte type;
    public final TaskAdapter taskAdapter;

    public TaskItemClickListener(TaskAdapter taskAdapter, byte type) {
        this.type = type;
        this.taskAdapter = taskAdapter;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        byte type = this.type;
        TaskAdapter taskAdapter = this.taskAdapter;
        switch (type) {
            case 0: {
                int defaultPosition = TaskListAdapter.defaultPosition;
                // getOrNull returns null for any position below 0 or at or past the list size, for
                // example position 5 in a 5-item list. The cast requires the adapter's data to
                // hold TaskInfo items.
                TaskInfo taskInfo = (TaskInfo) CollectionsKt.getOrNull(taskAdapter.getData(), position);
                if (taskInfo != null) {
                    // The dialog goes to the app-wide top activity, not the clicked view's
                    // context, so it lands on whichever activity is in front at tap time. A null
                    // result fails the instanceof check just like a non-fragment activity.
                    Activity topActivity = ActivityUtils.getTopActivity();
                    Object candidate = null;
                    if (topActivity instanceof FragmentActivity) {
                        candidate = topActivity;
                    }
                    FragmentActivity fragmentActivity = (FragmentActivity) candidate;
                    if (fragmentActivity != null) {
                        FragmentManager supportFragmentManager = fragmentActivity.getSupportFragmentManager();
                        // The helper receives the activity's support FragmentManager, the activity
                        // itself and the selected task.
                        TaskCenterDescDialogKt.showTaskRewardDialog(supportFragmentManager, fragmentActivity, taskInfo);
                        break;
                    }
                }
                break;
            }
            // Identical to type 0, so the type byte does not change what a tap does.
            default: {
                int defaultPosition = TaskListAdapter.defaultPosition;
                TaskInfo taskInfo = (TaskInfo) CollectionsKt.getOrNull(taskAdapter.getData(), position);
                if (taskInfo != null) {
                    Activity topActivity = ActivityUtils.getTopActivity();
                    Object candidate = null;
                    if (topActivity instanceof FragmentActivity) {
                        candidate = topActivity;
                    }
                    FragmentActivity fragmentActivity = (FragmentActivity) candidate;
                    if (fragmentActivity != null) {
                        FragmentManager supportFragmentManager = fragmentActivity.getSupportFragmentManager();
                        TaskCenterDescDialogKt.showTaskRewardDialog(supportFragmentManager, fragmentActivity, taskInfo);
                        break;
                    }
                }
                break;
            }
        }
    }
}
