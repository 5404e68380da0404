/*
 * Map marker for clustering that holds a position built from latitude and longitude plus a
 * drawable resource id for its picture, both fixed at construction.
 */
package garlafen.streetfood1;

import com.google.android.gms.maps.model.LatLng;
import com.google.maps.android.clustering.ClusterItem;

public class Person implements ClusterItem {
    public final int profilePhoto;
    private final LatLng mPosition;

    public Person(double lat, double lng, int pictureResource) {
        profilePhoto = pictureResource;
        mPosition = new LatLng(lat, lng);
    }

    @Override
    public LatLng getPosition() {
        return mPosition;
    }
}
