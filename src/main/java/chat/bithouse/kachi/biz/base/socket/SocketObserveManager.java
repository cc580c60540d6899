package chat.bithouse.kachi.biz.base.socket;

import java.util.concurrent.CopyOnWriteArrayList;

public final class SocketObserveManager {
    public static final CopyOnWriteArrayList<SocketMessageObserve> observers = new CopyOnWriteArrayList<>();

    private SocketObserveManager() {
    }

    public static void dispatchMessage(String type, String body) {
        for (SocketMessageObserve observe : observers) {
            observe.onMessage(type, body);
        }
    }

    public static void addObserver(SocketMessageObserve observe) {
        // Removing first keeps each observer registered once; re-adding moves it to the end of the
        // dispatch order.
        observers.remove(observe);
        observers.add(observe);
    }

    public interface SocketMessageObserve {
        void onMessage(String type, String body);
    }
}
