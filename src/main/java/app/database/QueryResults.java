package app.database;

import java.util.ArrayList;
import java.util.Collection;

import io.realm.RealmObject;

/** The objects a query found; deleteAll removes them from the Realm, inside a transaction. */
public class QueryResults<E extends RealmObject> extends ArrayList<E> {

    public QueryResults(Collection<E> found) {
        super(found);
    }

    public void deleteAll() {
        for (E object : this) {
            object.deleteFromRealm();
        }
        clear();
    }
}
