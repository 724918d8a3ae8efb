package com.drasavel.text.textdecor;

public final class BuildConfig {
}
