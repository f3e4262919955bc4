package picker;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import java.util.ArrayList;

import sorting.SortType;

/**
 * Stand-in for the file picker library's builder (droidninja FilePickerBuilder, under the name the code
 * imports; no registry serves it under this name). It opens the system document picker for images
 * (request code 233) or documents (234), more than one allowed; the library's own screen, its selected-uris
 * list, theme, camera option and sort order are not reproduced, and the answer comes in the system picker's
 * form (the intent's data / clip data), not under the library's SELECTED_PHOTOS / SELECTED_DOCS extras.
 */
public class PickerBuilder {

    public static final int REQUEST_CODE_PHOTO = 233;
    public static final int REQUEST_CODE_DOC = 234;

    private int maxCount = 1;

    public static PickerBuilder getInstance() {
        return new PickerBuilder();
    }

    public PickerBuilder setMaxCount(int maxCount) {
        this.maxCount = maxCount;
        return this;
    }

    public PickerBuilder setSelectedUris(ArrayList<Uri> selectedUris) {
        return this;
    }

    public PickerBuilder setTheme(int theme) {
        return this;
    }

    public PickerBuilder enableCamera(boolean enable) {
        return this;
    }

    public PickerBuilder setSortType(SortType sortType) {
        return this;
    }

    public void pickPhotos(Activity activity) {
        pick(activity, new String[]{"image/*"}, REQUEST_CODE_PHOTO);
    }

    public void pickDocuments(Activity activity) {
        pick(activity, new String[]{"application/pdf", "application/msword", "application/vnd.ms-excel",
                "application/vnd.ms-powerpoint", "text/plain", "application/vnd.openxmlformats-officedocument.*"}, REQUEST_CODE_DOC);
    }

    private void pick(Activity activity, String[] types, int requestCode) {
        if (maxCount <= 0) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT)
                .addCategory(Intent.CATEGORY_OPENABLE)
                .setType("*/*")
                .putExtra(Intent.EXTRA_MIME_TYPES, types)
                .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, maxCount > 1);
        activity.startActivityForResult(intent, requestCode);
    }
}
