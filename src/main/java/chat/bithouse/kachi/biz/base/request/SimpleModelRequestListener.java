package chat.bithouse.kachi.biz.base.request;

import chat.bithouse.kachi.biz.base.data.BizInfo;

/**
 * Makes onError and onSuccess no-ops, so a subclass only has to implement onData.
 */
public abstract class SimpleModelRequestListener<T> implements ModelRequestListener<T> {

    @Override
    public void onError(int status, String msg, BizInfo model) {

    }

    @Override
    public void onSuccess(BizInfo model) {

    }
}
