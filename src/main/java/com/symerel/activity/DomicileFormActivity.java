/*
 * Runs a four-page domicile application wizard in a pager the user cannot swipe: questionnaire,
 * applicant info, children info and documents. Each page fragment calls back into this activity
 * through its ProceedNext interface. The activity then advances the shared position counter,
 * highlights the matching step indicator through changeView, and passes the collected answers to
 * the next page's fragment, which it finds by the tag the pager adapter gave it. The toolbar arrow
 * and the hardware back key both step position down again. Address screens started from the
 * applicant page return their results here through onActivityResult.
 */
package com.symerel.activity;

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
import butterknife.OnClick;

import com.symerel.R;
import com.symerel.fragment.domicile.DomicileApplicantInfoFragment;
import com.symerel.fragment.domicile.DomicileChildrenInfoFragment;
import com.symerel.fragment.domicile.DomicileDocumentsFragment;
import com.symerel.fragment.domicile.DomicileQuestionnaireFragment;
import com.symerel.items.ChildBO;
import com.symerel.utils.Constants;
import com.symerel.utils.NonSwipeableViewPager;

import java.util.ArrayList;
import java.util.List;

public class DomicileFormActivity extends AppCompatActivity implements DomicileQuestionnaireFragment.ProceedNext, DomicileApplicantInfoFragment.ProceedNext, DomicileChildrenInfoFragment.ProceedNext {

    /**
     * Supplies the four page fragments to viewPager; created once in initViewPager.
     */
    ViewPagerAdapter viewPagerAdapter;
    Context context;

    @BindView(R.id.viewPager)
    NonSwipeableViewPager viewPager;
    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.step1)
    TextView step1;
    @BindView(R.id.step2)
    TextView step2;
    @BindView(R.id.step3)
    TextView step3;
    @BindView(R.id.step4)
    TextView step4;
    @BindView(R.id.title1)
    TextView title1;
    @BindView(R.id.title2)
    TextView title2;
    @BindView(R.id.title3)
    TextView title3;
    @BindView(R.id.title4)
    TextView title4;

    /**
     * Index of the page currently shown, 0 to 3. Each forward callback and each back press changes
     * it before calling changeView, and it drops to -1 when the user backs out of the first page.
     */
    int position = 0;

    /**
     * True when sendApplicantInfo skipped the children page; stepping back onto page 2 then skips
     * past it to page 1.
     */
    boolean childrenSkipped;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_domicile_form);

        // Binding must run before initVariables, because ivBack is only assigned by the binding
        // and its listener is set there.
        ButterKnife.bind(this);

        initVariables();
        initViewPager();
    }

    private void initVariables() {
        context = this;
        // Sends the on-screen back arrow through the same page-stepping logic as the hardware back
        // key, instead of leaving the screen at once.
        ivBack.setOnClickListener(v -> backPressed());
    }

    private void backPressed() {
        // Decrementing first makes position name the target page; from page 0 it becomes -1, which
        // hands off to the default back handling.
        position--;

        // Example: on page 3 with childrenSkipped true, position becomes 2, then 1, so the
        // applicant page is shown.
        if (position == -1) onBackPressed();
        else if (position == 2 && childrenSkipped) changeView(--position);
        else changeView(position);
    }

    private void initViewPager() {
        viewPager = findViewById(R.id.viewPager);
        viewPagerAdapter = new ViewPagerAdapter(getSupportFragmentManager());
        // FragmentPagerAdapter keeps each page fragment under the tag "android:switcher:<pager
        // id>:<index>", and the send callbacks below rely on that tag to reach the next page.
        viewPager.setAdapter(viewPagerAdapter);
    }

    /**
     * All four step circles and titles are first reset to the unselected drawable and grey text.
     * Only the step matching position then gets the selected circle and primary colour, so exactly
     * one step is highlighted for 0 to 3 and none for any other value. The parameter shadows the
     * field, so callers pass the already-updated index.
     */
    private void changeView(int position) {

        step1.setBackground(getResources().getDrawable(R.drawable.step_circle));
        title1.setTextColor(getResources().getColor(R.color.grey_light));
        step2.setBackground(getResources().getDrawable(R.drawable.step_circle));
        title2.setTextColor(getResources().getColor(R.color.grey_light));
        step3.setBackground(getResources().getDrawable(R.drawable.step_circle));
        title3.setTextColor(getResources().getColor(R.color.grey_light));
        step4.setBackground(getResources().getDrawable(R.drawable.step_circle));
        title4.setTextColor(getResources().getColor(R.color.grey_light));

        switch (position) {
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
        }

        // The page is switched after the indicators so the highlighted step and the visible
        // content agree.
        viewPager.setCurrentItem(position);
    }

    public class ViewPagerAdapter extends FragmentPagerAdapter {

        public ViewPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Builds a new fragment for each index 0 to 3 in wizard order. The adapter calls this
            // only when it holds no fragment for that page yet, so later lookups by tag return
            // these same instances.
            return position == 0 ? new DomicileQuestionnaireFragment()
                    : position == 1 ? new DomicileApplicantInfoFragment()
                    : position == 2 ? new DomicileChildrenInfoFragment()
                    : position == 3 ? new DomicileDocumentsFragment()
                    : null;
        }

        @Override
        public int getCount() {
            // Fixed at four pages, matching the four step indicators that changeView handles.
            return 4;
        }
    }

    /**
     * Called by the questionnaire page. Moves from page 0 to page 1 and hands the answers, and
     * whether they changed, to the applicant info fragment.
     */
    @Override
    public void sendQuestionnaire(List<Boolean> questions, boolean isChanged) {
        changeView(++position);

        // Tag index 1 is the applicant page; the result is used without a null check, so that
        // fragment must already be attached.
        DomicileApplicantInfoFragment domicileApplicantInfoFragment = (DomicileApplicantInfoFragment) getSupportFragmentManager().findFragmentByTag("android:switcher:" + viewPager.getId() + ":" + 1);
        domicileApplicantInfoFragment.getData(questions, isChanged);
    }

    /**
     * Called by the applicant page. With skipChildFragment false, the wizard moves from page 1 to
     * page 2 and the children page gets the answers and params. With it true, position goes from 1
     * to 2 to 3, and the documents page gets the same data with an empty child list. The flag is
     * stored so that stepping back from page 3 also skips page 2.
     */
    @Override
    public void sendApplicantInfo(List<Boolean> answers, List<String> params, boolean skipChildFragment) {
        position++;
        childrenSkipped = skipChildFragment;

        if (!skipChildFragment) {
            changeView(position);

            DomicileChildrenInfoFragment domicileChildrenInfoFragment = (DomicileChildrenInfoFragment) getSupportFragmentManager().findFragmentByTag("android:switcher:" + viewPager.getId() + ":" + 2);
            domicileChildrenInfoFragment.getApplicantData(answers, params);
        } else {
            changeView(++position);

            DomicileDocumentsFragment domicileDocumentsFragment = (DomicileDocumentsFragment) getSupportFragmentManager().findFragmentByTag("android:switcher:" + viewPager.getId() + ":" + 3);
            domicileDocumentsFragment.getChildData(answers, params, new ArrayList<>());
        }
    }

    @Override
    public void sendChildData(List<Boolean> answers, List<String> appData, List<ChildBO> child) {
        // Called by the children page. Advances from page 2 to page 3 and forwards the applicant
        // answers, applicant data and child list to the documents page.
        changeView(++position);

        DomicileDocumentsFragment domicileDocumentsFragment = (DomicileDocumentsFragment) getSupportFragmentManager().findFragmentByTag("android:switcher:" + viewPager.getId() + ":" + 3);
        domicileDocumentsFragment.getChildData(answers, appData, child);
    }

    /**
     * Turns the hardware back key into a step back of one page, with the same children-page skip
     * as backPressed, and returns true to consume the key. Only when position reaches -1 is the
     * key passed to the superclass, so the default back action runs.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if ((keyCode == KeyEvent.KEYCODE_BACK)) {

            position--;
            if (position == -1) return super.onKeyDown(keyCode, event);
            else if (position == 2 && childrenSkipped) changeView(--position);
            else changeView(position);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {
            case Constants.REQUEST_TEMP_ADDRESS:
                if (resultCode == RESULT_OK) {
                    // Calls the setter on every applicant info fragment the manager holds, not
                    // only the first one found.
                    for (Fragment fragment : getSupportFragmentManager().getFragments()) {
                        if (fragment instanceof DomicileApplicantInfoFragment) {
                            ((DomicileApplicantInfoFragment) fragment).setTempAddress(
                                    data.getStringExtra("address"),
                                    data.getIntExtra("country_id", 0),
                                    data.getStringExtra("country"),
                                    data.getIntExtra("province_id", 0),
                                    data.getStringExtra("province"),
                                    data.getIntExtra("city_id", 0),
                                    data.getStringExtra("city"),
                                    data.getStringExtra("postal")
                            );
                        }
                    }
                }
                break;
            case Constants.REQUEST_PERM_ADDRESS:
                if (resultCode == RESULT_OK) {
                    // Same routing as the temporary address, sent to the permanent address setter
                    // instead.
                    for (Fragment fragment : getSupportFragmentManager().getFragments()) {
                        if (fragment instanceof DomicileApplicantInfoFragment) {
                            ((DomicileApplicantInfoFragment) fragment).setPermAddress(
                                    data.getStringExtra("address"),
                                    data.getIntExtra("country_id", 0),
                                    data.getStringExtra("country"),
                                    data.getIntExtra("province_id", 0),
                                    data.getStringExtra("province"),
                                    data.getIntExtra("city_id", 0),
                                    data.getStringExtra("city"),
                                    data.getStringExtra("postal")
                            );
                        }
                    }
                }
                break;
            case Constants.REQUEST_OTHER_ADDRESS:
                if (resultCode == RESULT_OK) {
                    // Only the first applicant info fragment receives the other address
                    for (Fragment fragment : getSupportFragmentManager().getFragments()) {
                        if (fragment instanceof DomicileApplicantInfoFragment) {
                            ((DomicileApplicantInfoFragment) fragment).setOtherAddress(
                                    data.getStringExtra("address"),
                                    data.getIntExtra("country_id", 0),
                                    data.getStringExtra("country"),
                                    data.getIntExtra("province_id", 0),
                                    data.getStringExtra("province"),
                                    data.getIntExtra("city_id", 0),
                                    data.getStringExtra("city"),
                                    data.getStringExtra("postal")
                            );
                            break;
                        }
                    }
                }
                break;
        }
    }

    /**
     * Opens the in-app web view on the domicile info page, passing the page address and the screen
     * title as the url and title extras.
     */
    @OnClick(R.id.ivInfo)
    void onClickInfo() {
        Intent intent = new Intent(context, WebviewActivity.class);
        intent.putExtra("url", context.getString(R.string.domicile_info_url));
        intent.putExtra("title", context.getString(R.string.domicile_info));
        startActivity(intent);
    }
}
