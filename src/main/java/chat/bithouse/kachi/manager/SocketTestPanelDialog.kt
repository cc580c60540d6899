/*
 * Debug dialog, docked at the bottom, that shows one button per TestItem and on a tap closes
 * itself, then injects a locally built socket message. The view is built in code as a scrollable
 * vertical column: a title followed by one button for each entry in testItems. Each button calls
 * dismissAndRun, which dismisses the dialog first and then posts the item's simulate action to the
 * main looper after delayMillis. The simulated event therefore reaches SocketObserveManager only
 * after the dialog has closed.
 */
package chat.bithouse.kachi.manager

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import chat.bithouse.kachi.biz.base.socket.SocketObserveManager
import chat.bithouse.kachi.biz.base.utils.dp
import chat.bithouse.kachi.biz.base.utils.onSingleClick
import org.json.JSONObject

class SocketTestPanelDialog : DialogFragment() {

    /**
     * Delay in milliseconds between dismissing the dialog and running the chosen simulation.
     */
    private val delayMillis = 600L

    /** 每条测试按钮的描述：label 为按钮文本，simulate 为触发事件函数 */
    private data class TestItem(val label: String, val simulate: () -> Unit)

    /**
     * Each entry adds one button, and the list order is the button order below the title.
     */
    private val testItems: List<TestItem> = listOf(
        TestItem(label = "发送 1023 视频特殊画面警告") {
            sendWarningEvent()
        }
    )

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        return buildContentView()
    }

    override fun onStart() {
        super.onStart()
        // Done in onStart because the dialog window exists by then; clearing the window background
        // leaves only the container's rounded white shape visible, stretched to full width at the
        // bottom.
        dialog?.window?.apply {
            setBackgroundDrawable(null)
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            setGravity(Gravity.BOTTOM)
        }
    }

    /** 构建主 ContentView（硬编码代码创建 View，无 XML 依赖） */
    private fun buildContentView(): View {
        val context = requireContext()

        val container = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(20.dp, 16.dp, 20.dp, 24.dp)
            background = createRoundedBackground(
                color = Color.parseColor("#FFFFFF"),
                radius = 16.dp.toFloat()
            )
        }

        // 标题
        val titleView = TextView(context).apply {
            text = "Socket 测试面板"
            setTextColor(Color.parseColor("#151D15"))
            textSize = 16f
            gravity = Gravity.CENTER
            setPadding(0, 0, 0, 12.dp)
        }
        container.addView(titleView)

        // 遍历列表动态创建按钮
        testItems.forEach { item ->
            container.addView(buildItemButton(item))
        }

        // The column is wrapped in a ScrollView so the panel can scroll once the items are taller
        // than the screen.
        return ScrollView(context).apply {
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            addView(container)
        }
    }

    /** 根据 [TestItem] 创建某一测试项按钮，点击后关闭弹窗并延迟触发 */
    private fun buildItemButton(item: TestItem): TextView {
        val context = requireContext()
        val button = TextView(context).apply {
            text = item.label
            setTextColor(Color.parseColor("#FFFFFF"))
            textSize = 15f
            gravity = Gravity.CENTER
            background = createRoundedBackground(
                color = Color.parseColor("#FF5A5F"),
                radius = 12.dp.toFloat()
            )
            val lp = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                48.dp
            ).apply { topMargin = 10.dp }
            layoutParams = lp
        }
        button.onSingleClick {
            dismissAndRun(item)
        }
        return button
    }

    /** 关闭弹窗并延迟触发对应事件的模拟流程 */
    private fun dismissAndRun(item: TestItem) {
        // dismissAllowingStateLoss does not throw if state has already been saved; the posted
        // lambda holds only the item, so it still runs after the fragment is gone.
        dismissAllowingStateLoss()
        Handler(Looper.getMainLooper()).postDelayed({
            item.simulate()
        }, delayMillis)
    }

    /**
     * 触发一条 type=1023 的视频特殊画面警告（APP 端生成的 mock 数据）。
     */
    private fun sendWarningEvent() {
        // The warning's display fields sit under "extends", with the body text nested as its own
        // "content" object.
        val extend = JSONObject().apply {
            put("title", "警告标题")
            put("description", "警告副标题description")
            put("highlightText", "")
            put("confirmButtonText", "确定")
            put("cancelButtonText", "")
            put("extra", "")
            put("status", "WARNING")
            put("content", JSONObject().apply {
                put("description", "警告正文content.description：检测到当前视频中存在不当暴露行为，请立即调整着装或画面。")
            })
        }
        // The type "1023" is both inside the payload and used as the dispatch key below, and time
        // is the send moment in epoch milliseconds.
        val message = JSONObject().apply {
            put("type", "1023")
            put("time", System.currentTimeMillis())
            put("extends", extend)
        }
        // The message is passed as a serialized JSON string, not as the JSONObject.
        SocketObserveManager.dispatchMessage(
            "1023",
            message.toString()
        )
    }

    /** 创建圆角背景 */
    private fun createRoundedBackground(color: Int, radius: Float): GradientDrawable {
        // Fills with one colour and applies the same radius to all four corners.
        return GradientDrawable().apply {
            setColor(color)
            cornerRadius = radius
        }
    }
}
