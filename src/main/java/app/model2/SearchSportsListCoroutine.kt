package app.model2

import app.model.SportSearchResult
import app.model.Workout
import app.query.SearchQuery
import strings.StringCodec
import app.textbuilder.Appenders
import app.textmatch.TextMatcher

class SearchSportsListCoroutine(
    private  val query: String,
    private  val model: SecondaryDaoHolder<Any>,
    private  val offset: Int,
    private  val limit: Int
) {

    suspend operator fun invoke(): SportSearchResult {
        val workoutGroups = mutableListOf<List<String>>()

        val constraints = SearchUtils.splitWords(query).toTypedArray()
        SearchUtils.permutations(ArrayList(constraints.asList())).forEach {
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
        SearchUtils.appendQueryGroups(queryBuilder, workoutGroups)

        val simpleQueryBuilder = StringBuilder()
        if (workoutGroups.isNotEmpty()) {
            workoutGroups[0].forEachIndexed { i, s ->
                var item = s
                if (i > 0) {
                    simpleQueryBuilder.append(StringCodec.decode("", ""))
                }

                if (TextMatcher.matches(item, StringCodec.decode("", ""))) {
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
        Appenders.appendInt(querySB, limit, "", "")
        querySB.append(offset)


        val ss = SearchQuery(querySB.toString())

        val query = StringBuilder()
        SearchUtils.appendQueryGroups(query, workoutGroups)
        val qw = StringCodec.decode("", "") + query + StringCodec.decode("", "")
        val cx = model.getDao().countWorkouts(SearchQuery(qw))

        val result = SportSearchResult()
        val workouts = model.getDao().searchWorkouts(ss)
        result.workouts = workouts
        Workout.decodeList(workouts, false)
        result.total = cx
        return result
    }

}
