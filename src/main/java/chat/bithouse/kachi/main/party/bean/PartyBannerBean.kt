/*
 * Subclass of BizDataInfo that adds no fields or behavior.
 */
package chat.bithouse.kachi.main.party.bean

import chat.bithouse.kachi.biz.base.data.BizDataInfo

class PartyBannerBean : BizDataInfo()
