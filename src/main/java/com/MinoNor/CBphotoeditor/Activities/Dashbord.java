/*
 * Home screen that shows a native ad, requests runtime permissions, and offers buttons to edit,
 * view saved creations, rate the app, read the privacy page or browse more apps. When online it
 * downloads a JSON feed with Volley and parses its posts array into AppList items. These are shown
 * as a single horizontal row, and tapping one opens that item's store page. Back opens an exit
 * screen when online; offline it needs two presses within two seconds.
 */
package com.MinoNor.CBphotoeditor.Activities;

import android.Manifest;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.MinoNor.CBphotoeditor.Exit.AppList;
import com.MinoNor.CBphotoeditor.Exit.AppListAdapter;
import com.MinoNor.CBphotoeditor.Exit.Exit_Activity;
import com.MinoNor.CBphotoeditor.Exit.ItemClickSupport;
import com.MinoNor.CBphotoeditor.R;
import com.MinoNor.CBphotoeditor.Utils.Util;
import com.MinoNor.CBphotoeditor.Utils.UtilityAds;
import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.valdesekamdem.library.mdtoast.MDToast;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Dashbord extends AppCompatActivity {
    /**
     * Fetched only when UtilityAds.isOnline reports a connection during onCreate.
     */
    public static final String JSON_URL = "http://apps-api.example/API/feed/start.php";

    RecyclerView recyler_view;
    /**
     * The singleton instance, passed to AppListAdapter once the feed has parsed.
     */
    ImageLoader imageLoader=ImageLoader.getInstance();
    public static Activity activity;
    /**
     * showJSON appends feed entries here without clearing the list, and item clicks index into it
     * by adapter position.
     */
    ArrayList<AppList> appLists = new ArrayList<AppList>();
    private static int RESULT_LOAD_IMAGE = 1;
    ImageView Imgedit,Imgcreation,Imgrate,Imgprivacy,Imgmore;
    File file;
    public static final int RequestPermissionCode = 1;
    private final int requestCode = 20;
    Intent CamIntent, GalIntent, CropIntent;

    LinearLayout nativeAdContainer;
    /**
     * Set by the first offline back press and reset by a Runnable posted to run 2000 ms later.
     */
    boolean doubleBackToExitPressedOnce = false;
    int width, height;
    Uri uri;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dashbord);
        activity=this;
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);


        //loding ads
        nativeAdContainer = findViewById(R.id.native_ad_container);
        if (UtilityAds.isOnline(getApplicationContext())) {

              UtilityAds.nativeAds300(getApplicationContext(),nativeAdContainer);
        }

        //permission
        Dexter.withActivity(this)
                .withPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.INTERNET, Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.SET_WALLPAPER,Manifest.permission.ACCESS_NETWORK_STATE,
                        Manifest.permission.SET_WALLPAPER_HINTS)
                .withListener(new MultiplePermissionsListener() {
                    // Both callbacks are empty, so the permission result is not read here and the
                    // rationale token is left untouched.
                    @Override
                    public void onPermissionsChecked(MultiplePermissionsReport report) {}

                    @Override
                    public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {}
                }).check();


        recyler_view = findViewById(R.id.recyler_view);
        Imgedit = findViewById(R.id.imgedit);
        Imgcreation = findViewById(R.id.imgcreation);
        Imgprivacy = findViewById(R.id.imgprivacy);
        Imgmore = findViewById(R.id.imgmore);
        Imgrate = findViewById(R.id.imgrate);
        ItemClickSupport.addTo(recyler_view).setOnItemClickListener(new ItemClickSupport.OnItemClickListener() {
            @Override
            public void onItemClicked(RecyclerView recyclerView, int position, View v) {
                // The item's link value becomes the id query parameter of a store details URI. If
                // no app can handle that URI, a toast is shown instead of an exception being
                // thrown.
                Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=" + appLists.get(position).getLink());
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                try {
                    startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    MDToast.makeText(Dashbord.this, "You don't have Google Play installed", Toast.LENGTH_LONG).show();
                }
            }
        });

        // The request is sent only when online. Offline, recyler_view never gets an adapter.
        if (UtilityAds.isOnline(getApplicationContext())) {
            sendRequest();
        }

        Imgedit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The full-screen ad is requested only when online, and MainActivity opens
                // regardless.
                if (UtilityAds.isOnline(getApplicationContext())) {
                    UtilityAds.fullScreenAdGgl(getApplicationContext());
                }
                Intent i = new Intent(Dashbord.this, MainActivity.class);
                startActivity(i);

            }
        });

        Imgcreation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (UtilityAds.isOnline(getApplicationContext())) {
                    UtilityAds.fullScreenAdGgl(getApplicationContext());
                }
                Intent i = new Intent(Dashbord.this, CreationActivity.class);
                startActivity(i);
                // Unlike the edit and privacy buttons, this one finishes Dashbord.
                // CreationActivity's back and close paths start a fresh Dashbord instead.
                finish();
            }
        });

        Imgrate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The market scheme targets an installed store app. With no handler, the catch
                // shows a toast.
                Uri uri = Uri.parse("market://details?id=" + getPackageName());
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                try {
                    startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(Dashbord.this, " unable to find market app", Toast.LENGTH_LONG).show();
                }
            }
        });

        Imgprivacy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (UtilityAds.isOnline(getApplicationContext())) {
                    UtilityAds.fullScreenAdGgl(getApplicationContext());
                }
                Intent i = new Intent(Dashbord.this, Priavcy_Webview.class);
                startActivity(i);
            }
        });

        Imgmore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(Intent.ACTION_VIEW,  Uri.parse("https://play.google.com/store/apps/developer?id=Sample+Developer")));
            }
        });
    }

    /**
     * A StringRequest built with just a URL sends a GET. Volley hands the body to showJSON on the
     * main thread, and errors are ignored. Each call creates a new RequestQueue.
     */
    private void sendRequest() {
        Log.d("Tag", JSON_URL);
        StringRequest stringRequest = new StringRequest(JSON_URL,
                new com.android.volley.Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        showJSON(response);
                    }
                },
                new com.android.volley.Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                    }
                });
        RequestQueue requestQueue = Volley.newRequestQueue(this);
        requestQueue.add(stringRequest);
    }

    /**
     * Expects an object whose posts array holds entries with message, applink and appicon strings,
     * mapped to name, link and icon. A missing key or a malformed body throws JSONException, which
     * is printed and ends parsing. Entries added before the failure stay in appLists, but no
     * adapter is set, because the setup comes after the loop.
     */
    private void showJSON(String response) {
        try {
            JSONObject parentObject = new JSONObject(response);
            JSONArray parentArray = parentObject.getJSONArray("posts");

            for (int i = 0; i < parentArray.length(); i++) {
                AppList appl = new AppList();
                JSONObject finalObject = parentArray.getJSONObject(i);
                appl.setName(finalObject.getString("message"));
                appl.setLink(finalObject.getString("applink"));
                appl.setIcon(finalObject.getString("appicon"));
                appLists.add(appl);
            }

            // A spanCount of 1 with HORIZONTAL orientation gives a single row that scrolls
            // sideways. The adapter is set only if at least one entry was parsed.
            if (appLists.size() > 0) {
                RecyclerView.LayoutManager mLayoutManager = new GridLayoutManager(Dashbord.this, 1, GridLayoutManager.HORIZONTAL, false);
                AppListAdapter appListAdapter = new AppListAdapter(getApplicationContext(), appLists, imageLoader);
                recyler_view.setLayoutManager(mLayoutManager);
                recyler_view.setItemAnimator(new DefaultItemAnimator());
                recyler_view.setAdapter(appListAdapter);
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onBackPressed() {
        // The online check here uses Util.isOnline rather than UtilityAds.isOnline. When online,
        // Exit_Activity is started and this screen then finishes through the finish call at the
        // end.
        if (Util.isOnline(getApplicationContext())) {

            startActivity(new Intent(getApplicationContext(), Exit_Activity.class));

        } else {
            // A second press inside the 2000 ms window falls through to the default back handling.
            if (doubleBackToExitPressedOnce) {
                super.onBackPressed();
                return;
            }
            this.doubleBackToExitPressedOnce = true;
            Toast.makeText(this, "Please click BACK again to exit", Toast.LENGTH_SHORT).show();
            // new Handler binds to the calling thread's looper, so the reset runs on the main
            // thread.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    doubleBackToExitPressedOnce = false;
                }
            }, 2000);
            return;
        }

        // Reached only on the online path.
        finish();
    }

}
