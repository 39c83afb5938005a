/*
 * Describes one entry built in code through the constructor, which sets all six fields at once.
 * There are no setters, so none of the fields change afterwards.
 */
package net.melvelin.mall.model.bean;

public class ProductHandlerBean {
    private int type;
    private int drawable;
    private String name;
    private String desc;
    /**
     * arrow and enable are stored as passed to the constructor, with no default other than what
     * the caller gives.
     */
    private boolean arrow;
    private boolean enable;

    public ProductHandlerBean(int type, int drawable, String name, String desc, boolean arrow, boolean enable) {
        this.type = type;
        this.drawable = drawable;
        this.name = name;
        this.desc = desc;
        this.arrow = arrow;
        this.enable = enable;
    }

    public int getType() {
        return type;
    }

    public int getDrawable() {
        return drawable;
    }

    public String getName() {
        return name;
    }

    public String getDesc() {
        return desc;
    }

    public boolean isArrow() {
        return arrow;
    }

    public boolean isEnable() {
        return enable;
    }
}
