package com.google.gson.b;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Stand-in for Gson's TypeToken under its obfuscated name: an anonymous subclass captures T.
 */
public class a<T> {

    /** getType */
    public Type b() {
        return ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
    }
}
