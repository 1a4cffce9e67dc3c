/*
 * Wraps any non-null object as a Glide cache key. Equality and hashing delegate to the wrapped
 * object, and the disk cache digest receives the bytes of its toString in Key.CHARSET.
 */
package signature;

import com.bumptech.glide.load.Key;

import com.bumptech.glide.util.Preconditions;

import java.security.MessageDigest;

public final class ObjectKey implements Key {

    private final Object object;

    /**
     * Null is rejected here, so equals, hashCode and updateDiskCacheKey never see a null object.
     */
    public ObjectKey(Object object) {
        Preconditions.checkNotNull(object);
        this.object = object;
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        // Disk identity depends on toString alone, so ObjectKey("1") and ObjectKey(1) are unequal
        // yet write identical bytes.
        messageDigest.update(object.toString().getBytes(CHARSET));
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof ObjectKey) {
            ObjectKey other = (ObjectKey) o;
            return object.equals(other.object);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return object.hashCode();
    }

    @Override
    public String toString() {
        return "ObjectKey{" +
                "object=" + object +
                '}';
    }
}
