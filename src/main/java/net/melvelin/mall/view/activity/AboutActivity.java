/*
 * Shows the about screen with a version label and a check-for-update action, and drives the whole
 * update flow from the server check through the download to the install. A click on the check view
 * calls the version service asynchronously. If the reply reports an upgrade, its URL and a
 * mandatory flag are kept in fields and the update dialog is shown. Confirming in that dialog
 * downloads the package behind a progress dialog and hands the file to the installer. On API 26
 * and above it may first go through the system unknown-sources settings, and returning from there
 * with request code 1 retries the install on the same file path.
 */
package net.melvelin.mall.view.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.RequiresApi;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.common.base.BaseApplication;
import com.common.utils.AppUtils;
import com.common.utils.SDCardUtil;
import com.common.utils.ToastUtil;
import com.google.gson.Gson;

import me.jessyan.progressmanager.body.ProgressInfo;

import net.melvelin.mall.R;
import net.melvelin.mall.api.RetrofitClient;
import net.melvelin.mall.base.BaseCommonActivity;
import net.melvelin.mall.model.bean.VersionCheckBean;
import net.melvelin.mall.utils.DialogUtils;
import net.melvelin.mall.utils.DownloadUtils;
import net.melvelin.mall.view.dialog.DownloadCircleDialog;
import net.melvelin.mall.view.dialog.TipDialog;
import net.melvelin.mall.view.dialog.UpdateDialog;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements the update dialog's listener, so selectOk and selectCancel receive its button
 * presses.
 */
public class AboutActivity extends BaseCommonActivity implements UpdateDialog.onAskSelectChange {
    @BindView(R.id.txt_title)
    TextView mTxtTitle;
    @BindView(R.id.txt_version)
    TextView mTxtVersion;
    @BindView(R.id.txt_check)
    TextView mTxtCheck;
    /**
     * Created once in initView and reused for every check, so its texts and outside-touch setting
     * are applied again before each show.
     */
    UpdateDialog mUpdateDialog;

    /**
     * Download address from the last check reply. It stays empty until a reply reports an upgrade,
     * and selectOk rejects an empty value.
     */
    private String mUpdateUrl="";

    /**
     * True only when the last reply's upgrade value was 2; then cancelling the update dialog
     * closes the app.
     */
    private boolean isMust=false;

    @Override
    protected void initView(Bundle savedInstanceState) {
        mTxtTitle.setText("关于我们");
        // The dialog must exist before any check reply arrives, because onResponse configures and
        // shows it.
        mUpdateDialog=new UpdateDialog(AboutActivity.this,R.style.AskTipDialogStyle);
        mUpdateDialog.setAskSelectListener(AboutActivity.this);
    }

    @Override
    protected void initData() {
        mTxtVersion.setText("V1.0.1");
    }

    @Override
    public int setLayoutId() {
        return R.layout.activity_about;
    }


    @OnClick({R.id.img_back, R.id.txt_check})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.txt_check:
                versionCheck();
                break;
        }
    }

    private void versionCheck() {
        // The call is queued, so onResponse or onFailure runs later, after this method has
        // returned.
        RetrofitClient.getService().versionCheck(420).enqueue(new Callback<VersionCheckBean>() {
            @Override
            public void onResponse(Call<VersionCheckBean> call, Response<VersionCheckBean> response) {
                // Round-trips the body through JSON into a fresh bean. A null body serializes to
                // "null" and parses back to null, which the next check filters out.
                String rListBean = new Gson().toJson(response.body());
                VersionCheckBean mBean = new Gson().fromJson(rListBean, VersionCheckBean.class);
                if (mBean != null) {
                    // Status 1 with data present is the only reply handled; any other status shows
                    // nothing at all.
                    if (mBean.getStatus() == 1 && mBean.getData() != null) {
                        // Upgrade values above zero open the dialog. For example, 2 sets isMust
                        // true and 1 leaves it false, while 0 or below only reports that the app
                        // is up to date.
                        if(mBean.getData().getInfo().getUpgrade()>0){
                            isMust=2==mBean.getData().getInfo().getUpgrade()?true:false;
                            mUpdateUrl=mBean.getData().getInfo().getUrl();
                            // Outside touches cannot dismiss the dialog, so the user must pick one
                            // of its buttons.
                            mUpdateDialog.setCanceledOnTouchOutside(false);
                            mUpdateDialog.setTipText(mBean.getData().getInfo().getTitle());
                            mUpdateDialog.setCurrentcuText(mBean.getData().getInfo().getDesc());
                            mUpdateDialog.show();
                        }else {
                            ToastUtil.showShort(BaseApplication.getInstance(),"已是最新版本！");
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<VersionCheckBean> call, Throwable t) {
                // Network or conversion failures land here rather than in onResponse.
                ToastUtil.showShort(BaseApplication.getInstance(),"检查更新失败，请检查网络！");
            }
        });
    }

    @Override
    public void selectOk() {
        // The URL must be non-empty and start with an http or https scheme before the dialog
        // closes and the download starts. Otherwise a toast names which check failed and the
        // dialog stays open.
        if(!TextUtils.isEmpty(mUpdateUrl)){
            if(mUpdateUrl.startsWith("https://")||mUpdateUrl.startsWith("http://")){
                mUpdateDialog.dismiss();
                downloadApk(AboutActivity.this, mUpdateUrl);
            }else {
                ToastUtil.showShort(this,"下载地址不完整");
            }
        }else {
            ToastUtil.showShort(this,"下载地址不存在");
        }
    }

    @Override
    public void selectCancel() {
        // For a mandatory update, cancelling finishes the screen and ends the process; for an
        // optional one this method does nothing.
        if(isMust){
            finish();
            System.exit(0);
        }
    }

    /**
     * Progress dialog for the current download. It is replaced on each downloadApk call and
     * updated from the download callbacks.
     */
    DownloadCircleDialog dialog;

    public void downloadApk(Activity activity, String url) {
        dialog = new DownloadCircleDialog(activity);
        dialog.show();
        // Saves to a fixed file name under the SD card path. onDownloadSuccess and
        // onActivityResult rebuild the same path by concatenation, so all three places must stay
        // in step.
        DownloadUtils.getInstance().download(url, SDCardUtil.getSDCradPath(), "mall.apk", new DownloadUtils.OnDownloadListener() {
            @Override
            public void onDownloadSuccess() {
                dialog.dismiss();
                String newApkPath=SDCardUtil.getSDCradPath()+"mall.apk";
                //兼容android 8.0
                installApkO(AboutActivity.this,newApkPath);
            }

            @Override
            public void onDownloading(ProgressInfo progressInfo) {
                // Percent drives the progress display. While unfinished, the message shows a
                // downloading text only when speed is positive and is blank otherwise; once
                // finished it shows a completion text.
                dialog.setProgress(progressInfo.getPercent());
                if (!progressInfo.isFinish()) {
                    long speed = progressInfo.getSpeed();
                    dialog.setMsg(speed > 0 ? "正在下载..." : "");
                } else {
                    dialog.setMsg("下载完成！");
                }
            }

            @Override
            public void onDownloadFailed() {
                dialog.dismiss();
                ToastUtil.showShort(AboutActivity.this,"下载失败，请重试！");
            }
        });
    }


    /**
     * 兼容android 8.0
     * @param context
     * @param newApkPath
     */
    private void installApkO(Context context, String newApkPath) {
        // API 26 and above need this app's permission to install from unknown sources; below that,
        // the file goes straight to the installer.
        if (Build.VERSION.SDK_INT >= 26) {
            boolean b = getPackageManager().canRequestPackageInstalls();
            if (b) {
                Log.i("xuxu", "8.0手机已经拥有安装未知来源应用的权限，直接安装！");
                AppUtils.installApk(context, newApkPath);
            } else {
                // Without the permission, a tip dialog asks the user. Confirming opens system
                // settings, while cancelling only repeats the message as a toast.
                DialogUtils.showTipDialog("安装应用需要打开安装未知来源应用权限，请去设置中开启权限", getSupportFragmentManager(), new TipDialog.OnBtnClickListener() {
                    @Override
                    public void onConfirm(View view) {
                        //弹出dialog请求安装未知来源应用的权限！
                        startInstallPermissionSettingActivity();
                    }

                    @Override
                    public void onCancel(View view) {
                        ToastUtil.showShort(context, "安装应用需要打开安装未知来源应用权限，请去设置中开启权限");
                    }
                });
            }
        } else {
            AppUtils.installApk(context, newApkPath);
        }
    }


    /**
     * 兼容android 8.0
     * 弹出dialog请求安装未知来源应用的权限！
     */
    @RequiresApi(api = 26)
    private void startInstallPermissionSettingActivity() {
        // Opens the unknown-sources settings page for this package only, by passing a package:
        // URI.
        Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES);
        Uri packageURI = Uri.parse("package:" + getPackageName());
        intent.setData(packageURI);
        // Request code 1 is the value onActivityResult matches to retry the install.
        startActivityForResult(intent, 1);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result for request code 1 retries. installApkO checks the permission again,
        // so if it is still not granted the tip dialog appears again.
        if (resultCode == RESULT_OK && requestCode == 1) {
            //apk文件的本地路径
            String newApkPath=SDCardUtil.getSDCradPath()+"mall.apk";
            installApkO(AboutActivity.this, newApkPath);//开始安装
        }
    }


}
