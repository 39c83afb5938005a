/*
 * Only holds the feedback model set through setOnCallbackListener; it sends no requests.
 */
package net.melvelin.mall.model.http;

import net.melvelin.mall.contract.IFeedbackContract;

public class FeedbackHttp {
    IFeedbackContract.Model mModel;

    public void setOnCallbackListener(IFeedbackContract.Model model) {
        mModel = model;
    }
}
