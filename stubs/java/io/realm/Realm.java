/*
 * Stand-in for Realm Java (io.realm:realm-android-library), whose native library cannot load under
 * Robolectric. Only the members the app calls. Each model class is a table kept in memory and in one
 * JSON file under <app files dir>/<realm name>.d/, written when a transaction commits.
 */
package io.realm;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Reader;
import java.io.Writer;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class Realm {

    private static Context appContext;
    private static RealmConfiguration defaultConfiguration;
    private static final Map<String, Map<Class<?>, List<Object>>> STORES = new HashMap<>();
    private static final Gson GSON = new Gson();

    private final File dir;
    private final Map<Class<?>, List<Object>> tables;
    private final Set<Class<?>> dirty = new HashSet<>();
    private boolean inTransaction;
    private boolean closed;

    private Realm(RealmConfiguration configuration) {
        dir = new File(appContext.getFilesDir(), configuration.getRealmFileName() + ".d");
        synchronized (STORES) {
            Map<Class<?>, List<Object>> t = STORES.get(dir.getAbsolutePath());
            if (t == null) {
                t = new HashMap<>();
                STORES.put(dir.getAbsolutePath(), t);
            }
            tables = t;
        }
    }

    public static synchronized void init(Context context) {
        appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        if (defaultConfiguration == null) {
            defaultConfiguration = new RealmConfiguration.Builder().build();
        }
    }

    public static synchronized void setDefaultConfiguration(RealmConfiguration configuration) {
        defaultConfiguration = configuration;
    }

    public static synchronized Realm getDefaultInstance() {
        if (appContext == null) {
            throw new IllegalStateException("Call `Realm.init(Context)` before calling this method.");
        }
        return new Realm(defaultConfiguration);
    }

    public void beginTransaction() {
        checkOpen();
        inTransaction = true;
    }

    public void commitTransaction() {
        checkInTransaction();
        synchronized (tables) {
            for (Class<?> type : dirty) {
                save(type);
            }
        }
        dirty.clear();
        inTransaction = false;
    }

    public void delete(Class<? extends RealmObject> clazz) {
        checkInTransaction();
        synchronized (tables) {
            table(clazz).clear();
        }
        dirty.add(clazz);
    }

    public <E extends RealmObject> List<E> copyToRealm(Iterable<E> objects) {
        checkInTransaction();
        List<E> copied = new ArrayList<>();
        synchronized (tables) {
            for (E object : objects) {
                table(object.getClass()).add(object);
                dirty.add(object.getClass());
                copied.add(object);
            }
        }
        return copied;
    }

    public <E extends RealmObject> RealmQuery<E> where(Class<E> clazz) {
        checkOpen();
        synchronized (tables) {
            List<E> rows = new ArrayList<>();
            for (Object o : table(clazz)) {
                rows.add(clazz.cast(o));
            }
            return new RealmQuery<>(clazz, rows);
        }
    }

    public void close() {
        closed = true;
    }

    private void checkOpen() {
        if (closed) {
            throw new IllegalStateException("This Realm instance has already been closed, making it unusable.");
        }
    }

    private void checkInTransaction() {
        checkOpen();
        if (!inTransaction) {
            throw new IllegalStateException("Cannot modify managed objects outside of a write transaction.");
        }
    }

    private List<Object> table(Class<?> clazz) {
        List<Object> rows = tables.get(clazz);
        if (rows == null) {
            rows = load(clazz);
            tables.put(clazz, rows);
        }
        return rows;
    }

    private File fileOf(Class<?> clazz) {
        return new File(dir, clazz.getName() + ".json");
    }

    private List<Object> load(Class<?> clazz) {
        File file = fileOf(clazz);
        List<Object> rows = new ArrayList<>();
        if (file.exists()) {
            Type type = TypeToken.getParameterized(List.class, clazz).getType();
            try (Reader in = new FileReader(file)) {
                List<Object> stored = GSON.fromJson(in, type);
                if (stored != null) {
                    rows.addAll(stored);
                }
            } catch (IOException e) {
                throw new IllegalStateException("cannot read " + file, e);
            }
        }
        return rows;
    }

    private void save(Class<?> clazz) {
        dir.mkdirs();
        File file = fileOf(clazz);
        try (Writer out = new FileWriter(file)) {
            GSON.toJson(tables.get(clazz), out);
        } catch (IOException e) {
            throw new IllegalStateException("cannot write " + file, e);
        }
    }
}
