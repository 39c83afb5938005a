/*
 * Holds one page of entries, each with an int itemId, a product (cover, name, priceText) and a
 * select flag. select is the only field with a setter, so it alone changes after the bean is
 * built, and it starts false.
 */
package net.melvelin.mall.model.bean;

import java.util.List;

public class ProductAddConsignmentBean {
    private int more;
    private int start;
    private List<ListBean> listBeans;

    public int getMore() {
        return more;
    }

    public int getStart() {
        return start;
    }

    /**
     * Returns the held list, so setSelect on its entries updates this bean in place.
     */
    public List<ListBean> getListBeans() {
        return listBeans;
    }

    public static class ListBean {
        private int itemId;
        private ProductBean product;
        private boolean select;

        public int getItemId() {
            return itemId;
        }

        public ProductBean getProduct() {
            return product;
        }

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }

        public static class ProductBean {
            private String cover;
            private String name;
            private String priceText;

            public String getCover() {
                return cover;
            }

            public String getName() {
                return name;
            }

            public String getPriceText() {
                return priceText;
            }
        }
    }
}
