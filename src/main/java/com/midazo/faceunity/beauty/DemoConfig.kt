package com.midazo.faceunity.beauty

/**
 * FaceUnity 配置：the SDK's debug log files and whether beauty settings are kept on disk.
 */
object DemoConfig {
    /** Name of the SDK's log file in the log folder. */
    const val OPEN_FILE_NAME = "openFile.txt"
    /** Size of each log file, in bytes. */
    const val OPEN_FILE_MAX_SIZE = 100 * 1024 * 1024
    /** Number of log files kept. */
    const val OPEN_FILES = 100
    /** Whether the beauty screen saves its settings to a file when it closes. */
    const val OPEN_FACE_BEAUTY_TO_FILE = true
}
