/*
 * Screen where a host edits the live room's cover, name and mode before starting a stream. On
 * create it reads the nick and avatar from the intent, binds the views, fetches the room into
 * mRoom and fills the form. Picking a cover uploads it at once and keeps the returned URL in
 * mUrlCover. Saving sends only complete input that differs from mRoom, then fetches the room
 * again. Starting with unsaved edits takes that same path and begins the stream in the fetch's
 * onComplete. All requests share one CompositeDisposable that is cleared on destroy. Subclasses
 * may override room-type picking, the loading UI and the start step.
 */
package com.melvelin.app.alilive.view;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.common.base.BaseActivity;
import com.common.base.BaseResponse;
import com.common.https.RetrofitManager;
import com.google.gson.Gson;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.ToastManage;
import com.melvelin.app.alilive.Api;
import com.melvelin.app.alilive.R;
import com.melvelin.app.alilive.Utils;
import com.melvelin.app.alilive.bean.LiveRoomBean;
import com.melvelin.app.alilive.bean.UploadImageBean;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;

public class LiveSettingActivity extends BaseActivity {

    LinearLayout mLayoutHasCover;
    LinearLayout mLayoutNoCover;
    ImageView mImgLiveCover;
    ImageView mImgLiveCoverAdd;
    EditText mEdtLiveName;
    Button mBtnLiveCoverChange;
    Button mBtnSaveInfos;
    Button mBtnLiveStart;

    ImageView ic_back;
    TextView txt_right;

    /**
     * Server copy of the room as last fetched; it is set only when a fetch returns a room, and
     * form values are compared against it in hasChange.
     */
    protected LiveRoomBean.RoomBean mRoom;
    protected LinearLayout ll_room_id;
    protected EditText et_room_id;
    protected TextView tv_room_type;

    /**
     * Cover URL shown in the form, taken from the fetched room or from the latest upload; this is
     * the value sent when saving.
     */
    String mUrlCover;
    /**
     * getStringExtra returns null for a missing extra, so these empty defaults can be replaced by
     * null in initView.
     */
    protected String userNick = "";
    protected String userAvatar = "";
    /**
     * Re-read from et_room_id on every hasNullInput call, so validation, hasChange and the save
     * request all see the typed value.
     */
    protected String miniRoomId = "";
    /**
     * Room mode "1" (system room) or "2" (mini-program room) as received; empty means no mode is
     * chosen, which hasNullInput rejects.
     */
    protected String roomType = "";

    /**
     * Latest result list from the picker, replaced on each successful pick.
     */
    private List<LocalMedia> mTempSelectList = new ArrayList<>();

    /**
     * Clearing this bag disposes every pending request, so no response callback runs against a
     * destroyed screen.
     */
    private final CompositeDisposable mDisposables = new CompositeDisposable();


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_live_setting);

        // Views must be found before initData, because the fetch response and setupListener both
        // use them.
        initView();

        initData();
    }


    private void initView() {
        try {
            // Reads the caller's nick and avatar, which are forwarded to the live screen when
            // starting.
            userNick = getIntent().getStringExtra("userNick");
            userAvatar = getIntent().getStringExtra("userAvatar");
        } catch (Exception e) {
            e.printStackTrace();
        }
        ll_room_id = findViewById(R.id.ll_room_id);
        et_room_id = findViewById(R.id.et_room_id);
        tv_room_type = findViewById(R.id.tv_room_type);
        mLayoutHasCover = findViewById(R.id.mLayoutHasCover);
        mImgLiveCover = findViewById(R.id.mImgLiveCover);
        mLayoutNoCover = findViewById(R.id.mLayoutNoCover);
        mImgLiveCoverAdd = findViewById(R.id.mImgLiveCoverAdd);
        mEdtLiveName = findViewById(R.id.mEdtLiveName);
        mBtnLiveCoverChange = findViewById(R.id.mBtnLiveCoverChange);
        mBtnSaveInfos = findViewById(R.id.mBtnSaveInfos);
        mBtnLiveStart = findViewById(R.id.mBtnLiveStart);
        ic_back = findViewById(R.id.ic_back);
        txt_right = findViewById(R.id.txt_right);
    }

    private void initData() {
        // Passing false only loads and fills the form; nothing is started after this fetch.
        requestRoomInfo(false);// 获取直播间信息


        setupListener();

    }


    @Override
    public void onDestroy() {
        // Pending requests are disposed before the activity is torn down.
        mDisposables.clear();
        hideLoading();
        super.onDestroy();
    }

    private void setupListener() {

        // Choosing a room type is delegated to a hook that does nothing in this class.
        tv_room_type.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showSelectRoomTypePop();
            }
        });

        // All three cover views open the same picker, whether or not a cover is already shown.
        mImgLiveCoverAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openPicSelector();
            }
        });
        mLayoutHasCover.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openPicSelector();
            }
        });
        mBtnLiveCoverChange.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openPicSelector();
            }
        });

        ic_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // The save button and the top-right text both save without starting the stream.
        mBtnSaveInfos.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                requestRoomInfoUpdate(false);
            }
        });
        txt_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                requestRoomInfoUpdate(false);
            }
        });
        mBtnLiveStart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Starting validates first. With edits, it saves and starts only after the
                // refetch; with no edits, it starts straight away.
                if (hasNullInput()) return;

                if (hasChange()) {
                    // Example: after a name edit, updateRoomInfo answers status 1,
                    // requestRoomInfo(true) runs, and its onComplete calls doStartLivingRoom.
                    requestRoomInfoUpdate(true);

                } else {
                    doStartLivingRoom();
                }

            }
        });
    }

    protected void showSelectRoomTypePop() {

    }

    /**
     * Stops with the server's tip when canPush is "0"; this equals call needs canPush to be
     * non-null.
     */
    private void doStartLivingRoom() {
        if (mRoom.getCanPush().equals("0")){
            ToastManage.s(this,""+mRoom.getCanPushTip());
            return;
        }if (doInChildActivity()) return;
        // A subclass returning true from doInChildActivity takes over the start. Otherwise the
        // room goes to the home screen as Gson JSON, together with the nick and avatar.
        startActivity(new Intent(this, LiveHomeAcivity.class)
                .putExtra("room", new Gson().toJson(mRoom))
                .putExtra("userNick", userNick)
                .putExtra("userAvatar", userAvatar));


    }

    /**
     * Hook for subclasses; the default false lets the base class open the live screen.
     */
    protected boolean doInChildActivity() {
        return false;
    }

    /**
     * 选择封面 图片
     */
    private void openPicSelector() {
        // Picks a single image and crops it, starting from a 3:2 frame that the user may resize
        // freely, then compresses it. Request code 188 is matched in onActivityResult.
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .maxSelectNum(1)
                .enableCrop(true)
                .compress(true)
                .withAspectRatio(3, 2)
                .showCropFrame(true)
                .hideBottomControls(true)
                .freeStyleCropEnabled(true)
                .scaleEnabled(true)
                .isDragFrame(true)
                .forResult(188);

    }


    /**
     * 获取直播间信息
     */
    private void requestRoomInfo(boolean startRoomAfterSave) {
        // Loads the room; when startRoomAfterSave is true, the stream starts once loading
        // completes.
        RetrofitManager.getInstance().getRetrofitService(Api.class)
                .getRoomInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResponse<LiveRoomBean>>() {
                    // Set only when a room was actually received, so an empty response never leads
                    // to a start in onComplete.
                    private boolean mLoaded;

                    @Override
                    public void onSubscribe(Disposable d) {
                        mDisposables.add(d);
                        // The loading UI is shown on subscribe and hidden in either onError or
                        // onComplete.
                        showLoading();
                    }

                    @Override
                    public void onNext(BaseResponse<LiveRoomBean> response) {

                        // A missing response, data or room shows an error toast and leaves the
                        // form untouched.
                        if (response != null && response.getData() != null && response.getData().getRoom() != null) {

                            mRoom = response.getData().getRoom();
                            mLoaded = true;
                            mUrlCover = mRoom.getCover();

                            // An empty cover keeps the no-cover layout visible.
                            if (!TextUtils.isEmpty(mUrlCover)) {
                                RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners(12));

                                Glide.with(LiveSettingActivity.this)
                                        .load(mUrlCover)
                                        .apply(options)
                                        .into(mImgLiveCover);

                                mLayoutHasCover.setVisibility(View.VISIBLE);
                                mLayoutNoCover.setVisibility(View.GONE);
                            }

                            if (!TextUtils.isEmpty(mRoom.getName())) {
                                mEdtLiveName.setText(mRoom.getName());
                                // Puts the cursor at the end of the loaded name.
                                mEdtLiveName.setSelection(mRoom.getName().length());
                            }
                            //  直播模式 1系统直播间  2小程序直播间
                            if (!TextUtils.isEmpty(mRoom.getRoomMode())) {

                                roomType = mRoom.getRoomMode();

                                // Only "1" and "2" update the label; any other non-empty mode is
                                // still stored in roomType.
                                if (roomType.equals("1")) {
                                    tv_room_type.setText("系统内直播");
                                } else if (roomType.equals("2")) {

                                    tv_room_type.setText("微信小程序直播");
                                    // Mode 2 shows the mini-program room id row and fills it from
                                    // the server.
                                    ll_room_id.setVisibility(View.VISIBLE);
                                    miniRoomId = mRoom.getMiniAppRoomId();
                                    et_room_id.setText("" + miniRoomId);
                                }
                            }
                        } else {
                            ToastManage.s(LiveSettingActivity.this, "读取错误");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastManage.s(LiveSettingActivity.this, "读取错误");
                        hideLoading();
                    }

                    @Override
                    public void onComplete() {
                        // Starts only when this fetch was requested by a save and actually loaded
                        // a room.
                        if (startRoomAfterSave && mLoaded) {
                            doStartLivingRoom();
                        }
                        hideLoading();
                    }
                });

    }

    /**
     * Loading hooks for subclasses; both do nothing here.
     */
    protected void showLoading() {

    }

    protected void hideLoading() {

    }

    /**
     * Copies the form's cover and name into mRoom, so hasChange treats them as saved.
     */
    public void onRoomInfoUpdateCallBack() {
        mRoom.setCover(mUrlCover);
        mRoom.setName(mEdtLiveName.getText().toString());
        ToastManage.s(this, "直播间信息更新成功");
    }

    /**
     * 存储直播间名字和封面
     */
    private void requestRoomInfoUpdate(boolean startRoomAfterSave) {

        // Direct save clicks get the same validation toasts as start; this call also refreshes
        // miniRoomId.
        if (hasNullInput()) return;

        // With no edits, nothing is sent and no toast is shown.
        if (!hasChange()) return;

        // Sends the full form every time, not only the changed fields.
        Map<String, String> map = new HashMap<>();
        map.put("cover", mUrlCover);
        map.put("name", mEdtLiveName.getText().toString());
        map.put("room_id", mRoom.getRoomId());

        //  直播模式 1系统直播间  2小程序直播间
        map.put("room_mode", roomType);
        // mini_app_room_id is sent only for mode 2.
        if (roomType.equals("2"))
            map.put("mini_app_room_id", miniRoomId);

        RetrofitManager.getInstance().getRetrofitService(Api.class)
                .updateRoomInfo(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResponse<LiveRoomBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mDisposables.add(d);
                    }

                    @Override
                    public void onNext(BaseResponse<LiveRoomBean> response) {
                        // On status 1 the room is fetched again instead of patching mRoom locally,
                        // so mRoom matches what the server stored.
                        if (response.getStatus() == 1) {
                            ToastManage.s(LiveSettingActivity.this, "更新成功");
                            requestRoomInfo(startRoomAfterSave);// 刷新数据
                        } else {
                            ToastManage.s(LiveSettingActivity.this, response.getErrorMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Unlike the fetch, this request shows no loading UI, so there is nothing
                        // to hide here.
                        ToastManage.s(LiveSettingActivity.this, "读取错误");
                    }

                    @Override
                    public void onComplete() {
                    }
                });

    }

    /**
     * True if the cover, name or mode differs from mRoom, or, in mode 2 only, the room id differs.
     * Example: roomType "2" with server mode "2", and miniRoomId "abc" against server "abd", gives
     * true.
     */
    private boolean hasChange() {
        // 是否修改了 封面、题目或直播模式
        if (!mRoom.getCover().equals(mUrlCover)) {
            return true;
        }
        if (!mRoom.getName().equals(mEdtLiveName.getText().toString())) {
            return true;
        }
        if (!roomType.equals("" + mRoom.getRoomMode())) {
            return true;
        }
        if (roomType.equals("2") && !miniRoomId.equals(mRoom.getMiniAppRoomId())) {
            return true;
        }
        return false;
    }

    /**
     * Checks name, cover, mode, then the mode-2 room id, in that order. The first failure shows
     * its toast and returns true.
     */
    private boolean hasNullInput() {
        if (TextUtils.isEmpty(mEdtLiveName.getText().toString())) {
            ToastManage.s(this, "直播间名称不能为空");
            return true;
        }
        if (TextUtils.isEmpty(mUrlCover)) {
            ToastManage.s(this, "直播间封面不能为空");
            return true;
        }
        if (TextUtils.isEmpty(roomType)) {
            ToastManage.s(this, "请选择直播模式");
            return true;
        }
        // Read before the mode check and kept, so hasChange and the save request use the typed id.
        miniRoomId = et_room_id.getText().toString();
        if (roomType.equals("2") && TextUtils.isEmpty(miniRoomId)) {
            ToastManage.s(this, "请输入小程序直播房间号");
            return true;
        }
        return false;
    }

    /**
     * Treats null, empty and whitespace-only text as empty, and shows msg only when msg is
     * non-empty.
     */
    public boolean isEmptyString(String text, String msg) {
        if (TextUtils.isEmpty(text) || TextUtils.isEmpty(text.trim())) {
            if (!TextUtils.isEmpty(msg))
                ToastManage.s(this, msg);
            return true;
        }
        return false;
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handles only a successful return from the cover picker's request code 188.
        if (resultCode == RESULT_OK && requestCode == 188) {
            // 图片选择结果回调
            mTempSelectList = PictureSelector.obtainMultipleResult(data);
            // 压缩过则以压缩路径为准，否则取原图路径
            List<File> fileList = new ArrayList<>();
            String fPath = "";
            // Each picked item contributes its compressed path if it was compressed, otherwise its
            // original path.
            if (mTempSelectList.size() > 0) {
                for (LocalMedia media : mTempSelectList) {
                    if (media.isCompressed()) {
                        fPath = media.getCompressPath();
                    } else {
                        fPath = media.getPath();
                    }
                    fileList.add(new File(fPath));
                }
                // Uploads only when the picker returned at least one item.
                uploadImages(fileList);
            }
        }
    }

    /**
     * 上传图片
     */
    private void uploadImages(List<File> fileList) {
        // Turns the files into multipart parts, with an empty map of extra fields.
        List<MultipartBody.Part> parts = Utils.filesToMultipartBody(fileList, new HashMap<>());

        RetrofitManager.getInstance().getRetrofitService(Api.class)
                .uploadImages(parts)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResponse<UploadImageBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mDisposables.add(d);
                    }

                    @Override
                    public void onNext(BaseResponse<UploadImageBean> response) {

                        // On status 1, the first returned image is shown and kept as the cover. It
                        // reaches the room only on the next save or start.
                        if (response.getStatus() == 1) {

                            RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners(12));
                            Glide.with(LiveSettingActivity.this)
                                    .load(response.getData().getImages().get(0).getUrl())
                                    .apply(options)
                                    .into(mImgLiveCover);

                            mLayoutHasCover.setVisibility(View.VISIBLE);
                            mLayoutNoCover.setVisibility(View.GONE);

                            // Setting mUrlCover makes hasChange report a change against the
                            // server's cover.
                            mUrlCover = response.getData().getImages().get(0).getUrl();

                        } else {
                            ToastManage.s(LiveSettingActivity.this, "读取错误");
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


}
