/*
 * Runnable that replaces every item decoration on the activity's sign list with one spacing
 * decoration, sized from the signListAllV width read at run time and a 4dp gap.
 */
package chat.bithouse.kachi.main.my.task

import chat.bithouse.kachi.biz.base.utils.dpToPxInt

class SignListDecorationTask(private val activity: TaskCenterActivity) : Runnable {
    override fun run() {
        var row = activity.binding.signList

        // Clearing first keeps repeated runs from stacking decorations.
        while (row.itemDecorationCount > 0) {
            row.removeItemDecorationAt(0);
        }

        row.addItemDecoration(
            TaskCenterActivity.DynamicSpaceItemDecoration(
                activity.binding.signListAllV.width,
                dpToPxInt(4)
            )
        )
    }
}
