/*
 * Maps a flat RecyclerView position onto the TeachInfo list. Section counts come from data, and
 * locate turns each row into a section index and an index inside that section. The view type picks
 * one of three holders: headers show the group name, footers learn whether their section is last,
 * and item rows show name and image and pass taps to courseListener.
 */
package com.fenvetor.watermarkdog.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvetor.watermarkdog.R;
import com.fenvetor.watermarkdog.adapter.course.CourseItemViewHolder;
import com.fenvetor.watermarkdog.adapter.course.CourseSpaceViewHolder;
import com.fenvetor.watermarkdog.entity.TeachInfo;
import com.fenvetor.watermarkdog.widget.sectioned.HeaderViewHolder;
import com.fenvetor.watermarkdog.widget.sectioned.SectionedRecyclerViewAdapter;

import java.util.List;

/**
 * Course sections: the group name as header, its teach entries as items, and a spacer footer that
 * shows its space only after the last section. A tap on an entry's image goes to the listener.
 */
public class CourseAdapter extends SectionedRecyclerViewAdapter {
    private final LayoutInflater inflater;
    private final List<TeachInfo> data;
    private OnCourseListener courseListener;

    public interface OnCourseListener {
        void onClickCourse(TeachInfo.TeachBean teachBean);
    }

    public CourseAdapter(Context context, List<TeachInfo> data) {
        inflater = LayoutInflater.from(context);
        // The caller's list is kept by reference, so changes to it show up once the caller
        // notifies the adapter.
        this.data = data;
    }

    public void setCourseListener(OnCourseListener courseListener) {
        this.courseListener = courseListener;
    }

    @Override
    protected int getSectionCount() {
        return data.size();
    }

    @Override
    protected int getItemCountForSection(int section) {
        List<TeachInfo.TeachBean> child = data.get(section).getChild();
        // A section whose child list is null counts as empty, so no item row is bound for it and
        // the getChild call below never meets a null list.
        return child == null ? 0 : child.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == TYPE_HEADER) {
            return new HeaderViewHolder(inflater.inflate(R.layout.item_course_header, parent, false), R.id.tv_title);
        }
        if (viewType == TYPE_FOOTER) {
            return new CourseSpaceViewHolder(inflater.inflate(R.layout.item_course_space, parent, false));
        }
        // Any view type other than header or footer is treated as an item row.
        return new CourseItemViewHolder(inflater.inflate(R.layout.item_course, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        int[] at = locate(position);
        TeachInfo section = data.get(at[0]);
        if (holder instanceof HeaderViewHolder) {
            ((HeaderViewHolder) holder).render(section.getName());
        } else if (holder instanceof CourseSpaceViewHolder) {
            ((CourseSpaceViewHolder) holder).bindData(at[0] == data.size() - 1);
        } else {
            TeachInfo.TeachBean teach = section.getChild().get(at[1]);
            CourseItemViewHolder itemHolder = (CourseItemViewHolder) holder;
            itemHolder.bindData(teach.getName(), teach.getImage_url());
            itemHolder.bindListener(teach, v -> {
                // The entry is read back from the clicked view's tag, so bindListener must have
                // tagged the view with teach. The null check runs at click time, so the listener
                // may be set after binding.
                if (courseListener != null) courseListener.onClickCourse((TeachInfo.TeachBean) v.getTag());
            });
        }
    }
}
