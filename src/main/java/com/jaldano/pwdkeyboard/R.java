package com.jaldano.pwdkeyboard;

public final class R {
}
