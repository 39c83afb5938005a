/*
 * Holds more, start and a list named cats of SelectBean entries; all three have only getters.
 */
package net.melvelin.mall.model.bean;

import java.util.List;

public class ProductCatBean {
    private int more;
    private int start;
    private List<SelectBean> cats;

    public int getMore() {
        return more;
    }

    public int getStart() {
        return start;
    }

    public List<SelectBean> getCats() {
        return cats;
    }
}
