package unnamed

import android.util.Size
import chat.bithouse.kachi.biz.base.utils.DialogSeqManager
import kotlin.math.sign

/**
 * 按 kind 选择比较规则的 Comparator。
 */
class SortComparator(val kind: Byte) : Comparator<Any?> {

    override fun compare(o1: Any?, o2: Any?): Int {
        // Each kind expects one argument type, and the casts throw ClassCastException on any other
        // type. Any other kind compares Size by area.
        return when (kind.toInt()) {
            5 -> {
                val a = o1 as Int
                val b = o2 as Int
                // -1 排在最前
                if (a == -1) {
                    if (b == -1) 0
                    else -1
                } else {
                    if (b == -1) 1
                    else a - b
                }
            }
            6 -> {
                val a = o1 as Int
                val b = o2 as Int
                // Every pair compares equal, so a stable sort keeps the input order.
                0
            }
            7 -> {
                // Higher priority sorts first. A null item counts as priority 0, so it sorts after
                // positive priorities.
                val n1 = o1 as DialogSeqManager.DialogItem?
                val n2 = o2 as DialogSeqManager.DialogItem?
                // 按优先级降序，空项视为 0
                (n2?.priority ?: 0) - (n1?.priority ?: 0)
            }
            // Pairs are ordered by second minus first, ascending. For example, (2,5) has a span of
            // 3 and comes before (0,4), which has a span of 4.
            9 -> {
                val a = o1 as Pair<Int, Int>
                val b = o2 as Pair<Int, Int>
                (a.second - a.first) - (b.second - b.first)
            }
            else -> {
                val s1 = o1 as Size
                val s2 = o2 as Size
                // 匿名 lambda: 按 (size.x * size.y) 升序 sort
                val v1 = s1.width.toLong() * s1.height.toLong()
                val v2 = s2.width.toLong() * s2.height.toLong()
                (v1 - v2).sign.toInt()
            }
        }
    }
}
