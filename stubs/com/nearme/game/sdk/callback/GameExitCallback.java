package com.nearme.game.sdk.callback;

/**
 * Stand-in for the game-centre exit SDK's callback.
 */
public interface GameExitCallback {
    void exitGame();
}
