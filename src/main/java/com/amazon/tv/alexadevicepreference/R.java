package com.amazon.tv.alexadevicepreference;

public final class R {
    public static final class string {
        public static final int version_name = 2131624263;
    }
}
