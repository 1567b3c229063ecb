/*
 * Reads and writes Record rows for its implementation; getAllRecords is a second name for getAll.
 */
package app.codec

import app.model.Record

/** The Room DAO that RecordDaoImpl implements (AppDatabase.getBodyDao()). */
interface StepDao {
    fun insertAll(users: ArrayList<Record>)
    fun getById(id: Long): Record?
    fun getAll(): ArrayList<Record>
    fun insert(user: Record)
    fun getCurrent(limit: Long): Record?
    fun deleteAll()

    fun getAllRecords(): ArrayList<Record> = getAll()
}
