// Stand-in for the Aliyun live pusher SDK, which can't be had here: no camera is opened and no
// stream is sent; the pusher reports its states through the app's listeners as the real one would.
package com.alivc.live.pusher;

public class AlivcLivePushError {

    private final int code;
    private final String msg;

    public AlivcLivePushError(int code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
