/*
 * Parcelable creator that rebuilds a PagerSlidingTabStrip.SavedState from a parcel and allocates
 * typed arrays when the platform unpacks parcels.
 */
package app.emoji;

import android.os.Parcel;
import android.os.Parcelable;

import com.syrenor.emoji.PagerSlidingTabStrip;

public final class SavedStateCreator implements Parcelable.Creator<PagerSlidingTabStrip.SavedState>
{
    @Override
    public PagerSlidingTabStrip.SavedState createFromParcel(Parcel parcel)
    {
        return new PagerSlidingTabStrip.SavedState(parcel, null);
    }

    @Override
    public PagerSlidingTabStrip.SavedState[] newArray(int size)
    {
        return new PagerSlidingTabStrip.SavedState[size];
    }
}
