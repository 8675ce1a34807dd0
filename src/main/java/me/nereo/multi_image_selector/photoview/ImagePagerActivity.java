/*
 * Pages through a list of image URLs handed in by intent, one ImageDetailFragment per URL, with a
 * horizontal thumbnail strip kept in step with the pager. The page-change listener updates
 * currentPosition, the indicator, the thumbnail highlight and the select button's icon; the select
 * button toggles positions in selectedPositions, and the edit button sends the current image
 * through ImageEditAct and records the returned path. Leaving reports through setResult: back
 * removes marked images and returns the rest, while commit returns either the edited positions and
 * paths in SelectImage mode or the remaining URLs. The type extra decides which controls are
 * shown.
 */
package me.nereo.multi_image_selector.photoview;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.common.base.model.ChangeImageBean;
import com.common.base.view.base.recyclerview.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

import me.nereo.multi_image_selector.ImageEditAct;
import me.nereo.multi_image_selector.R;
import me.nereo.multi_image_selector.adapter.ImageIconAdapter;

/**
 * Image pager with a thumbnail strip for viewing, editing and marking images.
 */
public class ImagePagerActivity extends FragmentActivity implements View.OnClickListener {

    /**
     * The URL list must be passed as a String ArrayList extra, since it is read with
     * getStringArrayListExtra.
     */
    public static final String EXTRA_IMAGE_INDEX = "image_index";
    public static final String EXTRA_IMAGE_URLS = "image_urls";
    /**
     * Values of the "type" extra that onCreate switches on; any other value, or none, leaves every
     * control visible.
     */
    public static final String TYPE_SHOW = "Show";
    public static final String TYPE_SELECT_IMAGE = "SelectImage";
    private static final String STATE_POSITION_KEY = "STATE_POSITION";

    private HackyViewPager pager;
    private UrlPagerAdapter adapter;
    /**
     * Starting page from the intent, replaced by the saved page after recreation; after that
     * currentPosition tracks the page.
     */
    private int currentIndex;
    /**
     * Set after any successful edit and returned as isEdit.
     */
    private boolean edited;


    private TextView indicatorView, selectButton, editButton, commitButton;

    private Drawable selectedDrawable, unselectedDrawable;

    private ImageView backButton;

    private RecyclerView thumbnailList;
    private ImageIconAdapter thumbAdapter;

    /**
     * Positions marked with the select button; they are dropped from imageUrls when leaving
     * through back or through a commit outside SelectImage mode.
     */
    private List<Integer> selectedPositions = new ArrayList<>();

    /**
     * Parallel to editedPaths: entry i of one belongs with entry i of the other, with at most one
     * entry per position.
     */
    private List<Integer> editedPositions = new ArrayList<>();

    private List<ChangeImageBean> changeBeans = new ArrayList<>();

    /**
     * Filled by removeSelectedImages and never cleared.
     */
    private List<String> removedPaths = new ArrayList<>();

    private List<String> editedPaths = new ArrayList<>();

    /**
     * UrlPagerAdapter holds this same list object, so removals and edit replacements change what
     * the pager shows.
     */
    private List<String> imageUrls;

    /**
     * Being an Integer matters at selectedPositions.remove(currentPosition), where it selects
     * remove(Object) and removes the value, not the element at that index.
     */
    private Integer currentPosition = 0;

    private int requestCodeEdit = 102;

    /**
     * Passed to every ImageDetailFragment; onCreate overwrites this default with the intent extra,
     * which may be null.
     */
    private String from = "";

    private String type;

    private void removeSelectedImages() {
        // Paths are collected before anything is removed so the selected indices stay valid; for
        // example urls [a, b, c] with positions [0, 2] give paths [a, c] and leave [b], whereas
        // removing index 0 first would shift c down and make index 2 fail.
        for (int i = 0; i < selectedPositions.size(); i++) {
            removedPaths.add(imageUrls.get(selectedPositions.get(i)));
        }

        for (int i = 0; i < removedPaths.size(); i++) {
            // Removal is by String value and takes the first equal entry, so with duplicate URLs
            // an earlier copy may go instead of the selected one.
            imageUrls.remove(removedPaths.get(i));
        }
    }


    private boolean containsPosition(List<Integer> lists, int positon) {
        if (lists == null || lists.size() == 0) return false;

        for (int i = 0; i < lists.size(); i++) {
            // The Integer is unboxed before comparing with the int, so this compares values rather
            // than object identity.
            if (lists.get(i) == positon) return true;
        }
        return false;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results from ImageEditAct are handled.
        if (resultCode == RESULT_OK && requestCode == requestCodeEdit) {
            String imgPath = data.getStringExtra("path");
            if (imgPath != null)
                imageUrls.set(currentPosition, imgPath);

            thumbAdapter.setCurrentIndex(currentPosition);
            // Because getItemPosition returns POSITION_NONE, this rebuilds the fragments, so the
            // edited image is loaded.
            adapter.notifyDataSetChanged();
            pager.setCurrentItem(currentPosition);

            edited = true;

            // Re-editing a position overwrites its path in place: editing 2, then 0, then 2 again
            // gives positions [2, 0] and paths [third, second].
            if (editedPositions.size() == 0) {
                editedPositions.add(currentPosition);
                editedPaths.add(imgPath);
            } else {
                if (editedPositions.contains(currentPosition)) {
                    editedPaths.set(editedPositions.indexOf(currentPosition), imgPath);
                } else {
                    editedPositions.add(currentPosition);
                    editedPaths.add(imgPath);
                }
            }
        }
    }

    @Override
    public void onBackPressed() {
        finishWithRemovedList();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_back_pic) {
            finishWithRemovedList();
        } else if (id == R.id.tv_edit) {
            if (imageUrls != null) {
                Intent intent = new Intent(ImagePagerActivity.this, ImageEditAct.class);
                intent.putExtra("path", imageUrls.get(currentPosition));
                startActivityForResult(intent, requestCodeEdit);
            }
        } else if (id == R.id.tv_select) {
            if (containsPosition(selectedPositions, currentPosition)) {
                // currentPosition is an Integer, so this removes the value, not the element at
                // that index.
                selectedPositions.remove(currentPosition);
                // Removing shows selectedDrawable and adding shows unselectedDrawable, the same
                // pairing the thumbnail and page-change handlers use.
                selectedDrawable.setBounds(0, 0, selectedDrawable.getMinimumWidth(), selectedDrawable.getMinimumHeight());
                selectButton.setCompoundDrawables(selectedDrawable, null, null, null);
            } else {
                selectedPositions.add(currentPosition);
                unselectedDrawable.setBounds(0, 0, unselectedDrawable.getMinimumWidth(), unselectedDrawable.getMinimumHeight());
                selectButton.setCompoundDrawables(unselectedDrawable, null, null, null);
            }
            thumbAdapter.setCheckedPositions(selectedPositions);

            // With every image marked, commit is disabled and greyed, so it cannot return an empty
            // list; for example 3 URLs with 3 marked disables it.
            if (selectedPositions.size() == imageUrls.size()) { //如果全选
                commitButton.setEnabled(false);
                commitButton.setTextColor(getResources().getColor(R.color.common_text_black_999));
            } else {
                commitButton.setEnabled(true);
                commitButton.setTextColor(getResources().getColor(R.color.common_27ad9a));
            }
        } else if (id == R.id.tv_commit) {
            if (TextUtils.equals(type, TYPE_SELECT_IMAGE)) {
                if (editedPaths == null || editedPaths.size() == 0
                        || editedPositions == null || editedPositions.size() == 0) {
                    // With no edits the activity finishes without setResult, so the caller
                    // receives the default canceled result.
                    finish();
                    return;
                }

                // One ChangeImageBean per edited position, pairing the position with its latest
                // path.
                for(int i = 0; i < editedPositions.size(); i++){
                    ChangeImageBean changeBean = new ChangeImageBean(editedPositions.get(i), editedPaths.get(i));
                    changeBeans.add(changeBean);
                }

                Intent intent = new Intent();
                // The cast holds because changeBeans was created as an ArrayList.
                intent.putParcelableArrayListExtra("selectImage", (ArrayList<? extends Parcelable>) changeBeans);
                intent.putExtra("isEdit", edited);
                setResult(RESULT_OK, intent);
            } else {
                // In any other mode, including a null type, marked images are dropped and the
                // remaining URLs are returned.
                removeSelectedImages();

                Intent intent = new Intent();
                // The cast holds because imageUrls came from getStringArrayListExtra.
                intent.putStringArrayListExtra("selectImage", (ArrayList<String>) imageUrls);
                intent.putExtra("isEdit", edited);
                setResult(RESULT_OK, intent);
            }
            finish();
        }
    }

    private void finishWithRemovedList() {
        removeSelectedImages();

        Intent intent = new Intent();
        // Despite the key, the list holds imageUrls after removal, which is the images that
        // remain.
        intent.putStringArrayListExtra("RemoveList", (ArrayList<String>) imageUrls);
        intent.putExtra("isRefresh", true);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.image_detail_pager);

        // The status bar color can only be set on Lollipop and later.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.setStatusBarColor(Color.BLACK);
        }

        currentIndex = getIntent().getIntExtra(EXTRA_IMAGE_INDEX, 0);
        imageUrls = getIntent().getStringArrayListExtra(EXTRA_IMAGE_URLS);
        type = getIntent().getStringExtra("type");

        from = getIntent().getStringExtra("from");

        pager = findViewById(R.id.pager);
        // The adapter keeps a reference to imageUrls rather than a copy.
        adapter = new UrlPagerAdapter(getSupportFragmentManager(), imageUrls);
        pager.setAdapter(adapter);

        indicatorView = findViewById(R.id.indicator);
        selectedDrawable = getResources().getDrawable(R.drawable.common_selected_image);
        unselectedDrawable = getResources().getDrawable(R.drawable.common_unselected_image);

        thumbnailList = findViewById(R.id.rv);
        editButton = findViewById(R.id.tv_edit);
        selectButton = findViewById(R.id.tv_select);
        backButton = findViewById(R.id.iv_back_pic);
        commitButton = findViewById(R.id.tv_commit);

        editButton.setOnClickListener(this);
        selectButton.setOnClickListener(this);
        backButton.setOnClickListener(this);
        commitButton.setOnClickListener(this);

        // SelectImage hides only the select button, so nothing can be marked for removal in that
        // mode; Show hides every editing control and the thumbnail strip.
        if (type != null) {
            switch (type) {
                case TYPE_SELECT_IMAGE:
                    selectButton.setVisibility(View.GONE);
                    break;
                case TYPE_SHOW:
                    selectButton.setVisibility(View.GONE);
                    editButton.setVisibility(View.GONE);
                    commitButton.setVisibility(View.GONE);
                    thumbnailList.setVisibility(View.GONE);
                    break;
            }
        }

        thumbAdapter = new ImageIconAdapter(this, imageUrls);
        thumbnailList.setAdapter(thumbAdapter);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        thumbnailList.setLayoutManager(layoutManager);

        thumbAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position, View view) {
                // Only clicks on the thumbnail image view respond.
                if (view.getId() == R.id.iv) {
                    thumbAdapter.setCurrentIndex(position);
                    // If the position differs from the current page, setCurrentItem also fires
                    // onPageSelected, which sets currentPosition.
                    pager.setCurrentItem(position);

                    if (containsPosition(selectedPositions, position)) {
                        unselectedDrawable.setBounds(0, 0, unselectedDrawable.getMinimumWidth(), unselectedDrawable.getMinimumHeight());
                        selectButton.setCompoundDrawables(unselectedDrawable, null, null, null);
                    } else {
                        selectedDrawable.setBounds(0, 0, selectedDrawable.getMinimumWidth(), selectedDrawable.getMinimumHeight());
                        selectButton.setCompoundDrawables(selectedDrawable, null, null, null);
                    }
                }
            }
        });

        // Always starts at 1; setCurrentItem at the end of onCreate rewrites it when the starting
        // page is not the first.
        CharSequence text = getString(R.string.viewpager_indicator, 1, pager.getAdapter().getCount());
        indicatorView.setText(text);

        // Registered before the setCurrentItem call at the end of onCreate, so the starting page
        // also runs this handler.
        pager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int i) {
                CharSequence text = getString(R.string.viewpager_indicator, i + 1, pager.getAdapter().getCount());
                indicatorView.setText(text);


                LinearLayoutManager layoutManager = (LinearLayoutManager) thumbnailList.getLayoutManager();
                // The strip scrolls only when the page is at or past a visible edge; for example
                // with thumbnails 0 to 4 visible, selecting page 5 scrolls to 5.
                if (layoutManager.findFirstVisibleItemPosition() >= i) {
                    layoutManager.scrollToPosition(i);
                } else if (layoutManager.findLastVisibleItemPosition() <= i) {
                    layoutManager.scrollToPosition(i);
                }

                thumbAdapter.setCurrentIndex(i);
                currentPosition = i;

                if (containsPosition(selectedPositions, i)) {
                    unselectedDrawable.setBounds(0, 0, unselectedDrawable.getMinimumWidth(), unselectedDrawable.getMinimumHeight());
                    selectButton.setCompoundDrawables(unselectedDrawable, null, null, null);
                } else {
                    selectedDrawable.setBounds(0, 0, selectedDrawable.getMinimumWidth(), selectedDrawable.getMinimumHeight());
                    selectButton.setCompoundDrawables(selectedDrawable, null, null, null);
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });
        if (savedInstanceState != null) {
            currentIndex = savedInstanceState.getInt(STATE_POSITION_KEY);
        }
        // Starting at index 3 of 5 fires onPageSelected(3), which sets currentPosition to 3 and
        // formats the indicator with 4 and 5; starting at 0 changes no page, so currentPosition
        // keeps its 0 default and the text from above stands.
        pager.setCurrentItem(currentIndex);
        thumbAdapter.setCurrentIndex(currentIndex);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Only the page is saved; onCreate reads it back into currentIndex, while selections and
        // edits are not kept across recreation.
        outState.putInt(STATE_POSITION_KEY, pager.getCurrentItem());
    }

    private class UrlPagerAdapter extends FragmentStatePagerAdapter {
        /**
         * The same list object as the activity's imageUrls.
         */
        public List<String> urls;

        public UrlPagerAdapter(FragmentManager fm, List<String> urls) {
            super(fm);
            this.urls = urls;
        }

        @Override
        public Fragment getItem(int position) {
            // Each call builds a new fragment from the URL at that position and the activity's
            // from value.
            String url = urls.get(position);
            return ImageDetailFragment.newInstance(url, from);
        }

        @Override
        public int getCount() {
            // Reports 0 pages when no URL list was passed.
            return urls == null ? 0 : urls.size();
        }

        @Override
        public int getItemPosition(@NonNull Object object) {
            // Marks every existing fragment as changed, so notifyDataSetChanged recreates them all
            // and edited URLs are reloaded.
            return POSITION_NONE;
        }
    }
}
