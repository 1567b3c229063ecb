package app.image;

import java.io.InputStream;

import imaging.ChartRenderer;
import imaging.DialogFragmentBase;

public final class ImageLoaderConfig {

    public static final DialogFragmentBase<Boolean> glideEnabled = DialogFragmentBase.of(Boolean.FALSE, "com.google.android.decode.image.ZOE.Glide");

    public static DialogFragmentBase<ChartRenderer<InputStream>> streamLoader;
}
