/*
 * Holds the live id and the refresh token as nullable strings, both starting null.
 */
package chat.bithouse.kachi.room.data

import chat.bithouse.kachi.biz.base.data.BizDataInfo

/**
 * room：刷新推流token接口入参
 */
class RefreshTokenParams:BizDataInfo() {
    var liveId:String? = null //房间id
    var refreshToken:String? = null //token
}
