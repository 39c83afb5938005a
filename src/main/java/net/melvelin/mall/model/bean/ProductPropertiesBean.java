/*
 * Holds one combination of name, properties, price, groupPrice and an optional image, built only
 * through its two constructors. price and groupPrice have setters and can change later; name,
 * properties and image stay as they were at construction.
 */
package net.melvelin.mall.model.bean;

public class ProductPropertiesBean {
    private String name;
    private String properties;
    private String price;
    private String groupPrice;
    private String image;

    /**
     * Argument order is name, properties, price, groupPrice, the same as the first four of the
     * five-argument constructor.
     */
    public ProductPropertiesBean(String name, String properties, String price, String groupPrice) {
        // image is not assigned on this path, so getImage returns null for beans made with four
        // arguments.
        this.name = name;
        this.properties = properties;
        this.price = price;
        this.groupPrice = groupPrice;
    }

    public ProductPropertiesBean(String name, String properties, String price, String groupPrice, String image) {
        this.name = name;
        this.properties = properties;
        this.price = price;
        this.groupPrice = groupPrice;
        this.image = image;
    }

    public String getName() {
        return name;
    }

    public String getProperties() {
        return properties;
    }

    public String getPrice() {
        return price;
    }

    /**
     * Replaces the stored price string as given; its format is not checked.
     */
    public void setPrice(String price) {
        this.price = price;
    }

    public String getGroupPrice() {
        return groupPrice;
    }

    public void setGroupPrice(String groupPrice) {
        this.groupPrice = groupPrice;
    }

    public String getImage() {
        return image;
    }
}
