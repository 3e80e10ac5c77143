/*
 * Lets the user pick device images as covers, uploads the picked ones and returns the upload
 * results to the calling screen. The presenter loads the images into coverList through refresh. A
 * tap on complete checks the selection against total minus current and starts one upload per
 * selected image. Results arrive from the event bus in onEventMainThread, which counts them
 * against selectNum. It either resets the round after any failure or finishes with the results
 * joined. The bus is registered in initViews and unregistered in onDestroy.
 */
package com.milavan.daimaniu.ui.activity;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import com.milavan.daimaniu.R;
import com.milavan.daimaniu.core.AppService;
import com.milavan.daimaniu.event.CoverEvent;
import com.milavan.daimaniu.model.bean.CoverEntity;
import com.milavan.daimaniu.ui.adapter.recyclerview.CoverAdapter;
import com.milavan.daimaniu.ui.base.BaseActivity;
import com.milavan.daimaniu.ui.mvpview.CoverMvpView;
import com.milavan.daimaniu.ui.presenter.CoverPresenter;
import com.milavan.daimaniu.ui.weidget.SwipeBackLayout;
import com.milavan.daimaniu.util.SnackUtil;

import java.util.ArrayList;
import java.util.List;

public class CoverActivity extends BaseActivity<CoverMvpView, CoverPresenter> implements CoverMvpView {

    @Bind(R.id.complete)
    TextView complete;
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.rv_imgs)
    RecyclerView rvImgs;
    @Bind(R.id.swipBackLayout)
    SwipeBackLayout swipBackLayout;

    private List<CoverEntity> coverList = new ArrayList<>();
    private CoverAdapter coverAdapter;
    /**
     * Comma-joined results of the current round. It is cleared with setLength(0) when a round
     * fails.
     */
    private StringBuffer sb = new StringBuffer();
    /**
     * Number of uploads started in the current round; it is nonzero while a round runs. resultNum
     * and failNum count that round's finished and failed uploads.
     */
    private int selectNum = 0;
    private int currentSelectedNum = 0;
    private int resultNum = 0;
    private int failNum = 0;
    /**
     * total and current come from the intent extras of the same names, and onClick allows at most
     * total - current selected images.
     */
    private int total;
    private int current;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_covers;
    }

    @Override
    protected void initViews() {
        AppService.getsBus().register(this);
        swipBackLayout.setCallBack(new SwipeBackLayout.CallBack() {

            @Override
            public void onFinish() {
                onBackPressed();
            }
        });
        toolbar.setNavigationIcon(R.mipmap.ic_back);

        total = getIntent().getExtras().getInt("total");
        current = getIntent().getExtras().getInt("current");

        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle(null);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        complete.setOnClickListener(this);

        // Four columns of images.
        GridLayoutManager layoutManager = new GridLayoutManager(rvImgs.getContext(), 4);
        rvImgs.setLayoutManager(layoutManager);
        coverAdapter = new CoverAdapter(this, coverList);
        rvImgs.setAdapter(coverAdapter);

        mPresenter.loadAllImgs(getContentResolver());
    }

    @Override
    protected CoverMvpView obtainMvpView() {
        return this;
    }

    @Override
    protected CoverPresenter obtainPresenter() {
        mPresenter = new CoverPresenter();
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
        // Recounted from scratch on every tap, so images deselected since the last tap are not
        // counted.
        currentSelectedNum = 0;
        for (int i = 0; i < coverList.size(); i++) {
            if (coverList.get(i).isSelected()) {
                currentSelectedNum++;
            }
        }

        // Example: total 9 and current 6 leave room for 3. With 5 selected, the tip reports 5 - 9
        // + 6 = 2 too many and nothing is uploaded.
        if (currentSelectedNum > total - current) {
            showTipMessage("封面多选了" + (currentSelectedNum - total + current) + "张");
        } else if (selectNum == 0) {
            // A tap while uploads are running starts none.
            for (int i = 0; i < coverList.size(); i++) {
                if (coverList.get(i).isSelected()) {
                    selectNum++;
                    // onEventMainThread ends the round once it has counted selectNum events.
                    mPresenter.tokenAndUpload(coverList.get(i).getUri());
                }
            }

        }

    }

    @Override
    public void refresh(List<CoverEntity> list) {
        // Appends rather than replaces, so each refresh adds to the images already shown.
        coverList.addAll(list);
        coverAdapter.notifyDataSetChanged();
    }

    /**
     * Each event is one finished upload. For example, results a, b and c become "a,b,c". A failed
     * upload (a null cover) ends the round without a result, so the next tap uploads again.
     */
    public void onEventMainThread(CoverEvent coverEvent) {
        resultNum++;
        if (coverEvent.getCover() == null) {
            failNum++;
        } else if (sb.length() == 0) {
            sb.append(coverEvent.getCover());
        } else {
            sb.append(","+coverEvent.getCover());
        }
        // Waits for every upload of the round. A single failure also drops the successful results
        // collected so far.
        if (resultNum == selectNum && failNum > 0) {
            showTipMessage("上传失败");
            selectNum = resultNum = failNum = 0;
            sb.setLength(0);
        } else if (resultNum == selectNum) {
            Intent intent = new Intent();
            // The calling screen receives the joined string under "result" with RESULT_OK.
            intent.putExtra("result", sb.toString());
            setResult(RESULT_OK, intent);
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        // Unregisters before super, so no upload event is delivered to the activity once it is
        // destroyed.
        AppService.getsBus().unregister(this);
        super.onDestroy();
    }
}
