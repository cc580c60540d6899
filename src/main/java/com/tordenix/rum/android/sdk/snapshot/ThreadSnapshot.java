/*
 * Freezes a set of threads as ThreadBean records, together with a timestamp and an optional name.
 */
package com.tordenix.rum.android.sdk.snapshot;

import com.tordenix.rum.android.sdk.thread.ThreadCollector;
import com.tordenix.rum.core.model.thread.ThreadBean;

public class ThreadSnapshot {
    public final ThreadBean[] beans;
    public final Long timestamp;
    public String name;

    public ThreadSnapshot(Thread[] threads, long timestamp){
        this.beans = toBeans(threads);
        this.timestamp = timestamp;
    }

    /**
     * Bean collection for a single thread is left to ThreadCollector.collect, so the array length
     * depends on that method.
     */
    public ThreadSnapshot(Thread thread, long timestamp){
        this.beans = ThreadCollector.collect(thread);
        this.timestamp = timestamp;
    }

    /**
     * Makes one bean per thread, in the same order; a null array throws NullPointerException.
     */
    public final ThreadBean[] toBeans(Thread[] threads){
        ThreadBean[] beans = new ThreadBean[threads.length];
        for(int i=0; i<threads.length; i++){
            beans[i] = new ThreadBean(threads[i]);
        }
        return beans;
    }

    public ThreadBean[] getBeans() {
        return beans;
    }

    /**
     * timestamp is a boxed Long always set from a primitive, so unboxing it here cannot meet null.
     */
    public long getTimestamp(){
        return this.timestamp;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
