/*
 * Hosts a QR scanning fragment with a custom camera layout and turns its decode result into the
 * activity's result. The intentType extra picks the path: 1 returns the raw text as "code", 0
 * looks the code up on the server with the flag extra and returns the code, the shop_id extra and
 * the looked-up data as JSON. A decode failure returns result_type 2 with an empty string. Each
 * handled path ends with finish, so the activity serves a single scan.
 */
package net.melvelin.mall.view.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.common.base.BaseActivity;
import com.common.base.BaseApplication;
import com.common.base.BaseResponse;
import com.common.utils.ToastUtil;
import com.google.gson.Gson;
import com.uuzuche.lib_zxing.activity.CaptureFragment;
import com.uuzuche.lib_zxing.activity.CodeUtils;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import net.melvelin.mall.R;
import net.melvelin.mall.api.RetrofitClient;
import net.melvelin.mall.model.bean.CouponCodeBean;

public class ZzzScanActivity extends BaseActivity {

    private CaptureFragment captureFragment;
    public static boolean isOpen;
    /**
     * Stays -1 when the caller passes no shop_id; it is echoed back unchanged in every result
     * bundle.
     */
    private int shop_id = -1;
    /**
     * Sent alongside the scanned code to getCodeDetail.
     */
    String flag;
    /**
     * Defaults to 0, so callers that omit the extra get the server lookup path.
     */
    private int intentType = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zzz_scan);
        //获取传递的店铺Id
        shop_id = getIntent().getIntExtra("shop_id", -1);
        flag = getIntent().getStringExtra("flag");
        intentType = getIntent().getIntExtra("intentType",0);
        //替换拍照界面
        captureFragment = new CaptureFragment();
        // 为二维码扫描界面设置定制化界面 R.layout.my_camera
        CodeUtils.setFragmentArgs(captureFragment, R.layout.my_camera);
        // The callback is attached before the fragment is committed, so decoding cannot begin
        // without it.
        captureFragment.setAnalyzeCallback(analyzeCallback);
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_my_container, captureFragment).commit();
        initView();
    }

    private void initView() {
        ((ImageView) findViewById(R.id.img_back)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }

    /**
     * 二维码解析回调函数
     */
    CodeUtils.AnalyzeCallback analyzeCallback = new CodeUtils.AnalyzeCallback() {
        @Override
        public void onAnalyzeSuccess(Bitmap mBitmap, String result) {
            // Values other than 0 and 1 match no case; the decode is ignored and the scanner stays
            // open.
            switch (intentType){
                case 0:
                    requestCodeData(result);
                    break;
                case 1:
                    Intent intent = new Intent();
                    intent.putExtra("code",result);
                    setResult(RESULT_OK,intent);
                    finish();
                    break;
            }
        }

        @Override
        public void onAnalyzeFailed() {
            // A failed decode still reports RESULT_OK; the caller tells it apart by result_type 2
            // instead of 1.
            Intent resultIntent = new Intent();
            Bundle bundle = new Bundle();
            //失败回调
            bundle.putInt("result_type", 2);
            bundle.putString("result_string", "");
            bundle.putInt("shop_id", shop_id);
            resultIntent.putExtras(bundle);
            setResult(RESULT_OK, resultIntent);
            finish();
        }
    };

    private void requestCodeData(final String code) {
        // The request runs on the io scheduler and its callbacks are delivered on the main thread,
        // where setResult and finish are called.
        RetrofitClient.getService().getCodeDetail(code,flag)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResponse<CouponCodeBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseResponse<CouponCodeBean> couponCodeBeanBaseResponse) {
                        // Only status 1 counts as a valid code; its result bundle carries
                        // result_type 1 and the scanned text as result_string.
                        if (couponCodeBeanBaseResponse.getStatus() == 1) {
                            Intent resultIntent = new Intent();
                            Bundle bundle = new Bundle();
                            bundle.putInt("result_type", 1);
                            bundle.putString("result_string", code);
                            bundle.putInt("shop_id", shop_id);
                            // The response data is passed on as a JSON string under "codeInfo", so
                            // the caller must parse it back with Gson.
                            bundle.putString("codeInfo", "" + new Gson().toJson(couponCodeBeanBaseResponse.getData()));
                            resultIntent.putExtras(bundle);
                            setResult(RESULT_OK, resultIntent);
                            finish();
                        } else {
                            // No setResult is called here, so the caller receives the default
                            // RESULT_CANCELED along with the server's message as a toast.
                            ToastUtil.showShort(BaseApplication.getInstance(), couponCodeBeanBaseResponse.getErrorMsg());
                            finish();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Any failure, network errors included, is shown as a not-a-platform-code
                        // message and the activity closes without a result.
                        ToastUtil.showShort(BaseApplication.getInstance(), "非平台二维码!");
                        finish();
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

}
