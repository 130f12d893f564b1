// Stand-in for the ads SDK's request configuration; the app only declares a field of this type.
package com.google.android.gms.ads;

public class RequestConfiguration {
}
