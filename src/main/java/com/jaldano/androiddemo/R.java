package com.jaldano.androiddemo;

public final class R {
}
