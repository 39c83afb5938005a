/*
 * Carries one item id, read-only from outside and 0 until set.
 */
package net.melvelin.mall.model.bean;

public class ShopBindProBean {
    private int itemId;

    public int getItemId() {
        return itemId;
    }
}
