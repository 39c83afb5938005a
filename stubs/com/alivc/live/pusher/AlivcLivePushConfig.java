// Stand-in for the Aliyun live pusher SDK, which can't be had here: no camera is opened and no
// stream is sent; the pusher reports its states through the app's listeners as the real one would.
package com.alivc.live.pusher;

/**
 * Settings a pusher is initialised with. The stand-in opens no camera and encodes nothing, so it
 * keeps none of them.
 */
public class AlivcLivePushConfig {

    public void setEnableBitrateControl(boolean enableBitrateControl) {
    }

    public void setFps(AlivcFpsEnum fps) {
    }

    public void setAudioProfile(AlivcAudioAACProfileEnum audioProfile) {
    }

    public void setResolution(AlivcResolutionEnum resolution) {
    }

    public void setPreviewOrientation(AlivcPreviewOrientationEnum previewOrientation) {
    }

    public void setPreviewDisplayMode(AlivcPreviewDisplayMode previewDisplayMode) {
    }

    public void setCameraType(AlivcLivePushCameraTypeEnum cameraType) {
    }
}
