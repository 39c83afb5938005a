/*
 * Nests a product detail three levels deep: item holds sale, visit and storage counts and a
 * product with name, price text and two image lists. Reaching the covers takes
 * getItem().getProduct().getCovers(), and any level may be null.
 */
package net.melvelin.mall.model.bean;

import java.util.List;

public class ShopProductDetailBean {
    private ItemBean item;

    public ItemBean getItem() {
        return item;
    }

    public static class ItemBean {
        private ProductBean product;
        private int saleCount;
        private int visitCount;
        private int storage;

        public ProductBean getProduct() {
            return product;
        }

        public int getSaleCount() {
            return saleCount;
        }

        public int getVisitCount() {
            return visitCount;
        }

        public int getStorage() {
            return storage;
        }

        public static class ProductBean {
            private String name;
            private String priceText;
            /**
             * Both lists are returned as held, not copied, so changes a caller makes to them show
             * in this bean.
             */
            private List<String> covers;
            private List<String> contentImages;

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
        }
    }
}
