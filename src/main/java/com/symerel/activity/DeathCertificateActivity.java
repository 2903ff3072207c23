/*
 * Runs a two-step death certificate application in a NonSwipeableViewPager, with a
 * personal-information page, then a documents page, and step indicators above them. The position
 * field tracks the current step. sendInfo, called through the ProceedNext interface, advances the
 * step and hands the collected form parts to the documents fragment. The back icon steps back
 * until position drops below zero, and then it leaves the screen. At start the screen fetches fee
 * options from the death_certificate/options endpoint into feeTicketingBOS; the info icon shows
 * them in a list dialog, or fetches them again while the list is still empty.
 */
package com.symerel.activity;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.symerel.R;
import com.symerel.RetrofitManager;
import com.symerel.fragment.deathcertificate.DeathCertificateDocuments;
import com.symerel.fragment.deathcertificate.DeathCertificatePersonalInfo;
import com.symerel.items.FeeTicketingBO;
import com.symerel.utils.KeyboardOp;
import com.symerel.utils.NetworkOP;
import com.symerel.utils.NonSwipeableViewPager;

import java.util.ArrayList;
import java.util.HashMap;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DeathCertificateActivity extends AppCompatActivity implements DeathCertificatePersonalInfo.ProceedNext{

  ViewPagerAdapter viewPagerAdapter;

  Context context;

  @BindView(R.id.viewPager)
  NonSwipeableViewPager viewPager;

  @BindView(R.id.ivBack)
  ImageView ivBack;

  @BindView(R.id.step1)
  TextView step1;

  @BindView(R.id.title1)
  TextView title1;

  @BindView(R.id.step2)
  TextView step2;

  @BindView(R.id.title2)
  TextView title2;

  @BindView(R.id.tvTitle)
  TextView tvTitle;

  /**
   * The same list object is handed to DataAdapter, and getFees refills it in place, so a dialog
   * opened after the fetch shows the fetched fees.
   */
  public ArrayList<FeeTicketingBO.Datum> feeTicketingBOS = new ArrayList<>();

  private Dialog dialog;

  private ListView listView;

  private DataAdapter publicDepartment;

  /**
   * Current step index. Only backPressed and sendInfo change it, and changeView shows it in the
   * indicators and the pager.
   */
  int position=0;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_birth_certificate);
    // Binding must come before initVariables, which uses ivBack and tvTitle.
    ButterKnife.bind(this);
    initVariables();
    initViewPager();
    getFees();
  }
  private void initVariables(){
    context=DeathCertificateActivity.this;
    ivBack.setOnClickListener(view -> backPressed());
    tvTitle.setText(context.getString(R.string.apply_for_death_certificate));
  }

  /**
   * Example: on step 1, back sets position to 0 and shows step 0; a second back makes it -1 and
   * the screen closes through onBackPressed.
   */
  private void backPressed() {
    position--;
    if (position == -1) {
      onBackPressed();
    } else {
      changeView(position);
    }
  }

  private void initViewPager(){
    // Reassigns the pager to the view with the same id in the inflated layout.
    viewPager = findViewById(R.id.viewPager);
    viewPagerAdapter = new ViewPagerAdapter(getSupportFragmentManager());
    viewPager.setAdapter(viewPagerAdapter);
  }

  /**
   * While fees have not loaded, a tap only starts another fetch; the dialog opens on a later tap
   * once feeTicketingBOS has entries.
   */
  @OnClick(R.id.ivInfo)
  void onClickInfo() {
    if(feeTicketingBOS!=null && feeTicketingBOS.size()>0) {
      displayDialog();
    }else{
      getFees();
    }
  }

  /**
   * The personal-info page calls this with form parts keyed by name. position goes from 0 to 1,
   * and then the documents fragment is found by the pager tag ending in ":1". Page 1 is next to
   * page 0, so the pager has already created that fragment under its default offscreen limit.
   */
  @Override
  public void sendInfo(HashMap<String, RequestBody> info) {
    changeView(++position);
    ((DeathCertificateDocuments)getSupportFragmentManager().findFragmentByTag("android:switcher:" + viewPager.getId() + ":" + 1)).getData(info);
  }

  public class ViewPagerAdapter extends FragmentPagerAdapter {

    public ViewPagerAdapter(FragmentManager manager) {
      super(manager);
    }

    /**
     * Index 0 is the personal-info form and index 1 the documents form; any other index would
     * return null, and getCount of 2 keeps the pager from asking for one.
     */
    @Override
    public Fragment getItem(int position) {
      Fragment fragment = null;
      if (position == 0) {
        fragment = new DeathCertificatePersonalInfo();
      }else if (position == 1) {
        fragment = new DeathCertificateDocuments();
      }

      return fragment;
    }

    @Override
    public int getCount() {
      return 2;
    }


  }

  /**
   * Both steps are first reset to the grey, unselected look, and then only the step matching
   * position is highlighted. A value other than 0 or 1 leaves both grey but still moves the pager.
   */
  private void changeView(int position) {

    step1.setBackground(getResources().getDrawable(R.drawable.step_circle));
    title1.setTextColor(getResources().getColor(R.color.grey_light));

    step2.setBackground(getResources().getDrawable(R.drawable.step_circle));
    title2.setTextColor(getResources().getColor(R.color.grey_light));

    switch (position)
    {
      case 0:
        step1.setBackground(getResources().getDrawable(R.drawable.step_circle_select));
        title1.setTextColor(getResources().getColor(R.color.colorPrimary));
        break;

      case 1:
        step2.setBackground(getResources().getDrawable(R.drawable.step_circle_select));
        title2.setTextColor(getResources().getColor(R.color.colorPrimary));
        break;
    }

    viewPager.setCurrentItem(position);
  }

  /**
   * The cancel button is hidden, so tapping a row (see getView) closes the dialog.
   */
  private void displayDialog() {

    dialog = new Dialog(context, R.style.Theme_Dialog3);
    ViewGroup nullParent = null;
    View mView = getLayoutInflater().inflate(R.layout.dialog_recyclerview, nullParent);
    dialog.setContentView(mView);
    Button dialogButton = dialog.findViewById(R.id.btnCancel);
    TextView tvHeading = dialog.findViewById(R.id.tv_heading);
    dialogButton.setVisibility(View.GONE);
    tvHeading.setText(context.getString(R.string.death_certificate_fees));
    listView = dialog.findViewById(R.id.listview);
    listView.setTextFilterEnabled(true);
    displayCustomDialog();

  }

  /**
   * A new adapter is built over the shared fee list each time the dialog opens.
   */
  private void displayCustomDialog() {

    publicDepartment = new DataAdapter(feeTicketingBOS);
    listView.setAdapter(publicDepartment);
    dialog.show();
  }
  /**
   * Shows each fee option's name and fee. The filter narrows rows by name, keeping the full set in
   * mOriginalValues and the shown rows in mDisplayedValues.
   */
  public class DataAdapter extends BaseAdapter implements Filterable {
    LayoutInflater inflater;

    private ArrayList<FeeTicketingBO.Datum> mDisplayedValues;
    private ArrayList<FeeTicketingBO.Datum> mOriginalValues;
    private Filter filter;

    /**
     * Both fields start as the same list, so until a filter publishes results, the shown rows and
     * the original rows are one object.
     */
    public DataAdapter(ArrayList<FeeTicketingBO.Datum> data) {
      this.mOriginalValues = data;
      this.mDisplayedValues = data;
      inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
      return mDisplayedValues.size();

    }

    /**
     * Returns the row index, not the fee item.
     */
    @Override
    public Object getItem(int i) {
      return i;
    }

    @Override
    public long getItemId(int i) {
      return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {

      final ViewHolder holder;
      // Recycled rows reuse the ViewHolder stored in the view's tag, which skips the findViewById
      // calls.
      if (view == null) {
        holder = new ViewHolder();
        view = inflater.inflate(R.layout.item_birth, null);
        holder.llContainer = view.findViewById(R.id.mParent);
        holder.tvNames = view.findViewById(R.id.tvChallanType);
        holder.tvFees = view.findViewById(R.id.tvFees);
        view.setTag(holder);

      } else {
        holder = (ViewHolder) view.getTag();
      }
      holder.tvNames.setText(mDisplayedValues.get(i).name);
      // For a fee of 500 the row reads "500/- Rps".
      holder.tvFees.setText(mDisplayedValues.get(i).fee+"/- Rps");

      // Any row tap only closes the dialog; no option is recorded.
      holder.llContainer.setOnClickListener(v -> {
        dialog.dismiss();
      });

      return view;
    }

    private class ViewHolder {
      TextView tvNames,tvFees;
      LinearLayout llContainer;
    }

    @Override
    public Filter getFilter() {
      // The filter is created on the first request and reused afterwards.
      if (filter == null) filter = new Filter() {

        @Override
        @SuppressWarnings("unchecked")
        protected void publishResults(CharSequence constraint,
                                      Filter.FilterResults results) {
          // Swaps the shown rows for the filter's result list, then redraws.
          mDisplayedValues = (ArrayList<FeeTicketingBO.Datum>) results.values;
          notifyDataSetChanged();
        }

        @Override
        protected Filter.FilterResults performFiltering(CharSequence constraint) {

          Filter.FilterResults results = new Filter.FilterResults();
          ArrayList<FeeTicketingBO.Datum> FilteredArrList = new ArrayList<>();

          // Keeps a copy of the current rows as the full set when no original list is held, so
          // later queries still search every option.
          if (mOriginalValues == null) {
            mOriginalValues = new ArrayList<>(mDisplayedValues);
          }

          // A null or empty query brings back all options.
          if ((constraint == null || constraint.length() == 0)) {
            results.count = mOriginalValues.size();
            results.values = mOriginalValues;
          } else {
            // Matching is a case-insensitive substring test on name. For example, the query "Cert"
            // becomes "cert" and keeps a row named "Death Certificate".
            constraint = constraint.toString().toLowerCase();
            for (int i = 0; i < mOriginalValues.size(); i++) {
              String names = mOriginalValues.get(i).name;
              if (names.toLowerCase().contains(constraint.toString())) {
                FilteredArrList.add(mOriginalValues.get(i));
              }
            }
            results.count = FilteredArrList.size();
            results.values = FilteredArrList;
          }
          return results;
        }
      };
      return filter;
    }
  }

  /**
   * Replaces the contents of feeTicketingBOS with the fetched options. A 200 with empty data leaves the list
   * unchanged. 422 and 401 go to NetworkOP, and other codes are ignored.
   */
  private void getFees(){

    // Hides the soft keyboard before the request starts.
    KeyboardOp.hide(context);

    // Uses the authorized API client; the path names the form whose fee options are requested.
    Call<FeeTicketingBO> call = RetrofitManager.AuthorizedApis(context).GetFormFees("death_certificate/options");
    // The request runs asynchronously; Retrofit on Android delivers these callbacks on the main
    // thread, so the list is only changed there.
    call.enqueue(new Callback<FeeTicketingBO>() {

      @Override
      public void onResponse(Call<FeeTicketingBO> call, Response<FeeTicketingBO> response) {

        // The status is read from the raw OkHttp response.
        if(response.raw().code()==200){

          FeeTicketingBO object = response.body();
          if(object.data.size()>0){

            // Cleared and refilled rather than reassigned, so any adapter already built over this
            // list keeps the same object.
            feeTicketingBOS.clear();
            for(int i=0;i<object.data.size();i++){
              feeTicketingBOS.add(object.data.get(i));
            }

          }

        }else if(response.raw().code()==422){
          NetworkOP.show422Error(context,response.errorBody());
        }
        else if(response.raw().code()==401){
          NetworkOP.unAuthenticatedUser(context,DeathCertificateActivity.this);
        }

      }

      @Override
      public void onFailure(Call<FeeTicketingBO> call, Throwable t) {
        // Network or parsing failures are reported through NetworkOP.
        NetworkOP.showAlert(context,t);

      }
    });
  }
}
