/*
 * Plain holder for one player a gift can go to, plus a debug string of its fields.
 */
package chat.bithouse.kachi.biz.gift.data;

public class BizGiftPlayerInfo {
    public String uid;
    public String nickname;
    public String avatar;
    public String gender;
    public String seat;
    public boolean selected;

    @Override
    public final String toString() {
        // relationRemark is written as a fixed empty value, not read from any field. String fields
        // are quoted and selected is not, so a uid of 7 prints as uid='7'.
        return "BizGiftPlayerInfo{" +
                "uid='" +
                uid +
                '\'' +
                ", nickname='" +
                nickname +
                '\'' +
                ", relationRemark=''" +
                ", avatar='" +
                avatar +
                '\'' +
                ", gender='" +
                gender +
                '\'' +
                ", seat='" +
                seat +
                '\'' +
                ", selected=" +
                selected +
                '}';
    }
}
