/*
 * Holds a name, properties and storage, all as strings, fixed at construction since there are no
 * setters.
 */
package net.melvelin.mall.model.bean;

public class StockUpdateBean {
    private String name;
    private String properties;
    private String storage;

    /**
     * Leaves name null; the stock update sends only properties and storage.
     */
    public StockUpdateBean(String properties, String storage) {
        this.properties = properties;
        this.storage = storage;
    }

    /**
     * Use this form when a name must go with the update; otherwise the two-argument form leaves
     * name null.
     */
    public StockUpdateBean(String name, String properties, String storage) {
        this.name = name;
        this.properties = properties;
        this.storage = storage;
    }

    public String getName() {
        return name;
    }

    public String getProperties() {
        return properties;
    }

    public String getStorage() {
        return storage;
    }
}
