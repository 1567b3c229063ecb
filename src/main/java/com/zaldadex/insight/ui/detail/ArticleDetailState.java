/*
 * Supplies a ViewPager with one view per article. Each view is a story-style screen whose pages
 * are stepped through by tapping a left or right area. instantiateItem builds the frame: close
 * button, right button, intro tip badge, and a segmented progress row with one extra segment for a
 * closing result page. It then calls showPage, which records a PageState for the article position,
 * restyles the icons and bars through updateProgress and swaps in the page body built by
 * createPageView. Past the last page, bindResultView shows the feedback screen instead. It stores
 * a count equal to the page total, which tryAdvance and the page listeners read to know where the
 * article stands.
 */
package com.zaldadex.insight.ui.detail;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.airbnb.lottie.LottieAnimationView;
import com.zaldadex.insight.ui.view.MyViewPager;

import lanletor.loseweight.caloriecounter.diet.myfitnesspal.R;

import app.io.DecodingInputStream;
import app.view.compat.AdManager;

import app.detail.listeners.ArticleClickListener;
import app.detail.listeners.ArticleDetailClickListener;
import app.detail.listeners.ArticleDetailTouchListener;
import app.detail.listeners.ArticleLongClickGuard;
import app.detail.listeners.ArticleLongClickListener;
import app.detail.listeners.ArticleLongClickListener2;
import app.detail.listeners.ArticleLongPressListener;
import app.detail.listeners.ArticleTouchListener;
import app.detail.listeners.ArticleTouchListener2;
import app.detail.listeners.ArticleTouchResetListener;
import app.detail.listeners.IntroLayoutListener;
import app.detail.listeners.FeedbackClickListener;
import app.detail.listeners.FeedbackToggleClickListener;
import app.detail.listeners.ForwardingClickListener;
import app.detail.listeners.HideOnAnimationEndListener;
import app.detail.listeners.ResetProgressClickListener;
import app.detail.listeners.ThumbToggleClickListener;
import app.detail.listeners.WrappedClickListener;

import app.util.ColorUtils;
import app.util.FeedbackUtils;
import app.util.InsightPrefs;
import app.util.InsightStorage;
import app.util.ScreenUtils;
import app.util.TypefaceCache;

import model.Article;
import model.ArticlePage;

import base.BaseActivity;

import widget.DetailSection;

import java.io.File;
import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * The adapter holds all per-screen state; the listeners in this package reach back into it through
 * the public fields and the static showPageAt and bindResultView.
 */
public final class ArticleDetailState extends PagerAdapter {
    /**
     * Latest PageState per article position; showPage and bindResultView overwrite the entry each
     * time an article changes page.
     */
    public final HashMap<Integer, PageState> pageStates = new HashMap<>();
    public final ArticleDetailActivity activity;
    public final ArrayList<Article> articles;
    public final String source;
    public final int startIndex;
    public final ViewPager pager;
    public final float density;
    /**
     * Layout factor: the insight_integer_1 resource divided by 360, so a value of 360 gives 1.0;
     * createPageView multiplies dp sizes by it.
     */
    public float ratio;
    public final int statusBarHeight;
    /**
     * Shrink factor for short screens, left at 1 when the screen is at least 750 dp tall.
     */
    public float scale = 1f;
    /**
     * Feedback choice per article position: -1 for none, while bindResultView treats 1 as the bad
     * button being on and 0 as the good button being on.
     */
    public final HashMap<Integer, Integer> feedbackStates;

    public ArticleDetailState(
            final ArticleDetailActivity tArticleDetailActivity
            , final ArrayList<Article> tArticles
            , final int currentIndex
            , final MyViewPager tViewPager
            , String source
        ) {
        this.activity = tArticleDetailActivity;
        this.articles = tArticles;
        this.source = source;
        this.startIndex = currentIndex;
        this.pager = tViewPager;

        this.density = tArticleDetailActivity.getResources().getDisplayMetrics().density;
        this.ratio = (float) tArticleDetailActivity.getResources().getInteger(R.integer.insight_integer_1) / 360f;
        this.statusBarHeight = ScreenUtils.getStatusBarHeight(tArticleDetailActivity);
        // Screen height in dp, rounded: 1280 px at density 2 gives 640, so scale becomes 640 /
        // 750, about 0.853.
        final int height = (int) ((float)ScreenUtils.getScreenHeight(tArticleDetailActivity) / tArticleDetailActivity.getResources().getDisplayMetrics().density + 0.5f);
        if (height < 750) {
            this.scale = height / 750f;
        }

        // Every article index starts at -1 so bindResultView can unbox feedbackStates.get(tid) for
        // any valid position without hitting a null.
        feedbackStates = new HashMap<Integer, Integer>();
        for (int i = 0; i < articles.size(); i++) {
            feedbackStates.put(i, -1);
        }
    }

    @Override
    public int getCount() {
        return articles.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    /**
     * Snapshot of one article's screen: the page container and the current page count, which
     * equals the page total on the result page. It also keeps the close and right buttons as
     * badButton and goodButton, the tip badge as actionButton, the progress sections, and the lock
     * view passed in as pageView.
     */
    public static final class PageState {
        public ViewGroup container;
        public int count;
        public ImageView badButton;
        public ImageView goodButton;
        public DetailSection[] progressBars;
        public View pageView;
        public ImageView actionButton;
    }

    /**
     * Builds the whole screen for one article and adds it to the pager; the returned view is its
     * own key, matching isViewFromObject.
     */
    @Override
    public Object instantiateItem(final ViewGroup collection, final int position) {
        Article article = articles.get(position);

        View view = View.inflate(activity, R.layout.insight_item_article, null);
        try {
            // Process the root view here

            ((RelativeLayout) view.findViewById(R.id.root_layout)).setPadding(0, statusBarHeight, 0, 0);
            // Closing reports the exit before starting the slide-out animation.
            ImageView btnClose = view.findViewById(R.id.iv_close);
            btnClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ArticleDetailActivity detailActivity = activity;
                    detailActivity.reportPageExit(0);
                    detailActivity.exitWithAnimation(R.anim.insight_bottom_out);
                }
            });

            ImageView btnRight = view.findViewById(R.id.iv_right);
            // The right button is shown only for action bar type 2; updateProgress later chooses
            // between a like icon and a share icon.
            if (InsightPrefs.getInstance().getActionBarType(activity) == 2) {
                btnRight.setVisibility(View.VISIBLE);
            } else {
                btnRight.setVisibility(View.GONE);
            }
            final ImageView iv_tip_new = view.findViewById(R.id.iv_tip_new);
            view.findViewById(R.id.iv_tip).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Dismissing the intro clears both the in-memory flag and the stored
                    // show_intro preference. It then hides the tip badge on every page state
                    // recorded so far, since each screen owns its own badge.
                    if (InsightPrefs.getInstance().shouldShowIntro(activity)) {
                        InsightPrefs.getInstance().showIntro = 0;
                        InsightPrefs.getPrefs(activity).edit().putBoolean("show_intro", false).apply();
                        for (int i : pageStates.keySet()) {
                            PageState pageState = pageStates.get(i);
                            if (pageState != null) {
                                pageState.actionButton.setVisibility(View.GONE);
                            }
                        }

                    }
                    // The intro screen opens with the full article list whether or not the badge
                    // was showing.
                    Intent intent = new Intent(activity, DetailIntroActivity.class);
                    intent.putExtra("articles", articles);
                    intent.putExtra("type", 0);
                    activity.startActivity(intent);
                }
            });

            final View lockedView = view.findViewById(R.id.v_lock);

            AdManager.getInstance().showAd();
            lockedView.setVisibility(View.GONE);
            lockedView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AdManager.getInstance().showAd();
                    // the lock view is always hidden
                    throw new NullPointerException();
                }
            });
            // one more section for the result page
            DetailSection[] detailSections = new DetailSection[article.pages.size() + 1];
            // The indicator row is rebuilt from scratch with one DetailSection per page plus the
            // result segment.
            LinearLayout ll_indicatior = view.findViewById(R.id.ll_indicatior);
            ll_indicatior.removeAllViews();
            float ratio = (float) activity.getResources().getInteger(R.integer.insight_integer_1) / 360f;
            // Each segment gets an equal share of the screen width minus a 32 dp margin scaled by
            // ratio. For a four-page article at 1080 px wide, density 3 and ratio 1, that is (1080
            // - 96) / 5 = 196 px.
            int itemWidth = (ScreenUtils.getScreenWidth(activity) - (int) (32 * ratio * activity.getResources().getDisplayMetrics().density + 0.5f)) / detailSections.length;
            ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(itemWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
            for (int i = 0; i < detailSections.length; i++) {
                View item = View.inflate(activity, R.layout.insight_item_article_detail_indicator,
                        null);
                item.setLayoutParams(lp);
                LinearLayout ll_root = item.findViewById(R.id.ll_root);
                DetailSection section = new DetailSection(activity);
                ll_root.removeAllViews();
                ll_root.addView(section);
                detailSections[i] = section;
                ll_indicatior.addView(item);
            }

            // The lock view goes to showPage as its pageView argument, so every PageState and page
            // listener for this screen carries it.
            LinearLayout ll_page = view.findViewById(R.id.ll_page);
            // The article the screen opens at starts at startIndex, every other one at its first page.
            showPage(position, ll_page, article, position == activity.getIntent().getIntExtra("article_index", 0) ? startIndex : 0, btnClose, btnRight, iv_tip_new,
                    lockedView, detailSections);
        } catch (Exception | Error e) {
            e.printStackTrace();
        }

        // Binding failures above are only logged; the view is still added so the pager keeps one
        // view per position.
        collection.addView(view);
        return view;
    }

    /**
     * Restyles the close and right buttons and the progress row for page currentCount of the
     * article at position. A true darkTheme means a dark background, so the plain icons and white
     * segments are used, while false picks the _dark icons and the progress colour resource.
     */
    public void updateProgress(Article article, final int position, int currentCount, boolean darkTheme, ImageView btnClose, final ImageView btnRight, DetailSection[] detailSections) {
        // -1 marks the progress_mode preference as not yet read; once read, the value is cached on
        // the shared InsightPrefs instance.
        if (InsightPrefs.getInstance().cachedLevel == -1) {
            InsightPrefs.getInstance().cachedLevel = InsightPrefs.getPrefs(activity).getInt("progress_mode", 0);
        }
        switch (InsightPrefs.getInstance().cachedLevel) {
            case 0:// 跟随背景色
                break;
            case 1:// 亮色
                darkTheme = true;
                break;
            default:// 暗色
                darkTheme = false;
                break;
        }

        // With action bar type 2 the right button is a like toggle; otherwise it only gets a share
        // icon and no listener here.
        final int actionBarType = InsightPrefs.getInstance().getActionBarType(activity);
        if (darkTheme) {
            btnClose.setImageResource(R.drawable.insight_vector_article_close);

            if (actionBarType == 2) {
                // The like state is read and toggled under the article's position.
                if (InsightPrefs.isLiked(activity, position)) {
                    btnRight.setImageResource(R.drawable.insight_vector_article_like_on);
                } else {
                    btnRight.setImageResource(R.drawable.insight_vector_article_like);
                }
                // The icon is swapped before toggleLike runs, so it already shows the state the
                // toggle is about to store.
                btnRight.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (InsightPrefs.isLiked(activity, position)) {
                            btnRight.setImageResource(R.drawable.insight_vector_article_like);
                        } else {
                            String.valueOf(0);
                            FeedbackUtils.flush();
                            btnRight.setImageResource(R.drawable.insight_vector_article_like_on);
                        }
                        InsightPrefs.getInstance().toggleLike(activity, position);
                    }
                });
            } else {
                btnRight.setImageResource(R.drawable.insight_vector_article_share);
            }
        } else {
            btnClose.setImageResource(R.drawable.insight_vector_article_close_dark);

            if (actionBarType == 2) {
                if (InsightPrefs.isLiked(activity, position)) {
                    btnRight.setImageResource(R.drawable.insight_vector_article_like_on_dark);
                } else {
                    btnRight.setImageResource(R.drawable.insight_vector_article_like_dark);
                }

                btnRight.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (InsightPrefs.isLiked(activity, position)) {
                            btnRight.setImageResource(R.drawable.insight_vector_article_like_dark);
                        } else {
                            String.valueOf(0);
                            FeedbackUtils.flush();
                            btnRight.setImageResource(R.drawable.insight_vector_article_like_on_dark);
                        }
                        InsightPrefs.getInstance().toggleLike(activity, position);
                    }
                });
            } else {
                btnRight.setImageResource(R.drawable.insight_vector_article_share_dark);
            }
        }
        // Only the article on screen drives the activity's theme flag and status bar, so views the
        // pager builds off screen leave them alone.
        if (pager.getCurrentItem() == position) {
            this.activity.darkTheme = darkTheme ? 1 : 0;
            activity.setStatusBarTextDark();
        }

        // Segments before the current page are filled, those after are empty, and the current one
        // follows the elapsed time.
        for (int i = 0; i < detailSections.length; i++) {

            detailSections[i].setColor(darkTheme ? 0xFFFFFFFF : activity.getResources().getColor(R.color.insight_article_progress_on));
            if (i < currentCount) {
                // 从头画
                detailSections[i].setTargetProgress(100);
            } else if (i > currentCount) {
                // 全白
                detailSections[i].setTargetProgress(0);
            } else {
                // 按progress描述画
                float progress = activity.pageProgress[position];
                // Elapsed time over the auto-advance length: 2 elapsed with an auto second value
                // of 5 gives 0.4.
                float f = progress / InsightPrefs.getInstance().getAutoSecond(activity);
                detailSections[i].setTargetProgress(f);
            }
        }
    }

    /**
     * Moves the visible article one page forward, or, when forward is false, only redraws its
     * progress row. Returns false when the current article has no PageState yet, or when it is
     * already on the result page and forward is true.
     */
    public boolean tryAdvance(final boolean forward) {
        final int index = pager.getCurrentItem();
        final PageState pageState = pageStates.get(index);
        if (pageState == null) {
            return false;
        }
        // count equals the page total only after bindResultView, so this detects the result page.
        final boolean last = pageState.count == articles.get(index).pages.size();
        if (forward && last) {
            // already the last page
            return false;
        }
        // index and pageState are captured now, so the task acts on the article that was current
        // when tryAdvance was called.
        final Runnable task = new Runnable() {
            @Override
            public void run() {
                if (forward) {
                    if (pageState.count < articles.get(index).pages.size() - 1) {
                        // advance within the same article
                        showPageAt(index, pageState.count + 1, pageState.pageView,
                                pageState.container, pageState.badButton, pageState.goodButton,
                                pageState.actionButton, articles.get(index), ArticleDetailState.this,
                                pageState.progressBars);
                    } else {
                        // FeedBack 页面显示中
                        bindResultView(index, pageState.pageView,
                                pageState.container, pageState.badButton, pageState.goodButton,
                                pageState.actionButton, articles.get(index), ArticleDetailState.this,
                                pageState.progressBars);
                    }
                } else {
                    // Going back does not change the page; it only restores the fills for the
                    // stored count.
                    for (int i = 0; i < pageState.progressBars.length; i++) {
                        if (i < pageState.count) {
                            // 重回全亮
                            pageState.progressBars[i].setTargetProgress(100);
                        } else if (i > pageState.count) {
                            // 全白
                            pageState.progressBars[i].setTargetProgress(0);
                        } else {
                            float progress = activity.pageProgress[pager.getCurrentItem()];
                            float f = progress / InsightPrefs.getInstance().getAutoSecond(activity);
                            pageState.progressBars[i].setTargetProgress(f);
                        }
                    }
                }
            }
        };

        // The work is posted to the UI thread, so a true result means the step was scheduled, not
        // that it has run.
        activity.runOnUiThread(task);
        return true;
    }


    /**
     * Show the inner page view.
     */
    public void showPage(final int position, final ViewGroup root, final Article article,
                          final int currentCount, final ImageView btnClose,
                          final ImageView btnRight, ImageView iv_tip_new, View pageView,
                          final DetailSection[] detailSections) {

        // Feedback flushing and the ad call happen only for the article on screen; on the first
        // page flush is called three times instead of once.
        if (pager.getCurrentItem() == position) {
            if (currentCount == 0) {
                FeedbackUtils.flush();
                FeedbackUtils.flush();
            }
            FeedbackUtils.flush();
            AdManager.getInstance().showAd();
        }

        // A new PageState replaces the previous one for this position; tryAdvance and the intro
        // tip read it from there.
        PageState pageState = new PageState();
        pageState.container = root;
        pageState.count = currentCount;
        pageState.badButton = btnClose;
        pageState.goodButton = btnRight;
        pageState.actionButton = iv_tip_new;
        pageState.progressBars = detailSections;
        pageState.pageView = pageView;
        pageStates.put(position, pageState);

        iv_tip_new.setVisibility(InsightPrefs.getInstance().shouldShowIntro(activity) ? View.VISIBLE : View.GONE);

        // The page's own background colour picks the theme, which the progress_mode preference may
        // still override in updateProgress.
        boolean darkTheme = ColorUtils.isDarkColor(article.pages.get(currentCount).backgroundColor);
        updateProgress(article, position, currentCount, darkTheme, btnClose, btnRight,
                detailSections);

        // The body is replaced rather than reused, because its tap areas get listeners bound to
        // this exact page count and must be rebuilt on every page change.
        root.removeAllViews();
        root.addView(createPageView(activity, article, currentCount, density, ratio, scale,
                statusBarHeight,
                new PrevPageClickListener(currentCount, position, pageView, root, btnClose,
                        btnRight, iv_tip_new, article, this, detailSections),
                new NextPageClickListener(currentCount, position, pageView, root, btnClose,
                        btnRight, iv_tip_new, article, this, detailSections),
                source));
    }

    /**
     * Builds the view of one page of an article.
     */
    public static View createPageView(BaseActivity activity, Article article, int currentCount, float density,
                                      float ratio, float scale, int statusBarHeight,
                                      View.OnClickListener prevClickListener,
                                      View.OnClickListener nextClickListener, String source) {
        // currentCount must be a real page index below the page total; the result page goes
        // through bindResultView instead.
        ArticlePage page = article.pages.get(currentCount);
        Math.max(scale, 0.85f);
        // On 480 px wide screens up to 800 px tall at density 1.5, the top margin is raised to at
        // least 120. This writes into the shared ArticlePage, so the change persists for later
        // builds.
        if (ScreenUtils.getScreenWidth(activity) == 480 && ScreenUtils.getScreenHeight(activity) <= 800) {
            if (page.topMargin < 120f && density == 1.5f) {
                page.topMargin = 120f;
            }
        }
        ScreenUtils.getScreenWidth(activity);
        float screenDensity = activity.getResources().getDisplayMetrics().density;
        if (!(ScreenUtils.getScreenRatio(activity) > 0.8) && !(ScreenUtils.getScreenRatio(activity) > 0.75)) {
            ScreenUtils.getScreenRatio(activity);
        }
        View view = View.inflate(activity, R.layout.insight_item_article_detail, null);
        try {
            ImageView iv_watermark = view.findViewById(R.id.iv_watermark);
            try {
                iv_watermark.setImageResource(ColorUtils.isDarkColor(page.backgroundColor)
                        ? R.drawable.insight_ic_watermark_dark : R.drawable.insight_ic_watermark);
            } catch (Exception | Error e) {
                e.printStackTrace();
            }
            TextView tv_id = view.findViewById(R.id.tv_id);
            // Debug mode shows a fixed id label and logs the same marker.
            if (InsightPrefs.getInstance().isDebugMode(activity)) {
                tv_id.setVisibility(View.VISIBLE);
                tv_id.setText("0_null");
                Log.e("ArticleAdapter", "null_tpl:0");
            } else {
                tv_id.setVisibility(View.GONE);
            }
        } catch (Exception | Error e) {
            e.printStackTrace();
            // A failure here returns the bare inflated view with no listeners or content bound.
            return view;
        }
        String image = page.image;
        String backgroundImage = page.backgroundImage;
        RelativeLayout rl_bg;
        TextView tv_title;
        LinearLayout.LayoutParams titleParams;
        TextView tv_content;
        LinearLayout.LayoutParams contentParams;
        ViewTreeObserver viewTreeObserver;
        ViewGroup.LayoutParams rootParams;
        View rl_page_1_root;
        try {
            String dataPath = InsightStorage.getInsightDir(activity).getAbsolutePath();
            ImageView iv_bg = view.findViewById(R.id.iv_bg);
            if (!TextUtils.isEmpty(backgroundImage)) {
                // Images are looked up under the images folder first, then directly in the insight
                // directory; a missing file or a directory leaves the view without an image.
                File file = new File(dataPath + "/images/" + backgroundImage);
                if (!file.exists()) {
                    file = new File(dataPath + "/" + backgroundImage);
                }
                try {
                    if (!file.isDirectory() && file.exists()) {
                        iv_bg.setScaleType(ImageView.ScaleType.CENTER_CROP);
                        try (FileInputStream in = new FileInputStream(file)) {
                            // The file stream is wrapped in DecodingInputStream before decoding,
                            // and try-with-resources closes the file either way.
                            iv_bg.setImageBitmap(BitmapFactory.decodeStream(new DecodingInputStream(in)));
                        }
                    }
                } catch (Exception | Error e) {
                    e.printStackTrace();
                }
            }
            rl_bg = view.findViewById(R.id.rl_bg);
            View v_page_1 = view.findViewById(R.id.v_page_1);
            View v_page_2 = view.findViewById(R.id.v_page_2);
            rl_page_1_root = view.findViewById(R.id.rl_page_1_root);
            rootParams = rl_page_1_root.getLayoutParams();
            // The page root is sized to twice the screen height.
            rootParams.height = ScreenUtils.getScreenHeight(activity) * 2;
            rl_page_1_root.setLayoutParams(rootParams);
            ImageView iv_img = view.findViewById(R.id.iv_img);
            RelativeLayout.LayoutParams imgParams = (RelativeLayout.LayoutParams) iv_img.getLayoutParams();
            if (!TextUtils.isEmpty(image)) {
                File file = new File(dataPath + "/images/" + image);
                if (!file.exists()) {
                    file = new File(dataPath + "/" + image);
                }
                try {
                    if (!file.isDirectory() && file.exists()) {
                        Bitmap bitmap;
                        try (FileInputStream in = new FileInputStream(file)) {
                            bitmap = BitmapFactory.decodeStream(new DecodingInputStream(in));
                        }
                        // Image height follows the bitmap's aspect at full screen width: an 800 x
                        // 600 bitmap on a 1080 px screen gives 0.75 and 810 px. A failed decode
                        // returns null, and the exception it then causes is caught below.
                        float aspect = bitmap.getHeight() * 1.0f / bitmap.getWidth();
                        imgParams.width = ScreenUtils.getScreenWidth(activity);
                        imgParams.height = (int) (imgParams.width * aspect);
                        imgParams.addRule(RelativeLayout.CENTER_IN_PARENT);
                        iv_img.setScaleType(ImageView.ScaleType.CENTER_CROP);
                        iv_img.setLayoutParams(imgParams);
                        iv_img.setImageBitmap(bitmap);
                    }
                } catch (Exception | Error e) {
                    e.printStackTrace();
                }
                view.findViewById(R.id.v_page_1_statusbar).setLayoutParams(
                        new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, statusBarHeight));
            }
            // The left tap area receives prevClickListener and the right one nextClickListener,
            // each handed over together with the article and source.
            View v_left1 = view.findViewById(R.id.v_left1);
            v_left1.setOnLongClickListener(new ArticleLongClickGuard(activity));
            v_left1.setOnClickListener(new ArticleClickListener(activity, article, source, prevClickListener));
            v_left1.setOnTouchListener(new ArticleTouchListener(activity));
            View v_right1 = view.findViewById(R.id.v_right1);
            v_right1.setOnLongClickListener(new ArticleLongClickListener(activity));
            v_right1.setOnClickListener(new ArticleDetailClickListener(activity, article, source, nextClickListener));
            v_right1.setOnTouchListener(new ArticleDetailTouchListener(activity));
            // parseColor throws on a malformed colour string, which the catch below turns into an
            // early return.
            rl_bg.setBackgroundColor(Color.parseColor(page.backgroundColor));
            v_page_1.setVisibility(View.VISIBLE);
            v_page_2.setVisibility(View.GONE);
            tv_title = view.findViewById(R.id.tv_title);
            titleParams = (LinearLayout.LayoutParams) tv_title.getLayoutParams();
            view.findViewById(R.id.ll_tag).setVisibility(View.GONE);
            tv_content = view.findViewById(R.id.tv_content);
            InsightPrefs prefs = InsightPrefs.getInstance();
            // -1 marks the line spacing multiplier as not yet read; the stored default is 1.2.
            if (prefs.cachedRatio == -1.0f) {
                prefs.cachedRatio = InsightPrefs.getPrefs(activity).getFloat("line_spacing_mult", 1.2f);
            }
            tv_content.setLineSpacing(0.0f, prefs.cachedRatio);
            contentParams = (LinearLayout.LayoutParams) tv_content.getLayoutParams();
            viewTreeObserver = tv_content.getViewTreeObserver();
        } catch (Exception | Error e) {
            e.printStackTrace();
            return view;
        }
        try {
            // Final sizing is left to IntroLayoutListener, which is notified when the content
            // view's layout pass completes.
            viewTreeObserver.addOnGlobalLayoutListener(new IntroLayoutListener(rl_bg, activity, tv_content,
                    rootParams, statusBarHeight, contentParams, density, ratio, rl_page_1_root));
            tv_title.setVisibility(View.GONE);
            // The content top margin is the page's topMargin in scaled pixels, but never below 73
            // dp times ratio. With topMargin 120, density 3, ratio 1 and scale 0.85, that gives
            // 306 against a floor of 219, so 306.
            contentParams.setMargins(0, Math.max((int) (page.topMargin * density * ratio * scale),
                    (int) (73.0f * density * ratio)), 0, 0);
            tv_title.setLayoutParams(titleParams);
            tv_content.setLayoutParams(contentParams);
            tv_content.setVisibility(View.GONE);
            return view;
        } catch (Exception | Error e) {
            e.printStackTrace();
        }
        return view;
    }


    /**
     * Shows the result page with the feedback buttons.
     */
    public static void bindResultView(final int tid, final View rootView, final ViewGroup detailClickListener, final ImageView btnClose, final ImageView btnRight, final ImageView iv_tip_new, final Article article, final ArticleDetailState detailState, final DetailSection[] detailSections
    ) {
        final ArticleDetailActivity activity = detailState.activity;
        // The result page is stored with a count equal to the page total, one past the last real
        // page, which tryAdvance reads as the end of the article.
        final int currentCount = article.pages.size();
        // Only the article on screen flushes feedback and shows an ad.
        if (detailState.pager.getCurrentItem() == tid) {
            FeedbackUtils.flush();
            AdManager.getInstance().showAd();
        }

        PageState pageState = new PageState();
        pageState.container = detailClickListener;
        pageState.count = currentCount;
        pageState.badButton = btnClose;
        pageState.goodButton = btnRight;
        pageState.actionButton = iv_tip_new;
        pageState.progressBars = detailSections;
        pageState.pageView = rootView;
        detailState.pageStates.put(tid, pageState);

        iv_tip_new.setVisibility(InsightPrefs.getInstance().shouldShowIntro(activity) ? View.VISIBLE : View.GONE);

        // An empty feedback_color preference means the last page's background is used; an
        // unparsable colour keeps the theme colour.
        String feedbackColor = InsightPrefs.getPrefs(activity).getString("feedback_color", "");

        int backgroundColor = activity.getResources().getColor(R.color.insight_theme_color);
        try {
            String color;
            if ("".equals(feedbackColor)) {
                color = article.pages.get(article.pages.size() - 1).backgroundColor;
            } else {
                color = feedbackColor;
            }
            backgroundColor = Color.parseColor(color);
        } catch (Exception | Error ee) {
            ee.printStackTrace();
        }
        // Luma with the standard red, green and blue weights decides the theme: #808080 gives 128,
        // which counts as dark, while white gives 255, which counts as light.
        float grayLevel = Color.red(backgroundColor) * .299f + Color.green(backgroundColor) * .587f + Color.blue(backgroundColor) * .114f;
        boolean darkTheme = grayLevel <= 192;

        // With currentCount equal to the page total, every page segment fills and the extra last
        // segment follows the elapsed time.
        detailState.updateProgress(article, tid, currentCount, darkTheme, btnClose, btnRight,
                detailSections);

        detailClickListener.removeAllViews();
        // The left tap area gets ResetProgressClickListener, and the right one gets the
        // NextPageClickListener from app.detail.listeners, not the class of that name in this
        // package.
        final ResetProgressClickListener shareDetailClickListener = new ResetProgressClickListener(detailState,
                tid, detailClickListener, article, btnClose, btnRight, iv_tip_new, rootView,
                detailSections);
        final app.detail.listeners.NextPageClickListener nextPageClickListener = new app.detail.listeners.NextPageClickListener(detailState);
        final View feedbackView = View.inflate(activity, R.layout.insight_item_article_detail_result, null);
        try {
            View result_root = feedbackView.findViewById(R.id.rl_result);
            if (result_root != null)
                result_root.setPadding(0, ScreenUtils.getStatusBarHeight(activity), 0, 0);
            View v_left = feedbackView.findViewById(R.id.v_left);
            v_left.setOnLongClickListener(new ArticleLongClickListener2(activity));
            v_left.setOnClickListener(new WrappedClickListener(shareDetailClickListener));
            v_left.setOnTouchListener(new ArticleTouchListener2(activity));

            View v_right = feedbackView.findViewById(R.id.v_right);
            v_right.setOnLongClickListener(new ArticleLongPressListener(activity));
            v_right.setOnClickListener(new ForwardingClickListener(nextPageClickListener));
            v_right.setOnTouchListener(new ArticleTouchResetListener(activity));

            ImageView iv_bad = feedbackView.findViewById(R.id.iv_bad);// 差评
            ImageView iv_good = feedbackView.findViewById(R.id.iv_good);// 好评
            final LottieAnimationView iv_heart = feedbackView.findViewById(R.id.iv_heart);
            // The heart starts invisible, and HideOnAnimationEndListener is attached to its
            // animation.
            iv_heart.setVisibility(View.INVISIBLE);
            iv_heart.addAnimatorListener(new HideOnAnimationEndListener(iv_heart));

            final TextView tv_btn_tip = feedbackView.findViewById(R.id.tv_btn_tip);
            tv_btn_tip.setTypeface(TypefaceCache.getInstance().getCondensedBold());

            final TextView tv_feedback = feedbackView.findViewById(R.id.tv_feedback);
            tv_feedback.setTypeface(TypefaceCache.getInstance().getCondensedBold());
            ImageView iv_feedback = feedbackView.findViewById(R.id.iv_feedback);

            LinearLayout ll_source = feedbackView.findViewById(R.id.ll_source);
            ll_source.setVisibility(View.GONE);
            TextView tv_reference = feedbackView.findViewById(R.id.tv_reference);
            tv_reference.setTypeface(TypefaceCache.getInstance().getRegular());
            TextView tv_author = feedbackView.findViewById(R.id.tv_author);
            tv_author.setTypeface(TypefaceCache.getInstance().getRegular());
            tv_author.setVisibility(View.GONE);
            TextView tv_title = feedbackView.findViewById(R.id.tv_title);
            tv_title.setTypeface(TypefaceCache.getInstance().getRegular());
            tv_title.setVisibility(View.GONE);

            int colorResultText = activity.getResources().getColor(darkTheme ? R.color.insight_result_text_dark : R.color.insight_result_text);
            tv_btn_tip.setTextColor(colorResultText);
            tv_feedback.setTextColor(colorResultText);
            iv_feedback.setColorFilter(colorResultText);
            tv_reference.setTextColor(colorResultText);
            tv_author.setTextColor(colorResultText);
            tv_title.setTextColor(colorResultText);

            feedbackView.setBackgroundColor(backgroundColor);

            HashMap<Integer, Integer> feedbackStates = detailState.feedbackStates;
            // The label and highlights follow feedbackStates: -1 selects the first label and any
            // other value the second, while 1 marks the bad button and 0 the good one.
            tv_btn_tip.setText(activity.getString(feedbackStates.get(tid) == -1 ? 2131821235 : 2131821252));
            iv_bad.setBackgroundResource(feedbackStates.get(tid) == 1 ?
                    R.drawable.insight_shape_round_article_btn_on :
                    R.drawable.insight_shape_round_article_btn);
            iv_good.setBackgroundResource(feedbackStates.get(tid) == 0 ?
                    R.drawable.insight_shape_round_article_btn_on :
                    R.drawable.insight_shape_round_article_btn);

            iv_bad.setOnClickListener(new FeedbackToggleClickListener(tid, iv_bad, iv_good, tv_btn_tip, iv_heart, article, detailState, activity));
            iv_good.setOnClickListener(new ThumbToggleClickListener(tid, iv_bad, iv_good, tv_btn_tip, iv_heart, article, detailState, activity));

            tv_feedback.setText(Html.fromHtml("<u>" + activity.getString(2131821230) + "</u>"));
            View ll_feedback = feedbackView.findViewById(R.id.ll_feedback);
            ll_feedback.setOnClickListener(new FeedbackClickListener(detailState, activity, article));
        } catch (Exception | Error e) {
            e.printStackTrace();
        }
        // The result view is added even when binding failed part way.
        detailClickListener.addView(feedbackView);
    }

    /**
     * Only the view is removed; the pageStates entry for the position stays in the map.
     */
    @Override
    public void destroyItem(ViewGroup collection, int position, Object view) {
        collection.removeView((View) view);
    }

    /**
     * Static entry that forwards to showPage with the arguments reordered; the page-turn listeners
     * use it to show another page of the same article.
     */
    public static void showPageAt(int pageIndex, int currentCount, View pageView, ViewGroup root, ImageView btnClose, ImageView btnRight, ImageView iv_tip_new, Article article, ArticleDetailState detailState, DetailSection[] detailSections) {
        detailState.showPage(pageIndex, root, article, currentCount,
                btnClose, btnRight, iv_tip_new, pageView, detailSections);
    }
}
