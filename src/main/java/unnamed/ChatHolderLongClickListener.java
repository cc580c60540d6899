package unnamed;

import android.view.View;

import chat.bithouse.kachi.biz.im.chatadapter.holder.ChatLeftEmojiHolder;
import chat.bithouse.kachi.biz.im.chatadapter.holder.ChatLeftSoundHolder;
import chat.bithouse.kachi.biz.im.chatadapter.holder.ChatRightEmojiHolder;
import chat.bithouse.kachi.biz.im.chatadapter.holder.ChatRightSoundHolder;

import com.chad.library.adapter.base.module.BaseDraggableModule;

/**
 * Kind 0 forwards to the draggable module. Kinds 1–3 and the default open the message popup of a
 * left emoji, left sound, right emoji or right sound holder. target must be the class its case
 * casts to.
 */
public final class ChatHolderLongClickListener implements View.OnLongClickListener {
    public final byte kind;
    public final Object target;

    public ChatHolderLongClickListener(Object target, byte kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // android.view.View.OnLongClickListener
    public final boolean onLongClick(View view) {
        byte kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0:
                // The draggable case returns whatever the module decides.
                return BaseDraggableModule.a((BaseDraggableModule) target, view);
            case 1:
                int i = ChatLeftEmojiHolder.DEFAULT_FLAG;
                ChatLeftEmojiHolder chatLeftEmojiHolder = (ChatLeftEmojiHolder) target;
                // The holder cases always return true, consuming the press so no click follows.
                // Each passes true and the holder's own message.
                chatLeftEmojiHolder.showMorePop(true, chatLeftEmojiHolder.message);
                return true;
            case 2:
                int i2 = ChatLeftSoundHolder.DEFAULT_POSITION;
                ChatLeftSoundHolder chatLeftSoundHolder = (ChatLeftSoundHolder) target;
                chatLeftSoundHolder.showMorePop(true, chatLeftSoundHolder.message);
                return true;
            case 3:
                int i3 = ChatRightEmojiHolder.DEFAULT_VALUE;
                ChatRightEmojiHolder chatRightEmojiHolder = (ChatRightEmojiHolder) target;
                chatRightEmojiHolder.showMorePop(true, chatRightEmojiHolder.message);
                return true;
            default:
                int i4 = ChatRightSoundHolder.DEFAULT_DURATION;
                ChatRightSoundHolder chatRightSoundHolder = (ChatRightSoundHolder) target;
                chatRightSoundHolder.showMorePop(true, chatRightSoundHolder.message);
                return true;
        }
    }
}
