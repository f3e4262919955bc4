package com.xprep.library.doodling;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.xprep.library.doodling.models.SelectedFile;

import java.util.ArrayList;

/**
 * Stand-in for the doodling library's editor screen (com.xprep.library.doodling, which no registry serves):
 * it draws nothing and hands the images it was given (FILE_PATHS_LIST) back unchanged as the edited ones
 * (EDITED_IMAGE_PATHS), with no request for more images.
 */
public class DoodleActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ArrayList<SelectedFile> files = getIntent().getParcelableArrayListExtra("FILE_PATHS_LIST");
        setResult(RESULT_OK, new Intent()
                .putParcelableArrayListExtra("EDITED_IMAGE_PATHS", files == null ? new ArrayList<>() : files)
                .putExtra("IS_MORE_IMAGES_REQUEST", false));
        finish();
    }
}
