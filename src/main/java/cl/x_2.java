/*
 * Produces Optional-returning wrappers: the shared instance a answers only when k0.e gives
 * Optional.class, gets a delegate through the registry's d with the same annotations, and wraps it
 * in a_2.
 */
package cl;

import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Optional;

import org.codehaus.mojo.animal_sniffer.IgnoreJRERequirement;

@IgnoreJRERequirement
public final class x_2 extends k_2.a_2 {
    public static final x_2 a = new x_2();

    @Override
    public final k_2<qk.e0_2, ?> b(Type type, Annotation[] annotations, g0_2 registry) {
        if (k0.e(type) != Optional.class) {
            return null;
        }
        k_2 delegate = registry.d(k0.d(0, (ParameterizedType) type), annotations);
        return new a_2<>(delegate);
    }

    // Wraps the delegate's result in an Optional.
    @IgnoreJRERequirement
    public static final class a_2<T> implements k_2 {
        public final k_2<qk.e0_2, T> a;

        public a_2(k_2<qk.e0_2, T> delegate) {
            this.a = delegate;
        }

        @Override
        public final Object a(Object obj) {
            // A null from the delegate becomes Optional.empty() rather than an exception.
            return Optional.ofNullable(this.a.a((qk.e0_2) obj));
        }
    }
}
