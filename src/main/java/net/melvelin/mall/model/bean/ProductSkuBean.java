/*
 * Describes SKU setup as three lists (property groups, SKU rows and stock entries) plus an int
 * canAdd. Each PropertiesBean holds two ChooseBean lists, properties and usefullProperties, and
 * every field of it except usefullProperties has a setter. SkuBean and StocksBean are read-only.
 */
package net.melvelin.mall.model.bean;

import java.util.List;

public class ProductSkuBean {
    private int canAdd;
    /**
     * The three lists are stored apart; nothing here links a sku entry to a stocks entry or checks
     * that the list sizes match.
     */
    private List<PropertiesBean> properties;
    private List<SkuBean> sku;
    private List<StocksBean> stocks;

    public int getCanAdd() {
        return canAdd;
    }

    public List<PropertiesBean> getProperties() {
        return properties;
    }

    public List<SkuBean> getSku() {
        return sku;
    }

    public List<StocksBean> getStocks() {
        return stocks;
    }

    public static class PropertiesBean {
        private int cat;
        private String desc;
        private List<ChooseBean> properties;
        private List<ChooseBean> usefullProperties;
        private boolean select;

        public int getCat() {
            return cat;
        }

        public void setCat(int cat) {
            this.cat = cat;
        }

        public String getDesc() {
            return desc;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public List<ChooseBean> getProperties() {
            return properties;
        }

        /**
         * Replaces the whole list reference. usefullProperties has no setter, so it keeps the list
         * the bean was built with even after this call.
         */
        public void setProperties(List<ChooseBean> properties) {
            this.properties = properties;
        }

        public List<ChooseBean> getUsefullProperties() {
            return usefullProperties;
        }

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }
    }

    public static class SkuBean {
        private int skuId;
        /**
         * properties is a single string here, while PropertiesBean keeps ChooseBean lists;
         * matching the two is left to the code that reads them.
         */
        private String properties;
        private String price;
        private String groupPrice;
        private String image;

        public int getSkuId() {
            return skuId;
        }

        public String getProperties() {
            return properties;
        }

        public String getPrice() {
            return price;
        }

        public String getGroupPrice() {
            return groupPrice;
        }

        public String getImage() {
            return image;
        }
    }

    public static class StocksBean {
        private String storage;

        public String getStorage() {
            return storage;
        }
    }
}
