/*
 * Robolectric tests of the article reader and the article intro page. Both are opened through a
 * helper that turns on activity contexts only for setup. The first test opens the reader on the
 * second article and checks the pages and the switch to dark mode. It then taps through to the
 * result page and sends a bad rating to feedback. The second sets the action bar type in
 * InsightPrefs, likes two intro articles, and checks the like state by index.
 */
package com.zaldadex.insight.ui.detail

import android.app.Application
import android.content.Intent
import android.view.View
import androidx.viewpager.widget.ViewPager
import app.util.InsightPrefs
import com.zaldadex.insight.ui.feedack.InsightFeedbackDialogActivity
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.R
import model.Article
import model.ArticlePage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ArticlesTest {
    // The reader sizes its pages from the activity's display, which Robolectric gives activity contexts only on request.
    private fun <T : android.app.Activity> open(screen: Class<T>, intent: Intent): T {
        // The property is set only for setup and cleared in finally, so later tests get default
        // contexts even if setup throws.
        System.setProperty("robolectric.createActivityContexts", "true")
        try {
            return Robolectric.buildActivity(screen, intent).setup().get()
        } finally {
            System.clearProperty("robolectric.createActivityContexts")
        }
    }

    @Test
    fun tapsTurnTheChosenArticlesPagesToItsResultWhereBadAsksForFeedback() {
        val articles = arrayListOf(Article(), Article())
        articles.forEach { it.pages.addAll(listOf(ArticlePage(), ArticlePage())) }
        // Giving the text the background's colour makes the second article's first section dark,
        // which the mode assertions rely on.
        articles[1].sections[0].apply { backgroundColor = "#202020"; color = backgroundColor }
        val intent = Intent(RuntimeEnvironment.getApplication(), ArticleDetailActivity::class.java)
            .putExtra("articles", articles).putExtra("article_index", 1)
        val activity = open(ArticleDetailActivity::class.java, intent)
        assertEquals(2, activity.viewPager.adapter!!.count)
        // article_index 1 opens the reader on the second article.
        assertEquals(1, activity.viewPager.currentItem)
        // One progress entry for each of the article's two pages.
        assertEquals(2, activity.pageProgress.size)
        // Half a second in, the page's mode follows the shown page's colour: dark.
        assertEquals(0, activity.mode)
        // Advancing the main looper by 500 ms lets the delayed mode update run.
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS)
        assertEquals(1, activity.mode)
        assertEquals(1, activity.darkTheme)
        fun shown() = activity.pagerAdapter.pageStates[1]!!
        fun tap(id: Int) = assertTrue(shown().container.getChildAt(0).findViewById<View>(id).performClick())
        // The page is drawn in the item's own page area, not in its progress row.
        assertTrue(shown().container.parent.parent is ViewPager)
        // v_right1 moves the page count forward by one and v_left1 moves it back by one.
        tap(R.id.v_right1)
        assertEquals(1, shown().count)
        tap(R.id.v_left1)
        assertEquals(0, shown().count)
        tap(R.id.v_right1)
        tap(R.id.v_right1)
        // count == pages.size is the result page
        assertEquals(2, shown().count)
        // A bad rating records feedback state 1 for article 1 and starts the feedback activity.
        tap(R.id.iv_bad)
        assertEquals(1, activity.pagerAdapter.feedbackStates[1])
        assertEquals(InsightFeedbackDialogActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    // with the like button in the bar, a like on the intro's second article is that article's alone, on a light or a dark page
    @Test
    fun aLikeOnTheSecondArticleLikesThatArticleAlone() {
        val articles = arrayListOf(Article(), Article(), Article())
        articles.forEach { it.pages.addAll(listOf(ArticlePage(), ArticlePage())) }
        articles[2].sections[0].backgroundColor = "#202020"
        val intent = Intent(RuntimeEnvironment.getApplication(), DetailIntroActivity::class.java).putExtra("articles", articles)
        // actionBarType sits on a shared InsightPrefs instance, so it is set back to -1 at the end
        // of the test.
        InsightPrefs.getInstance().actionBarType = 2
        val activity = open(DetailIntroActivity::class.java, intent)
        // Only positions 1 and 2 are liked, so article 0 must stay unliked. Article 2's dark
        // section covers the dark page.
        for (position in 1..2) {
            activity.vp_article.currentItem = position
            // Idling lets the page change and its holder binding settle before the click.
            shadowOf(activity.mainLooper).idle()
            assertTrue(activity.adapter.holders[position]!!.shareView.performClick())
        }
        assertEquals(listOf(false, true, true), (0..2).map { InsightPrefs.isLiked(activity, it) })
        InsightPrefs.getInstance().actionBarType = -1
    }
}
