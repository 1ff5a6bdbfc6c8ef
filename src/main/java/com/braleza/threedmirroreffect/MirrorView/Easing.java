package com.braleza.threedmirroreffect.MirrorView;

/**
 * An easing curve: the value at currentTime of a change from startValue by changeValue over duration.
 */
public interface Easing {
    double ease(double currentTime, double startValue, double changeValue, double duration);
}
