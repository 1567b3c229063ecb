/*
 * Pager adapter with exactly two pages, a DailyGoalFragment at position 0 and a
 * CustomDailyGoalFragment at position 1, built once per adapter instance.
 */
package app.velsavan;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import app.dailygoal.CustomDailyGoalFragment;
import app.dailygoal.DailyGoalFragment;

import lanletor.loseweight.caloriecounter.diet.myfitnesspal.base.BaseBindingFragment;

import java.util.List;

import strings.StringDecoder;

public final class TabPagerAdapter extends FragmentPagerAdapter {
    public final List<Fragment> fragments = kotlin.collections.CollectionsKt.listOf(new BaseBindingFragment[]{
            new DailyGoalFragment(),
            new CustomDailyGoalFragment()
    });

    @Override
    public final int getCount() {
        return fragments.size();
    }

    @Override
    public final Fragment getItem(int position) {
        // Returns the same fragment instance on every call for a position; a position outside 0 to
        // 1 makes the list throw IndexOutOfBoundsException.
        return fragments.get(position);
    }

    public TabPagerAdapter(FragmentManager fm) {
        super(fm);
        StringDecoder.decode("", "");
    }
}
