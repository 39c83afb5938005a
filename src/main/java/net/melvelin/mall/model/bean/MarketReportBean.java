/*
 * Wraps one ReportBean that holds two lists. The first is indicators, each a label and value pair;
 * the second is vendorItems, each a ShopBean with avatar and name plus its own list of label and
 * value items. Values are Strings in both places, so the report is laid out as text pairs and
 * nothing here computes them. Every getter returns its stored object or list as held.
 */
package net.melvelin.mall.model.bean;

import java.util.List;

public class MarketReportBean {
    private ReportBean report;

    public ReportBean getReport() {
        return report;
    }

    public static class ReportBean {
        private List<IndicatorsBean> indicators;
        private List<VendorItemsBean> vendorItems;

        public List<IndicatorsBean> getIndicators() {
            return indicators;
        }

        public List<VendorItemsBean> getVendorItems() {
            return vendorItems;
        }

        public static class IndicatorsBean {
            private String label;
            private String value;

            public String getLabel() {
                return label;
            }

            public String getValue() {
                return value;
            }
        }

        public static class VendorItemsBean {
            private ShopBean shop;
            private List<ItemsBean> items;

            public ShopBean getShop() {
                return shop;
            }

            public List<ItemsBean> getItems() {
                return items;
            }

            public static class ShopBean {
                private String avatar;
                private String name;

                public String getAvatar() {
                    return avatar;
                }

                public String getName() {
                    return name;
                }
            }

            /**
             * Same label and value shape as IndicatorsBean but a separate class, so an instance of
             * one cannot be passed where the other is expected.
             */
            public static class ItemsBean {
                private String label;
                private String value;

                public String getLabel() {
                    return label;
                }

                public String getValue() {
                    return value;
                }
            }
        }
    }
}
