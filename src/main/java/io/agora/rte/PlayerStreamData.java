/*
 * Holds a native handle that is created on construction and released when the garbage collector
 * finalizes the object; audioVolumes reads per-stream volume entries through that handle.
 */
package io.agora.rte;

public class PlayerStreamData {
    @Override
    public void finalize () {
        destroy();
    }

    private void destroy() {
        nativeReleasePlayerStreamData(mNativeHandle);
        // Zeroing the handle means any later call passes 0 instead of the released handle.
        mNativeHandle = 0;
    }

    public long getNativeHandle()
    {
        return mNativeHandle;
    }

    public PlayerStreamData() {
        mNativeHandle = nativeCreatePlayerStreamData();
    }

    private long mNativeHandle = 0;

    private native long nativeCreatePlayerStreamData();
    private native void nativeReleasePlayerStreamData(long handle);

    private native StreamAudioVolumeInfo[] nativeAudioVolumes(long handle);
    public StreamAudioVolumeInfo[] audioVolumes(){return nativeAudioVolumes(mNativeHandle);}
}
