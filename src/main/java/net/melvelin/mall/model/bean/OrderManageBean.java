/*
 * Models one page of an order list: more and start sit beside a list of OrdersBean. Each entry
 * bundles an order summary, a user nick, a shop name and a purchase block. The purchase block
 * keeps productDesc and productImages next to a per-item list. Only getters exist, so a page is
 * fixed once built, and unset lists and objects read as null.
 */
package net.melvelin.mall.model.bean;

import java.util.List;

public class OrderManageBean {
    /**
     * more and start are plain ints kept as given; nothing here derives them from each other or
     * from the size of orders.
     */
    private int more;
    private int start;
    private List<OrdersBean> orders;

    public int getMore() {
        return more;
    }

    public int getStart() {
        return start;
    }

    public List<OrdersBean> getOrders() {
        return orders;
    }

    public static class OrdersBean {
        private OrderBean order;
        private UserBean user;
        private ShopBean shop;
        private ProductPurchaseBean productPurchase;

        public OrderBean getOrder() {
            return order;
        }

        public UserBean getUser() {
            return user;
        }

        public ShopBean getShop() {
            return shop;
        }

        public ProductPurchaseBean getProductPurchase() {
            return productPurchase;
        }

        public static class OrderBean {
            private String orderId;
            /**
             * warranty is the one int among the order fields and reads as 0 when unset.
             */
            private int warranty;
            private String source;
            private String createTime;
            private String statusText;
            private String totalFee;

            public String getOrderId() {
                return orderId;
            }

            public int getWarranty() {
                return warranty;
            }

            public String getSource() {
                return source;
            }

            public String getCreateTime() {
                return createTime;
            }

            public String getStatusText() {
                return statusText;
            }

            public String getTotalFee() {
                return totalFee;
            }
        }

        /**
         * UserBean and ShopBean each wrap a single string, so getUser().getNick() throws if user
         * was never set.
         */
        public static class UserBean {
            private String nick;

            public String getNick() {
                return nick;
            }
        }

        public static class ShopBean {
            private String name;

            public String getName() {
                return name;
            }
        }

        public static class ProductPurchaseBean {
            private int itemTotalQuantity;
            /**
             * productDesc and productImages are stored beside items, not built from them, so they
             * can differ from the item list.
             */
            private String productDesc;
            private List<String> productImages;
            private List<ItemsBean> items;

            public int getItemTotalQuantity() {
                return itemTotalQuantity;
            }

            public String getProductDesc() {
                return productDesc;
            }

            public List<String> getProductImages() {
                return productImages;
            }

            public List<ItemsBean> getItems() {
                return items;
            }

            /**
             * Unlike OrderDetailBean's ItemsBean of the same name, this type has no quantity
             * field; the only count here is itemTotalQuantity.
             */
            public static class ItemsBean {
                private ProductBean product;
                private String price;
                private String skuDesc;

                public ProductBean getProduct() {
                    return product;
                }

                public String getPrice() {
                    return price;
                }

                public String getSkuDesc() {
                    return skuDesc;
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
            }
        }
    }
}
