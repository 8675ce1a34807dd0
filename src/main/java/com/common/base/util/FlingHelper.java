/*
 * Estimates fling distance and duration from a velocity, and the velocity needed to travel a given
 * distance, following the spline model of Android's OverScroller. The constructor sets
 * physicalCoefficient from screen density. Because that field is static, the latest construction
 * applies to every instance, and results are meaningless before any instance exists.
 */
package com.common.base.util;

import android.content.Context;
import android.view.ViewConfiguration;

public class FlingHelper {
  private static final float INFLEXION = 0.35f;

  /** Deceleration to slowdown from the fling motion. */
  private static float decelerationRate = (float) (Math.log(0.78) / Math.log(0.9));

  /**
   * Read once when the class loads; decelerationRate is ln 0.78 / ln 0.9, about 2.358.
   */
  private static float friction = ViewConfiguration.getScrollFriction();
  private static float physicalCoefficient;

  public FlingHelper(Context context) {
    // Look at OverScroller constructor
    physicalCoefficient = context.getResources().getDisplayMetrics().density
        * 160.0f
        * 386.0878f // g (m/s^2) * inch/meter
        * 0.84f; // look and feel tuning
  }

  private double splineDeceleration(int velocity) {
    return Math.log(INFLEXION * Math.abs(velocity) / (friction * physicalCoefficient));
  }

  private double splineDurationForDistance(double distance) {
    return (Math.log(distance / (friction * physicalCoefficient)) * (decelerationRate - 1.0)) / decelerationRate;
  }

  public double splineFlingDistance(int velocity) {
    return friction * physicalCoefficient * Math.exp(decelerationRate / (decelerationRate - 1.0) * splineDeceleration(velocity));
  }

  //in milliseconds
  public int splineFlingDuration(int velocity) {
    return (int) (1000.0 * Math.exp(splineDeceleration(velocity) / (decelerationRate - 1.0)));
  }

  //返回速度 velocity
  public int velocityForDistance(double distance) {
    // Inverts splineFlingDistance: it recovers exp(splineDeceleration) from the distance, then
    // scales it by friction times physicalCoefficient over INFLEXION to get the velocity back.
    double durationSecond = Math.exp(splineDurationForDistance(distance));
    return Math.abs((int) (durationSecond * friction * physicalCoefficient / INFLEXION));
  }

}
