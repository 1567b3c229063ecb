/*
 * Receives a bitmap loaded by Glide and hands it, together with the target file and image view, to
 * a BitmapReadyCoroutine launched on the IO dispatcher, so the work on the bitmap runs on the IO
 * pool rather than on the thread Glide calls back on.
 */
package app.observer;

import android.graphics.Bitmap;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;

import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import app.coroutines.CoroutineUtils;
import strings.StringDecoder;

import java.io.File;

public final class BitmapImageTarget extends CustomTarget<Bitmap> {
   public final ImageView view;
   public final File file;

   @Override
   public final void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
      Bitmap bitmap = (Bitmap) resource;
      StringDecoder.decode("", "");
      // A new scope on Dispatchers.IO is built for each bitmap, and the coroutine receives the
      // file, the view and the bitmap in that order.
      CoroutineUtils.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), null, new BitmapReadyCoroutine(this.file, this.view, bitmap, null), 3);
   }

   @Override
   public final void onLoadCleared(android.graphics.drawable.Drawable placeholder) {
   }

   public BitmapImageTarget(File file, AppCompatImageView view) {
      super();
      this.file = file;
      this.view = view;
   }
}
