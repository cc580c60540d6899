/*
 * Turns a tap on a user entry into navigation, chosen by a byte code fixed at construction. Most
 * codes open the user's live room, tagged with the list the tap came from; one opens the user's
 * detail page. The BizUserInfo reference is kept, so liveid and uid are read at click time.
 */
package unnamed;

import android.view.View;

import chat.bithouse.kachi.biz.base.data.user.BizUserInfo;
import chat.bithouse.kachi.biz.base.jump.RoomJumpBuilder;
import chat.bithouse.kachi.biz.base.jump.UserDetailBuilder;
import chat.bithouse.kachi.main.my.UserDetailActivity;
import chat.bithouse.kachi.main.my.visitor.adapter.VisitorLogAdapter;

public final class UserActionClickListener implements View.OnClickListener
{
    public final byte actionType;
    public final BizUserInfo userInfo;
    
    public UserActionClickListener(final BizUserInfo bizUserInfo, final byte actionType) {
        super();
        this.actionType = actionType;
        this.userInfo = bizUserInfo;
    }
    
    @Override
    public final void onClick(final View view) {
        // The static reads below only make sure the owning class is initialized.
        switch (this.actionType) {
            case 0: {
                final RoomJumpBuilder.Companion companion = RoomJumpBuilder.Companion;
                final BizUserInfo userInfo = this.userInfo;
                // Code 0 enters the room from the recommendation list, tagged
                // "discover_recommend_list".
                final RoomJumpBuilder create = companion.create(userInfo.liveid);
                create.setEnterWay("discover_recommend_list");
                // navigate runs only after the enter way is set, so the tag goes with the jump.
                create.navigate();
                break;
            }
            case 1: {
                final int defaultViewType = VisitorLogAdapter.defaultViewType;
                final RoomJumpBuilder.Companion companion2 = RoomJumpBuilder.Companion;
                final BizUserInfo userInfo3 = this.userInfo;
                final RoomJumpBuilder create2 = companion2.create(userInfo3.liveid);
                // Code 1 and every value other than 0 and 2, such as 7, tag the jump
                // "visitor_log_list" and open the room by liveid.
                create2.setEnterWay("visitor_log_list");
                create2.navigate();
                break;
            }
            case 2: {
                final BizUserInfo userInfo4 = this.userInfo;
                final int defaultViewType = VisitorLogAdapter.defaultViewType;
                final String uid = userInfo4.uid;
                // Code 2 opens the detail page by uid rather than the room by liveid, passing null
                // to launchUserDetail.
                final UserDetailBuilder userDetailBuilder = new UserDetailBuilder(uid);
                userDetailBuilder.launchUserDetail(null);
                break;
            }
            default: {
                final int defaultViewType2 = VisitorLogAdapter.defaultViewType;
                final RoomJumpBuilder.Companion companion3 = RoomJumpBuilder.Companion;
                final BizUserInfo userInfo6 = this.userInfo;
                final RoomJumpBuilder create3 = companion3.create(userInfo6.liveid);
                create3.setEnterWay("visitor_log_list");
                create3.navigate();
                break;
            }
        }
    }
}
