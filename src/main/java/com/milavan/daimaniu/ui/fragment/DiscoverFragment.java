/*
 * Shows a pull-to-refresh, paged list of discover courses and passes favor changes on to a
 * presenter. initViews builds a CoursesAdapter over discoverCourseEntities and, on first entry,
 * slides the top bar in. The end of that slide triggers the first refreshDiscover. The presenter
 * answers through refreshData, loadMoreData and stopRefresh, which replace or extend the list and
 * end the spinner. A swipe resets the page counter and reloads, and reaching the end asks for the
 * next page at offset pager times 15. FavorEvents from the bus, registered in initViews and
 * unregistered in onDestroy, either update an item's favor flag or go to the presenter.
 */
package com.milavan.daimaniu.ui.fragment;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Intent;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.ActivityOptionsCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.OnClick;

import com.milavan.daimaniu.R;
import com.milavan.daimaniu.core.AppService;
import com.milavan.daimaniu.event.FavorEvent;
import com.milavan.daimaniu.model.bean.DiscoverCourseEntity;
import com.milavan.daimaniu.ui.activity.CourseSearchActivity;
import com.milavan.daimaniu.ui.adapter.recyclerview.CoursesAdapter;
import com.milavan.daimaniu.ui.base.BaseFragment;
import com.milavan.daimaniu.ui.mvpview.DiscoverMvpView;
import com.milavan.daimaniu.ui.presenter.DiscoverPresenter;
import com.milavan.daimaniu.ui.weidget.RecyclerViewLoadMoreListener;
import com.milavan.daimaniu.util.NumericalUtil;
import com.milavan.daimaniu.util.SnackUtil;
import com.milavan.daimaniu.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class DiscoverFragment extends BaseFragment<DiscoverMvpView, DiscoverPresenter> implements
        DiscoverMvpView, SwipeRefreshLayout.OnRefreshListener, RecyclerViewLoadMoreListener
        .OnLoadMoreListener {
    /**
     * Length of the top bar slide-in, in milliseconds.
     */
    private final static int ANIM_DURATION_TOOLBAR = 300;
    @Bind(R.id.rv_courses)
    RecyclerView coursesListView;
    @Bind(R.id.swipeRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @Bind(R.id.rootView)
    CoordinatorLayout rootView;
    @Bind(R.id.topView)
    View topView;
    @Bind(R.id.search)
    ImageView search;
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    private static boolean mFirstAnimate = true;
    /**
     * Whether the entrance animation, and the first load it triggers, should run; the presenter
     * reads it through isFirstIn and sets it through setFirestIn.
     */
    private boolean ismFirstAnimate = true;
    private CoursesAdapter coursesAdapter;
    /**
     * The list handed to CoursesAdapter; refreshData and loadMoreData change it in place and then
     * call updateItem.
     */
    private List<DiscoverCourseEntity> discoverCourseEntities = new ArrayList<>();
    private int uid;
    /**
     * Page index for load-more. It is 0 after a refresh and grows by one per onLoadMore; the third
     * load-more after a refresh gives pager 3 and offset 45.
     */
    private int pager =0;

    @OnClick(R.id.search)
    void toSearch() {
        Intent intent = new Intent(getContext(), CourseSearchActivity.class);
        // Scales the new activity up from the centre of the search icon, starting at size 0x0; for
        // a 48px icon the start point is (24,24).
        ActivityOptionsCompat options = ActivityOptionsCompat.makeScaleUpAnimation
                (search, search.getWidth() / 2, search.getHeight() / 2, 0, 0);
        ActivityCompat.startActivity(getActivity(), intent, options.toBundle());
    }

    @Override
    protected int getContentViewId() {
        return R.layout.frag_discover;
    }

    @Override
    protected void initViews() {
        // Stays registered until onDestroy, so onEventMainThread receives FavorEvents for the
        // fragment's whole life.
        AppService.getsBus().register(this);
        uid = AppService.getsPreferencesHelper().getIntConfig("uid");
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(coursesListView
                .getContext());
        coursesListView.setLayoutManager(linearLayoutManager);
        coursesAdapter = new CoursesAdapter(getActivity(), discoverCourseEntities);
        coursesListView.setAdapter(coursesAdapter);
        // Returning true consumes every touch while the spinner runs, so the list cannot be
        // scrolled or tapped until stopRefresh ends it.
        coursesListView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return mSwipeRefreshLayout.isRefreshing();
            }
        });
        // When the first-in flag is cleared, the adapter does not animate and nothing here
        // requests data, so the list stays empty until a swipe.
        coursesAdapter.setAnimate(ismFirstAnimate);
        if (ismFirstAnimate) {
            startAnimation();
        }
        coursesListView.addOnScrollListener(new RecyclerViewLoadMoreListener(linearLayoutManager,
                this, 0));
        mSwipeRefreshLayout.setOnRefreshListener(this);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.green_text, R.color.green_toolBar);
    }

    @Override
    protected DiscoverMvpView obtainMvpView() {
        return this;
    }

    @Override
    protected DiscoverPresenter obtainPresenter() {
        mPresenter = new DiscoverPresenter();
        return mPresenter;
    }

    @Override
    public void showTipMessage(String tip) {
        SnackUtil.show(rootView, tip);
    }

    @Override
    public boolean isClickable() {
        return mClickable;
    }

    @Override
    public void setClickable(boolean flag) {
        mClickable = flag;
    }

    @Override
    public void startAnimation() {
        // Places the top view one 56dp bar height above its final position. It then slides down
        // over 300 ms after a 400 ms delay, and the first page is requested only when the slide
        // ends.
        int actionbarSize = NumericalUtil.dp2px(56);
        topView.setTranslationY(-actionbarSize);
        topView.animate().translationY(0).setDuration(ANIM_DURATION_TOOLBAR).setStartDelay(400)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        mPresenter.refreshDiscover(null, "", uid);
                    }
                })
                .start();
    }

    @Override
    public void refreshData(List<DiscoverCourseEntity> list) {
        // Replaces the contents but keeps the same list object that the adapter was built with.
        discoverCourseEntities.clear();
        discoverCourseEntities.addAll(list);
        coursesAdapter.updateItem();
    }

    @Override
    public void loadMoreData(List<DiscoverCourseEntity> list) {
        // A null or empty page leaves the list unchanged and skips the adapter update; pager is
        // not rolled back, so the next load-more asks for the following offset.
        if (list != null&&list.size()!=0) {
            discoverCourseEntities.addAll(list);
            coursesAdapter.updateItem();
        }
    }

    @Override
    public void stopRefresh(String results) {
        // A blank results string only stops the spinner; any other string is also shown as a
        // snackbar.
        if (mSwipeRefreshLayout.isRefreshing()) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
        if (!StringUtils.isBlank(results)) {
            SnackUtil.show(rootView, results);
        }
    }

    @Override
    public boolean isFirstIn() {
        return this.ismFirstAnimate;
    }

    @Override
    public void setFirestIn(boolean flat) {
        this.ismFirstAnimate = flat;
    }

    @Override
    public void onRefresh() {
        // Resetting paging here means the first load-more after this refresh asks for offset 15.
        pager = 0;
        mPresenter.refreshDiscover(null, "", uid);
    }

    public void onEventMainThread(FavorEvent favorEvent) {
        // For target type 2, the matching course's favor flag is updated locally: event type 0
        // sets favor to 1 and any other type sets it to 0. Only the first course with that id
        // changes. Events for other target types go to the presenter instead, as favor for type 0
        // and as deleteFavor otherwise.
        if (2 == favorEvent.getTargetType()) {
            for (DiscoverCourseEntity course : discoverCourseEntities) {
                if (course.getCourse().getCourseId() == favorEvent.getTargetId()) {
                    if (favorEvent.getType() == 0) {
                        course.setFavor(1);
                    } else {
                        course.setFavor(0);
                    }
                    break;
                }
            }
            // Runs even when no course matched the event's id.
            coursesAdapter.notifyDataSetChanged();
        } else {
            if (favorEvent.getType() == 0) {
                mPresenter.favor(favorEvent.getTargetId(), favorEvent.getTargetType());
            } else {
                mPresenter.deleteFavor(favorEvent.getTargetId(), favorEvent.getTargetType());
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        AppService.getsBus().unregister(this);
    }

    @Override
    public void onLoadMore() {
        pager++;
        // The offset is pages times 15, so the first load-more after a refresh asks from offset
        // 15.
        mPresenter.loadMoreDiscover(null, "", uid, pager * 15);
    }
}
