// Stand-in for Realm (io.realm): the served library needs native code built for devices and a
// bytecode transformer, so it cannot load on the JVM. This one keeps the objects in memory for the
// app's process, with only the members the app calls.
package io.realm;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class Realm {
    public static Realm defaultInstance;
    public final Context context;
    public final List<RealmObject> objects = new ArrayList<>();
    public boolean inTransaction;

    public Realm(Context context) {
        this.context = context;
    }

    /** One store per application: a new process starts empty. */
    public static void init(Context context) {
        Context application = context.getApplicationContext();
        if (defaultInstance == null || defaultInstance.context != application) {
            defaultInstance = new Realm(application);
        }
    }

    public static Realm getDefaultInstance() {
        if (defaultInstance == null) throw new IllegalStateException("Call Realm.init(Context) first.");
        return defaultInstance;
    }

    public void beginTransaction() {
        if (inTransaction) throw new IllegalStateException("The Realm is already in a write transaction.");
        inTransaction = true;
    }

    public void commitTransaction() {
        checkInTransaction();
        inTransaction = false;
    }

    public void checkInTransaction() {
        if (!inTransaction) throw new IllegalStateException("Changing Realm data can only be done from inside a transaction.");
    }

    public <E extends RealmObject> E createObject(Class<E> clazz) {
        checkInTransaction();
        try {
            E object = clazz.getDeclaredConstructor().newInstance();
            object.realm = this;
            objects.add(object);
            return object;
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException(clazz.getName() + " needs a public constructor with no arguments.", e);
        }
    }

    public <E extends RealmObject> RealmQuery<E> where(Class<E> clazz) {
        List<E> found = new ArrayList<>();
        for (RealmObject object : objects) {
            if (clazz.isInstance(object)) found.add(clazz.cast(object));
        }
        return new RealmQuery<>(found);
    }
}
