package com.google.gson;

import java.lang.reflect.Type;

/**
 * Stand-in for Gson under its obfuscated name; the real Gson parses.
 */
public class e {
    private final Gson gson = new Gson();

    /** fromJson */
    public <T> T a(String json, Type typeOfT) {
        return gson.fromJson(json, typeOfT);
    }
}
