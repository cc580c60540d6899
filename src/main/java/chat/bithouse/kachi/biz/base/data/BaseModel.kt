package chat.bithouse.kachi.biz.base.data

/**
 * The base of the parsed payload models: BizDataInfo.
 */
typealias BaseModel = BizDataInfo
