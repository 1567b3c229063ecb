/*
 * Subclass of m4.f_2 whose overrides call the inherited method of the same name and cast the
 * result to ImageRequestOptions, which keeps chained option calls typed as this class.
 * ImageRequestManager.t uses its a method to convert other option objects before storing them.
 */
package app.util2;

public final class ImageRequestOptions extends m4.f_2 {
    @Override
    public final ImageRequestOptions a(m4.a_2<?> options) {
        // Returns whatever the inherited a gives for the options passed in, cast to this class; a
        // result of any other class makes the cast throw ClassCastException.
        return (ImageRequestOptions) super.a(options);
    }

    @Override
    public final m4.a_2 b() {
        return (ImageRequestOptions) super.b();
    }

    @Override
    public final m4.a_2 c_5() {
        return (ImageRequestOptions) super.c_5();
    }

    /**
     * clone reuses c_5 rather than Object.clone, so both calls give the same kind of result.
     */
    @Override
    public final Object clone() {
        return (ImageRequestOptions) super.c_5();
    }

    @Override
    public final m4.a_2 d(Class resourceClass) {
        return (ImageRequestOptions) super.d(resourceClass);
    }

    @Override
    public final m4.a_2 e(w3.l_2 strategy) {
        return (ImageRequestOptions) super.e(strategy);
    }

    @Override
    public final m4.a_2 g(d4.m_2 strategy) {
        return (ImageRequestOptions) super.g(strategy);
    }

    @Override
    public final m4.a_2 h(int resourceId) {
        return (ImageRequestOptions) super.h(resourceId);
    }

    /**
     * Sets the inherited flag A directly and returns the same instance rather than a copy.
     */
    @Override
    public final m4.a_2 j() {
        A = true;
        return this;
    }

    @Override
    public final m4.a_2 k() {
        return (ImageRequestOptions) super.k();
    }

    @Override
    public final m4.a_2 l() {
        return (ImageRequestOptions) super.l();
    }

    @Override
    public final m4.a_2 m() {
        return (ImageRequestOptions) super.m();
    }

    @Override
    public final m4.a_2 o(int width, int height) {
        return (ImageRequestOptions) super.o(width, height);
    }

    @Override
    public final m4.a_2 p(int resourceId) {
        return (ImageRequestOptions) super.p(resourceId);
    }

    @Override
    public final m4.a_2 q() {
        return (ImageRequestOptions) super.q();
    }

    @Override
    public final m4.a_2 s(u3.g_2 option, Object value) {
        return (ImageRequestOptions) super.s(option, value);
    }

    @Override
    public final m4.a_2 t(u3.f_2 key) {
        return (ImageRequestOptions) super.t(key);
    }

    @Override
    public final m4.a_2 u() {
        return (ImageRequestOptions) super.u();
    }

    @Override
    public final m4.a_2 w(u3.l_2 transformation) {
        throw null;
    }

    @Override
    public final m4.a_2 y() {
        return (ImageRequestOptions) super.y();
    }
}
