package com.github.a.a;

import android.content.Context;

import com.github.a.a.a.d_2;

// SHIM: replaced under the update-prompt issue.
public class a_2 {
    public a_2(Context context) { }
    public a_2 a(d_2 source) { return this; }
    public a_2 a(String title) { return this; }
    public a_2 b(String s) { return this; }
    public a_2 c(String s) { return this; }
    public a_2 d(String s) { return this; }
    public a_2 e(String s) { return this; }
    public void a() { }
}
