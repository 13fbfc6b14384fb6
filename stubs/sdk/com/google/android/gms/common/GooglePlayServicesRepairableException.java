// Stand-in for Play services' exception: Play services need an update or repair by the person.
package com.google.android.gms.common;

public class GooglePlayServicesRepairableException extends Exception {
}
