package app.callback;

import androidx.fragment.app.FragmentActivity;
import android.view.View;

import lanletor.loseweight.caloriecounter.diet.myfitnesspal.page.mine.MineFragment;

/**
 * Base of the mine page's cards: the card's view and the mine page that shows it, whose activity
 * the card works in (null once the page is detached).
 */
public class BaseFragment {
    public final View itemView;
    public final MineFragment host;

    public BaseFragment(View itemView, MineFragment fragment) {
        this.itemView = itemView;
        this.host = fragment;
    }

    public FragmentActivity getActivity() {
        return host.getActivity();
    }
}
