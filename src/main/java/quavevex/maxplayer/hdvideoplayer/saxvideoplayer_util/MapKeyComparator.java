/*
 * Orders maps by the String stored under one key. The order is ascending when order equals "asc"
 * in any letter case, and descending for any other value.
 */
package quavevex.maxplayer.hdvideoplayer.saxvideoplayer_util;

import java.util.Comparator;
import java.util.HashMap;

public class MapKeyComparator implements Comparator<HashMap<String, String>> {
    private final String key;
    private final String order;
    public MapKeyComparator(String key, String order) {
        this.key = key;
        this.order = order;
    }

    @Override
    public int compare(HashMap<String, String> first,
                       HashMap<String, String> second) {
        String firstValue = first.get(key);
        String secondValue = second.get(key);

        if (order.toLowerCase().contentEquals("asc")) {
                // Comparison is lexicographic, so "10" sorts before "9"; a map without the key
                // yields null and compareTo throws.
                return firstValue.compareTo(secondValue);
        } else {
            return secondValue.compareTo(firstValue);
        }
    }
}
