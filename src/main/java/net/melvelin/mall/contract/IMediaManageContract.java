/*
 * MVP contract for the paged media management list; the Model gets a MediaManageBean or a failure,
 * and the View gets the ListBean list with an int type and separate refresh and load-more
 * completion calls.
 */
package net.melvelin.mall.contract;

import com.common.base.BaseModel;
import com.common.base.BasePresenter;
import com.common.base.IBaseView;

import java.util.List;

import net.melvelin.mall.model.bean.MediaManageBean;

public interface IMediaManageContract {

    interface View extends IBaseView {

        // 设置媒体管理列表
        void setMediaManageData(List<MediaManageBean.ListBean> list, int type);

        // 刷新完成
        void finishRefresh();

        // 加载完成
        void finishLoadMore();

    }

    interface Model extends BaseModel {

        // 设置媒体管理列表
        void setMediaManageData(MediaManageBean bean);

        // 设置请求失败
        void setFailure();

    }

    abstract class Presenter extends BasePresenter<View> {

        //获取媒体管理
        public abstract void getMediaManageData(boolean is_load);

    }

}
