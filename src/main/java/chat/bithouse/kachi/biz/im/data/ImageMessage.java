/*
 * Image chat message that adds thumbnail, origin and display urls, sizes, and local and upload
 * details to the text message fields.
 */
package chat.bithouse.kachi.biz.im.data;

public class ImageMessage extends TextMessage {

    public String thumbUrl;
    public String originUrl;
    public String imageUrl;
    public int width;
    public int height;
    public String localPath;
    public String uuid;
    public String uploadUrl;
    public int thumbWidth;
    public int thumbHeight;

    /**
     * Gives TextMessage's "Content = ..." form followed by imageUrl on a new line.
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append(super.toString());
        sb.append("\n")
                .append(imageUrl);
        return sb.toString();
    }
}
