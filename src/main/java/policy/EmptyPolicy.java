package policy;

import com.bumptech.glide.load.DataSource;

/**
 * A policy that never applies, shared as one instance for every type argument.
 */
public class EmptyPolicy<R> implements Policy<R> {

    static final EmptyPolicy<?> EMPTY = new EmptyPolicy<>();
    private static final PolicyFactory<?> factory = new NoOpFactory<>();

    @SuppressWarnings("unchecked")
    public static <R> PolicyFactory<R> getFactory() {
        // Unchecked cast is sound because the factory keeps no state tied to R.
        return (PolicyFactory<R>) factory;
    }

    @Override
    public boolean apply(Object object, Policy.Adapter callback) {
        // Always false, so the callback is never used.
        return false;
    }

    public static class NoOpFactory<R> implements PolicyFactory<R> {

        @SuppressWarnings("unchecked")
        @Override
        public Policy<R> create(DataSource dataSource, boolean byteArrayPool) {
            // Every call returns the same shared instance, whatever the arguments.
            return (Policy<R>) EmptyPolicy.EMPTY;
        }
    }
}
