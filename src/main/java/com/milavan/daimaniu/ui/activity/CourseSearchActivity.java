/*
 * Runs a course search screen: the user types a query or picks a past one in an auto-complete box,
 * the presenter searches, and the results fill a vertical list. The presenter answers through two
 * methods. initSearchHistory fills the drop-down with stored queries. showSearchCourse replaces
 * the result list and, when the typed query is not yet in history, caches it and adds it to the
 * drop-down. searchBuffer carries the trimmed typed query from the editor action to
 * showSearchCourse. initViews builds the drop-down adapter in searchPrepare before it asks for
 * history, so the adapter exists when initSearchHistory notifies it.
 */
package com.milavan.daimaniu.ui.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.milavan.daimaniu.R;
import com.milavan.daimaniu.dao.SearchHistory;
import com.milavan.daimaniu.model.bean.DiscoverCourseEntity;
import com.milavan.daimaniu.ui.adapter.recyclerview.CourseSearchAdapter;
import com.milavan.daimaniu.ui.adapter.recyclerview.SearchHistoryAdapter;
import com.milavan.daimaniu.ui.base.BaseActivity;
import com.milavan.daimaniu.ui.mvpview.CourseSearchMvpView;
import com.milavan.daimaniu.ui.presenter.CourseSearchPresenter;
import com.milavan.daimaniu.ui.weidget.SwipeBackLayout;
import com.milavan.daimaniu.util.SnackUtil;
import com.milavan.daimaniu.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class CourseSearchActivity extends BaseActivity<CourseSearchMvpView, CourseSearchPresenter> implements CourseSearchMvpView {

    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.swipBackLayout)
    SwipeBackLayout swipBackLayout;
    @Bind(R.id.autoText)
    AutoCompleteTextView searchView;
    @Bind(R.id.btn_clear)
    ImageView btnClear;
    @Bind(R.id.img_close)
    ImageView imgClose;
    @Bind(R.id.recyclerView)
    RecyclerView recyclerView;

    private static final String[] COUNTRIES = new String[]{
            "Belgium", "France", "Italy", "Germany", "Spain"
    };

    /**
     * Drop-down adapter over historyList. Both lists are owned jointly with their adapters, so
     * they are changed in place and then notified, never reassigned.
     */
    private SearchHistoryAdapter adapter;
    private List<SearchHistory> historyList = new ArrayList<>();
    private List<DiscoverCourseEntity> discoverCourseEntityList = new ArrayList<>();
    private InputMethodManager imm;
    private CourseSearchAdapter courseSearchAdapter;
    /**
     * Trimmed text of the last query sent from the keyboard. It is set only in the editor action,
     * and showSearchCourse compares it with history and adds it there.
     */
    private String searchBuffer;

    @OnClick(R.id.btn_clear)
    void clearText() {
        searchView.setText("");
    }

    @OnClick(R.id.img_close)
    void close() {
        onBackPressed();
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_course_search;
    }

    @Override
    protected void initViews() {
        imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        // A finished swipe goes through onBackPressed, so the keyboard is hidden and the same exit
        // animation plays as for the back key and the close icon.
        swipBackLayout.setCallBack(new SwipeBackLayout.CallBack() {

            @Override
            public void onFinish() {
                onBackPressed();
            }
        });

        searchPrepare();

        LinearLayoutManager layoutManager = new LinearLayoutManager(recyclerView.getContext());
        recyclerView.setLayoutManager(layoutManager);
        courseSearchAdapter = new CourseSearchAdapter(this, discoverCourseEntityList);
        recyclerView.setAdapter(courseSearchAdapter);

        // The stored queries come back through initSearchHistory.
        mPresenter.querySearchHistory();
    }

    private void searchPrepare() {
        adapter = new SearchHistoryAdapter(this, historyList);
        searchView.setAdapter(adapter);
        searchView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position is looked up in the adapter's getmObjects list. searchBuffer is not
                // updated on this path, so showSearchCourse checks history against the last typed
                // query instead.
                SearchHistory entity = adapter.getmObjects().get(position);
                searchView.setText(entity.getElement());
                mPresenter.courseSearch(entity.getElement(), null, 0, 100);
                closeSoftWindow();
            }
        });

        searchView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Shows the clear button while the box reports text and hides it otherwise.
                // INVISIBLE keeps its space in the layout, so the box does not shift.
                if (s.length() + count > 0) {
                    btnClear.setVisibility(View.VISIBLE);
                } else {
                    btnClear.setVisibility(View.INVISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        searchView.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Handles both the IME send action and a hardware Enter key. event can be null, so
                // it is checked before its key code is read.
                if (actionId == EditorInfo.IME_ACTION_SEND || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    closeSoftWindow();
                    // The trimmed text is kept for history and written back into the box. v is the
                    // box itself, so the search below reads the trimmed text too; for example, "
                    // java " becomes "java" in both places.
                    searchBuffer = v.getText().toString().trim();
                    searchView.setText(searchBuffer);
                    mPresenter.courseSearch(v.getText().toString(), null, 0, 100);
                    // Returning true marks the action as handled. Any other action returns false
                    // and falls through to default handling.
                    return true;
                }
                return false;
            }
        });

    }

    @Override
    protected CourseSearchMvpView obtainMvpView() {
        return this;
    }

    @Override
    protected CourseSearchPresenter obtainPresenter() {
        mPresenter = new CourseSearchPresenter();
        return mPresenter;
    }


    @Override
    public void showTipMessage(String tip) {
        SnackUtil.show(swipBackLayout, tip);
    }

    @Override
    public boolean isClickable() {
        return false;
    }

    @Override
    public void setClickable(boolean flag) {

    }

    @Override
    public void onClick(View v) {

    }


    @Override
    public void onBackPressed() {
        // The keyboard is hidden before finishing, while the focused view still has a window
        // token.
        closeSoftWindow();
        super.onBackPressed();
        // Set right after super starts finishing, so the exit uses left_in and right_out.
        overridePendingTransition(R.anim.left_in, R.anim.right_out);
    }

    private void closeSoftWindow() {
        // Does nothing when the input method is inactive, no view has focus, or the focused view
        // has no window token. HIDE_NOT_ALWAYS does not hide a keyboard that was explicitly forced
        // open.
        if (imm.isActive() && getCurrentFocus() != null) {
            if (getCurrentFocus().getWindowToken() != null) {
                imm.hideSoftInputFromWindow(
                        getCurrentFocus().getWindowToken(),
                        InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }

    @Override
    public void initSearchHistory(List<SearchHistory> searchHistories) {
        // Refills historyList in place because the drop-down adapter holds this same list.
        historyList.clear();
        historyList.addAll(searchHistories);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showSearchCourse(List<DiscoverCourseEntity> discoverCourseEntities) {
        // An empty result changes nothing: the old results stay on screen and the query is not
        // added to history.
        if (!discoverCourseEntities.isEmpty()) {
            boolean insertFlag = true;
            // A blank or never-set searchBuffer skips the history step, but the results are still
            // shown.
            if (!StringUtils.isBlank(searchBuffer)) {
                for (SearchHistory entity : historyList) {
                    String element = entity.getElement();
                    // The match is exact and case-sensitive. For example, with history [java,
                    // python] and searchBuffer "Java", "Java" is still added.
                    if (element.equals(searchBuffer)) {
                        insertFlag = false;
                        break;
                    }
                }
                if (insertFlag) {
                    SearchHistory searchHistory = new SearchHistory();
                    searchHistory.setElement(searchBuffer);
                    // Stored through the presenter and also appended here, so the drop-down shows
                    // it without asking for history again.
                    mPresenter.cacheSeachHistory(searchHistory);
                    historyList.add(searchHistory);
                    adapter.notifyDataSetChanged();
                }
            }

            discoverCourseEntityList.clear();
            discoverCourseEntityList.addAll(discoverCourseEntities);
            courseSearchAdapter.notifyDataSetChanged();
        }
    }

}
