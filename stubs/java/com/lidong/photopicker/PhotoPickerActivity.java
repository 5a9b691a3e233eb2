// Stand-in for the photo picker library's PhotoPickerActivity (com.lidong.photopicker). It has no
// screen of its own: it opens Android's image chooser (ACTION_GET_CONTENT for images, plus the
// camera when asked), copies what comes back into files and returns their paths.
package com.lidong.photopicker;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ContentResolver;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.webkit.MimeTypeMap;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * How a result comes back: the caller starts this activity (through PhotoPickerIntent) with
 * startActivityForResult. It opens Android's chooser; each image picked there (a content or file
 * Uri, or the camera's thumbnail bitmap) is saved under the app's cache folder "photopicker", and
 * the activity finishes with RESULT_OK and the file paths in the string-list extra
 * {@link #EXTRA_RESULT} ("select_result"). In MULTI mode the earlier selection comes first and
 * the newest picks are kept when the total passes the maximum. Backing out of the chooser
 * finishes with RESULT_CANCELED.
 */
public class PhotoPickerActivity extends Activity {
    public static final String EXTRA_SELECT_MODE = "select_count_mode";
    public static final String EXTRA_SHOW_CAMERA = "show_camera";
    public static final String EXTRA_SELECT_COUNT = "max_select_count";
    public static final String EXTRA_DEFAULT_SELECTED_LIST = "default_result";
    public static final String EXTRA_RESULT = "select_result";

    private static final int REQUEST_PICK = 1;
    private static final AtomicInteger FILE_COUNTER = new AtomicInteger();

    private boolean multi;
    private int maxTotal;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        multi = SelectModel.MULTI.name().equals(intent.getStringExtra(EXTRA_SELECT_MODE));
        maxTotal = intent.getIntExtra(EXTRA_SELECT_COUNT, 1);
        if (savedInstanceState == null) {
            openChooser(intent.getBooleanExtra(EXTRA_SHOW_CAMERA, false));
        }
    }

    private void openChooser(boolean showCamera) {
        Intent pick = new Intent(Intent.ACTION_GET_CONTENT);
        pick.setType("image/*");
        pick.addCategory(Intent.CATEGORY_OPENABLE);
        if (multi && maxTotal > 1) {
            pick.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
        }
        Intent chooser = Intent.createChooser(pick, "选择图片");
        if (showCamera) {
            chooser.putExtra(Intent.EXTRA_INITIAL_INTENTS, new Intent[]{new Intent(MediaStore.ACTION_IMAGE_CAPTURE)});
        }
        try {
            startActivityForResult(chooser, REQUEST_PICK);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(this, "没有可以选择图片的应用", Toast.LENGTH_SHORT).show();
            setResult(RESULT_CANCELED);
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_PICK) {
            return;
        }
        List<String> picked = resultCode == RESULT_OK && data != null ? savePicked(data) : new ArrayList<String>();
        if (picked.isEmpty()) {
            setResult(RESULT_CANCELED);
            finish();
            return;
        }
        ArrayList<String> result = new ArrayList<>();
        if (multi) {
            result.addAll(getIntent().getStringArrayListExtra(EXTRA_DEFAULT_SELECTED_LIST));
        }
        for (String path : picked) {
            if (!result.contains(path)) {
                result.add(path);
            }
        }
        while (result.size() > maxTotal) {
            result.remove(0);
        }
        setResult(RESULT_OK, new Intent().putStringArrayListExtra(EXTRA_RESULT, result));
        finish();
    }

    /**
     * Saves every image the chooser returned and lists the file paths.
     */
    private List<String> savePicked(Intent data) {
        List<String> paths = new ArrayList<>();
        ClipData clip = data.getClipData();
        if (clip != null) {
            for (int i = 0; i < clip.getItemCount(); i++) {
                addPath(paths, clip.getItemAt(i).getUri());
            }
        } else if (data.getData() != null) {
            addPath(paths, data.getData());
        } else if (data.getExtras() != null && data.getExtras().get("data") instanceof Bitmap) {
            Bitmap photo = (Bitmap) data.getExtras().get("data");
            File file = newFile("jpg");
            try (OutputStream out = new FileOutputStream(file)) {
                photo.compress(Bitmap.CompressFormat.JPEG, 95, out);
                paths.add(file.getAbsolutePath());
            } catch (IOException e) {
                Toast.makeText(this, "保存照片失败", Toast.LENGTH_SHORT).show();
            }
        }
        return paths;
    }

    private void addPath(List<String> paths, Uri uri) {
        if (uri == null) {
            return;
        }
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme()) && uri.getPath() != null) {
            paths.add(uri.getPath());
            return;
        }
        String extension = MimeTypeMap.getSingleton().getExtensionFromMimeType(getContentResolver().getType(uri));
        File file = newFile(extension != null ? extension : "jpg");
        try (InputStream in = getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            if (in == null) {
                return;
            }
            byte[] buffer = new byte[16 * 1024];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
            paths.add(file.getAbsolutePath());
        } catch (IOException | SecurityException e) {
            Toast.makeText(this, "读取图片失败", Toast.LENGTH_SHORT).show();
        }
    }

    private File newFile(String extension) {
        File dir = new File(getCacheDir(), "photopicker");
        dir.mkdirs();
        return new File(dir, "IMG_" + System.currentTimeMillis() + "_" + FILE_COUNTER.incrementAndGet() + "." + extension);
    }
}
