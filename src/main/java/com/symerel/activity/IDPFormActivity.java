/*
 * Runs a five-step application form in a pager that the user cannot swipe. The position field
 * holds the current step. Each fragment reports its finished data through a ProceedNext callback;
 * the activity then moves position forward, updates the step indicator and the pager page through
 * changeView, and passes the data to the next fragment, found by the tag FragmentPagerAdapter
 * gives it. The device back key and the back arrow both move position back one step and leave the
 * screen once it drops below zero. Results from the address pickers go to the applicant-info
 * fragment.
 */
package com.symerel.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.symerel.R;
import com.symerel.fragment.idp.IDPApplicantInfoFragment;
import com.symerel.fragment.idp.IDPDocumentsFragment;
import com.symerel.fragment.idp.IDPDrivingLicenseDetailFragment;
import com.symerel.fragment.idp.IDPPassportDetailFragment;
import com.symerel.fragment.idp.IDPQuestionnaireFragment;
import com.symerel.utils.Constants;
import com.symerel.utils.NonSwipeableViewPager;

import java.util.List;

/**
 * Activity to apply for new application
 */
public class IDPFormActivity extends FragmentActivity implements IDPQuestionnaireFragment.ProceedNext,
        IDPApplicantInfoFragment.ProceedNext, IDPPassportDetailFragment.ProceedNext, IDPDrivingLicenseDetailFragment.ProceedNext {
    Context context;
    /**
     * The current page index, 0 to 4. The four callbacks raise it by one, and the back key or back
     * arrow lower it by one. There is no clamping, so the order of calls must match the page
     * order.
     */
    int position = 0;
    /**
     * The five step/title pairs make up the indicator; changeView highlights one pair and greys
     * out the rest.
     */
    @BindView(R.id.step1)
    TextView step1;
    @BindView(R.id.step2)
    TextView step2;
    @BindView(R.id.step3)
    TextView step3;
    @BindView(R.id.step4)
    TextView step4;
    @BindView(R.id.step5)
    TextView step5;
    @BindView(R.id.title1)
    TextView title1;
    @BindView(R.id.title2)
    TextView title2;
    @BindView(R.id.title3)
    TextView title3;
    @BindView(R.id.title4)
    TextView title4;
    @BindView(R.id.title5)
    TextView title5;
    @BindView(R.id.ivBack)
    ImageView ivBack;
    //fragment
    NonSwipeableViewPager viewPager;
    /**
     * The adapter supplies the five pages. Because the pager cannot be swiped, pages change only
     * through changeView's setCurrentItem.
     */
    ViewPagerAdapter viewPagerAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_idpform);
        ButterKnife.bind(this);
        initVariables();
    }

    private void initVariables() {
        context = this;
        // The pager is looked up with findViewById rather than through ButterKnife, so it is set
        // here after binding.
        viewPager = findViewById(R.id.viewPager);
        viewPagerAdapter = new ViewPagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(viewPagerAdapter);
        // The back arrow uses the same step-back logic as the device back key.
        ivBack.setOnClickListener(view ->
                backPressed()
        );
    }

    /**
     * Called by the questionnaire on page 0: position goes from 0 to 1. The cast result is used
     * directly, so the applicant-info fragment must already be attached under the tag
     * "android:switcher:<pagerId>:1".
     */
    @Override
    public void proceedNext(int applicantID, boolean applyNC) {
        changeView(++position);
        IDPApplicantInfoFragment applicantInfoFragment = (IDPApplicantInfoFragment)
                getSupportFragmentManager().findFragmentByTag("android:switcher:" + viewPager.getId() + ":1");
        applicantInfoFragment.getApplicantID(applicantID, applyNC);
    }

    /**
     * change view with viewpager selection
     * @param selection selection of step
     */
    private void changeView(final int selection) {
        step1.setBackground(getResources().getDrawable(R.drawable.step_circle));
        title1.setTextColor(getResources().getColor(R.color.grey_light));
        step2.setBackground(getResources().getDrawable(R.drawable.step_circle));
        title2.setTextColor(getResources().getColor(R.color.grey_light));
        step3.setBackground(getResources().getDrawable(R.drawable.step_circle));
        title3.setTextColor(getResources().getColor(R.color.grey_light));
        step4.setBackground(getResources().getDrawable(R.drawable.step_circle));
        title4.setTextColor(getResources().getColor(R.color.grey_light));
        step5.setBackground(getResources().getDrawable(R.drawable.step_circle));
        title5.setTextColor(getResources().getColor(R.color.grey_light));
        switch (selection) {
            case 0:
                step1.setBackground(getResources().getDrawable(R.drawable.step_circle_select));
                title1.setTextColor(getResources().getColor(R.color.colorPrimary));
                break;
            case 1:
                step2.setBackground(getResources().getDrawable(R.drawable.step_circle_select));
                title2.setTextColor(getResources().getColor(R.color.colorPrimary));
                break;
            case 2:
                step3.setBackground(getResources().getDrawable(R.drawable.step_circle_select));
                title3.setTextColor(getResources().getColor(R.color.colorPrimary));
                break;
            case 3:
                step4.setBackground(getResources().getDrawable(R.drawable.step_circle_select));
                title4.setTextColor(getResources().getColor(R.color.colorPrimary));
                break;
            case 4:
                step5.setBackground(getResources().getDrawable(R.drawable.step_circle_select));
                title5.setTextColor(getResources().getColor(R.color.colorPrimary));
                break;
        }
        // The page change comes after the indicator update, so both show the same step.
        viewPager.setCurrentItem(selection);
    }

    /**
     * Called from page 1: moves to page 2 and hands the applicant images to the passport-detail
     * fragment.
     */
    @Override
    public void sendApplicantInfo(List<String> applicantImages) {
        changeView(++position);
        IDPPassportDetailFragment passportInfoFragment = (IDPPassportDetailFragment)
                getSupportFragmentManager().findFragmentByTag("android:switcher:" + viewPager.getId() + ":2");
        passportInfoFragment.getApplicantData(applicantImages);
    }

    /**
     * Called from page 2: moves to page 3 with the passport fields and images.
     */
    @Override
    public void sendPassportData(List<String> passportInfo, List<String> passportImages) {
        changeView(++position);
        IDPDrivingLicenseDetailFragment licenseInfoFragment = (IDPDrivingLicenseDetailFragment)
                getSupportFragmentManager().findFragmentByTag("android:switcher:" + viewPager.getId() + ":3");
        licenseInfoFragment.getPassportData(passportInfo, passportImages);
    }

    /**
     * Called from page 3: moves to the last page, 4, and passes the license fields, license images
     * and previous-license images to the documents fragment.
     */
    @Override
    public void sendDrivingLicenseData(List<String> drivingLicenseInfo, List<String> licenseImages, List<String> previousLicenseImages) {
        changeView(++position);
        IDPDocumentsFragment documentsFragment = (IDPDocumentsFragment)
                getSupportFragmentManager().findFragmentByTag("android:switcher:" + viewPager.getId() + ":4");
        documentsFragment.getDrivingLicenseData(drivingLicenseInfo, licenseImages, previousLicenseImages);
    }

    /**
     * adapter for fragment
     */
    public class ViewPagerAdapter extends FragmentPagerAdapter {
        public ViewPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        /**
         * Makes a new fragment for indexes 0 to 4; getCount keeps the pager from asking for any
         * index above 4, which would give null.
         */
        @Override
        public Fragment getItem(int position) {
            return position == 0 ? new IDPQuestionnaireFragment() :
                    position == 1 ? new IDPApplicantInfoFragment() :
                            position == 2 ? new IDPPassportDetailFragment() :
                                    position == 3 ? new IDPDrivingLicenseDetailFragment() :
                                            position == 4 ? new IDPDocumentsFragment()
                                                    : null;
        }

        @Override
        public int getCount() {
            return 5;
        }
    }


    /**
     * The device back key steps back one page. For example, on page 2 position becomes 1 and page
     * 1 is shown. On page 0 it becomes -1 and the default back handling runs; position stays at
     * -1.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            //back button of device pressed
            position--;
            if (position == -1)
                return super.onKeyDown(keyCode, event);
            else {
                changeView(position);
                return true;
            }
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    /**
     * Forwards the address-picker results to every attached IDPApplicantInfoFragment. A missing
     * country, province or city id arrives as 0.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // A temporary-address result only applies with RESULT_OK, since data is read without a
            // null check.
            case Constants.REQUEST_TEMP_ADDRESS:
                //result from select temp address
                if (resultCode == RESULT_OK) {
                    for (Fragment fragment : getSupportFragmentManager().getFragments()) {
                        if (fragment instanceof IDPApplicantInfoFragment) {
                            IDPApplicantInfoFragment infoFragment = (IDPApplicantInfoFragment) fragment;
                            infoFragment.setTempAddress(data.getStringExtra("address"), data.getIntExtra("country_id", 0),
                                    data.getStringExtra("country"), data.getIntExtra("province_id", 0),
                                    data.getStringExtra("province"), data.getIntExtra("city_id", 0),
                                    data.getStringExtra("city"), data.getStringExtra("postal"));
                        }
                    }
                }
                break;
            // The permanent-address result is handled the same way as the temporary one but goes
            // to setPermAddress.
            case Constants.REQUEST_PERM_ADDRESS:
                //result from select perm address
                if (resultCode == RESULT_OK) {
                    for (Fragment fragment : getSupportFragmentManager().getFragments()) {
                        if (fragment instanceof IDPApplicantInfoFragment) {
                            IDPApplicantInfoFragment infoFragment = (IDPApplicantInfoFragment) fragment;
                            infoFragment.setPermAddress(data.getStringExtra("address"), data.getIntExtra("country_id", 0),
                                    data.getStringExtra("country"), data.getIntExtra("province_id", 0),
                                    data.getStringExtra("province"), data.getIntExtra("city_id", 0),
                                    data.getStringExtra("city"), data.getStringExtra("postal"));
                        }
                    }
                }
                break;
        }
    }

    /**
     * Opens the info page in WebviewActivity; the URL and title come from string resources.
     */
    @OnClick(R.id.ivInfo)
    void onClickInfo() {
        Intent intent = new Intent(context, WebviewActivity.class);
        intent.putExtra("url", context.getString(R.string.idp_info_url));
        intent.putExtra("title", context.getString(R.string.idp_info));
        startActivity(intent);
    }

    /**
     * Same stepping as onKeyDown for the back arrow. At -1 it calls onBackPressed instead of
     * returning to the default key handling.
     */
    private void backPressed() {
        position--;
        if (position == -1) {
            onBackPressed();
        } else {
            changeView(position);
        }
    }


}
