/*
 * Represents one choosable entry with an id, a display text, two image fields and a selection
 * flag; Gson annotations let it be filled from payloads that use different key names.
 */
package net.melvelin.mall.model.bean;

import com.google.gson.annotations.SerializedName;

public class SelectBean {
    /**
     * Gson reads this field from "dec" or any of the alternate keys and always writes it back as
     * "dec"; if one object carries several of these keys, the one read last wins.
     */
    @SerializedName(value = "dec", alternate = {"catName", "name", "title", "typeText"})
    private String dec;
    /**
     * The id uses the same scheme: "catId", "brandId", "scene" or "type" all land here, and the
     * value is kept as text.
     */
    @SerializedName(value = "id", alternate = {"catId", "brandId", "scene", "type"})
    private String id;
    private String cover;
    private String avatar;
    private boolean isSelected;
    private String decorationProjectId ;

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public SelectBean()
    {}
    public SelectBean(String dec)
    {
        this.dec = dec;
    }

    /**
     * The id comes first, then the text, so new SelectBean("7", "Red") gives id "7" and dec "Red".
     */
    public SelectBean(String id, String dec)
    {
        this.dec = dec;
        this.id = id;
    }
    public SelectBean(String id, String dec,String projectId)
    {
        this.id = id;
        this.dec = dec;
        decorationProjectId = projectId;
    }
    public SelectBean(String id, String dec, boolean isSel)
    {
        this.isSelected = isSel;
        this.dec = dec;
        this.id = id;
    }

    public String getDecorationProjectId() {
        return decorationProjectId;
    }

    public void setDecorationProjectId(String decorationProjectId) {
        this.decorationProjectId = decorationProjectId;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public String getDec() {
        return dec;
    }

    public void setDec(String dec) {
        this.dec = dec;
    }

    public String getAvatar()
    {
        return avatar;
    }
    public void setAvatar(String avatar)
    {
        this.avatar = avatar;
    }
}
