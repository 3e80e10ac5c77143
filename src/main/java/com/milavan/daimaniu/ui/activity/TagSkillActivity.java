/*
 * Lets the user pick tags from a three-column grid and returns the choice to the caller. initViews
 * wires back navigation, sets up the grid with a TagsAdapter over tagsEntityList, and asks the
 * presenter for skill tags, which arrive through showTagsView. Tapping complete collects the
 * entries whose deleted value is 3 into two comma-separated strings. It returns them with
 * RESULT_OK under the result and tags extras.
 */
package com.milavan.daimaniu.ui.activity;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.milavan.daimaniu.R;
import com.milavan.daimaniu.model.bean.TagsEntity;
import com.milavan.daimaniu.ui.adapter.recyclerview.TagsAdapter;
import com.milavan.daimaniu.ui.base.BaseActivity;
import com.milavan.daimaniu.ui.mvpview.TagSkillMvpView;
import com.milavan.daimaniu.ui.presenter.TagSkillPresenter;
import com.milavan.daimaniu.ui.weidget.SwipeBackLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择标签
 */
public class TagSkillActivity extends BaseActivity<TagSkillMvpView, TagSkillPresenter> implements TagSkillMvpView {


    @Bind(R.id.title)
    TextView title;
    @Bind(R.id.complete)
    TextView complete;
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.recyclerView)
    RecyclerView recyclerView;
    @Bind(R.id.swipBackLayout)
    SwipeBackLayout swipBackLayout;

    private TagsAdapter adapter;
    private List<TagsEntity> tagsEntityList = new ArrayList<>();
    /**
     * Holds the comma-joined ids of the chosen tags, while tagInfo holds their names in the same
     * order. Both are fields that setResultData appends to and does not reset.
     */
    private StringBuffer sb = new StringBuffer();
    private StringBuffer tagInfo = new StringBuffer();
   
    @OnClick(R.id.complete)
    void setComplete() {
        setResultData();
        Intent intent = new Intent();
        intent.putExtra("result", sb.toString());
        intent.putExtra("tags", tagInfo.toString());
        // Returns RESULT_OK with an intent carrying both strings. When no tags are chosen, both
        // extras are empty strings.
        setResult(RESULT_OK, intent);
        finish();
    }


    @Override
    protected int getContentViewId() {
        return R.layout.activity_tag_skill;
    }

    @Override
    protected void initViews() {
        swipBackLayout.setCallBack(new SwipeBackLayout.CallBack() {
            @Override
            public void onFinish() {
                onBackPressed();
            }
        });
        toolbar.setNavigationIcon(R.mipmap.ic_back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        GridLayoutManager manager = new GridLayoutManager(recyclerView.getContext(), 3);
        recyclerView.setLayoutManager(manager);
        adapter = new TagsAdapter(this, tagsEntityList);
        recyclerView.setAdapter(adapter);
        mPresenter.querySkillTags();
    }
 
    //需要的标签
    private void setResultData() {
        // Only entries whose getDeleted() equals 3 are taken. The length of sb alone decides
        // whether to prefix a comma in both buffers, which keeps them aligned. For example, ids 5
        // and 9 with names A and B give "5,9" and "A,B".
        for (TagsEntity tags : tagsEntityList) {
            if (3 == tags.getDeleted()) {
                if (sb.length() == 0) {
                    sb.append(String.valueOf(tags.getId()));
                    tagInfo.append(tags.getTagName());
                } else {
                    sb.append("," + tags.getId());
                    tagInfo.append("," + tags.getTagName());
                }
            }
        }
    }

    @Override
    protected TagSkillMvpView obtainMvpView() {
        return this;
    }

    @Override
    protected TagSkillPresenter obtainPresenter() {
        mPresenter = new TagSkillPresenter();
        return mPresenter;
    }


    @Override
    public void onClick(View v) {
    }

    @Override
    public void showTipMessage(String tip) {
    }

    @Override
    public boolean isClickable() {
        return false;
    }

    @Override
    public void setClickable(boolean flag) {
    }

    @Override
    public void showTagsView(List<TagsEntity> entityList) {
        // The list is refilled in place instead of replaced because this list instance was passed
        // to the TagsAdapter constructor. notifyDataSetChanged then redraws the grid.
        tagsEntityList.clear();
        tagsEntityList.addAll(entityList);
        adapter.notifyDataSetChanged();
    }

}
