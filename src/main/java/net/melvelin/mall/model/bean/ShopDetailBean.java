/*
 * Wraps one shop's details in a nested ShopBean that holds display fields plus a coordinate pair.
 * Nothing here checks or converts the values.
 */
package net.melvelin.mall.model.bean;

public class ShopDetailBean {
    private ShopBean shop;

    public ShopBean getShop() {
        return shop;
    }

    /**
     * lng and lat are plain doubles, so an absent coordinate reads as 0.0, not as missing.
     */
    public static class ShopBean {
        private String avatar;
        private String name;
        private String contact;
        private String address;
        private double lng;
        private double lat;

        public String getAvatar() {
            return avatar;
        }

        public String getName() {
            return name;
        }

        public String getContact() {
            return contact;
        }

        public String getAddress() {
            return address;
        }

        public double getLng() {
            return lng;
        }

        public double getLat() {
            return lat;
        }
    }
}
