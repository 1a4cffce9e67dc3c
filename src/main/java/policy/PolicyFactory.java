package policy;

import load.DataSource;

/**
 * Builds a policy for the given data source and resource flag.
 */
public interface PolicyFactory<R> {
    Policy<R> create(DataSource dataSource, boolean isActiveResource);
}
