// Stand-in for Android-PickerView (com.bigkoo.pickerview), which no registry serves: the items a wheel shows.
package com.bigkoo.pickerview.adapter;

public interface WheelAdapter<T> {

    int getItemsCount();

    T getItem(int index);

    int indexOf(T o);
}
