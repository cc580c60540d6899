package com.midazo.faceunity

/**
 * Mirror mode for face beauty rendering.
 *
 * Controls which view(s) are horizontally flipped:
 *  - [MIRROR_LOCAL_REMOTE]: both local and remote flipped
 *  - [MIRROR_LOCAL_ONLY]:   only local preview flipped
 *  - [MIRROR_REMOTE_ONLY]:  only remote video flipped
 *  - [MIRROR_NONE]:         neither flipped
 */
enum class MirrorMode {
    /**
     * Reordering these constants changes their ordinal values.
     */
    MIRROR_LOCAL_REMOTE,
    MIRROR_LOCAL_ONLY,
    MIRROR_REMOTE_ONLY,
    MIRROR_NONE
}
