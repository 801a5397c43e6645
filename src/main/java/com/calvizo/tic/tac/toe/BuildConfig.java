package com.calvizo.tic.tac.toe;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
