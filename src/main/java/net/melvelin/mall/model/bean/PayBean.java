/*
 * Holds one page of payable items together with two display strings, chargeTip and info. Each
 * ListBean is read-only except checked, which starts false and is the only field with a setter.
 */
package net.melvelin.mall.model.bean;

import java.util.List;

public class PayBean {
    private int more;
    private int start;
    private String chargeTip;
    private String info;
    /**
     * getItems returns this list itself, not a copy, so calling setChecked on an entry changes the
     * state seen by every holder of this bean.
     */
    private List<ListBean> items;

    public int getMore() {
        return more;
    }

    public int getStart() {
        return start;
    }

    public String getChargeTip() {
        return chargeTip;
    }

    public String getInfo() {
        return info;
    }

    public List<ListBean> getItems() {
        return items;
    }

    public static class ListBean {
        private String itemId;
        private String title;
        private String price;
        private String originPrice;
        private boolean checked;

        public String getItemId() {
            return itemId;
        }

        public String getTitle() {
            return title;
        }

        public String getPrice() {
            return price;
        }

        public String getOriginPrice() {
            return originPrice;
        }

        public boolean isChecked() {
            return checked;
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
        }
    }
}
