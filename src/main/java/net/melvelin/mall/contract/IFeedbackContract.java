/*
 * Empty MVP contract whose View, Model and Presenter add no methods beyond their base types.
 */
package net.melvelin.mall.contract;

import com.common.base.BaseModel;
import com.common.base.BasePresenter;
import com.common.base.IBaseView;

public interface IFeedbackContract {

    interface View extends IBaseView {


    }

    interface Model extends BaseModel {


    }

    abstract class Presenter extends BasePresenter<View> {


    }

}
