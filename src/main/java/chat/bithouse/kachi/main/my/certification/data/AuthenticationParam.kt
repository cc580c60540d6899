/*
 * Wraps a non-null auth data string in a BizDataInfo object.
 */
package chat.bithouse.kachi.main.my.certification.data

import chat.bithouse.kachi.biz.base.data.BizDataInfo

class AuthenticationParam(val authData: String) : BizDataInfo()
