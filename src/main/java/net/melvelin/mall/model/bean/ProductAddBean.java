/*
 * Carries a single productId string, which is null until set.
 */
package net.melvelin.mall.model.bean;

public class ProductAddBean {
    private String productId;

    public String getProductId() {
        return productId;
    }
}
