/*
 * Holds a FeedbackHttp instance as the model for the feedback screen; no contract methods are
 * overridden here.
 */
package net.melvelin.mall.presenter;

import net.melvelin.mall.contract.IFeedbackContract;
import net.melvelin.mall.model.http.FeedbackHttp;

/**
 * 意见反馈
 */

public class FeedbackPresenter extends IFeedbackContract.Presenter implements IFeedbackContract.Model {
    FeedbackHttp mFeedbackHttp = new FeedbackHttp();


}
