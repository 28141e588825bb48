/*
 * Keeps one subscriber's records by plan type, so a dependent record's subscriber can be found by
 * plan type and all of them can be detached together. Non-subscriber records passed in are
 * ignored, and the first subscriber record fixes the subscriber ID.
 */
package com.milavik.cvf.files.ansi5010;

import com.milavik.cvf.files.ansi5010.loops.LoopUtil;
import com.milavik.cvf.jpa.sith.hedi.domain.ansi5010.FileRecordView;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Consumer;

/**
 * Holds the subscriber records of a single subscriber, keyed by plan type.
 */


public class SubscriberFileRecordViews{

    private final Map<String, FileRecordView> subscriberFileRecordViews;
    /**
     * Null until a subscriber record is added; FileRecordViewProcessor treats a null ID as no
     * subscriber yet.
     */
    private String subscriberId;

    public SubscriberFileRecordViews(FileRecordView fileRecordView) {
        this.subscriberFileRecordViews = new HashMap<>();
        this.addIfSubscriber(fileRecordView);
    }

    public void addIfSubscriber(FileRecordView fileRecordView) {
        if (!LoopUtil.isSubscriber(fileRecordView)){
            return;
        }

        // IDs are compared ignoring case; a different subscriber throws rather than mixing two
        // subscribers' records.
        if (subscriberId != null && !subscriberId.equalsIgnoreCase(fileRecordView.getSubscriberId())) {
            throw new RuntimeException("Attempted to add different subscriber to subscriber set.");
        }

        // A second record with the same plan type replaces the first.
        subscriberFileRecordViews.put(fileRecordView.getPlanType(), fileRecordView);

        if (subscriberId == null) {
            this.subscriberId = fileRecordView.getSubscriberId();
        }
    }

    public FileRecordView get(String planType) {
        return subscriberFileRecordViews.get(planType);
    }

    public void map(Consumer<FileRecordView> fileRecordViewConsumer) {
        subscriberFileRecordViews.values().forEach(fileRecordViewConsumer);
    }

    public String getSubscriberId() {
        return subscriberId;
    }
}
