/*
 * Carries one name string, null until set and read-only outside.
 */
package net.melvelin.mall.model.bean;

public class ShopProductPropertiesBean {
    private String name;

    public String getName() {
        return name;
    }
}
