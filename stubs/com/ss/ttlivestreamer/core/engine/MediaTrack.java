// Stand-in for the live-stream SDK's media track: has an id and keeps the statistics reports it was asked to fill.
package com.ss.ttlivestreamer.core.engine;

import app.livestream.StatisticsReport;

import java.util.ArrayList;
import java.util.List;

public class MediaTrack {
    public final String id;
    public final List<StatisticsReport> reports = new ArrayList<>();

    public MediaTrack(String id) {
        this.id = id;
    }

    public String id() {
        return id;
    }

    public void getStaticsReport(StatisticsReport report) {
        reports.add(report);
    }
}
