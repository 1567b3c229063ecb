package app.model

/** The row that app.codec.RecordDaoImpl (the StepDao of AppDatabase) reads and writes, column for column. */
class Record {
    var id: Long = 0
    var type: Int = 0
    var status: Int = 0
    var createdAt: Long = 0
    var updatedAt: Long = 0
    var title: String? = null
    var text: String? = null
    var description: String? = null
    var tag: String? = null
    var note: String? = null
    var extra: String? = null
}
