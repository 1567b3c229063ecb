package app.drink;

import app.tasks.j_2;
import app.tasks.z_2;
import e2.f_2;
import strings.StringDecoder;

public final class RecordInsertAdapter extends j_2 {
    public RecordInsertAdapter(z_2 database) {
        super(database);
    }

    @Override // a2.j_2
    public final String b() {
        return StringDecoder.decode("", "");
    }

    @Override // a2.j_2
    public final void d(f_2 statement, Object obj) {
        DrinkRecord record = (DrinkRecord) obj;
        statement.D(1, record.recordTime);
        statement.D(2, record.recordEnd);
        statement.D(3, record.waterMl);
        statement.D(4, record.teaCups);
        statement.D(5, record.juiceCups);
        statement.D(6, record.elapsed);
        statement.D(7, record.capacity);
    }
}
