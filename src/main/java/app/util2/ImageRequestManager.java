/*
 * Glide RequestManager subclass whose as() builds ImageRequestBuilder instances and which casts
 * the results of inherited builder methods to that type; t stores options after converting them to
 * ImageRequestOptions.
 */
package app.util2;

import android.content.Context;
import android.net.Uri;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;

public final class ImageRequestManager extends RequestManager {
    @Override
    public final void t(m4.f_2 options) {
        // Options of any other m4.f_2 type are copied into a fresh ImageRequestOptions through its
        // a method, so c_5 and b then run on the ImageRequestOptions overrides.
        if (!(options instanceof ImageRequestOptions)) {
            options = new ImageRequestOptions().a(options);
        }

        // The assignment to q is made while holding this manager's monitor.
        synchronized (this) {
            q = options.c_5().b();
        }
    }

    public ImageRequestManager(Glide glide, j4.h_2 lifecycle, j4.m_2 treeNode, Context context) {
        super(glide, lifecycle, treeNode, context);
    }

    @Override
    public final RequestBuilder as(Class resourceClass) {
        // Passes the inherited fields h and i, with this manager as the builder's request manager.
        return new ImageRequestBuilder<>(h, this, resourceClass, i);
    }

    @Override
    public final RequestBuilder k() {
        return (ImageRequestBuilder) super.k();
    }

    @Override
    public final RequestBuilder l() {
        return (ImageRequestBuilder) super.l();
    }

    @Override
    public final RequestBuilder n(a4.g_2 model) {
        return (ImageRequestBuilder) super.n(model);
    }

    @Override
    public final RequestBuilder load(Uri uri) {
        return (ImageRequestBuilder) super.load(uri);
    }

    @Override
    public final RequestBuilder load(Integer resourceId) {
        return (ImageRequestBuilder) super.load(resourceId);
    }

    @Override
    public final RequestBuilder load(String path) {
        return (ImageRequestBuilder) super.load(path);
    }
}
