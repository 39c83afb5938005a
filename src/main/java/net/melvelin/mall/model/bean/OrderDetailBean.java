/*
 * Models one order's detail as a three-level tree: OrderBeanX joins the order summary, the
 * receiver and the purchased items, and each entry in items nests its product. Money and time
 * values are kept as strings, so callers show them as given or parse them themselves. Only getters
 * exist, so the tree is fixed once built. Any branch that was never set reads as null, and int
 * fields read as 0.
 */
package net.melvelin.mall.model.bean;

import java.util.List;

public class OrderDetailBean {
    private OrderBeanX order;

    public OrderBeanX getOrder() {
        return order;
    }

    /**
     * In Java a member class cannot share its enclosing class's name, so this wrapper needs a name
     * other than that of the OrderBean nested inside it.
     */
    public static class OrderBeanX {
        private OrderBean order;
        private ReceiverBean receiver;
        private ProductPurchaseBean productPurchase;

        public OrderBean getOrder() {
            return order;
        }

        public ReceiverBean getReceiver() {
            return receiver;
        }

        public ProductPurchaseBean getProductPurchase() {
            return productPurchase;
        }

        public static class OrderBean {
            private String orderId;
            private String statusText;
            /**
             * The fee fields are independent strings; nothing here adds actualProductFee and
             * freight or checks them against totalFee or actualFee.
             */
            private String actualProductFee;
            private String freight;
            private String totalFee;
            private String actualFee;
            private String payTypeText;
            private String createTime;
            private String payTime;
            /**
             * canDeliver, canReceive and canAlertReceive are ints, not booleans, so an unset one
             * reads as 0 and any test on them is numeric.
             */
            private int canDeliver;
            private int canReceive;
            private int canAlertReceive;

            public String getOrderId() {
                return orderId;
            }

            public String getStatusText() {
                return statusText;
            }

            public String getActualProductFee() {
                return actualProductFee;
            }

            public String getFreight() {
                return freight;
            }

            public String getTotalFee() {
                return totalFee;
            }

            public String getActualFee() {
                return actualFee;
            }

            public String getPayTypeText() {
                return payTypeText;
            }

            public String getCreateTime() {
                return createTime;
            }

            public String getPayTime() {
                return payTime;
            }

            public int getCanDeliver() {
                return canDeliver;
            }

            public int getCanReceive() {
                return canReceive;
            }

            public int getCanAlertReceive() {
                return canAlertReceive;
            }
        }

        public static class ReceiverBean {
            private String name;
            private String contact;
            private String region;
            private String address;

            public String getName() {
                return name;
            }

            public String getContact() {
                return contact;
            }

            public String getRegion() {
                return region;
            }

            public String getAddress() {
                return address;
            }
        }

        public static class ProductPurchaseBean {
            /**
             * itemTotalQuantity is stored on its own rather than computed from items, so it need
             * not equal the sum of each entry's quantity.
             */
            private int itemTotalQuantity;
            private List<ItemsBean> items;

            public int getItemTotalQuantity() {
                return itemTotalQuantity;
            }

            public List<ItemsBean> getItems() {
                return items;
            }

            /**
             * This type shares its simple name with OrderManageBean's ItemsBean, but the two are
             * separate types, and only this one has quantity; code that uses both needs qualified
             * names.
             */
            public static class ItemsBean {
                private ProductBean product;
                private String price;
                private String skuDesc;
                private int quantity;

                public ProductBean getProduct() {
                    return product;
                }

                public String getPrice() {
                    return price;
                }

                public String getSkuDesc() {
                    return skuDesc;
                }

                public int getQuantity() {
                    return quantity;
                }

                /**
                 * When product was never set, getProduct returns null, so reading cover or name
                 * through it throws unless checked first.
                 */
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
