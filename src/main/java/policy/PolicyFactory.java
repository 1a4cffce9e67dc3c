package policy;

import com.bumptech.glide.load.DataSource;

/**
 * Builds a policy for the given data source and resource flag.
 */
public interface PolicyFactory<R> {
    Policy<R> create(DataSource dataSource, boolean isActiveResource);
}
