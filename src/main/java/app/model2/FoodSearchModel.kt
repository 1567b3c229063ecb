/*
 * Turns a search text into SQL LIKE groups and keeps the latest search result. splitWords splits
 * the text, permutations lists the orders of the distinct words, and appendQueryGroups writes one
 * group of %word% patterns per order; searchFoodLocal follows that chain. save keeps a result with
 * its tag, and the preset DAO opens on first use.
 */
package app.model2

import app.observer.AsyncUtils
import app.codec.AppBootstrap
import app.codec.FoodPresetDao
import app.model.TaskListResponse
import lanletor.loseweight.caloriecounter.diet.myfitnesspal.base.BaseViewModel
import strings.StringDecoder

class FoodSearchModel(d: BaseViewModel) : AsyncUtils<TaskListResponse>(d) {

    companion object {

        // Appends one "%word%" group per word order to the builder.
        fun appendQueryGroups(builder: StringBuilder, groups: ArrayList<ArrayList<String>>) {
            for (group in groups) {
                // Set when any word of this group contains the marker string, which adds one more
                // fragment after the group is closed.
                var hasMarker = false
                if (builder.length > 0) {
                    builder.append(StringDecoder.decode("", ""))
                }
                builder.append(StringDecoder.decode("", ""))
                for (word in group) {
                    if (!hasMarker && word.contains(StringDecoder.decode("", ""))) {
                        hasMarker = true
                    }
                    builder.append("%$word%")
                }
                builder.append(StringDecoder.decode("", ""))
                if (hasMarker) {
                    builder.append(StringDecoder.decode("", ""))
                }
            }
        }

        fun permutations(words: ArrayList<String>): ArrayList<ArrayList<String>> {
            val result = ArrayList<ArrayList<String>>()
            // No words give no orders; a single word gives one order that is the passed list
            // itself, not a copy.
            if (words.isEmpty()) {
                return result
            }
            if (words.size == 1) {
                result.add(words)
                return result
            }
            permute(words, result, 0)
            return result
        }

        // Collects the orders of the words from the given index on, stopping at 720 results.
        fun permute(words: ArrayList<String>, result: ArrayList<ArrayList<String>>, index: Int) {
            // The order is complete here, so a copy is stored, because the same list keeps being
            // swapped afterwards.
            if (index == words.size) {
                val copy = ArrayList<String>()
                copy.addAll(words)
                if (copy.size < 720) {
                    result.add(copy)
                }
                return
            }
            val size = words.size
            for (i in index until size) {
                val current = words[index]
                words[index] = words[i]
                words[i] = current
                if (result.size < 720) {
                    permute(words, result, index + 1)
                }
                // Undoing the swap restores the caller's arrangement, so each loop pass starts
                // from the same order.
                words[i] = words[index]
                words[index] = current
            }
        }

        fun splitWords(text: String): List<String> {
            var words: List<String> = text.replace(StringDecoder.decode("", ""), StringDecoder.decode("", ""))
                .replace(StringDecoder.decode("", ""), StringDecoder.decode("", ""))
                .trim()
                .split(" ")
            // Splitting on one space leaves empty strings where spaces repeat: "a  b" gives [a, ,
            // b], which becomes [a, b], and a blank text ends as an empty list.
            if (words.contains("")) {
                val mutableWords = words.toMutableList()
                words = mutableWords
                mutableWords.removeAll { it.isEmpty() }
            }
            return words
        }
    }

    var lastQuery = ""
    var lastFilter = ""

    // Keeps the result of a search with the tag of the query it answers.
    fun save(result: TaskListResponse?, tag: String) {
        data = result
        lastFilter = tag
    }
    @JvmField
    val presetDao: Lazy<FoodPresetDao?> = lazy {
        AppBootstrap.getPresetDatabase()?.foodPresetDao()
    }
}
