/*
 * Handles the two server steps around adding a video to a business card. getCardOssAuth obtains a
 * MediasUploadBean for a shop and file name. getCardMediaAddData then records the video against
 * the card, using fields of an AuthBean, the type nested in that bean. Both notify the registered
 * contract Model only on success.
 */
package net.melvelin.mall.model.http;

import com.common.https.observers_extension.ProgressObserver;
import com.common.https.scheduler.RxSchedulers;

import java.util.HashMap;
import java.util.Map;

import net.melvelin.mall.api.RetrofitClient;
import net.melvelin.mall.contract.IBusinessCardVideoAddContract;
import net.melvelin.mall.model.bean.CommonBean;
import net.melvelin.mall.model.bean.MediasUploadBean;
import net.melvelin.mall.presenter.BusinessCardVideoAddPresenter;

public class BusinessCardVideoAddHttp {
    IBusinessCardVideoAddContract.Model mModel;

    public void setOnCallbackListener(IBusinessCardVideoAddContract.Model model) {
        this.mModel = model;
    }

    //获取名片视频的OSS授权信息
    public void getCardOssAuth(IBusinessCardVideoAddContract.View view, BusinessCardVideoAddPresenter mPresenter, int shopId, String fileName) {
        RetrofitClient.getService()
                .getCardOssAuth(shopId,fileName)
                .compose(RxSchedulers.<MediasUploadBean>observableIO2Main(view))
                .subscribe(new ProgressObserver<MediasUploadBean>(mPresenter) {
                    @Override
                    public void onSuccess(MediasUploadBean data) {
                        mModel.setCardOssAuth(data);
                    }
                });
    }

    //获取名片添加视频完成后上传数据(视频信息)
    public void getCardMediaAddData(IBusinessCardVideoAddContract.View view, BusinessCardVideoAddPresenter mPresenter, MediasUploadBean.AuthBean auth, int shopId, int cardId) {
        // Four entries make up the request: shop_id and card_id come from the parameters, and
        // title and video_id come from auth. A null auth throws NullPointerException before any
        // request is sent.
        Map<String, Object> map = new HashMap<>();
        map.put("shop_id",shopId);
        map.put("card_id",cardId);
        map.put("title",auth.getTitle());
        map.put("video_id",auth.getVideoId());
        RetrofitClient.getService()
                .getCardMediaAddData(map)
                .compose(RxSchedulers.<CommonBean>observableIO2Main(view))
                .subscribe(new ProgressObserver<CommonBean>(mPresenter) {
                    @Override
                    public void onSuccess(CommonBean data) {
                        // The CommonBean response is not read; the model is only told that the
                        // call succeeded.
                        mModel.setCardMediaAddData();
                    }
                });
    }

}
