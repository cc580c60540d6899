/*
 * Lazily builds one EventBus, shared through a lazily created singleton. Its background and async
 * delivery runs on a fixed pool of 20 threads made by DefaultThreadFactory. Both getters are
 * synchronized, so concurrent first calls still create one manager and one bus.
 */
package chat.bithouse.kachi.manager;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.EventBusBuilder;

/**
 * EventBus管理类
 */
public class EventBusManager {

    public static EventBusManager instance;
    private EventBus eventBus;

    public synchronized static EventBusManager getInstance() {
        if (instance == null) {
            instance = new EventBusManager();
        }
        return instance;
    }

    public final synchronized EventBus getEventBus() {
        if (null == eventBus) {
            EventBusBuilder builder = EventBus.builder();
            // Core and maximum sizes are both 20 with an unbounded queue, so at most 20 threads
            // run and extra tasks wait instead of being rejected.
            eventBus = builder
                    .executorService(new ThreadPoolExecutor(20, 20, 0L,
                            TimeUnit.MILLISECONDS,
                            new LinkedBlockingQueue<>(),
                            new DefaultThreadFactory()))
                    .build();

        }
        return eventBus;
    }

    public static class DefaultThreadFactory implements ThreadFactory {
        public static final AtomicInteger poolNumber = new AtomicInteger(1);
        public final ThreadGroup group;
        public final AtomicInteger threadNumber = new AtomicInteger(1);
        public final String namePrefix;

        /**
         * Each factory takes the next pool number: the first factory names its threads
         * event-pool-1-thread-1, event-pool-1-thread-2 and so on.
         */
        DefaultThreadFactory() {
            group = Thread.currentThread().getThreadGroup();
            namePrefix = "event-pool-" +
                    poolNumber.getAndIncrement() +
                    "-thread-";
        }

        @Override
        public Thread newThread(Runnable r) {
            // A stack size of 0 leaves the size to the JVM default.
            Thread t = new Thread(group, r,
                    namePrefix + threadNumber.getAndIncrement(),
                    0);
            // New threads are made non-daemon and given priority 10, Thread.MAX_PRIORITY, whatever
            // the creating thread had.
            if (t.isDaemon())
                t.setDaemon(false);
            if (t.getPriority() != 10)
                t.setPriority(10);
            return t;
        }
    }
}
