/*
 * Builds a debug bottom-sheet dialog entirely in code. onCreateView assembles a vertical card with
 * a title, a section label and one button per TestItem, and wraps it in a ScrollView. onStart then
 * resizes the window to full width and anchors it at the bottom. Each button closes the dialog and
 * runs its item's simulate lambda on the main thread after dismissDelay milliseconds. The only
 * item builds a fake socket payload of type 1023 and passes it to
 * SocketObserveManager.dispatchMessage.
 */
package chat.bithouse.kachi.manager

import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView

import androidx.fragment.app.DialogFragment

import chat.bithouse.kachi.biz.base.socket.SocketObserveManager
import chat.bithouse.kachi.biz.base.utils.dpToPxInt
import chat.bithouse.kachi.biz.base.utils.setSingleClickListener

/**
 * 调试面板 DialogFragment。
 *
 * 提供 Socket 测试按钮：
 * 1. 发送 1023 视频特殊画面警告
 */
class DebugPanelDialog : DialogFragment() {

    /**
     * Delay in milliseconds between dismissing the panel and running a simulation; 600 here,
     * widened with toLong for postDelayed.
     */
    val dismissDelay: Short = 600

    /**
     * Pairs a button label with the action it runs on click; each entry added to testItems adds
     * one button.
     */
    data class TestItem(val label: String, val simulate: () -> Unit)

    override fun onCreateView(inflater: LayoutInflater, container: android.view.ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()

        val layout = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(
                20.dpToPxInt(),
                16.dpToPxInt(),
                20.dpToPxInt(),
                24.dpToPxInt(),
            )
            // Rounded white card background; the rounded corners show only because onStart clears
            // the window's own background.
            background = GradientDrawable().apply {
                setColor(android.graphics.Color.parseColor("#FFFFFF"))
                cornerRadius = 16.dpToPxInt().toFloat()
            }

            addView(TextView(context).apply {
                text = "调试面板"
                setTextColor(android.graphics.Color.parseColor("#151D15"))
                textSize = 16f
                gravity = android.view.Gravity.CENTER
                setPadding(0, 0, 0, 12.dpToPxInt())
            })

            addView(TextView(context).apply {
                text = "Socket 模拟"
                setTextColor(android.graphics.Color.parseColor("#7B837B"))
                textSize = 13f
                setPadding(0, 8.dpToPxInt(), 0, 4.dpToPxInt())
            })

            val testItems = listOf(
                TestItem("发送 1023 视频特殊画面警告") {
                    // Builds the inner object first and nests content under it, then wraps both as
                    // extends in the outer message along with the type and the current time in
                    // milliseconds.
                    val innerData = org.json.JSONObject().apply {
                        put("title", "警告标题")
                        put("description", "警告副标题description")
                        put("highlightText", "")
                        put("confirmButtonText", "确定")
                        put("cancelButtonText", "")
                        put("extra", "")
                        put("status", "WARNING")
                    }
                    val content = org.json.JSONObject().apply {
                        put("description", "警告正文content.description：检测到当前视频中存在不当暴露行为，请立即调整着装或画面。")
                    }
                    innerData.put("content", content)
                    val data = org.json.JSONObject().apply {
                        put("type", "1023")
                        put("time", System.currentTimeMillis())
                        put("extends", innerData)
                    }
                    // The payload is passed as a serialized string, with the same type code given
                    // both inside the JSON and as the first argument.
                    val dataStr = data.toString()
                    SocketObserveManager.dispatchMessage("1023", dataStr)
                },
            )

            for (item in testItems) {
                addView(TextView(context).apply {
                    text = item.label
                    setTextColor(android.graphics.Color.parseColor("#FFFFFF"))
                    textSize = 15f
                    gravity = android.view.Gravity.CENTER
                    background = GradientDrawable().apply {
                        setColor(android.graphics.Color.parseColor("#FF5A5F"))
                        cornerRadius = 12.dpToPxInt().toFloat()
                    }
                    layoutParams = LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        48.dpToPxInt(),
                    ).apply {
                        topMargin = 10.dpToPxInt()
                    }
                    // Dismisses first and then posts the simulation to the main looper, so the
                    // message is dispatched after the panel has begun closing.
                    // dismissAllowingStateLoss does not throw if the fragment's state was already
                    // saved.
                    setSingleClickListener {
                        dismissAllowingStateLoss()
                        Handler(Looper.getMainLooper()).postDelayed({
                            item.simulate()
                        }, dismissDelay.toLong())
                    }
                })
            }
        }

        /**
         * ScrollView lets the card scroll when the button list grows taller than the screen.
         */
        return ScrollView(context).apply {
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
            )
            addView(layout)
        }
    }

    override fun onStart() {
        super.onStart()
        // If the dialog or its window is null, nothing is resized. Otherwise, clearing the
        // background, matching the width and using bottom gravity make the card a full-width sheet
        // at the screen bottom.
        dialog?.window?.apply {
            setBackgroundDrawable(null)
            val w = ViewGroup.LayoutParams.MATCH_PARENT
            val h = ViewGroup.LayoutParams.WRAP_CONTENT
            setLayout(w, h)
            setGravity(android.view.Gravity.BOTTOM)
        }
    }
}
