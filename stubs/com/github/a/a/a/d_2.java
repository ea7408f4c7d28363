package com.github.a.a.a;

// SHIM: replaced under the update-prompt issue.
public enum d_2 {
    GOOGLE_PLAY
}
