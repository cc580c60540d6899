/*
 * Captures a thread and a throwable. At construction it turns them into a one-element payload
 * array holding a map of the thread id, the thread name and the full printed stack trace.
 */
package com.tordenix.rum.android.sdk.crash;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.HashMap;
import java.util.Map;

public class CallStackInfo {

    public Thread thread;
    public Throwable throwable;
    public String label;
    public Object[] payload;

    public Object[] getPayload() {
        return payload;
    }

    public void setThrowable(Throwable throwable) {
        this.throwable = throwable;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setThread(Thread thread) {
        this.thread = thread;
    }

    public CallStackInfo(Thread t, Throwable throwable) {
        this.thread = t;
        this.throwable = throwable;
        // The payload is built once here; later setThread or setThrowable calls do not rebuild it.
        payload = buildPayload(thread, throwable);
    }

    public final Object[] buildPayload(Thread t, Throwable throwable) {
        try {
            Map<String, Object> properties = new HashMap<>();
            properties.put("call_stack.thread.id", t.getId());
            properties.put("call_stack.thread.name", t.getName());
            // 调用堆栈
            properties.put("call_stack.info", getStackTrace(t, throwable));
            return new Object[]{properties};
        } catch (Throwable e) {
            e.getMessage();
            return new Object[]{};
        }
    }

    public final String getStackTrace(Thread t, Throwable throwable) {
        StringWriter stringWriter = new StringWriter();
        // printStackTrace writes the trace together with its cause chain; the thread argument is
        // not read here.
        throwable.printStackTrace(new PrintWriter(stringWriter));
        return stringWriter.toString();
    }

    public Thread getThread() {
        return thread;
    }

    public Throwable getThrowable() {
        return throwable;
    }
}
