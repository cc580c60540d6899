/*
 * Builds a bottom-anchored test panel entirely in code and returns it wrapped in a ScrollView.
 * onCreateView creates every widget and stores the ones read later in fields. Each option group is
 * a RadioGroup whose buttons carry their enum or number value in the view tag, and getCheckedTag
 * reads that value back. The start button's handler collects the checkbox, radio and text state
 * and falls back to a fixed default for anything unset. onStart then reshapes the dialog window so
 * the rounded white panel sits full width at the bottom of the screen.
 */
package chat.bithouse.kachi.room.stress

import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.text.InputType
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.CheckBox
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.ScrollView
import android.widget.TextView

import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope

import chat.bithouse.kachi.biz.base.utils.dpToPxInt
import chat.bithouse.kachi.biz.base.utils.setSingleClickListener

import kotlinx.coroutines.launch

import unnamed.ControlCheckedListener
import unnamed.SwitchCheckedListener

/**
 * 语音房压测面板：压测项目复选 + 强度、席位数量、呼吸灯档位、进场座驾、头像框渲染、持续时间选项 + 开始/停止按钮。
 */
class RoomStressTestPanelDialog : DialogFragment() {

    /**
     * These view references stay null until onCreateView assigns them, and every reader uses safe
     * calls, so a missing view falls through to the defaults in the start handler.
     */
    private var presetGroup: RadioGroup? = null
    private var seatCountGroup: RadioGroup? = null
    private var rippleGroup: RadioGroup? = null
    private var rideModeGroup: RadioGroup? = null
    private var rideNameInput: EditText? = null
    private var startButton: TextView? = null
    private var stopButton: TextView? = null
    private var durationInput: EditText? = null
    var surfaceAvatarBox: CheckBox? = null
    private var stackComboBox: CheckBox? = null

    /**
     * Maps each scenario to its checkbox in the order of RoomStressScenario.values(); Map.filter
     * keeps that order, so the selected scenarios also come out in enum order.
     */
    private val scenarioBoxes = LinkedHashMap<RoomStressScenario, CheckBox>()

    /**
     * Window settings are applied here, once the dialog and its window exist, each time the
     * fragment starts.
     */
    override fun onStart() {
        super.onStart()
        (dialog?.window)?.apply {
            // Removing the window's own background lets the root's rounded GradientDrawable show
            // as the visible shape, corners included.
            setBackgroundDrawable(null)
            setLayout(MATCH_PARENT, WRAP_CONTENT)
            setGravity(Gravity.BOTTOM)
        }
    }

    /**
     * Builds the view tree top to bottom in display order: title, scenario grid, four radio
     * sections, the ride-name input, two rendering checkboxes, duration, buttons and status text.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val ctx = requireContext()
        val root = LinearLayout(ctx).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(dpToPxInt(20), dpToPxInt(16), dpToPxInt(20), dpToPxInt(24))
            background = GradientDrawable().apply {
                setColor(Color.WHITE)
                cornerRadius = dpToPxInt(16).toFloat()
            }
        }

        // —— 标题 ——
        root.addView(TextView(ctx).apply {
            text = "语音房压测面板"
            textSize = 18f
            typeface = Typeface.DEFAULT_BOLD
            gravity = Gravity.CENTER
            setTextColor(Color.parseColor("#151D15"))
            setPadding(0, 0, 0, dpToPxInt(12))
        })

        // —— 能力复选 ——
        root.addView(createSectionLabel("压测项目"))
        val gridContainer = LinearLayout(ctx).apply {
            orientation = LinearLayout.VERTICAL
        }
        // Lays the scenarios out three per row; for example, seven values would give rows of 3, 3
        // and 1.
        for (row in RoomStressScenario.values().toList().chunked(3)) {
            val rowLayout = LinearLayout(ctx).apply {
                orientation = LinearLayout.HORIZONTAL
            }
            row.forEach { scenario ->
                val cb = CheckBox(ctx).apply {
                    text = scenario.label
                    textSize = 14f
                    setTextColor(Color.parseColor("#151D15"))
                    isChecked = true  // 默认全选
                }
                scenarioBoxes[scenario] = cb
                // Zero width with weight 1 splits each row evenly, so a row holding a single
                // checkbox gives it the full width.
                rowLayout.addView(cb, LinearLayout.LayoutParams(0, WRAP_CONTENT, 1f))
            }
            gridContainer.addView(rowLayout)
        }
        root.addView(gridContainer)

        // —— 预设 ——
        root.addView(createSectionLabel("强度"))
        presetGroup = RadioGroup(ctx).apply {
            orientation = LinearLayout.HORIZONTAL
            RoomStressPreset.values().forEach { preset ->
                addView(RadioButton(ctx).apply {
                    // Each button gets a unique ID because the group tracks its checked button by
                    // ID, and getCheckedTag looks the button up by that ID.
                    id = View.generateViewId()
                    // The tag holds the preset itself, so the start handler can cast it straight
                    // back to RoomStressPreset.
                    tag = preset
                    text = preset.label
                    textSize = 14f
                    setTextColor(Color.parseColor("#151D15"))
                    isChecked = preset == RoomStressPreset.MEDIUM
                })
            }
        }
        root.addView(presetGroup)

        // —— 席位数量 ——
        root.addView(createSectionLabel("席位数量"))
        seatCountGroup = RadioGroup(ctx).apply {
            orientation = LinearLayout.HORIZONTAL
            // Here the tags are Ints, which is why the start handler casts this group's tag to
            // Int?.
            arrayOf(8, 15, 20).forEach { count ->
                addView(RadioButton(ctx).apply {
                    id = View.generateViewId()
                    tag = count
                    text = "${count}麦"
                    textSize = 14f
                    setTextColor(Color.parseColor("#151D15"))
                    isChecked = count == 8
                })
            }
        }
        root.addView(seatCountGroup)

        // —— 说话呼吸灯档位 ——
        root.addView(createSectionLabel("说话呼吸灯档位"))
        rippleGroup = RadioGroup(ctx).apply {
            orientation = LinearLayout.HORIZONTAL
            RoomStressRippleLevel.values().forEach { level ->
                addView(RadioButton(ctx).apply {
                    id = View.generateViewId()
                    tag = level
                    text = level.label
                    textSize = 14f
                    setTextColor(Color.parseColor("#151D15"))
                    isChecked = level == RoomStressRippleLevel.MEDIUM
                })
            }
        }
        root.addView(rippleGroup)

        // —— 进场座驾 ——
        root.addView(createSectionLabel("进场座驾"))
        rideModeGroup = RadioGroup(ctx).apply {
            orientation = LinearLayout.HORIZONTAL
            RoomStressRideMode.values().forEach { mode ->
                addView(RadioButton(ctx).apply {
                    id = View.generateViewId()
                    tag = mode
                    text = mode.label
                    textSize = 14f
                    setTextColor(Color.parseColor("#151D15"))
                    isChecked = mode == RoomStressRideMode.RANDOM
                })
            }
            // This listener is attached after the initial RANDOM check, so it does not fire for
            // that default, and the input's starting state is set separately below. The safe calls
            // cover any callback that arrives before rideNameInput is assigned.
            setOnCheckedChangeListener { _, _ ->
                val enabled = getCheckedTag(rideModeGroup) == RoomStressRideMode.SPECIFIED
                rideNameInput?.isEnabled = enabled
                rideNameInput?.alpha = if (enabled) 1f else 0.5f
            }
        }
        root.addView(rideModeGroup)

        rideNameInput = EditText(ctx).apply {
            hint = "输入座驾 name，如：火箭"
            textSize = 14f
            inputType = InputType.TYPE_CLASS_TEXT
            setSingleLine(true)
            setPadding(dpToPxInt(12), 0, dpToPxInt(12), 0)
            background = GradientDrawable().apply {
                setColor(Color.TRANSPARENT)
                setStroke(dpToPxInt(1), Color.parseColor("#E3E7E3"))
                cornerRadius = dpToPxInt(8).toFloat()
            }
            // Starts disabled and dimmed to match the default RANDOM mode; only choosing SPECIFIED
            // enables it.
            isEnabled = false
            alpha = 0.5f
        }
        root.addView(rideNameInput, LinearLayout.LayoutParams(MATCH_PARENT, dpToPxInt(42)))

        // —— 头像框渲染方式 ——
        root.addView(createSectionLabel("头像框渲染"))
        surfaceAvatarBox = CheckBox(ctx).apply {
            text = "Surface头像框"
            textSize = 14f
            setTextColor(Color.parseColor("#151D15"))
            // 默认关闭
            isChecked = false
            setOnCheckedChangeListener(ControlCheckedListener(this@RoomStressTestPanelDialog, 1))
        }
        root.addView(surfaceAvatarBox)
        stackComboBox = CheckBox(ctx).apply {
            text = "叠加飞麦连击"
            textSize = 14f
            setTextColor(Color.parseColor("#151D15"))
            // 默认关闭
            isChecked = false
            setOnCheckedChangeListener(SwitchCheckedListener(this@RoomStressTestPanelDialog, 3))
        }
        root.addView(stackComboBox)

        // —— 持续时间 ——
        root.addView(createSectionLabel("持续时间"))
        durationInput = EditText(ctx).apply {
            // Prefilled with the same 60 that the start handler uses when the text cannot be
            // parsed.
            setText("60")
            textSize = 14f
            inputType = InputType.TYPE_CLASS_NUMBER
            setSingleLine(true)
            setPadding(dpToPxInt(12), 0, dpToPxInt(12), 0)
            background = GradientDrawable().apply {
                setColor(Color.TRANSPARENT)
                setStroke(dpToPxInt(1), Color.parseColor("#E3E7E3"))
                cornerRadius = dpToPxInt(8).toFloat()
            }
        }
        root.addView(durationInput, LinearLayout.LayoutParams(MATCH_PARENT, dpToPxInt(42)))

        // —— 启动/停止按钮 ——
        root.addView(LinearLayout(ctx).apply {
            orientation = LinearLayout.HORIZONTAL
            setPadding(0, dpToPxInt(16), 0, 0)
            startButton = createActionButton(Color.parseColor("#FF5A5F"), "开始").apply {
                setSingleClickListener {
                    // If every scenario is unchecked, the selection falls back to JOIN alone
                    // rather than an empty set.
                    val selectedScenarios = scenarioBoxes
                        .filter { it.value.isChecked }
                        .keys
                        .ifEmpty { setOf(RoomStressScenario.JOIN) }
                    // Each cast is nullable because getCheckedTag returns null when nothing is
                    // checked, and the elvis operator then supplies the same default as the
                    // initial radio selection.
                    val preset = (getCheckedTag(presetGroup) as RoomStressPreset?) ?: RoomStressPreset.MEDIUM
                    val seatCount = (getCheckedTag(seatCountGroup) as Int?) ?: 8
                    val rippleLevel = (getCheckedTag(rippleGroup) as RoomStressRippleLevel?) ?: RoomStressRippleLevel.MEDIUM
                    val rideMode = (getCheckedTag(rideModeGroup) as RoomStressRideMode?) ?: RoomStressRideMode.RANDOM
                    // The name is trimmed, so input consisting only of spaces counts as empty for
                    // the check below.
                    val rideName = rideNameInput?.text?.toString()?.trim() ?: ""
                    // 指定座驾模式下 name 为空时不启动
                    if (rideMode == RoomStressRideMode.SPECIFIED && rideName.isEmpty()) {
                        return@setSingleClickListener
                    }
                    // Both blank text and digits beyond Long's range make toLongOrNull return
                    // null. For example, "99999999999999999999" becomes 60.
                    val duration = durationInput?.text?.toString()?.toLongOrNull() ?: 60L
                    val useSurfaceAvatar = surfaceAvatarBox?.isChecked ?: false
                    val useStackCombo = stackComboBox?.isChecked ?: false
                }
            }
            stopButton = createActionButton(Color.parseColor("#7B837B"), "停止").apply {
                setSingleClickListener {
                }
            }
            // Equal weights give the two buttons the same width, and the 8dp margins on their
            // inner sides leave a 16dp gap between them.
            addView(startButton, LinearLayout.LayoutParams(0, dpToPxInt(46), 1f).apply {
                rightMargin = dpToPxInt(8)
            })
            addView(stopButton, LinearLayout.LayoutParams(0, dpToPxInt(46), 1f).apply {
                leftMargin = dpToPxInt(8)
            })
        })

        // —— 状态 ——
        root.addView(TextView(ctx).apply {
            textSize = 12f
            setTextColor(Color.parseColor("#5B635B"))
            setPadding(0, dpToPxInt(12), 0, 0)
            text = "未开始"
        })

        // The scroll wrapper keeps the tall panel reachable on short screens, since the window
        // height is WRAP_CONTENT.
        val scrollView = android.widget.ScrollView(ctx).apply {
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            addView(root)
        }
        return scrollView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewLifecycleOwner.lifecycleScope.launch {
        }
    }

    private fun createActionButton(color: Int, text: String): TextView {
        val ctx = requireContext()
        return TextView(ctx).apply {
            this.text = text
            textSize = 15f
            gravity = Gravity.CENTER
            setTextColor(Color.WHITE)
            background = GradientDrawable().apply {
                setColor(color)
                cornerRadius = dpToPxInt(10).toFloat()
            }
        }
    }

    private fun createSectionLabel(text: String): TextView {
        return TextView(requireContext()).apply {
            this.text = text
            textSize = 13f
            typeface = Typeface.DEFAULT_BOLD
            setTextColor(Color.parseColor("#151D15"))
            setPadding(0, dpToPxInt(10), 0, dpToPxInt(4))
        }
    }

    /**
     * Returns the tag of the checked button, or null when the group is null or has no checked
     * button.
     */
    private fun getCheckedTag(group: RadioGroup?): Any? {
        if (group == null) return null
        // checkedRadioButtonId is -1 when nothing is checked; findViewById then finds no view, and
        // the result is null.
        return group.findViewById<View>(group.checkedRadioButtonId)?.tag
    }
}
