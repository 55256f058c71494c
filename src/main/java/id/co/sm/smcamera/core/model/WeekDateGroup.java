package id.co.sm.smcamera.core.model;

import java.util.List;

/**
 * A week folder of an outlet's gallery and the date folders inside it.
 */
public class WeekDateGroup {

    private int week;
    private List<String> dates;

    public WeekDateGroup(int week, List<String> dates) {
        this.week = week;
        this.dates = dates;
    }

    public int getWeek() {
        return week;
    }

    public List<String> getDates() {
        return dates;
    }
}
