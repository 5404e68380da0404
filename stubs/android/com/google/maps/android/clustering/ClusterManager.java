// Stand-in for android-maps-utils' ClusterManager (the app only declares a field of this type).
package com.google.maps.android.clustering;

public class ClusterManager<T extends ClusterItem> {
}
