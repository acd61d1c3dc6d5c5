// Stand-in for the host's statistics cores: records "eventId/label" of every event sent, nothing leaves the machine.
package com.yymobile.core.statistic;

import com.yy.hiidostatis.defs.obj.Property;

import java.util.Collections;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class HostStatisticCore implements IHiidoStatisticCore, IHiidoStatisticNewCore {
    public static final List<String> sent = Collections.synchronizedList(new ArrayList<>());

    @Override
    public void sendEventStatistic(long uid, String eventId, String label) {
        sent.add(eventId + "/" + label);
    }

    @Override
    public void sendEventStatistic(long uid, String eventId, String label, Property property) {
        sent.add(eventId + "/" + label);
    }

    @Override
    public void sendEventStatistic(String eventId, String label) {
        sent.add(eventId + "/" + label);
    }

    @Override
    public void sendEventStatistic(String eventId, String label, Map<String, String> properties) {
        sent.add(eventId + "/" + label);
    }
}
