// Stand-in for Fast Android Networking's Priority: the request priority a caller sets (the stand-in
// runs every request at once through OkHttp, so it does not reorder them).
package com.androidnetworking.common;

public enum Priority {
    LOW,
    MEDIUM,
    HIGH,
    IMMEDIATE
}
