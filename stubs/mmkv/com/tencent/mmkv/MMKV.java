// Stand-in for MMKV (com.tencent.mmkv): the served AAR carries only native libraries for Android
// ABIs, which Robolectric cannot load. This keeps each store's values in SharedPreferences under
// the store's id, with the members the app calls.
package com.tencent.mmkv;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.Base64;

public class MMKV {
    private static final String DEFAULT_ID = "mmkv.default";
    private static Context context;

    private final String id;
    private final SharedPreferences prefs;

    private MMKV(String id) {
        if (context == null) throw new IllegalStateException("MMKV.initialize was not called");
        this.id = id;
        this.prefs = context.getSharedPreferences(id, Context.MODE_PRIVATE);
    }

    public static String initialize(Context ctx) {
        context = ctx.getApplicationContext();
        // This stub only reports the returned directory and writes nothing there; it keeps each
        // store in the SharedPreferences file named by the store's id, while MMKV keeps its own
        // files under that root.
        return context.getFilesDir().getAbsolutePath() + "/mmkv";
    }

    public static MMKV defaultMMKV() {
        return new MMKV(DEFAULT_ID);
    }

    public static MMKV mmkvWithID(String mmapID) {
        return new MMKV(mmapID);
    }

    public String mmapID() {
        return id;
    }

    public void clear() {
        prefs.edit().clear().commit();
    }

    public boolean contains(String key) {
        return prefs.contains(key);
    }

    public void remove(String key) {
        prefs.edit().remove(key).commit();
    }

    public String getString(String key, String defValue) {
        return decodeString(key, defValue);
    }

    /** The value stored under key when it has the given type, else defValue. */
    private <T> T decode(String key, Class<T> type, T defValue) {
        Object value = prefs.getAll().get(key);
        // A value stored under another type gives defValue here, whereas MMKV keeps no type with
        // its values and decodes the stored bytes as the requested type.
        return type.isInstance(value) ? type.cast(value) : defValue;
    }

    public String decodeString(String key, String defValue) {
        return decode(key, String.class, defValue);
    }

    public boolean decodeBool(String key, boolean defValue) {
        return decode(key, Boolean.class, defValue);
    }

    public int decodeInt(String key, int defValue) {
        return decode(key, Integer.class, defValue);
    }

    public long decodeLong(String key, long defValue) {
        return decode(key, Long.class, defValue);
    }

    public float decodeFloat(String key, float defValue) {
        return decode(key, Float.class, defValue);
    }

    public double decodeDouble(String key, double defValue) {
        Long bits = decode(key, Long.class, null);
        return bits != null ? Double.longBitsToDouble(bits) : defValue;
    }

    public <T extends Parcelable> T decodeParcelable(String key, Class<T> tClass, T defValue) {
        String data = decodeString(key, null);
        if (data == null) return defValue;
        byte[] bytes = Base64.decode(data, Base64.NO_WRAP);
        Parcel parcel = Parcel.obtain();
        try {
            parcel.unmarshall(bytes, 0, bytes.length);
            parcel.setDataPosition(0);
            T value = parcel.readParcelable(tClass.getClassLoader());
            return value != null ? value : defValue;
        } finally {
            parcel.recycle();
        }
    }

    public boolean encode(String key, boolean value) {
        return prefs.edit().putBoolean(key, value).commit();
    }

    public boolean encode(String key, int value) {
        return prefs.edit().putInt(key, value).commit();
    }

    public boolean encode(String key, long value) {
        return prefs.edit().putLong(key, value).commit();
    }

    public boolean encode(String key, float value) {
        return prefs.edit().putFloat(key, value).commit();
    }

    public boolean encode(String key, double value) {
        return prefs.edit().putLong(key, Double.doubleToRawLongBits(value)).commit();
    }

    public boolean encode(String key, String value) {
        return prefs.edit().putString(key, value).commit();
    }

    public boolean encode(String key, Parcelable value) {
        Parcel parcel = Parcel.obtain();
        try {
            parcel.writeParcelable(value, 0);
            return encode(key, Base64.encodeToString(parcel.marshall(), Base64.NO_WRAP));
        } finally {
            parcel.recycle();
        }
    }
}
