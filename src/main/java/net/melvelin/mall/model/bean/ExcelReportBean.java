/*
 * Holds up to five String cells of one report row, set only through three constructors that fill
 * the first three, four or five. Any field a constructor does not take stays null.
 */
package net.melvelin.mall.model.bean;

public class ExcelReportBean {
    private String content1;
    private String content2;
    private String content3;
    private String content4;
    private String content5;

    /**
     * For example, new ExcelReportBean("a", "b", "c") leaves content4 and content5 unset, so
     * getContent4() returns null.
     */
    public ExcelReportBean(String content1, String content2, String content3) {
        this.content1 = content1;
        this.content2 = content2;
        this.content3 = content3;
    }

    public ExcelReportBean(String content1, String content2, String content3, String content4) {
        this.content1 = content1;
        this.content2 = content2;
        this.content3 = content3;
        this.content4 = content4;
    }

    public ExcelReportBean(String content1, String content2, String content3, String content4, String content5) {
        this.content1 = content1;
        this.content2 = content2;
        this.content3 = content3;
        this.content4 = content4;
        this.content5 = content5;
    }

    /**
     * There are no setters, so a row cannot change once it is constructed.
     */
    public String getContent1() {
        return content1;
    }

    public String getContent2() {
        return content2;
    }

    public String getContent3() {
        return content3;
    }

    public String getContent4() {
        return content4;
    }

    public String getContent5() {
        return content5;
    }
}
