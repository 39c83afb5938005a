/*
 * Models one page of shop product entries: a page flag, a start value and a list of rows, each
 * wrapping a nested product with price texts. Gson maps the list from either "listBeans" or
 * "items". Field defaults keep each row's product object and its two reference prices non-null
 * when their keys are missing.
 */
package net.melvelin.mall.model.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ShopProductManageBean {


    private int more;        //是否还有下一页(1有 0 没有)
    /**
     * Kept as received; nothing here relates it to the size of the list or to a following request.
     */
    private int start;
    /**
     * Gson accepts the array under "items" as well as "listBeans" and writes it back as
     * "listBeans"; if neither key is present the list stays null.
     */
    @SerializedName(value = "listBeans",alternate = "items")
    private List<ListBean> listBeans;

    public int getMore() {
        return more;
    }

    public void setMore(int more) {
        this.more = more;
    }

    public int getStart() {
        return start;
    }

    public void setStart(int start) {
        this.start = start;
    }

    public List<ListBean> getListBeans() {
        return listBeans;
    }

    public void setListBeans(List<ListBean> listBeans) {
        this.listBeans = listBeans;
    }

    /**
     * One row of the managed list; the counts are ints, so a missing key reads as 0 rather than
     * null.
     */
    public static class ListBean {
        /**
         * itemId : 1
         * offline: 0
         * product : {"productId": 123,"name": "测试商品名称","price": "299.00","cover": "https://t12.baidu.com/it/u=1595072465,3644073269&fm=76","priceText":"299.00","groupPrice":"约￥28.6"}
         * saleCount : 60
         * storage : 40
         * visitCount : 500
         * shareCount : 0
         */

        private int itemId;
        private int offline;
        /**
         * Built in advance so getProduct() is non-null for a fresh row; it becomes null only if
         * setProduct(null) is called or the payload carries an explicit null product.
         */
        private ProductBean product = new ProductBean();
        private int saleCount;
        private int storage;
        private int visitCount;
        private int shareCount;
        /**
         * Starts false; as a plain field it is also filled from an "isSelect" key, so a locally
         * toggled selection and any incoming value share this slot.
         */
        private boolean isSelect = false;
        /**
         * An int flag like offline; if the key is absent from the payload it reads 0.
         */
        private int canModifyProduct;

        public boolean isSelect() {
            return isSelect;
        }

        public void setSelect(boolean select) {
            isSelect = select;
        }

        public int getItemId() {
            return itemId;
        }

        public void setItemId(int itemId) {
            this.itemId = itemId;
        }

        public int getOffline() {
            return offline;
        }

        public void setOffline(int offline) {
            this.offline = offline;
        }

        public ProductBean getProduct() {
            return product;
        }

        public void setProduct(ProductBean product) {
            this.product = product;
        }

        public int getSaleCount() {
            return saleCount;
        }

        public void setSaleCount(int saleCount) {
            this.saleCount = saleCount;
        }

        public int getStorage() {
            return storage;
        }

        public void setStorage(int storage) {
            this.storage = storage;
        }

        public int getVisitCount() {
            return visitCount;
        }

        public void setVisitCount(int visitCount) {
            this.visitCount = visitCount;
        }

        public int getShareCount() {
            return shareCount;
        }

        public void setShareCount(int shareCount) {
            this.shareCount = shareCount;
        }

        public int getCanModifyProduct() {
            return canModifyProduct;
        }

        public void setCanModifyProduct(int canModifyProduct) {
            this.canModifyProduct = canModifyProduct;
        }

        /**
         * Product summary inside a row; all prices are strings, so "299.00" stays exactly as sent
         * and no rounding happens here.
         */
        public static class ProductBean {
            /**
             * productId : 123
             * name : 测试商品名称
             * price : 299.00
             * cover : https://t12.baidu.com/it/u=1595072465,3644073269&fm=76
             * wechatShareCover:
             * priceText : 299.00
             * groupPrice : 约￥28.6
             */

            private int productId;
            private String name;
            private String price;
            private String cover;
            private String wechatShareCover;
            /**
             * Holds ready-made display text separate from price; the sample above shows groupPrice
             * can carry a prefix such as "约￥28.6", so these texts cannot be parsed as plain
             * numbers.
             */
            private String priceText;
            private String groupPrice;
            /**
             * Defaults to "0" instead of null, so a product whose payload lacks this key still
             * yields a parseable value; tmallPrice below works the same way.
             */
            private String jdPrice = "0";
            private String tmallPrice = "0";

            public int getProductId() {
                return productId;
            }

            public void setProductId(int productId) {
                this.productId = productId;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }



            public String getCover() {
                return cover;
            }

            public void setCover(String cover) {
                this.cover = cover;
            }

            public String getWechatShareCover() {
                return wechatShareCover;
            }

            public void setWechatShareCover(String wechatShareCover) {
                this.wechatShareCover = wechatShareCover;
            }

            public String getPrice() {
                return price;
            }

            public void setPrice(String price) {
                this.price = price;
            }


            public String getPriceText() {
                return priceText;
            }

            public void setPriceText(String priceText) {
                this.priceText = priceText;
            }

            public String getGroupPrice() {
                return groupPrice;
            }

            public void setGroupPrice(String groupPrice) {
                this.groupPrice = groupPrice;
            }

            public String getJdPrice() {
                return jdPrice;
            }

            public void setJdPrice(String jdPrice) {
                this.jdPrice = jdPrice;
            }

            public String getTmallPrice() {
                return tmallPrice;
            }

            public void setTmallPrice(String tmallPrice) {
                this.tmallPrice = tmallPrice;
            }
        }
    }
}
