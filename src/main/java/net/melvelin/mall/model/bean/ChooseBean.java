/*
 * A selectable option with a type key and shown text. Selection is kept in two separate fields, an
 * int selected and a boolean select, and each setter changes only its own field.
 */
package net.melvelin.mall.model.bean;

public class ChooseBean {
    private String type;
    private String typeText;
    private int selected;
    private boolean select;

    /**
     * Sets the shown text only; type stays null.
     */
    public ChooseBean(String typeText) {
        this.typeText = typeText;
    }

    public ChooseBean(String type, String typeText) {
        this.type = type;
        this.typeText = typeText;
    }

    /**
     * Only this constructor sets select at creation; selected always starts at 0.
     */
    public ChooseBean(String type, String typeText, boolean select) {
        this.type = type;
        this.typeText = typeText;
        this.select = select;
    }

    public String getType() {
        return type;
    }

    public String getTypeText() {
        return typeText;
    }

    public int getSelected() {
        return selected;
    }

    public void setSelected(int selected) {
        this.selected = selected;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
