package app.velsavan;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.o0_2;

import app.dailygoal.CustomDailyGoalFragment;
import app.dailygoal.DailyGoalFragment;

import lanletor.loseweight.caloriecounter.diet.myfitnesspal.base.BaseBindingFragment;

import java.util.List;

import strings.StringDecoder;

public final class TabPagerAdapter extends o0_2 {
    public final List<Fragment> fragments = bl.d_2.y(new BaseBindingFragment[]{
            new DailyGoalFragment(),
            new CustomDailyGoalFragment()
    });

    @Override
    public final int c() {
        return fragments.size();
    }

    public TabPagerAdapter(FragmentManager fm) {
        super(fm);
        StringDecoder.decode("", "");
    }
}
