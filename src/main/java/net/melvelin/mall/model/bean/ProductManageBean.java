/*
 * Holds one page of managed products, each with an id, name, cover, two price strings, an int
 * offline and a select flag. Each entry can also carry a SkuEditInfoBean, which is attached after
 * construction through setSaveEditInfo and is null until then.
 */
package net.melvelin.mall.model.bean;

import java.util.List;

public class ProductManageBean {
    private int more;
    private int start;
    private List<ListBean> listBeans;

    public int getMore() {
        return more;
    }

    public int getStart() {
        return start;
    }

    public List<ListBean> getListBeans() {
        return listBeans;
    }

    public static class ListBean {
        private String productId;
        private String name;
        private String cover;
        private String price;
        private String priceText;
        private int offline;
        /**
         * select has a getter but no setter in this class, so it keeps the value it was built
         * with, false by default.
         */
        private boolean select;
        private SkuEditInfoBean saveSkuInfo;

        public String getProductId() {
            return productId;
        }

        public String getName() {
            return name;
        }

        public String getCover() {
            return cover;
        }

        public String getPrice() {
            return price;
        }

        public String getPriceText() {
            return priceText;
        }

        public int getOffline() {
            return offline;
        }

        public boolean isSelect() {
            return select;
        }

        public SkuEditInfoBean getSaveSkuInfo() {
            return saveSkuInfo;
        }

        /**
         * Writes the field that getSaveSkuInfo reads, replacing any earlier value; passing null
         * clears it.
         */
        public void setSaveEditInfo(SkuEditInfoBean saveSkuInfo) {
            this.saveSkuInfo = saveSkuInfo;
        }
    }
}
