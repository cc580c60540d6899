/*
 * Failure listener for Lottie composition loading that sorts the error it receives by type. Errors
 * of seven network and I/O kinds are only logged as load failures. Any other Throwable is rethrown
 * wrapped in an IllegalStateException, so such a failure reaches the caller as an exception.
 */
package unnamed;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieListener;
import com.airbnb.lottie.utils.Logger;
import com.airbnb.lottie.utils.Utils;

import java.io.InterruptedIOException;
import java.net.ProtocolException;
import java.net.SocketException;
import java.net.UnknownHostException;
import java.net.UnknownServiceException;
import java.nio.channels.ClosedChannelException;

import javax.net.ssl.SSLException;

// Klasse: LottieErrorListener
// Aufgabe: Protokolliert Netzwerkfehler beim Laden, wirft bei anderen Fehlern eine Ausnahme.
public final class LottieErrorListener implements LottieListener {

    @Override
    public final void onResult(Object result) {

        // The result must be a Throwable; the cast throws ClassCastException otherwise.
        Throwable err = (Throwable) result;
        LottieErrorListener errorListener = LottieAnimationView.o;
        ThreadLocal threadLocal = Utils.a;

        // instanceof also matches subclasses. For example, a SocketTimeoutException is an
        // InterruptedIOException, so it is logged, not thrown.
        if (
                !(err instanceof SocketException) &&
                !(err instanceof ClosedChannelException) &&
                !(err instanceof InterruptedIOException) &&
                !(err instanceof ProtocolException) &&
                !(err instanceof SSLException) &&
                !(err instanceof UnknownHostException) &&
                !(err instanceof UnknownServiceException)
        ) {
            throw new IllegalStateException("Unable to parse composition", err);
        } else {
            Logger.c("Unable to load composition.", err);
            return;
        }
    }
}
