package com.google.vr.wally.eva;

public final class BuildConfig {

}
