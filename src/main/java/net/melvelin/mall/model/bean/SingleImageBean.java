/*
 * Carries one url string; WxPayInfoPresenter passes it on to its view.
 */
package net.melvelin.mall.model.bean;

public class SingleImageBean {
    private String url;

    public String getUrl() {
        return url;
    }
}
