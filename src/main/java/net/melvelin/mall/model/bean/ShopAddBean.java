/*
 * Carries one shop id, 0 until set, read-only from outside.
 */
package net.melvelin.mall.model.bean;

public class ShopAddBean {
    private int shopId;

    public int getShopId() {
        return shopId;
    }
}
