/*
 * Runs a gesture tutorial laid over a pager of the articles passed in the intent. onCreate builds
 * the pager and wires the three hint overlays. Depending on the "type" extra, it then shows either
 * the slide overlay or the tap overlay and posts the first message to a DetailIntroHandler, which
 * loops the hint animations. The handler and its animation listeners read the public views, the
 * article list and the pager straight from this activity, so those fields must be assigned before
 * the first message fires 800 ms after onCreate. stopIntroAnimations drops the pending hint
 * messages and closes the screen.
 */
package com.zaldadex.insight.ui.detail;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.util.TypefaceCache;

import com.zaldadex.insight.ui.view.MyViewPager;

import lanletor.loseweight.caloriecounter.diet.myfitnesspal.R;

import app.detail.listeners.ArticlePagerAdapter;
import app.detail.listeners.DetailIntroClickListener;
import app.detail.listeners.IgnoreClickListener;
import app.detail.listeners.IntroSlideOutClickListener;
import app.detail.listeners.SilentClickListener;
import app.detail.listeners.IntroStepClickListener;
import app.detail.listeners.DummyClickListener;

import effects.PageEffect;
import model.Article;
import base.BaseActivity;

import java.util.ArrayList;

public class DetailIntroActivity extends BaseActivity
{
    public static final int START_INDEX = 0;
    /**
     * Read from the "articles" extra. The tap-hint listeners index into it and the slide listeners
     * read its size, so it must be non-null once the first hint message runs.
     */
    public ArrayList<Article> articles;
    /**
     * A missing extra gives 0, which takes the tap branch, as does any value other than 1; 1 takes
     * the slide branch.
     */
    public int type;

    public MyViewPager vp_article;
    public View page1;
    public ImageView iv_click_left;
    public ImageView iv_click_right;
    public TextView tv_2;
    public TextView tv_3;

    public View page2;
    public ImageView iv_slide_left;
    public ImageView iv_slide_right;
    public TextView tv_5;
    public TextView tv_6;

    public View page3;
    public ImageView iv_long_click;

    public ArticlePagerAdapter adapter;

    @SuppressLint("HandlerLeak")
    public final DetailIntroHandler handler = new DetailIntroHandler(this);

    /** Where the intro was opened from; no caller sends it. */
    public String from = "";
    /** The tap hints that rl_next slides out, and the long-press hint that slides in after them. */
    public View introLayout;
    public View contentLayout;
    /** The hint loop that rl_next stops. */
    public final DetailIntroHandler introView = handler;

    @Override
    public final void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.insight_activity_detail_intro);

        // This is the same set-mode-then-refreshPage order that PageChangeListener uses, and 1 is
        // the value it picks for a result view or a dark page.
        mode = 1;
        refreshPage();
        setupData();

        Intent intent = getIntent();
        // This is an unchecked cast, so the extra must hold an ArrayList of Article.
        // PageChangeListener puts the detail screen's own article list here.
        articles = (ArrayList<Article>) intent.getSerializableExtra("articles");
        type = intent.getIntExtra("type", 0);

        vp_article = findViewById(R.id.vp_article);
        vp_article.setSnap_duration(500);
        adapter = new ArticlePagerAdapter(this, articles, vp_article);

        vp_article.setAdapter(adapter);
        // ViewPager keeps up to 3 pages on each side of the current one alive, so the automatic
        // moves made by the slide hint switch between pages that are already built.
        vp_article.setOffscreenPageLimit(3);
        vp_article.setPageEffect(new PageEffect());
        vp_article.setCurrentItem(START_INDEX);

        page1 = findViewById(R.id.rl_page1);
        // Setting a click listener makes the overlay clickable, so taps on it are consumed there
        // instead of passing to the views behind it.
        page1.setOnClickListener(new IgnoreClickListener());

        iv_click_left = findViewById(R.id.iv_click_left);
        iv_click_right = findViewById(R.id.iv_click_right);

        View divider = findViewById(R.id.iv_divider);
        // Layer type 1 is View.LAYER_TYPE_SOFTWARE, so this divider is drawn without hardware
        // acceleration.
        divider.setLayerType(1, null);

        View next = findViewById(R.id.rl_next);
        next.setOnClickListener(new IntroSlideOutClickListener(this));

        page2 = findViewById(R.id.rl_page2);
        page2.setOnClickListener(new SilentClickListener());
        View got = findViewById(R.id.rl_got);
        got.setOnClickListener(new IntroStepClickListener(this));

        iv_slide_left = findViewById(R.id.iv_slide_left);
        iv_slide_right = findViewById(R.id.iv_slide_right);

        page3 = findViewById(R.id.rl_page3);
        page3.setOnClickListener(new DummyClickListener());

        iv_long_click = findViewById(R.id.iv_long_click);
        introLayout = page1;
        contentLayout = page3;

        View got2 = findViewById(R.id.rl_got_2);
        got2.setOnClickListener(new DetailIntroClickListener(this));

        // One shared regular typeface is applied to all eight labels. tv_2, tv_3, tv_5 and tv_6
        // are kept as fields because the handler recolors them when it moves the highlight.
        Typeface regular = TypefaceCache.getInstance().getRegular();
        TextView tv_1 = findViewById(R.id.tv_1);
        tv_2 = findViewById(R.id.tv_2);
        tv_3 = findViewById(R.id.tv_3);
        TextView tv_4 = findViewById(R.id.tv_4);
        tv_5 = findViewById(R.id.tv_5);
        tv_6 = findViewById(R.id.tv_6);
        TextView tv_7 = findViewById(R.id.tv_7);
        TextView tv_8 = findViewById(R.id.tv_8);
        tv_1.setTypeface(regular);
        tv_2.setTypeface(regular);
        tv_3.setTypeface(regular);
        tv_4.setTypeface(regular);
        tv_5.setTypeface(regular);
        tv_6.setTypeface(regular);
        tv_7.setTypeface(regular);
        tv_8.setTypeface(regular);

        // In slide mode only page2 is shown. Both arrows start dimmed to 0.3 alpha with grey
        // labels, and message 0 after 800 ms starts the left/right slide loop. PageChangeListener
        // always sends type 1, so the intro opened after a drag in the detail screen lands here.
        if (type == 1) {
            page1.setVisibility(View.GONE);
            page3.setVisibility(View.GONE);
            page2.setVisibility(View.VISIBLE);
            iv_slide_left.setAlpha(0.3f);
            tv_5.setTextColor(Color.parseColor("#898683"));
            iv_slide_right.setAlpha(0.3f);
            tv_6.setTextColor(Color.parseColor("#898683"));
            handler.sendEmptyMessageDelayed(0, 800);
        } else {
            page1.setVisibility(View.VISIBLE);
            page3.setVisibility(View.GONE);
            page2.setVisibility(View.GONE);
            iv_click_left.setAlpha(0.3f);
            tv_2.setTextColor(Color.parseColor("#898683"));
            iv_click_right.setAlpha(0.3f);
            tv_3.setTextColor(Color.parseColor("#898683"));
            handler.sendEmptyMessageDelayed(3, 800);
        }
    }

    @Override
    public final void initPageTag() {
        this.logTag = "DetailIntroActivity";
    }

    /** Ends the intro as rl_got_2 does. */
    public final void switchTo(int index) {
        stopIntroAnimations(index);
    }

    /**
     * Removes every pending hint message the handler uses (0, 1 and 3 to 6) before finishing, so
     * no queued message runs handleMessage against the views of a closed screen.
     */
    @Override
    public final void stopIntroAnimations(int index)
    {
        handler.removeMessages(3);
        handler.removeMessages(4);
        handler.removeMessages(0);
        handler.removeMessages(1);
        handler.removeMessages(5);
        handler.removeMessages(6);
        finish();
    }
}
