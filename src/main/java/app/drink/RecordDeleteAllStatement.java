package app.drink;

import app.tasks.e0_2;
import app.tasks.z_2;
import strings.StringDecoder;

public final class RecordDeleteAllStatement extends e0_2 {
    public RecordDeleteAllStatement(z_2 __db) {
        super(__db);
    }

    @Override // a2.e0_2
    public final String b() {
        StringDecoder.decode("", "");
        return StringDecoder.decode("", "");
    }
}
