/*
 * Shows a list of articles in a swipeable pager and can play through them automatically. onCreate
 * reads the articles, the starting article and page, and the page_from tag from the intent, then
 * builds an ArticleDetailState adapter over the pager and posts UpdateStateRunnable after 500 ms.
 * startAutoPlay runs AutoPlayTask on a Timer every 10 ms. The task counts pageProgress up for the
 * current item and calls the adapter's tryAdvance, or scrolls the pager on when the count runs
 * out. The resumed flag, cleared in onPause and exitWithAnimation, gates those ticks, and
 * adShowing survives recreation through the saved-instance bundle.
 */
package com.zaldadex.insight.ui.detail;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Toast;

import com.zaldadex.insight.ui.view.MyViewPager;

import lanletor.loseweight.caloriecounter.diet.myfitnesspal.R;

import app.view.compat.AdManager;

import app.detail.listeners.NoOpClickListener;
import app.detail.listeners.UpdateStateRunnable;

import app.util.FeedbackSender;
import app.util.FeedbackUtils;
import app.util.FileUriUtils;
import app.util.InsightPrefs;
import app.util.ScreenUtils;

import model.Article;

import base.BaseActivity;

import transform.PagerTransform;

import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Objects;
import java.util.Timer;
import java.util.TimerTask;

public class ArticleDetailActivity extends BaseActivity {
    /**
     * Static, so one map is shared by every instance; each onCreate puts the entry 0 → 0.
     */
    public static final HashMap<Integer, Integer> pageVisits = new HashMap<>();
    /**
     * Built in onCreate; its pageStates map, keyed by pager position, supplies the PageState read
     * by reportPageExit and by the multi-window rebind.
     */
    public ArticleDetailState pagerAdapter;
    /**
     * While true, AutoPlayTask ticks do nothing, but the timer keeps running.
     */
    public boolean autoPlayPaused;
    public View coverView;
    /**
     * One tick counter per article, indexed by pager position and compared against the
     * getAutoSecond limit from InsightPrefs.
     */
    public float[] pageProgress;
    public boolean finishing = false;
    public Article currentArticle;
    public String pageFrom = "";
    /**
     * AutoPlayTask counts only while this is true.
     */
    public boolean resumed = false;
    /**
     * When this is true at onResume, the activity finishes instead of resuming.
     */
    public boolean adShowing = false;
    public ArrayList<Article> articles;
    public int articleIndex;
    public int pageIndex;
    /** The page shown first ("page_index"), under the name UpdateStateRunnable reads it by. */
    public int sectionIndex;
    /**
     * Null until startAutoPlay runs; cancelled in onDestroy, and by AutoPlayTask when a page's
     * time runs out without the adapter advancing.
     */
    public Timer timer;
    public MyViewPager viewPager;

    @Override 
    public final void initLogTag() {
        this.logTag = "ArticleDetailActivity";
    }

    @Override 
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        Intent intent = getIntent();
        // The intent must carry the articles list and an article_index inside it; a missing list
        // or an out-of-range index throws in the next lines.
        this.articles = (ArrayList) intent.getSerializableExtra("articles");
        Iterator<Article> it = this.articles.iterator();
        while (it.hasNext()) {
            it.next().getClass();
        }
        this.articleIndex = intent.getIntExtra("article_index", 0);
        this.currentArticle = this.articles.get(this.articleIndex);
        HashMap<Integer, Integer> hashMap = pageVisits;
        this.currentArticle.getClass();
        hashMap.put(0, 0);
        this.pageIndex = intent.getIntExtra("page_index", 0);
        this.sectionIndex = this.pageIndex;
        // A missing page_from falls back to an empty string, so the adapter never gets null.
        this.pageFrom = intent.getStringExtra("page_from");
        if (this.pageFrom == null) {
            this.pageFrom = "";
        }
        AdManager.getInstance().prepare();
        this.resumed = true;
        setContentView(R.layout.insight_activity_article_detail);
        initViews();
        setTitle("");
        this.viewPager = (MyViewPager) findViewById(R.id.vp_article);
        this.coverView = findViewById(R.id.v_cover);
        this.coverView.setOnClickListener(new NoOpClickListener());
        // The cover starts hidden.
        this.coverView.setVisibility(View.GONE);
        // Sized to the article count so every pager position has a counter.
        this.pageProgress = new float[this.articles.size()];
        for (int i = 0; i < this.articles.size(); i++) {
            this.pageProgress[i] = 0.0f;
        }
        this.pagerAdapter = new ArticleDetailState(this, this.articles, this.pageIndex, this.viewPager, this.pageFrom);
        this.viewPager.setAdapter(this.pagerAdapter);
        this.viewPager.setOffscreenPageLimit(3);
        this.viewPager.setPageTransformer(false, new PagerTransform());
        // Must follow setAdapter, because ViewPager ignores setCurrentItem while it has no adapter
        // and the pager would stay on item 0.
        this.viewPager.setCurrentItem(this.articleIndex);
        // Added after the jump to articleIndex, so this listener is not told about that first
        // selection.
        this.viewPager.addOnPageChangeListener(new PageChangeListener(this));
        // A no-argument Handler posts to this thread's looper, here the main thread, so
        // UpdateStateRunnable runs there half a second after creation.
        new Handler().postDelayed(new UpdateStateRunnable(this), 500L);
        // Only set when the activity is recreated; onSaveInstanceState always stores ad_showing,
        // so the unboxing finds a value.
        if (bundle != null) {
            this.adShowing = (Boolean) bundle.get("ad_showing");
        }
    }

    @Override 
    public final void onDestroy() {
        super.onDestroy();
        long elapsedSeconds = (System.currentTimeMillis() - 0L) / 1000L;
        if (this.timer != null) {
            this.timer.cancel();
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Clearing the flag before finishing keeps a later onResume from finishing again.
        if (this.adShowing) {
            this.adShowing = false;
            finish();
        } else {
            this.currentArticle.getClass();
            this.resumed = true;
        }
    }

    public final void reportPageExit(int i) {
        ArticleDetailState.PageState pageState = this.pagerAdapter.pageStates.get(this.articleIndex);
        // Nothing is reported when the adapter holds no PageState for articleIndex.
        if (pageState != null) {
            this.currentArticle.getClass();
            Object position;
            // While count is still an index into currentArticle.pages the position is 1; once
            // count reaches the page total it is "finish". With 4 pages, count 4 selects "finish".
            if (pageState.count < this.currentArticle.pages.size()) {
                this.currentArticle.pages.get(pageState.count).getClass();
                position = 1;
            } else {
                position = "finish";
            }
            Objects.toString(position);
            FeedbackUtils.flush();
            // A count of 0 flushes FeedbackUtils a second time.
            if (pageState.count == 0) {
                this.currentArticle.getClass();
                this.currentArticle.getClass();
                FeedbackUtils.flush();
            }
        }
    }

    // Counts up the current page's progress each tick and moves to the next article once the page duration is reached.
    public final class AutoPlayTask extends TimerTask {
        @Override
        public final void run() {
            // Runs on the Timer's background thread every 10 ms and does nothing while paused or
            // not resumed.
            if (ArticleDetailActivity.this.resumed && !ArticleDetailActivity.this.autoPlayPaused) {
                // Below the limit the counter grows by one per tick. With a limit of 500 it
                // reaches 500 after 500 ticks, about five seconds.
                if (ArticleDetailActivity.this.pageProgress[ArticleDetailActivity.this.viewPager.getCurrentItem()] < InsightPrefs.getInstance().getAutoSecond(ArticleDetailActivity.this)) {
                    float[] fArr = ArticleDetailActivity.this.pageProgress;
                    int currentItem = ArticleDetailActivity.this.viewPager.getCurrentItem();
                    fArr[currentItem] = fArr[currentItem] + 1.0f;
                    // Reaching the limit exactly resets the counter and first offers the step to
                    // the adapter's tryAdvance(true).
                    if (ArticleDetailActivity.this.pageProgress[ArticleDetailActivity.this.viewPager.getCurrentItem()] == InsightPrefs.getInstance().getAutoSecond(ArticleDetailActivity.this)) {
                        ArticleDetailActivity.this.currentArticle.getClass();
                        ArticleDetailActivity.this.pageProgress[ArticleDetailActivity.this.viewPager.getCurrentItem()] = 0.0f;
                        // A true result returns with the timer still running, so the reset counter
                        // times the page again.
                        if (ArticleDetailActivity.this.pagerAdapter.tryAdvance(true)) {
                            return;
                        }
                        if (ArticleDetailActivity.this.timer != null) {
                            ArticleDetailActivity.this.timer.cancel();
                        }
                        if (ArticleDetailActivity.this.viewPager.getCurrentItem() != ArticleDetailActivity.this.articles.size() - 1) {
                            // View changes must happen on the main thread, so the smooth scroll to
                            // the next article is posted with runOnUiThread; the timer is already
                            // cancelled by now.
                            ArticleDetailActivity.this.runOnUiThread(new Runnable() {
                                @Override 
                                public final void run() {
                                    ViewPager pager = ArticleDetailActivity.this.viewPager;
                                    pager.setCurrentItem(pager.getCurrentItem() + 1, true);
                                }
                            });
                            return;
                        }
                        // On the last article the counter is pinned at the limit, so a later tick
                        // would take the cancel branch instead of counting.
                        ArticleDetailActivity.this.pageProgress[ArticleDetailActivity.this.viewPager.getCurrentItem()] = InsightPrefs.getInstance().getAutoSecond(ArticleDetailActivity.this);
                    }
                    // Reached on every ordinary tick, and after the last article's counter is
                    // pinned.
                    ArticleDetailActivity.this.pagerAdapter.tryAdvance(false);
                    return;
                }
                // A counter already at or past the limit stops the timer.
                if (ArticleDetailActivity.this.timer != null) {
                    ArticleDetailActivity.this.timer.cancel();
                }
            }
        }
    }

    @Override 
    public final boolean onKeyDown(int i, KeyEvent keyEvent) {
        // Key code 4 is KeyEvent.KEYCODE_BACK; the exit is reported before the default handling,
        // which may finish the activity.
        if (i == 4) {
            reportPageExit(1);
        }
        return super.onKeyDown(i, keyEvent);
    }

    @Override 
    public final void onPause() {
        super.onPause();
        this.resumed = false;
    }

    @Override 
    public final void onSaveInstanceState(Bundle bundle) {
        bundle.putBoolean("ad_showing", this.adShowing);
        super.onSaveInstanceState(bundle);
    }

    @Override 
    public final void exitWithAnimation(int animation) {
        // Clearing resumed first stops any pending AutoPlayTask tick from counting during the
        // close.
        this.resumed = false;
        finish();
        // 0 means the default insight_right_out exit animation; overridePendingTransition comes
        // right after finish, as Android requires, with no enter animation.
        if (animation == 0) {
            animation = R.anim.insight_right_out;
        }
        overridePendingTransition(0, animation);
    }

    /**
     * Resets the current article's counter and schedules AutoPlayTask with no initial delay and a
     * 10 ms period.
     */
    public final void startAutoPlay() {
        this.timer = new Timer();
        this.pageProgress[this.viewPager.getCurrentItem()] = 0.0f;
        this.timer.schedule(new AutoPlayTask(), 0L, 10L);
    }

    @Override 
    public final void onMultiWindowModeChanged(boolean z) {
        super.onMultiWindowModeChanged(z);
        // The try covers only the posting; anything thrown later inside run() is not caught here.
        try {
            new Handler().postDelayed(new Runnable() {
                @Override
                public final void run() {
                    if (ArticleDetailActivity.this.pagerAdapter != null) {
                        ArticleDetailState articleDetailState = ArticleDetailActivity.this.pagerAdapter;
                        // ratio is the insight_integer_1 resource divided by 360, so a value of
                        // 360 gives 1.0.
                        articleDetailState.ratio = articleDetailState.activity.getResources().getInteger(R.integer.insight_integer_1) / 360.0f;
                        // Screen height in dp, rounded by adding 0.5 before truncating: 1600 px at
                        // density 2.0 gives 800 dp, and 1400 px gives 700 dp.
                        float screenHeight = (float) ((int) ((((float) ScreenUtils.getScreenHeight(articleDetailState.activity)) / articleDetailState.activity.getResources().getDisplayMetrics().density) + 0.5f));
                        // Only heights below 750 dp change scale, e.g. 700 / 750 ≈ 0.933; taller
                        // screens leave the previous scale as it was.
                        if (screenHeight < 750.0f) {
                            articleDetailState.scale = screenHeight / 750.0f;
                        }
                        int currentItem = articleDetailState.pager.getCurrentItem();
                        // Rebinds only the current page, and only when the adapter already has a
                        // PageState for it.
                        ArticleDetailState.PageState pageState = articleDetailState.pageStates.get(currentItem);
                        if (pageState != null) {
                            articleDetailState.activity.runOnUiThread(new ItemBindRunnable(articleDetailState, pageState, currentItem));
                        }
                    }
                }
            }, 500);
        } catch (Exception e) {
            e.printStackTrace();
        } catch (Error e2) {
            e2.printStackTrace();
        }
    }

    {
        // Message 1 shares or sends feedback, message 2 confirms the sent feedback.
        new Handler() {
            @Override 
            public final void handleMessage(Message message) {
                int i = message.what;
                if (i != 1) {
                    if (i == 2) {
                        try {
                            ArticleDetailActivity.this.getClass();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // Duration 0 is Toast.LENGTH_SHORT.
                        Toast.makeText(ArticleDetailActivity.this.getApplicationContext(), ArticleDetailActivity.this.getString(R.string.insight_lwf_sendmail_success), 0).show();
                        ArticleDetailActivity.this.resumed = true;
                    }
                } else {
                    try {
                        ArticleDetailActivity.this.getClass();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // A String payload is used as a path from which FileUriUtils builds the file
                    // URIs to share; any other payload sends feedback instead.
                    if (message.obj instanceof String) {
                        ArticleDetailActivity.this.currentArticle.getClass();
                        FeedbackUtils.flush();
                        try {
                            Intent intent = new Intent("android.intent.action.SEND_MULTIPLE");
                            intent.setType("application/octet-stream");
                            intent.putParcelableArrayListExtra("android.intent.extra.STREAM", FileUriUtils.getFileUris(ArticleDetailActivity.this, (String) message.obj));
                            if (Build.VERSION.SDK_INT >= 24) {
                                // Lets the receiving app read the content URIs on API 24 and above.
                                intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                            }
                            // Failures such as no app handling SEND_MULTIPLE are printed and
                            // otherwise ignored.
                            ArticleDetailActivity.this.startActivity(intent);
                        } catch (Exception e2) {
                            e2.printStackTrace();
                        }
                    } else {
                        ArticleDetailActivity.this.currentArticle.getClass();
                        // FeedbackSender runs on its own thread so the handler's thread is not
                        // held; message 2 is queued right away, so the confirmation does not wait
                        // for the send to finish.
                        new Thread(new FeedbackSender(ArticleDetailActivity.this, ArticleDetailActivity.this.logTag, ArticleDetailActivity.this.getString(R.string.insight_lwf_prefs_feedback_title_1))).start();
                        ArticleDetailActivity.this.currentArticle.getClass();
                        FeedbackUtils.flush();
                        sendEmptyMessage(2);
                    }
                }
            }
        };
    }
}
