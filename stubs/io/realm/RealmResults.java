// Stand-in for Realm (io.realm): the objects a query found; deleteAll removes them from the Realm,
// inside a transaction.
package io.realm;

import java.util.ArrayList;
import java.util.Collection;

public class RealmResults<E extends RealmObject> extends ArrayList<E> {

    public RealmResults(Collection<E> found) {
        super(found);
    }

    public void deleteAll() {
        for (E object : this) {
            object.deleteFromRealm();
        }
        clear();
    }
}
