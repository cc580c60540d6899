/*
 * Static one-line wrappers around Android framework setters: playback metrics builder fields,
 * clearing render effects on a RenderNode or View, key generation attestation options, and a cast
 * to OutcomeReceiver. Each method forwards its arguments unchanged and adds no checks.
 */
package unnamed;

import android.graphics.RenderNode;
import android.media.metrics.PlaybackMetrics;
import android.os.OutcomeReceiver;
import android.security.keystore.KeyGenParameterSpec;
import android.view.View;

public abstract class PlatformBuilderHelper
{
	/**
	 * Values go straight to the builder; the integer codes are the constants PlaybackMetrics
	 * defines, and no range check is done here.
	 */
	public static void setStreamSource(PlaybackMetrics.Builder builder, int streamSource)
	{
		builder.setStreamSource(streamSource);
	}

	/**
	 * Passing null removes any render effect already set on the node.
	 */
	public static void clearRenderEffect(RenderNode node)
	{
		node.setRenderEffect(null);
	}

	public static void setStreamType(PlaybackMetrics.Builder builder, int streamType)
	{
		builder.setStreamType(streamType);
	}

	public static void setMediaDurationMillis(PlaybackMetrics.Builder builder, long mediaDurationMillis)
	{
		builder.setMediaDurationMillis(mediaDurationMillis);
	}

	public static void setPlaybackType(PlaybackMetrics.Builder builder, int playbackType)
	{
		builder.setPlaybackType(playbackType);
	}

	public static void setNetworkTransferDurationMillis(PlaybackMetrics.Builder builder, long networkTransferDurationMillis)
	{
		builder.setNetworkTransferDurationMillis(networkTransferDurationMillis);
	}

	public static void setVideoFramesPlayed(PlaybackMetrics.Builder builder, int videoFramesPlayed)
	{
		builder.setVideoFramesPlayed(videoFramesPlayed);
	}

	public static void setVideoFramesDropped(PlaybackMetrics.Builder builder, int videoFramesDropped)
	{
		builder.setVideoFramesDropped(videoFramesDropped);
	}

	/**
	 * Unchecked cast: an object that is not an OutcomeReceiver throws ClassCastException, and null
	 * comes back as null.
	 */
	public static OutcomeReceiver asOutcomeReceiver(Object receiver)
	{
		return (OutcomeReceiver) receiver;
	}

	public static void setNetworkBytesRead(PlaybackMetrics.Builder builder, long networkBytesRead)
	{
		builder.setNetworkBytesRead(networkBytesRead);
	}

	/**
	 * Same as clearRenderEffect but for a View.
	 */
	public static void clearViewRenderEffect(View view)
	{
		view.setRenderEffect(null);
	}

	public static void setAudioUnderrunCount(PlaybackMetrics.Builder builder, int audioUnderrunCount)
	{
		builder.setAudioUnderrunCount(audioUnderrunCount);
	}

	/**
	 * Always sets the flag to true; this helper has no way to turn it off.
	 */
	public static void setDevicePropertiesAttestationIncluded(KeyGenParameterSpec.Builder builder)
	{
		builder.setDevicePropertiesAttestationIncluded(true);
	}

	/**
	 * The alias names an existing key used to attest the generated one; it is passed through
	 * without checks.
	 */
	public static void setAttestKeyAlias(KeyGenParameterSpec.Builder builder, String alias)
	{
		builder.setAttestKeyAlias(alias);
	}
}
