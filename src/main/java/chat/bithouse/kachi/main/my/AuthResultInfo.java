/*
 * Declares an empty subclass of BizDataInfo with no fields or methods of its own.
 */
package chat.bithouse.kachi.main.my;

import chat.bithouse.kachi.biz.base.data.BizDataInfo;

public class AuthResultInfo extends BizDataInfo {

}
