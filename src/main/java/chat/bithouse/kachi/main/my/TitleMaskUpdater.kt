/*
 * Measures how far the nickname's vertical center lies below the title mask's lower edge plus half
 * the user-title height, and writes that distance and the taller title height into IntRefs shared
 * with the fragment. The location arrays are reused as output buffers for getLocationInWindow, and
 * onScrollChanged runs only after both refs are set.
 */
package chat.bithouse.kachi.main.my

import androidx.constraintlayout.widget.ConstraintLayout
import kotlin.jvm.internal.Ref

/**
 * 标题遮罩更新器
 */
class TitleMaskUpdater(
    private val fragment: MyFragment,
    private val nicknameLocation: IntArray,
    private val maskLocation: IntArray,
    private val layoutParams: ConstraintLayout.LayoutParams,
    private val scrollOffset: Ref.IntRef,
    private val titleHeight: Ref.IntRef,
    private val onScrollChanged: (Int) -> Unit,
) : Runnable {

    override fun run() {
        // 1. 获取title的位置和尺寸
        fragment.binding.tvMyNickname.getLocationInWindow(nicknameLocation)
        fragment.binding.viewTitleMask.getLocationInWindow(maskLocation)

        // 昵称View的垂直中心 (物理坐标)
        val nicknameY = nicknameLocation[1] + fragment.binding.tvMyNickname.height / 2
        // 遮罩底部加上Title一半高度 (物理坐标)
        val maskBottom = maskLocation[1] + layoutParams.height + fragment.binding.tvUserTitle.layoutParams.height / 2

        // 计算差值 (物理坐标)
        val offset = (nicknameY - maskBottom) + fragment.binding.scrollView.scrollY
        scrollOffset.element = offset

        val titleH = fragment.binding.tvMyNickname.height
        val userTitle = fragment.binding.tvUserTitle.height
        // This keeps the larger of the two text heights.
        titleHeight.element = if(titleH>= userTitle) titleH else userTitle

        // 首次定位完成，触发初始遮罩位置更新
        onScrollChanged.invoke(fragment.binding.scrollView.scrollY)
    }
}
