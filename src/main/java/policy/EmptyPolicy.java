/*
 * Supplies a Glide transition that does nothing, shared as one instance for every resource type.
 * getFactory hands out a single NoOpFactory whose build ignores its arguments and returns that
 * instance. The unchecked casts cannot fail because erasure leaves no type R to check at runtime.
 */
package policy;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.request.transition.Transition;
import com.bumptech.glide.request.transition.TransitionFactory;

public class EmptyPolicy<R> implements Transition<R> {

    static final EmptyPolicy<?> EMPTY = new EmptyPolicy<>();
    private static final TransitionFactory<?> factory = new NoOpFactory<>();

    @SuppressWarnings("unchecked")
    public static <R> TransitionFactory<R> getFactory() {
        return (TransitionFactory<R>) factory;
    }

    @Override
    public boolean transition(Object object, Transition.ViewAdapter callback) {
        // Returning false tells Glide that no animation placed the resource, so the target sets it
        // directly.
        return false;
    }

    public static class NoOpFactory<R> implements TransitionFactory<R> {

        @SuppressWarnings("unchecked")
        @Override
        public Transition<R> build(DataSource dataSource, boolean isFirstResource) {
            return (Transition<R>) EmptyPolicy.EMPTY;
        }
    }
}
