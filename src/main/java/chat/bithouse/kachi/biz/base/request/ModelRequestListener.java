package chat.bithouse.kachi.biz.base.request;

import chat.bithouse.kachi.biz.base.data.BizInfo;

/**
 * Result callbacks for a request. The request calls onData / onError; by default these hand the
 * result to the typed onResponse / onFailure, so an implementation overrides whichever pair it
 * uses. onSuccess and onCache are no-ops unless overridden.
 */
public interface ModelRequestListener<T> {

    @SuppressWarnings("unchecked")
    default void onData(BizInfo info) {
        onResponse((BizInfo<T>) info);
    }

    default void onSuccess(BizInfo info) {

    }

    @SuppressWarnings("unchecked")
    default void onError(int code, String msg, BizInfo info) {
        onFailure(code, msg, (BizInfo<T>) info);
    }

    default void onResponse(BizInfo<T> response) {
    }

    default void onFailure(int errCode, String errMsg, BizInfo<T> response) {
    }

    /** A cached reply delivered before the network one. */
    default void onCache(BizInfo<T> response) {
    }
}
