package lanletor.loseweight.caloriecounter.diet.myfitnesspal.utils;

import app.tasks.z_2;

import strings.StringDecoder;

public abstract class PresetDatabase extends z_2 {
    static {
        StringDecoder.decode("", "");
    }
}
