/*
 * Builds one page view per article for a ViewPager and rebinds the current page on demand.
 * instantiateItem inflates the page layout, creates one indicator per entry in article.pages plus
 * one, and hands the views to bindPage. bindPage saves them in holders by position, chooses dark
 * or light icons from the page color or the stored progress mode, fills the indicators up to the
 * shown page, and replaces the content with a view from ArticleDetailState.createPageView.
 * refreshCurrentPage reuses the saved views, so it works only for positions already bound. The
 * constructor fixes density, ratio, scale and statusBarHeight, which every page view receives.
 */
package app.detail.listeners;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.zaldadex.insight.ui.detail.ArticleDetailState;
import com.zaldadex.insight.ui.view.MyViewPager;

import lanletor.loseweight.caloriecounter.diet.myfitnesspal.R;

import model.Article;
import androidx.viewpager.widget.PagerAdapter;
import base.BaseActivity;
import app.util.ColorUtils;
import app.util.InsightPrefs;
import app.util.ScreenUtils;
import widget.DetailSection;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * ViewPager adapter for article detail pages.
 *
 * Manages multiple article pages in a ViewPager.
 * Each page contains an article view with progress indicators
 * and navigation (like button, share button).
 */
public final class ArticlePagerAdapter extends PagerAdapter {
    public final BaseActivity activity;
    public final MyViewPager viewPager;
    /**
     * Views of each bound page keyed by pager position; bindPage overwrites the entry on every
     * call.
     */
    public final HashMap<Integer, PageViews> holders = new HashMap<>();
    public final ArrayList<Article> articles;
    public final float density;
    /**
     * insight_integer_1 divided by 360, for example 720 gives 2.0; passed to every page view.
     */
    public final float ratio;
    public int statusBarHeight = 0;
    /**
     * Shrink factor for short screens; stays 1.0 unless the screen is under 750 dp tall.
     */
    public float scale = 1.0f;

    public ArticlePagerAdapter(BaseActivity activity, ArrayList articles,
                               MyViewPager viewPager) {
        this.activity = activity;
        this.articles = articles;
        this.viewPager = viewPager;
        this.density = activity.getResources().getDisplayMetrics().density;
        this.ratio = activity.getResources().getInteger(
                R.integer.insight_integer_1) / 360.0f;

        // Calculate padding - account for status bar
        int statusBarHeight = ScreenUtils.getStatusBarHeight(activity);
        this.statusBarHeight = statusBarHeight;

        // Screen height in dp, rounded to the nearest whole number: for example 1280 px at density
        // 2.0 gives 640.
        int screenHeight = (int) (ScreenUtils.getScreenHeight(activity)
                / activity.getResources().getDisplayMetrics().density + 0.5f);
        if (screenHeight < 750) {
            // For example 640 dp gives 640 / 750, about 0.853; at 750 dp or more the scale stays
            // 1.0.
            this.scale = screenHeight / 750.0f;
        }
    }

    @Override
    public final Object instantiateItem(ViewGroup container, int position) {
        Article article = articles.get(position);

        View layout = View.inflate(activity, R.layout.insight_item_article, null);
        // Exceptions and Errors are caught and printed, so a failure leaves a partly bound page
        // that is still added to the container and returned.
        try {
            RelativeLayout rootLayout = layout.findViewById(R.id.root_layout);
            rootLayout.setPadding(0, statusBarHeight, 0, 0);

            final ImageView ivClose = layout.findViewById(R.id.iv_close);
            final ImageView ivRight = layout.findViewById(R.id.iv_right);

            // Set up right action based on action bar type
            int actionBarType = InsightPrefs.getInstance().getActionBarType(activity);
            // Only action bar type 2 shows the right icon, which bindPage then turns into a like
            // toggle; any other type hides it.
            if (actionBarType != 2) {
                ivRight.setVisibility(View.GONE);
            } else {
                ivRight.setVisibility(View.VISIBLE);
            }

            // Hide unused views
            layout.findViewById(R.id.iv_tip).setVisibility(View.GONE);
            layout.findViewById(R.id.iv_tip_new).setVisibility(View.GONE);

            // Set up progress indicators
            int sectionCount = article.pages.size();
            // One more indicator than entries in article.pages, for example 3 pages give 4
            // indicators.
            int indicatorCount = sectionCount + 1;
            DetailSection[] iProgresss = new DetailSection[indicatorCount];

            LinearLayout llIndicators = layout.findViewById(R.id.ll_indicatior);
            llIndicators.removeAllViews();

            float indicatorRatio = activity.getResources().getInteger(
                    R.integer.insight_integer_1) / 360.0f;
            // Margin of 32 scaled by ratio and density and then rounded; ratio 1 and density 2
            // give 64 px.
            int indicatorMargin = (int) (32.0f * indicatorRatio * activity.getResources()
                    .getDisplayMetrics().density + 0.5f);
            // Leftover width split evenly with truncation: a 1080 px screen, a 64 px margin and 4
            // indicators give (1080 - 64) / 4 = 254 px each.
            int indicatorWidth = (ScreenUtils.getScreenWidth(activity)
                    - indicatorMargin) / indicatorCount;
            // Height -2 is WRAP_CONTENT; every indicator gets this same params object.
            ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(indicatorWidth, -2);

            for (int i = 0; i < indicatorCount; i++) {
                View root2 = View.inflate(activity,
                        R.layout.insight_item_article_detail_indicator, null);
                root2.setLayoutParams(lp);
                LinearLayout llRoot = root2.findViewById(R.id.ll_root);
                DetailSection iProgress = new DetailSection(activity);
                // Each indicator row is emptied so that it holds only its new DetailSection.
                llRoot.removeAllViews();
                llRoot.addView(iProgress);
                iProgresss[i] = iProgress;
                llIndicators.addView(root2);
            }

            LinearLayout llPage = layout.findViewById(R.id.ll_page);
            int initProgress = 0;

            // A new page starts at progress 0, the first entry in article.pages.
            bindPage(position, llPage, article, initProgress,
                    ivClose, ivRight, iProgresss);

        } catch (Exception | Error e) {
            e.printStackTrace();
        }

        // The view itself is the key object, which isViewFromObject compares by identity.
        container.addView(layout);
        return layout;
    }

    /**
     * Rebinds the pager's current item using the views saved for it and does nothing if that
     * position was never bound. true shows page index 1 and false index 0, so true needs at least
     * two entries in article.pages.
     */
    public final void refreshCurrentPage(boolean withAnimation) {
        int pos = viewPager.getCurrentItem();
        PageViews pageViews = holders.get(pos);
        if (pageViews == null) return;

        Article article = articles.get(pos);
        int progress = withAnimation ? 1 : 0;
        bindPage(pos, pageViews.container, article, progress,
                pageViews.closeView, pageViews.shareView, pageViews.indicators);
    }

    /**
     * progress is both the index into article.pages and the last indicator drawn full, so it must
     * be a valid page index.
     */
    public final void bindPage(int position, ViewGroup container, Article article,
                               int progress, ImageView ivClose, ImageView ivRight,
                               DetailSection[] iProgresss) {
        PageViews pageViews = new PageViews();
        pageViews.container = container;
        pageViews.closeView = ivClose;
        pageViews.shareView = ivRight;
        pageViews.indicators = iProgresss;
        holders.put(position, pageViews);

        // A first guess taken from the shown page's background color; the progress mode below can
        // override it.
        boolean isDarkBackground = ColorUtils.isDarkColor(
                article.pages.get(progress).backgroundColor);

        // Determine background style
        InsightPrefs prefs = InsightPrefs.getInstance();
        // -1 means not loaded yet: the stored progress_mode, defaulting to 0, is read once and
        // cached on the shared InsightPrefs.
        if (prefs.progressMode == -1) {
            prefs.progressMode = InsightPrefs.getPrefs(activity)
                    .getInt("progress_mode", 0);
        }

        int progressMode = prefs.progressMode;
        // Mode 1 forces the dark-background icons, mode 0 keeps the color check, and any other
        // value forces the light-background icons.
        if (progressMode == 1) {
            isDarkBackground = true;
        } else if (progressMode != 0) {
            isDarkBackground = false;
        }

        int actionBarType = InsightPrefs.getInstance().getActionBarType(activity);
        // Dark backgrounds take the icons without the _dark suffix and LikeClickListener; other
        // pages take the _dark icons and LikeDarkClickListener.
        if (isDarkBackground) {
            ivClose.setImageResource(R.drawable.insight_vector_article_close);
            if (actionBarType != 2) {
                ivRight.setImageResource(R.drawable.insight_vector_article_share);
            } else {
                InsightPrefs.getInstance();
                ivRight.setImageResource(
                        InsightPrefs.isLiked(activity, position)
                                ? R.drawable.insight_vector_article_like_on
                                : R.drawable.insight_vector_article_like);
                ivRight.setOnClickListener(new LikeClickListener(this, position, ivRight));
            }
        } else {
            ivClose.setImageResource(R.drawable.insight_vector_article_close_dark);
            if (actionBarType != 2) {
                ivRight.setImageResource(R.drawable.insight_vector_article_share_dark);
            } else {
                InsightPrefs.getInstance();
                ivRight.setImageResource(
                        InsightPrefs.isLiked(activity, position)
                                ? R.drawable.insight_vector_article_like_on_dark
                                : R.drawable.insight_vector_article_like_dark);
                ivRight.setOnClickListener(new LikeDarkClickListener(this, position, ivRight));
            }
        }

        for (int i = 0; i < iProgresss.length; i++) {
            // -1 is the ARGB int for opaque white, used on dark backgrounds; other pages use the
            // insight_article_progress_on color.
            iProgresss[i].setColor(isDarkBackground
                    ? -1
                    : activity.getResources().getColor(
                            R.color.insight_article_progress_on));
            // Indicators up to and including progress are full: progress 1 with 4 indicators fills
            // the first two and empties the other two.
            iProgresss[i].setTargetProgress(
                    i <= progress ? 100.0f : 0.0f);
        }

        // The old content is removed first, so rebinding replaces the page view instead of
        // stacking another.
        container.removeAllViews();
        container.addView(ArticleDetailState.createPageView(activity, article, progress,
                density, ratio, scale, statusBarHeight,
                new NoOpClickListenerA(), new NoOpClickListenerB(), "guide"));
    }

    @Override
    public final void destroyItem(ViewGroup container, int position, Object object) {
        // Removes the view that instantiateItem returned for this position.
        container.removeView((View) object);
    }

    @Override
    public final int getCount() {
        return articles.size();
    }

    @Override
    public final boolean isViewFromObject(View view, Object obj) {
        return view == obj;
    }

    public final class PageViews {
        public ViewGroup container;
        public ImageView closeView;
        public ImageView shareView;
        public DetailSection[] indicators;
    }

}
