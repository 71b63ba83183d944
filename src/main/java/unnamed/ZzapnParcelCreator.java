/*
 * Parcelable creator that rebuilds zzapn objects from a parcel. It validates the header to learn
 * where the object ends, then reads field headers until that position. Field ids 1, 2 and 3 fill
 * major, minor and micro, and any other id is skipped. Fields that are absent stay 0.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.internal.ads.zzapn;

public final class ZzapnParcelCreator
    implements android.os.Parcelable.Creator
{

    public ZzapnParcelCreator()
    {
    }

    @Override
    public final Object createFromParcel(Parcel parcel)
    {
        int micro = 0;
        int end = ParcelHelper.validateHeader(parcel);
        int major = 0;
        int minor = 0;
        while (parcel.dataPosition() < end)
        {
            int header = parcel.readInt();
            // The field id is the low 16 bits of the header; e.g. a header of 0x00040002 has id 2
            // and sets minor.
            switch (0xffff & header)
            {
            default:
                ParcelHelper.skipUnknownField(parcel, header);
                break;

            case 1:
                major = ParcelHelper.readInt(parcel, header);
                break;

            case 2:
                minor = ParcelHelper.readInt(parcel, header);
                break;

            case 3:
                micro = ParcelHelper.readInt(parcel, header);
                break;
            }
        }
        // Once the loop reaches end, the end position is passed to ParcelHelper.ensureAtEnd before
        // the object is built.
        ParcelHelper.ensureAtEnd(parcel, end);
        return new zzapn(major, minor, micro);
    }

    @Override
    public final Object[] newArray(int i)
    {
        return new zzapn[i];
    }
}
