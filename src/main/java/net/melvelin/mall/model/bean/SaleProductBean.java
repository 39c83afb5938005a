/*
 * Holds one page of items for sale: each has an int itemId, a product, shareText, revenue, and int
 * favourite, offline and storage fields. favourite is the only value with a setter, so it alone
 * changes after the bean is built. The product keeps its id, cover, name and three price strings.
 */
package net.melvelin.mall.model.bean;

import java.util.ArrayList;
import java.util.List;

public class SaleProductBean {
    private int more;
    private int start;
    /**
     * Starts empty, so a bean made with new SaleProductBean() (the failure path of the promotion
     * list) hands the view an empty list rather than null.
     */
    private List<ListBean> listBeans = new ArrayList<>();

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
        private int itemId;
        private ProductBean product;
        private String shareText;
        /**
         * revenue is a string while storage is an int, so storage can be used in arithmetic
         * directly but revenue has to be parsed first.
         */
        private String revenue;
        private int favourite;
        private int offline;
        private int storage;

        public int getItemId() {
            return itemId;
        }

        public ProductBean getProduct() {
            return product;
        }

        public String getShareText() {
            return shareText;
        }

        public String getRevenue() {
            return revenue;
        }

        public int getFavourite() {
            return favourite;
        }

        /**
         * Overwrites favourite with any int given; no range check is made.
         */
        public void setFavourite(int favourite) {
            this.favourite = favourite;
        }

        public int getOffline() {
            return offline;
        }

        public int getStorage() {
            return storage;
        }

        public static class ProductBean {
            private String productId;
            private String cover;
            private String name;
            /**
             * The three prices are separate strings; nothing here compares them or picks one.
             */
            private String price;
            private String tmallPrice;
            private String jdPrice;

            public String getProductId() {
                return productId;
            }

            public String getCover() {
                return cover;
            }

            public String getName() {
                return name;
            }

            public String getPrice() {
                return price;
            }

            public String getTmallPrice() {
                return tmallPrice;
            }

            public String getJdPrice() {
                return jdPrice;
            }
        }
    }
}
