/*
 * Extends a live streaming home screen by reporting start, resume and end to the server through
 * Retrofit with RxJava. Requests run on the io scheduler and results are delivered on the main
 * thread. The id returned by the start call is stored and reused by the resume and end calls.
 * Ending a live or a connection with a user first asks for confirmation in a tip dialog. The share
 * hook reads the room from the intent and opens a share dialog with its id. Each override calls
 * its super method before adding its own work.
 */
package net.melvelin.mall.view.activity;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.common.base.BaseResponse;
import com.google.gson.Gson;
import com.melvelin.app.alilive.bean.LiveRoomBean;
import com.melvelin.app.alilive.view.LiveHomeAcivity;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import net.melvelin.mall.api.RetrofitClient;
import net.melvelin.mall.model.bean.CommonBean;
import net.melvelin.mall.model.bean.LiveStartBean;
import net.melvelin.mall.utils.DialogUtils;
import net.melvelin.mall.view.dialog.TipDialog;

public class LiveMainActivity extends LiveHomeAcivity {
    /**
     * -1 means no start call has succeeded yet. The resume and end calls test for it before
     * sending anything.
     */
    int live_id = -1;

    @Override
    protected void doLiveStart(String id) {
        super.doLiveStart(id);
        RetrofitClient.getService().getLiveStart(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResponse<LiveStartBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseResponse<LiveStartBean> bean) {
                        // The id is kept only when the status is 1 and data is present. Errors are
                        // ignored, so a failed start leaves live_id at -1.
                        if (bean.getStatus() == 1 && bean.getData() != null) {
                            live_id = bean.getData().getLiveId();
                            Log.v("wztest", new Gson().toJson(bean.getData()));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    protected void doLiveEnd() {
        super.doLiveEnd();
        // With live_id still -1, no request is sent and the activity finishes at once.
        if (live_id != -1) {
            RetrofitClient.getService().getLiveEnd(live_id)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<BaseResponse<CommonBean>>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(BaseResponse<CommonBean> bean) {
                            Log.v("wztest", new Gson().toJson(bean));

                        }

                        // In RxJava onError and onComplete exclude each other, so a failed end
                        // call shows this toast and the screen stays open for another try.
                        @Override
                        public void onError(Throwable e) {
                            Toast.makeText(LiveMainActivity.this, "结束直播失败,请重试", Toast.LENGTH_SHORT).show();
                        }

                        @Override
                        public void onComplete() {
                            // The screen closes only after the end request completes.
                            finish();
                        }
                    });
        } else {
            finish();
        }
    }

    @Override
    protected void doLiveResume() {
        super.doLiveResume();
        // Resume is reported only for a live that the server already started. Its reply and any
        // error are ignored.
        if (live_id != -1) {
            RetrofitClient.getService().getLiveResume(live_id)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<BaseResponse<CommonBean>>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(BaseResponse<CommonBean> bean) {

                        }

                        @Override
                        public void onError(Throwable e) {

                        }

                        @Override
                        public void onComplete() {
                        }
                    });
        }
    }

    @Override
    protected void doStopConnectWithUser() {
        super.doStopConnectWithUser();
        DialogUtils.showTipDialog("确定结束连麦?", getSupportFragmentManager(), new TipDialog.OnBtnClickListener() {
            @Override
            public void onConfirm(View dialog) {
                // initAliPusher runs before the screen closes, and only on confirmation. Cancel
                // leaves everything as it was.
                initAliPusher();
                finish();
            }

            @Override
            public void onCancel(View dialog) {

            }
        });
    }

    @Override
    protected void finishLive() {
        super.finishLive();
        // Ending is sent only after confirmation. The screen then closes from doLiveEnd.
        DialogUtils.showTipDialog("确定停止直播并退出?", getSupportFragmentManager(), new TipDialog.OnBtnClickListener() {
            @Override
            public void onConfirm(View dialog) {
                doLiveEnd();
            }

            @Override
            public void onCancel(View dialog) {

            }
        });
    }

    @Override
    protected void doShare(Intent intent) {
        super.doShare(intent);
        try {
            // Gson returns null for a null string, so a missing room extra makes getRoomId throw.
            // The catch below then only prints the trace and shows no dialog.
            String data = intent.getStringExtra("room");
            intent.getByteArrayExtra("byte");
            LiveRoomBean.RoomBean roomBean = new Gson().fromJson(data, LiveRoomBean.RoomBean.class);
            DialogUtils.showShareDialog(LiveMainActivity.this, 0, 23, "" + roomBean.getRoomId(), true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
