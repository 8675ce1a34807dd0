/*
 * Shows a flow of selectable tags backed by one list that the adapter reads. Each item carries its
 * own selected flag, which the adapter callbacks write and getSelectedTags reads. With add mode
 * on, setTags appends a placeholder entry labelled from a string resource. Tapping the placeholder
 * swaps it for an input field, and pressing done there inserts a custom tag before the
 * placeholder. removeTag and onEditorAction follow each change with syncSelection and report it
 * through the optional change listener.
 */
package com.common.base.view.widget.tags;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.common.base.R;
import com.common.base.app.AppPreferences;
import com.galbetra.android.lib.util.KeyboardUtils;
import com.galbetra.android.lib.util.CollectionUtils;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class SelectTagView<T extends TagItem> extends FrameLayout implements TextView.OnEditorActionListener {

    private TagFlowLayout flowLayout;
    private EditText addTagEdit;
    /**
     * The adapter is built over this same list object, so the list is only cleared and refilled,
     * never replaced.
     */
    private List<T> tags = new ArrayList<>();
    /**
     * When true, the last entry of tags is the add placeholder, and the position checks below
     * compare against tags.size() - 1 on that basis.
     */
    private boolean showAddTag;
    private TagFilter tagFilter;
    TagAdapter adapter;

    private TagChangeListener<T> tagChangeListener;

    public SelectTagView(@NonNull Context context) {
        this(context, null);
    }

    public SelectTagView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SelectTagView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    private void initViews() {
        View root = LayoutInflater.from(getContext()).inflate(R.layout.common_view_tag, this);
        flowLayout = root.findViewById(R.id.tag_flow_layout);
        addTagEdit = root.findViewById(R.id.et_add_tag);
        addTagEdit.setOnEditorActionListener(this);

        // Selection styling skips the placeholder position in add mode, and the size check guards
        // positions the list no longer holds.
        adapter = new TagAdapter<T>(tags) {
            @Override
            public void onSelected(int position, View view) {
                super.onSelected(position, view);
                if (!showAddTag || position != tags.size() - 1) {
                    if (tags.size() > position) {
                        tags.get(position).setIsTagSelected(true);
                    }
                    TagView tagView = (TagView) view;
                    tagView.setTextBackground(getContext().getResources().getDrawable(R.drawable.common_bg_5dp_raduis_e9f6f4));
                    tagView.setTextColor(Color.parseColor("#33ac9f"));
                }
            }

            @Override
            public void unSelected(int position, View view) {
                super.unSelected(position, view);
                if (!showAddTag || position != tags.size() - 1) {
                    if (tags.size() > position) {
                        tags.get(position).setIsTagSelected(false);
                    }
                    TagView tagView = (TagView) view;
                    tagView.setTextBackground(getContext().getResources().getDrawable(R.drawable.common_shape_radius_frame_gay_999));
                    tagView.setTextColor(Color.parseColor("#666666"));
                }
            }

            @Override
            public View getView(FlowLayout parent, int position, T t) {
                // Every non-placeholder tag built here also hides and clears the add input, so
                // rebuilding the flow closes an entry in progress.
                TagView tagTextView = (TagView) LayoutInflater.from(getContext()).inflate(R.layout.common_item_tag_view, null);
                tagTextView.setText(t.getTagName());
                if (showAddTag && position == tags.size() - 1) {
                    tagTextView.setTextBackground(getContext().getResources().getDrawable(R.drawable.common_icon_tag_add_other));
                } else {
                    addTagEdit.setVisibility(GONE);
                    addTagEdit.setText("");
                    tagTextView.setVisibility(VISIBLE);
                    tagTextView.setTextColor(Color.parseColor("#666666"));
                    tagTextView.setTextBackground(getContext().getResources().getDrawable(R.drawable.common_shape_radius_frame_gay_999));
                }
                // Only custom tags show the remove icon, though the remove listener is attached to
                // every tag.
                if (t.isTagCustomer()) {
                    tagTextView.showRemoveIcon();
                }
                tagTextView.setRemoveTagClickListener(v -> removeTag(t));
                return tagTextView;
            }
        };

        flowLayout.setOnTagClickListener((view, position, parent) -> onTagClick(view, position, parent));
        flowLayout.setAdapter(adapter);
    }

    /**
     * Tapping the placeholder, unless the filter blocks adding, shows and focuses the input, opens
     * the keyboard and hides the tapped placeholder view.
     */
    private boolean onTagClick(View view, int position, FlowLayout parent) {
        if (showAddTag && position == tags.size() - 1) {
            boolean blockAdd = tagFilter != null && tagFilter.isAddTagBlocked();
            if (!blockAdd) {
                addTagEdit.setVisibility(View.VISIBLE);
                addTagEdit.requestFocus();
                KeyboardUtils.showSoftInput(addTagEdit, getContext());
                view.setVisibility(GONE);
            }

        }
        return false;
    }

    /**
     * Positions after the removed tag shift down, so syncSelection rebuilds the selected set from
     * the items' flags. The listener then gets onTagChanged followed by onTagRemoved for the same
     * tag.
     */
    private void removeTag(T t) {
        tags.remove(t);
        syncSelection();
        if (tagChangeListener != null) {
            tagChangeListener.onTagChanged(t);
        }
        if (tagChangeListener != null) {
            tagChangeListener.onTagRemoved(t);
        }
    }

    public List<T> getSelectedTags() {
        List<T> selectedTags = new ArrayList<>();
        for (T tag : tags) {
            if (tag.isTagSelected()) {
                selectedTags.add(tag);
            }
        }
        return selectedTags;
    }

    /**
     * Collects the index of each tag whose flag is set and hands the set to the adapter. The
     * placeholder always reports unselected, so it is never included.
     */
    public void syncSelection() {
        Set<Integer> selectedTag = new HashSet<>();
        for (int i = 0, size = tags.size(); i < size; i++) {
            if (tags.get(i).isTagSelected()) {
                selectedTag.add(i);
            }
        }
        adapter.setSelectedList(selectedTag);
    }

    public SelectTagView<T> setTagFilter(TagFilter tagFilter) {
        this.tagFilter = tagFilter;
        return this;
    }

    /**
     * Must be called before setTags, because setTags checks this flag at call time to decide
     * whether to append the placeholder. The hint is set only when the mode is turned on.
     */
    public SelectTagView<T> setAddOtherMode(boolean showAddOther, String hint) {
        showAddTag = showAddOther;
        if (showAddTag) {
            addTagEdit.setHint(hint);
        }
        return this;
    }

    /**
     * Replaces the list contents; null or empty input leaves only the placeholder in add mode, or
     * nothing otherwise. The placeholder ignores selection changes and never shows a remove icon.
     * syncSelection is not called here.
     */
    public SelectTagView<T> setTags(List<T> nTags) {
        tags.clear();
        if (!CollectionUtils.isEmpty(nTags)) {
            tags.addAll(nTags);
        }
        if (showAddTag) {
            TagItem tag = new TagItem() {

                @Override
                public void setIsTagSelected(boolean isTagSelected) {

                }

                @Override
                public boolean isTagSelected() {
                    return false;
                }

                @Override
                public boolean isTagCustomer() {
                    return false;
                }

                @Override
                public String getTagName() {
                    return AppPreferences.getInstance().getStringById(R.string.plus_other);
                }
            };

            tags.add((T) tag);
        }
        return this;
    }

    public SelectTagView<T> setTagChangeListener(TagChangeListener<T> changeListener) {
        tagChangeListener = changeListener;
        return this;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

        // Handles only the done action, yet returns true for every action. Non-blank input becomes
        // a custom tag named by the trimmed text, with its selected flag fixed at true. The tag is
        // inserted at size - 1, just before the placeholder in add mode. With an empty list
        // nothing is inserted, though syncSelection and onTagChanged still run. Blank input clears
        // the field and hides the keyboard.
        if (EditorInfo.IME_ACTION_DONE == actionId) {
            final String input = addTagEdit.getText().toString();
            TagItem tag;
            if (!TextUtils.isEmpty(input.trim())) {
                tag = new TagItem() {

                    @Override
                    public void setIsTagSelected(boolean isTagSelected) {

                    }

                    @Override
                    public boolean isTagSelected() {
                        return true;
                    }

                    @Override
                    public boolean isTagCustomer() {
                        return true;
                    }

                    @Override
                    public String getTagName() {
                        return input.trim();
                    }
                };
                if (tags.size() > 0) {
                    tags.add(tags.size() - 1, (T) tag);
                }
                syncSelection();
                if (tagChangeListener != null) {
                    tagChangeListener.onTagChanged((T) tag);
                }
            } else {
                addTagEdit.setText("");
                KeyboardUtils.hideKeyboard(addTagEdit, getContext());
            }

        }
        return true;
    }

    /**
     * Lets the owner veto opening the add input when the placeholder is tapped.
     */
    public interface TagFilter {
        boolean isAddTagBlocked();
    }

    /**
     * onTagChanged fires on both adds and removes, onTagRemoved only on removes.
     */
    public interface TagChangeListener<T> {
        void onTagChanged(T t);

        void onTagRemoved(T t);
    }
}
