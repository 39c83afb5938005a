/*
 * Plays one media file from a URL passed in the arguments, and can download that file to external
 * storage. When "fragmentType" is 0, initData starts playback. setUserVisibleHint also starts it
 * when the page becomes visible after initView has run, and stops the player when the page is
 * hidden. The player view is resumed in onResume and released in onDestroy. showSaveDialog asks
 * for confirmation before downloadmp4 saves the file and has the media scanner index it.
 */
package net.melvelin.mall.view.fragment;

import android.content.Intent;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;

import butterknife.BindView;

import com.aliyun.vodplayer.media.AliyunLocalSource;
import com.aliyun.vodplayer.media.IAliyunVodPlayer;
import com.common.base.BaseApplication;
import com.common.utils.ToastUtil;
import com.melvelin.aliplayer.widget.AliVodPlayerView;

import java.io.File;

import me.jessyan.progressmanager.body.ProgressInfo;

import net.melvelin.mall.R;
import net.melvelin.mall.base.BaseCommonFragment;
import net.melvelin.mall.utils.DialogUtils;
import net.melvelin.mall.utils.DownloadUtils;
import net.melvelin.mall.view.dialog.TipDialog;

/**
 * 类描述：媒体文件查看
 */
public class MediaPreviewFragment extends BaseCommonFragment{
    @BindView(R.id.video_view)
    AliVodPlayerView aliVodPlayerView;
    /**
     * Set only in initView. It guards setUserVisibleHint, which can be called before the view
     * exists, so playback starts there only once the player view is bound.
     */
    private boolean isViewCreated = false;//是否完成创建

    /**
     * The url is used both as the playback source and as the download address. Only fragmentType 0
     * makes initData start the player.
     */
    public static MediaPreviewFragment newInstance(int fragmentType,int fileId,String url) {
        Bundle bundle = new Bundle();
        bundle.putInt("fragmentType", fragmentType);
        bundle.putInt("mediaId", fileId);
        bundle.putString("url",url);
        MediaPreviewFragment fragment = new MediaPreviewFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public  int getFragmentLayout() {
        return R.layout.fragment_media_preview;
    }

    @Override
    protected void initView() {
        isViewCreated = true;
    }

    @Override
    protected void initData() {
        //视频
        if(getArguments().getInt("fragmentType")== 0){
            initAliPlay();
        }
    }


    private void initAliPlay() {
        AliyunLocalSource.AliyunLocalSourceBuilder asb = new AliyunLocalSource.AliyunLocalSourceBuilder();
        // The same "url" argument is used again by downloadmp4, so both playback and saving point
        // at one file.
        asb.setSource(getArguments().getString("url"));
        AliyunLocalSource source = asb.build();
        aliVodPlayerView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Returning false leaves the long press unconsumed, so other long-press handling
                // still runs.
                return false;
            }
        });
        aliVodPlayerView.setLocalSource(source);
        aliVodPlayerView.setOnFirstFrameStartListener(new IAliyunVodPlayer.OnFirstFrameStartListener() {
            @Override
            public void onFirstFrameStart() {
                // Checked at the first frame, when the video size is known. A landscape video such
                // as 1920x1080 is fitted whole, while a portrait or square video such as 720x1280
                // fills the view and is cropped.
                if(aliVodPlayerView.getAliyunVodPlayer().getVideoWidth()>aliVodPlayerView.getAliyunVodPlayer().getVideoHeight()){
                    aliVodPlayerView.setVideoScalingMode(IAliyunVodPlayer.VideoScalingMode.VIDEO_SCALING_MODE_SCALE_TO_FIT);
                }else{
                    aliVodPlayerView.setVideoScalingMode(IAliyunVodPlayer.VideoScalingMode.VIDEO_SCALING_MODE_SCALE_TO_FIT_WITH_CROPPING);
                }
            }
        });
        aliVodPlayerView.enableNativeLog();
        aliVodPlayerView.setAutoPlay(true);
        // Autoplay is set before start, so playback begins as soon as the source is ready.
        aliVodPlayerView.start();
    }


    private void showSaveDialog(){
        // Confirming starts the download at once and shows a "saving" toast, while cancelling does
        // nothing.
        DialogUtils.showTipDialog("是否保存视频",getActivity().getSupportFragmentManager(),new TipDialog.OnBtnClickListener(){

            @Override
            public void onConfirm(View v) {
                downloadmp4();
                try {
                    ToastUtil.showShort(BaseApplication.getInstance(),"正在保存视频");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onCancel(View v) {

            }
        });
    }
    public void downloadmp4(){
        // The millisecond timestamp gives each save its own file, so saving the same video twice
        // keeps both copies.
        final String filename = "video_"+System.currentTimeMillis()+".mp4";
        final File foder = new File(Environment.getExternalStorageDirectory(), "zzz/video");
        // The folder is created on demand, and the result of mkdirs is not checked before the
        // download starts.
        if (!foder.exists()){
            foder.mkdirs();
        }
        DownloadUtils.getInstance().download(getArguments().getString("url"), foder.getAbsolutePath(), filename, new DownloadUtils.OnDownloadListener() {


            @Override
            public void onDownloading(ProgressInfo progressInfo) {

            }

            @Override
            public void onDownloadSuccess() {
                try {
                    // Scanning the exact saved path lets gallery apps list the new video, and the
                    // broadcast additionally asks for the folder to be scanned.
                    MediaScannerConnection.scanFile(BaseApplication.getInstance(), new String[] {foder.getAbsolutePath() + "/" + filename}, null, null);
                    BaseApplication.getInstance().sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + foder.getPath())));
                    ToastUtil.showShort(BaseApplication.getInstance(),"视频保存成功");
                } catch (Exception e) {
                    try {
                        e.printStackTrace();
                    } catch (Exception e1) {
                        e1.printStackTrace();
                    }
                }
            }

            @Override
            public void onDownloadFailed() {
                try {
                    // Any download failure is reported to the user as a network problem.
                    ToastUtil.showShort(BaseApplication.getInstance(),"视频保存失败，请检查网络");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        // The player view is released before the base class tears the fragment down.
        aliVodPlayerView.onDestroy();
        super.onDestroy();
    }
    /**
     * fragment关键方法，当fragment可见/不可见时会调用此方法
     * 如果预加载view会出现页面为空的情况，把它放在视频播放时停止
     *
     * @param isVisibleToUser true表示，当前Fragment可见，false表示不可见
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        // The else branch also runs when the page is visible but its view is not yet created. The
        // null check covers calls made before the player view is bound.
        if (isVisibleToUser && isViewCreated) {
            initAliPlay();

        } else {
            if (aliVodPlayerView != null) {
            aliVodPlayerView.onStop();
            }
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // Guarded because this can run when the player view is not bound.
        if(aliVodPlayerView!=null){
        aliVodPlayerView.onResume();
        }
    }
}
