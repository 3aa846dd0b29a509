/*
 * Finds an implementation of a mapper type in two ways. It first looks for a class named like the
 * type with Impl appended, loaded by the type's own class loader and built with its no-argument
 * constructor. Failing that, it takes the first non-null service registered through ServiceLoader.
 * Any failure, including finding nothing, is rethrown wrapped in a RuntimeException.
 */
package com.zenmelio.steller.common;

import java.util.Iterator;
import java.util.ServiceLoader;

public class Mappers {

    private static final String IMPLEMENTATION_SUFFIX = "Impl";

    private Mappers() {

    }

    @SuppressWarnings("unchecked")
    public static <T> T getMapper(Class<T> mapperClass) {
        try {
            ClassLoader classLoader = mapperClass.getClassLoader();
            try {
                Class<?> mapperImplClass = classLoader.loadClass(mapperClass.getName() + IMPLEMENTATION_SUFFIX);
                return (T) mapperImplClass.newInstance();
            } catch (ClassNotFoundException e) {
                ServiceLoader<T> serviceLoader = ServiceLoader.load(mapperClass, classLoader);
                if (serviceLoader != null) {
                    Iterator<T> implIterator = serviceLoader.iterator();
                    while (implIterator.hasNext()) {
                        T implInstance = implIterator.next();
                        if (implInstance != null) {
                            return implInstance;
                        }
                    }
                }
                // Reaching here means neither lookup found anything, and the outer catch wraps
                // this exception.
                throw new ClassNotFoundException("Cannot find implementation for " + mapperClass.getName());
            }
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}
