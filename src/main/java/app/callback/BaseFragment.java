package app.callback;

import androidx.fragment.app.FragmentActivity;
import android.view.View;

import lanletor.loseweight.caloriecounter.diet.myfitnesspal.page.mine.MineFragment;

/**
 * Base of the mine page's cards: the card's view and the mine page that shows it, whose activity
 * the card works in (null once the page is detached). The health report's BMI card has no mine page:
 * it works in the activity its view was made in.
 */
public class BaseFragment {
    public final View itemView;
    public final MineFragment host;

    public BaseFragment(View itemView, MineFragment fragment) {
        this.itemView = itemView;
        this.host = fragment;
    }

    public FragmentActivity getActivity() {
        if (host == null) {
            return itemView.getContext() instanceof FragmentActivity ? (FragmentActivity) itemView.getContext() : null;
        }
        return host.getActivity();
    }
}
