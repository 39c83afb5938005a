/*
 * Declares empty View, Model and Presenter types, so a preview screen uses the MVP base classes
 * without any calls of its own.
 */
package net.melvelin.mall.contract;

import com.common.base.BaseModel;
import com.common.base.BasePresenter;
import com.common.base.IBaseView;

public interface IProductPreviewContract {
    interface View extends IBaseView {
    }

    interface Model extends BaseModel {
    }


    abstract class Presenter extends BasePresenter<View> {
    }
}
