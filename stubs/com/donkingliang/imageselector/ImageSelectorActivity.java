// Stand-in for ImageSelector (com.donkingliang.imageselector): lists the images of a folder, returns the picked paths.
package com.donkingliang.imageselector;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.util.SparseBooleanArray;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Lists the images (.jpg, .jpeg, .png, .webp; newest first) of {@link #imageFolder}, or when it is null of the
 * shared DCIM and Pictures folders and their sub-folders. In single mode a tap returns that image; otherwise up to
 * {@code max_select_count} are ticked and the confirm button returns them. The result (RESULT_OK) carries the
 * paths under {@code select_result}; going back returns RESULT_CANCELED.
 */
public class ImageSelectorActivity extends Activity {

    public static final String MAX_SELECT_COUNT = "max_select_count";
    public static final String IS_SINGLE = "is_single";
    public static final String SELECT_RESULT = "select_result";

    /** The folder to pick from; null: the shared DCIM and Pictures folders. Tests point it at their images. */
    public static File imageFolder;

    private final List<String> paths = new ArrayList<>();
    private ListView list;
    private TextView title;
    private Button confirm;
    private int max;
    private boolean single;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        max = Math.max(1, getIntent().getIntExtra(MAX_SELECT_COUNT, 9));
        single = getIntent().getBooleanExtra(IS_SINGLE, false);
        collectImages();

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        title = new TextView(this);
        title.setTextSize(18);
        title.setPadding(24, 24, 24, 24);
        root.addView(title);
        list = new ListView(this);
        list.setAdapter(new ArrayAdapter<>(this, single ? android.R.layout.simple_list_item_1
                : android.R.layout.simple_list_item_multiple_choice, names()));
        list.setChoiceMode(single ? ListView.CHOICE_MODE_NONE : ListView.CHOICE_MODE_MULTIPLE);
        list.setOnItemClickListener((parent, view, position, id) -> onPick(position));
        root.addView(list, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        confirm = new Button(this);
        confirm.setOnClickListener(v -> finishWith(checkedPaths()));
        if (!single) {
            root.addView(confirm);
        }
        setContentView(root);
        updateTitle();
    }

    /**
     * The library lists images through the MediaStore; this stub instead walks the folders itself,
     * up to three levels below each root, so only files the app can list directly appear.
     */
    private void collectImages() {
        List<File> found = new ArrayList<>();
        if (imageFolder != null) {
            addImages(imageFolder, found, 0);
        } else {
            addImages(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), found, 0);
            addImages(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), found, 0);
        }
        found.sort((a, b) -> Long.compare(b.lastModified(), a.lastModified()));
        for (File f : found) {
            paths.add(f.getAbsolutePath());
        }
    }

    private static void addImages(File dir, List<File> out, int depth) {
        File[] files = dir == null ? null : dir.listFiles();
        if (files == null) {
            return;
        }
        Arrays.sort(files);
        for (File f : files) {
            String name = f.getName().toLowerCase();
            if (f.isDirectory() && depth < 3) {
                addImages(f, out, depth + 1);
            } else if (name.endsWith(".jpg") || name.endsWith(".jpeg") || name.endsWith(".png")
                    || name.endsWith(".webp")) {
                out.add(f);
            }
        }
    }

    private List<String> names() {
        List<String> names = new ArrayList<>();
        for (String p : paths) {
            names.add(new File(p).getName());
        }
        return names;
    }

    private void onPick(int position) {
        if (single) {
            ArrayList<String> one = new ArrayList<>();
            one.add(paths.get(position));
            finishWith(one);
            return;
        }
        if (list.isItemChecked(position) && checkedPaths().size() > max) {
            list.setItemChecked(position, false);
            Toast.makeText(this, "最多只能选" + max + "张", Toast.LENGTH_SHORT).show();
        }
        updateTitle();
    }

    private ArrayList<String> checkedPaths() {
        ArrayList<String> picked = new ArrayList<>();
        SparseBooleanArray checked = list.getCheckedItemPositions();
        for (int i = 0; checked != null && i < paths.size(); i++) {
            if (checked.get(i)) {
                picked.add(paths.get(i));
            }
        }
        return picked;
    }

    private void updateTitle() {
        title.setText(paths.isEmpty() ? "没有图片" : single ? "选择图片" : "选择图片 " + checkedPaths().size() + "/" + max);
        confirm.setText("确定");
        confirm.setEnabled(!checkedPaths().isEmpty());
    }

    private void finishWith(ArrayList<String> picked) {
        Intent data = new Intent();
        data.putStringArrayListExtra(SELECT_RESULT, picked);
        setResult(RESULT_OK, data);
        finish();
    }
}
