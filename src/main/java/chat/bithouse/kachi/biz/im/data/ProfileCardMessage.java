/*
 * Chat message carrying a profile card plus flags for avatar, actions and placeholder display.
 */
package chat.bithouse.kachi.biz.im.data;

public class ProfileCardMessage extends XMessage {


    public boolean showAvatar = false;
    public boolean showActions = false;
    public boolean isPlaceholder = false;
    public boolean isBigUserPlaceholder = false;
    public BizImProfileCardInfo profileCard;

}
