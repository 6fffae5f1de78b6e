/*
 * Reads and writes fields and calls methods by name through reflection, lifting access checks with
 * setAccessible, and finds a generic type argument on a class's direct superclass. Each accessor
 * prints the stack trace and returns null or false on any failure, so a missing member and a
 * thrown error look alike. The generic results are unchecked casts, so a wrong target type shows
 * up as ClassCastException at the caller.
 */
package com.github.pelsania.common;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public class ReflectUtils {

    /**
     * Searches only fields declared on obj's runtime class, so a field from a superclass gives
     * null; setField takes the declaring class explicitly.
     */
    public static <T> T getField(Object obj, String name) {
        try {
            Field field = obj.getClass().getDeclaredField(name);
            field.setAccessible(true);
            return (T) field.get(obj);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Only the immediate superclass is examined. For a subclass of Base<String, MyView> with
     * superClz View, String is skipped and MyView returned; a parameterized argument is matched by
     * its raw class. Returns null if nothing matches.
     */
    public static Class findGenericArgument(Class subClz, Class superClz) {
        Type type = subClz.getGenericSuperclass();
        if (type instanceof ParameterizedType) {
            Type[] args = ((ParameterizedType) type).getActualTypeArguments();
            for (Type arg : args) {
                if (arg instanceof Class) {
                    Class argClz = (Class)arg;
                    if (superClz.isAssignableFrom(argClz)) {
                        return argClz;
                    }
                } else if (arg instanceof ParameterizedType) {
                    Type rawType = ((ParameterizedType)arg).getRawType();
                    if (rawType instanceof Class) {
                        Class rawClz = (Class)rawType;
                        if (superClz.isAssignableFrom(rawClz)) {
                            return rawClz;
                        }
                    }
                }
            }
        }

        return null;
    }

    public static <T> T getStaticField(Class clz, String name) {
        try {
            Field field = clz.getDeclaredField(name);
            field.setAccessible(true);
            return (T) field.get(null);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Like getField, looks only at methods declared on the runtime class; types must match the
     * parameter types exactly.
     */
    public static <T> T invokeMethod(Object obj, String method, Class[] types, Object[] params) {
        try {
            Method func = obj.getClass().getDeclaredMethod(method, types);
            func.setAccessible(true);
            return (T) func.invoke(obj, params);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * getMethod finds only public methods, inherited ones included, unlike the declared-member
     * lookups used elsewhere here.
     */
    public static <T> T invokeStaticMethod(Class clz, String method, Class[] types, Object[] params) {
        try {
            Method func = clz.getMethod(method, types);
            func.setAccessible(true);
            return (T) func.invoke(null, params);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public static boolean setField(Object obj, Class clz, String name, Object value) {
        try {
            Field field = clz.getDeclaredField(name);
            field.setAccessible(true);
            field.set(obj, value);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    public static boolean setStaticField(Class clz, String name, Object value) {
        try {
            Field field = clz.getDeclaredField(name);
            field.setAccessible(true);
            field.set(null, value);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }
}
