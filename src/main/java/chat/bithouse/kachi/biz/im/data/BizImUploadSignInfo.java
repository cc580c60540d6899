/*
 * Nested data record with a top-level url and a list of entries. Each entry has a sign string plus
 * optional thumbnail and download parts, each made of url/sign pairs. All string fields start as
 * empty strings, so they read as empty rather than null until something overwrites them.
 */
package chat.bithouse.kachi.biz.im.data;

import chat.bithouse.kachi.biz.base.data.BizDataInfo;

import java.util.List;

public class BizImUploadSignInfo extends BizDataInfo {

    public String url="";

    public List<DataBean> data;

    public static class DataBean extends BizDataInfo{

        public String sign="";

        public ThumbBean thumb;

        public DownloadBean download;

        public static class ThumbBean extends BizDataInfo{
            public String url="";
            public String sign="";
            public String url2="";
            public String sign2="";

        }

        public static class DownloadBean extends BizDataInfo{
            public String url="";
            public String sign="";
        }

    }

}
