/*
 * Adapts one Kotlin Function1 to both a Play services task success listener and an RxJava
 * Consumer. Each success result or emitted item is passed to it unchanged.
 */
package chat.bithouse.kachi.login;

import com.google.android.gms.tasks.OnSuccessListener;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;

public final class LoginResultListener implements OnSuccessListener, Consumer {

    public final Function1 callback;

    @Override
    public void accept(Object obj) {
        callback.invoke(obj);
    }

    public LoginResultListener(Function1 callback) {
        this.callback = callback;
    }

    @Override
    public void onSuccess(Object res) {
        callback.invoke(res);
    }
}
