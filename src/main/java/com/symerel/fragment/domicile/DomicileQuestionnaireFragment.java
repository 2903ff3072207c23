/*
 * Runs a branching eligibility questionnaire for a domicile application and hands the outcome to
 * the hosting activity. The user first picks a person from a searchable dialog list, which sets
 * the wording of all seven questions by list position and reveals the first question. Radio-group
 * listeners then show or hide the follow-up questions and clear the answers of any they hide. The
 * proceed button walks the same chain: it flags the first unanswered visible question or shows a
 * refusal dialog for a disqualifying answer. Only a complete chain reaches
 * ProceedNext.sendQuestionnaire. onAttach must find a ProceedNext host, and onViewCreated binds
 * the views before it installs the listeners and loads the list.
 */
package com.symerel.fragment.domicile;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.textfield.TextInputLayout;
import com.symerel.R;
import com.symerel.items.ApplyingForBO;
import com.symerel.utils.Activities;
import com.symerel.utils.Constants;
import com.symerel.utils.Helper;
import com.symerel.utils.KeyboardOp;

import java.util.ArrayList;
import java.util.List;

public class DomicileQuestionnaireFragment extends Fragment {
    @BindView(R.id.tilApplyFor)
    AppCompatEditText tilApplyFor;
    @BindView(R.id.questionnaire1)
    LinearLayout questionnaire1;
    @BindView(R.id.questionnaire2)
    LinearLayout questionnaire2;
    @BindView(R.id.questionnaire3)
    LinearLayout questionnaire3;
    @BindView(R.id.questionnaire4)
    LinearLayout questionnaire4;
    @BindView(R.id.questionnaire5)
    LinearLayout questionnaire5;
    @BindView(R.id.questionnaire6)
    LinearLayout questionnaire6;
    @BindView(R.id.questionnaire7)
    LinearLayout questionnaire7;
    @BindView(R.id.question1)
    TextView question1;
    @BindView(R.id.question2)
    TextView question2;
    @BindView(R.id.question3)
    TextView question3;
    @BindView(R.id.question4)
    TextView question4;
    @BindView(R.id.question5)
    TextView question5;
    @BindView(R.id.question6)
    TextView question6;
    @BindView(R.id.question7)
    TextView question7;

    @BindView(R.id.viewApplyFor)
    TextInputLayout viewApplyFor;
    @BindView(R.id.viewQuestion1)
    TextInputLayout viewQuestion1;
    @BindView(R.id.viewQuestion2)
    TextInputLayout viewQuestion2;
    @BindView(R.id.viewQuestion3)
    TextInputLayout viewQuestion3;
    @BindView(R.id.viewQuestion4)
    TextInputLayout viewQuestion4;
    @BindView(R.id.viewQuestion5)
    TextInputLayout viewQuestion5;
    @BindView(R.id.viewQuestion6)
    TextInputLayout viewQuestion6;
    @BindView(R.id.viewQuestion7)
    TextInputLayout viewQuestion7;

    @BindView(R.id.rgOtherDomicile)
    RadioGroup rgOtherDomicile;
    @BindView(R.id.rgDomicileCanceled)
    RadioGroup rgDomicileCanceled;
    @BindView(R.id.rgIslAddress)
    RadioGroup rgIslAddress;
    @BindView(R.id.rgBothAddress)
    RadioGroup rgBothAddress;
    @BindView(R.id.rgNOC)
    RadioGroup rgNOC;
    @BindView(R.id.rgUnder21)
    RadioGroup rgUnder21;
    @BindView(R.id.rgMention)
    RadioGroup rgMention;

    /**
     * Callback the hosting activity must implement; it receives the two-flag answer list built in
     * checkStep3 and whether the chosen applicant differs from the previously stored one.
     */
    public interface ProceedNext {
        void sendQuestionnaire(List<Boolean> questionnaire, boolean isChanged);
    }

    /**
     * Set in onAttach from the host activity; checkStep3 calls it only after every visible
     * question has an acceptable answer.
     */
    ProceedNext proceedNext;
    /**
     * Captured from the inflater in onCreateView and used by the dialogs, the adapter's inflater
     * and all string lookups, so none of these may run before the view is created.
     */
    Context context;
    private ListView listView;
    /**
     * Source list for the selection dialog; loadData replaces it, and each displayDialog call
     * wraps it in a fresh adapter.
     */
    public ArrayList<ApplyingForBO> applyingForBOS = new ArrayList<>();
    private DataAdapterApplyingFor applyingForAdapter;
    private Dialog dialog;
    /**
     * Static, so the last chosen applicant id outlives this fragment instance; the starting value
     * of -1 makes the first pick count as a change unless an item's id is itself -1.
     */
    public static int applicantID = -1;
    /**
     * List position of the chosen applicant in the unfiltered list; it starts at 0 and selects the
     * you/he/she variant of every question and refusal dialog.
     */
    int applyForPos;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_domicile_questionnaire, container, false);
        // Stored here rather than in onAttach; every later use of context depends on this running
        // first.
        context = inflater.getContext();
        return view;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        try {
            // The host must implement ProceedNext; otherwise the cast fails and is rethrown with a
            // user-facing message.
            proceedNext = (ProceedNext) getActivity();
        } catch (ClassCastException e) {
            throw new ClassCastException("Error in retrieving data. Please try again");
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding has to come first, because the listener setup that follows dereferences the
        // bound views.
        ButterKnife.bind(this, view);
        textWatcher();
        radioGroupChangeLiteners();
        loadData();
    }

    private void loadData() {
        // Loaded after the listeners are set, but only displayDialog reads the list, so it just
        // needs to be ready before the user taps the apply-for field.
        applyingForBOS = Constants.getConcernedPerson(context);
    }

    /**
     * Becomes true when a list click picks an id different from applicantID, and is sent with each
     * successful submission.
     */
    boolean isChanged = false;

    /**
     * Each listener first clears its own question's error. A "yes" reveals the next question, and
     * a "no" clears and hides every question that depends on it. clearCheck makes a group report
     * checkedId -1, which matches neither branch of its listener. The clearing therefore never
     * cascades, and each branch has to list every downstream group itself.
     */
    private void radioGroupChangeLiteners() {
        rgOtherDomicile.setOnCheckedChangeListener((group, checkedId) -> {
            viewQuestion1.setError("");
            viewQuestion1.setErrorEnabled(false);
            // The two answers lead to different follow-ups: "yes" leads to question 2 and "no"
            // skips to question 3. Switching clears the answer on the path being left.
            if (checkedId == R.id.rbOtherDomicile) {
                questionnaire2.setVisibility(View.VISIBLE);
                rgIslAddress.clearCheck();
                questionnaire3.setVisibility(View.GONE);
            } else if (checkedId == R.id.rbNotOtherDomicile) {
                questionnaire3.setVisibility(View.VISIBLE);
                rgDomicileCanceled.clearCheck();
                questionnaire2.setVisibility(View.GONE);
            }
        });

        rgDomicileCanceled.setOnCheckedChangeListener((group, checkedId) -> {
            viewQuestion2.setError("");
            viewQuestion2.setErrorEnabled(false);
            if (checkedId == R.id.rbDomicileCanceled) {
                questionnaire3.setVisibility(View.VISIBLE);
            } else if (checkedId == R.id.rbNotDomicileCanceled) {
                // A "not canceled" answer ends the chain, so questions 3 to 7 are all cleared and
                // hidden.
                rgIslAddress.clearCheck();
                questionnaire3.setVisibility(View.GONE);
                rgBothAddress.clearCheck();
                questionnaire4.setVisibility(View.GONE);
                rgNOC.clearCheck();
                questionnaire5.setVisibility(View.GONE);
                rgUnder21.clearCheck();
                questionnaire6.setVisibility(View.GONE);
                rgMention.clearCheck();
                questionnaire7.setVisibility(View.GONE);
            }
        });

        rgIslAddress.setOnCheckedChangeListener((group, checkedId) -> {
            viewQuestion3.setError("");
            viewQuestion3.setErrorEnabled(false);
            if (checkedId == R.id.rbIslAddress) {
                questionnaire4.setVisibility(View.VISIBLE);
            } else if (checkedId == R.id.rbNotIslAddress) {
                rgBothAddress.clearCheck();
                questionnaire4.setVisibility(View.GONE);
                rgNOC.clearCheck();
                questionnaire5.setVisibility(View.GONE);
                rgUnder21.clearCheck();
                questionnaire6.setVisibility(View.GONE);
                rgMention.clearCheck();
                questionnaire7.setVisibility(View.GONE);
            }
        });

        rgBothAddress.setOnCheckedChangeListener((group, checkedId) -> {
            viewQuestion4.setError("");
            viewQuestion4.setErrorEnabled(false);
            if (checkedId == R.id.rbBothAddress) {
                // Having both addresses skips the certificate question 5, so its answer is cleared
                // to keep a stale value out of the proceed checks, and question 6 opens directly.
                rgNOC.clearCheck();
                questionnaire5.setVisibility(View.GONE);

                questionnaire6.setVisibility(View.VISIBLE);
            } else if (checkedId == R.id.rbNotBothAddress) {
                // Question 5 is cleared even though it is being shown, so switching from "both"
                // back to "not both" always demands a fresh answer.
                rgNOC.clearCheck();
                questionnaire5.setVisibility(View.VISIBLE);

                rgUnder21.clearCheck();
                questionnaire6.setVisibility(View.GONE);
                rgMention.clearCheck();
                questionnaire7.setVisibility(View.GONE);
            }
        });

        rgNOC.setOnCheckedChangeListener((group, checkedId) -> {
            viewQuestion5.setError("");
            viewQuestion5.setErrorEnabled(false);
            // Only a "yes" here leads on to the age question; a "no" ends the chain.
            if (checkedId == R.id.rbNOC) {
                questionnaire6.setVisibility(View.VISIBLE);
            } else if (checkedId == R.id.rbNotNOC) {
                rgUnder21.clearCheck();
                rgMention.clearCheck();
                questionnaire6.setVisibility(View.GONE);
                questionnaire7.setVisibility(View.GONE);
            }
        });

        rgUnder21.setOnCheckedChangeListener((group, checkedId) -> {
            viewQuestion6.setError("");
            viewQuestion6.setErrorEnabled(false);
            if (checkedId == R.id.rbUnder21) {
                questionnaire7.setVisibility(View.VISIBLE);
            } else if (checkedId == R.id.rbNotUnder21) {
                rgMention.clearCheck();
                questionnaire7.setVisibility(View.GONE);
            }
        });

        // Last question in the chain, so it has nothing to reveal; it only clears its own error.
        rgMention.setOnCheckedChangeListener((group, checkedId) -> {
            viewQuestion7.setError("");
            viewQuestion7.setErrorEnabled(false);
        });
    }

    @OnClick(R.id.tilApplyFor)
    void onClickApplyingFor() {
        // Builds a new dialog and adapter on every tap, so the search box always starts empty.
        displayDialog();
    }

    @OnClick(R.id.btnProceed)
    void onClickProceed() {
        // The apply-for text is only set by a list click, so an empty field means no applicant was
        // chosen yet.
        if (new Helper().isEmpty(tilApplyFor.getText().toString())) {
            viewApplyFor.setErrorEnabled(true);
            viewApplyFor.setError(getString(R.string.apply_for_missing));
        }
        else if (rgOtherDomicile.getCheckedRadioButtonId() != R.id.rbNotOtherDomicile && rgOtherDomicile.getCheckedRadioButtonId() != R.id.rbOtherDomicile) {
            viewQuestion1.setError(context.getString(R.string.choose_radio_option));
            viewQuestion1.setErrorEnabled(true);
        } else if (rgOtherDomicile.getCheckedRadioButtonId() == R.id.rbOtherDomicile) {
            if (rgDomicileCanceled.getCheckedRadioButtonId() != R.id.rbNotDomicileCanceled && rgDomicileCanceled.getCheckedRadioButtonId() != R.id.rbDomicileCanceled) {
                viewQuestion2.setError(context.getString(R.string.choose_radio_option));
                viewQuestion2.setErrorEnabled(true);
            } else if (rgDomicileCanceled.getCheckedRadioButtonId() == R.id.rbNotDomicileCanceled) {
                // Refusal wording follows applyForPos: 0 uses the "you" string, 1, 3 and 5 the
                // "he" string, and 2, 4 and 6 the "she" string. Any other position shows no
                // dialog, and the button then does nothing visible.
                switch (applyForPos) {
                    case 0:
                        Activities.showInfoDialog(context, getString(R.string.domicile_not_canceled_you), R.drawable.ic_cancel);
                        break;
                    case 1:
                    case 3:
                    case 5:
                        Activities.showInfoDialog(context, getString(R.string.domicile_not_canceled_he), R.drawable.ic_cancel);
                        break;
                    case 2:
                    case 4:
                    case 6:
                        Activities.showInfoDialog(context, getString(R.string.domicile_not_canceled_she), R.drawable.ic_cancel);
                        break;
                }
            } else if (rgDomicileCanceled.getCheckedRadioButtonId() == R.id.rbDomicileCanceled) {
                checkStep2();
            }
        } else if (rgOtherDomicile.getCheckedRadioButtonId() == R.id.rbNotOtherDomicile) {
            // With no domicile elsewhere, question 2 is never shown, so the check goes straight to
            // the address questions.
            checkStep2();
        }
    }

    /**
     * Covers questions 3 to 5. It stops at the first unanswered question, where it sets an error,
     * or at a disqualifying "no", where it shows a refusal dialog. Both the route with the
     * certificate and the route with both addresses reach checkStep3.
     */
    private void checkStep2() {
        if (rgIslAddress.getCheckedRadioButtonId() != R.id.rbNotIslAddress && rgIslAddress.getCheckedRadioButtonId() != R.id.rbIslAddress) {
            viewQuestion3.setError(context.getString(R.string.choose_radio_option));
            viewQuestion3.setErrorEnabled(true);
        } else if (rgIslAddress.getCheckedRadioButtonId() == R.id.rbNotIslAddress) {
            switch (applyForPos) {
                case 0:
                    Activities.showInfoDialog(context, getString(R.string.not_islamabad_dialog_domicile_you), R.drawable.ic_cancel);
                    break;
                case 1:
                case 3:
                case 5:
                    Activities.showInfoDialog(context, getString(R.string.not_islamabad_dialog_domicile_he), R.drawable.ic_cancel);
                    break;
                case 2:
                case 4:
                case 6:
                    Activities.showInfoDialog(context, getString(R.string.not_islamabad_dialog_domicile_she), R.drawable.ic_cancel);
                    break;
            }
        } else if (rgIslAddress.getCheckedRadioButtonId() == R.id.rbIslAddress) {
            if (rgBothAddress.getCheckedRadioButtonId() != R.id.rbNotBothAddress && rgBothAddress.getCheckedRadioButtonId() != R.id.rbBothAddress) {
                viewQuestion4.setError(context.getString(R.string.choose_radio_option));
                viewQuestion4.setErrorEnabled(true);
            } else if (rgBothAddress.getCheckedRadioButtonId() == R.id.rbNotBothAddress) {
                // The certificate question is only checked on the "not both addresses" route,
                // matching the listener that shows question 5 only there.
                if (rgNOC.getCheckedRadioButtonId() != R.id.rbNotNOC && rgNOC.getCheckedRadioButtonId() != R.id.rbNOC) {
                    viewQuestion5.setError(context.getString(R.string.choose_radio_option));
                    viewQuestion5.setErrorEnabled(true);
                } else if (rgNOC.getCheckedRadioButtonId() == R.id.rbNotNOC) {
                    switch (applyForPos) {
                        case 0:
                            Activities.showInfoDialog(context, getString(R.string.not_noc_you), R.drawable.ic_cancel);
                            break;
                        case 1:
                        case 3:
                        case 5:
                            Activities.showInfoDialog(context, getString(R.string.not_noc_he), R.drawable.ic_cancel);
                            break;
                        case 2:
                        case 4:
                        case 6:
                            Activities.showInfoDialog(context, getString(R.string.not_noc_she), R.drawable.ic_cancel);
                            break;
                    }
                } else if (rgNOC.getCheckedRadioButtonId() == R.id.rbNOC) {
                    checkStep3();
                }
            } else if (rgBothAddress.getCheckedRadioButtonId() == R.id.rbBothAddress) {
                checkStep3();
            }
        }
    }

    /**
     * Covers questions 6 and 7 and builds the result. The list is created anew on each press, so
     * repeated taps never pile up entries. It always holds two entries in this order: whether the
     * applicant is under 21, then whether the "both addresses" answer was not chosen.
     */
    private void checkStep3() {
        List<Boolean> questionnaire = new ArrayList<>();
        boolean under21 = false, notBothAddressesInIct;
        // checkStep3 is only reached after question 4 is answered, so this is true exactly when
        // "not both" was picked. For example, "not both" plus a certificate gives true, and "both"
        // gives false.
        notBothAddressesInIct = rgBothAddress.getCheckedRadioButtonId() != R.id.rbBothAddress;
        if (rgUnder21.getCheckedRadioButtonId() == R.id.rbUnder21) {
            under21 = true;
        }
        if (rgUnder21.getCheckedRadioButtonId() != R.id.rbNotUnder21 && rgUnder21.getCheckedRadioButtonId() != R.id.rbUnder21) {
            viewQuestion6.setError(context.getString(R.string.choose_radio_option));
            viewQuestion6.setErrorEnabled(true);
        } else if (rgUnder21.getCheckedRadioButtonId() == R.id.rbNotUnder21) {
            // Over 21, so question 7 is not asked. For example, "not under 21" with both addresses
            // sends [false, false].
            questionnaire.add(under21);
            questionnaire.add(notBothAddressesInIct);
            proceedNext.sendQuestionnaire(questionnaire, isChanged);
        } else if (rgUnder21.getCheckedRadioButtonId() == R.id.rbUnder21) {
            if (rgMention.getCheckedRadioButtonId() != R.id.rbNotMention && rgMention.getCheckedRadioButtonId() != R.id.rbMention) {
                viewQuestion7.setError(context.getString(R.string.choose_radio_option));
                viewQuestion7.setErrorEnabled(true);
            } else if (rgMention.getCheckedRadioButtonId() == R.id.rbNotMention) {
                // Being under 21 without the "mention" answer is disqualifying; the dialog wording
                // follows applyForPos as in the other refusals.
                switch (applyForPos) {
                    case 0:
                        Activities.showInfoDialog(context, getString(R.string.not_mention_parent_cnic_you), R.drawable.ic_cancel);
                        break;
                    case 1:
                    case 3:
                    case 5:
                        Activities.showInfoDialog(context, getString(R.string.not_mention_parent_cnic_he), R.drawable.ic_cancel);
                        break;
                    case 2:
                    case 4:
                    case 6:
                        Activities.showInfoDialog(context, getString(R.string.not_mention_parent_cnic_she), R.drawable.ic_cancel);
                        break;
                }
            } else if (rgMention.getCheckedRadioButtonId() == R.id.rbMention) {
                // Under 21 with the "mention" answer sends true first. For example, with "not
                // both" chosen the list is [true, true].
                questionnaire.add(under21);
                questionnaire.add(notBothAddressesInIct);
                proceedNext.sendQuestionnaire(questionnaire, isChanged);
            }
        }
    }

    /**
     * Records the position for the refusal dialogs and rewrites all seven question texts.
     * Positions outside 0 to 6 store the value but leave the texts as they were.
     */
    private void setQuestions(int pos) {
        applyForPos = pos;
        switch (pos) {
            case 0:
                question1.setText(context.getString(R.string.domicile_other_than_ict_you));
                question2.setText(context.getString(R.string.domicile_canceled_you));
                question3.setText(context.getString(R.string.islamabad_address_you));
                question4.setText(context.getString(R.string.both_address_of_ict_you));
                question5.setText(context.getString(R.string.noc_you));
                question6.setText(context.getString(R.string.under_21_year_you));
                question7.setText(context.getString(R.string.is_name_mention_parent_cnic_you));
                break;
            case 1:
            case 3:
            case 5:
                question1.setText(context.getString(R.string.domicile_other_than_ict_he));
                question2.setText(context.getString(R.string.domicile_canceled_he));
                question3.setText(context.getString(R.string.islamabad_address_he));
                question4.setText(context.getString(R.string.both_address_of_ict_he));
                question5.setText(context.getString(R.string.noc_he));
                question6.setText(context.getString(R.string.under_21_year_he));
                question7.setText(context.getString(R.string.is_name_mention_parent_cnic_he));
                break;
            case 2:
            case 4:
            case 6:
                question1.setText(context.getString(R.string.domicile_other_than_ict_she));
                question2.setText(context.getString(R.string.domicile_canceled_she));
                question3.setText(context.getString(R.string.islamabad_address_she));
                question4.setText(context.getString(R.string.both_address_of_ict_she));
                question5.setText(context.getString(R.string.noc_she));
                question6.setText(context.getString(R.string.under_21_year_she));
                question7.setText(context.getString(R.string.is_name_mention_parent_cnic_she));
                break;
        }
    }

    private void displayDialog() {
        // A new Dialog each time; the listView and applyingForAdapter fields are reassigned to
        // this dialog's instances.
        dialog = new Dialog(context, R.style.Theme_Dialog3);
        View view = getLayoutInflater().inflate(R.layout.dialog_recyclerview, null);
        dialog.setContentView(view);

        TextView tvTitle = dialog.findViewById(R.id.tv_heading);
        Button btnCancel = dialog.findViewById(R.id.btnCancel);
        listView = dialog.findViewById(R.id.listview);
        EditText etSearch = dialog.findViewById(R.id.et_search);

        // Turns on the ListView's built-in type-to-filter support, which works because the adapter
        // is Filterable.
        listView.setTextFilterEnabled(true);

        btnCancel.setOnClickListener(v -> {
            // Hides the keyboard before dismissing, while the search field is still attached to
            // the window.
            KeyboardOp.hide(context, etSearch);
            dialog.dismiss();
        });


        etSearch.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {

            }

            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {

            }

            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {
                // Filtering runs on each keystroke. The adapter is assigned further down, but
                // before show(), so the user cannot type before it exists. Filter.filter does its
                // matching off the UI thread and publishes on it.
                applyingForAdapter.getFilter().filter(s.toString());
            }
        });

        tvTitle.setText(getString(R.string.apply_for));
        // Wraps the fragment's list directly, so the displayed and original lists start as the
        // same object.
        applyingForAdapter = new DataAdapterApplyingFor(applyingForBOS);
        listView.setAdapter(applyingForAdapter);

        dialog.show();

    }

    /**
     * List adapter for the selection dialog. It keeps the full list in mOriginalValues and the
     * current filter result in mDisplayedValues, and all view binding and clicks read the
     * displayed list.
     */
    public class DataAdapterApplyingFor extends BaseAdapter implements Filterable {

        private ArrayList<ApplyingForBO> mDisplayedValues;
        private ArrayList<ApplyingForBO> mOriginalValues;
        LayoutInflater inflater;
        private Filter filter;

        public DataAdapterApplyingFor(ArrayList<ApplyingForBO> dataList) {
            this.mOriginalValues = dataList;
            mDisplayedValues = dataList;
            inflater = LayoutInflater.from(context);

        }

        @Override
        public int getCount() {
            // Counts the filtered list, so the ListView shrinks as the search narrows.
            return mDisplayedValues.size();
        }

        @Override
        public Object getItem(int position) {
            // Returns the position itself rather than the item; the click handler reads items
            // straight from mDisplayedValues.
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {

            ViewHolder holder = null;
            // Recycled rows keep their ViewHolder as the tag, so the child lookups run only when a
            // row is first inflated.
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = inflater.inflate(R.layout.item_single_option, null);
                holder.llContainer = convertView.findViewById(R.id.mParent);
                holder.tvNames = convertView.findViewById(R.id.tvNames);

                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            holder.tvNames.setText(mDisplayedValues.get(position).title);

            // The listener is replaced on every bind, so a recycled row always acts on its current
            // position in the filtered list.
            holder.llContainer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // setText also fires the watcher from textWatcher, which clears any "missing"
                    // error on the field.
                    tilApplyFor.setText(mDisplayedValues.get(position).title);
                    // Compares against the static id before overwriting it, so picking the same
                    // person again leaves isChanged as it was.
                    if (applicantID != mDisplayedValues.get(position).id) {
                        isChanged = true;
                    }
                    applicantID = mDisplayedValues.get(position).id;
                    // questions depend on the item's place in the unfiltered list
                    int originalPos = mOriginalValues != null ? mOriginalValues.indexOf(mDisplayedValues.get(position)) : -1;
                    // For example, if the search leaves only the third entry of [A, B, C] visible,
                    // the displayed position is 0 but indexOf finds 2, giving the "she" wording.
                    // If the item is not found, the displayed position is used instead.
                    setQuestions(originalPos >= 0 ? originalPos : position);
                    // Reveals the first question only after a person is chosen; the later
                    // questions stay under the listeners' control.
                    questionnaire1.setVisibility(View.VISIBLE);
                    dialog.dismiss();
                }
            });
            return convertView;
        }

        @Override
        public Filter getFilter() {

            // Created lazily, once per adapter, and reused for every keystroke.
            if (filter == null) filter = new Filter() {

                @Override
                protected void publishResults(CharSequence constraint, FilterResults results) {

                    // Swaps in the new list and redraws. When the search is empty, this is the
                    // original list object itself, not a copy.
                    mDisplayedValues = (ArrayList<ApplyingForBO>) results.values;
                    notifyDataSetChanged();

                }

                @SuppressLint("DefaultLocale")
                @Override
                protected FilterResults performFiltering(CharSequence constraint) {

                    FilterResults results = new FilterResults(); // Holds the results
                    // of a filtering
                    // operation in values
                    ArrayList<ApplyingForBO> filteredArrList = new ArrayList<>();

                    if (mOriginalValues == null) {
                        // The constructor always sets mOriginalValues, so this copy is only a
                        // fallback for when it is null.
                        mOriginalValues = new ArrayList<>(mDisplayedValues); // saves
                        // the
                        // original
                        // data
                        // in
                        // mOriginalValues
                    }

                    /********
                     *
                     *  If constraint(CharSequence that is received) is null returns
                     *  the mOriginalValues(Original) values else does the Filtering
                     *  and returns filteredArrList(Filtered)
                     *
                     ********/
                    if (constraint == null || constraint.length() == 0) {

                        // set the Original result to return
                        results.count = mOriginalValues.size();
                        results.values = mOriginalValues;
                    } else {
                        // Matching is a case-insensitive substring test in the default locale. For
                        // example, "SON" becomes "son" and keeps a title such as "Person".
                        constraint = constraint.toString().toLowerCase();

                        for (int i = 0; i < mOriginalValues.size(); i++) {
                            String title = mOriginalValues.get(i).title;
                            if (title.toLowerCase().contains(constraint.toString()))  {
                                filteredArrList.add(mOriginalValues.get(i));

                            }
                        }

                        results.count = filteredArrList.size();
                        // A search with no matches publishes an empty list, so the dialog shows no
                        // rows rather than the full list.
                        results.values = filteredArrList;
                    }
                    return results;
                }

            };
            return filter;
        }

        /**
         * Caches the row's container, which receives the click, and its title view.
         */
        private class ViewHolder {
            LinearLayout llContainer;
            TextView tvNames;
        }
    }


    /**
     * Any change to the apply-for text, including the programmatic one from a list click, clears
     * the field's error.
     */
    private void textWatcher() {
        tilApplyFor.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                viewApplyFor.setError("");
                viewApplyFor.setErrorEnabled(false);
            }
        });

    }
}
