/*
 * Message payload describing a room's link state: identifiers, PK and couple data, three seat
 * groups (link, host and boss) and the room mode. Integer flags are read through small helpers
 * that each test one exact value, so any other value counts as false. Nested types lead from a
 * seat group (Link) to its seats (ContentsBean) to each seat's occupant (ContentBean), whose relay
 * data sits in RelayBean.
 */
package chat.bithouse.kachi.biz.link.data;

import chat.bithouse.kachi.biz.base.data.BizDataInfo;
import chat.bithouse.kachi.biz.base.data.user.BizUserInfo;
import chat.bithouse.kachi.biz.base.data.user.ResourceInfo;

import com.google.gson.annotations.Expose;

import java.util.List;

public class BizMsgLinkInfo extends BizDataInfo {
    public String sync;
    public String version;
    public String liveid;
    public List<CPContentsBean> cp;
    public RoomPKProgressBean pk;

    public CoupleBg bg;
    public int is_pk_mode;
    /**
     * Boxed, unlike is_pk_mode, so it stays null when no value is set, while is_pk_mode defaults
     * to 0.
     */
    public Integer pkMode;
    public int is_manager_invite;
    public int isAdminInvite;
    public String reason;
    public String linkid;
    public int expire;
    public Link link;
    public Link host;
    public Link boss;
    public int layout_type;
    public String mode;//房间模式
    public String toast;

    /**
     * Requires exactly 1, as checkIsAdminInvite does for its own field; 2 or the default 0 give
     * false.
     */
    public boolean isManagerInvite() {
        return is_manager_invite == 1;
    }

    public boolean checkIsAdminInvite() {
        return isAdminInvite == 1;
    }

    /**
     * mode "3" selects couple seats and "2" host seats. Calling equals on the literal keeps a null
     * mode from throwing, and a null mode makes both checks false.
     */
    public boolean isCoupleSeat() {
        return "3".equals(mode);
    }

    public boolean isHostSeat() {
        return "2".equals(mode);
    }

    /**
     * Covers the main ids and flags, but not cp, pk, bg, boss, pkMode or isAdminInvite.
     */
    @Override
    public String toString() {
        return "BizMsgLinkInfo{" +
                "sync='" + sync + '\'' +
                ", version='" + version + '\'' +
                ", liveid='" + liveid + '\'' +
                ", linkid='" + linkid + '\'' +
                ", expire=" + expire +
                ", link=" + link +
                ", host=" + host +
                ", layout_type=" + layout_type +
                ", is_pk_mode=" + is_pk_mode +
                ", is_manager_invite=" + is_manager_invite +
                ", reason='" + reason + '\'' +
                ", toast='" + toast + '\'' +
                ", mode='" + mode + '\'' +
                '}';
    }

    public static class CPContentsBean extends BizDataInfo {
        public int cpPosition;
        public ResourceInfo resource;
    }

    public static class CoupleBg extends BizDataInfo {
        public ResourceInfo cpBgResource;
        public ResourceInfo cpLinkResource;
        public int cpLevel;
    }


    /**
     * Not static, unlike the other nested types, so each Link instance belongs to an enclosing
     * BizMsgLinkInfo. It serves the link, host and boss groups.
     */
    public class Link extends BizDataInfo {
        public int link_num;
        public List<ContentsBean> contents;

        @Override
        public String toString() {
            return "Link{" +
                    "contents=" + contents +
                    ", link_num=" + link_num +
                    '}';
        }
    }

    //连麦信息
    public static class ContentsBean extends BizDataInfo {
        public String seat;//连麦id
        public int position;//座位
        public String seat_box;
        public String title;
        public String mic_ripple_url;
        public int closed; //1 关闭 0开启
        public int micOff;//1 关麦 0开麦
        public int is_online;//在线状态
        public int type;
        @Expose
        public int role;
        public ContentBean content;
        public int flags;

        public boolean isClosed() {
            return closed == 1;
        }

        public boolean isOnline() {
            return is_online == 1;
        }

        /**
         * The sense is inverted: micOff 0 means the mic is enabled, so 1 or any other non-zero
         * value reads as off.
         */
        public boolean isMicEnabled() {
            return micOff == 0;
        }

        /**
         * role 1 is manager and 2 is homeowner. The two checks are exclusive, and any other role,
         * such as 0, matches neither.
         */
        public boolean isManager() {
            return role == 1;
        }

        public boolean isHomeowner() {
            return role == 2;
        }

        /**
         * Prints only content, online state, position and seat.
         */
        @Override
        public String toString() {
            return "{" +
                    "content=" + content +
                    ", is_online=" + is_online +
                    ", position=" + position +
                    ", seat=" + seat +
                    '}';
        }
    }

    public static class ContentBean extends BizDataInfo {
        public String uid;
        public BizUserInfo guest_user;
        public String link_id;
        public String guest_sn;
        public String guest_liveid;
        public long count;
        public long pkCount;
        public boolean is_hidden_count;
        public String count_type;
        public RelayBean relay;
        public int is_manager_invite;
        public int audio;

        @Override
        public String toString() {
            return "ContentBean{" +
                    "uid='" + uid + '\'' +
                    ", guest_user=" + guest_user +
                    ", link_id='" + link_id + '\'' +
                    ", guest_sn='" + guest_sn + '\'' +
                    ", guest_liveid='" + guest_liveid + '\'' +
                    ", count=" + count +
                    ", is_hidden_count=" + is_hidden_count +
                    ", count_type='" + count_type + '\'' +
                    ", relay=" + relay +
                    ", is_manager_invite=" + is_manager_invite +
                    ", audio=" + audio +
                    '}';
        }

        /**
         * Only audio == 1 counts as enabled; 0 or any other value does not.
         */
        public boolean isAudioEnabled() {
            return audio == 1;
        }
    }

    public static class RelayBean extends BizDataInfo {
        public String channel;
        public String usign;
    }
}
