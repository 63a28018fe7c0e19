package com.raldator.dailyremindertocheckin_android.util;

import io.realm.RealmObject;

/**
 * A habit, keyed by create_date. time is the start date (yyyy.MM.dd), repeat the week days (0 for
 * Monday to 6 for Sunday), timeLong the number of days to keep it.
 */
public class Moment extends RealmObject {
    public long create_date;
    public String name;
    public int icon;
    public String time;
    public String repeat;
    public String timeLong;

    public long getCreate_date() {
        return create_date;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getIcon() {
        return icon;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getRepeat() {
        return repeat;
    }

    public void setRepeat(String repeat) {
        this.repeat = repeat;
    }

    public String getTimeLong() {
        return timeLong;
    }

    public void setTimeLong(String timeLong) {
        this.timeLong = timeLong;
    }
}
