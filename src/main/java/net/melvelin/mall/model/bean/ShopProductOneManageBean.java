/*
 * Holds one page of rows, each joining a product's cover and name with a lottery's id, title,
 * price text and three counts. more and start are kept as given.
 */
package net.melvelin.mall.model.bean;

import java.util.List;

public class ShopProductOneManageBean {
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

    /**
     * product and lottery are separate objects and either may be null in a row, so read each with
     * a check.
     */
    public static class ListBean {
        private ProductBean product;
        private LotteryBean lottery;

        public ProductBean getProduct() {
            return product;
        }

        public LotteryBean getLottery() {
            return lottery;
        }

        public static class ProductBean {
            private String cover;
            private String name;

            public String getCover() {
                return cover;
            }

            public String getName() {
                return name;
            }
        }

        /**
         * price is text while applyCount, maxApply and validCount are ints; nothing here ties the
         * counts together, such as keeping applyCount at or under maxApply.
         */
        public static class LotteryBean {
            private int lotteryId;
            private String title;
            private String price;
            private int applyCount;
            private int maxApply;
            private int validCount;

            public int getLotteryId() {
                return lotteryId;
            }

            public String getTitle() {
                return title;
            }

            public String getPrice() {
                return price;
            }

            public int getApplyCount() {
                return applyCount;
            }

            public int getMaxApply() {
                return maxApply;
            }

            public int getValidCount() {
                return validCount;
            }
        }
    }
}
