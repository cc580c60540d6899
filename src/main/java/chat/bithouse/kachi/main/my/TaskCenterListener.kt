/*
 * Request listener that fills MyFragment's task-center item from a JSON reply: currency icons and
 * text colour, reward count, red dot and reward layout visibility.
 */
package chat.bithouse.kachi.main.my

import android.graphics.Color

import chat.bithouse.kachi.R
import chat.bithouse.kachi.biz.base.data.BizInfo
import chat.bithouse.kachi.biz.base.request.SimpleModelRequestListener
import chat.bithouse.kachi.biz.base.utils.setVisible

import org.json.JSONObject

class TaskCenterListener(private val fragment: MyFragment): SimpleModelRequestListener<JSONObject>() {
    override fun onData(info: BizInfo<*>) {
        // A null payload returns early and leaves every view as it was.
        val data = info.data as JSONObject? ?: return
        if (data.has("currencyType")) {
            // A currencyType of 29 picks the diamond icons and blue text; any other value picks
            // coins and orange.
            val isDiamond = data.getInt("currencyType") == 29
            fragment.binding.itemTaskCenterRewardIV.setImageResource(if (isDiamond) R.drawable.icon_diamond_logo else R.drawable.icon_coins_logo)
            fragment.binding.itemTaskCenterAddIV.setImageResource(if (isDiamond) R.drawable.icon_task_center_add_diamond else R.drawable.icon_task_center_add_coins)
            fragment.binding.itemTaskCenterRewardTV.setTextColor(Color.parseColor(if (isDiamond) "#FF57ADFF" else "#FFFF8A00"))
        }
        // A missing count reads as 0, which then hides the reward layout or the red dot.
        val currencyNums = if (data.has("currencyNums")) data.getLong("currencyNums") else 0
        val redDotNums = if (data.has("redDotNums")) data.getLong("redDotNums") else 0

        fragment.binding.itemTaskCenterRewardTV.text = currencyNums.toString()
        // Without currencyType the icons keep their old images but are hidden, so a reply of
        // {currencyNums:12} still shows the text 12 and the layout.
        fragment.binding.itemTaskCenterAddIV.setVisible(data.has("currencyType"))
        fragment.binding.itemTaskCenterRewardIV.setVisible(data.has("currencyType"))
        fragment.binding.itemTaskCenterRewardTV.setVisible(data.has("currencyNums"))

        fragment.binding.itemTaskRedDotView.setVisible(redDotNums > 0)
        fragment.binding.itemTaskRewardLayout.setVisible(currencyNums > 0)
    }

}
