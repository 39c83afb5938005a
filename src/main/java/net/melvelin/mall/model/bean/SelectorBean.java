package net.melvelin.mall.model.bean;

/**
 * One option of the drop-down filter lists: the title is shown, the id is the value picked.
 */
public class SelectorBean {
    private String id;
    private String title;
    private boolean select;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
