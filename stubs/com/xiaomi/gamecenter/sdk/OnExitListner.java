package com.xiaomi.gamecenter.sdk;

/**
 * Stand-in for the Xiaomi game-centre SDK's exit listener (spelled as the SDK spells it).
 */
public interface OnExitListner {
    void onExit(int code);
}
