// Stand-in for the FaceUnity native wrapper (com.faceunity.wrapper.faceunity), whose native library a JVM cannot
// load. The licence check is refused: fuSetup returns 0 (failure) for any auth pack, so the library never
// initialises and no AI model is loaded.
package com.faceunity.wrapper

object faceunity {
    @JvmStatic fun fuOpenFileLog(path: String, maxSize: Int, maxFiles: Int) = 0
    @JvmStatic fun fuSetLogLevel(level: Int) = 0
    @JvmStatic fun fuIsLibraryInit() = 0
    @JvmStatic fun fuSetup(data: ByteArray, auth: ByteArray?) = 0
    @JvmStatic fun fuSetUseTexAsync(use: Int) = 0
    @JvmStatic fun fuIsAIModelLoaded(type: Int) = 0
    @JvmStatic fun fuLoadAIModelFromPackage(bundle: ByteArray, type: Int) = 0
}
