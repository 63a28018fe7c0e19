// Stand-in for Realm (io.realm): the base class of stored objects.
package io.realm;

public abstract class RealmObject {
    public transient Realm realm;

    public final void deleteFromRealm() {
        if (realm == null) throw new IllegalStateException("This object is not stored in a Realm.");
        realm.checkInTransaction();
        realm.objects.remove(this);
        realm = null;
    }
}
