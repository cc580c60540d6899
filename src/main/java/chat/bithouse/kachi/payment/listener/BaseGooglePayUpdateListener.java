package chat.bithouse.kachi.payment.listener;

import com.android.billingclient.api.Purchase;

import java.util.List;

/**
 * Every hook is abstract, so each subclass must implement all five. Declared in Java so that
 * Kotlin subclasses may choose the nullability of the purchase list and purchase.
 */
public abstract class BaseGooglePayUpdateListener {
    public abstract void onStart();

    public abstract void onPurchasesUpdated(List<Purchase> purchases);

    public abstract void onPurchaseResult(Purchase purchase, boolean success);

    public abstract void onError();

    public abstract void onEnd();
}
