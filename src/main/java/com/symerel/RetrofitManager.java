/*
 * Creates the Retrofit client for the app's server and declares every endpoint the screens call.
 * Screens call AuthorizedApis to get an ApiInterface, pick a method, and enqueue the returned
 * Call. An OkHttp interceptor adds the stored token and a JSON Accept header to each request. Gson
 * turns each JSON reply into the BO type named in the method's Call. Request bodies are built by
 * the caller, either as a RequestBody or as multipart parts, and are not converted.
 */
package com.symerel;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.symerel.items.AppointmentBO;
import com.symerel.items.ChallanBO;
import com.symerel.items.CountryBO;
import com.symerel.items.CourtCasesBO;
import com.symerel.items.DoctorsBO;
import com.symerel.items.EventsBO;
import com.symerel.items.EventsDetailBO;
import com.symerel.items.FardStatusBO;
import com.symerel.items.FeeTicketingBO;
import com.symerel.items.HospitalBO;
import com.symerel.items.MetroBO;
import com.symerel.items.NotificationBO;
import com.symerel.items.NotificationDetailBO;
import com.symerel.items.OnlineStatusBO;
import com.symerel.items.PoliceVerificationBO;
import com.symerel.items.ReportStatusBO;
import com.symerel.items.ResultBO;
import com.symerel.items.SlotsBO;
import com.symerel.items.SmartTicketingBO;
import com.symerel.items.TeamCreditBO;
import com.symerel.items.TicketStatusBO;
import com.symerel.items.TokenTaxBO;
import com.symerel.items.UserBO;
import com.symerel.items.VehicleResponseBO;
import com.symerel.items.WeatherBO;
import com.symerel.sharedpreferences.UserSharedPreference;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.Url;

/**
 * The app's server API. Every request goes to the base_url string resource and carries the stored
 * token ("bearer <token>", empty before login) as its Authorization header. Callbacks run on the
 * main thread.
 */
public class RetrofitManager {

    /**
     * Each call builds a new OkHttpClient and Retrofit instance; nothing is cached between calls.
     * The returned ApiInterface can serve several requests, but each Call it returns can be
     * enqueued only once.
     */
    public static ApiInterface AuthorizedApis(Context context) {
        // The token is read when each request is sent, not when the client is built, so a token
        // saved after this method ran is still used. header() replaces any Authorization or Accept
        // value the request already carried.
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(chain -> chain.proceed(chain.request().newBuilder()
                        .header("Authorization", UserSharedPreference.readUserToken())
                        .header("Accept", "application/json")
                        .build()))
                .build();

        // Retrofit rejects a base URL that does not end in "/". Relative paths here and in @Url
        // values resolve under base_url, but a leading "/" would drop the base URL's own path
        // segments. The executor posts each onResponse and onFailure to a main-looper Handler, so
        // callbacks may touch views directly.
        return new Retrofit.Builder()
                .baseUrl(context.getString(R.string.base_url))
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                .build()
                .create(ApiInterface.class);
    }

    /**
     * Methods taking a String url get a path relative to base_url, query included, e.g.
     * "city-guides?type=hospital".
     */
    public interface ApiInterface {

        // Accounts

        @POST("register")
        Call<UserBO> Register(@Body RequestBody body);

        /**
         * Account calls take a RequestBody the caller has already encoded, so the caller chooses
         * the JSON keys and media type. Gson converts only the reply.
         */
        @POST("verify-pin")
        Call<UserBO> PinVerify(@Body RequestBody body);

        @POST("resend-code")
        Call<UserBO> ResendVerificationCode(@Body RequestBody body);

        @POST("login")
        Call<UserBO> Login(@Body RequestBody body);

        @POST("forgot-password")
        Call<UserBO> ForgotPassword(@Body RequestBody body);

        @POST("reset-password")
        Call<UserBO> ResetPassword(@Body RequestBody body);

        /**
         * No body is sent. The Authorization header added by the interceptor is the only user data
         * this request carries.
         */
        @POST("logout")
        Call<UserBO> Logout();

        /**
         * The caller passes the profile path itself, query included.
         */
        @GET
        Call<UserBO> GetProfile(@Url String url);

        @POST("profile")
        Call<UserBO> UpdateProfile(@Body RequestBody body);

        @POST("change-password")
        Call<ResultBO> ChangePassword(@Body RequestBody body);

        /**
         * The part's form name and file name come from the caller when it builds the
         * MultipartBody.Part. The annotation does not set them.
         */
        @Multipart
        @POST("profile/image")
        Call<UserBO> SubmitProfilePic(@Part MultipartBody.Part image);

        // Reference lists

        @GET
        Call<CountryBO> GetCountries(@Url String url);

        @GET
        Call<DoctorsBO> GetDoctorsData(@Url String url);

        @GET
        Call<HospitalBO> GetHospitalsGuide(@Url String url);

        @GET
        Call<MetroBO> GetMetroData(@Url String url);

        @GET
        Call<EventsBO> GetAllEvents(@Url String url);

        /**
         * Retrofit leaves out a null query value, so a null category requests "events" with no
         * filter.
         */
        @GET("events")
        Call<EventsBO> GetEvents(@Query("category") String category);

        @GET
        Call<EventsDetailBO> GetEventDetail(@Url String url);

        @GET
        Call<NotificationBO> GetNotifications(@Url String url);

        @GET
        Call<NotificationDetailBO> GetNotificationDetail(@Url String url);

        /**
         * The two query values are appended after any query the url already has. For example,
         * "cases?type=a" with "10" and "2" becomes "cases?type=a&per_page=10&page=2".
         */
        @GET
        Call<CourtCasesBO> GetCourtCases(@Url String url, @Query("per_page") String perPage, @Query("page") String page);

        @GET
        Call<AppointmentBO> GetAppointmentData(@Url String url);

        @GET
        Call<SlotsBO> GetSlots(@Url String url);

        @GET
        Call<FeeTicketingBO> GetFormFees(@Url String url);

        /**
         * The two calls below use fixed paths and take no arguments.
         */
        @GET("weather")
        Call<WeatherBO> GetWeather();

        @GET("team-credits")
        Call<TeamCreditBO> GetTeamCredits();

        // Applications

        @Multipart
        @POST("domicile")
        Call<ResultBO> SubmitDomicile(@PartMap Map<String, RequestBody> data, @Part List<MultipartBody.Part> docs);

        /**
         * Each map key becomes the name of one form field. Each document part keeps the name it
         * was built with, and the list order is the order sent.
         */
        @Multipart
        @POST("idp")
        Call<ResultBO> SubmitIDP(@PartMap Map<String, RequestBody> data, @Part List<MultipartBody.Part> docs);

        @Multipart
        @POST("birth-certificate")
        Call<ResultBO> SubmitBirthCertificate(@PartMap Map<String, RequestBody> data, @Part List<MultipartBody.Part> docs);

        @Multipart
        @POST("death-certificate")
        Call<ResultBO> SubmitDeathCertificate(@PartMap Map<String, RequestBody> data, @Part List<MultipartBody.Part> docs);

        @Multipart
        @POST("fard")
        Call<ResultBO> SubmitFard(@PartMap Map<String, RequestBody> data, @Part List<MultipartBody.Part> docs);

        @Multipart
        @POST("corona-complaints")
        Call<ResultBO> SubmitCoronaComplaint(@PartMap Map<String, RequestBody> data, @Part MultipartBody.Part image);

        /**
         * The reply is read as SmartTicketingBO, the same type that SmartTicketing returns.
         */
        @Multipart
        @POST("police/incidents")
        Call<SmartTicketingBO> SubmitIncidentReport(@PartMap Map<String, RequestBody> data, @Part MultipartBody.Part image);

        @POST("police/tickets")
        Call<SmartTicketingBO> SmartTicketing(@Body RequestBody body);

        /**
         * Gson does not convert this reply. The caller gets the raw ResponseBody and must read it,
         * which also closes it.
         */
        @POST("appointments")
        Call<ResponseBody> BookAppointment(@Body RequestBody body);

        /**
         * A JSON body built by the caller, like the account calls.
         */
        @POST("excise/vehicle-registration")
        Call<ResultBO> SubmitVehicleRegistration(@Body RequestBody body);

        // Status of the user's own applications

        @GET
        Call<OnlineStatusBO> GetOnlineServiceStatus(@Url String url);

        /**
         * These status calls take no parameters. The Authorization header is the only per-user
         * input they send.
         */
        @GET("police/incidents")
        Call<ReportStatusBO> GetReportStatus();

        @GET("police/tickets")
        Call<TicketStatusBO> GetTicketStatus();

        @GET("fard")
        Call<FardStatusBO> GetFardStatus();

        // Challans

        @GET
        Call<ChallanBO> GetChallan(@Url String url);

        /**
         * method is the form's "_method" field ("PUT").
         */
        @Multipart
        @POST("services/{id}")
        Call<UserBO> UploadChallan(@Path("id") String id, @Part MultipartBody.Part paidChallan, @Part("_method") RequestBody method);

        // Verifications

        @GET
        Call<ResultBO> VerifyDomicile(@Url String url);

        @GET
        Call<ResultBO> VerifyIDP(@Url String url);

        @GET
        Call<ResultBO> VerifyArmsLicense(@Url String url);

        @GET
        Call<PoliceVerificationBO> PoliceVerification(@Url String url);

        /**
         * Retrofit URL-encodes both values, so spaces or slashes in the registration number are
         * sent safely.
         */
        @GET("excise/vehicle-verification")
        Call<VehicleResponseBO> VerifyVehicle(@Query("registration_no") String registrationNo, @Query("registration_date") String registrationDate);

        @GET("excise/token-tax")
        Call<TokenTaxBO> GetTokenTax(@Query("registration_no") String registrationNo);

        /**
         * Returns the same TokenTaxBO type as GetTokenTax, but the caller supplies the path.
         */
        @GET
        Call<TokenTaxBO> GetTokenChallan(@Url String url);
    }
}
