/*
 * Reads and writes Measurement rows, one at a time or as a list, and can clear the table; its
 * implementation carries out each query.
 */
package app.codec

import app.model.Measurement

/** The Room DAO that PageDao implements (AppDatabase.getStepDao()). */
interface DayCalorieDao {
    fun insert(measurement: Measurement)
    fun insertAll(measurements: ArrayList<Measurement>)
    fun getFirst(): Measurement?
    fun getAll(): ArrayList<Measurement>
    fun getByParentId(parentId: Long): ArrayList<Measurement>
    fun deleteAll()

    /**
     * Adds no query of its own; it returns the same full list as getAll.
     */
    fun getAllSteps(): ArrayList<Measurement> = getAll()
}
