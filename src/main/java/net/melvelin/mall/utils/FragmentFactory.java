/*
 * Maps a tab index to a new fragment on every call: 0 gives home, 1 message and 2 mine, and any
 * other index, including a negative one, gives a new HomeFragment.
 */
package net.melvelin.mall.utils;

import android.support.v4.app.Fragment;

import net.melvelin.mall.view.fragment.HomeFragment;
import net.melvelin.mall.view.fragment.MessageFragment;
import net.melvelin.mall.view.fragment.MineFragment;

public class FragmentFactory {
    public static Fragment newInstance(int index) {
        switch (index) {
            case 0:
                return new HomeFragment();
            case 1:
                return new MessageFragment();
            case 2:
                return new MineFragment();
            default:
                return new HomeFragment();
        }
    }
}
