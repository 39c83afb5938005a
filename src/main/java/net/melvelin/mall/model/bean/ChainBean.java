/*
 * Holds one chain's details: an id, a status as text and as a number, a type, a name, an avatar, a
 * legal person name, an ID card number, a certificate image and a refusal note. All values are
 * read-only here.
 */
package net.melvelin.mall.model.bean;

public class ChainBean {
    private int chainId;
    /**
     * chainStatus and status are separate fields; neither is derived from the other.
     */
    private String chainStatus;
    private int status;
    private int type;
    private String name;
    private String avatar;
    private String legalManName;
    private String idCardNum;
    private String certImage;
    private String refuseNote;

    public int getChainId() {
        return chainId;
    }

    public String getChainStatus() {
        return chainStatus;
    }

    public int getStatus() {
        return status;
    }

    public int getType() {
        return type;
    }

    public String getName() {
        return name;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getLegalManName() {
        return legalManName;
    }

    public String getIdCardNum() {
        return idCardNum;
    }

    public String getCertImage() {
        return certImage;
    }

    public String getRefuseNote() {
        return refuseNote;
    }
}
