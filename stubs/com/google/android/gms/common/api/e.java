// Stand-in for the Play-services API client, which is not served: its connection callbacks and its
// connection-failed listener.
package com.google.android.gms.common.api;

public abstract class e {

    public interface b_2 {
    }

    public interface c_2 {
    }
}
