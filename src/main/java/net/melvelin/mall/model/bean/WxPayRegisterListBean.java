/*
 * Models one page of WeChat Pay registration records: paging values plus a list of records, each
 * holding identity, bank, store, vendor and manager details, review state and three permission
 * flags. Every detail field is a string kept as received, while the record status and flags are
 * ints whose meanings are noted beside them. Nothing here checks or links the values; the class
 * only carries them between a payload and its callers.
 */
package net.melvelin.mall.model.bean;

import java.util.List;

public class WxPayRegisterListBean {

    private int more;        //是否还有下一页(1有 0 没有)

    /**
     * Stored as given; no relation to the list size or to a following request is enforced here.
     */
    private int start;

    /**
     * With no annotation, the field name is the JSON key, so a payload list under "items" lands
     * here; renaming the field would stop that mapping.
     */
    private List<WxPayRegisterBean> items;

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

    /**
     * Despite its name, this accessor reads and writes the items field; the class has no listBeans
     * field.
     */
    public List<WxPayRegisterBean> getListBeans() {
        return items;
    }

    public void setListBeans(List<WxPayRegisterBean> listBeans) {
        this.items = listBeans;
    }

    /**
     * One registration record; its itemId is a String, unlike the int itemId used by shop product
     * rows.
     */
    public static  class WxPayRegisterBean{

        /**
         * Kept as text, so ids compare as strings, not numbers.
         */
        private String itemId;

        /**
         * The identity, bank and store fields below are plain strings with no format checks;
         * values such as account numbers keep any leading zeros because they are never treated as
         * numbers.
         */
        private String idCardFront;
        private String idCardBack;
        private String idCardName;
        private String bankAccountName;
        private String bankAccountNum;
        private String bankName;
        private String bankFullName;
        /**
         * The region id and bankRegionText are separate fields; setting one leaves the other
         * unchanged, so both must be updated together.
         */
        private String bankRegionId;
        private String bankRegionText;
        private String storeName;
        /**
         * Paired with storeRegionText the same way as the bank region: id and text are stored
         * apart and never derived from each other here.
         */
        private String storeRegionId;
        private String storeRegionText;
        private String storeAddress;
        private String storePhotoOut;
        private String storePhotoIn;
        private String vendorShortName;
        private String vendorServiceContact;
        private String vendorProductDesc;
        private String certImage;
        private String certVendorName;
        private String managerPhone;
        private String managerMail;
        private String signQrcode;
        /**
         * Kept as the raw string received; this class does no date parsing or time zone handling.
         */
        private String createTime;
        /**
         * Set independently of status; nothing here clears it when the status changes.
         */
        private String checkErrorMsg;
        /**
         * Display text held apart from the numeric status below, so the two can disagree if only
         * one is updated.
         */
        private String statusText;//状态名
        /**
         * An int, so a record lacking this key reads 0, which matches none of the listed states.
         */
        private int status;      //    1待审核 2已通过 3被驳回'

        /**
         * A missing key reads 0 here as well, which means the button is hidden.
         */
        private int canEdit ;  //状态为 被驳回 编辑按钮is展示 1 展示 0 不展示
        /**
         * Defaults to 0, meaning not allowed, when the payload omits it.
         */
        private int canAudit; //是否可修改 1：可以 0：不可以
        /**
         * Defaults to 0, meaning deletion is not allowed, when absent.
         */
        private int canDelete;  //是否可删除 1：可以，0：不可以


        public String getBankFullName() {
            return bankFullName;
        }

        public void setBankFullName(String bankFullName) {
            this.bankFullName = bankFullName;
        }

        public String getBankRegionText() {
            return bankRegionText;
        }

        public void setBankRegionText(String bankRegionText) {
            this.bankRegionText = bankRegionText;
        }

        public String getStoreRegionText() {
            return storeRegionText;
        }

        public void setStoreRegionText(String storeRegionText) {
            this.storeRegionText = storeRegionText;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getCheckErrorMsg() {
            return checkErrorMsg;
        }

        public void setCheckErrorMsg(String checkErrorMsg) {
            this.checkErrorMsg = checkErrorMsg;
        }



        public String getItemId() {
            return itemId;
        }

        public void setItemId(String itemId) {
            this.itemId = itemId;
        }
        public String getIdCardFront() {
            return idCardFront;
        }

        public void setIdCardFront(String idCardFront) {
            this.idCardFront = idCardFront;
        }

        public String getIdCardBack() {
            return idCardBack;
        }

        public void setIdCardBack(String idCardBack) {
            this.idCardBack = idCardBack;
        }

        public String getIdCardName() {
            return idCardName;
        }

        public void setIdCardName(String idCardName) {
            this.idCardName = idCardName;
        }

        public String getBankAccountName() {
            return bankAccountName;
        }

        public void setBankAccountName(String bankAccountName) {
            this.bankAccountName = bankAccountName;
        }

        public String getBankAccountNum() {
            return bankAccountNum;
        }

        public void setBankAccountNum(String bankAccountNum) {
            this.bankAccountNum = bankAccountNum;
        }

        public String getBankName() {
            return bankName;
        }

        public void setBankName(String bankName) {
            this.bankName = bankName;
        }

        public String getBankRegionId() {
            return bankRegionId;
        }

        public void setBankRegionId(String bankRegionId) {
            this.bankRegionId = bankRegionId;
        }

        public String getStoreName() {
            return storeName;
        }

        public void setStoreName(String storeName) {
            this.storeName = storeName;
        }

        public String getStoreRegionId() {
            return storeRegionId;
        }

        public void setStoreRegionId(String storeRegionId) {
            this.storeRegionId = storeRegionId;
        }

        public String getStoreAddress() {
            return storeAddress;
        }

        public void setStoreAddress(String storeAddress) {
            this.storeAddress = storeAddress;
        }

        public String getStorePhotoOut() {
            return storePhotoOut;
        }

        public void setStorePhotoOut(String storePhotoOut) {
            this.storePhotoOut = storePhotoOut;
        }

        public String getStorePhotoIn() {
            return storePhotoIn;
        }

        public void setStorePhotoIn(String storePhotoIn) {
            this.storePhotoIn = storePhotoIn;
        }

        public String getVendorShortName() {
            return vendorShortName;
        }

        public void setVendorShortName(String vendorShortName) {
            this.vendorShortName = vendorShortName;
        }

        public String getVendorServiceContact() {
            return vendorServiceContact;
        }

        public void setVendorServiceContact(String vendorServiceContact) {
            this.vendorServiceContact = vendorServiceContact;
        }

        public String getVendorProductDesc() {
            return vendorProductDesc;
        }

        public void setVendorProductDesc(String vendorProductDesc) {
            this.vendorProductDesc = vendorProductDesc;
        }

        public String getCertImage() {
            return certImage;
        }

        public void setCertImage(String certImage) {
            this.certImage = certImage;
        }

        public String getCertVendorName() {
            return certVendorName;
        }

        public void setCertVendorName(String certVendorName) {
            this.certVendorName = certVendorName;
        }

        public String getManagerPhone() {
            return managerPhone;
        }

        public void setManagerPhone(String managerPhone) {
            this.managerPhone = managerPhone;
        }

        public String getManagerMail() {
            return managerMail;
        }

        public void setManagerMail(String managerMail) {
            this.managerMail = managerMail;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getStatusText() {
            return statusText;
        }

        public void setStatusText(String statusText) {
            this.statusText = statusText;
        }

        public String getSignQrcode() {
            return signQrcode;
        }

        public void setSignQrcode(String signQrcode) {
            this.signQrcode = signQrcode;
        }

        /**
         * Returns the flag as an int; the noted convention compares it with 1 rather than treating
         * it as a boolean.
         */
        public int getCanEdit() {
            return canEdit;
        }

        public void setCanEdit(int canEdit) {
            this.canEdit = canEdit;
        }

        public int getCanAudit() {
            return canAudit;
        }

        public void setCanAudit(int canAudit) {
            this.canAudit = canAudit;
        }

        public int getCanDelete() {
            return canDelete;
        }

        public void setCanDelete(int canDelete) {
            this.canDelete = canDelete;
        }

    }
}
