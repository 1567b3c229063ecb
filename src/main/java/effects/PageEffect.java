package effects;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

/** The intro pager's page effect: a page fades as it moves off screen. */
public class PageEffect implements ViewPager.PageTransformer {
    @Override
    public void transformPage(View page, float position) {
        page.setAlpha(Math.max(0f, 1f - Math.abs(position)));
    }
}
