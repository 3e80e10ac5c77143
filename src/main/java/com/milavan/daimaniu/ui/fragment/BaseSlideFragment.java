/*
 * A slide fragment whose children fade and scale into place one after another, with a start button
 * that opens HomeActivity and closes the hosting activity. onViewCreated starts the animation and
 * sets the button listener, so both bound fields must already be set when it runs.
 */
package com.milavan.daimaniu.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.ActivityOptionsCompat;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewCompat;
import android.support.v4.view.ViewPropertyAnimatorCompat;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.Bind;

import com.milavan.daimaniu.R;
import com.milavan.daimaniu.ui.activity.HomeActivity;

public class BaseSlideFragment extends Fragment {

    @Bind(R.id.ll_container)
    LinearLayout llContainer;
    @Bind(R.id.btnStart)
    Button btnStart;

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setAnimate();

        btnStart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), HomeActivity.class);
                // The new screen scales up from the button's centre, starting from a 0 by 0 size;
                // finishing the host afterwards means Back does not return to it.
                ActivityOptionsCompat options = ActivityOptionsCompat.makeScaleUpAnimation(btnStart, btnStart.getWidth() / 2, btnStart.getHeight() / 2, 0, 0);
                ActivityCompat.startActivity(getActivity(), intent, options.toBundle());
                getActivity().finish();
            }
        });
    }


    public void setAnimate() {
        for (int i = 0; i < llContainer.getChildCount(); i++) {
            View v = llContainer.getChildAt(i);
            ViewPropertyAnimatorCompat viewAnimator;

            // Child i starts after 500 + 300*i ms and runs for 800 ms, so the third child (i = 2)
            // starts at 1100 ms and ends at 1900 ms. The animation is visible only if a child
            // begins below full scale or alpha.
            viewAnimator = ViewCompat.animate(v)
                    .scaleX(1.0f)
                    .scaleY(1.0f)
                    .alpha(1.0f)
                    .setStartDelay((i * 300) + 500)
                    .setDuration(800);

            viewAnimator.setInterpolator(new DecelerateInterpolator()).start();
        }
    }

}
