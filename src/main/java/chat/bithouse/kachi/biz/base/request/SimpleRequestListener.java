/*
 * Adapts a ModelRequestListener to the engine's AsyncRequestListener. Its onResponse does nothing;
 * results reach the wrapped listener through the static dispatchResult. That method normalises its
 * inputs and posts a MultiTaskRunnable carrying the listener, status, message and model to
 * ThreadUtils.post.
 */
package chat.bithouse.kachi.biz.base.request;

import chat.bithouse.kachi.biz.base.data.BizInfo;
import chat.bithouse.kachi.lib.utils.ThreadUtils;

import com.zenredex.lib.net.AsyncRequestListener;
import com.zenredex.lib.net.request.HttpRequest;
import com.zenredex.lib.net.response.HttpResponse;

import java.util.Objects;

import unnamed.MultiTaskRunnable;

public class SimpleRequestListener<T> implements AsyncRequestListener {

    public final ModelRequestListener listener;

    public SimpleRequestListener(ModelRequestListener listener) {
        this.listener = listener;
    }

    @Override
    public final void onResponse(HttpRequest request, HttpResponse response) {
    }

    public static void dispatchResult(ModelRequestListener listener, int status, String msg, BizInfo model) {
        Objects.toString(model);

        // A null model becomes an empty BizInfo and a null msg becomes "", so the listener never
        // receives null for either.
        if (model == null) {
            model = new BizInfo<>();
        }

        String errorMsg = msg != null ? msg : "";
        BizInfo finalModel = model;

        Runnable task = new MultiTaskRunnable(listener, status, errorMsg, finalModel, (byte) 1);

        ThreadUtils.post(task);
    }

    public static SimpleRequestListener wrap(ModelRequestListener listener) {
        return new SimpleRequestListener(listener);
    }
}
