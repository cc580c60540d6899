/*
 * Wraps a single scheme string in a BizDataInfo subclass.
 */
package chat.bithouse.kachi.biz.feed.data;

import chat.bithouse.kachi.biz.base.data.BizDataInfo;

public class SchemaInfo extends BizDataInfo {
	public String scheme;
}
