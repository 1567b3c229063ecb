/*
 * Searches the preset food table with raw SQL built from every order of the distinct priority
 * words. A second query over the same groups counts all matches, and one page of sanitized items
 * is returned. The limit and offset are appended last. Timings are logged after the SQL is built
 * and after the queries run. A missing preset DAO gives a count of 0 and null items.
 */
package app.model2

import app.util2.CalendarUtils
import app.model.Product
import app.model.TaskListResponse
import androidx.sqlite.db.SimpleSQLiteQuery
import strings.StringDecoder
import app.tasks.ErrorReporter

suspend fun FoodSearchModel.searchFoodLocal(
    priorityAttributes: List<String>, query: String, offset: Int, limit: Int): TaskListResponse {
    val result = TaskListResponse()
    val startMs = System.currentTimeMillis()
    val permutedQueries = ArrayList<ArrayList<String>>()
    // Repeated words are dropped before ordering: [rice, egg, rice] gives two words and so two
    // orders.
    permutedQueries.addAll(FoodSearchModel.permutations(ArrayList(priorityAttributes.distinct())))
    val joinClause = StringBuilder()
    FoodSearchModel.appendQueryGroups(joinClause, permutedQueries)
    val queryClause = StringBuilder()
    if (permutedQueries.isNotEmpty()) {
        // Only the first order feeds this clause, and a word containing the marker is replaced by
        // a fixed part.
        permutedQueries[0].forEachIndexed { index: Int, s: String ->
            var queryPart = s
            if (index > 0) queryClause.append(StringDecoder.decode("", ""))
            if (s.contains(StringDecoder.decode("", ""))) queryPart = StringDecoder.decode("", "")
            queryClause.append(StringDecoder.decode("", "") + queryPart + StringDecoder.decode("", ""))
        }
    }
    val sqlBuilder = StringBuilder()
    sqlBuilder.append(StringDecoder.decode("", ""))
    sqlBuilder.append(joinClause)
    sqlBuilder.append(StringDecoder.decode("", ""))
    sqlBuilder.append(queryClause)
    sqlBuilder.append(StringDecoder.decode("", ""))
    CalendarUtils.appendNumber(sqlBuilder, limit, "", "")
    val sql = sqlBuilder.append(offset).toString()
    ErrorReporter.log(
        StringDecoder.decode("", "") + query + StringDecoder.decode("", "") + sql.length +
                StringDecoder.decode("", "") + (System.currentTimeMillis() - startMs)
    )
    val searchQuery = SimpleSQLiteQuery(sql)
    val queryStartMs = System.currentTimeMillis()
    val countDao = presetDao.value
    val totalNum = if (countDao != null) {
        val queryRaw = StringBuilder()
        FoodSearchModel.appendQueryGroups(queryRaw, permutedQueries)
        countDao.countByQuery(SimpleSQLiteQuery(StringDecoder.decode("", "") + queryRaw))
    } else {
        // With no DAO the count is 0, so an offset of 20 makes the total -20.
        0
    }
    val foodsSearched = presetDao.value?.findByQuery(searchQuery)
    result.items = foodsSearched
    // What is left after this page is total - items.size, as the callers count it.
    result.total = totalNum - offset

    ErrorReporter.log(
            StringDecoder.decode("", "") + query + StringDecoder.decode("", "") + result.items?.size +
                    StringDecoder.decode("", "") + (result.total - (result.items?.size ?: 0)) +
                    StringDecoder.decode("", "") + (System.currentTimeMillis() - queryStartMs) +
                    StringDecoder.decode("", "") + (System.currentTimeMillis() - startMs)
    )
    Product.ProductJson.sanitizeAll(result.items, false)
    return result
}
