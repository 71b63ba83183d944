package unnamed;

import android.graphics.Bitmap;

import java.io.File;

public class DocumentItem {
    public File file;
    public boolean selected;
    public String title;

    public DocumentItem(String str, File file2, boolean z, Bitmap bitmap) {
        this.title = str;
        this.file = file2;
        this.selected = z;
    }
}
