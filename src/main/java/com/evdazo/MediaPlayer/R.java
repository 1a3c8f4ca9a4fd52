package com.evdazo.MediaPlayer;

public final class R {
    private R() {} // this class is not intended to be instantiated
}
