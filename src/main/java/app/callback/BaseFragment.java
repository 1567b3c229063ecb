package app.callback;

import androidx.fragment.app.FragmentActivity;
import android.view.View;

import lanletor.loseweight.caloriecounter.diet.myfitnesspal.page.mine.MineFragment;

/**
 * Base of the mine page's cards: the card's view and the mine page that shows it, whose activity
 * the card works in. The health report's BMI card has a mine page that the report's activity holds; a
 * card whose page is in no activity works in the activity its view was made in.
 */
public class BaseFragment {
    public final View itemView;
    public final MineFragment host;

    public BaseFragment(View itemView, MineFragment fragment) {
        this.itemView = itemView;
        this.host = fragment;
    }

    public FragmentActivity getActivity() {
        if (host.getActivity() == null && itemView.getContext() instanceof FragmentActivity) {
            return (FragmentActivity) itemView.getContext();
        }
        return host.getActivity();
    }
}
