/*
 * Host-side live-stream screen: it reads a room description passed as JSON in the launching
 * Intent, pushes camera video through the Alivc pusher to the room's stream URL, and joins the NIM
 * chat room so viewer text and watcher counts show in a list. For co-hosting, initAgoraPusher
 * swaps the Alivc pusher for an Agora engine that merges host and guest into one published layout,
 * and initAliPusher swaps back when the guest leaves. The fields mAlivcLivePusher and mAgoraEngine
 * are the shared switch: pushStream uses whichever is non-null, and mSurfaceViewContainer holds
 * only the current engine's view. onCreate must run initView, initListener and initData in that
 * order, and back, stop and the disconnect dialog all route through the overridable finishLive
 * hook.
 */
package com.melvelin.app.alilive.view;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alivc.live.pusher.AlivcLivePushInfoListener;
import com.alivc.live.pusher.AlivcLivePushNetworkListener;
import com.alivc.live.pusher.AlivcLivePusher;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.common.base.BaseActivity;
import com.common.utils.BitmapUtil;
import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.google.gson.Gson;
import com.luck.picture.lib.tools.ToastManage;
import com.netease.nim.uikit.common.util.sys.NetworkUtil;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.chatroom.ChatRoomMessageBuilder;
import com.netease.nimlib.sdk.chatroom.ChatRoomService;
import com.netease.nimlib.sdk.chatroom.ChatRoomServiceObserver;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage;
import com.netease.nimlib.sdk.chatroom.model.EnterChatRoomData;
import com.netease.nimlib.sdk.chatroom.model.EnterChatRoomResultData;
import com.melvelin.app.alilive.R;
import com.melvelin.app.alilive.adapter.ChatroomListAdapter;
import com.melvelin.app.alilive.bean.ChatroomItemBean;
import com.melvelin.app.alilive.bean.ConsultItemBean;
import com.melvelin.app.alilive.bean.LiveRoomBean;
import com.melvelin.app.alilive.bean.ShareBean;
import com.melvelin.app.alilive.component.NimChatroomCountAttachement;
import com.melvelin.app.alilive.model.LiveVideoModel;
import com.melvelin.app.alilive.model.NimModel;
import com.melvelin.app.alilive.widget.CommonDialog;

import io.agora.rtc.IRtcEngineEventHandler;
import io.agora.rtc.RtcEngine;
import io.agora.rtc.live.LiveTranscoding;
import io.agora.rtc.video.VideoCanvas;
import io.agora.rtc.video.VideoEncoderConfiguration;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;

/**
 * Ties the push engines, chat room and screen widgets together; engine switching and teardown rely
 * on the shared fields declared below.
 */
public class LiveHomeAcivity extends BaseActivity {

    private TextView btSend;
    private Button mBtnBack;
    private TextView mTxtWatchNum;
    private TextView tv_tips;
    private RecyclerView mRecyclerView;
    private RelativeLayout mLayoutLiveConsult;
    private TextView mTxtLiveConsult;
    private EditText mEdtChatContent;
    private Button mBtnStop;
    private Button mBtnShare;
    private RelativeLayout mLayoutInviting;
    private Button mBtnCancel;
    /**
     * Created lazily by showNoNetWork and then reused; onPushRestarted reads it to decide whether
     * a reconnect message should be shown.
     */
    CommonDialog dialog;


    private Timer mTimerInviting;
    /**
     * Its size decides whether mLayoutLiveConsult is visible after the Agora engine is stopped,
     * and sendJoinedAgora reads the entry at mConsultInvitingIndex.
     */
    private  List<ConsultItemBean> mConsultList = new ArrayList<>();
    /**
     * -1 means no guest is being invited, which makes sendJoinedAgora return without notifying
     * anyone.
     */
    private int mConsultInvitingIndex = -1;

    /**
     * Backing list for mAdapter; both received messages and messages this host sent are appended
     * here.
     */
    private List<ChatroomItemBean> mDatas = new ArrayList<>();
    /**
     * Stays null until chat-room entry succeeds, because it is only built in that success
     * callback.
     */
    private ChatroomListAdapter mAdapter;
    /**
     * Read from the Intent in initView and passed as the nick and avatar when entering the chat
     * room; getStringExtra returns null if the extra is absent.
     */
    private String userNick = "";
    private String userAvatar = "";

    private String liveId;


    private LinearLayout ll_change_camera;
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_live_home);
        // Views must be looked up first because initListener and initData dereference them, and
        // initData adds the preview surface to mSurfaceViewContainer.
        initView();
        initListener();
        initData();
    }

    /**
     * Supplies every id the screen needs: the app room id, the NIM room id, the stream URL and the
     * Agora token, channel and user id.
     */
    private  LiveRoomBean.RoomBean room;
    /**
     * Kept so onDestroy can unregister the same observer instance; being non-null also shows that
     * initChatRoom ran.
     */
    private Observer<List<ChatRoomMessage>> chatRoomMsgObserver;

    /**
     * Parses the room, then starts the Alivc pusher, the doLiveStart hook and the chat room; a
     * missing or unparsable room closes the screen before any of these run.
     */
    private void initData() {

        try{
            // Gson returns null for a null string, for example when the "room" extra is missing;
            // malformed JSON throws instead, which the catch below handles the same way.
            room = new Gson().fromJson(getIntent().getStringExtra("room"), LiveRoomBean.RoomBean.class);
            if(room==null){
                ToastManage.s(this,"直播间信息加载失败");
                // finish() runs before any pusher exists, so the override's null check on
                // mAlivcLivePusher skips the stop calls.
                finish();
                return;
            }
        }catch (Exception e){
            ToastManage.s(this,"直播间信息加载失败");
            finish();
            return;
        }

        // The pusher is created before doLiveStart so an overriding hook can already find
        // mAlivcLivePusher set.
        initAliPusher();

        doLiveStart(room.getRoomId());
        initChatRoom();
    }

    /**
     * Requests entry to the NIM room and registers the message observer straight away, without
     * waiting for the entry result.
     */
    private void initChatRoom(){
        EnterChatRoomData data = new EnterChatRoomData(room.getNeteaseRoomId());
        data.setNick(userNick);
        data.setAvatar(userAvatar);
        NIMClient.getService(ChatRoomService.class).enterChatRoomEx(data, 5)
                .setCallback(new RequestCallback<EnterChatRoomResultData>(){
                    @Override
                    public void onSuccess(EnterChatRoomResultData param) {
                        System.out.println("【==== 网易云信，聊天室登录成功 ====】"+new  Gson().toJson(param));
                        // The adapter is bound only on success; on failure or exception nothing is
                        // bound and the result is only logged.
                        mAdapter = new ChatroomListAdapter(LiveHomeAcivity.this,mDatas);
                        mRecyclerView.setAdapter(mAdapter);
                    }
                    @Override
                    public void onFailed(int code) {

                        System.out.println("【==== 网易云信，聊天室登录失败 ====】"+code);
                    }
                    @Override
                    public void onException(Throwable exception) {

                        System.out.println("【==== 网易云信，聊天室异登录常 ====】"+exception);
                    }
                });

        /**
         * 注册聊天室消息通知
         */
        NIMClient.getService(ChatRoomServiceObserver.class)
                .observeReceiveMessage(chatRoomMsgObserver = new Observer<List<ChatRoomMessage>>() {
                    @Override
                    public void onEvent(List<ChatRoomMessage> chatRoomMessages) {
                        // One event may carry a batch; each message is checked for both a count
                        // attachment and text, so a single message can update both.
                        for(ChatRoomMessage msg:chatRoomMessages){
                            System.out.println("【==== 网易云信，接收到聊天室消息 ====】"+msg.getFromAccount());

                            if(msg.getAttachment() instanceof NimChatroomCountAttachement){//观看人数
                                NimChatroomCountAttachement countAttachement = (NimChatroomCountAttachement) msg.getAttachment();
                                // The watcher-count label takes the attachment's preformatted text
                                // as is.
                                mTxtWatchNum.setText(countAttachement.getMemberCountText());
                            }
                            if(!TextUtils.isEmpty(msg.getContent())){//文本消息
                                // Received text is stored with a null first argument, the same
                                // shape used for the host's own messages.
                                mDatas.add(new ChatroomItemBean(null,msg.getContent()));
                                mAdapter.notifyDataSetChanged();
                                // Keeps the newest line visible: with 5 items the list scrolls to
                                // position 4.
                                mRecyclerView.scrollToPosition(mAdapter.getItemCount()-1);
                            }
                        }
                    }
                }, true);
    }

    /**
     * 点击事件
     */
    private void initListener(){
        // Camera switching acts on the Alivc pusher only.
        ll_change_camera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mAlivcLivePusher.switchCamera();
            }
        });
        mBtnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishLive();
            }
        });
       btSend.setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View v) {
               // The trimmed text is only checked for emptiness: "  " is rejected, while " hi " is
               // sent with its spaces.
               if(!mEdtChatContent.getText().toString().trim().equals("")){
                   sendChatroomMsg(mEdtChatContent.getText().toString(),room.getNeteaseRoomId());
               }
           }
       });
        // When co-hosting through Agora, the doStopConnectWithUser hook runs before finishLive.
        mBtnStop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(mAgoraEngine != null){
                    doStopConnectWithUser();
                }
                finishLive();
            }
        });
        mBtnShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    // Loads the share cover as a Bitmap with Glide; only when it is ready is an
                    // intent with the room JSON, the image bytes and action "share_live" handed to
                    // doShare.
                    if(room!=null&&room.getShareInfo()!=null){
                        ShareBean shareBean =  room.getShareInfo();
                        Glide.with(LiveHomeAcivity.this)
                                .asBitmap()
                                .load(shareBean.getCover())
                                .listener(new RequestListener<Bitmap>() {
                                    @Override
                                    public boolean onLoadFailed(@Nullable GlideException e, Object o, Target<Bitmap> target, boolean b) {
                                        // Returning false leaves failure handling to Glide; no
                                        // share intent is built in this case.
                                        return false;
                                    }

                                    @Override
                                    public boolean onResourceReady(Bitmap bitmap, Object o, Target<Bitmap> target, DataSource dataSource, boolean b) {
                                        Intent intent = new Intent();
                                        intent.putExtra("room",new Gson().toJson(room));
                                        intent.putExtra("byte", BitmapUtil.bitmapToByte(bitmap));
                                        intent.setAction("share_live");
                                        doShare(intent);
                                        return false;
                                    }
                                }).submit();

                    }
                }catch (Exception e){
                   ThrowableExtension.printStackTrace(e);
                }


            }
        });
        // The empty listener still makes the overlay clickable, so taps on it are consumed and do
        // not reach views underneath.
        mLayoutInviting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {



            }
        });

    }
    /**
     * 发送聊天室消息
     * @param msg
     * @param roomId
     */
    protected void sendChatroomMsg(final String msg, String roomId) {
        // The message is added to the local list and the input box is cleared only in the success
        // callback; failures only log.
        ChatRoomMessage message = ChatRoomMessageBuilder.createChatRoomTextMessage(roomId,msg);
        NIMClient.getService(ChatRoomService.class).sendMessage(message, false)
                .setCallback(new RequestCallback<Void>() {
                    @Override
                    public void onSuccess(Void param) {
                        System.out.println("【==== 网易云信，聊天室消息发送成功 ====】");
                        mDatas.add(new ChatroomItemBean(null,msg));
                        mAdapter.notifyDataSetChanged();
                        mEdtChatContent.setText(null);
                        mRecyclerView.scrollToPosition(mAdapter.getItemCount()-1);
                    }
                    @Override
                    public void onFailed(int code) {
                        System.out.println("【==== 网易云信，聊天室消息发送失败 ====】"+code);

                    }

                    @Override
                    public void onException(Throwable exception) {
                        System.out.println("【==== 网易云信，聊天室消息发送失败 ====】"+exception);
                    }
                });
    }


    /**
     * start pushing to live
     *
     */
    protected void doLiveStart(String roomId){
    }
    /**
     * 重连成功后开始直播
     */
    protected void doLiveResume(){

    }


    /**
     * 停止直播结束直播
     */
    protected void doLiveEnd(){
        // Does nothing unless a pusher exists and is pushing; the push is stopped before the
        // preview, and errors are printed rather than thrown.
        if (mAlivcLivePusher != null && mAlivcLivePusher.isPushing()) {
            try {
                //结束推流
                mAlivcLivePusher.stopPush();
                //停止预览
                mAlivcLivePusher.stopPreview();
            }catch (Exception e){
                ThrowableExtension.printStackTrace(e);
            }
        }
    }

    /**
     * Reads the nick and avatar extras and binds the widgets; the RecyclerView gets its layout
     * manager here, before initChatRoom sets its adapter.
     */
    private void initView() {

        try {
            userNick = getIntent().getStringExtra("userNick");
            userAvatar = getIntent().getStringExtra("userAvatar");
        } catch (Exception e){
            ThrowableExtension.printStackTrace(e);
        }

        btSend = (TextView) findViewById(R.id.mBtnSend);
        mBtnBack = (Button) findViewById(R.id.mBtnBack);
        mTxtWatchNum = (TextView) findViewById(R.id.mTxtWatchNum);
        tv_tips = (TextView) findViewById(R.id.tv_tips);
        mLayoutLiveConsult = (RelativeLayout) findViewById(R.id.mLayoutLiveConsult);
        mTxtLiveConsult = (TextView) findViewById(R.id.mTxtLiveConsult);
        mEdtChatContent = (EditText) findViewById(R.id.mEdtChatContent);
        mBtnStop = (Button) findViewById(R.id.mBtnStop);
        mBtnShare = (Button) findViewById(R.id.mBtnShare);
        ll_change_camera = (LinearLayout) findViewById(R.id.ll_change_camera);
        mSurfaceViewContainer = (RelativeLayout) findViewById(R.id.mSurfaceViewContainer);
        mRecyclerView = (RecyclerView) findViewById(R.id.mRecyclerView);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));


        mLayoutInviting = (RelativeLayout) findViewById(R.id.mLayoutInviting);
        mBtnCancel = (Button) findViewById(R.id.mBtnCancel);
    }


    // ---------------------------推流操作----------------------------------

    /**
     * 阿里推流
     */
    protected AlivcLivePusher  mAlivcLivePusher;
    /**
     * Holds the preview view of whichever engine is active; both engine setups clear it before
     * adding their own view.
     */
    private RelativeLayout mSurfaceViewContainer;
    SurfaceView surfaceView;
    /**
     * Tears down any Agora engine (which also empties the container), adds a fresh SurfaceView,
     * builds the pusher with LiveVideoModel and attaches listeners; preview and push begin only
     * once that surface is created. It is called from initData, from onUserOffline and as the
     * fallback in initAgoraPusher.
     */
    protected  void initAliPusher(){
        dostopAgoraEngine();
        //预览界面
         surfaceView = new SurfaceView(this);
        mSurfaceViewContainer.addView(surfaceView);
        //初始化推流配置
        mAlivcLivePusher = LiveVideoModel.initAliPusher(this);
        //初始化推流回调
        mAlivcLivePusher.setLivePushNetworkListener(new AlivcLivePushNetworkListener() {
            // Views must be changed on the main thread, so the reconnect callbacks below post
            // their UI changes with runOnUiThread.
            @Override
            public void onConnectFail(AlivcLivePusher alivcLivePusher) {
                System.out.println(" LiveVideoMedel>>AlivcLivePushNetworkListener onConnectFail ");
            }

            @Override
            public void onReconnectStart(AlivcLivePusher alivcLivePusher) {
                //网络连接失败，进入重新连接阶段
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Reconnect start shows the waiting tip; reconnect success hides it again,
                        // and reconnect failure opens the disconnect dialog instead.
                        try {
                            tv_tips.setText("等待重新连接...");
                            tv_tips.setVisibility(View.VISIBLE);
                        }catch (Exception e){
                            ThrowableExtension.printStackTrace(e);
                        }
                    }
                });
            }

            @Override
            public void onReconnectFail(AlivcLivePusher alivcLivePusher) {
                //重连失败，显示断开提示
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            showNoNetWork();
                        }catch (Exception e){
                            ThrowableExtension.printStackTrace(e);
                        }
                    }
                });

            }

            @Override
            public void onReconnectSucceed(AlivcLivePusher alivcLivePusher) {
                //重连成功
                System.out.println(" LiveVideoMedel>>AlivcLivePushNetworkListener onReconnectSucceed ");
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            tv_tips.setVisibility(View.GONE);
                        }catch (Exception e){
                            ThrowableExtension.printStackTrace(e);
                        }
                    }
                });
            }

            @Override
            public void onSendDataTimeout(AlivcLivePusher alivcLivePusher) {

                System.out.println(" LiveVideoMedel>>AlivcLivePushNetworkListener onSendDataTimeout ");
            }




            @Override
            public String onPushURLAuthenticationOverdue(AlivcLivePusher alivcLivePusher) {

                System.out.println(" LiveVideoMedel>>AlivcLivePushNetworkListener onPushURLAuthenticationOverdue ");
                // Returning null gives the pusher no replacement URL.
                return null;
            }

            @Override
            public void onSendMessage(AlivcLivePusher alivcLivePusher) {
                System.out.println(" LiveVideoMedel>>AlivcLivePushNetworkListener onSendMessage ");

            }

            @Override
            public void onNetworkPoor(AlivcLivePusher alivcLivePusher) {

            }

            @Override
            public void onNetworkRecovery(AlivcLivePusher alivcLivePusher) {

            }
        });
        mAlivcLivePusher.setLivePushInfoListener(new AlivcLivePushInfoListener() {
            @Override
            public void onPreviewStarted(AlivcLivePusher alivcLivePusher) {//视频预览启动

                System.out.println(" LiveVideoMedel>>AlivcLivePushInfoListener onPreviewStarted ");
            }

            @Override
            public void onPreviewStoped(AlivcLivePusher alivcLivePusher) {//视频预览停止

                System.out.println(" LiveVideoMedel>>AlivcLivePushInfoListener onPreviewStoped ");
            }

            @Override
            public void onPushStarted(AlivcLivePusher alivcLivePusher) {//视频推流启动

                System.out.println(" LiveVideoMedel>>AlivcLivePushInfoListener onPushStarted ");
            }

            @Override
            public void onFirstAVFramePushed(AlivcLivePusher alivcLivePusher) {//视频第一帧推送信息回调

                System.out.println("LiveVideoMedel>>AlivcLivePushInfoListener onFirstAVFramePushed ");
            }

            // The two counts are ignored: any dropped-frame report restarts the push whenever
            // NetworkUtil reports a network.
            @Override
            public void onDropFrame(AlivcLivePusher alivcLivePusher, int i, int i1) {//视频回调 丢帧

                try {
                    //有网络时重新推流
                    if(NetworkUtil.isNetAvailable(LiveHomeAcivity.this)){
                        mAlivcLivePusher.restartPush();
                    }
                }catch (Exception e){
                    ThrowableExtension.printStackTrace(e);
                }

            }

            @Override
            public void onAdjustBitRate(AlivcLivePusher alivcLivePusher, int i, int i1) {//实时码率调整

            }

            @Override
            public void onAdjustFps(AlivcLivePusher alivcLivePusher, int i, int i1) {//实时fps调整

            }

            @Override
            public void onPushPauesed(AlivcLivePusher alivcLivePusher) {//视频推流暂停

                System.out.println(" LiveVideoMedel>>AlivcLivePushInfoListener onPushPauesed ");
            }

            @Override
            public void onPushResumed(AlivcLivePusher alivcLivePusher) {//视频推流恢复

                System.out.println(" LiveVideoMedel>>AlivcLivePushInfoListener onPushResumed");
            }

            @Override
            public void onPushStoped(AlivcLivePusher alivcLivePusher) {//视频推流停止

                System.out.println(" LiveVideoMedel>>AlivcLivePushInfoListener onPushStoped ");
            }

            @Override
            public void onPushRestarted(AlivcLivePusher alivcLivePusher) {//视频推流重启

                try {
                    // Acts only while the disconnect dialog is up, so a restart caused by
                    // onDropFrame alone changes nothing on screen.
                    if(dialog.isShowing()){//显示直播已停止的窗口重连成功 启动当前

                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    dialog.setMessage("重连成功，即将开启直播！");
                                    // The dialog shows the success text, dismisses itself after
                                    // 2000 ms, and doLiveResume starts the live broadcast again.
                                    dialog.setAutoDismiss(true);
                                    dialog.setDismissTime(2000);
                                    //执行逻辑 正式直播
                                    doLiveResume();
                                }catch (Exception e){
                                    ThrowableExtension.printStackTrace(e);
                                }
                            }
                        });
                    }
                }catch (Exception e){
                    ThrowableExtension.printStackTrace(e);
                }

            }

            @Override
            public void onFirstFramePreviewed(AlivcLivePusher alivcLivePusher) {//视频第一帧预览信息回调

            }
        });

        // Preview and push start when the surface is created and the pusher is not yet pushing;
        // surfaceDestroyed only logs, so nothing stops when the surface goes away.
        surfaceView.getHolder().addCallback(new SurfaceHolder.Callback() {
            @Override
            public void surfaceCreated(SurfaceHolder surfaceHolder) {

                System.out.println("【==== AlivcLivePusher surfaceCreated ====】"+mAlivcLivePusher.isPushing());

                if(mAlivcLivePusher!=null){
                    if (!mAlivcLivePusher.isPushing()) {
                        mAlivcLivePusher.startPreview(surfaceView);
                        pushStream();
                    }
                }
            }

            @Override
            public void surfaceChanged(SurfaceHolder surfaceHolder, int i, int i1, int i2) {
                System.out.println("【==== AlivcLivePusher surfaceChanged ====】");
            }

            @Override
            public void surfaceDestroyed(SurfaceHolder surfaceHolder) {
                System.out.println("【==== AlivcLivePusher surfaceDestroyed ====】");

            }
        });
    }


    //----------------------------------------一下保留视频三方推流逻辑------------------------------------

    private RtcEngine  mAgoraEngine;
    /**
     * Leaves the channel, clears the field and destroys the engine when one exists; in every case
     * it empties the container and shows the consult panel only if mConsultList is non-empty.
     */
    private void dostopAgoraEngine() {
        if (mAgoraEngine != null) {
            mAgoraEngine.leaveChannel();
            mAgoraEngine = null;
            RtcEngine.destroy();
        }
        mSurfaceViewContainer.removeAllViews();
        mLayoutLiveConsult.setVisibility(mConsultList.size() > 0 ? View.VISIBLE : View.GONE);
    }
    /**
     * Builds the non-cancellable dialog once and reuses it; the message is reset on each call
     * because onPushRestarted replaces it with the success text.
     */
    protected void showNoNetWork() {
        if (dialog==null){
            dialog = new CommonDialog(this)
                    .imageDialog("已断开，重新连接中...", R.drawable.iv_live_stop);
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);
            dialog.addNegativeButton("取消", new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    finishLive();
                    dialog.dismiss();
                }
            });
        }
        // Resets text that a previous onPushRestarted may have changed.
        dialog.setMessage("已断开，重新连接中...");
        dialog.show();
    }


    @Override
    public void finish() {
        // Stops push and preview before the activity closes; a thrown error is printed so
        // super.finish() still runs.
        try {
            if (mAlivcLivePusher != null) {
                mAlivcLivePusher.stopPush(); //结束推流 停止预览
                mAlivcLivePusher.stopPreview();
            }
        }catch (Exception e){
            ThrowableExtension.printStackTrace(e);
        }
        super.finish();
    }

    /**
     *  video pusher third
     */
    public void initAgoraPusher(){
        // The pusher is stopped, destroyed and nulled so that pushStream takes the Agora branch
        // below.
        if (mAlivcLivePusher != null) {
            mAlivcLivePusher.stopPush(); //结束推流 停止预览
            mAlivcLivePusher.destroy(); // 释放推流实例
            mAlivcLivePusher = null;
        }
        // Clears the Alivc preview and hides the consult panel while a guest is connected.
        mSurfaceViewContainer.removeAllViews();
        mLayoutLiveConsult.setVisibility(View.GONE);

        // Callbacks drive the co-host flow: join success notifies the invited user, a guest
        // joining publishes the merged layout, and the guest going offline switches back to the
        // Alivc pusher.
        mAgoraEngine  = LiveVideoModel.initAgoraPusher(this, new IRtcEngineEventHandler() {
            @Override
            public void onJoinChannelSuccess(String channel, int uid, int elapsed) {
                System.out.println("【==== RtcEngine onJoinChannelSuccess ====】"+channel+" : "+uid);
                //发送网易IM soketMsg 通知观众推流
                sendJoinedAgora();

            }

            // Shows a toast on the main thread, then merges the host's RTC uid with the joining
            // uid into the room's stream URL.
            @Override
            public void onUserJoined(int uid, int elapsed) {
                //观众已加入推流成功，将流合一并推流
                System.out.println("【==== RtcEngine onUserJoined ====】" + uid);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastManage.s(LiveHomeAcivity.this,"观众已加入连麦");
                    }
                });
                publishStreamUrl(mAgoraEngine,room.getStreamUrl(),room.getRtcUserId(),uid);

            }

            // initAliPusher first destroys this engine through dostopAgoraEngine, then resumes a
            // normal Alivc push once its new surface is created.
            @Override
            public void onUserOffline(int uid, int reason) {
                //观众断开推流时开始初始化并开始推流
                System.out.println("【==== RtcEngine onUserOffline ====】"+uid);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        initAliPusher();
                    }
                });
            }

            @Override
            public void onError(int err) {
                System.out.println("【==== RtcEngine onError ====】" + err);
            }

            @Override
            public void onStreamPublished(String url, int error) {
                super.onStreamPublished(url, error);
                System.out.println("【==== RtcEngine onStreamPublished ====】"+url + ":  " + error);
            }
        });
        // If LiveVideoModel returns no engine, the screen falls back to the Alivc pusher instead.
        if (mAgoraEngine == null) {
            initAliPusher();
            return;
        }
        SurfaceView localCanvas = RtcEngine.CreateRendererView(this);
        mSurfaceViewContainer.addView(localCanvas);
        // Local video is drawn into a renderer view with the host's RTC uid, in hidden render
        // mode.
        mAgoraEngine.setupLocalVideo(new VideoCanvas(localCanvas, VideoCanvas.RENDER_MODE_HIDDEN,room.getRtcUserId()));
        // With mAlivcLivePusher now null, this joins the Agora channel instead of starting an
        // Alivc push.
        pushStream();

    }
    /**
     * Tells the consult user at mConsultInvitingIndex, through NimModel, that the host joined the
     * channel for this room id.
     */
    private void sendJoinedAgora() {
        if(mConsultInvitingIndex  == -1) return ;
        NimModel.joined(mConsultList.get(mConsultInvitingIndex).getUser().getNeteaseUserId(), room.getRoomId(),null);
    }
    /**
     * Hides the reconnect tip and starts whichever engine is set; the Alivc pusher wins if both
     * are non-null.
     */
    private void pushStream(){
        tv_tips.setVisibility(View.GONE);

        if(mAlivcLivePusher != null){
            mAlivcLivePusher.startPush(room.getStreamUrl());
        } else if(mAgoraEngine != null){
            // Joins with the room's token, channel and the host's RTC uid, which must match the
            // uid given to setupLocalVideo.
            mAgoraEngine.joinChannel(room.getRtcRoomToken(), room.getRtcChannel(), null, room.getRtcUserId());
        }
    }


    /**
     * @param engine : 推流sdk
     * @param url    : 推送的url
     * @param hostUid: 推流主播uid
     * @param guestUid:参与直播的观众uid
     */
    private void publishStreamUrl(RtcEngine engine, String url, int hostUid, int guestUid) {

        // Output canvas is 360x640 portrait at 1600 bitrate, 15 fps, 32 kHz stereo audio.
        LiveTranscoding liveTranscoding = new LiveTranscoding();
        liveTranscoding.audioSampleRate = LiveTranscoding.AudioSampleRateType.TYPE_32000;
        liveTranscoding.audioChannels = 2;
        liveTranscoding.width = 360;
        liveTranscoding.height = 640;
        liveTranscoding.videoBitrate = 1600;
        liveTranscoding.videoCodecProfile = LiveTranscoding.VideoCodecProfileType.BASELINE;
        liveTranscoding.videoFramerate = VideoEncoderConfiguration.FRAME_RATE.FRAME_RATE_FPS_15.getValue();
        LiveTranscoding.TranscodingUser hostUser = new LiveTranscoding.TranscodingUser();
        hostUser.uid = hostUid;
        hostUser.audioChannel = 2;
        // The host fills the whole canvas at zOrder 1, underneath the guest.
        hostUser.zOrder = 1;
        hostUser.x = 0;
        hostUser.y = 0;
        hostUser.width = 360;
        hostUser.height = 640;
        liveTranscoding.addUser(hostUser);
        LiveTranscoding.TranscodingUser guestUser = new LiveTranscoding.TranscodingUser();
        guestUser.uid = guestUid;
        guestUser.audioChannel = 2;
        // zOrder 2 draws the guest over the host.
        guestUser.zOrder = 2;
        // The guest box is 60x108 at (20, 280), so it covers x 20 to 80 and y 280 to 388, well
        // inside the 360x640 canvas.
        guestUser.x = 20;
        guestUser.y = 280;
        guestUser.width = 60;
        guestUser.height = 108;
        liveTranscoding.addUser(guestUser);
        // Transcoding is set before the URL is added with transcoding enabled, so the merged
        // layout is what gets published.
        engine.setLiveTranscoding(liveTranscoding);
        engine.addPublishStreamUrl(url, true);
    }

    /**
     * Empty hook; the share button hands it the prepared intent.
     */
    protected void doShare(Intent intent){

    }
    /**
     * Empty hook, called from the stop button only while an Agora engine exists.
     */
    protected void doStopConnectWithUser(){

    }
    /**
     * Empty hook; back key, back button, stop button and the dialog's cancel all call it, so
     * closing the screen depends on an override.
     */
    protected void finishLive(){

    }

    @Override
    protected void onDestroy() {
        // A non-null observer means initChatRoom ran, so room is set; the same instance is
        // unregistered and the chat room is exited.
        if (chatRoomMsgObserver != null) {
            NIMClient.getService(ChatRoomServiceObserver.class).observeReceiveMessage(chatRoomMsgObserver, false);
            NIMClient.getService(ChatRoomService.class).exitChatRoom(room.getNeteaseRoomId());
        }
        // Destroys the pusher here; the push itself is stopped in finish.
        try {
            if (mAlivcLivePusher != null) {
                mAlivcLivePusher.destroy(); // 释放推流实例
            }
        }catch (Exception e){
            ThrowableExtension.printStackTrace(e);
        }
        // Stops any Agora engine and empties the preview container before the activity is
        // destroyed.
        dostopAgoraEngine();
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // The default back behaviour is replaced, so the activity closes only if finishLive does
        // so.
        finishLive();
    }
}
