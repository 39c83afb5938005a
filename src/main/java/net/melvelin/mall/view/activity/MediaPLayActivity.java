/*
 * Plays one video and, depending on the extras it was started with, lets the user save it to
 * external storage or delete it on the server. initView reads the intent extras into fields, then
 * initData picks the source. When no URL is given it uses an Aliyun play-auth pair; otherwise it
 * plays the URL itself. A long press offers a download only in the URL case. The tv_share view
 * confirms and then calls the delete API, returning RESULT_OK to the caller on success. The player
 * is released in onDestroy.
 */
package net.melvelin.mall.view.activity;

import android.content.Intent;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.aliyun.vodplayer.media.AliyunLocalSource;
import com.aliyun.vodplayer.media.AliyunPlayAuth;
import com.aliyun.vodplayer.media.IAliyunVodPlayer;
import com.common.base.BaseResponse;
import com.common.utils.ToastUtil;
import com.melvelin.aliplayer.widget.AliVodPlayerView;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;

import me.jessyan.progressmanager.body.ProgressInfo;

import net.melvelin.mall.R;
import net.melvelin.mall.api.RetrofitClient;
import net.melvelin.mall.base.BaseCommonActivity;
import net.melvelin.mall.model.bean.CommonBean;
import net.melvelin.mall.utils.DialogUtils;
import net.melvelin.mall.utils.DownloadUtils;
import net.melvelin.mall.view.dialog.TipDialog;

public class MediaPLayActivity extends BaseCommonActivity {
    /**
     * videoId and videoPlayAuth are used only when url is empty.
     */
    private String videoId;
    private String videoPlayAuth;
    private String url;
    @BindView(R.id.tv_share)
    TextView tv_share;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.video_view)
    AliVodPlayerView aliVodPlayerView;
    /**
     * Decides whether the delete action is shown. Callers that omit the extra get true, so the
     * action is visible.
     */
    private boolean isDelete=true;
    /**
     * Server id sent to the delete call. It is 0 when the extra is absent.
     */
    private int mediaId;

    @Override
    protected void initView(Bundle savedInstanceState) {
        getIntent().getIntExtra("status",0);
        mediaId=getIntent().getIntExtra("mediaId",0);
        isDelete=getIntent().getBooleanExtra("isDelete",true);
        videoId = getIntent().getStringExtra("videoId");
        videoPlayAuth = getIntent().getStringExtra("videoPlayAuth");
        url=getIntent().getStringExtra("url");
        String title=getIntent().getStringExtra("title");
        // A null or empty title extra falls back to a fixed default heading.
        if(title==null||title.equalsIgnoreCase("")){
            title="视频详情";
        }
        tv_title.setText(title);


        // tv_share triggers deletion, so hiding it when isDelete is false removes the delete
        // option.
        tv_share.setVisibility(!isDelete?View.GONE:View.VISIBLE);
    }


    private void showSaveDialog() {
        DialogUtils.showTipDialog("是否保存视频",
                getSupportFragmentManager(), new TipDialog.OnBtnClickListener() {
                    @Override
                    public void onConfirm(View view) {
                        // The download starts before the toast. The toast is wrapped so that an
                        // exception from it is only logged.
                        MediaPLayActivity.this.downloadmp4();
                        try {
                            ToastUtil.showShort(getApplicationContext(),"正在保存视频");
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onCancel(View view) {
                    }
                });
    }

    public void downloadmp4(){
        // The millisecond timestamp, as in video_<millis>.mp4, keeps repeated saves from
        // overwriting each other.
        final String fileName = "video_" + System.currentTimeMillis() + ".mp4";
        final File foder = new File(Environment.getExternalStorageDirectory(), "zzz/video");
        // Creates the folder and any missing parents on the first save.
        if (!foder.exists()) {
            foder.mkdirs();
        }
        DownloadUtils.getInstance().download(url, foder.getAbsolutePath(), fileName, new DownloadUtils.OnDownloadListener() {
            @Override
            public void onDownloadSuccess() {
                try {
                    // The file is scanned by its full path so media apps can list it. The
                    // broadcast also requests a scan of the folder.
                    MediaScannerConnection.scanFile(getApplicationContext(),
                            new String[]{foder.getAbsolutePath()+"/"+fileName}, null,null);
                    sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + foder.getPath())));
                    ToastUtil.showShort(getApplicationContext(),"视频保存成功");
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onDownloading(ProgressInfo progressInfo) {
            }

            @Override
            public void onDownloadFailed() {
                try {
                    ToastUtil.showShort(getApplicationContext(),"视频保存失败，请检查网络");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }
    @Override
    protected void initData() {
        // An empty url means the video is played through the VOD service with videoId and
        // videoPlayAuth. Otherwise url is used directly as the source.
        if(TextUtils.isEmpty(url)){
            AliyunPlayAuth.AliyunPlayAuthBuilder aliyunPlayAuthBuilder = new AliyunPlayAuth.AliyunPlayAuthBuilder();
            //设置视频ID
            aliyunPlayAuthBuilder.setVid(videoId);
            //设置播放凭证
            aliyunPlayAuthBuilder.setPlayAuth(videoPlayAuth);
            AliyunPlayAuth aliyunPlayAuth = aliyunPlayAuthBuilder.build();
            //准备播放
            aliVodPlayerView.setAuthInfo(aliyunPlayAuth);
        }else {
            AliyunLocalSource.AliyunLocalSourceBuilder alsb = new AliyunLocalSource.AliyunLocalSourceBuilder();
            alsb.setSource(url);
            AliyunLocalSource localSource = alsb.build();
            aliVodPlayerView.setLocalSource(localSource);
        }
        //当是长按屏幕事件时回调
        aliVodPlayerView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Saving needs a direct URL, so videos opened by play-auth get no dialog.
                // Returning false leaves the long press unconsumed.
                if (!TextUtils.isEmpty(url)) {
                    showSaveDialog();
                }
                return false;
            }
        });
        //当从第一帧开始播放时回调
        aliVodPlayerView.setOnFirstFrameStartListener(new IAliyunVodPlayer.OnFirstFrameStartListener() {
            @Override
            public void onFirstFrameStart() {
                // Landscape videos are fitted whole into the view, while portrait and square ones
                // fill it and are cropped. For example, 1920x1080 fits, while 720x1280 and
                // 1080x1080 are cropped.
                if (aliVodPlayerView.getAliyunVodPlayer().getVideoWidth() > aliVodPlayerView.getAliyunVodPlayer().getVideoHeight()) {
                    //设置缩放模式
                    aliVodPlayerView.setVideoScalingMode(IAliyunVodPlayer.VideoScalingMode.VIDEO_SCALING_MODE_SCALE_TO_FIT);
                } else {
                    aliVodPlayerView.setVideoScalingMode(IAliyunVodPlayer.VideoScalingMode.VIDEO_SCALING_MODE_SCALE_TO_FIT_WITH_CROPPING);
                }
            }
        });
        aliVodPlayerView.enableNativeLog();
        aliVodPlayerView.setAutoPlay(true);
        aliVodPlayerView.start();
    }

    @Override
    protected void onDestroy() {
        // Releases the player's resources before the activity's own teardown.
        aliVodPlayerView.onDestroy();
        super.onDestroy();
    }

    @Override
    public int setLayoutId() {
        return R.layout.activity_media_play;
    }

    @OnClick({R.id.img_back, R.id.tv_share})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.tv_share:
                // Despite its id, this view asks for confirmation and then deletes the video.
                // Cancel does nothing.
                DialogUtils.showTipDialog("确定删除该视频？",
                        getSupportFragmentManager(), new TipDialog.OnBtnClickListener() {
                    @Override
                    public void onConfirm(View view) {
                        getDeleteVideo();
                    }

                    @Override
                    public void onCancel(View view) {
                    }
                });
                break;
        }
    }
    private void getDeleteVideo() {
        // The request runs on the IO scheduler and results arrive on the main thread, which the
        // toasts, setResult and finish need.
        RetrofitClient.getService().getDeleteVideo( mediaId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResponse<CommonBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Progress is shown on subscribe and hidden in whichever of onError or
                        // onComplete ends the request.
                        showProgress();
                    }

                    @Override
                    public void onNext(BaseResponse<CommonBean> data) {
                        // Status 1 means success, and RESULT_OK makes MediaManageActivity refresh
                        // its list after this screen closes. Any other status shows the server's
                        // message and keeps the screen open.
                        if(data.getStatus()==1) {
                            ToastUtil.showShort(MediaPLayActivity.this, "删除视频成功！");
                            setResult(RESULT_OK);
                            finish();
                        }else {
                            ToastUtil.showShort(MediaPLayActivity.this,data.getErrorMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        hideProgress();
                        ToastUtil.showShort(MediaPLayActivity.this, "删除失败，请稍后重试");
                    }

                    @Override
                    public void onComplete() {
                        hideProgress();
                    }
                });
    }
}
