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
        int third = 0;
        int end = ParcelHelper.validateHeader(parcel);
        int first = 0;
        int second = 0;
        while (parcel.dataPosition() < end)
        {
            int header = parcel.readInt();
            switch (0xffff & header)
            {
            default:
                ParcelHelper.skipUnknownField(parcel, header);
                break;

            case 1:
                first = ParcelHelper.readInt(parcel, header);
                break;

            case 2:
                second = ParcelHelper.readInt(parcel, header);
                break;

            case 3:
                third = ParcelHelper.readInt(parcel, header);
                break;
            }
        }
        ParcelHelper.ensureAtEnd(parcel, end);
        return new zzapn(first, second, third);
    }

    @Override
    public final Object[] newArray(int i)
    {
        return new zzapn[i];
    }
}
