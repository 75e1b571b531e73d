// Stand-in for the media player's metadata: a Parcelable that carries no entries here.
package com.google.android.exoplayer2.metadata;

import android.os.Parcel;
import android.os.Parcelable;

public class Metadata implements Parcelable {
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes nothing here, unlike ExoPlayer's Metadata, which parcels its entries.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
