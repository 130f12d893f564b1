/*
 * Forwards each call straight to a platform constructor or cast, keeping no state, so callers
 * reach these types through static methods alone.
 */
package com.google.firebase

import android.media.AudioRouting
import android.media.MediaCodecInfo
import android.media.metrics.TrackChangeEvent
import java.util.Comparator
import java.util.PriorityQueue

/**
 * Outlined calls to platform APIs that exist only on newer API levels.
 */
object ApiModelHelpers {
  @JvmStatic
  fun asRoutingListener(listener: Any): AudioRouting.OnRoutingChangedListener {
    // Throws ClassCastException when listener does not implement the routing interface.
    return listener as AudioRouting.OnRoutingChangedListener
  }

  @JvmStatic
  fun createPriorityQueue(
      comparator: Comparator<Any>?
  ): PriorityQueue<Any> {
    // A null comparator means natural ordering, so elements added later must then be Comparable.
    return PriorityQueue(comparator)
  }

  @JvmStatic
  fun createTrackChangeEventBuilder(trackType: Int): TrackChangeEvent.Builder {
    return TrackChangeEvent.Builder(
      trackType
    )
  }

  @JvmStatic
  fun createPerformancePoint(width: Int, height: Int, frameRate: Int):
      MediaCodecInfo.VideoCapabilities.PerformancePoint {
    // Arguments pass through unchanged, in width, height, frame-rate order.
    return MediaCodecInfo.VideoCapabilities.PerformancePoint(width, height, frameRate)
  }

  // No-op.
  @JvmStatic
  fun touch() {}

  // No-op.
  @JvmStatic
  fun touchOne() {}

  // No-op.
  @JvmStatic
  fun touchTwo() {}
}
