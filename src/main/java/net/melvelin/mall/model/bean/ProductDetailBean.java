/*
 * Wraps one product record: names and prices as strings, two image lists, category and brand as id
 * and name pairs, and two int flags. There are no setters, so the record is fixed once built.
 */
package net.melvelin.mall.model.bean;

import java.util.List;

public class ProductDetailBean {
    private ProductBean product;

    public ProductBean getProduct() {
        return product;
    }

    public static class ProductBean {
        private String name;
        private String priceText;
        private List<String> covers;
        private List<String> contentImages;
        /**
         * Category and brand each arrive as an id string and a name string held side by side;
         * nothing here checks that the two match.
         */
        private String subCatId;
        private String subCatName;
        private String brandId;
        private String brandName;
        private String originPrice;
        private String freight;
        /**
         * groupPurchase and forceSale are ints, so an unset value reads as 0.
         */
        private int groupPurchase;
        private int forceSale;

        public String getName() {
            return name;
        }

        public String getPriceText() {
            return priceText;
        }

        public List<String> getCovers() {
            return covers;
        }

        public List<String> getContentImages() {
            return contentImages;
        }

        public String getSubCatId() {
            return subCatId;
        }

        public String getSubCatName() {
            return subCatName;
        }

        public String getBrandId() {
            return brandId;
        }

        public String getBrandName() {
            return brandName;
        }

        public String getOriginPrice() {
            return originPrice;
        }

        public String getFreight() {
            return freight;
        }

        public int getGroupPurchase() {
            return groupPurchase;
        }

        public int getForceSale() {
            return forceSale;
        }
    }
}
