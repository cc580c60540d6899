package chat.bithouse.kachi.biz.base.data;

public class ImageParam {

    public final String url;
    public final short kind;
    public final int size;

    /**
     * 图片参数
     * @param url 图片地址
     * @param kind 图片格式
     * @param size 大小
     */
    public ImageParam(String url, int kind, int size){
        this.url = url;
        // Narrowed to short: values outside -32768..32767 wrap, e.g. 65537 becomes 1.
        this.kind = (short)kind;
        this.size = size;
    }
}
