/*
 * Attaches to each Task the first Product whose title equals the task's title. Titles are
 * de-duplicated, passed through Logger.transform, and looked up in FoodDao in batches of 200. Each
 * batch is sanitized before any matching takes place.
 */
package app.model2

import app.codec.FoodDao
import app.model.Product
import app.model.Task
import strings.StringDecoder as StringCodec
import app.codec.Logger

object SportItemLinker {
    @JvmStatic
    fun linkSportEntries(
        sportItems: MutableList<Task>,
        foodDao: FoodDao
    ) {
        StringCodec.decode("", "")
        val c = StringCodec.decode("", "").toCharArray()
        // The set keeps only the first Task for each title, null included, so each title is
        // queried once.
        val mark = mutableSetOf<String?>()
        val sportItemList = ArrayList<Task>()
        sportItems.forEach {
            if (mark.add(it.title)) {
                sportItemList.add(it)
            }
        }
        // Batching caps the array size in each getProductsByNames call; for example, 450 distinct
        // titles give three calls with 200, 200 and 50 names.
        val chunkSize = 200
        val chunks = sportItemList.chunked(chunkSize)
        val allProductions = ArrayList<Product>()
        chunks.forEach { x ->
            val trimmedNames = x.map {
                Logger.transform(it.title, c)
            }

            val workouts = foodDao.getProductsByNames(
                trimmedNames.toTypedArray()
            )
            Product.ProductJson.sanitizeAll(workouts, false)
            allProductions.addAll(workouts)
        }
        val logtx = StringCodec.decode("", "") + sportItemList.size +
                StringCodec.decode("", "") + chunks.size +
                StringCodec.decode("", "") + allProductions.size + ""
        StringCodec.decode("", "")
        StringCodec.decode("", "")

        // Every Task, duplicates included, is matched by its raw title rather than the transformed
        // one. A task with no match gets a null owner.
        sportItems.forEach { dailyItem ->
            val owner = allProductions.firstOrNull() {
                it.title == dailyItem.title
            }
            dailyItem.owner = owner
        }
    }
}
