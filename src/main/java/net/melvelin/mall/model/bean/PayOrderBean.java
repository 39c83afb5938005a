package net.melvelin.mall.model.bean;

public class PayOrderBean {
    private int orderId;
    private InfoBean info;

    public int getOrderId() {
        return orderId;
    }

    public InfoBean getInfo() {
        return info;
    }

    /**
     * No getters: the pay screens turn this object back into JSON and read it as a String map,
     * so the field names are the keys ShareUtils.WXPay looks up.
     */
    public static class InfoBean {
        private String appid;
        private String partnerid;
        private String prepayid;
        private String packageValue;
        private String noncestr;
        private String timestamp;
        private String sign;
    }
}
