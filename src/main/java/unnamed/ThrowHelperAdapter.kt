package unnamed

import android.os.Bundle
import android.view.MotionEvent
import android.view.View

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TransformedText
import androidx.compose.ui.text.input.VisualTransformation
import androidx.media3.common.AdPlaybackState
import androidx.media3.common.Bundleable
import androidx.media3.common.Format
import androidx.media3.common.MediaItem
import androidx.media3.common.Rating
import androidx.media3.common.ThumbRating
import androidx.media3.common.Timeline
import androidx.media3.common.TrackGroup
import androidx.media3.common.Tracks
import androidx.media3.common.util.Assertions
import androidx.media3.common.util.BundleableUtil
import androidx.media3.exoplayer.source.TrackGroupArray

import chat.bithouse.kachi.biz.base.event.RefreshMessageEvent
import chat.bithouse.kachi.biz.im.BizIM
import chat.bithouse.kachi.manager.EventBusManager

import com.faceunity.ui.checkbox.CheckGroup
import com.faceunity.ui.widget.TouchStateImageView
import com.google.android.datatransport.TransportScheduleCallback
import com.google.android.gms.internal.play_billing.zzhb
import com.google.common.collect.ImmutableList

import java.io.IOException

/**
 * kind picks which type fromBundle rebuilds. The other callbacks ignore it.
 */
class ThrowHelperAdapter(
    @JvmField val kind: Byte,
) : TouchStateImageView.OnTouchStateListener, CheckGroup.OnCheckedChangeListener, Bundleable.Creator<Bundleable>,
    TransportScheduleCallback, BizIM.BizIMDeleteConversationListListener, VisualTransformation {

    /**
     * owner is accepted only for call-site compatibility and is not stored.
     */
    constructor(owner: Any?, kind: Byte) : this(kind)

    override fun onSchedule(error: Exception?) {}

    override fun fromBundle(bundle: Bundle): Bundleable {
        when (kind) {
            3.toByte() -> {
                // A missing type key reads as -1 and fails this check, as does any stored value
                // other than 3.
                Assertions.a(bundle.getInt(Rating.a, -1) == 3)
                val isRated = bundle.getBoolean(ThumbRating.e, false)
                // The f value is read only when the rating is marked as rated. Otherwise an
                // unrated ThumbRating is returned.
                return if (isRated) ThumbRating(bundle.getBoolean(ThumbRating.f, false)) else ThumbRating()
            }
            4.toByte() -> {
                val windowIndex = bundle.getInt(Timeline.Period.h, 0)
                // Missing time fields default to -9223372036854775807, which is Long.MIN_VALUE +
                // 1. Missing indices and positions default to 0.
                val durationUs = bundle.getLong(Timeline.Period.i, -9223372036854775807L)
                val positionInWindowUs = bundle.getLong(Timeline.Period.j, 0)
                val isPlaceholder = bundle.getBoolean(Timeline.Period.k, false)
                val extras = bundle.getBundle(Timeline.Period.l)
                // Without the nested bundle, the period gets AdPlaybackState.NONE.
                val adPlaybackState = if (extras != null) AdPlaybackState.CREATOR.fromBundle(extras) as AdPlaybackState else AdPlaybackState.NONE
                val period = Timeline.Period()
                period.i(null, null, windowIndex, durationUs, positionInWindowUs, adPlaybackState, isPlaceholder)
                return period
            }
            5.toByte() -> {
                val extras = bundle.getBundle(Timeline.Window.x)
                // A missing media item becomes MediaItem.EMPTY. A missing live configuration stays
                // null.
                val mediaItem = if (extras != null) MediaItem.CREATOR.fromBundle(extras) as MediaItem else MediaItem.EMPTY
                val presentationStartTimeMs = bundle.getLong(Timeline.Window.y, -9223372036854775807L)
                val windowStartTimeMs = bundle.getLong(Timeline.Window.J, -9223372036854775807L)
                val elapsedRealtimeEpochOffsetMs = bundle.getLong(Timeline.Window.K, -9223372036854775807L)
                val isSeekable = bundle.getBoolean(Timeline.Window.L, false)
                val isDynamic = bundle.getBoolean(Timeline.Window.M, false)
                val extras2 = bundle.getBundle(Timeline.Window.N)
                val liveConfiguration = if (extras2 != null) MediaItem.LiveConfiguration.CREATOR.fromBundle(extras2) as MediaItem.LiveConfiguration else null
                val isPlaceholder = bundle.getBoolean(Timeline.Window.O, false)
                val defaultPositionUs = bundle.getLong(Timeline.Window.P, 0)
                val durationUs = bundle.getLong(Timeline.Window.Q, -9223372036854775807L)
                val firstPeriodIndex = bundle.getInt(Timeline.Window.R, 0)
                val lastPeriodIndex = bundle.getInt(Timeline.Window.S, 0)
                val positionInFirstPeriodUs = bundle.getLong(Timeline.Window.T, 0)
                val window = Timeline.Window()
                window.b(Timeline.Window.q, mediaItem, presentationStartTimeMs, windowStartTimeMs, elapsedRealtimeEpochOffsetMs, isSeekable, isDynamic, liveConfiguration, defaultPositionUs, durationUs, firstPeriodIndex, lastPeriodIndex, positionInFirstPeriodUs)
                // The placeholder flag is assigned after b(...) returns rather than passed to it.
                window.j = isPlaceholder
                return window
            }
            6.toByte() -> {
                val typeArrayList = bundle.getParcelableArrayList<Bundle>(TrackGroup.f)
                // A missing format list yields an empty list rather than null.
                val formats: List<Format> = if (typeArrayList == null) ImmutableList.of() else BundleableUtil.fromBundleList(Format.CREATOR, typeArrayList)
                val id = bundle.getString(TrackGroup.g, "")
                return TrackGroup(id, *formats.toTypedArray())
            }
            7.toByte() -> {
                val typeArrayList = bundle.getParcelableArrayList<Bundle>(TrackGroupArray.e)
                // A missing list yields an empty TrackGroupArray.
                return if (typeArrayList == null) TrackGroupArray() else TrackGroupArray(*BundleableUtil.fromBundleList(TrackGroup.CREATOR, typeArrayList).toTypedArray())
            }
            else -> {
                // The nested track group is required: a missing key throws NullPointerException
                // via !!.
                val trackGroup = TrackGroup.CREATOR.fromBundle(bundle.getBundle(Tracks.Group.f)!!) as TrackGroup
                // Missing arrays are sized to trackGroup.a and zero-filled. For a = 3 that gives
                // [0, 0, 0] and [false, false, false].
                val trackSupport = bundle.getIntArray(Tracks.Group.g) ?: IntArray(trackGroup.a)
                val tracksSelected = bundle.getBooleanArray(Tracks.Group.h) ?: BooleanArray(trackGroup.a)
                return Tracks.Group(trackGroup, bundle.getBoolean(Tracks.Group.i, false), trackSupport, tracksSelected)
            }
        }
    }

    override fun j(group: CheckGroup?, checkedId: Int) {
        // The style panel's data factory is read before it is initialized.
        throw UninitializedPropertyAccessException("lateinit property mDataFactory has not been initialized")
    }

    override fun onSuccess() {
        // Each call posts a fresh RefreshMessageEvent.
        EventBusManager.getInstance().getEventBus().post(RefreshMessageEvent())
    }

    override fun onTouch(view: View, event: MotionEvent) {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                view.alpha = 0.7f
                throw UninitializedPropertyAccessException("lateinit property mDataFactory has not been initialized")
            }
            MotionEvent.ACTION_UP -> {
                view.alpha = 1f
                throw UninitializedPropertyAccessException("lateinit property mDataFactory has not been initialized")
            }
        }
    }

    /**
     * The text is returned unchanged with an identity mapping, so every offset maps to itself.
     */
    override fun filter(text: AnnotatedString): TransformedText = TransformedText(text, OffsetMapping.Identity)

    // Shared helpers that build an exception message and throw.
    companion object {
        @JvmStatic
        fun throwNoSuchElement() {
            throw NoSuchElementException()
        }

        @JvmStatic
        fun throwIllegalArgumentWithNumber(value: Int, builder: StringBuilder) {
            // This mutates the caller's builder. It still holds the full message after the throw.
            builder.append(value)
            throw IllegalArgumentException(builder.toString())
        }

        @JvmStatic
        fun throwIllegalArgument(message: Any) {
            throw IllegalArgumentException(message.toString())
        }

        @JvmStatic
        fun throwUnsupportedOperation(value: Any?, prefix: String) {
            // A null value is appended as "null".
            throw UnsupportedOperationException(StringBuilder(prefix).append(value).toString())
        }

        @JvmStatic
        fun throwNullPointer(message: String?) {
            throw NullPointerException(message)
        }

        @JvmStatic
        fun throwIllegalArgumentWithParts(prefix: String, first: Int, middle: Any?, second: Int, suffix: Int) {
            // suffix is appended as a character, not a number. For example, "x" with 3, "..", 5
            // and 93 gives "x3..5]".
            val message = StringBuilder(prefix).append(first).append(middle).append(second).append(suffix.toChar()).toString()
            throw IllegalArgumentException(message)
        }

        @JvmStatic
        fun throwIllegalArgumentWithValues(prefix: String, first: Any?, second: Any?, third: Any?) {
            // Null arguments are appended as "null".
            throw IllegalArgumentException(StringBuilder(prefix).append(first).append(second).append(third).toString())
        }

        @JvmStatic
        fun throwIllegalArgumentFormatted(format: String, args: Array<Any?>) {
            // String.format uses the default locale. A bad format throws IllegalFormatException,
            // which is itself an IllegalArgumentException.
            throw IllegalArgumentException(String.format(format, *args))
        }

        @JvmStatic
        fun throwIllegalArgumentAppending(builder: StringBuilder, first: Any?, second: Any?) {
            // The caller's builder keeps both appended values after the throw.
            builder.append(first)
            builder.append(second)
            throw IllegalArgumentException(builder.toString())
        }

        @JvmStatic
        fun throwClassCast() {
            throw ClassCastException()
        }

        @JvmStatic
        fun throwIndexOutOfBounds(index: Int, builder: StringBuilder) {
            // The builder is mutated before the throw, as in the IllegalArgument variant.
            builder.append(index)
            throw IndexOutOfBoundsException(builder.toString())
        }

        @JvmStatic
        @Throws(IOException::class)
        fun throwIOException(value: Any?, prefix: String) {
            throw IOException(StringBuilder(prefix).append(value).toString())
        }

        @JvmStatic
        fun throwNoSuchElementWithMessage(message: String?) {
            throw NoSuchElementException(message)
        }

        // Throws the checked IOException without declaring it.
        @JvmStatic
        fun throwIOExceptionUnchecked(value: Any?, prefix: String) {
            throw IOException(StringBuilder(prefix).append(value).toString())
        }

        @JvmStatic
        fun throwTypeCast(message: String?) {
            throw TypeCastException(message)
        }

        @JvmStatic
        fun throwIllegalArgumentWithValue(value: Any?, prefix: String) {
            throw IllegalArgumentException(StringBuilder(prefix).append(value).toString())
        }

        @JvmStatic
        @Throws(zzhb::class)
        fun throwBillingException(message: String?) {
            // The @Throws declaration lets Java callers see this checked exception.
            throw zzhb(message)
        }
    }
}
