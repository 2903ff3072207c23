/*
 * Runs a two-page vehicle registration flow in a pager that the user does not swipe, with three
 * step indicators above it. Page 0 collects buyer details. Through sendInfo it advances position
 * and passes its parameters to the detail page on page 1. hideAVI lets a fragment callback toggle
 * the loading indicator. position records the page on screen; it drives the back key, which steps
 * back one page before leaving, and the routing of address results into the buyer page.
 */
package com.symerel.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.symerel.R;
import com.symerel.fragment.vehicle.VehicleBuyerInfoFragment;
import com.symerel.fragment.vehicle.VehicleDetailFragment;
import com.symerel.utils.Activities;
import com.symerel.utils.Constants;
import com.symerel.utils.NonSwipeableViewPager;
import com.symerel.utils.RevealAnimation;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.Map;

public class VehicleRegistrationActivity extends AppCompatActivity implements VehicleBuyerInfoFragment.ProceedNext, VehicleDetailFragment.Submit {

    /**
     * Found with findViewById in initViews rather than through the binding.
     */
    NonSwipeableViewPager viewPager;
    ViewPagerAdapter viewPagerAdapter;


    @BindView(R.id.step1)
    TextView step1;
    @BindView(R.id.title1)
    TextView title1;
    @BindView(R.id.step2)
    TextView step2;
    @BindView(R.id.title2)
    TextView title2;
    @BindView(R.id.step3)
    TextView step3;
    @BindView(R.id.title3)
    TextView title3;

    @BindView(R.id.avi)
    AVLoadingIndicatorView avi;
    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.ivEmergency)
    ImageView ivEmergency;

    Context context;
    Activity activity;
    /**
     * Index of the page on screen. Only sendInfo and the back key change it.
     */
    int position = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vehicle_registration);
        ButterKnife.bind(this);
        initVariables();
        initViews();
    }

    private void initVariables() {
        context = this;
        activity = this;

        // The icon calls onBackPressed directly and does not go through onKeyDown, so it leaves
        // without stepping back a page.
        ivBack.setOnClickListener(view -> onBackPressed());
        ivEmergency.setOnClickListener(view -> RevealAnimation.startRevealActivity(view, context, activity));
    }

    private void initViews() {
        viewPager = findViewById(R.id.viewPager);
        viewPagerAdapter = new ViewPagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(viewPagerAdapter);
    }


    @Override
    public void sendInfo(Map<String, Object> params) {
        // Pre-increment: from page 0, position becomes 1 and page 1 is shown. The detail fragment
        // is then found under the tag FragmentPagerAdapter gives item 1, "android:switcher:<pager
        // id>:1", and the cast relies on that fragment already being added.
        changeView(++position);
        ((VehicleDetailFragment) getSupportFragmentManager().findFragmentByTag("android:switcher:" + viewPager.getId() + ":" + 1)).getData(params);
    }

    @Override
    public void hideAVI(boolean show) {
        // Passes the flag unchanged to Activities.hideAvi.
        Activities.hideAvi(avi, show);
    }

    public class ViewPagerAdapter extends FragmentPagerAdapter {

        public ViewPagerAdapter(FragmentManager fragmentManager) {
            super(fragmentManager);
        }

        @Override
        public Fragment getItem(int i) {
            // getCount returns 2, so only indexes 0 and 1 are requested and the null return is not
            // reached.
            if (i == 0)
                return new VehicleBuyerInfoFragment();
            else if (i == 1)
                return new VehicleDetailFragment();
            return null;
        }

        @Override
        public int getCount() {
            // There are two pages, even though the screen has three step indicators.
            return 2;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Pressing back on page 1 makes position 0 and shows page 0. Pressing back on page 0
            // makes it -1, and the default handling runs.
            if (--position == -1) {
                return super.onKeyDown(keyCode, event);
            } else {
                changeView(position);
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    private void changeView(int pos) {
        // Every step is reset to unselected first, so only the step chosen below stays
        // highlighted.
        step1.setBackground(getResources().getDrawable(R.drawable.step_circle));
        title1.setTextColor(getResources().getColor(R.color.grey_light));
        step2.setBackground(getResources().getDrawable(R.drawable.step_circle));
        title2.setTextColor(getResources().getColor(R.color.grey_light));
        step3.setBackground(getResources().getDrawable(R.drawable.step_circle));
        title3.setTextColor(getResources().getColor(R.color.grey_light));
        // Only pos 0 or 1 highlights a step; any other value leaves all three grey.
        switch (pos) {
            case 0:
                step1.setBackground(getResources().getDrawable(R.drawable.step_circle_select));
                title1.setTextColor(getResources().getColor(R.color.colorPrimary));
                break;
            case 1:
                step2.setBackground(getResources().getDrawable(R.drawable.step_circle_select));
                title2.setTextColor(getResources().getColor(R.color.colorPrimary));
                break;
        }

        // The pager moves to the page only after the indicators have been updated.
        viewPager.setCurrentItem(pos);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 carries a temporary address and 2 a permanent one. Only the buyer page
        // (page 0) asks for them, so it receives them even when page 1 shows. Absent int extras
        // arrive as 0.
        if (requestCode == Constants.REQUEST_TEMP_ADDRESS) {
            // Results other than RESULT_OK are ignored. A position other than 0 or 1, such as -1,
            // drops the address.
            if (resultCode == Activity.RESULT_OK) {
                switch (position) {
                    case 0:
                        ((VehicleBuyerInfoFragment) getSupportFragmentManager().findFragmentByTag("android:switcher:" + viewPager.getId() + ":" + 0)).setTempAddress(data.getStringExtra("address"), data.getIntExtra("country_id", 0), data.getStringExtra("country"), data.getIntExtra("province_id", 0), data.getStringExtra("province"), data.getIntExtra("city_id", 0), data.getStringExtra("city"), data.getStringExtra("postal"));
                        break;
                    case 1:
                        ((VehicleBuyerInfoFragment) getSupportFragmentManager().findFragmentByTag("android:switcher:" + viewPager.getId() + ":" + 0)).setTempAddress(data.getStringExtra("address"), data.getIntExtra("country_id", 0), data.getStringExtra("country"), data.getIntExtra("province_id", 0), data.getStringExtra("province"), data.getIntExtra("city_id", 0), data.getStringExtra("city"), data.getStringExtra("postal"));
                        break;
                }
            }
        } else if (requestCode == Constants.REQUEST_PERM_ADDRESS) {
            if (resultCode == Activity.RESULT_OK) {
                // As with the temporary address, both pages route the permanent address to the
                // page-0 fragment, and any other position drops it.
                switch (position) {
                    case 0:
                        ((VehicleBuyerInfoFragment) getSupportFragmentManager().findFragmentByTag("android:switcher:" + viewPager.getId() + ":" + 0)).setPermAddress(data.getStringExtra("address"), data.getIntExtra("country_id", 0), data.getStringExtra("country"), data.getIntExtra("province_id", 0), data.getStringExtra("province"), data.getIntExtra("city_id", 0), data.getStringExtra("city"), data.getStringExtra("postal"));
                        break;
                    case 1:
                        ((VehicleBuyerInfoFragment) getSupportFragmentManager().findFragmentByTag("android:switcher:" + viewPager.getId() + ":" + 0)).setPermAddress(data.getStringExtra("address"), data.getIntExtra("country_id", 0), data.getStringExtra("country"), data.getIntExtra("province_id", 0), data.getStringExtra("province"), data.getIntExtra("city_id", 0), data.getStringExtra("city"), data.getStringExtra("postal"));
                        break;
                }
            }
        }
    }
}
