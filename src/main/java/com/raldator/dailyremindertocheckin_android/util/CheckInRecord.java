package com.raldator.dailyremindertocheckin_android.util;

import io.realm.RealmObject;

/** One check-in of the habit created at create_date, on the day time (yyyy.MM.dd). */
public class CheckInRecord extends RealmObject {
    public long create_date;
    public String time;
}
