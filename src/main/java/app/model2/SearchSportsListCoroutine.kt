/*
 * Builds raw SQL to search workouts by free text. The query is split into words, and
 * FoodSearchModel.permutations expands those words into groups. appendQueryGroups turns the groups
 * into conditions. One statement fetches a page bounded by limit and offset, and a second counts
 * every match without paging. Both results go into a ListResult, and the fetched workouts pass
 * through decodeList.
 */
package app.model2

import androidx.sqlite.db.SimpleSQLiteQuery
import app.model.ListResult
import app.model.Workout
import strings.StringDecoder as StringCodec
import app.util2.CalendarUtils

class SearchSportsListCoroutine(
    private  val query: String,
    private  val model: SecondaryDaoHolder<Any>,
    private  val offset: Int,
    private  val limit: Int,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>? = null
) : suspend () -> ListResult {

    override suspend fun invoke(): ListResult {
        val workoutGroups = ArrayList<ArrayList<String>>()

        val constraints = FoodSearchModel.splitWords(query).toTypedArray()
        // Every list that permutations produces is kept in order; the first one also drives the
        // simple term list below.
        FoodSearchModel.permutations(ArrayList(constraints.asList())).forEach {
            workoutGroups.add(it)
        }
        val distinctGroupList = workoutGroups.firstOrNull()

        val applyQueryCond = StringBuilder()
            .append(StringCodec.decode("", ""))
            .append(distinctGroupList?.size)
            .append(StringCodec.decode("", "")).append(workoutGroups.size)
            .append(StringCodec.decode("", "")).toString()
        StringCodec.decode("", "")
        StringCodec.decode("", "")

        val queryBuilder = StringBuilder()
        FoodSearchModel.appendQueryGroups(queryBuilder, workoutGroups)

        val simpleQueryBuilder = StringBuilder()
        // If there are no groups, the simple term part stays unfilled and only the grouped
        // conditions shape the query.
        if (workoutGroups.isNotEmpty()) {
            workoutGroups[0].forEachIndexed { i, s ->
                var item = s
                if (i > 0) {
                    simpleQueryBuilder.append(StringCodec.decode("", ""))
                }

                // A word containing the decoded marker text is swapped whole for another fixed
                // term instead of being kept.
                if (item.contains(StringCodec.decode("", ""))) {
                    item = StringCodec.decode("", "")
                }

                simpleQueryBuilder.append(
                    StringCodec.decode("", "") + item + StringCodec.decode("", "")
                )
            }
        }

        val querySB = StringBuilder()
            .append(StringCodec.decode("", ""))
            .append(queryBuilder)
            .append(StringCodec.decode("", ""))
            .append(simpleQueryBuilder)
            .append(StringCodec.decode("", ""))
        // limit and then offset are appended last, so the paging clause closes the statement.
        CalendarUtils.appendNumber(querySB, limit, "", "")
        querySB.append(offset)


        val ss = SimpleSQLiteQuery(querySB.toString())

        // The count is rebuilt from the same groups without paging, so cx is the total number of
        // matches, not the page length.
        val query = StringBuilder()
        FoodSearchModel.appendQueryGroups(query, workoutGroups)
        val qw = StringCodec.decode("", "") + query + StringCodec.decode("", "")
        val cx = model.getDao().countWorkouts(SimpleSQLiteQuery(qw))

        val result = ListResult()
        val workouts = model.getDao().searchWorkouts(ss)
        result.items = workouts
        // decodeList is given the same list object already stored in result.items, so it acts on
        // the returned items.
        Workout.decodeList(workouts, false)
        result.count = cx
        return result
    }

}
