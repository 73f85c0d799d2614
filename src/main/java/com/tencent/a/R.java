package com.tencent.a;

public final class R
{
    public static final class layout {
        public static final int setup_sdk_share_info = 2130771969;

        public layout() {
        }
    }

    public static boolean enabled = true;

    public R() {
    }

    public static boolean checkEnabled() {
        return true;
    }
}
