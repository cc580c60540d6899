/*
 * Forwards text entered in a PopupInputCard to a static FriendProfileLayout method, together with
 * the layout captured at construction. Kind 0 calls a and any other kind calls b. The string is
 * passed on unchanged, whether empty or null.
 */
package unnamed;

import com.tencent.qcloud.tuicore.component.popupcard.PopupInputCard;
import com.tencent.qcloud.tuikit.tuicontact.classicui.widget.FriendProfileLayout;

public final class FriendProfileInputListener implements PopupInputCard.OnClickListener {
    public final byte kind;
    public final FriendProfileLayout layout;

    public FriendProfileInputListener(FriendProfileLayout friendProfileLayout, byte kind) {
        this.kind = kind;
        this.layout = friendProfileLayout;
    }

    @Override // com.tencent.qcloud.tuicore.component.popupcard.PopupInputCard.OnClickListener
    public final void onClick(String str) {
        switch (this.kind) {
            case 0:
                FriendProfileLayout.a(this.layout, str);
                return;
            default:
                FriendProfileLayout.b(this.layout, str);
                return;
        }
    }
}
