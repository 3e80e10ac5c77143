/*
 * Base adapter for course lists: it holds the course entries, picks a row type per entry, and
 * leaves holder creation to subclasses through the abstract holders. Each bind asks the holder to
 * update from its position. While animation is on, the row then slides up from one screen height
 * below over one second, only for positions past the highest yet animated. When the row at
 * mAnimateEndCount or the last row finishes sliding, a CourseAnimatEndEvent is posted on the app's
 * bus. mLoading drives both canLoadMore and which icon the load-more row shows.
 */
package com.milavan.daimaniu.ui.adapter.recyclerview;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.milavan.daimaniu.R;
import com.milavan.daimaniu.core.AppService;
import com.milavan.daimaniu.event.CourseAnimatEndEvent;
import com.milavan.daimaniu.model.bean.DiscoverCourseEntity;
import com.milavan.daimaniu.util.NumericalUtil;

import java.util.List;

public abstract class BaseRecyclerAdapter extends RecyclerView.Adapter<BaseRecyclerAdapter.BaseViewHolder> {
    protected Context mContext;
    protected LayoutInflater mInflater;
    protected List<DiscoverCourseEntity> courseEntityList;
    /**
     * Milliseconds passed to setDuration.
     */
    private static final int ANIMATED_ITEMS_DURATION = 1000;
    /**
     * Starts at -1 so that position 0 animates; it only grows, so rows scrolled back into view or
     * rebound after updateItem do not slide again.
     */
    private int lastAnimatedPosition = -1;
    /**
     * Position whose slide end posts the event; subclasses set it through setAnimateEndCount.
     */
    protected int mAnimateEndCount;
    protected Boolean mLoading = false;
    private boolean mAnimate = true;

    public BaseRecyclerAdapter(Context mContext, List<DiscoverCourseEntity> courseEntityList) {
        this.mContext = mContext;
        this.courseEntityList = courseEntityList;
        this.mInflater = LayoutInflater.from(mContext);
    }

    protected void setAnimateEndCount(int count) {
        this.mAnimateEndCount = count;
    }

    @Override
    public int getItemViewType(int position) {
        int viewType;
        // A null list or entry gives ERROR. An entry whose course has no cover gives NOPIC.
        if (courseEntityList == null || courseEntityList.get(position) == null) {
            viewType = VIEWTYPE.ERROR.getViewType();
        } else {
            // getCourse() must be non-null for a non-null entry, since getCover is called on its
            // result.
            if (courseEntityList.get(position).getCourse().getCover() == null) {
                viewType = VIEWTYPE.NOPIC.getViewType();
            } else {
                viewType = VIEWTYPE.NORMAL.getViewType();
            }
        }
        return viewType;
    }


    @Override
    public int getItemCount() {
        // A null list counts as empty, so no rows are bound.
        return courseEntityList == null ? 0 : courseEntityList.size();
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, final int position) {
        // update runs before the animation starts, so the row slides in already filled.
        holder.update(position);
        if (mAnimate) {
            runEnterAnimation(holder.itemView, position);
        }
    }

    protected void runEnterAnimation(final View view, final int position) {
        // For example, binding positions 0, 1 and 2 and then scrolling back to 1 skips position 1,
        // because lastAnimatedPosition is already 2.
        if (position > lastAnimatedPosition) {
            lastAnimatedPosition = position;
            view.setTranslationY(NumericalUtil.getScreenHeight(mContext));
            view.animate()
                    .translationY(0)
                    .setInterpolator(new DecelerateInterpolator(3.f))
                    .setDuration(ANIMATED_ITEMS_DURATION)
                    .setListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            // With 10 rows and mAnimateEndCount 4, the event is posted when
                            // positions 4 and 9 finish. If mAnimateEndCount lies beyond the list,
                            // only the last row posts it.
                            if (position == mAnimateEndCount || position >= getItemCount() - 1) {
                                AppService.getInstance().getsBus().post(new CourseAnimatEndEvent());
                            }
                        }
                    })
                    .start();
        }
    }

    public void setLoading(boolean loading) {
        this.mLoading = loading;
    }

    public void setAnimate(boolean mAnimate) {
        this.mAnimate = mAnimate;
    }

    /**
     * True only while no load is in progress.
     */
    public boolean canLoadMore() {
        return !mLoading;
    }

    /**
     * Rebinds every visible row.
     */
    public void updateItem() {
        notifyDataSetChanged();
    }

    /**
     * getItemViewType here produces only NORMAL, NOPIC and ERROR; the int value is what
     * RecyclerView sees as the view type.
     */
    enum VIEWTYPE {
        NORMAL(0), NOPIC(1), MOREPIC(2), LOADMORE(3), ERROR(4);

        private int viewType;

        VIEWTYPE(int viewType) {
            this.viewType = viewType;
        }

        public int getViewType() {
            return viewType;
        }
    }

    protected abstract static class BaseViewHolder extends RecyclerView.ViewHolder {
        public BaseViewHolder(View itemView) {
            super(itemView);
            // Binding in the base constructor fills a subclass's annotated fields before that
            // subclass's own constructor body runs.
            ButterKnife.bind(this, itemView);
        }

        protected abstract void update(int position);
    }

    /**
     * Registers itself as the row's click listener. Subclasses supply onClick and can read
     * courseEntity, which update sets to the entry now bound.
     */
    protected abstract class EntityHolder extends BaseViewHolder implements View.OnClickListener {

        DiscoverCourseEntity courseEntity;

        public EntityHolder(final View itemView) {
            super(itemView);
            itemView.setOnClickListener(this);
        }

        @Override
        protected void update(int position) {
            courseEntity = courseEntityList.get(position);
        }
    }

    protected class LoadMoreViewHolder extends BaseViewHolder {
        @Bind(R.id.item_load_more_icon_loading)
        protected View iconLoading;

        @Bind(R.id.item_load_more_icon_fail)
        protected View iconFail;

        protected LoadMoreViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        protected void update(int position) {
            // Exactly one of the two icons is visible: the loading icon while loading, the failure
            // icon otherwise.
            iconLoading.setVisibility(mLoading ? View.VISIBLE : View.GONE);
            iconFail.setVisibility(mLoading ? View.GONE : View.VISIBLE);
        }
    }
}
