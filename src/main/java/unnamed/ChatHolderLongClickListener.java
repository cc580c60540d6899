/*
 * One class serves four chat holder types. The kind byte fixed at construction decides which cast
 * and which showMorePop call run when the view is long-pressed.
 */
package unnamed;

import android.view.View;

import chat.bithouse.kachi.biz.im.chatadapter.holder.ChatLeftEmojiHolder;
import chat.bithouse.kachi.biz.im.chatadapter.holder.ChatLeftSoundHolder;
import chat.bithouse.kachi.biz.im.chatadapter.holder.ChatRightEmojiHolder;
import chat.bithouse.kachi.biz.im.chatadapter.holder.ChatRightSoundHolder;


/**
 * Kinds 1–3 and the default open the message popup of a
 * left emoji, left sound, right emoji or right sound holder. target must be the class its case
 * casts to.
 */
public final class ChatHolderLongClickListener implements View.OnLongClickListener {
    /**
     * Only 1, 2 and 3 are matched. Zero or any other value takes the default branch and casts the
     * target to ChatRightSoundHolder.
     */
    public final byte kind;
    /**
     * Held as Object and cast only on each press, so a target of the wrong class throws
     * ClassCastException at long-press time, not at construction.
     */
    public final Object target;

    public ChatHolderLongClickListener(Object target, byte kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // android.view.View.OnLongClickListener
    public final boolean onLongClick(View view) {
        byte kind = this.kind;
        Object target = this.target;
        // Every branch returns true, so Android treats the long press as handled. The message is
        // read from the holder at press time, not when the listener was created.
        switch (kind) {
            case 1:
                ChatLeftEmojiHolder chatLeftEmojiHolder = (ChatLeftEmojiHolder) target;
                chatLeftEmojiHolder.showMorePop(true, chatLeftEmojiHolder.getMessage());
                return true;
            case 2:
                ChatLeftSoundHolder chatLeftSoundHolder = (ChatLeftSoundHolder) target;
                chatLeftSoundHolder.showMorePop(true, chatLeftSoundHolder.getMessage());
                return true;
            case 3:
                ChatRightEmojiHolder chatRightEmojiHolder = (ChatRightEmojiHolder) target;
                chatRightEmojiHolder.showMorePop(true, chatRightEmojiHolder.getMessage());
                return true;
            default:
                ChatRightSoundHolder chatRightSoundHolder = (ChatRightSoundHolder) target;
                chatRightSoundHolder.showMorePop(true, chatRightSoundHolder.getMessage());
                return true;
        }
    }
}
