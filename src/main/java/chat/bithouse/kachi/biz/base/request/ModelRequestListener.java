package chat.bithouse.kachi.biz.base.request;

import chat.bithouse.kachi.biz.base.data.BizInfo;

/**
 * Result callbacks for a request. onData and onError must be implemented, while onSuccess is a
 * no-op unless overridden.
 */
public interface ModelRequestListener<T> {

    void onData(BizInfo info);

    default void onSuccess(BizInfo info) {

    }

    void onError(int code, String msg, BizInfo info);

}
