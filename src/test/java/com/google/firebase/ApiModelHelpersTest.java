/*
 * Robolectric tests pinning down the behaviour of ApiModelHelpers' small cast and factory methods
 * against real platform types.
 */
package com.google.firebase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import android.media.AudioRouting;
import android.media.MediaCodecInfo;
import android.media.metrics.TrackChangeEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;
import java.util.PriorityQueue;

@RunWith(RobolectricTestRunner.class)
public class ApiModelHelpersTest {
    @Test
    public void asRoutingListenerCastsOnlyListeners() {
        AudioRouting.OnRoutingChangedListener listener = new AudioRouting.OnRoutingChangedListener() {
            @Override
            public void onRoutingChanged(AudioRouting router) {
            }
        };
        // asRoutingListener must return the very instance passed in and throw ClassCastException
        // for anything else, acting as a plain cast.
        assertSame(listener, ApiModelHelpers.asRoutingListener(listener));
        assertThrows(ClassCastException.class, () -> ApiModelHelpers.asRoutingListener("not a listener"));
    }

    @Test
    public void priorityQueueOrdersByTheComparatorOrNaturally() {
        PriorityQueue<Object> reversed = ApiModelHelpers.createPriorityQueue(Collections.reverseOrder());
        PriorityQueue<Object> natural = ApiModelHelpers.createPriorityQueue(null);
        // Adding 2, 3 and 1 to both queues, the reversed one polls 3 first and the natural one
        // polls 1, which shows that a null comparator falls back to natural ordering.
        for (int i : new int[]{2, 3, 1}) {
            reversed.add(i);
            natural.add(i);
        }
        assertEquals(3, reversed.poll());
        assertEquals(1, natural.poll());
        // Natural ordering needs Comparable elements, so a bare Object is rejected with
        // ClassCastException.
        assertThrows(ClassCastException.class, () -> natural.add(new Object()));
    }

    @Test
    public void platformObjectsAreBuiltFromTheArguments() {
        TrackChangeEvent event = ApiModelHelpers.createTrackChangeEventBuilder(TrackChangeEvent.TRACK_TYPE_VIDEO).build();
        assertEquals(TrackChangeEvent.TRACK_TYPE_VIDEO, event.getTrackType());
        // PerformancePoint compares by value, so a fresh one built from 1920, 1080 and 60 must
        // equal the helper's result.
        assertEquals(new MediaCodecInfo.VideoCapabilities.PerformancePoint(1920, 1080, 60),
                ApiModelHelpers.createPerformancePoint(1920, 1080, 60));
    }
}
