/*
 * Shows the city guide as five swipeable tabs and keeps the emergency icon's visibility in step
 * with the selected tab. The starting tab comes from the static HomeFragment.selectedTag. Each
 * later selection goes through the listener added in setupTabs, and tapping the icon sends the
 * pager back to tab 0.
 */
package com.symerel.activity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.symerel.R;
import com.symerel.adapters.cityguide.CityGuideTabAdapter;
import com.symerel.fragment.HomeFragment;

import java.util.ArrayList;
import java.util.List;

public class CityGuideTabActivity extends AppCompatActivity {

  @BindView(R.id.result_tabs)
  TabLayout tabLayout;
  @BindView(R.id.viewpager)
  ViewPager viewPager;
  @BindView(R.id.tvTitle)
  TextView tvTitle;
  @BindView(R.id.ivEmergency)
  ImageView ivEmergency;

  Activity activity;
  CityGuideTabAdapter adapter;
  Context context;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_event);
    ButterKnife.bind(this);
    initVariables();
    initViews();
    initViewPager();
  }

  private void initVariables() {

    context = this;
    activity = this;
    tvTitle.setText(getString(R.string.city_guide));
    // Moving to page 0 selects the first tab through setupWithViewPager's link, and the tab
    // listener then hides this icon.
    ivEmergency.setOnClickListener(v -> {
      viewPager.setCurrentItem(0);
    });
  }

  private void initViews() {

    tabLayout = findViewById(R.id.result_tabs);
    viewPager = findViewById(R.id.viewpager);
    // Keeps one page on each side of the current one alive.
    viewPager.setOffscreenPageLimit(1);
  }

  private void initViewPager() {
    // The title order fixes the tab positions; index 0 is the emergency numbers tab that the
    // position checks below single out.
    List<String> titles = new ArrayList<>();
    titles.add(getString(R.string.emergency_no));
    titles.add(getString(R.string.metro_bus));
    titles.add(getString(R.string.hospitals));
    titles.add(getString(R.string.restaurants));
    titles.add(getString(R.string.public_places));
    this.adapter = new CityGuideTabAdapter(this.getSupportFragmentManager(), titles);
    this.viewPager.setAdapter(this.adapter);
    tabLayout.setupWithViewPager(viewPager);
    setupTabs();

    viewPager.setCurrentItem(HomeFragment.selectedTag);
    // The visibility is set directly because moving to the page already shown fires no tab
    // selection, e.g. when selectedTag is 0.
    if (HomeFragment.selectedTag == 0) {
      showEmergencyBtn(true);
    } else {
      showEmergencyBtn(false);
    }
  }

  private void setupTabs() {

    tabLayout.addOnTabSelectedListener(
        new TabLayout.OnTabSelectedListener() {
          @Override
          public void onTabSelected(TabLayout.Tab tab) {
            viewPager.setCurrentItem(tab.getPosition());
            if (tab.getPosition() == 0) {
              showEmergencyBtn(true);
            } else {
              showEmergencyBtn(false);
            }
          }

          @Override
          public void onTabUnselected(TabLayout.Tab tab) {}

          @Override
          public void onTabReselected(TabLayout.Tab tab) {}
        });
  }

  @OnClick(R.id.ivBack)
  void onClickBack() {
    super.onBackPressed();
  }

  /**
   * true hides ivEmergency and false shows it, so the icon is hidden only on the emergency numbers
   * tab.
   */
  private void showEmergencyBtn(Boolean val) {

    if (val) {
      ivEmergency.setVisibility(View.GONE);
    } else {
      ivEmergency.setVisibility(View.VISIBLE);
    }
  }
}
