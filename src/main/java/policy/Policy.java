package policy;

/**
 * Decides whether to apply to an object, reporting through the adapter.
 */
public interface Policy<R> {
    boolean apply(Object object, Adapter callback);

    interface Adapter {
    }
}
