/*
 * Exposes one stream's id, channel name and volume, each read by a native call on a single long
 * handle that is either adopted through the handle constructor or created by the no-argument one,
 * and released on finalize.
 */
package io.agora.rte;

public class StreamAudioVolumeInfo {
    @Override
    public void finalize () {
        destroy();
    }

    private void destroy() {
        nativeReleaseStreamAudioVolumeInfo(mNativeHandle);
        mNativeHandle = 0;
    }

    public long getNativeHandle()
    {
        return mNativeHandle;
    }

    /**
     * Adopts an existing handle, and finalize releases it just as it does a handle this object
     * created.
     */
    public StreamAudioVolumeInfo(long handle) { mNativeHandle = handle; }
    public StreamAudioVolumeInfo() {
        mNativeHandle = 0;
        mNativeHandle = nativeCreateStreamAudioVolumeInfo();
    }

    private long mNativeHandle;

    private native long nativeCreateStreamAudioVolumeInfo();
    private native void nativeReleaseStreamAudioVolumeInfo(long handle);

    private native String nativeStreamId(long handle);
    public String streamId(){return nativeStreamId(mNativeHandle);}
    private native String nativeChannelName(long handle);
    public String channelName(){return nativeChannelName(mNativeHandle);}
    private native int nativeVolume(long handle);
    public int volume(){return nativeVolume(mNativeHandle);}
}
