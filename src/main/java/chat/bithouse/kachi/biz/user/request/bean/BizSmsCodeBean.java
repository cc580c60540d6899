package chat.bithouse.kachi.biz.user.request.bean;

import chat.bithouse.kachi.biz.base.data.BizDataInfo;

/**
 * 短信验证码Bean
 */

public class BizSmsCodeBean extends BizDataInfo {
}
