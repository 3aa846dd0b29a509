/*
 * Writes a map to an Android Parcel as its size followed by alternating keys and values, and reads
 * it back in the same order; a size of -1 stands for a null map.
 */
package com.zenmelio.steller.common;

import android.os.Parcel;

import java.util.Map;

import rx.functions.Func1;

public class Parcels {

    public static <K, V> void writeMap(Parcel parcel, Map<K, V> map) {
        if (map == null) {
            // -1 marks a null map.
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(map.size());
            for (Map.Entry<K, V> entry : map.entrySet()) {
                parcel.writeValue(entry.getKey());
                parcel.writeValue(entry.getValue());
            }
        }
    }

    /**
     * factory receives the count so it can size the map, and classLoader must be able to resolve
     * the stored key and value types. For {"a": 1}, the parcel holds 1, "a", 1.
     */
    public static <K, V> Map<K, V> readMap(Parcel parcel, Func1<Integer, Map<K, V>> factory, ClassLoader classLoader) {
        int size = parcel.readInt();
        if (size == -1) {
            return null;
        } else {
            Map<K, V> map = factory.call(size);
            for (int i = 0; i < size; i++) {
                K key = (K) parcel.readValue(classLoader);
                V value = (V) parcel.readValue(classLoader);
                map.put(key, value);
            }
            return map;
        }
    }
}
