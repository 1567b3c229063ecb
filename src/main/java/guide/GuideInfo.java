/*
 * Carries one permission guide across activity boundaries as a Parcelable: the settings Intent,
 * the guide page address, the intent kind, title, tag, language and three progress flags.
 * writeToParcel and the Parcel constructor must handle the same fields in the same order and with
 * the same types, so that CREATOR can rebuild an equal object.
 */
package guide;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * One permission guide (PermissionGuide's auto-start, app-setting, overlay and usage-access guides): the settings
 * screen to open, the guide page to show first and its state. It travels to AppGuideActivity as an extra.
 */
public class GuideInfo implements Parcelable {
    public int permissionType;
    public Intent intent;
    public String guideUrl;
    public int intentType;
    public String title;
    public String tag;
    public String language;
    public boolean handled;
    public boolean checked;
    public boolean launched;

    public GuideInfo(int permissionType) {
        this.permissionType = permissionType;
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them; adding or moving a field in
     * only one of the two shifts every later read. The Intent is read with Intent's class loader
     * so that the nested Parcelable can be rebuilt.
     */
    protected GuideInfo(Parcel in) {
        permissionType = in.readInt();
        intent = in.readParcelable(Intent.class.getClassLoader());
        guideUrl = in.readString();
        intentType = in.readInt();
        title = in.readString();
        tag = in.readString();
        language = in.readString();
        // Each flag travels as an int, 1 or 0, as writeToParcel writes it; any nonzero value reads
        // back as true.
        handled = in.readInt() != 0;
        checked = in.readInt() != 0;
        launched = in.readInt() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(permissionType);
        dest.writeParcelable(intent, flags);
        dest.writeString(guideUrl);
        dest.writeInt(intentType);
        dest.writeString(title);
        dest.writeString(tag);
        dest.writeString(language);
        dest.writeInt(handled ? 1 : 0);
        dest.writeInt(checked ? 1 : 0);
        dest.writeInt(launched ? 1 : 0);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The Parcelable contract needs this public static field named CREATOR, and its
     * createFromParcel simply uses the Parcel constructor.
     */
    public static final Creator<GuideInfo> CREATOR = new Creator<GuideInfo>() {
        @Override
        public GuideInfo createFromParcel(Parcel in) {
            return new GuideInfo(in);
        }

        @Override
        public GuideInfo[] newArray(int size) {
            return new GuideInfo[size];
        }
    };
}
