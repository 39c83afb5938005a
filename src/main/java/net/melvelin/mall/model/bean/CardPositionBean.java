/*
 * Holds a list of position names as plain strings, null until filled.
 */
package net.melvelin.mall.model.bean;

import java.util.List;

public class CardPositionBean {
    private List<String> positions;

    public List<String> getPositions() {
        return positions;
    }
}
