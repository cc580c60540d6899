/*
 * Holds one network resource's timing record: a total duration, a size and six phase durations
 * (connect, SSL, DNS, redirect, first byte, download), all stored as longs. Callers either build
 * it empty and fill it through the setters, or pass every value to the full constructor. toString
 * is the only method that reads all the fields together.
 */
package com.tordenix.rum.capture.resource.customResource;

import com.tordenix.rum.android.sdk.text.TextBuilder;

public class Measuring {
    /**
     * Total duration; toString labels it and every other duration field in milliseconds.
     */
    private long duration;
    /**
     * Size, which toString labels in bytes.
     */
    private long size;
    private long connectDuration;
    private long sslDuration;
    private long dnsDuration;
    private long redirectDuration;
    private long firstByteDuration;
    private long downloadDuration;

    /**
     * Starts every value at zero, so a field that is never set later still reads and prints as 0
     * rather than being absent.
     */
    public Measuring() {
        this.duration = 0L;
        this.size = 0L;
        this.connectDuration = 0L;
        this.sslDuration = 0L;
        this.dnsDuration = 0L;
        this.redirectDuration = 0L;
        this.firstByteDuration = 0L;
        this.downloadDuration = 0L;
    }

    /**
     * All eight parameters are long, so the compiler cannot catch swapped arguments. The order is
     * total, size, connect, SSL, DNS, redirect, first byte, download, which differs from the
     * alphabetical order of the getters below.
     */
    public Measuring(long duration, long size, long connectDuration, long sslDuration, long dnsDuration, long redirectDuration, long firstByteDuration, long downloadDuration) {
        this.duration = duration;
        this.size = size;
        this.connectDuration = connectDuration;
        this.sslDuration = sslDuration;
        this.dnsDuration = dnsDuration;
        this.redirectDuration = redirectDuration;
        this.firstByteDuration = firstByteDuration;
        this.downloadDuration = downloadDuration;
    }

    public long getConnectDuration() {
        return connectDuration;
    }

    public long getDnsDuration() {
        return dnsDuration;
    }

    public long getDownloadDuration() {
        return downloadDuration;
    }

    public long getDuration() {
        return duration;
    }

    public long getFirstByteDuration() {
        return firstByteDuration;
    }

    public long getRedirectDuration() {
        return redirectDuration;
    }

    public long getSize() {
        return size;
    }

    public long getSslDuration() {
        return sslDuration;
    }

    public void setConnectDuration(long connectDuration) {
        this.connectDuration = connectDuration;
    }

    public void setDnsDuration(long dnsDuration) {
        this.dnsDuration = dnsDuration;
    }

    public void setDownloadDuration(long downloadDuration) {
        this.downloadDuration = downloadDuration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public void setFirstByteDuration(long firstByteDuration) {
        this.firstByteDuration = firstByteDuration;
    }

    public void setRedirectDuration(long redirectDuration) {
        this.redirectDuration = redirectDuration;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public void setSslDuration(long sslDuration) {
        this.sslDuration = sslDuration;
    }

    @Override
    public String toString() {
        // Builds one line with a unit after each value, for example duration 120 and size 2048
        // give "Measuring{duration=120ms, size=2048B, ...}". The units are only labels; no value
        // is converted.
        return TextBuilder.newBuilder("Measuring{duration=").append(this.duration).append("ms, size=").append(this.size).append("B, ")
                .append("connectDuration=").append(this.connectDuration).append("ms, sslDuration=").append(this.sslDuration).append("ms, ")
                .append("dnsDuration=").append(this.dnsDuration).append("ms, redirectDuration=").append(this.redirectDuration).append("ms, ")
                .append("firstByteDuration=").append(this.firstByteDuration).append("ms, downloadDuration=").append(this.downloadDuration).append("ms}")
                .toString();
    }
}
