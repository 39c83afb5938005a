/*
 * Wraps one list of option strings; getOptions returns null when the list was never set.
 */
package net.melvelin.mall.model.bean;

import java.util.List;

public class OptionBean {
    private List<String> options;

    public List<String> getOptions() {
        return options;
    }
}
