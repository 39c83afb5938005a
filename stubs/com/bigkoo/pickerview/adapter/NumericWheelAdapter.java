// Stand-in for Android-PickerView (com.bigkoo.pickerview), which no registry serves: the whole numbers from minValue to
// maxValue, as wheel items.
package com.bigkoo.pickerview.adapter;

public class NumericWheelAdapter implements WheelAdapter {

    private final int minValue;
    private final int maxValue;

    public NumericWheelAdapter(int minValue, int maxValue) {
        this.minValue = minValue;
        this.maxValue = maxValue;
    }

    @Override
    public Object getItem(int index) {
        if (index >= 0 && index < getItemsCount()) {
            return minValue + index;
        }
        return 0;
    }

    @Override
    public int getItemsCount() {
        return Math.max(0, maxValue - minValue + 1);
    }

    @Override
    public int indexOf(Object o) {
        if (!(o instanceof Integer)) {
            return -1;
        }
        int index = (Integer) o - minValue;
        return index >= 0 && index < getItemsCount() ? index : -1;
    }
}
