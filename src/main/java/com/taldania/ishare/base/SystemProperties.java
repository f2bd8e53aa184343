package com.taldania.ishare.base;

import android.os.Environment;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.Collection;
import java.util.Enumeration;
import java.util.Map;
import java.util.Properties;
import java.util.Set;

/**
 * a util can read Properties from file /system/build.prop
 * so you can read phone type or version which is manufactured
 */
public class SystemProperties {
    /**
     * Filled once in the constructor from build.prop under the system root directory; later
     * changes to the file are not seen.
     */
    private final Properties props;

    /**
     * loads the properties from build.prop in the system root directory
     */
    private SystemProperties() throws IOException {
        props = new Properties();
        // The stream is closed after loading, and a missing or unreadable file makes load throw
        // IOException.
        FileInputStream in = new FileInputStream(new File(Environment.getRootDirectory(), "build.prop"));
        try {
            props.load(in);
        } finally {
            in.close();
        }
    }

    /**
     * Create a new SystemProperties object
     *
     * @throws IOException if /system/build.prop does not exist/readable
     */
    public static SystemProperties load() throws IOException {
        return new SystemProperties();
    }

    /**
     * Check if a key exists in the properties file
     *
     * @param key key to lookup
     * @return true if the key exists, false if otherwise
     */
    public boolean hasKey(final Object key) {
        // Keys and values are loaded as Strings, so lookups with other types always return false.
        return props.containsKey(key);
    }

    /**
     * Check if a value is stored in the properties file
     *
     * @param value value  to lookup
     * @return true if the value exists, false otherwise
     */
    public boolean hasValue(final Object value) {
        return props.containsValue(value);
    }

    /**
     * Get a set of all keys in the properties file
     *
     * @return all key objects
     */
    public Set<Object> getKeys() {
        // The key, value and entry collections are live views of the loaded Properties, so changes
        // to them change this object.
        return props.keySet();
    }

    /**
     * Enumerate all keys in the properties file
     *
     * @return enumeration of all keys
     */
    public Enumeration<Object> getKeyEnumeration() {
        return props.keys();
    }

    /**
     * Number of properties
     *
     * @return number of key-value pairs
     */
    public int getSize() {
        return props.size();
    }

    /**
     * Get all values in the properties file
     *
     * @return all value objects
     */
    public Collection<Object> getValues() {
        return props.values();
    }

    /**
     * Get all entries in the properties file
     *
     * @return all key-value pairs
     */
    public Set<Map.Entry<Object, Object>> getEntries() {
        return props.entrySet();
    }

    /**
     * Returns if no properties were loaded
     *
     * @return if the properties are empty
     */
    public boolean isEmpty() {
        return props.isEmpty();
    }

    /**
     * Get the value associated with this key
     *
     * @param key key to look for
     * @return the String value of the property
     */
    public String getProperty(final String key) {
        return props.getProperty(key);
    }

    /**
     * Return the value associated with this key, or a default value
     * (if property does not exist)
     *
     * @param key   key to lookup
     * @param value default value
     * @return the requested property value
     */
    public String getPropertyOrDefault(final String key,
                                       final String value) {
        // With a null default this returns null for a missing key, which MiuiUtils uses to test
        // whether a key is present.
        return props.getProperty(key, value);
    }
}
