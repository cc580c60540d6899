/*
 * Batches room chat messages into four queues (high, medium, low and join) and hands them out on
 * the main thread in bounded portions. setDispatchListener starts a three-thread scheduled
 * executor with three repeating jobs. Every 300 ms, dispatchQueued(false) posts messages for the
 * high, low and medium queues. Every 500 ms, dispatchQueued(true) posts one for the join queue.
 * Every 2000 ms, a refresh message is posted if refreshPending is set. Each posted Message carries
 * its batch size in its bundle, and mainHandler takes the matching queue's lock and works on that
 * queue. Passing null to setDispatchListener, or calling stopDispatch, sets stopped, shuts the
 * executor down and empties the queues and pending messages.
 */
package chat.bithouse.kachi.room.msgdispatch;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import chat.bithouse.kachi.biz.base.data.gift.BaseChat;
import chat.bithouse.kachi.room.data.RoomMemberJoinInfo;
import chat.bithouse.kachi.room.manager.RoomChatManager;
import chat.bithouse.kachi.room.view.RoomViewOnDispatchListener;

import java.util.LinkedList;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.locks.ReentrantLock;

public class HandleMessageDispatchManager {
    /**
     * Per-tick caps: the low and medium queues get at most 30 messages each, and
     * MAX_WORK_QUEUE_ONCE is the 50-message budget that the high, low and medium queues share in
     * one tick.
     */
    private static final int LOW_WORK_QUEUE_ONCE = 30;
    private static final int MAX_WORK_QUEUE_ONCE = 50;
    private static final int MEDIUM_MESSAGE = 3;
    private static final int MEDIUM_WORK_QUEUE_ONCE = 30;
    private static final int REFRESH_USERLAYOUT_MESSAGE = 6;
    /**
     * Created anew by each setDispatchListener call with a non-null listener, and shut down in
     * stopDispatch.
     */
    public ScheduledExecutorService executor;
    private static final int HIGH_MESSAGE = 2;
    private static final int JOIN_MESSAGE = 4;
    public final LinkedList<BaseChat> joinQueue = new LinkedList<>();
    public final LinkedList<BaseChat> mediumQueue = new LinkedList<>();
    public final LinkedList<BaseChat> highQueue = new LinkedList<>();
    public final LinkedList<BaseChat> lowQueue = new LinkedList<>();
    /**
     * Bound to the main looper, so the listener and the chat manager are only called on the main
     * thread, never on the executor's threads.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message message) {
            super.handleMessage(message);
            // Messages still queued when dispatch stops or the listener is cleared are dropped
            // here instead of being delivered.
            if (HandleMessageDispatchManager.this.stopped || HandleMessageDispatchManager.this.listener == null) {
                return;
            }
            try {
                // The key must match the one written in sendDispatchMessage character for
                // character. A missing key yields 0, which makes the join loop handle nothing.
                int availableSize = message.getData().getInt("availebleSize", 0);
                int what = message.what;
                if (what == 1) {
                    synchronized (HandleMessageDispatchManager.this.lowQueue) {
                        // the room view does not consume the low priority queue
                    }
                    return;
                }
                if (what == HIGH_MESSAGE) {
                    synchronized (HandleMessageDispatchManager.this.highQueue) {
                        HandleMessageDispatchManager.this.listener.dispatchGiftMessages(HandleMessageDispatchManager.this.highQueue, availableSize);
                    }
                    return;
                }
                if (what == MEDIUM_MESSAGE) {
                    synchronized (HandleMessageDispatchManager.this.mediumQueue) {
                        HandleMessageDispatchManager.this.listener.dispatchCommentMessages(HandleMessageDispatchManager.this.mediumQueue, availableSize);
                    }
                    return;
                }
                if (what == JOIN_MESSAGE) {
                    synchronized (HandleMessageDispatchManager.this.joinQueue) {
                        LinkedList<BaseChat> queue = HandleMessageDispatchManager.this.joinQueue;
                        // The cast requires the listener to be a RoomViewOnDispatchListener for
                        // join dispatch. Any other listener type throws ClassCastException, which
                        // is caught below and ends the handling.
                        RoomViewOnDispatchListener roomListener = (RoomViewOnDispatchListener) HandleMessageDispatchManager.this.listener;
                        if (queue != null && !queue.isEmpty()) {
                            // hand at most availableSize join messages to the chat
                            int handled = 0;
                            // Example: with 45 join messages queued and availableSize 30, the loop
                            // polls 30 and leaves 15 for the next 500 ms tick. Every polled
                            // message counts toward the limit, including ones that are not
                            // RoomMemberJoinInfo, which are discarded.
                            while (queue.size() > 0 && handled < availableSize) {
                                BaseChat chat = queue.poll();
                                handled++;
                                if (chat instanceof RoomMemberJoinInfo) {
                                    RoomChatManager chatManager = roomListener.getRoomView().getChatManager();
                                    if (chatManager != null) {
                                        chatManager.onMemberJoin((RoomMemberJoinInfo) chat);
                                    }
                                }
                            }
                        }
                    }
                } else if (what == REFRESH_USERLAYOUT_MESSAGE) {
                    // the room view has no user layout refresh to run here
                }
            } catch (Exception e) {
                String.format("mMainHandler exception:" + e.getLocalizedMessage(), new Object[0]);
            }
        }
    };
    /**
     * Null while no dispatch is running. clearQueues sets it back to null.
     */
    public OnDispatchListener listener = null;
    /**
     * volatile because the executor threads and the main thread both read it without a common
     * lock.
     */
    public volatile boolean stopped = false;
    /**
     * The 2000 ms job posts a refresh message only while this is true and then sets it back to
     * false, so several requests within one period produce one message.
     */
    public final AtomicBoolean refreshPending = new AtomicBoolean(false);
    /**
     * Serializes dispatchQueued between the two executor jobs, so their size checks and posts do
     * not interleave.
     */
    public final ReentrantLock dispatchLock = new ReentrantLock();

    /**
     * Removes pending messages of types 1 to 4 before emptying the queues. Nulling the listener
     * makes any message still in flight return early in mainHandler.
     */
    public final synchronized void clearQueues() {
        try {
            try {
                this.mainHandler.removeMessages(1);
                this.mainHandler.removeMessages(HIGH_MESSAGE);
                this.mainHandler.removeMessages(MEDIUM_MESSAGE);
                this.mainHandler.removeMessages(JOIN_MESSAGE);
                this.lowQueue.clear();
                this.highQueue.clear();
                this.mediumQueue.clear();
                this.joinQueue.clear();
                this.listener = null;
            } catch (Exception e) {
                e.getMessage();
            }
        } catch (Throwable th) {
            throw th;
        }
    }

    /**
     * Message.obtain takes a Message from the shared pool. The batch size goes into its data
     * bundle under the key that handleMessage reads.
     */
    public final void sendDispatchMessage(int what, int availableSize) {
        Message message = Message.obtain();
        message.what = what;
        message.getData().putInt("availebleSize", availableSize);
        this.mainHandler.sendMessage(message);
    }

    /**
     * With joinOnly true, only the join queue is offered, at most 30 per message (min(50, 30)). With
     * joinOnly false, the high, low and medium queues share a budget of 50.
     */
    public final void dispatchQueued(boolean joinOnly) {
        this.dispatchLock.lock();
        try {
            if (this.listener != null && !this.stopped) {
                if (joinOnly) {
                    if (this.joinQueue.size() > 0) {
                        // min(50, 30) evaluates to 30, so each 500 ms tick offers at most 30 join
                        // messages.
                        sendDispatchMessage(JOIN_MESSAGE, Math.min(MAX_WORK_QUEUE_ONCE, MEDIUM_WORK_QUEUE_ONCE));
                    }
                } else {
                    // Example: with 40 high, 10 low and 25 medium messages, the budget starts at
                    // 50 and drops to 50 - min(40, 30) = 20. The low message is posted with
                    // min(20, 30) = 20, and the budget falls by min(10, 30) = 10 to 10. The medium
                    // message is then posted with min(10, 30) = 10.
                    int budget = MAX_WORK_QUEUE_ONCE;
                    if (this.highQueue.size() > 0) {
                        budget = MAX_WORK_QUEUE_ONCE - Math.min(this.highQueue.size(), 30);
                        String.format("handle mHighQueue.size:%d,HIGH_WORK_QUEUE_ONCE:%d,MAX_WORK_QUEUE_ONCE:%d,availebleSize", Integer.valueOf(this.highQueue.size()), 30, MAX_WORK_QUEUE_ONCE, Integer.valueOf(budget));
                        // The high message is posted with the full 50, not the reduced budget. The
                        // budget only limits the queues handled after it.
                        sendDispatchMessage(HIGH_MESSAGE, MAX_WORK_QUEUE_ONCE);
                    }
                    if (budget > 0) {
                        int lowSize = this.lowQueue.size();
                        if (lowSize > 0) {
                            sendDispatchMessage(1, Math.min(budget, LOW_WORK_QUEUE_ONCE));
                            budget -= Math.min(lowSize, LOW_WORK_QUEUE_ONCE);
                        }
                        if (budget > 0) {
                            int mediumSize = this.mediumQueue.size();
                            if (mediumSize > 0) {
                                sendDispatchMessage(MEDIUM_MESSAGE, Math.min(budget, MEDIUM_WORK_QUEUE_ONCE));
                                Math.min(mediumSize, MEDIUM_WORK_QUEUE_ONCE);
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.getMessage();
        } finally {
            this.dispatchLock.unlock();
        }
    }

    public final void setDispatchListener(OnDispatchListener onDispatchListener) {
        this.listener = onDispatchListener;
        if (onDispatchListener != null) {
            synchronized (this) {
                try {
                    try {
                        this.stopped = false;
                        // Each call creates a fresh pool. All three jobs start at once, with an
                        // initial delay of 0.
                        this.executor = Executors.newScheduledThreadPool(3);
                        this.executor.scheduleAtFixedRate(new Runnable() {
                            @Override
                            public void run() {
                                HandleMessageDispatchManager.this.dispatchQueued(false);
                            }
                        }, 0L, 300L, TimeUnit.MILLISECONDS);
                        this.executor.scheduleAtFixedRate(new Runnable() {
                            @Override
                            public void run() {
                                HandleMessageDispatchManager.this.dispatchQueued(true);
                            }
                        }, 0L, 500L, TimeUnit.MILLISECONDS);
                        this.executor.scheduleAtFixedRate(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    if (HandleMessageDispatchManager.this.listener == null || HandleMessageDispatchManager.this.stopped || !HandleMessageDispatchManager.this.refreshPending.get()) {
                                        return;
                                    }
                                    HandleMessageDispatchManager.this.sendDispatchMessage(HandleMessageDispatchManager.REFRESH_USERLAYOUT_MESSAGE, HandleMessageDispatchManager.MAX_WORK_QUEUE_ONCE);
                                    HandleMessageDispatchManager.this.refreshPending.set(false);
                                } catch (Exception e) {
                                    String.format("doDisptchRefreshUserLayout exception:" + e.getLocalizedMessage(), new Object[0]);
                                }
                            }
                        }, 0L, 2000L, TimeUnit.MILLISECONDS);
                    } catch (Exception e) {
                        e.getLocalizedMessage();
                    }
                } catch (Throwable th) {
                    throw th;
                }
            }
            return;
        }
        // A null listener stops dispatch entirely rather than just detaching the current one.
        stopDispatch();
    }

    /**
     * Setting stopped first makes any job still running skip the body of dispatchQueued and the
     * refresh job. clearQueues then drops whatever was already posted to mainHandler.
     */
    public final synchronized void stopDispatch() {
        try {
            try {
                this.stopped = true;
                if (this.executor != null) {
                    this.executor.shutdownNow();
                }
                clearQueues();
            } catch (Exception e) {
                e.getLocalizedMessage();
            }
        } catch (Throwable th) {
            throw th;
        }
    }
}
