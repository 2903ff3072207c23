package com.symerel.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.symerel.R;
import com.symerel.databinding.ActivityWelcomeScreenBinding;
import com.symerel.sharedpreferences.UserSharedPreference;

/**
 * The launcher. A user already logged in goes straight on to MainActivity; anyone else chooses
 * login, registration or continuing as a guest, or opens the about-us page.
 */
public class WelcomeScreenActivity extends AppCompatActivity {

    private ActivityWelcomeScreenBinding binding;
    private Context context;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;

        // The stored flag is set by a successful login and cleared by logout and by any 401.
        if (UserSharedPreference.readIsUserLoggedIn()) {
            openMain();
            return;
        }

        binding = ActivityWelcomeScreenBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initListeners();
    }

    private void initListeners() {
        binding.btnLogin.setOnClickListener(view -> startActivity(new Intent(context, LoginActivity.class)));
        binding.btnReg.setOnClickListener(view -> startActivity(new Intent(context, RegistrationActivity.class)));
        // A guest reaches the dashboard with the logged-in flag still false, so screens that need
        // an account show the login_first dialog.
        binding.tvQuest.setOnClickListener(view -> openMain());
        // "About us and contact" opens the about-us page, as the drawer's About us does.
        binding.tvContactUs.setOnClickListener(view -> startActivity(new Intent(context, WebviewActivity.class)
                .putExtra("url", getString(R.string.about_us_url)).putExtra("title", getString(R.string.about_us))));
    }

    /**
     * This screen is left behind, so Back from the dashboard leaves the app.
     */
    private void openMain() {
        startActivity(new Intent(context, MainActivity.class));
        finish();
    }
}
