package app.observer;

import android.graphics.Bitmap;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;

import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import n4.g_2;
import app.coroutines.CoroutineUtils;
import strings.StringDecoder;

import java.io.File;

public final class BitmapImageTarget extends g_2<Bitmap> {
   public final ImageView view;
   public final File file;

   @Override
   public final void a(Object resource) {
      Bitmap bitmap = (Bitmap) resource;
      StringDecoder.decode("", "");
      CoroutineUtils.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), null, new BitmapReadyCoroutine(this.file, this.view, bitmap, null), 3);
   }

   public BitmapImageTarget(File file, AppCompatImageView view) {
      super();
      this.file = file;
      this.view = view;
   }
}
