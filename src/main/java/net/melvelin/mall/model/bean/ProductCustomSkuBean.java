/*
 * Wraps one property with string fields propertyId and name; getProperty returns null if it was
 * never set, so reads through it need a check.
 */
package net.melvelin.mall.model.bean;

public class ProductCustomSkuBean {
    private PropertyBean property;

    public PropertyBean getProperty() {
        return property;
    }

    public static class PropertyBean {
        private String propertyId;
        private String name;

        public String getPropertyId() {
            return propertyId;
        }

        public String getName() {
            return name;
        }
    }
}
