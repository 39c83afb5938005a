/*
 * Holds two price strings, each null until set and never parsed here.
 */
package net.melvelin.mall.model.bean;

public class ShopProductPriceBean {
    private String tmallPrice;
    private String jdPrice;

    public String getTmallPrice() {
        return tmallPrice;
    }

    public String getJdPrice() {
        return jdPrice;
    }
}
