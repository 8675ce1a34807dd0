/*
 * Loads image paths off the main thread into a four-column grid and keeps the picked paths in
 * selected, which is also the list returned. In multi mode a tap toggles a path within maxCount
 * and the done button shows the count; in single mode the first tap returns at once. With
 * showCamera set, adapter positions are shifted by one for the camera cell, so position p shows
 * images[p - 1]. A photo taken is put at the front of images and goes through the same click path
 * as a tapped image.
 */
package me.nereo.multi_image_selector;

import android.Manifest;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.common.base.util.ImageLoader2;
import com.common.base.util.MediaStoreUtils;
import com.gavin.permission.PermissionListenerAdapter;
import com.gavin.permission.PermissionUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * Picks images from the device's MediaStore, as ImageSelectorBuilder starts it: one image
 * ("select_count_mode" 0), or up to "max_select_count" (mode 1), "default_list" already chosen.
 * With "show_camera" (the default) the grid's first cell takes a picture with the camera app,
 * which counts as picked. The chosen file paths go back as "select_result" with RESULT_OK.
 * "mosaic" is not read: nothing that sets it says what the picker does with it.
 */
public class MultiImageSelectorActivity extends FragmentActivity {

    private static final int MODE_SINGLE = 0;
    private static final int REQUEST_CAMERA = 100;
    private static final int TYPE_CAMERA = 1;

    /**
     * The paths shown in the grid, newest first; the list is replaced whole when the query ends
     * and grows at the front with camera shots.
     */
    private final List<String> images = new ArrayList<>();
    /**
     * Picked paths in pick order; it is an ArrayList because it goes as is to
     * putStringArrayListExtra, and it may hold defaults that are not in images.
     */
    private final ArrayList<String> selected = new ArrayList<>();
    /**
     * Upper bound for picking in multi mode, 9 by default. Defaults beyond it are kept, but
     * nothing more can then be added.
     */
    private int maxCount;
    private int mode;
    private boolean showCamera;
    /**
     * The file the camera app writes to; it is set when a capture starts and read when the result
     * comes back.
     */
    private File photo;
    private TextView doneButton;
    private ImageGridAdapter adapter;
    /**
     * The MediaStore query, disposed in onDestroy so its result never reaches a destroyed screen.
     */
    private Disposable loading;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_multi_image_selector);
        maxCount = getIntent().getIntExtra("max_select_count", 9);
        // Any mode other than 0 acts as multi mode, since only MODE_SINGLE is tested.
        mode = getIntent().getIntExtra("select_count_mode", 1);
        showCamera = getIntent().getBooleanExtra("show_camera", true);
        ArrayList<String> defaults = getIntent().getStringArrayListExtra("default_list");
        if (defaults != null) {
            selected.addAll(defaults);
        }

        findViewById(R.id.iv_selector_back).setOnClickListener(v -> finish());
        doneButton = findViewById(R.id.tv_selector_done);
        // Single mode returns on the first tap, so it needs no done button.
        doneButton.setVisibility(mode == MODE_SINGLE ? View.GONE : View.VISIBLE);
        doneButton.setOnClickListener(v -> returnResult());
        // Runs before the grid exists, so the label and enabled state already reflect
        // default_list.
        updateDoneButton();

        RecyclerView grid = findViewById(R.id.rv_images);
        grid.setLayoutManager(new GridLayoutManager(this, 4));
        adapter = new ImageGridAdapter();
        grid.setAdapter(adapter);

        // The query runs on the io scheduler and the list is swapped on the main thread, so images
        // changes only there. On an error the trace is printed and the grid keeps only the camera
        // cell, if shown.
        loading = Observable.fromCallable(this::queryImages)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(paths -> {
                    images.clear();
                    images.addAll(paths);
                    adapter.notifyDataSetChanged();
                }, Throwable::printStackTrace);
    }

    @Override
    protected void onDestroy() {
        if (loading != null) {
            loading.dispose();
        }
        super.onDestroy();
    }

    /** The paths of the device's images, newest first. */
    private List<String> queryImages() {
        List<String> paths = new ArrayList<>();
        // Only the DATA column (the file path) is read, newest added first. Rows without a path
        // are skipped, and a null cursor gives an empty list.
        Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media.DATA}, null, null,
                MediaStore.Images.Media.DATE_ADDED + " DESC");
        if (cursor != null) {
            while (cursor.moveToNext()) {
                String path = cursor.getString(0);
                if (path != null) {
                    paths.add(path);
                }
            }
            cursor.close();
        }
        return paths;
    }

    private void onImageClicked(String path) {
        // Single mode replaces any earlier pick, default_list included, with this path and returns
        // right away.
        if (mode == MODE_SINGLE) {
            selected.clear();
            selected.add(path);
            returnResult();
            return;
        }
        // A picked path is unticked; otherwise it is added only while below maxCount. With
        // maxCount 9 and 9 picked, a tenth tap shows the limit toast and changes nothing.
        if (selected.contains(path)) {
            selected.remove(path);
        } else if (selected.size() >= maxCount) {
            Toast.makeText(this, getString(R.string.mis_msg_amount_limit, maxCount), Toast.LENGTH_SHORT).show();
            return;
        } else {
            selected.add(path);
        }
        updateDoneButton();
        // Redraws the whole grid so that every cell's check mark follows selected.
        adapter.notifyDataSetChanged();
    }

    private void openCamera() {
        // The capture starts only after the CAMERA permission is granted; a refusal does nothing
        // here.
        PermissionUtil.requestPermissionsInternal(this, new PermissionListenerAdapter() {
            @Override
            public void onGranted() {
                Intent capture = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                // Without an app for image capture the user is told so, and photo keeps its
                // earlier value.
                if (capture.resolveActivity(getPackageManager()) == null) {
                    Toast.makeText(MultiImageSelectorActivity.this, R.string.mis_msg_no_camera, Toast.LENGTH_SHORT).show();
                    return;
                }
                File dir = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
                dir.mkdirs();
                // The file goes in the app's own pictures directory and takes the current time in
                // ms in its name, so each shot gets its own file.
                photo = new File(dir, "IMG_" + System.currentTimeMillis() + ".jpg");
                // The camera app writes through a FileProvider uri, and the grant flags give it
                // read and write access to it.
                capture.putExtra(MediaStore.EXTRA_OUTPUT, MediaStoreUtils.getFileProviderUri(MultiImageSelectorActivity.this, photo.getPath()));
                capture.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                startActivityForResult(capture, REQUEST_CAMERA);
            }
        }, Manifest.permission.CAMERA);
    }

    /** A picture taken is picked: at once in single mode, ticked (within the limit) in multi mode. */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // photo is null when no capture was started from this screen.
        if (requestCode != REQUEST_CAMERA || photo == null) {
            return;
        }
        // A cancelled capture or an empty file means no picture, so the file reserved for it is
        // deleted.
        if (resultCode != RESULT_OK || photo.length() == 0) {
            photo.delete();
            return;
        }
        // Placed in front, which with the camera cell puts the new photo at grid position 1.
        images.add(0, photo.getPath());
        adapter.notifyDataSetChanged();
        // Going through onImageClicked applies the same rules as a tap: in multi mode at the
        // limit, the photo is shown but not ticked.
        onImageClicked(photo.getPath());
    }

    private void updateDoneButton() {
        doneButton.setText(getString(R.string.mis_action_done, selected.size(), maxCount));
        // With nothing picked the button is disabled, so it never returns an empty list.
        doneButton.setEnabled(!selected.isEmpty());
    }

    private void returnResult() {
        Intent data = new Intent();
        // selected itself is passed, so the result holds every picked path, defaults included, in
        // pick order.
        data.putStringArrayListExtra("select_result", selected);
        setResult(RESULT_OK, data);
        finish();
    }

    private class ImageGridAdapter extends RecyclerView.Adapter<ImageGridAdapter.Holder> {

        @Override
        public int getItemViewType(int position) {
            // Only position 0 is the camera cell, and only when showCamera is set; every other
            // cell is an image (type 0).
            return showCamera && position == 0 ? TYPE_CAMERA : 0;
        }

        @NonNull
        @Override
        public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new Holder(LayoutInflater.from(parent.getContext()).inflate(viewType == TYPE_CAMERA
                    ? R.layout.item_multi_image_selector_camera : R.layout.item_multi_image_selector, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull Holder holder, int position) {
            if (getItemViewType(position) == TYPE_CAMERA) {
                holder.itemView.setOnClickListener(v -> openCamera());
                return;
            }
            // Subtracting one undoes the camera cell's shift: with the camera on, position 3 shows
            // images[2].
            String path = images.get(showCamera ? position - 1 : position);
            ImageLoader2.loadImageWithEmptyPlaceholder(MultiImageSelectorActivity.this, path, holder.image);
            // The check mark is hidden in single mode, where a tap returns at once.
            holder.check.setVisibility(mode == MODE_SINGLE ? View.GONE : View.VISIBLE);
            holder.check.setImageResource(selected.contains(path) ? R.drawable.mis_checked : R.drawable.mis_unchecked);
            holder.itemView.setOnClickListener(v -> onImageClicked(path));
        }

        @Override
        public int getItemCount() {
            // One cell more than images when the camera is shown; before the query ends the grid
            // holds just the camera cell.
            return images.size() + (showCamera ? 1 : 0);
        }

        class Holder extends RecyclerView.ViewHolder {
            final ImageView image;
            final ImageView check;

            Holder(View itemView) {
                super(itemView);
                image = itemView.findViewById(R.id.iv_image);
                check = itemView.findViewById(R.id.iv_check);
            }
        }
    }
}
