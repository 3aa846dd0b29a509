/*
 * Bundles a getter and a setter for one value of an object into a single handle, so code can read
 * and write that value without knowing the object's type; get and set only delegate.
 */
package com.zenmelio.steller.common;

public class Property<T, V> {

    public interface Getter<T, V> {
        V get(T object);
    }

    public interface Setter<T, V> {
        void set(T object, V value);
    }

    private final Getter<T, V> getter;
    private final Setter<T, V> setter;

    private Property(Getter<T, V> getter, Setter<T, V> setter) {
        this.getter = getter;
        this.setter = setter;
    }

    public static <T, V> Property<T, V> of(Getter<T, V> getter, Setter<T, V> setter) {
        return new Property<T, V>(getter, setter);
    }

    public V get(T object) {
        return getter.get(object);
    }

    public void set(T object, V value) {
        setter.set(object, value);
    }
}
