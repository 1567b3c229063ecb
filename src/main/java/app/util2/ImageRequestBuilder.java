/*
 * Glide RequestBuilder subclass whose overrides forward to inherited methods and cast each result
 * back to ImageRequestBuilder, so chained calls keep this type. ImageRequestManager.as creates one
 * for each requested resource class. Each cast throws ClassCastException if an inherited method
 * returns an object of another class.
 */
package app.util2;

import android.content.Context;
import android.net.Uri;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;

public final class ImageRequestBuilder<TranscodeType> extends RequestBuilder {
    @Override
    public final RequestBuilder load(Uri uri) {
        // The Uri, String and generic H overloads all route to the inherited J, while
        // load(Integer) calls super.load instead.
        return (ImageRequestBuilder) J(uri);
    }

    @Override
    public final RequestBuilder H(Object model) {
        return (ImageRequestBuilder) J(model);
    }

    @Override
    public final RequestBuilder load(String path) {
        return (ImageRequestBuilder) J(path);
    }

    @Override
    public final m4.a_2 w(u3.l_2 transformation) {
        // Forwards to x with true as the second argument.
        return (ImageRequestBuilder) x(transformation, true);
    }

    /**
     * Passes all four arguments unchanged to the RequestBuilder constructor.
     */
    public ImageRequestBuilder(Glide glide, RequestManager requestManager, Class transcodeClass, Context context) {
        super(glide, requestManager, transcodeClass, context);
    }

    @Override
    public final RequestBuilder A_2(m4.a_2 options) {
        return (ImageRequestBuilder) super.A_2(options);
    }

    @Override
    public final RequestBuilder C_2() {
        return (ImageRequestBuilder) super.C_2();
    }

    @Override
    public final RequestBuilder load(Integer resourceId) {
        return (ImageRequestBuilder) super.load(resourceId);
    }

    @Override
    public final m4.a_2 a(m4.a_2 options) {
        // a takes the same path as A_2, so both overrides end up in the same inherited method.
        return (ImageRequestBuilder) super.A_2(options);
    }

    @Override
    public final m4.a_2 c_5() {
        return (ImageRequestBuilder) super.C_2();
    }

    /**
     * clone does not use Object.clone; like c_5, it returns the result of the inherited C_2.
     */
    @Override
    public final Object clone() {
        return (ImageRequestBuilder) super.C_2();
    }

    @Override
    public final m4.a_2 d(Class resourceClass) {
        return (ImageRequestBuilder) super.d(resourceClass);
    }

    @Override
    public final m4.a_2 e(w3.l_2 strategy) {
        return (ImageRequestBuilder) super.e(strategy);
    }

    @Override
    public final m4.a_2 f() {
        return (ImageRequestBuilder) super.f();
    }

    @Override
    public final m4.a_2 g(d4.m_2 strategy) {
        return (ImageRequestBuilder) super.g(strategy);
    }

    @Override
    public final m4.a_2 h(int resourceId) {
        return (ImageRequestBuilder) super.h(resourceId);
    }

    /**
     * Sets the inherited flag A on this instance and returns it, with no superclass call and no
     * copy.
     */
    @Override
    public final m4.a_2 j() {
        A = true;
        return this;
    }

    @Override
    public final m4.a_2 k() {
        return (ImageRequestBuilder) super.k();
    }

    @Override
    public final m4.a_2 l() {
        return (ImageRequestBuilder) super.l();
    }

    @Override
    public final m4.a_2 m() {
        return (ImageRequestBuilder) super.m();
    }

    @Override
    public final m4.a_2 o(int width, int height) {
        return (ImageRequestBuilder) super.o(width, height);
    }

    @Override
    public final m4.a_2 p(int resourceId) {
        return (ImageRequestBuilder) super.p(resourceId);
    }

    @Override
    public final m4.a_2 q() {
        return (ImageRequestBuilder) super.q();
    }

    @Override
    public final m4.a_2 s(u3.g_2 option, Object value) {
        return (ImageRequestBuilder) super.s(option, value);
    }

    @Override
    public final m4.a_2 t(u3.f_2 key) {
        return (ImageRequestBuilder) super.t(key);
    }

    @Override
    public final m4.a_2 u() {
        return (ImageRequestBuilder) super.u();
    }

    @Override
    public final m4.a_2 y() {
        return (ImageRequestBuilder) super.y();
    }

    @Override
    public final RequestBuilder z(m4.e_2 listener) {
        return (ImageRequestBuilder) super.z(listener);
    }
}
