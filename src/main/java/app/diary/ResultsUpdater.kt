/*
 * Callback that handles a freshly loaded task list for a FoodSearchVm search. It uses an earlier
 * response and a cached response to decide whether to fall back or refill the cache before passing
 * the list to applyMealResult. resultRef and mode are Ref holders shared with the creating code,
 * so a write to resultRef.element is seen there.
 */
package app.diary

import app.model.TaskListResponse
import kotlin.jvm.internal.Ref
import app.collections.CollectionUtils as CollectionChecks
import app.observer.Callback
import strings.StringDecoder
import logging.Logger

class ResultsUpdater(
    val resultRef: Ref.ObjectRef<TaskListResponse>,
    val result: TaskListResponse?,
    val model: FoodSearchVm,
    val tag: String,
    val source: String,
    val mode: Ref.IntRef
) : Callback<Any?> {
    override fun onSuccess(result: Any?) {
        val it = result as TaskListResponse?
        Logger.log(StringDecoder.decode("", ""))
        val items = it?.items
        val count = items?.size ?: 0

        // Fallback path: when the new list and the cached ref are both empty but the earlier
        // result has items, keyword search switches to name search and the sections are posted
        // with false and null. applyMealResult is skipped on this path.
        if (count <= 0) {
            val cached = this.resultRef.element
            val cachedItems = cached?.items
            val cachedCount = cachedItems?.size ?: 0

            if (cachedCount <= 0) {
                val items2 = this.result?.items
                val items2Count = items2?.size ?: 0

                if (items2Count > 0) {
                    Logger.log(StringDecoder.decode("", ""))

                    if (this.model.searchMode == this.model.modeKeywordSearch) {
                        this.model.searchMode = this.model.modeNameSearch
                    }

                    this.model.postSections(false, null)
                    return
                }
            }
        }

        // When the earlier result has items but the cache is empty, resultRef gets a new response
        // that copies its total (0 if absent) and its items. That response is saved to the search
        // repository under tag.
        if (!CollectionChecks.isEmpty(this.result?.items)) {
            if (CollectionChecks.isEmpty(this.resultRef.element?.items)) {
                val newResult = TaskListResponse()
                this.resultRef.element = newResult
                newResult.total = this.result?.total ?: 0
                newResult.items = this.result?.items
                this.model.getSearchRepo().save(this.resultRef.element, this.tag)

                val message = StringDecoder.decode("", "") + this.result?.items?.size
                Logger.log(message)
            }
        }

        // Reached on every path except the fallback. mode.element is read at this moment, so it
        // reflects any write made through the shared ref before success.
        FoodSearchVm.applyMealResult(this.model, this.source, it, this.tag, this.mode.element, true)
    }

    override fun onError(e: Throwable) {
        Callback.ErrorLogger.log(e)
    }

    override fun onStart() {}
}
