package com.raldator.dailyremindertocheckin_android.util;

import io.realm.Realm;
import io.realm.RealmResults;

public class DataDB {

    /** Stores a new habit, keyed by the time it is created. */
    public static void saveEvent(Realm realm, String name, String time, String repeat, String timeLong, int icon) {
        realm.beginTransaction();
        Moment moment = realm.createObject(Moment.class);
        moment.create_date = System.currentTimeMillis();
        moment.setName(name);
        moment.setTime(time);
        moment.setRepeat(repeat);
        moment.setTimeLong(timeLong);
        moment.setIcon(icon);
        realm.commitTransaction();
    }

    public static RealmResults<Moment> getAllDate(Realm realm) {
        return realm.where(Moment.class).findAll();
    }

    public static Moment getTheMomentDate(Realm realm, Long createDate) {
        return realm.where(Moment.class).equalTo("create_date", createDate).findFirst();
    }

    /** The check-in records of the habit created at createDate. */
    public static RealmResults<CheckInRecord> getTheMomentList(Realm realm, long createDate) {
        return realm.where(CheckInRecord.class).equalTo("create_date", createDate).findAll();
    }

    /**
     * Stores today's check-in of the habit, at most one a day. Returns the number of its records
     * after it, or -1 when it was already checked in today.
     */
    public static int checkIn(Realm realm, Moment moment, String today) {
        RealmResults<CheckInRecord> records = getTheMomentList(realm, moment.getCreate_date());
        for (CheckInRecord record : records) {
            if (today.equals(record.time)) return -1;
        }
        realm.beginTransaction();
        CheckInRecord record = realm.createObject(CheckInRecord.class);
        record.create_date = moment.getCreate_date();
        record.time = today;
        realm.commitTransaction();
        return records.size() + 1;
    }
}
