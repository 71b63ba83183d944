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
        int end = UriUtils.validateHeader(parcel);
        int first = 0;
        int second = 0;
        while (parcel.dataPosition() < end)
        {
            int header = parcel.readInt();
            switch (0xffff & header)
            {
            default:
                UriUtils.skipUnknownField(parcel, header);
                break;

            case 1:
                first = UriUtils.readInt(parcel, header);
                break;

            case 2:
                second = UriUtils.readInt(parcel, header);
                break;

            case 3:
                third = UriUtils.readInt(parcel, header);
                break;
            }
        }
        UriUtils.ensureAtEnd(parcel, end);
        return new zzapn(first, second, third);
    }

    @Override
    public final Object[] newArray(int i)
    {
        return new zzapn[i];
    }
}
