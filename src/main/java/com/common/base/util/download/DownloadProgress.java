/*
 * Mutable holder for one progress report: the bytes read so far, the expected total, and whether
 * the stream has ended. It is passed as a Message object between threads. Note that the
 * constructor takes current before total.
 */
package com.common.base.util.download;

import java.io.Serializable;

public class DownloadProgress implements Serializable{
    private long total;
    private long current;
    private boolean done;

    public DownloadProgress(long current,long total,boolean done){
        this.current = current;
        this.total = total;
        this.done = done;
    }

    public long getTotal() {
        return total;
    }

    public long getCurrent() {
        return current;
    }

    public boolean isDone() {
        return done;
    }

    public void setTotal(long total) {
        this.total = total;
    }

    public void setCurrent(long current) {
        this.current = current;
    }

    public void setDone(boolean done) {
        this.done = done;
    }
}
