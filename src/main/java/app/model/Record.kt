package app.model

/** A day's step goal (StepCountModel): the row that app.codec.RecordDaoImpl (the StepDao of AppDatabase) reads and writes, column for column. */
class Record {
    var date: Long = 0
    var steps: Int = 0
    var status: Int = 0
    var createdAt: Long = 0
    var updateTime: Long = 0
    var title: String? = null
    var text: String? = null
    var description: String? = null
    var tag: String? = null
    var note: String? = null
    var extra: String? = null
}
