// Stand-in for ProgressManager (me.jessyan.progressmanager), which no registry serves: one progress report of a
// transfer: bytes so far, total length, speed and whether it is done.
package me.jessyan.progressmanager.body;

public class ProgressInfo {

    private final long id;
    private final long currentBytes;
    private final long contentLength;
    private final long eachBytes;
    private final long intervalTime;
    private final boolean finish;

    public ProgressInfo(long id, long currentBytes, long contentLength, long eachBytes, long intervalTime, boolean finish) {
        this.id = id;
        this.currentBytes = currentBytes;
        this.contentLength = contentLength;
        this.eachBytes = eachBytes;
        this.intervalTime = intervalTime;
        this.finish = finish;
    }

    public long getId() {
        return id;
    }

    /** Per cent of the body read; with no known length, 0 until it is done and then 100. */
    public int getPercent() {
        if (contentLength <= 0) {
            return finish ? 100 : 0;
        }
        return (int) (currentBytes * 100 / contentLength);
    }

    /** Bytes per second since the previous report. */
    public long getSpeed() {
        if (intervalTime <= 0) {
            return 0;
        }
        return eachBytes * 1000 / intervalTime;
    }

    public boolean isFinish() {
        return finish;
    }

    @Override
    public String toString() {
        return "ProgressInfo{id=" + id + ", currentBytes=" + currentBytes + ", contentLength=" + contentLength
                + ", eachBytes=" + eachBytes + ", intervalTime=" + intervalTime + ", finish=" + finish + '}';
    }
}
