package unnamed

import android.media.MediaCodec
import android.util.Size
import androidx.camera.core.Preview
import androidx.camera.core.impl.SessionConfig
import androidx.camera.core.internal.compat.workaround.SurfaceSorter
import androidx.compose.ui.node.LayoutNode
import androidx.media3.datasource.cache.CacheSpan
import androidx.media3.extractor.metadata.mp4.SlowMotionData
import androidx.media3.extractor.text.webvtt.WebvttCueInfo
import chat.bithouse.kachi.biz.base.utils.DialogSeqManager
import com.facebook.internal.instrument.anrreport.ANRHandler
import com.facebook.internal.instrument.crashreport.CrashHandler
import com.facebook.internal.instrument.errorreport.ErrorReportData
import com.google.firebase.crashlytics.internal.common.SessionReportingCoordinator
import com.google.firebase.crashlytics.internal.persistence.CrashlyticsReportPersistence
import kotlin.math.sign

/**
 * 按 kind 选择比较规则的 Comparator；用 SurfaceSorter 构造时 kind 固定为 15。
 */
class SortComparator(val kind: Byte) : Comparator<Any?> {

    /**
     * The SurfaceSorter argument is not stored; this constructor only fixes kind at 15.
     */
    constructor(sorter: SurfaceSorter) : this(15.toByte())

    override fun compare(o1: Any?, o2: Any?): Int {
        // Each kind expects one argument type, and the casts throw ClassCastException on any other
        // type. Any kind outside 0..15 compares WebvttCueInfo.
        return when (kind.toInt()) {
            0 -> ANRHandler.a(
                o1 as com.facebook.internal.instrument.InstrumentData,
                o2 as com.facebook.internal.instrument.InstrumentData
            )
            // The operands are swapped, so larger h sorts first.
            1 -> (o2 as androidx.media3.common.Format).h - (o1 as androidx.media3.common.Format).h
            2 -> CrashHandler.b(
                o1 as com.facebook.internal.instrument.InstrumentData,
                o2 as com.facebook.internal.instrument.InstrumentData
            )
            3 -> CrashlyticsReportPersistence.d(
                o1 as java.io.File,
                o2 as java.io.File
            )
            4 -> CrashlyticsReportPersistence.c(
                o1 as java.io.File,
                o2 as java.io.File
            )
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
            8 -> com.facebook.internal.instrument.errorreport.ErrorReportHandler.c(
                o1 as ErrorReportData,
                o2 as ErrorReportData
            )
            // Pairs are ordered by second minus first, ascending. For example, (2,5) has a span of
            // 3 and comes before (0,4), which has a span of 4.
            9 -> {
                val a = o1 as Pair<Int, Int>
                val b = o2 as Pair<Int, Int>
                (a.second - a.first) - (b.second - b.first)
            }
            10 -> {
                val a1 = o1 as LayoutNode
                val a2 = o2 as LayoutNode
                val f1 = a1.O.o.M
                val f2 = a2.O.o.M
                // Equal M values fall back to q(), so nodes with the same M still get a fixed
                // order.
                if (f1 == f2) a1.q().compareTo(a2.q())
                else f1.compareTo(f2)
            }
            11 -> {
                val p1 = o1 as CacheSpan
                val p2 = o2 as CacheSpan
                val diff = p1.f - p2.f
                // Spans with equal f use CacheSpan's own ordering. Otherwise f sorts ascending,
                // and the result is always -1 or 1.
                if (diff == 0L) p1.compareTo(p2)
                else if (p1.f >= p2.f) 1
                else -1
            }
            12 -> {
                val s1 = o1 as Size
                val s2 = o2 as Size
                // 匿名 lambda: 按 (size.x * size.y) 升序 sort
                val v1 = s1.width.toLong() * s1.height.toLong()
                val v2 = s2.width.toLong() * s2.height.toLong()
                (v1 - v2).sign.toInt()
            }
            13 -> SessionReportingCoordinator.c(
                o1 as com.google.firebase.crashlytics.internal.model.CrashlyticsReport.CustomAttribute,
                o2 as com.google.firebase.crashlytics.internal.model.CrashlyticsReport.CustomAttribute
            )
            14 -> SlowMotionData.Segment.a(
                o1 as SlowMotionData.Segment,
                o2 as SlowMotionData.Segment
            )
            15 -> {
                val a = o1 as SessionConfig.OutputConfig
                val b = o2 as SessionConfig.OutputConfig
                // MediaCodec=2, Preview=0, 其他=1
                val surface1Priority = when (a.e().j) {
                    MediaCodec::class.java -> 2
                    Preview::class.java -> 0
                    else -> 1
                }
                val surface2Priority = when (b.e().j) {
                    MediaCodec::class.java -> 2
                    Preview::class.java -> 0
                    else -> 1
                }
                surface1Priority - surface2Priority
            }
            else -> {
                val t1 = o1 as WebvttCueInfo
                val t2 = o2 as WebvttCueInfo
                t1.b.compareTo(t2.b)
            }
        }
    }
}
