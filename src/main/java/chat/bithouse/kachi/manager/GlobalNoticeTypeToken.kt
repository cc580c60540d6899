/*
 * Captures BaseSocketBean<AnnouncementMessage> as a Gson type for parsing socket JSON with
 * generics intact.
 */
package chat.bithouse.kachi.manager

import chat.bithouse.kachi.biz.base.announcement.AnnouncementMessage
import chat.bithouse.kachi.biz.base.data.BaseSocketBean
import com.google.gson.reflect.TypeToken

class GlobalNoticeTypeToken : TypeToken<BaseSocketBean<AnnouncementMessage>>()
