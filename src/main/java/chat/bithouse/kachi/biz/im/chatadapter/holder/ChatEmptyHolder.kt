/*
 * Declares an abstract ChatHolder subtype that adds no members of its own.
 */
package chat.bithouse.kachi.biz.im.chatadapter.holder

import android.view.View
import chat.bithouse.kachi.biz.im.data.XMessage

abstract class ChatEmptyHolder<T : XMessage>(view: View) : ChatHolder<T>(view)
