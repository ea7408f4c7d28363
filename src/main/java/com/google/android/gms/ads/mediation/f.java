/*
 * Holds two boolean flags, a view and a Bundle that subclasses can set through the protected
 * fields. The boolean and Bundle accessors read or write these fields, while the view-taking
 * methods and e() are empty hooks to override.
 */
package com.google.android.gms.ads.mediation;

import android.os.Bundle;
import android.view.View;

import com.google.android.gms.internal.cb;

@cb
public class f {
    protected boolean a;
    protected boolean b;
    protected View d;
    protected Bundle c = new Bundle();

    public void a(View view) {
    }

    public final void a(boolean value) {
        this.a = value;
    }

    public final boolean a() {
        return this.a;
    }

    public void b(View view) {
    }

    public final void b(boolean value) {
        this.b = value;
    }

    public final boolean b() {
        return this.b;
    }

    public final Bundle c() {
        return this.c;
    }

    public void c(View view) {
    }

    public View d() {
        return this.d;
    }

    public void e() {
    }
}
