package com.zaldadex.insight.ui.detail

import android.app.Application
import android.content.Intent
import model.Article
import model.ArticlePage
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ArticlesTest {
    @Test
    fun readerOpensTheChosenArticleAmongAll() {
        val articles = arrayListOf(Article(), Article())
        articles.forEach { it.pages.addAll(listOf(ArticlePage(), ArticlePage())) }
        articles[1].sections[0].apply { backgroundColor = "#202020"; color = backgroundColor }
        val intent = Intent(RuntimeEnvironment.getApplication(), ArticleDetailActivity::class.java)
            .putExtra("articles", articles).putExtra("article_index", 1)
        // The reader sizes its pages from the activity's display, which Robolectric gives activity contexts only on request.
        System.setProperty("robolectric.createActivityContexts", "true")
        val activity = try {
            Robolectric.buildActivity(ArticleDetailActivity::class.java, intent).setup().get()
        } finally {
            System.clearProperty("robolectric.createActivityContexts")
        }
        assertEquals(2, activity.viewPager.adapter!!.count)
        assertEquals(1, activity.viewPager.currentItem)
        assertEquals(2, activity.pageProgress.size)
        // Half a second in, the page's mode follows the shown page's colour: dark.
        assertEquals(0, activity.mode)
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS)
        assertEquals(1, activity.mode)
        assertEquals(1, activity.darkTheme)
    }
}
