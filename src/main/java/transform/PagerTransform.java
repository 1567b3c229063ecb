package transform;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

/** The article pager's page transform: a page fades as it moves off screen. */
public class PagerTransform implements ViewPager.PageTransformer {
    @Override
    public void transformPage(View page, float position) {
        page.setAlpha(Math.max(0f, 1f - Math.abs(position)));
    }
}
