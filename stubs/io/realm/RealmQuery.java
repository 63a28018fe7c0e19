// Stand-in for Realm (io.realm): a query over the stored objects of one class, filtered by fields.
package io.realm;

import java.lang.reflect.Field;
import java.util.List;
import java.util.Objects;

public class RealmQuery<E extends RealmObject> {
    public final List<E> results;

    public RealmQuery(List<E> results) {
        this.results = results;
    }

    public RealmQuery<E> equalTo(String fieldName, Object value) {
        results.removeIf(object -> !Objects.equals(fieldValue(object, fieldName), value));
        return this;
    }

    /**
     * Copies the matches once, unlike Realm, whose findAll results are live and follow later
     * changes.
     */
    public RealmResults<E> findAll() {
        return new RealmResults<>(results);
    }

    public E findFirst() {
        return results.isEmpty() ? null : results.get(0);
    }

    public static Object fieldValue(Object object, String fieldName) {
        try {
            Field field = object.getClass().getDeclaredField(fieldName);
            field.setAccessible(true);
            return field.get(object);
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("No field " + fieldName + " in " + object.getClass().getName(), e);
        }
    }
}
