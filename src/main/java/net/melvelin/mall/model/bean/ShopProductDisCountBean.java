/*
 * Holds one page of products with their promotions, each row pairing a ProductBean with a
 * PromotionBean. The select flag on each row is the only field that outside code can change, so it
 * is where a row's checked state is kept between calls. more and start are handed back as stored.
 */
package net.melvelin.mall.model.bean;

import java.util.List;

public class ShopProductDisCountBean {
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
        private ProductBean product;
        private PromotionBean promotion;
        /**
         * Starts false for every row; setSelect is its only writer.
         */
        private boolean select;

        public ProductBean getProduct() {
            return product;
        }

        public PromotionBean getPromotion() {
            return promotion;
        }

        public boolean isSelect() {
            return select;
        }

        /**
         * Sets only this row; other rows keep their flags, so selecting one does not clear the
         * rest.
         */
        public void setSelect(boolean select) {
            this.select = select;
        }

        /**
         * All prices are text, so comparing or adding them needs parsing first.
         */
        public static class ProductBean {
            private int productId;
            private String cover;
            private String name;
            private String priceText;
            private String tmallPrice;
            private String jdPrice;

            public int getProductId() {
                return productId;
            }

            public String getCover() {
                return cover;
            }

            public String getName() {
                return name;
            }

            public String getPriceText() {
                return priceText;
            }

            public String getTmallPrice() {
                return tmallPrice;
            }

            public String getJdPrice() {
                return jdPrice;
            }
        }

        /**
         * Apart from the two time texts every field is an int and reads 0 when absent, so a 0
         * cannot be told from a missing value.
         */
        public static class PromotionBean {
            private int promotionId;
            private int itemId;
            private int offline;
            private int storage;
            private int saleCount;
            private int visitCount;
            private int maxApply;
            private String beginTimeText;
            private String endTimeText;

            public int getPromotionId() {
                return promotionId;
            }

            public int getItemId() {
                return itemId;
            }

            public int getOffline() {
                return offline;
            }

            public int getStorage() {
                return storage;
            }

            public int getSaleCount() {
                return saleCount;
            }

            public int getVisitCount() {
                return visitCount;
            }

            public int getMaxApply() {
                return maxApply;
            }

            public String getBeginTimeText() {
                return beginTimeText;
            }

            public String getEndTimeText() {
                return endTimeText;
            }
        }
    }
}
