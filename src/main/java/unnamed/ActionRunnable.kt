/*
 * Carries out one of four deferred calls picked by kind, casting the five captured slots to the
 * argument types that call needs, so a slot of the wrong type throws ClassCastException when run.
 * Kind 0 flushes and releases an AudioTrack, posts a listener callback to the given handler, calls
 * b on the condition variable and lowers the DefaultAudioSink pending counter under its h0 lock.
 * Kinds 1 and 2 pass their slots straight to static a methods, and every other kind value goes to
 * q.
 */
package unnamed

import android.media.AudioTrack
import android.os.Handler

import androidx.media3.common.util.ConditionVariable
import androidx.media3.exoplayer.audio.AudioSink
import androidx.media3.exoplayer.audio.DefaultAudioSink

import com.facebook.internal.security.OidcSecurityUtil
import com.opensource.svgaplayer.SVGAParser

import java.net.InetSocketAddress
import java.net.Proxy
import java.net.URL
import java.util.concurrent.locks.Condition
import java.util.concurrent.locks.ReentrantLock

import kotlin.jvm.internal.Ref

import okhttp3.Call
import okhttp3.Protocol

/**
 * Runnable that performs one of several deferred actions, chosen by [kind],
 * using the five captured values as its arguments.
 */
class ActionRunnable(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val fourth: Any?,
    val fifth: Any?,
    val kind: Byte
) : Runnable {
    override fun run() {
        when (kind.toInt()) {
            0 -> {
                val audioTrack = first as AudioTrack
                val listener = second as AudioSink.Listener?
                val handler = third as Handler
                val trackConfig = fourth as AudioSink.AudioTrackConfig
                val cv = fifth as ConditionVariable
                // The finally block makes the callback, the b call and the counter decrement
                // happen even when flush or release throws, so the counter can still reach zero.
                try {
                    audioTrack.flush()
                    audioTrack.release()
                } finally {
                    if (listener != null) {
                        // A null listener, or a handler whose looper thread has ended, gets no
                        // callback, but b and the counter update still run.
                        if (handler.looper.thread.isAlive) {
                            handler.post(androidx.media3.exoplayer.audio.a(listener, trackConfig))
                        }
                    }
                    cv.b()
                    // Shut down the shared release executor once the last pending release is done
                    synchronized(DefaultAudioSink.h0) {
                        DefaultAudioSink.j0--
                        if (DefaultAudioSink.j0 == 0) {
                            // The !! requires the executor to be set whenever the count drops to
                            // zero, and clearing it afterwards drops the reference to the stopped
                            // executor.
                            DefaultAudioSink.i0!!.shutdown()
                            DefaultAudioSink.i0 = null
                        }
                    }
                }
            }
            1 -> OidcSecurityUtil.a(
                first as URL,
                second as Ref.ObjectRef<*>,
                third as String,
                fourth as ReentrantLock,
                fifth as Condition
            )
            2 -> SVGAParser.FileDownloader.a(
                first as SVGAParser.FileDownloader,
                second as URL,
                third as Function1<*, *>,
                fourth as Ref.BooleanRef,
                fifth as Function1<*, *>
            )
            else -> com.tordenix.rum.android.sdk.a0.d.q(
                first as com.tordenix.rum.android.sdk.a0.d,
                second as Call,
                third as InetSocketAddress,
                fourth as Proxy,
                fifth as Protocol
            )
        }
    }
}
