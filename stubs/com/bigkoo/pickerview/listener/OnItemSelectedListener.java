// Stand-in for Android-PickerView (com.bigkoo.pickerview), which no registry serves: told which item a wheel came to
// rest on after the user turned it.
package com.bigkoo.pickerview.listener;

public interface OnItemSelectedListener {

    void onItemSelected(int index);
}
