package app.codec

import strings.StringDecoder
import app.tasks.j_2
import app.tasks.z_2
import app.model.Measurement
import e2.f_2

@Suppress("UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION")
class PageInsertAdapter(
    db: z_2,
) : j_2<Measurement>(db) {
    override fun b(): String = StringDecoder.decode("", "")

    override fun d(statement: f_2, entity: Measurement) {
        statement.D(1, entity.startTime)
        statement.D(2, entity.endTime)
        statement.u(3, entity.latitude.toDouble())
        statement.u(4, entity.longitude.toDouble())
        statement.D(5, entity.updatedAt)
        val _tmpLabel: String? = entity.label
        if (_tmpLabel == null) {
            statement.i0(6)
        } else {
            statement.p(6, _tmpLabel)
        }
        val _tmpUnit: String? = entity.unit
        if (_tmpUnit == null) {
            statement.i0(7)
        } else {
            statement.p(7, _tmpUnit)
        }
        val _tmpColor: String? = entity.color
        if (_tmpColor == null) {
            statement.i0(8)
        } else {
            statement.p(8, _tmpColor)
        }
        val _tmpIcon: String? = entity.icon
        if (_tmpIcon == null) {
            statement.i0(9)
        } else {
            statement.p(9, _tmpIcon)
        }
        val _tmpNote: String? = entity.note
        if (_tmpNote == null) {
            statement.i0(10)
        } else {
            statement.p(10, _tmpNote)
        }
        val _tmpCode: String? = entity.code
        if (_tmpCode == null) {
            statement.i0(11)
        } else {
            statement.p(11, _tmpCode)
        }
    }
}
