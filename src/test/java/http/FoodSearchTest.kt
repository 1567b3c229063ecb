package http

import app.model.TaskListResponse
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class FoodSearchTest {
    // the food server's address is hidden: a search answers with an error and no foods instead of failing
    @Test
    fun serverSearchWithoutTheServerAnswersAnError() {
        val response = runBlocking {
            RequestHelper.doRequest(TaskListResponse::class.java, FoundFoodListCoroutine("apple", 0, "en", null))
        }
        assertNotNull(response.error)
        assertNull(response.items)
    }
}
