// Stand-in for ProgressManager (me.jessyan.progressmanager), which no registry serves: told, on the main thread, how a
// download registered for its URL is going, or that it failed.
package me.jessyan.progressmanager;

import me.jessyan.progressmanager.body.ProgressInfo;

public interface ProgressListener {

    void onProgress(ProgressInfo progressInfo);

    /**
     * @param id the id of the transfer that failed (see {@link ProgressInfo#getId()})
     */
    void onError(long id, Exception e);
}
