/*
 * Kinds of player animation recorded in an animation state.
 */
package com.synolor.animation;

public enum AnimationType {
    SIT,
    LAY,
    WAVE
}
