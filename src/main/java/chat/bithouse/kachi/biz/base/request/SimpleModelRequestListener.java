/*
 * Lets subclasses override only what they need: errors are routed to onFailure, while onFailure
 * and onSuccess do nothing unless overridden.
 */
package chat.bithouse.kachi.biz.base.request;

import chat.bithouse.kachi.biz.base.data.BizInfo;

public abstract class SimpleModelRequestListener<T> implements ModelRequestListener<T> {

    /** Errors go to {@link #onFailure} unless a subclass overrides this. */
    @Override
    @SuppressWarnings("unchecked")
    public void onError(int status, String msg, BizInfo model) {
        onFailure(status, msg, (BizInfo<T>) model);
    }

    @Override
    public void onFailure(int errCode, String errMsg, BizInfo<T> response) {
    }

    @Override
    public void onSuccess(BizInfo model) {

    }
}
